/*
 * Binds unpaid bills (ManageBillBean) to selectable rows. Each row shows the due date, bill type,
 * amount, actual amount, payer and payee, plus an optional carry-over amount and billing period.
 * The selection state lives in each bean's ischeck flag and is copied onto the checkbox on every
 * bind. The adapter itself never changes that flag. Taps on the check area and on the row go to
 * itemcheck and itemclick of the listener set through setItemCheck, which leaves any change of the
 * flag to the caller.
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

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.ManageBillBean;
import com.freddy.silhouette.widget.button.SleTextButton;

import java.util.List;

// 没有缴费的账单
public class ManageNoPayAdapter extends RecyclerView.Adapter<ManageNoPayAdapter.MyViewHolder>{
    private Context context;
    /**
     * Both click handlers call this listener without a null check, so setItemCheck must be called
     * before any row is tapped.
     */
    private getItemChck getItemChck;
    private List<ManageBillBean> list;
    private boolean island;
    public ManageNoPayAdapter(Context context, List<ManageBillBean> list){
        this.context=context;
        this.list=list;
        island=island;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.managenopay_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.paytime.setText("应付款日："+list.get(position).getDefray_time());
        holder.paymess.setText(list.get(position).getBills_type_name());
        // The amount is shown with a currency suffix, while the actual amount is shown bare
        // through string concatenation.
        holder.payprice.setText(list.get(position).getAmount()+"元");
        holder.paymoney.setText(list.get(position).getActual_amount()+"");
        // The checkbox is set from the bean on every bind, so the checked state follows the data
        // rather than the recycled view.
        if (list.get(position).isIscheck()){
            holder.check.setChecked(true);
        }else {
            holder.check.setChecked(false);
        }
        // canpfs picks a one-character tag for paymesscan: "多" when true and "单" when false.
        if (list.get(position).canpfs){
            holder.paymesscan.setText("多");
        }else {
            holder.paymesscan.setText("单");
        }
        // A null or empty carry_over_amount hides the carry-over line. Otherwise the line shows
        // the amount with a prefix and a currency suffix.
        if (TextUtils.isEmpty(list.get(position).carry_over_amount)){
            holder.covermoney.setVisibility(View.GONE);
        }else {
            holder.covermoney.setVisibility(View.VISIBLE);
            holder.covermoney.setText("转结金额:"+list.get(position).carry_over_amount+"元");
        }
        // payer is read as a field while payee comes from a getter, and each is printed after its
        // own prefix.
        holder.overname.setText("付款方: "+list.get(position).payer);
        holder.payuser.setText("收款方: "+list.get(position).getPayee());
        // The period shows only when bills_start has text. bills_end is then inserted as it is,
        // even if it is empty.
        if (list.get(position).getBills_start()!=null&&!TextUtils.isEmpty(list.get(position).getBills_start())){
            holder.timequantum.setVisibility(View.VISIBLE);
            holder.timequantum.setText("("+list.get(position).getBills_start()+"至"+list.get(position).getBills_end()+")");
        }else {
            holder.timequantum.setVisibility(View.GONE);
        }
        // The check area and the whole row report through separate methods, each receiving the
        // bind-time position.
        holder.checklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemChck.itemcheck(position);
            }
        });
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

    /**
     * Looks up the bill row's child views once per inflated row so binding can set them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final RelativeLayout checklayout;
        private final CheckBox check;
        private final TextView paytime;
        private final TextView paymess;
        private final TextView payprice;
        private final SleTextButton paymesscan;
        private final TextView paymoney;
        private final TextView covermoney,payuser;private final TextView overname,timequantum;
        public MyViewHolder(View itemView) {
            super(itemView);
            checklayout=itemView.findViewById(R.id.allcheck_layout);
            check=itemView.findViewById(R.id.all_check);
            paytime=itemView.findViewById(R.id.paytime_tv);
            paymess=itemView.findViewById(R.id.paymess_tv);
            payprice=itemView.findViewById(R.id.payprice_tv);
            paymoney=itemView.findViewById(R.id.pay_price);
            covermoney=itemView.findViewById(R.id.pay_cover);
            timequantum=itemView.findViewById(R.id.time_quantum);
            payuser=itemView.findViewById(R.id.paymess_name);
            overname=itemView.findViewById(R.id.overmess_name);
            paymesscan=itemView.findViewById(R.id.paytype_mess);
        }
    }

    public  void  setItemCheck(ManageNoPayAdapter.getItemChck itemChck){
        this.getItemChck=itemChck;
    }
    /**
     * itemcheck handles taps on the check area and itemclick handles taps on the row; both receive
     * the adapter position.
     */
    public interface getItemChck{
        void itemcheck(int position);
        void itemclick(int position);
    }
}
