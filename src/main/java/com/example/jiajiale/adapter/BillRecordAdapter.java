/*
 * Renders the payment records of a bill from BillDetailBean.PaysLog. Each row shows the amount,
 * payee, payment method and payment date, plus optional landlord share, fee, remark and operator
 * lines. Optional lines are shown or hidden on every bind, so a recycled row matches its record.
 * Each row has two action views, disspar and dissnor, whose taps go to pushpos and dissnor on the
 * registered getItemClick with the row position.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.BillDetailBean;

import java.util.List;

public class BillRecordAdapter extends RecyclerView.Adapter<BillRecordAdapter.MyViewHolder> {
    private Context context;
    private List<BillDetailBean.PaysLog> list;

    public BillRecordAdapter(Context context, List<BillDetailBean.PaysLog> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.billrecord_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The amount is concatenated exactly as getActual_amount returns it, with no number
        // formatting.
        holder.paymoney.setText("付款金额 : " + list.get(position).getActual_amount());
        holder.payname.setText(list.get(position).getCollect_name());//收款人
        // landlord_amount and fee are checked only for null, so an empty value still shows its
        // line with the bare label.
        if(list.get(position).landlord_amount!=null){
            holder.onetv.setVisibility(View.VISIBLE);
            holder.onetv.setText("业主:"+list.get(position).landlord_amount);
        }else {
            holder.onetv.setVisibility(View.GONE);
        }
        if(list.get(position).fee!=null){
            holder.twotv.setVisibility(View.VISIBLE);
            holder.twotv.setText("手续费:"+list.get(position).fee);
        }else {
            holder.twotv.setVisibility(View.GONE);
        }
        // The remark and operator lines use TextUtils.isEmpty, so both null and an empty string
        // hide the line.
        if (TextUtils.isEmpty(list.get(position).getCollect_remark())) {//备注
            holder.threetv.setVisibility(View.GONE);
        } else {
            holder.threetv.setVisibility(View.VISIBLE);
            holder.threetv.setText("备注:" + list.get(position).getCollect_remark());
        }
        if (TextUtils.isEmpty(list.get(position).create_user)) {
            holder.fourtv.setVisibility(View.GONE);
        } else {
            holder.fourtv.setVisibility(View.VISIBLE);
            holder.fourtv.setText("操作人:" + list.get(position).create_user);
        }
        // Maps collect_type codes 0–6 to payment method labels; for example, 3 shows 微信支付 and 5
        // shows POS刷卡. Any other code sets no text on paytype.
        int collect_type = list.get(position).getCollect_type();
        if (collect_type == 0) {
            holder.paytype.setText("线上付款");
        } else if (collect_type == 1) {
            holder.paytype.setText("现金支付");
        } else if (collect_type == 2) {
            holder.paytype.setText("支付宝支付");
        } else if (collect_type == 3) {
            holder.paytype.setText("微信支付");
        } else if (collect_type == 4) {
            holder.paytype.setText("银行转账");
        } else if (collect_type == 5) {
            holder.paytype.setText("POS刷卡");
        } else if (collect_type == 6) {
            holder.paytype.setText("其他");
        }
        // disspar is visible only when collect_vouchers is non-empty, so pushpos can fire only for
        // such records.
        if (TextUtils.isEmpty(list.get(position).getCollect_vouchers())) {
            holder.disspar.setVisibility(View.GONE);
        } else {
            holder.disspar.setVisibility(View.VISIBLE);
        }
        // dissnor appears only for records whose type is 0.
        if (list.get(position).type == 0) {
            holder.dissnor.setVisibility(View.VISIBLE);
        } else {
            holder.dissnor.setVisibility(View.GONE);
        }
        holder.paytime.setText("付款日:" + list.get(position).getCollect_time());
        // Both listeners pass the position captured when the row was bound.
        holder.disspar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.pushpos(position);
            }
        });
        holder.dissnor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.dissnor(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView paymoney;
        private final TextView paytime;
        private final TextView paytype;
        private final TextView payname;
        private final TextView threetv;
        private final TextView twotv;
        private final TextView fourtv;
        private final TextView onetv;
        private final TextView disspar;
        private final TextView dissnor;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            paymoney = itemView.findViewById(R.id.record_paymoney);
            paytype = itemView.findViewById(R.id.record_paytype);
            paytime = itemView.findViewById(R.id.record_paytime);
            onetv = itemView.findViewById(R.id.record_onetv);
            twotv = itemView.findViewById(R.id.record_twotv);
            threetv = itemView.findViewById(R.id.record_threetv);
            fourtv = itemView.findViewById(R.id.record_fortv);
            disspar = itemView.findViewById(R.id.record_disspar);
            dissnor = itemView.findViewById(R.id.record_dissnor);
            payname = itemView.findViewById(R.id.record_payname);
        }
    }

    /**
     * Two-method callback: pushpos receives taps on disspar, and dissnor receives taps on dissnor.
     */
    private getItemClick getItemClick;

    public interface getItemClick {
        void pushpos(int position);

        void dissnor(int position);
    }

    public void setItemClick(getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }
}
