package com.example.jiajiale.adapter;

import android.annotation.SuppressLint;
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

/**
 * Lists house-type chips. Each bean's ischeck flag decides the look: white text on the button
 * background when set, grey on the normal background otherwise.
 */
public class HomeCodeAdapter extends RecyclerView.Adapter<HomeCodeAdapter.MyViewHolder> {
    private Context context;
    private List<HomeCodeBean> list;
    private getItemClick getItemClick;
    public HomeCodeAdapter(Context context, List<HomeCodeBean> list) {
        this.context = context;
        this. list = list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homecode_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // This adapter never changes ischeck itself. The click handler's owner must update the
        // beans and refresh the list for a chip's look to change.
        if(list.get(position).ischeck){
            holder.typetv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.typetv.setBackgroundResource(R.drawable.login_botton_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#BBBBBB"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }
        holder.typetv.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setItemClick is called are ignored.
                if(getItemClick!=null){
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
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            typetv = itemView.findViewById(R.id.homecode_adapter_tv);
        }
    }
    public void setItemClick(HomeCodeAdapter.getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }
    public interface getItemClick{
        void itemserch(int position);
    }
}
