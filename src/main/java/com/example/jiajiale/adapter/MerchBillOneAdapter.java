/*
 * Shows bill rows whose style depends on payment status. Status 0 gives dark text with an unpaid
 * label, 1 gives grey text with a received label, and any other value gives dark text with an
 * arrears label. After styling, every row is filled with its actual amount, payment date, bill
 * type, an optional carry-over amount and an optional billing period. No click listener is
 * attached, so the rows only display data.
 */
package com.example.jiajiale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

public class MerchBillOneAdapter extends RecyclerView.Adapter<MerchBillOneAdapter.MyViewHolder> {

    private List<BillBean.ListBean> list;
    private Context context;
    private boolean naver = false;

    // 构造器
    public MerchBillOneAdapter(Context context, List<BillBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public MerchBillOneAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View,也可以直接new TextView创建,一般会自定义布局页面,有些还需要添加条目点击事件处理
        View view = LayoutInflater.from(context).inflate(R.layout.merchbillone_adapter_layout, parent, false);
        return new MerchBillOneAdapter.MyViewHolder(view);
    }

    // 绑定ViewHolder
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MerchBillOneAdapter.MyViewHolder holder, int position) {
        // Each of the three branches sets the same views (colours, status label text and
        // background, and the caption), so a row recycled from a different status is fully
        // restyled. Status 2, or any value other than 0 and 1, takes the last branch.
        if (list.get(position).getStatus()==0){
            //未收款
            naver = false;
            holder.paytime.setTextColor(Color.parseColor("#333333"));
            holder.paytimeout.setText("未收款");
            // The unpaid and arrears branches use this drawable behind the status label, and the
            // received branch uses a different one.
            holder.paytimeout.setBackgroundResource(R.drawable.recomhome_pro);
            holder.paymoney.setTextColor(Color.parseColor("#333333"));
            holder.listv.setTextColor(Color.parseColor("#333333"));
            holder.paychat.setTextColor(Color.parseColor("#333333"));
            holder.listv.setText("应收金额");
            holder.paymess.setTextColor(Color.parseColor("#333333"));
            holder.payprice.setTextColor(Color.parseColor("#333333"));
        }else if (list.get(position).getStatus()==1){
            //已收款
            naver = true;
            holder.paytime.setTextColor(Color.parseColor("#BBBBBB"));
            holder.paytimeout.setText("已收款");
            // Received rows show the received-amount caption. The other two branches show the
            // receivable caption.
            holder.listv.setText("已收金额");
            holder.paytimeout.setBackgroundResource(R.drawable.recomhome_nor);
            holder.paymoney.setTextColor(Color.parseColor("#BBBBBB"));
            holder.listv.setTextColor(Color.parseColor("#BBBBBB"));
            holder.paychat.setTextColor(Color.parseColor("#BBBBBB"));
            holder.paymess.setTextColor(Color.parseColor("#BBBBBB"));
            holder.payprice.setTextColor(Color.parseColor("#BBBBBB"));
        }else {
            //已欠款
            naver = false;
            holder.paytime.setTextColor(Color.parseColor("#333333"));
            holder.paytimeout.setText("已欠款");
            holder.listv.setText("应收金额");
            holder.paytimeout.setBackgroundResource(R.drawable.recomhome_pro);
            holder.paymoney.setTextColor(Color.parseColor("#333333"));
            holder.listv.setTextColor(Color.parseColor("#333333"));
            holder.paychat.setTextColor(Color.parseColor("#333333"));
            holder.paymess.setTextColor(Color.parseColor("#333333"));
            holder.payprice.setTextColor(Color.parseColor("#333333"));
        }
        // The same actual amount fills both the large amount view and the price line, with "元"
        // appended to the price line. A value of "120" shows as "120" and "120元".
        holder.paymoney.setText(list.get(position).getActual_amount());
        // The date text is rebuilt on every bind, whatever the status.
        holder.paytime.setText("付款日："+list.get(position).getDefray_time());
        holder.payprice.setText(list.get(position).getActual_amount()+"元");
        holder.paymess.setText(list.get(position).getBills_type_name());
        // isEmpty treats null and an empty string alike, and either one hides the carry-over line.
        // Otherwise it reads "转结金额:" followed by the amount and "元".
        if (TextUtils.isEmpty(list.get(position).carry_over_amount)){
            holder.paycover.setVisibility(View.GONE);
        }else {
            holder.paycover.setVisibility(View.VISIBLE);
            holder.paycover.setText("转结金额:"+list.get(position).carry_over_amount+"元");
        }
        // The period appears only when the start is non-empty. A start of A and an end of B give
        // "(A至B)". The else branch hides the view again on a recycled row.
        if (list.get(position).getBills_start()!=null&&!TextUtils.isEmpty(list.get(position).getBills_start())){
            holder.payquan.setVisibility(View.VISIBLE);
            holder.payquan.setText("("+list.get(position).getBills_start()+"至"+list.get(position).getBills_end()+")");
        }else {
            holder.payquan.setVisibility(View.GONE);
        }
    }

    // 创建ItemView数量
    @Override
    public int getItemCount() {
        return list.size();
    }

    // 初始化控件
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are found once in the constructor below and reused on every bind.
         */
        private final TextView paytime;
        private final TextView paymoney;
        private final TextView paytimeout;
        private final TextView listv;
        private final TextView paychat;
        private final TextView payquan;
        private final TextView paymess;
        private final TextView payprice;
        private final TextView paycover;

        public MyViewHolder(View view) {
            super(view);
            paytime = view.findViewById(R.id.paytime_tv);
            paymoney = view.findViewById(R.id.pay_price);
            paytimeout = view.findViewById(R.id.payouttime_tv);
            listv = view.findViewById(R.id.pay_listv);
            paychat = view.findViewById(R.id.pay_chat);
            payquan = view.findViewById(R.id.pay_quan);
            paymess = view.findViewById(R.id.paymess_tv);
            payprice = view.findViewById(R.id.payprice_tv);
            paycover = view.findViewById(R.id.pay_cover);
        }
    }
}
