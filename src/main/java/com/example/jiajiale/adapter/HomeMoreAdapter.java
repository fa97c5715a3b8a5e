/*
 * Renders a list of strings as single-select labels and highlights only the row whose index equals
 * selectedPositon. The selected index is kept by the adapter, not by the strings.
 * selectedItemPosition stores the index, and the caller must then trigger a rebind, such as
 * notifyDataSetChanged, for the highlight to move. A tap forwards the row index to the listener
 * given to setItemClick, and that listener can make this pair of calls.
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

public class HomeMoreAdapter extends RecyclerView.Adapter<HomeMoreAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    private getItemClick getItemClick;
    /**
     * Starts at 0, so the first row is highlighted before any call. A value outside 0 to size-1
     * highlights no row.
     */
    private int selectedPositon=0;

    public HomeMoreAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeMoreAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hometype_adapter_layout, parent, false);
        return new HomeMoreAdapter.MyViewHolder(view);
    }

    /**
     * Only records the index. Rows already on screen keep their old look until they are bound
     * again.
     */
    public void selectedItemPosition(int positon) {
        this.selectedPositon = positon;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMoreAdapter.MyViewHolder holder, int position) {

        // Example: with selectedPositon 2, row 2 gets the selected colour and background, and rows
        // 0, 1 and 3 get the plain pair. Both branches set both values so recycled views are
        // reset.
        if(selectedPositon==position){
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_pre_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#666666"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }

        holder.typetv.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns taps into no-ops.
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

    public void setItemClick(HomeMoreAdapter.getItemClick itemClick) {
        getItemClick = itemClick;
    }
}
