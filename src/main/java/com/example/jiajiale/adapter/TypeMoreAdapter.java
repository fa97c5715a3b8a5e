/*
 * Shows plain strings as selectable tabs. The tab at the stored index gets the accent color and
 * hometyoe_pre_bg; the others get gray text and hometyoe_nor_bg. Taps are reported by position to
 * an optional listener set through setItemClick.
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

public class TypeMoreAdapter extends RecyclerView.Adapter<TypeMoreAdapter.MyViewHolder> {
    private Context context;
    private List<String>list;
    /**
     * Starts at 0, so the first tab is drawn as selected until selectedItemPosition stores another
     * index. The change shows on the next bind.
     */
    private int selectedPositon = 0;
    public TypeMoreAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TypeMoreAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.homemore_adapter_layout,viewGroup,false);
        TypeMoreAdapter.MyViewHolder myViewHolder=new TypeMoreAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    public void selectedItemPosition(int position) {
        this.selectedPositon = position;
    }

    @Override
    public void onBindViewHolder(TypeMoreAdapter.MyViewHolder holder, int i) {
        // A final copy of i, so the anonymous listener can capture it.
        final int position=i;
        // Both branches set text color and background, since a recycled holder keeps whatever the
        // previous row left.
        if (selectedPositon==position){
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_pre_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#666666"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }
        holder.typetv.setText(list.get(i));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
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

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView typetv;
        public MyViewHolder(View itemView) {
            super(itemView);
            typetv = (TextView) itemView.findViewById(R.id.typeadapter_tv);
        }
    }

    //创建一个接口，与点击事件进行绑定
    private getItemClick getItemClick;
    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setItemClick (getItemClick clickListener) {
        this.getItemClick = clickListener;
    }
    public interface getItemClick{
        public void itemserch(int position);
    }
}
