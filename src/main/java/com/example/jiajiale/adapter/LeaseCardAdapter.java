/*
 * Shows at most three person images of a lease as Glide-loaded thumbnails, with a placeholder
 * shown while each loads. When the list holds four or more images, only three cells are created
 * and the third one shows an overlay made of upview and uptv. With three or fewer images, no cell
 * shows the overlay. Tapping a cell reports its position to the listener set through setItemClick.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

// 租约人员图片
public class LeaseCardAdapter extends RecyclerView.Adapter<LeaseCardAdapter.MyViewHolder>{
    private Context context;
    private getItemClick getItemClick;
    private List<LeaseBean.PersonImagesListBean> list;
    public LeaseCardAdapter(Context context, List<LeaseBean.PersonImagesListBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public LeaseCardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.lease_photo_layout,parent,false);
        return new LeaseCardAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaseCardAdapter.MyViewHolder holder, final int position) {
        // Worked case: with 5 images, getItemCount returns 3 and position 2 shows the overlay.
        // With exactly 3 images, this branch hides the overlay on all three cells.
        if (list.size()<4){
            Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader).into(holder.photoimg);
            holder.upview.setVisibility(View.GONE);
            holder.uptv.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader).into(holder.photoimg);
            // Visibility is set in both branches because a recycled holder keeps the previous
            // cell's overlay state.
            if (position==2){
                holder.upview.setVisibility(View.VISIBLE);
                holder.uptv.setVisibility(View.VISIBLE);
            }else {
                holder.upview.setVisibility(View.GONE);
                holder.uptv.setVisibility(View.GONE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setItemClick must be called
                // before any cell can be tapped.
                getItemClick.position(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Caps the grid at three cells whatever the list size; an empty list gives no cells.
        if (list.size()>3){
            return 3;
        }else {
            return list.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final RoundImageView photoimg;
        private final View upview;
        private final TextView uptv;
        public MyViewHolder(View itemView) {
            super(itemView);
            photoimg=itemView.findViewById(R.id.photo_img);
            upview=itemView.findViewById(R.id.lease_upview);
            uptv=itemView.findViewById(R.id.lease_uptv);
        }
    }
    public  void  setItemClick(LeaseCardAdapter.getItemClick itemClick){
        this.getItemClick=itemClick;
    }
    public interface getItemClick{
        void position(int position);
    }
}
