/*
 * Shows a grid combining images already stored on the server (listimgs) with newly picked local
 * media (list), followed by an add tile while the combined count is under nine. Positions run
 * server images first, then local picks, then the add tile at index listimgs.size() + list.size().
 * Server images load through Glide from their file URL and have their delete button hidden, so
 * only local picks can be removed. Delete and add taps go to the getAddphoto listener set through
 * setAddPhoot, and delete receives an index into list, not the adapter position.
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

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.view.RoundImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoAmendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LocalMedia> list;
    private final static int ADD_VIEW = 0x02;
    private final static int VIEW = 0x01;
    private getAddphoto getAddphoto;
    /**
     * Server-side images, always shown ahead of the local picks and displayed without a delete
     * button.
     */
    private List<LeaseBean.LeaseImagesListBean> listimgs;

    public PhotoAmendAdapter(Context context, List<LocalMedia> list, List<LeaseBean.LeaseImagesListBean> listimgs) {
        this.context = context;
        this.list = list;
        this.listimgs = listimgs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.item_replylist_images, parent, false);
            return new MyViewHolder(view);
        }
        views = LayoutInflater.from(context).inflate(R.layout.item_footer_view, parent, false);
        return new MyViewHolders(views);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Example: with 2 server images and 3 local picks, positions 0 and 1 read listimgs,
            // positions 2 to 4 read list entries 0 to 2, and position 5 is the add tile.
            if (position < listimgs.size()) {
                // Both branches set the delete button's visibility because a recycled holder may
                // still carry the state left by the other branch.
                Glide.with(context).load(listimgs.get(position).getFile_url()).placeholder(R.drawable.image_loader).into(((MyViewHolder) holder).photoimg);
                ((MyViewHolder) holder).detele.setVisibility(View.GONE);

            } else {
                ((MyViewHolder) holder).detele.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).photoimg.setImageURI(Uri.parse(list.get(position - listimgs.size()).getCompressPath()));
                ((MyViewHolder) holder).detele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subtracting listimgs.size() turns the adapter position into an index of
                        // list; in the example above, position 3 reports 1.
                        getAddphoto.detele(position - listimgs.size());
                    }
                });
            }
        } else if (holder instanceof MyViewHolders) {
            ((MyViewHolders) holder).addphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAddphoto.addsrc();
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // The nine-cell cap counts both sources together: 4 server images plus 4 picks give 9
        // cells ending in the add tile, while 4 plus 5 give 9 cells and no add tile.
        if (listimgs.size() + list.size() < 9) {
            return listimgs.size() + list.size() + 1;
        }
        return listimgs.size() + list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAdd(position)) {
            //如果是最后一个位置就展示添加的条目
            return ADD_VIEW;
        }
        return VIEW;
    }

    private boolean isShowAdd(final int position) {
        // slideCount is the combined count in both branches; a position with that index exists
        // only when getItemCount added the extra cell.
        int slideCount = listimgs.size() + list.size() == 0 ? 0 : listimgs.size() + list.size();
        return position == slideCount;
    }

    private View view, views;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView photoimg;
        private final ImageView detele;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            photoimg = itemView.findViewById(R.id.photo_img);
            detele = itemView.findViewById(R.id.photo_detele);

        }
    }

    public class MyViewHolders extends RecyclerView.ViewHolder {
        private final ImageView addphoto;

        public MyViewHolders(@NonNull View itemView) {
            super(itemView);
            addphoto = itemView.findViewById(R.id.photo_add);
        }
    }

    /**
     * Call before the user can tap a cell, since the click handlers invoke the callback directly.
     */
    public void setAddPhoot(getAddphoto getAddphoto) {
        this.getAddphoto = getAddphoto;
    }

    /**
     * detele receives an index into the local pick list; addsrc asks the host for more media.
     */
    public interface getAddphoto {
        void detele(int position);

        void addsrc();


    }
}
