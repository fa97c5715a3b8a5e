/*
 * Shows a mixed list of photos and videos, each with a text label, a video marker icon, a delete
 * button and a tappable label area. For each record the binder picks a preview source. A local
 * video path is decoded with MediaMetadataRetriever, and a remote video (file_type 3) is loaded
 * through Glide with a snapshot query appended. Any other record uses a held bitmap, a compressed
 * local file or a remote image (file_type 1). Taps are forwarded with the bound position to the
 * getAddphoto callback set through setAddPhoot. Label taps are ignored for the cover and video
 * entries.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.FullHomeBean;
import com.example.jiajiale.utils.ImgUtil;
import com.freddy.silhouette.widget.button.SleImageButton;

import java.util.List;

public class EnterPVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int VIEW = 1;
    private static final int ADD_VIEW = 2;
    private Context context;
    private View view;
    private View views;
    private List<FullHomeBean.FilesListBean> list ;
    private getAddphoto getAddphoto;
    private boolean isfull;
    /**
     * Holds the caller's list by reference. Removals or relabelling triggered through the
     * callbacks are done by the caller, which must then notify the adapter.
     */
    public EnterPVAdapter(Context context, List<FullHomeBean.FilesListBean> list,boolean isfull){
        this.context = context;
        this.list = list;
        this.isfull = isfull;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever its media type.
        view = LayoutInflater.from(context).inflate(R.layout.itempv_image,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder)holder).entertv.setText(list.get(position).label);
        // A non-empty path is checked first and always takes the local-video branch, whatever
        // file_type says. The video marker is then shown.
        if (!TextUtils.isEmpty(list.get(position).path)) {
            String path = list.get(position).path;
            String flieCommonPath;
            if (path.contains("content://")) {
                flieCommonPath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), context);
            }else {
                flieCommonPath = path;
            }
            // The retriever reads the file on the binding thread. getFrameAtTime takes
            // microseconds, so asking for time 1 with OPTION_CLOSEST_SYNC returns the key frame
            // nearest the very start of the video as the still preview.
            MediaMetadataRetriever media = new MediaMetadataRetriever();;
            media.setDataSource(flieCommonPath);
            Bitmap im = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            ((MyViewHolder)holder).photoimg.setImageBitmap(im);
            ((MyViewHolder)holder).videoimg.setVisibility(View.VISIBLE);
        }else {
            // Without a local path, file_type 3 is handled as a remote video. The appended query
            // asks the storage service for a still snapshot of the video, so Glide can load it as
            // an ordinary image.
            if (list.get(position).getFile_type() == 3) {
                Glide.with(context).load(list.get(position).getFile_url() +"?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto").placeholder(R.drawable.image_loader)  .into(((MyViewHolder)holder).photoimg);
                ((MyViewHolder) holder).videoimg.setVisibility(View.VISIBLE);
            }else if (list.get(position).imgbitmap != null){
                    ((MyViewHolder)holder).photoimg.setImageBitmap(list.get(position).imgbitmap);
                    ((MyViewHolder)holder).videoimg.setVisibility(View.GONE);
            }else {
                // Image fallback order: held bitmap, then compressed local file, then the remote
                // URL only when file_type is 1. A record matching none of these gets no new image;
                // only the video marker is hidden.
                if (!TextUtils.isEmpty(list.get(position).compressPath)){
                    ((MyViewHolder)holder).photoimg.setImageURI(Uri.parse(list.get(position).compressPath));
                    ((MyViewHolder)holder).videoimg.setVisibility(View.GONE);
                }
                else if (list.get(position).getFile_type() == 1){
                    Glide.with(context).load(list.get(position).getFile_url()).placeholder(R.drawable.image_loader)  .into(((MyViewHolder)holder).photoimg);
                    ((MyViewHolder)holder).videoimg.setVisibility(View.GONE);
                }else {
                    ((MyViewHolder)holder).videoimg.setVisibility(View.GONE);
                }
            }
        }
        //底部标签选择（封面和视频除外）
        ((MyViewHolder)holder).enterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records labelled 封面 (cover) or 视频 (video) ignore taps on the label area. Any
                // other label asks the caller, through botcheack, to choose a new label for that
                // position.
                if (!list.get(position).label.equals("封面")&& !list.get(position).label.equals("视频") ) {
                    getAddphoto.botcheack(position);
                }
            }
        });
        //删除照片或视频
        ((MyViewHolder)holder).detele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is done by the caller, which receives the bound position.
                getAddphoto.detele(position);
            }
        });
        //跳转编辑界面
        ((MyViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps hand the position to the caller, which opens the edit screen.
                getAddphoto.itemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final SleImageButton photoimg;
        private final ImageView detele;
        private final ImageView videoimg;
        private final TextView entertv;
        private final View enterview;
        public MyViewHolder(@NonNull View view) {
            super(view);
            photoimg = (SleImageButton) view.findViewById(R.id.photo_img);
            detele = (ImageView) view.findViewById(R.id.photo_detele);
            videoimg = (ImageView) view.findViewById(R.id.photo_video);
            entertv = (TextView) view.findViewById(R.id.enter_tv);
            enterview = (View) view.findViewById(R.id.enter_view);
        }

    }

    /**
     * Must be called before the user can tap, since all three click handlers call getAddphoto
     * directly.
     */
    public void setAddPhoot(getAddphoto getAddphoto){
        this.getAddphoto = getAddphoto;
    }
    /**
     * Each method receives the adapter position of the item: delete button, row tap and label-area
     * tap respectively.
     */
    public interface getAddphoto{
        void detele(int position);
        void itemclick(int position);
        void botcheack(int position);
    }
}
