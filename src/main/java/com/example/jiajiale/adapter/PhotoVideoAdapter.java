/*
 * Shows a grid of picked media, either photos or videos, from a list of LocalMedia, followed by an
 * add tile while fewer than nine items are present. An item with an empty compressed path is
 * treated as a video: a frame is pulled from its file with MediaMetadataRetriever and a video
 * badge is shown. Other items are shown as photos from their compressed path. Delete and item taps
 * go to the getAddphoto listener set through setAddPhoot, together with a flag telling whether the
 * item took the video branch.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.utils.ImgUtil;
import com.example.jiajiale.view.RoundImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LocalMedia> list;
    private final static int ADD_VIEW = 0x02;
    private final static int VIEW = 0x01;
    /**
     * Receives delete, item and add taps; stays null until setAddPhoot is called.
     */
    private getAddphoto getAddphoto;

    public PhotoVideoAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.itemvideo_image, parent, false);
            return new MyViewHolder(view);
        }
        views = LayoutInflater.from(context).inflate(R.layout.item_footer_view, parent, false);
        return new MyViewHolders(views);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // The empty compressed path is the only test separating videos from photos here; the
            // click handlers below apply the same test to choose the flag they pass.
            if (TextUtils.isEmpty(list.get(position).getCompressPath())) {
                String path = list.get(position).getPath();
                if (path.contains("content://")) {
                    path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),context);
                }
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(path);
                // getFrameAtTime takes microseconds, so 1 asks for the very start of the video;
                // OPTION_CLOSEST_SYNC returns the nearest sync frame to that time.
                Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                ((MyViewHolder) holder).photoimg.setImageBitmap(bitmap);
                ((MyViewHolder) holder).videoimg.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).photoimg.setImageURI(Uri.parse(list.get(position).getCompressPath()));
                ((MyViewHolder) holder).videoimg.setVisibility(View.GONE);
            }
            ((MyViewHolder) holder).detele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is true for a video item and false for a photo, so the host can
                    // handle removal per media type.
                    if (TextUtils.isEmpty(list.get(position).getCompressPath())) {
                        getAddphoto.detele(position, true);
                    } else {
                        getAddphoto.detele(position, false);
                    }
                }
            });
            ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Item taps report the same video flag, letting the host open a player or an
                    // image preview.
                    if (TextUtils.isEmpty(list.get(position).getCompressPath())) {
                        getAddphoto.itemclick(position, true);
                    } else {
                        getAddphoto.itemclick(position, false);
                    }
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

        // Example: 3 items give 4 cells with the add tile last; 9 items give 9 cells and no add
        // tile.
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
        // slideCount always equals list.size(), so the add tile follows the last item only when
        // getItemCount added the extra cell.
        int slideCount = list.size() == 0 ? 0 : list.size();
        return position == slideCount;
    }

    private View view, views;

    /**
     * Holder for a media cell: photoimg shows the image or video frame, detele is the delete
     * button, and videoimg is the badge shown only for videos.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView photoimg;
        private final ImageView detele;
        private final ImageView videoimg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            photoimg = itemView.findViewById(R.id.photo_img);
            detele = itemView.findViewById(R.id.photo_detele);
            videoimg = itemView.findViewById(R.id.photo_video);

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
     * Must be called before the first tap, since the handlers call the callback directly.
     */
    public void setAddPhoot(getAddphoto getAddphoto) {
        this.getAddphoto = getAddphoto;
    }

    /**
     * detele and itemclick receive the item's index in list and the video flag; addsrc asks the
     * host for more media.
     */
    public interface getAddphoto {
        void detele(int position, boolean isadd);

        void addsrc();

        void itemclick(int position, boolean isadd);

    }
}
