/*
 * Shows voucher images from a ClientBean.VouchersListBean list as a preview of at most three
 * cells. getItemCount caps the count at three. onBindViewHolder loads each file URL with Glide
 * and, when there are more images than fit, puts an overlay on the third cell. Taps pass the cell
 * index, always below three, to the listener set through setItemClick.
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
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class DingPhotoAdapter extends RecyclerView.Adapter<DingPhotoAdapter.MyViewHolder> {

    private Context context;
    private List<ClientBean.VouchersListBean> list;
    private getItemClick getItemClick;

    public DingPhotoAdapter(Context context, List<ClientBean.VouchersListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ding_photo_layout, parent, false);
        return new DingPhotoAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // With three or fewer images nothing is hidden, so both overlay views are cleared on every
        // cell, including recycled ones.
        if (list.size() < 4) {
            Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader).into(holder.photoimg);
            holder.upview.setVisibility(View.GONE);
            holder.uptv.setVisibility(View.GONE);
        } else {
            // Example with five vouchers: cells 0 and 1 show plain images, cell 2 shows image 2
            // under the overlay, and images 3 and 4 are never bound.
            Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader).into(holder.photoimg);
            // Only three items are shown; the last one carries the "more" overlay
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
                // The cell index equals the index in the full list, because the shown cells are
                // the first three images.
                getItemClick.position(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: ten items give 3, two items give 2 and an empty list gives 0.
        if (list.size() > 3) {
            return 3;
        }
        return list.size();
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

    public void setItemClick(getItemClick itemClick) {
        this.getItemClick = itemClick;
    }

    public interface getItemClick {
        void position(int position);
    }
}
