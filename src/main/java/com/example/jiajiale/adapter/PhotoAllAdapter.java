/*
 * Shows a grid of picked photos from a list of PhotoAllBean and, while fewer than nine are
 * present, an add tile after the last photo. getItemCount and isShowAdd share one layout rule:
 * positions 0 to list.size()-1 are photo cells, and position list.size() is the add tile when that
 * cell exists. Each photo is loaded from its remote URL through Glide, or from its local path when
 * the URL is empty. Taps on delete, on a photo or on the add tile go to the getAddphoto listener
 * passed to setAddPhoot.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.PhotoAllBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class PhotoAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PhotoAllBean> list;
    private final static int ADD_VIEW = 0x02;
    private final static int VIEW = 0x01;
    /**
     * Receives delete, enlarge and add taps; it is null until setAddPhoot is called, and the click
     * handlers call it directly.
     */
    private getAddphoto getAddphoto;

    public PhotoAllAdapter(Context context, List<PhotoAllBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW, which in practice is ADD_VIEW, gets the footer layout.
        if (viewType == VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.item_replylist_image, parent, false);
            return new MyViewHolder(view);
        }
        views = LayoutInflater.from(context).inflate(R.layout.item_footer_view, parent, false);
        return new MyViewHolders(views);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {

            // An empty remote URL marks a local pick, so its path is parsed as a URI and set on
            // the view directly; otherwise Glide fetches the URL and shows image_loader while it
            // loads.
            if (TextUtils.isEmpty(list.get(position).getImgurl())) {
                ((MyViewHolder) holder).photoimg.setImageURI(Uri.parse(list.get(position).getImgpath()));
            } else {
                Glide.with(context).load(list.get(position).getImgurl()).placeholder(R.drawable.image_loader).into(((MyViewHolder) holder).photoimg);
            }
            ((MyViewHolder) holder).detele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is also the index into list, because the add tile
                    // always comes after every photo.
                    getAddphoto.detele(position);
                }
            });
            ((MyViewHolder) holder).photoimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAddphoto.lookbig(position);
                }
            });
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

        // Example: 4 photos give 5 cells, the fifth being the add tile; 9 photos give exactly 9
        // cells and no add tile.
        if (list.size() < 9) {
            return list.size() + 1;
        }
        return list.size();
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
        // slideCount equals list.size() in both branches, so the add tile sits right after the
        // last photo and only appears when getItemCount reserved that extra cell.
        int slideCount = list.size() == 0 ? 0 : list.size();
        return position == slideCount;
    }

    private View view, views;

    /**
     * Holder for a photo cell: photoimg shows the image and detele is its delete button.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView photoimg;
        private final ImageView detele;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            photoimg = itemView.findViewById(R.id.photo_img);
            detele = itemView.findViewById(R.id.photo_detele);

        }
    }

    /**
     * Holder for the add tile, whose addphoto image triggers addsrc.
     */
    public class MyViewHolders extends RecyclerView.ViewHolder {
        private final ImageView addphoto;

        public MyViewHolders(@NonNull View itemView) {
            super(itemView);
            addphoto = itemView.findViewById(R.id.photo_add);
        }
    }

    public void setAddPhoot(getAddphoto getAddphoto) {
        this.getAddphoto = getAddphoto;
    }

    /**
     * detele and lookbig receive the photo's index in list; addsrc asks the host to add more
     * photos.
     */
    public interface  getAddphoto{
        void detele(int position);
        void addsrc();
        void lookbig(int position);

    }
}
