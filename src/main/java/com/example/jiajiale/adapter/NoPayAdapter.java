/*
 * Shows BillBean.ListBean bills in a RecyclerView, each row either payable or receivable according
 * to can_pay. onBindViewHolder fills dates, amounts and the other party, and copies the bean's
 * check flag into the CheckBox. It shows the overdue mark, carry-over amount and billing period
 * only when the data has them. Two callbacks on getItemChck report taps: itemcheck from the check
 * area and itemclick from the whole row. setItemCheck must be called before rows are tapped, since
 * both handlers call the listener with no null check.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.BillBean;
import com.freddy.silhouette.widget.button.SleTextButton;

import java.util.List;

public class NoPayAdapter extends RecyclerView.Adapter<NoPayAdapter.MyViewHolder>{
    private Context context;
    private List<BillBean.ListBean> list;
    /**
     * Receives check-area and row taps, and is set through setItemCheck.
     */
    private getItemChck getItemChck;
    private boolean island;
    public NoPayAdapter(Context context, List<BillBean.ListBean> list,boolean island) {
        this.context = context;
        this.list = list;
        this.island=island;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.nopay_adapter_layout,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.paytime.setText("应付款日："+list.get(position).getDefray_time());
        holder.paymess.setText(list.get(position).getBills_type_name());
        // Payable rows (can_pay) show 应付款日, the 付 badge, the checkbox and the payee. Receivable
        // rows show 应收款日, 收 and the payer, and hide and disable the check area.
        if(list.get(position).can_pay){
            holder.paytime.setText("应付款日："+list.get(position).getDefray_time());
            holder.paytypemess.setText("付");
            holder.check.setVisibility(View.VISIBLE);
            holder.checklayout.setEnabled(true);
            holder.messname.setText("收款方 : " + list.get(position).getPayee());
        }else{
            holder.paytime.setText("应收款日："+list.get(position).getDefray_time());
            holder.paytypemess.setText("收");
            holder.check.setVisibility(View.GONE);
            // A disabled view does not perform clicks, so itemcheck fires only for payable rows.
            holder.checklayout.setEnabled(false);
            holder.messname.setText("付款方 : " + list.get(position).payer);
        }
        holder.payprice.setText(list.get(position).getAmount()+"元");
        holder.paymoney.setText(list.get(position).getActual_amount());
        // Only reports the position. The CheckBox state comes from isIscheck at bind time, so the
        // box changes only after the bean's flag changes and the row is rebound.
        holder.checklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemChck.itemcheck(position);
            }
        });
        // Set in both branches so a recycled row never keeps the previous bill's check state.
        if(list.get(position).isIscheck()){
            holder.check.setChecked(true);
        }else{
            holder.check.setChecked(false);
        }
        // Status 2 shows the overdue notice; any other status hides it.
        if(list.get(position).getStatus()==2){
            holder.paytimeout.setVisibility(View.VISIBLE);
        }else{
            holder.paytimeout.setVisibility(View.GONE);
        }
        // isEmpty covers both null and "", so either one hides the carry-over line.
        if(TextUtils.isEmpty(list.get(position).carry_over_amount)){
            holder.covermoney.setVisibility(View.GONE);
        }else{
            holder.covermoney.setVisibility(View.VISIBLE);
            holder.covermoney.setText("转结金额:"+ list.get(position).carry_over_amount +"元");
        }
        // A non-empty start date shows the period as "(start至end)", while a null or empty start
        // hides it. Only the start is tested.
        if(list.get(position).getBills_start()!=null && !TextUtils.isEmpty(list.get(position).getBills_start())){
            holder.timequantum.setVisibility(View.VISIBLE);
            holder.timequantum.setText("("+list.get(position).getBills_start()+"至"+list.get(position).getBills_end()+")");
        }else{
            holder.timequantum.setVisibility(View.GONE);
        }
        // The whole row reports itemclick, separately from the check area's itemcheck.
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
        private final RelativeLayout checklayout;
        private final CheckBox check;
        private final TextView paytime,paymess,payprice,paymoney,paytimeout,timequantum,listv,covermoney,messname;
        private final SleTextButton paytypemess;
        public MyViewHolder(@NonNull  View itemView) {
            super(itemView);
            checklayout=itemView.findViewById(R.id.allcheck_layout);
            check=itemView.findViewById(R.id.all_check);
            paytime=itemView.findViewById(R.id.paytime_tv);
            paymess=itemView.findViewById(R.id.paymess_tv);
            payprice=itemView.findViewById(R.id.payprice_tv);
            paymoney=itemView.findViewById(R.id.pay_price);
            paytimeout=itemView.findViewById(R.id.payouttime_tv);
            timequantum=itemView.findViewById(R.id.time_quantum);
            listv=itemView.findViewById(R.id.pay_listv);
            covermoney=itemView.findViewById(R.id.pay_cover);
            messname=itemView.findViewById(R.id.overmess_name);
            paytypemess=itemView.findViewById(R.id.paytype_mess);
        }
    }
    /**
     * Both methods receive the position captured when the row was bound.
     */
    public interface getItemChck{
        public void itemcheck(int i);
        public void itemclick(int i);
    }
    public  void setItemCheck(getItemChck getItemChck){
        this.getItemChck=getItemChck;
    }
}
