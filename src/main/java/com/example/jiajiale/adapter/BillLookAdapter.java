/*
 * Lists bill periods from BilllookBean, each row showing the period, due date and actual total
 * amount. Each row also holds a nested list of that bill's detail lines, rendered by
 * BillneiAdapter. Every bind builds a fresh inner adapter and layout manager from the row's
 * details, so the inner list always matches the bean at the bound position.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.BilllookBean;

import java.util.List;

public class BillLookAdapter extends RecyclerView.Adapter<BillLookAdapter.MyViewHolder> {
    private Context context;
    private List<BilllookBean> list;

    public BillLookAdapter(Context context, List<BilllookBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.billlook_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.creattime.setText(list.get(position).getPeriod());
        // The due date is printed exactly as getDefray_time returns it, after the 应付款日: label.
        holder.paytime.setText("应付款日:" + list.get(position).getDefray_time());
        List<BilllookBean.DetailsBean> details = list.get(position).getDetails();
        // The inner adapter is rebuilt on each bind because this holder may be reused for a
        // different bill with different details.
        BillneiAdapter adapter = new BillneiAdapter(context, details);
        // Vertical scrolling is turned off so the nested list does not scroll on its own, and its
        // rows move with the outer bill list instead.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.typerv.setLayoutManager(linearLayoutManager1);
        holder.typerv.setAdapter(adapter);
        //账单金额
        holder.billprice.setText(list.get(position).actualTotalAmount);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView creattime;
        private final TextView paytime;
        private final RecyclerView typerv;
        private final TextView billprice;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            creattime = itemView.findViewById(R.id.bill_creattime);
            paytime = itemView.findViewById(R.id.bill_paytime);
            billprice = itemView.findViewById(R.id.bill_item_price);
            typerv = itemView.findViewById(R.id.bill_typerv);
        }
    }
}
