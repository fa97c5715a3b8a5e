/*
 * Shows MoneyBean.WalletLogView_ records as rows of avatar, executor name, remark with amount, and
 * update time, with no click handling. It uses the same moneylist_adapter_layout as the other
 * wallet list adapters. Glide loads executor_img and shows mine_mouren while the image is loading.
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
import com.example.jiajiale.bean.MoneyBean;
import com.example.jiajiale.view.NiceImageView;

import java.util.List;

public class MoneyListTwoAdapter extends RecyclerView.Adapter<MoneyListTwoAdapter.MyViewHolder> {
    private Context context;
    /**
     * The element type is the WalletLogView_ nested inside MoneyBean, not the top-level
     * bean.WalletLogView_ class.
     */
    private List<MoneyBean.WalletLogView_> list;

    public MoneyListTwoAdapter(Context context, List<MoneyBean.WalletLogView_> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MoneyListTwoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.moneylist_adapter_layout, parent, false);
        MoneyListTwoAdapter.MyViewHolder holder = new MoneyListTwoAdapter.MyViewHolder(view);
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

    /**
     * Every view is set on each bind, so recycled rows never keep the previous record's avatar or
     * texts.
     */
    @Override
    public void onBindViewHolder(MoneyListTwoAdapter.MyViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).executor_img)
                .placeholder(R.drawable.mine_mouren)
                .into(holder.icon);
        holder.name.setText(list.get(position).executor_name);
        // The text is the remark, a colon, then the amount: remark "提现" with amount 50 shows
        // "提现:50".
        holder.money.setText(list.get(position).remark + ":" + list.get(position).amount);
        holder.time.setText(list.get(position).update_time);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
