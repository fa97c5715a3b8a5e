/*
 * Lists payment log entries from BillDetailBean.PaysLog, one row each. A row shows the collect
 * name, the actual amount, a payment-method label and the collection time. Rows are bound straight
 * from the list, with no click handling. The amount and time get fixed Chinese prefixes meaning
 * payment amount and payment date.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.BillDetailBean;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.MyViewHolder> {

    private Context context;
    private List<BillDetailBean.PaysLog> list;

    public RecordAdapter(Context context, List<BillDetailBean.PaysLog> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.record_adapter_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.payname.setText(list.get(position).getCollect_name());
        // The actual amount is appended after the prefix exactly as getActual_amount returns it,
        // so any formatting comes from that value.
        holder.paymoney.setText("付款金额:" + list.get(position).getActual_amount());

        // Maps collect_type to a fixed label: 0 is online payment, 1 cash, 2 and 3 two named
        // third-party payment apps, 4 bank transfer, 5 card payment by POS terminal and 6 other.
        // Codes outside 0 to 6 set no label in this method.
        int collect_type = list.get(position).getCollect_type();
        if (collect_type==0){
            holder.paytype.setText("线上付款");
        }else if (collect_type==1){
            holder.paytype.setText("现金支付");
        }else if (collect_type==2){
            holder.paytype.setText("支付宝支付");
        }else if (collect_type==3){
            holder.paytype.setText("微信支付");
        }else if (collect_type==4){
            holder.paytype.setText("银行转账");
        }else if (collect_type==5){
            holder.paytype.setText("POS刷卡");
        }else if (collect_type==6){
            holder.paytype.setText("其他");
        }


        // The collection time is shown unformatted after the payment-date prefix.
        holder.paytime.setText("付款日:" + list.get(position).getCollect_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView paymoney;
        private final TextView paytype;
        private final TextView paytime;
        private final TextView payname;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            paymoney = itemView.findViewById(R.id.record_paymoney);
            paytype = itemView.findViewById(R.id.record_paytype);
            paytime = itemView.findViewById(R.id.record_paytime);
            payname = itemView.findViewById(R.id.record_payname);
        }
    }
}
