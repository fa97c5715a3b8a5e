/*
 * Shows WalletLogView_ records as rows of avatar, executor name, remark with amount, and update
 * time. Rows are display only, with no click handling. Glide loads the avatar from executor_img
 * and shows the mine_mouren drawable until the load finishes.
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
import com.example.jiajiale.bean.WalletLogView_;
import com.example.jiajiale.view.NiceImageView;

import java.util.List;

public class MoneyListAdapter extends RecyclerView.Adapter<MoneyListAdapter.MyViewHolder> {
    private Context context;
    private List<WalletLogView_> list;

    public MoneyListAdapter(Context context, List<WalletLogView_> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.moneylist_adapter_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * The holder looks up the four children of moneylist_adapter_layout once, so binds can reuse
     * them.
     */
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
     * Each bind sets all four views, so a recycled row shows none of the previous record's data.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).executor_img)
                .placeholder(R.drawable.mine_mouren)
                .into(holder.icon);
        holder.name.setText(list.get(position).executor_name);
        // The remark and the amount are joined with a colon, e.g. remark "充值" and amount 100 give
        // "充值:100".
        holder.money.setText(list.get(position).remark + ":" + list.get(position).amount);
        holder.time.setText(list.get(position).update_time);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
