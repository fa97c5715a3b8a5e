/*
 * Drives a list of picked LocalMedia photos with a trailing add tile, holding at most nine photos.
 * getItemCount adds one extra position while fewer than nine photos are held. getItemViewType
 * marks the position equal to list.size() as ADD_VIEW, so the add tile always sits last and
 * disappears once nine photos are held. Photo rows report delete and preview taps by position, and
 * the add tile reports addsrc. The caller owns the list, so it changes the list and refreshes the
 * adapter after these callbacks.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.view.RoundImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<LocalMedia> list;
    private getAddphoto getAddphoto;

    /**
     * Each inflation overwrites these fields, so they hold only the last inflated views; each
     * holder keeps its own references.
     */
    private View view,views;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int VIEW = 1;
    private static final int ADD_VIEW = 2;

    public PhotoAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW){
            view = LayoutInflater.from(context).inflate(R.layout.item_replylist_image,parent,false);
            return new MyViewHolder(view);
        }else {
            views = LayoutInflater.from(context).inflate(R.layout.item_footer_view,parent,false);
            return new MyViewHolders(views);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder){
            MyViewHolder myViewHolder =(MyViewHolder) holder;
            // Shows the compressed copy by parsing getCompressPath with Uri.parse and passing it
            // to setImageURI.
            myViewHolder.photoimg.setImageURI(Uri.parse(list.get(position).getCompressPath()));

            // The delete and preview taps report this bind's position; the caller removes or opens
            // that entry.
            myViewHolder.detele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAddphoto.detele(position);
                }
            });

            myViewHolder.photoimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAddphoto.lookimg(position);
                }
            });

        }else if (holder instanceof MyViewHolders){
            MyViewHolders myViewHolders =(MyViewHolders) holder;

            myViewHolders.addphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAddphoto.addsrc();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Worked example: 3 photos give 4 items, with photos at 0 to 2 and the add tile at 3; 9
        // photos give exactly 9 items and no add tile.
        if (list.size() < 9) {
            return list.size() + 1;
        }else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAdd(position)){
            return ADD_VIEW;
        }else {
            return VIEW;
        }
    }

    /**
     * Both ternary branches yield list.size(). An empty list puts the add tile at position 0, and
     * with 9 photos position 9 is never requested, so no add tile is bound.
     */
    private boolean isShowAdd(int position) {
        int slidePosition=list.size() == 0 ? 0 : list.size();
        return position==slidePosition;
    }


    /**
     * Holder for a photo row, with the image and its delete button.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final RoundImageView photoimg;
        private final ImageView detele;
        public MyViewHolder(@NonNull View view) {
            super(view);
            photoimg=view.findViewById(R.id.photo_img);
            detele=view.findViewById(R.id.photo_detele);

        }
    }

    /**
     * Holder for the add tile, whose only view is the add button.
     */
    public class MyViewHolders extends RecyclerView.ViewHolder {

        private final ImageView addphoto;
        public MyViewHolders(@NonNull View view) {
            super(view);

            addphoto=view.findViewById(R.id.photo_add);

        }
    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    public void setAddPhoot(getAddphoto getAddphoto){
        this.getAddphoto=getAddphoto;
    }

    /**
     * addsrc asks the caller to pick more photos; lookimg and detele carry the photo's position.
     */
    public interface getAddphoto {

        void addsrc();
        void lookimg(int position);
        void detele(int position);

    }
}
