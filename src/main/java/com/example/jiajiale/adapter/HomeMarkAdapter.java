/*
 * Lists RemarkBean titles as checkable rows, each with a check icon and a label. The bean's
 * ischeck field picks either the checked icon and text colour or the unchecked pair, so the check
 * state lives in the list items. A tap reports only the row index to the listener given to
 * setItemClick. Toggling ischeck and requesting a rebind are up to the caller.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.RemarkBean;

import java.util.List;

public class HomeMarkAdapter extends RecyclerView.Adapter<HomeMarkAdapter.MyViewHolder> {

    private Context context;
    /**
     * Shared by reference with the caller, and getItemCount reads its current size. An empty list
     * shows no rows.
     */
    private List<RemarkBean> list;
    private getItemClick getItemClick;


    public HomeMarkAdapter(Context context, List<RemarkBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeMarkAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.homemark_adapter_layout, parent, false);
        return new HomeMarkAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMarkAdapter.MyViewHolder holder, int position) {

       // Both branches set the icon and the text colour, so a recycled row never keeps the
       // previous item's state.
       if(list.get(position).ischeck){
           holder.icon.setImageResource(R.drawable.check_sexpre);
           holder.typetv.setTextColor(Color.parseColor("#FA8614"));
       }else {
           holder.icon.setImageResource(R.drawable.check_nor);
           holder.typetv.setTextColor(Color.parseColor("#333333"));
       }
        holder.typetv.setText(list.get(position).getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (getItemClick != null) {
                    getItemClick.itemserch(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView typetv;
        private final ImageView icon;
        /**
         * Looks up both child views once per holder, so binding does no view search.
         */
        public MyViewHolder(@NonNull View ItemView) {
            super(ItemView);
            typetv = ItemView.findViewById(R.id.mark_tv);
            icon=ItemView.findViewById(R.id.mark_icon);
        }
    }

    public interface getItemClick {
        void itemserch(int position);
    }

    public void setItemClick(HomeMarkAdapter.getItemClick itemClick) {
        getItemClick = itemClick;
    }
}
