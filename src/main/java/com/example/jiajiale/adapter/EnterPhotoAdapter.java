/*
 * Shows locally held photos as thumbnails, each with a delete button, and can show a caption
 * overlay on the first item. There is no remote loading. Each image comes from a bitmap held on
 * the record or, failing that, from the compressed local file's URI. Taps go with the bound
 * position to the getAddphoto callback registered through setAddPhoot, and the caller edits the
 * list and notifies the adapter.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.FullHomeBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class EnterPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW = 1;
    private static final int ADD_VIEW = 2;
    private Context context;
    private View view;
    private View views;
    private List<FullHomeBean.FilesListBean> list ;
    private getAddphoto getAddphoto;
    private boolean isshow;
    /**
     * Keeps the caller's list by reference; isshow controls the overlay on position 0.
     */
    public EnterPhotoAdapter(Context context, List<FullHomeBean.FilesListBean> list,boolean isshow){
        this.context = context;
        this.list = list;
        this.isshow = isshow;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout for every item, so viewType plays no part.
        view = LayoutInflater.from(context).inflate(R.layout.enter_replylist_image,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A held bitmap wins. Otherwise compressPath is handed straight to Uri.parse, which throws
        // on null, so any record without a bitmap needs a compressPath.
        if (list.get(position).imgbitmap != null){
            ((MyViewHolder)holder).photoimg.setImageBitmap(list.get(position).imgbitmap);
        }else {
            ((MyViewHolder)holder).photoimg.setImageURI(Uri.parse(list.get(position).compressPath));
        }
        ((MyViewHolder)holder).detele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller removes the record at this position.
                getAddphoto.detele(position);
            }
        });
        // Only position 0 shows the overlay and caption, and only when isshow is true. The else
        // branch hides them on every other row so recycled holders do not keep them.
        if (position == 0 && isshow == true){
            ((MyViewHolder)holder).enterview.setVisibility(View.VISIBLE);
            ((MyViewHolder)holder).entertv.setVisibility(View.VISIBLE);
        }else {
            ((MyViewHolder)holder).enterview.setVisibility(View.GONE);
            ((MyViewHolder)holder).entertv.setVisibility(View.GONE);
        }
        ((MyViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps pass the position on so the caller can open the editor.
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
     * Register before the list is interactive, since the click handlers call getAddphoto directly.
     */
    public void setAddPhoot(getAddphoto getAddphoto){
        this.getAddphoto = getAddphoto;
    }
    public interface getAddphoto{
        void detele(int position);
        void intospin(int position);
    }
}
