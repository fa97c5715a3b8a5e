/*
 * Shows photo records as thumbnails in a RecyclerView, each with a delete button, and can show a
 * caption overlay on the first item. The hosting screen passes in the list and the overlay flag,
 * then registers a getAddphoto callback through setAddPhoot. Taps are reported to that callback as
 * the adapter position of the item. The adapter never changes the list itself, so the caller edits
 * the list and notifies the adapter. Each thumbnail comes from a bitmap held on the record, a
 * local compressed file or a remote URL, in that order of preference.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.FullHomeBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class EditPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW = 1;
    private static final int ADD_VIEW = 2;
    private Context context;
    private View view;
    private View views;
    private List<FullHomeBean.FilesListBean> list ;
    private getAddphoto getAddphoto;
    private boolean isshow;
    /**
     * Keeps the caller's list by reference, so changes the caller makes show up after it notifies
     * the adapter; isshow decides whether position 0 gets the overlay.
     */
    public EditPhotoAdapter(Context context, List<FullHomeBean.FilesListBean> list,boolean isshow){
        this.context = context;
        this.list = list;
        this.isshow = isshow;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not consulted.
        view = LayoutInflater.from(context).inflate(R.layout.enter_replylist_image,parent,false);
        return new MyViewHolder(view);
    }

    /**
     * Picks the thumbnail source in priority order: a bitmap already on the record wins. If there
     * is none, an empty compressPath means only the remote copy exists and Glide loads file_url
     * with a placeholder. Otherwise the local compressed file is shown by URI.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //初始化封面
        if (list.get(position).imgbitmap != null){
            ((MyViewHolder)holder).photoimg.setImageBitmap(list.get(position).imgbitmap);
        }else {
            // TextUtils.isEmpty treats both null and "" as empty, so a record without a compressed
            // copy falls back to the remote URL.
            if (TextUtils.isEmpty(list.get(position).compressPath)){
                Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader)  .into(((MyViewHolder)holder).photoimg);
            }else {
                ((MyViewHolder)holder).photoimg.setImageURI(Uri.parse(list.get(position).compressPath));
            }
        }

        //删除照片
        ((MyViewHolder)holder).detele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position to the caller, which owns removing the record from the
                // list.
                getAddphoto.detele(position);
            }
        });
        // Both branches set visibility explicitly because holders are recycled. A reused holder
        // that once showed position 0 would otherwise keep the overlay on another row.
        if (position == 0 && isshow == true){
            ((MyViewHolder)holder).enterview.setVisibility(View.VISIBLE);
            ((MyViewHolder)holder).entertv.setVisibility(View.VISIBLE);
        }else {
            ((MyViewHolder)holder).enterview.setVisibility(View.GONE);
            ((MyViewHolder)holder).entertv.setVisibility(View.GONE);
        }
        //跳转编辑界面
        ((MyViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps hand the position to the caller, which opens the edit screen for that
                // record.
                getAddphoto.intospin(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final RoundImageView photoimg;
        private final ImageView detele;
        private final View enterview;
        private final TextView entertv;
        public MyViewHolder(@NonNull View view) {
            super(view);
            photoimg = (RoundImageView) view.findViewById(R.id.photo_img);
            detele = (ImageView) view.findViewById(R.id.photo_detele);
            enterview = (View) view.findViewById(R.id.enter_view);
            entertv = (TextView) view.findViewById(R.id.enter_tv);
        }

    }

    /**
     * Must be called before the user can tap a row, since the click handlers call getAddphoto
     * directly.
     */
    public void setAddPhoot(getAddphoto getAddphoto){
        this.getAddphoto = getAddphoto;
    }
    public interface getAddphoto{
        void detele(int position);
        void intospin(int position);
    }
}
