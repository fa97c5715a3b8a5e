/*
 * Shows bills (BillBean.ListBean) as rows with the due date, bill type, an optional start-to-end
 * period, and the listed amount with 元. Each row also shows the actual amount, an optional
 * carry-over amount, and both payee and payer. Each row tap reports its position through
 * getItemChck.itemclick, so setItemCheck must be called before rows can be tapped. The list is
 * kept by reference.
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
import com.example.jiajiale.bean.BillBean;

import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.MyViewHolder> {

    private Context context;
    private List<BillBean.ListBean> list;
    private getItemChck getItemChck;
    private boolean island;

    public PayAdapter(Context context, List<BillBean.ListBean> list,boolean island) {
        this.context = context;
        this.list = list;
        this.island = island;
    }

    @NonNull
    @Override
    public PayAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_adapter_layout,parent,false);
        return new PayAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayAdapter.MyViewHolder holder, final int position) {

        // The due date is shown as returned by getDefray_time, after the 应付款日： label.
        holder.paytime.setText("应付款日：" + list.get(position).getDefray_time());
        holder.paymess.setText(list.get(position).getBills_type_name());
        // The period appears only when bills_start is non-empty, and it is shown as (start至end).
        if (list.get(position).getBills_start()!=null && !TextUtils.isEmpty(list.get(position).getBills_start()) ){
            holder.timequantum.setVisibility(View.VISIBLE);
            holder.timequantum.setText("("+list.get(position).getBills_start()+"至"+list.get(position).getBills_end()+")");
        }else {
            holder.timequantum.setVisibility(View.GONE);
        }
        // payprice shows the listed amount with 元. paymoney shows the actual amount with no unit,
        // turned into text by the empty-string concatenation.
        holder.payprice.setText(list.get(position).getAmount()+"元");
        holder.paymoney.setText(""+list.get(position).getActual_amount());
        //判断展示结转金额
        if (!TextUtils.isEmpty(list.get(position).carry_over_amount)){
            holder.oldmoney.setVisibility(View.VISIBLE);
            holder.oldmoney.setText("转结金额:"+list.get(position).carry_over_amount+"元");
        }else {
            holder.oldmoney.setVisibility(View.GONE);
        }
        // Payee and payer are both shown on every row, unlike NoPaysAdapter, which shows only one
        // of them based on can_pay.
        holder.payname.setText("收款方 : "+list.get(position).getPayee());
        holder.overname.setText("付款方 : "+list.get(position).payer);
        // The listener is reset on each bind, so it reports the position from the holder's latest
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemChck.itemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView paytime,paymess,payprice,paymoney,timequantum,paytype,listv,oldmoney,payname,overname;

        public MyViewHolder(@NonNull View view) {
            super(view);
            paytime = view.findViewById(R.id.paytime_tv);
            paymess = view.findViewById(R.id.paymess_tv);
            payprice = view.findViewById(R.id.payprice_tv);
            paymoney = view.findViewById(R.id.pay_price);
            timequantum = view.findViewById(R.id.paymess_timequantum);
            paytype = view.findViewById(R.id.pay_type);
            listv = view.findViewById(R.id.pay_listv);
            oldmoney = view.findViewById(R.id.paymess_oldmoney);
            payname = view.findViewById(R.id.paymess_name);
            overname = view.findViewById(R.id.overmess_name);
        }
    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    public void setItemCheck(PayAdapter.getItemChck getItemChck) {
        this.getItemChck=getItemChck;
    }

    public interface getItemChck{
        void itemclick(int position);
    }
}
