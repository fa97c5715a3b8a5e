/*
 * Lists GroupBean entries as single-choice text buttons. The entry at selectedPositon gets white
 * text on login_botton_bg, and every other entry gets #333333 on login_botton_norbg. The label is
 * the username, plus " - " and the phone when isphone is set. Taps only report the position
 * through getItemClick; the caller marks a choice with selectedItemPosition and then refreshes the
 * list.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.GroupBean;

import java.util.List;

public class OrderFangAdapter extends RecyclerView.Adapter<OrderFangAdapter.MyViewHolder> {
    private Context context;
    private List<GroupBean> list;
    private getItemClick getItemClick;
    /**
     * -1 matches no adapter position, so no row starts highlighted.
     */
    private int selectedPositon = -1;
    private boolean isphone;

    public OrderFangAdapter(Context context, List<GroupBean> list,boolean isphone) {
        this.context = context;
        this.list = list;
        this.isphone = isphone;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fang_adapter_layout,parent,false);
        return new OrderFangAdapter.MyViewHolder(view);
    }

    /**
     * Only stores the index and does not notify the adapter; views change on their next bind, e.g.
     * after notifyDataSetChanged.
     */
    public void selectedItemPosition(int position) {

        this.selectedPositon = position;

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Both branches set text color and background, so a recycled holder never keeps an old
        // highlight.
        if (position == selectedPositon) {
            holder.fangtv.setTextColor(Color.parseColor("#ffffff"));
            holder.fangtv.setBackgroundResource(R.drawable.login_botton_bg);
        } else {
            holder.fangtv.setTextColor(Color.parseColor("#333333"));
            holder.fangtv.setBackgroundResource(R.drawable.login_botton_norbg);
        }
        if (isphone){
            // With isphone a row reads like "name - phone"; without it, only the username.
            holder.fangtv.setText(list.get(position).getUsername()+" - "+list.get(position).getPhone());
        }else {
            holder.fangtv.setText(list.get(position).getUsername());
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.postitem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView fangtv;
        public MyViewHolder(@NonNull View view) {
            super(view);
            fangtv = view.findViewById(R.id.fang_tv);
        }
    }

    public void setItemClick(OrderFangAdapter.getItemClick getItemClick) {
        this.getItemClick=getItemClick;
    }

    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface getItemClick{

        void postitem(int position);

    }
}
