/*
 * Renders the detail lines of one bill and serves as the nested list inside BillLookAdapter rows.
 * Each line shows the item name, the actual amount in 元, an optional remark or range line and an
 * optional carry-over amount. Each optional line is hidden when it has nothing to show.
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
import com.example.jiajiale.bean.BilllookBean;

import java.util.List;

public class BillneiAdapter extends RecyclerView.Adapter<BillneiAdapter.MyViewHolder> {
    private Context context;
    private List<BilllookBean.DetailsBean> list;

    public BillneiAdapter(Context context, List<BilllookBean.DetailsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.billnei_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.creattime.setText(list.get(position).getName());
        // actual_amount is appended with 元 as is, with no formatting.
        holder.paytime.setText(list.get(position).actual_amount + "元");
        // A non-empty remark takes priority and is shown after 备注:. With an empty remark but a
        // non-empty range_str, the range is shown without a label. When both are empty, the view
        // is hidden. For example, an empty remark with range "x" shows just "x".
        if(TextUtils.isEmpty(list.get(position).getRemark())&&!TextUtils.isEmpty(list.get(position).getRange_str())){
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText(list.get(position).getRange_str());
        }else if(!TextUtils.isEmpty(list.get(position).getRemark())){
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText("备注:"+list.get(position).getRemark());
        }else {
            holder.remark.setVisibility(View.GONE);
        }

        //转结金额
        if (TextUtils.isEmpty(list.get(position).carry_over_amount)) {
            // A null or empty carry_over_amount hides the carry-over line. Otherwise the line
            // reads 转结金额: followed by the amount and 元.
            holder.covermoney.setVisibility(View.GONE);
        } else {
            holder.covermoney.setVisibility(View.VISIBLE);
            holder.covermoney.setText("转结金额:" + list.get(position).carry_over_amount + "元");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView creattime;
        private final TextView paytime;
        private final TextView remark;
        private final TextView covermoney;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            creattime = itemView.findViewById(R.id.bill_creattime);
            paytime = itemView.findViewById(R.id.bill_paytime);
            remark = itemView.findViewById(R.id.bill_creatremark);
            covermoney = itemView.findViewById(R.id.bill_covermoney);
        }
    }
}
