/*
 * Shows up to three photo thumbnails from BillDetailBean.HouseFile_ entries, loading each file_url
 * with Glide into a rounded image. When there are more photos than the three slots, the third
 * thumbnail carries an overlay view and text. Taps on any thumbnail report its position through
 * getItemClick.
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
import com.example.jiajiale.bean.BillDetailBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class BillPhotoAdapter extends RecyclerView.Adapter<BillPhotoAdapter.MyViewHolder> {
    private Context context;
    private List<BillDetailBean.HouseFile_> list;

    public BillPhotoAdapter(Context context, List<BillDetailBean.HouseFile_> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lease_photo_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // With fewer than four photos, every photo gets a slot, so the overlay is hidden. The
        // image_loader drawable shows while each image loads.
        if (list.size() < 4) {
            Glide.with(context).load(list.get(position).file_url).placeholder(R.drawable.image_loader).into(holder.photoimg);
            holder.upview.setVisibility(View.GONE);
            holder.uptv.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(list.get(position).file_url).placeholder(R.drawable.image_loader).into(holder.photoimg);
            // With four or more photos, only indices 0–2 are bound, and index 2 gets the overlay.
            // For example, with 5 photos rows 0 and 1 are plain and row 2 shows upview and uptv.
            // The else branch hides the overlay so a recycled holder does not keep it.
            if (position == 2) {
                holder.upview.setVisibility(View.VISIBLE);
                holder.uptv.setVisibility(View.VISIBLE);
            } else {
                holder.upview.setVisibility(View.GONE);
                holder.uptv.setVisibility(View.GONE);
            }

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.position(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three, so 7 photos give 3 rows and 2 photos give 2.
        if (list.size() > 3) {
            return 3;
        } else {
            return list.size();
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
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

    private BillPhotoAdapter.getItemClick getItemClick;

    /**
     * Callback receiving the tapped thumbnail's index in list.
     */
    public interface getItemClick {
        void position(int position);
    }

    public void setItemClick(BillPhotoAdapter.getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }
}
