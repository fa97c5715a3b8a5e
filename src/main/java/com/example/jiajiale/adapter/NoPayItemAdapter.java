/*
 * Binds each detail line of a bill (BillBean.ListBean.DetailsBean) to one RecyclerView row. A row
 * shows the name, the amount with 元, an optional status label, a split icon, a carry-over amount
 * and a date range. Flags fixed at construction set the look: isover picks the text colors when
 * each holder is created, and isshow decides whether the status label appears. Row taps go out by
 * position through the GetItemChck callback, which has to be registered with setItemCheck before
 * rows can be tapped. NoPaysAdapter nests this adapter for each bill and passes these taps upward.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.BillBean;

import java.util.List;

public class NoPayItemAdapter extends RecyclerView.Adapter<NoPayItemAdapter.MyViewHolder> {

    private Context context;
    private List<BillBean.ListBean.DetailsBean> list;
    private GetItemChck getItemChck;
    /**
     * Set once in the constructor and never changed; isover is read in MyViewHolder's constructor,
     * isshow in onBindViewHolder.
     */
    private boolean isover,island,isshow;

    /**
     * The list is kept by reference, so a caller that changes it afterwards must notify the
     * adapter itself.
     */
    public NoPayItemAdapter(Context context, List<BillBean.ListBean.DetailsBean> list,boolean isover,boolean island,boolean isshow) {
        this.context = context;
        this.list = list;
        this.isover = isover;
        this.island = island;
        this.isshow = isshow;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.nopay_item_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.paymess.setText(list.get(position).getName());
        // With isshow false the label is hidden outright. Otherwise status 0 to 3 map to 未收款, 已收款,
        // 已逾期 and 已作废, and any other code sets no text in this block.
        if (isshow){
            holder.itemstatus.setVisibility(View.VISIBLE);
            if (list.get(position).getStatus()==0){
                holder.itemstatus.setText("未收款");
            }else if (list.get(position).getStatus()==1){
                holder.itemstatus.setText("已收款");
            }else if (list.get(position).getStatus()==2){
                holder.itemstatus.setText("已逾期");
            }else if (list.get(position).getStatus()==3){
                holder.itemstatus.setText("已作废");
            }
        }else {
            holder.itemstatus.setVisibility(View.GONE);
        }
        // The amount is turned into text by string concatenation and suffixed with 元, e.g. an
        // amount of 500 shows as 500元 in the amount's own string form.
        holder.payprice.setText(list.get(position).getAmount()+"元");
        //判断分摊
        if (list.get(position).getSplit()==1){
            holder.payimg.setVisibility(View.VISIBLE);
        }else {
            holder.payimg.setVisibility(View.GONE);
        }
        //判断展示结转金额
        if (TextUtils.isEmpty(list.get(position).carry_over_amount)){
            holder.convermoney.setVisibility(View.GONE);
        }else {
            holder.convermoney.setVisibility(View.VISIBLE);
            holder.convermoney.setText("转结金额:"+list.get(position).carry_over_amount+"元");
        }
        //判断时间区间
        if (list.get(position).getRange_str()!=null && !TextUtils.isEmpty(list.get(position).getRange_str()) ){
            holder.timequantum.setVisibility(View.VISIBLE);
            holder.timequantum.setText("("+list.get(position).getRange_str()+")");
        }else {
            holder.timequantum.setVisibility(View.GONE);
        }
        // payview is hidden only on the last row, so with 3 items positions 0 and 1 show it and
        // position 2 does not.
        if (position==list.size()-1){
            holder.payview.setVisibility(View.GONE);
        }else {
            holder.payview.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and captures that bind's position, so a tap reports
        // the position from the holder's latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemChck.itemcheck(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row views are looked up once per inflated layout. isover is applied here rather than in
     * onBindViewHolder, so text colors are fixed per holder: #BBBBBB for all three texts when
     * isover, otherwise three separate shades.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView paymess,payprice,timequantum,convermoney,itemstatus;
        private final View payview;
        private final ImageView payimg;

        public MyViewHolder(@NonNull View view) {
            super(view);
            paymess=view.findViewById(R.id.paymess_tv);
            payprice=view.findViewById(R.id.payprice_tv);
            timequantum=view.findViewById(R.id.paymess_timequantum);
            payview=view.findViewById(R.id.payprice_view);
            payimg=view.findViewById(R.id.paymess_img);
            convermoney = view.findViewById(R.id.pay_covermoney);
            itemstatus = view.findViewById(R.id.payprice_status);
            if (isover){
                paymess.setTextColor(Color.parseColor("#BBBBBB"));
                timequantum.setTextColor(Color.parseColor("#BBBBBB"));
                payprice.setTextColor(Color.parseColor("#BBBBBB"));
            }else {
                paymess.setTextColor(Color.parseColor("#666666"));
                timequantum.setTextColor(Color.parseColor("#999999"));
                payprice.setTextColor(Color.parseColor("#333333"));
            }

        }
    }
    /**
     * Replaces any earlier callback; only one listener is held.
     */
    public void setItemCheck(GetItemChck getItemChck) {
        this.getItemChck=getItemChck;
    }
    /**
     * Callback that receives the adapter position of a tapped detail row.
     */
    public interface GetItemChck{
        void itemcheck(int position);
    }
}
