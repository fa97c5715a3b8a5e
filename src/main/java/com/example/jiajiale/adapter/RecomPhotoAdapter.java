/*
 * Shows at most three photo thumbnails from a list of UserRecomBean.FilesListBean. Each file URL
 * is loaded with Glide into a RoundImageView, with a placeholder drawable shown while it loads.
 * getItemCount caps the row at three cells. onBindViewHolder shows an extra overlay view and text
 * on the third cell only when more photos exist than fit. Taps reach the listener set with
 * setItemClick as the tapped position.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.UserRecomBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class RecomPhotoAdapter extends RecyclerView.Adapter<RecomPhotoAdapter.MyViewHolder> {

    private Context context;
    private List<UserRecomBean.FilesListBean> list;

    public RecomPhotoAdapter(Context context, List<UserRecomBean.FilesListBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.lease_photo_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // With fewer than four photos, every photo is shown and both overlay views stay hidden.
        // With four or more, only indices 0 to 2 are bound and index 2 carries the overlay. For
        // example, five photos give three cells with the overlay on the last one.
        if (list.size()<4){
            Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader).into(holder.photoimg);
            holder.upview.setVisibility(View.GONE);
            holder.uptv.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader).into(holder.photoimg);
            if (position == 2){
                holder.upview.setVisibility(View.VISIBLE);
                holder.uptv.setVisibility(View.VISIBLE);
            }else {
                holder.upview.setVisibility(View.GONE);
                holder.uptv.setVisibility(View.GONE);
            }
        }




        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the position, which indexes the full list; it must be set
                // through setItemClick before any cell is tapped.
                getItemClick.position(position);

            }
        });
    }

    @Override
    public int getItemCount() {

        // Caps the count at three, so list entries past index 2 are never bound; an empty list
        // gives no cells.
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            photoimg = itemView.findViewById(R.id.photo_img);
            upview = itemView.findViewById(R.id.lease_upview);
            uptv = itemView.findViewById(R.id.lease_uptv);
        }
    }

    private getItemClick getItemClick;

    public void setItemClick(getItemClick getItemClick){
        this.getItemClick = getItemClick;
    }

    /**
     * Callback for cell taps; position receives the index of the tapped photo.
     */
    public interface getItemClick{
        void position(int potition);
    }
}
