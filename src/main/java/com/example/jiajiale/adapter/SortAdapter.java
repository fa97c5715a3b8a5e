/*
 * Shows a list of strings as rows, drawing one row, picked by index, in an accent color and the
 * rest in gray, and reports row taps to a listener by position. The caller sets the listener with
 * setItemClick and moves the highlight with selectedItemPosition.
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

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.MyViewHolder> {
    private Context context;
    private List<String>list;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until the
     * caller picks another.
     */
    private int selectedPositon = 0;

    public SortAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SortAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.moneyadapter_layout,viewGroup,false);
        SortAdapter.MyViewHolder myViewHolder=new SortAdapter.MyViewHolder(view);
        return myViewHolder;
    }
    /**
     * Only stores the index. Rows already on screen show the new highlight only once they are
     * bound again.
     */
    public void selectedItemPosition(int position) {
        this.selectedPositon = position;
    }

    @Override
    public void onBindViewHolder(SortAdapter.MyViewHolder holder, final int position) {
        // Both branches set the color because a recycled holder keeps the color of the row it
        // showed before.
        if (position==selectedPositon){
            holder.serchtv.setTextColor(Color.parseColor("#FA8614"));
        }else {
            holder.serchtv.setTextColor(Color.parseColor("#666666"));
        }
        holder.serchtv.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.itemserch(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView serchtv;

        public MyViewHolder(View itemView) {
            super(itemView);
            serchtv = (TextView) itemView.findViewById(R.id.serchadapter_tv);
        }
    }
    //创建一个接口，与点击事件进行绑定
    private getItemClick getItemClick;
    public void setItemClick (getItemClick clickListener) {
        this.getItemClick = clickListener;
    }
    public interface getItemClick{
        public void itemserch(int position);
    }
}
