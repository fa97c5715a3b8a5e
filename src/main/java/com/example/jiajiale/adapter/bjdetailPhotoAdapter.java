/*
 * Shows each image file of a CleanDetailBean as a rounded thumbnail, one cell per list entry, and
 * passes the tapped cell's position to the listener given to setItemClick. The adapter keeps the
 * caller's list reference, so later changes to that list show only after the caller notifies the
 * adapter.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.CleanDetailBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

/**
 * Photo grid of a cleaning job. A tap reports the position.
 */
public class bjdetailPhotoAdapter extends RecyclerView.Adapter<bjdetailPhotoAdapter.MyViewHolder> {
    private Context context;
    /**
     * Row count and image URLs both come from this list, so it must not be null when the
     * RecyclerView first asks for getItemCount.
     */
    private List<CleanDetailBean.ImageFilesBean> list;

    public bjdetailPhotoAdapter(Context context, List<CleanDetailBean.ImageFilesBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.detail_photo_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Glide shows image_loader until the file arrives; binding a recycled holder starts a new
        // load that takes over its image view.
        Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader).into(holder.photoimg);
        // A new listener replaces the old one on each bind, and it reports the position fixed at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setItemClick is called do nothing.
                if (getItemClick != null) {
                    getItemClick.position(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView photoimg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            photoimg = itemView.findViewById(R.id.photo_img);
        }
    }

    /**
     * Stays null until setItemClick is called; onBindViewHolder checks it on every tap.
     */
    private getItemClick getItemClick;

    public void setItemClick(getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }

    public interface getItemClick {
        void position(int position);
    }
}
