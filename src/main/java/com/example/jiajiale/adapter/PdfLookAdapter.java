/*
 * Shows lease attachment thumbnails (LeaseBean.LeaseImagesListBean) by loading each entry's
 * file_ico with Glide into a RoundImageView. image_loader is shown while each load is pending.
 * Tapping a thumbnail reports its position through getItemClick.itemserch, so the caller can act
 * on that entry. The list is kept by reference.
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
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class PdfLookAdapter extends RecyclerView.Adapter<PdfLookAdapter.MyViewHolder> {

    private Context context;
    private List<LeaseBean.LeaseImagesListBean> list;
    private getItemClick getItemClick;

    public PdfLookAdapter(Context context, List<LeaseBean.LeaseImagesListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PdfLookAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.padlook_adapter_layout,parent,false);
        return new PdfLookAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PdfLookAdapter.MyViewHolder holder, final int position) {

        // The image loads asynchronously with image_loader as the placeholder. Reusing
        // holder.lookimg as the Glide target replaces any earlier request into that view when the
        // holder is recycled.
        Glide.with(context).load(list.get(position).getFile_ico()).placeholder(R.drawable.image_loader).into(holder.lookimg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.itemserch(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final RoundImageView lookimg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            lookimg = itemView.findViewById(R.id.pdflook_img);
        }
    }


    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    public void setItemClick(PdfLookAdapter.getItemClick getItemClick) {
        this.getItemClick=getItemClick;
    }

    /**
     * Callback that receives the position of the tapped thumbnail.
     */
    public interface getItemClick {
        void itemserch(int position);
    }
}
