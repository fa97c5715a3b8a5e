/*
 * Shows a list of strings as selectable tag rows, with one highlighted index. That index starts at
 * 0 and is compared with each bound position to choose orange text on the pressed background or
 * grey text on the normal one. A tap reports the row index to the listener registered with
 * setItemClick. The caller chooses whether to move the selection through selectedItemPosition and
 * refresh the rows.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;

import java.util.List;

public class HomeTypetwoAdapter extends RecyclerView.Adapter<HomeTypetwoAdapter.MyViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Highlighted row index. A value outside the list leaves every row in the normal style.
     */
    private int selectedPositon = 0;
    public HomeTypetwoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hometype_adapter_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }
    /**
     * No refresh happens here; the highlight moves only when the affected rows are bound again.
     */
    public void selectedItemPosition(int position){
       this.selectedPositon=position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each branch sets both the text color and the background, so recycled rows cannot carry
        // over a stale highlight.
        if (selectedPositon == position){
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_pre_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#666666"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }
        holder.typetv.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap with no listener set does nothing. The reported index is the position
                // captured at bind time.
                if (getItemClick!=null){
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

        public MyViewHolder(View view) {
            super(view);
            typetv = (TextView) view.findViewById(R.id.type_tv);
        }
    }
    private getItemClick getItemClick;
    public void setItemClick(getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }
    public interface getItemClick{
        void itemserch(int pos);
    }
}
