/*
 * Presents a list of strings as a single-selection group of labels. Only the row whose index
 * equals selectedPositon gets the selected colour and background. The selected index is adapter
 * state and is changed with selectedItemPosition. That call does not repaint rows, so the caller
 * follows it with a rebind. Taps pass the row index to the listener from setItemClick, which can
 * perform that update.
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

import java.util.List;

public class HomeMoreOneAdapter extends RecyclerView.Adapter<HomeMoreOneAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    private getItemClick getItemClick;
    /**
     * Begins at 0, marking the first row. Out-of-range values mark none.
     */
    private int selectedPositon=0;

    public HomeMoreOneAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeMoreOneAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homemore_adapter_layout, parent, false);
        return new HomeMoreOneAdapter.MyViewHolder(view);
    }

    /**
     * Records the index without redrawing. Rows keep their old look until the RecyclerView binds
     * them again.
     */
    public void selectedItemPosition(int positon) {
        this.selectedPositon = positon;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMoreOneAdapter.MyViewHolder holder, int position) {

        // Example: selectedPositon 0 in a three-item list highlights row 0 only. Rows 1 and 2 get
        // the plain look, and both branches are needed so reused views are restyled.
        if(selectedPositon==position){
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_pre_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#666666"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }

        holder.typetv.setText(list.get(position));
        // The index sent is the one from this bind, so it matches the list only up to the last
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on tap until a listener is set.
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

    public void setItemClick(HomeMoreOneAdapter.getItemClick itemClick) {
        getItemClick = itemClick;
    }
}
