/*
 * Turns a list of strings into single-select labels, styling the row at selectedPositon as
 * selected and all other rows as plain. Which row is selected is stored by the adapter, not by the
 * data. selectedItemPosition changes it, and a following rebind from the caller makes the change
 * visible. Tapping a row sends its index to the listener given to setItemClick, which can then
 * update the selection.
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

public class HomeMoreThreeAdapter extends RecyclerView.Adapter<HomeMoreThreeAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    private getItemClick getItemClick;
    /**
     * Initialised to 0, so the first row is selected to start with. An index outside 0 to size-1
     * selects no visible row.
     */
    private int selectedPositon=0;

    public HomeMoreThreeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeMoreThreeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homemore_adapter_layout, parent, false);
        return new HomeMoreThreeAdapter.MyViewHolder(view);
    }

    /**
     * Saves the index and nothing else. Rows on screen update only after they are bound again.
     */
    public void selectedItemPosition(int positon) {
        this.selectedPositon = positon;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMoreThreeAdapter.MyViewHolder holder, int position) {

        // For selectedPositon 2, row 2 takes the selected colour and background, and rows 0, 1 and
        // 3 take the plain ones. Each branch sets both values because holders are recycled.
        if(selectedPositon==position){
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_pre_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#666666"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }

        holder.typetv.setText(list.get(position));
        // The position passed to the listener is the one bound here, so it reflects the list at
        // the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, the tap is ignored.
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

    public void setItemClick(HomeMoreThreeAdapter.getItemClick itemClick) {
        getItemClick = itemClick;
    }
}
