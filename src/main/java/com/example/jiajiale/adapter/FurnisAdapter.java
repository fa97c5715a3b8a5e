/*
 * Shows furniture items as an icon and a name. Glide loads each icon from ico_image, and the name
 * color reflects is_checked. The list is read-only: there are no click handlers or callbacks.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.HomeDetailBean;

import java.util.List;

public class FurnisAdapter extends RecyclerView.Adapter<FurnisAdapter.MyViewHolder> {

    private Context context;
    private List<HomeDetailBean.Furni_> list;

    /**
     * Keeps the caller's list by reference; the caller notifies the adapter after changing it.
     */
    public FurnisAdapter(Context context, List<HomeDetailBean.Furni_> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.furnis_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.title.setText(list.get(position).name);
        // is_checked equal to 0 draws the name in the lighter grey #999999. Any other value, not
        // only 1, uses the darker #333333. Both branches set a color so a recycled holder never
        // keeps the previous row's color.
        if (list.get(position).is_checked == 0){
            holder.title.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.title.setTextColor(Color.parseColor("#333333"));
        }
        // No placeholder is given, so the icon stays empty until the load finishes.
        Glide.with(context).load(list.get(position).ico_image).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final ImageView img;
        private final TextView title;
        public MyViewHolder(@NonNull View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.fursin_img);
            title = (TextView) view.findViewById(R.id.fursin_tv);
        }

    }
}
