/*
 * Shows ClearCoverBean cleaning records in two row styles, chosen per item. getItemViewType maps
 * clean_record_type 0 to view type 100 and any other value to 200. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills only the views of that layout. One MyViewHolder
 * class serves both layouts by looking up the ids of both. Taps go to the getItemClick listener,
 * which must be set through setItemClick before the user taps a row or a call button.
 */
package com.example.jiajiale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.ClearCoverBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class CleanOrderAdapter extends RecyclerView.Adapter<CleanOrderAdapter.MyViewHolder> {

    private Context context;
    private List<ClearCoverBean> list;
    /**
     * Holds the most recently inflated row; it is read only inside onCreateViewHolder right after
     * being assigned, so it carries no state between calls.
     */
    private View inflate;
    /**
     * Receives row taps and call-button taps; it stays null until setItemClick runs, and the click
     * handlers call it directly.
     */
    private getItemClick getItemClick;

    public CleanOrderAdapter(Context context, List<ClearCoverBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CleanOrderAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 100 is the tag getItemViewType returns for records whose clean_record_type is 0; every
        // other record gets the second layout.
        if (viewType == 100) {
            inflate = LayoutInflater.from(context).inflate(R.layout.cleanorderone_adapter_layout, parent, false);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.cleanordertwo_adapter_layout, parent, false);
        }

        return new CleanOrderAdapter.MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CleanOrderAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Uses the same view-type test as onCreateViewHolder, so the holder here has the views of
        // the branch it enters, while the other branch's fields hold null.
        if (getItemViewType(position) == 100) {
            holder.housetitle.setText(list.get(position).getHouse_info());
            holder.pushtime.setText(list.get(position).getCreate_time_s());
            // clean_type 1 shows "日常打扫" (daily cleaning); any other value, 0 included, shows
            // "深度清洁" (deep cleaning).
            if (list.get(position).getClean_type() == 1) {
                holder.cleantype.setText("日常打扫");
            } else {
                holder.cleantype.setText("深度清洁");
            }
            Glide.with(context).load(list.get(position).getTaker_head_img()).placeholder(R.drawable.image_loader).into(holder.userimg);
            holder.username.setText(list.get(position).getTaker_name());
        } else {
            holder.ordertitle.setText(list.get(position).getHouse_info());
            // Stages 0 to 4 each set a status label, and only stage 3 shows the finish-time row; a
            // stage outside 0 to 4 leaves both the label and the finish row as a recycled view
            // last had them.
            if (list.get(position).getStage() == 0) {
                holder.orderstage.setText("等待分配");
                holder.overlayout.setVisibility(View.GONE);
            } else if (list.get(position).getStage() == 1) {
                holder.orderstage.setText("等待上门");
                holder.overlayout.setVisibility(View.GONE);
            } else if (list.get(position).getStage() == 2) {
                holder.orderstage.setText("已开始");
                holder.overlayout.setVisibility(View.GONE);
            } else if (list.get(position).getStage() == 3) {
                holder.orderstage.setText("已完成");
                holder.overlayout.setVisibility(View.VISIBLE);
                holder.overtime.setText(list.get(position).finish_time_s);
            } else if (list.get(position).getStage() == 4) {
                holder.orderstage.setText("已拒绝");
                holder.overlayout.setVisibility(View.GONE);
            }

            holder.orderuptime.setText(list.get(position).expected_time);
            if (list.get(position).getClean_type() == 1) {
                holder.ordertype.setText("日常打扫");
            } else {
                holder.ordertype.setText("深度清洁");
            }
            // A null or empty description shows "无" instead of a blank field.
            if (TextUtils.isEmpty(list.get(position).depict)) {
                holder.ordermess.setText("无");
            } else {
                holder.ordermess.setText(list.get(position).depict);
            }

            holder.ordername.setText(list.get(position).customs_name);
            // The call button exists only in the second layout, so only these rows report
            // callphone.
            holder.ordercall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index at bind time; if the list changes without a rebind,
                    // the listener receives that older index.
                    getItemClick.callphone(position);
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.itemclick(position);
            }
        });
    }

    public void setItemClick(getItemClick itemClick) {
        getItemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, clean_record_type 0 gives 100, while 1 or 2 give 200; onCreateViewHolder
        // and onBindViewHolder both branch on these two values.
        if (list.get(position).getClean_record_type() == 0) {
            return 100;
        } else {
            return 200;
        }
    }

    /**
     * Looks up the ids of both layouts, and ids missing from the inflated layout leave their field
     * null, so binding code must touch only the group that matches the view type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView housetitle;
        private final TextView pushtime;
        private final TextView cleantype;
        private final TextView username;
        private final RoundImageView userimg;

        private final TextView ordertitle;
        private final TextView orderstage;
        private final TextView orderuptime;
        private final TextView ordertype;
        private final TextView ordermess;
        private final TextView ordername;
        private final TextView ordercall;
        private final RelativeLayout overlayout;
        private final TextView overtime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            housetitle = itemView.findViewById(R.id.orderone_title);
            pushtime = itemView.findViewById(R.id.orderone_pushtime);
            cleantype = itemView.findViewById(R.id.orderone_type);
            username = itemView.findViewById(R.id.orderone_username);
            userimg = itemView.findViewById(R.id.orderone_userimg);

            ordertitle = itemView.findViewById(R.id.ordertwo_title);
            orderstage = itemView.findViewById(R.id.ordertwo_stage);
            orderuptime = itemView.findViewById(R.id.ordertwo_uptime);
            ordertype = itemView.findViewById(R.id.ordertwo_type);
            ordermess = itemView.findViewById(R.id.ordertwo_mess);
            ordername = itemView.findViewById(R.id.ordertwo_username);
            ordercall = itemView.findViewById(R.id.ordertwo_callphone);
            overlayout = itemView.findViewById(R.id.overtime_layout);
            overtime = itemView.findViewById(R.id.ordertwo_overtime);
        }
    }

    /**
     * callphone is reported for the call button of a second-style row, and itemclick for a tap
     * anywhere on a row; both receive the adapter position.
     */
    public interface getItemClick {
        void callphone(int position);

        void itemclick(int position);
    }
}
