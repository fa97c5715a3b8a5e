/*
 * Shows LandWallBean trades in moneylist_adapter_layout rows and reports taps through the listener
 * from setItemClick. Each bind works out the shown name from the flow project, the amount label
 * from the trade status and the flow project text, and shows the time only when a year is present.
 * Glide loads the head image, with mine_mouren as the placeholder.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.LandWallBean;
import com.example.jiajiale.view.NiceImageView;

import java.util.List;

public class MoneyListThreeAdapter extends RecyclerView.Adapter<MoneyListThreeAdapter.MyViewHolder> {
    private Context context;
    private List<LandWallBean> list;
    private getItemClick getItemClick;

    public MoneyListThreeAdapter(Context context, List<LandWallBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.moneylist_adapter_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final NiceImageView icon;
        private final TextView name;
        private final TextView money;
        private final TextView time;

        public MyViewHolder(View view) {
            super(view);
            icon = (NiceImageView) view.findViewById(R.id.money_icon);
            name = (TextView) view.findViewById(R.id.money_name);
            money = (TextView) view.findViewById(R.id.money_money);
            time = (TextView) view.findViewById(R.id.money_time);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getHead_image())
                .placeholder(R.drawable.mine_mouren)
                .into(holder.icon);
        // Flow project 3 shows the fixed name "我". Every other value shows the trade object.
        if (list.get(position).getFlow_project()==3){
            holder.name.setText("我");
        }else{
            holder.name.setText(list.get(position).getTrade_obj());
        }
        if (list.get(position).getTrade_status()==1) {                //交易结束
            // For finished trades whose flow text is longer than four characters and ends in
            // "合并支付", only that suffix is kept, so "房租合并支付" shows as "合并支付:" followed by the
            // amount. Text of exactly those four characters falls to the else branch, which prints
            // the same text.
            if (list.get(position).getFlow_project_str() != null&&list.get(position).getFlow_project_str().length()>4&&list.get(position).getFlow_project_str().substring(list.get(position).getFlow_project_str().length()-4,list.get(position).getFlow_project_str().length()).equals("合并支付")){
                holder.money.setText("合并支付"+":" + list.get(position).getTrade_amount_str());
            }else{
                holder.money.setText(list.get(position).getFlow_project_str() + ":" + list.get(position).getTrade_amount_str());
            }
        }else{
            // Any trade status other than 1 shows "交易中" instead of the flow project text.
            holder.money.setText("交易中"+":" + list.get(position).getTrade_amount_str());
        }
        // The time row shows only when the year is non-null and non-empty. It is written as year,
        // "-", month-day, two spaces, then hour. Otherwise it is hidden, so a recycled row does
        // not keep the old time.
        if (list.get(position).getCollect_time_y() != null && !list.get(position).getCollect_time_y().isEmpty()) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(list.get(position).getCollect_time_y() + "-" + list.get(position).getCollect_time_md() + "  " + list.get(position).getCollect_time_h());
        } else {
            holder.time.setVisibility(View.GONE);
        }
        // The position is captured at bind time. setItemClick must be called before any row is
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getItemClick.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * click receives the bound position of the tapped row.
     */
    public interface getItemClick {
        void click(int pos);
    }

    public void setItemClick(getItemClick itemClick) {
        this.getItemClick = itemClick;
    }
}
