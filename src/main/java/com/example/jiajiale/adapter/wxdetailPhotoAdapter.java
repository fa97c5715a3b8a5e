/*
 * Shows each image file of a WxDetaiBean as a rounded thumbnail, one cell per list entry. Entries
 * of type 3 load a still image made from the video by the storage service, through parameters
 * added to the URL, and show the videotv mark; every other type loads its URL as is and hides the
 * mark. A tap passes the cell's position to the listener given to setItemClick.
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
import com.example.jiajiale.bean.WxDetaiBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

/**
 * Photo grid of a repair or cleaning order. A video (file_type 3) shows its first frame and a
 * video mark. A tap reports the position.
 */
public class wxdetailPhotoAdapter extends RecyclerView.Adapter<wxdetailPhotoAdapter.MyViewHolder> {
    private Context context;
    /**
     * Row count, URLs and file types all come from this list; the adapter keeps the caller's
     * reference.
     */
    private List<WxDetaiBean.ImageFilesBean> list;

    public wxdetailPhotoAdapter(Context context, List<WxDetaiBean.ImageFilesBean> list) {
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
        // A local copy of the URL, so adding the snapshot parameters leaves the bean's own URL
        // unchanged.
        String url = list.get(position).getFile_url();
        // Both branches set the mark's visibility because holders are recycled: without the GONE
        // branch, a holder last used for a video would keep its mark on a photo.
        if (list.get(position).getFile_type() == 3) {
            url = url + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto";
            holder.videotv.setVisibility(View.VISIBLE);
        } else {
            holder.videotv.setVisibility(View.GONE);
        }
        // Glide shows image_loader until the photo or frame arrives.
        Glide.with(context).load(url).placeholder(R.drawable.image_loader).into(holder.photoimg);
        // The listener is replaced on each bind and reports the position fixed at bind time.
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
        /**
         * The video mark; onBindViewHolder sets its visibility on every bind.
         */
        private final TextView videotv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            photoimg = itemView.findViewById(R.id.photo_img);
            videotv = itemView.findViewById(R.id.photo_video);
        }
    }

    /**
     * Stays null until setItemClick is called.
     */
    private getItemClick getItemClick;

    public void setItemClick(getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }

    public interface getItemClick {
        void position(int position);
    }
}
