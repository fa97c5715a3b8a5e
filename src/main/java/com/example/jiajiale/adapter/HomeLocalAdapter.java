/*
 * Shows a list of PoltNameBean entries as tappable labels, one TextView per row. Each entry's own
 * ischeck field chooses between the highlighted look and the plain look, so the selection is
 * stored in the data rather than in the adapter. A tap only passes the row index to the listener
 * given to setItemClick. Changing the flags and asking the list to redraw is left to that
 * listener's owner.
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
import com.example.jiajiale.bean.PoltNameBean;

import java.util.List;

public class HomeLocalAdapter extends RecyclerView.Adapter<HomeLocalAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so its later edits appear after the RecyclerView
     * rebinds. An empty list gives zero rows.
     */
    private List<PoltNameBean> list;
    private getItemClick getItemClick;


    public HomeLocalAdapter(Context context, List<PoltNameBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeLocalAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.homelocal_adapter_layout, parent, false);
        return new HomeLocalAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLocalAdapter.MyViewHolder holder, int position) {


        // Both branches set the text colour and the background, because a recycled holder keeps
        // the look of the row it showed before.
        if(list.get(position).ischeck){
            holder.typetv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.typetv.setBackgroundResource(R.drawable.login_botton_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#BBBBBB"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }


        holder.typetv.setText(list.get(position).getName());

        // The position passed on is the index captured at this bind, so it matches the list as it
        // was at the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that happen before setItemClick is called are ignored.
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

    public void setItemClick(HomeLocalAdapter.getItemClick itemClick) {
        getItemClick = itemClick;
    }
}
