/*
 * Shows HomeCodeBean names as selectable labels. Each bean's ischeck field chooses the selected
 * colour and background or the plain ones, so several rows can appear selected at once if several
 * flags are set. A tap only reports the row index to the listener given to setItemClick. Updating
 * ischeck on the beans and requesting a rebind are left to the caller.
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
import com.example.jiajiale.bean.HomeCodeBean;

import java.util.List;

public class HomePriceAdapter extends RecyclerView.Adapter<HomePriceAdapter.MyViewHolder> {

    private Context context;
    /**
     * Kept by reference, so the caller's changes to items or flags appear after a rebind. An empty
     * list yields no rows.
     */
    private List<HomeCodeBean> list;
    private getItemClick getItemClick;


    public HomePriceAdapter(Context context, List<HomeCodeBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomePriceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.homemore_adapter_layout, parent, false);
        return new HomePriceAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePriceAdapter.MyViewHolder holder, int position) {

       // Both branches set colour and background, because a reused holder otherwise keeps the
       // previous row's state.
       if(list.get(position).ischeck){
           holder.typetv.setTextColor(Color.parseColor("#FA8614"));
           holder.typetv.setBackgroundResource(R.drawable.hometyoe_pre_bg);
       }else {
           holder.typetv.setTextColor(Color.parseColor("#666666"));
           holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
       }
        holder.typetv.setText(list.get(position).getName());

        // The position given to the listener is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps have no effect.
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
        public MyViewHolder(@NonNull View ItemView) {
            super(ItemView);
            typetv = ItemView.findViewById(R.id.type_tv);
        }
    }

    public interface getItemClick {
        void itemserch(int position);
    }

    public void setItemClick(HomePriceAdapter.getItemClick itemClick) {
        getItemClick = itemClick;
    }
}
