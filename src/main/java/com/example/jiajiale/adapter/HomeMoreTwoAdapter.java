/*
 * Shows a list of strings as one-of-many labels. The row whose index equals selectedPositon uses
 * the selected colour and background, and the others use the plain pair. The selection index
 * belongs to the adapter. selectedItemPosition updates it without redrawing, so the caller must
 * request a rebind afterwards. Row taps deliver the index to the listener from setItemClick, where
 * the selection can be changed.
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

public class HomeMoreTwoAdapter extends RecyclerView.Adapter<HomeMoreTwoAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    private getItemClick getItemClick;
    /**
     * Starts as 0, which highlights the first row. Any out-of-range value highlights no row.
     */
    private int selectedPositon=0;

    public HomeMoreTwoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeMoreTwoAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homemore_adapter_layout, parent, false);
        return new HomeMoreTwoAdapter.MyViewHolder(view);
    }

    /**
     * Only keeps the index. The highlight moves once the rows rebind, for example after
     * notifyDataSetChanged.
     */
    public void selectedItemPosition(int positon) {
        this.selectedPositon = positon;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMoreTwoAdapter.MyViewHolder holder, int position) {

        // With selectedPositon 1, row 1 is drawn selected and every other row plain. Setting both
        // branches clears styling left on recycled views.
        if(selectedPositon==position){
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_pre_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#666666"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }

        holder.typetv.setText(list.get(position));
        // The index handed over is captured at bind time, matching the list as of the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setItemClick supplies a listener.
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

    public void setItemClick(HomeMoreTwoAdapter.getItemClick itemClick) {
        getItemClick = itemClick;
    }
}
