/*
 * Shows certificate images as rounded thumbnails in land_photo_layout rows, each loaded by Glide
 * from the item's file URL, and reports taps by row index. The constructor keeps the caller's
 * list, so each index given to the listener points into that same list.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.LandHouseBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class LandCardAdapter extends RecyclerView.Adapter<LandCardAdapter.MyViewHolder> {
    private Context context;
    private List<LandHouseBean.CertificateImagesBean> list;
    public LandCardAdapter(Context context, List<LandHouseBean.CertificateImagesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.land_photo_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Glide shows the image_loader drawable until the URL finishes loading. The load is tied
        // to this context's lifecycle.
        Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader).into(holder.photoimg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This call has no null check, so setItemClick must be called before the first
                // tap. The index is the position captured at bind time.
                getItemClick.position(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Holds the single RoundImageView that each row loads its image into.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final RoundImageView photoimg;

        public MyViewHolder(View view) {
            super(view);
            photoimg = (RoundImageView) view.findViewById(R.id.photo_img);
        }
    }
    private getItemClick getItemClick;
    public void setItemClick(getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }
    /**
     * Callback that receives the index of the tapped certificate image.
     */
    public interface getItemClick{
        void position(int pos);
    }
}
