/*
 * Shows a list of bill entries, one row each, with the due date, bill type, an optional billing
 * period, the amount due, the actual amount, an optional carry-over amount, the payee and the
 * payer. The host passes in the list and sets a click callback through setItemCheck. RecyclerView
 * calls onCreateViewHolder to inflate a row and onBindViewHolder to fill it for a position. A tap
 * on a row hands that position back to the callback, so the callback has to be set before any row
 * can be tapped.
 */
package com.example.jiajiale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.ManageBillBean;

import java.util.List;

public class ManagePayAdapter extends RecyclerView.Adapter<ManagePayAdapter.MyViewHolder> {

    /**
     * The caller's list object itself is kept, so changes the caller makes to it show up once the
     * adapter is notified. getItemCount reads its size directly.
     */
    private List<ManageBillBean> list;
    private Context context;

    // 构造器
    public ManagePayAdapter(Context context, List<ManageBillBean> list) {
        this.context = context;
        this.list = list;
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public ManagePayAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View,也可以直接new TextView创建,一般会自定义布局页面,有些还需要添加条目点击事件处理
        View view = LayoutInflater.from(context).inflate(R.layout.managepay_adapter_layout, parent, false);
        return new ManagePayAdapter.MyViewHolder(view);
    }

    // 绑定ViewHolder
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ManagePayAdapter.MyViewHolder holder, int position) {
        // Each field is read from the bean at this position on every bind, so a recycled row
        // always shows the current entry.
        holder.paytime.setText("应付款日："+list.get(position).getDefray_time());
        holder.paymess.setText(list.get(position).getBills_type_name());
        // A null or empty start hides the period line. Otherwise the two ends are joined, so a
        // start of A and an end of B show "(A至B)".
        if (list.get(position).getBills_start()!=null&&!TextUtils.isEmpty(list.get(position).getBills_start())){
            // Visibility is set in both branches because a recycled row would otherwise keep the
            // previous row's state.
            holder.timequantum.setVisibility(View.VISIBLE);
            holder.timequantum.setText("("+list.get(position).getBills_start()+"至"+list.get(position).getBills_end()+")");
        }else {
            holder.timequantum.setVisibility(View.GONE);
        }
        holder.payprice.setText(list.get(position).getAmount()+"元");
        holder.paymoney.setText(list.get(position).getActual_amount()+"");
        // isEmpty is true for null as well as for an empty string, so either case hides the
        // carry-over line.
        if (!TextUtils.isEmpty(list.get(position).carry_over_amount)){
            holder.oldmoney.setVisibility(View.VISIBLE);
            holder.oldmoney.setText("转结金额:"+list.get(position).carry_over_amount+"元");
        }else {
            holder.oldmoney.setVisibility(View.GONE);
        }
        holder.payname.setText("收款方 : "+list.get(position).getPayee());
        holder.overname.setText("付款方 : "+list.get(position).payer);
        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Passes the position this row was bound with to the listener given to setItemCheck.
            @Override
            public void onClick(View v) {
                //这里的条目点击事件相当于下面的监听方法
                postion_listenter.itemclick(position);
            }
        });
    }

    // 创建ItemView数量
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a single listener, set from outside after the adapter is built.
     */
    private ManagePayAdapter.getItemChck postion_listenter;

    /**
     * Replaces any earlier listener.
     */
    public void setItemCheck(ManagePayAdapter.getItemChck postion_listenter) {
        this.postion_listenter = postion_listenter;
    }

    // 定义一个监听的接口
    public interface getItemChck {
        void itemclick(int position);
    }

    // 初始化控件
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView paytime;
        private final TextView paymess;
        private final TextView payprice;
        private final TextView paymoney;
        private final TextView timequantum;
        private final TextView paytype;
        private final TextView listv;
        private final TextView oldmoney;
        private final TextView payname;
        private final TextView overname;

        /**
         * Each view is looked up once per inflated row, so onBindViewHolder can reuse them without
         * searching again.
         */
        public MyViewHolder(View view) {
            super(view);
            paytime = view.findViewById(R.id.paytime_tv);
            paymess = view.findViewById(R.id.paymess_tv);
            payprice = view.findViewById(R.id.payprice_tv);
            paymoney = view.findViewById(R.id.pay_price);
            timequantum = view.findViewById(R.id.pay_quan);
            paytype = view.findViewById(R.id.pay_type);
            listv = view.findViewById(R.id.pay_listv);
            oldmoney = view.findViewById(R.id.paymess_oldmoney);
            payname = view.findViewById(R.id.paymess_name);
            overname = view.findViewById(R.id.overmess_name);
        }
    }
}
