/*
 * Displays a list of strings as one-choice labels, highlighting the row at selectedPositon and
 * drawing every other row plain. The chosen index lives in this adapter, not in the strings.
 * selectedItemPosition sets it but does not redraw, so the caller has to trigger a rebind
 * afterwards. Each tap hands the row index to the listener given to setItemClick, so the selection
 * can be updated from there.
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

public class HomeMoreFourAdapter extends RecyclerView.Adapter<HomeMoreFourAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    private getItemClick getItemClick;
    /**
     * Set to 0 at creation, so row 0 is highlighted first. An index outside the list highlights
     * nothing.
     */
    private int selectedPositon=0;

    public HomeMoreFourAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeMoreFourAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homemore_adapter_layout, parent, false);
        return new HomeMoreFourAdapter.MyViewHolder(view);
    }

    /**
     * Only saves the index. The highlight moves when the rows are bound again, for example after
     * notifyDataSetChanged.
     */
    public void selectedItemPosition(int positon) {
        this.selectedPositon = positon;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMoreFourAdapter.MyViewHolder holder, int position) {

        // With selectedPositon 3, row 3 shows the selected colour and background and every other
        // row shows the plain pair. Both branches set both values because holders are reused.
        if(selectedPositon==position){
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_pre_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#666666"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }

        holder.typetv.setText(list.get(position));
        // The index given to the listener is fixed at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap without a listener is ignored.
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

    public void setItemClick(HomeMoreFourAdapter.getItemClick itemClick) {
        getItemClick = itemClick;
    }
}
