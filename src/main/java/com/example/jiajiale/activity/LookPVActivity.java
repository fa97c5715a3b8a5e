/*
 * Shows a full-screen pager over a list of photos and videos passed in the Intent, opening at the
 * given position. initData reads the extras, sets the pager adapter and registers a page listener
 * that keeps the counter, the left label and the save icon in step with the current item. The
 * adapter builds either a zoomable photo page or a video page for each item. Pausing, resuming,
 * destroying and Back are forwarded to whichever video player was built last, which is kept in
 * videoView. Tapping a photo or the left label closes the screen, and the save icon downloads the
 * current item's URL.
 */
package com.example.jiajiale.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.FullHomeBean;
import com.example.jiajiale.utils.ImgDonwload;
import com.example.jiajiale.utils.Utils;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class LookPVActivity extends BaseActivity {
    private List<FullHomeBean.FilesListBean> allData;
    /**
     * allpos is the item count, fixed at load; mPosition follows the selected page and is the
     * index the save icon downloads from.
     */
    private int allpos, mPosition;
    private TextView phototv;
    private ViewPager photovp;
    private ImageView imgcatch;
    private TextView lefttv;
    /**
     * Holds the player from the most recently built video page, so pause, resume, release and Back
     * reach only that one; it stays null until a video page is built.
     */
    private VideoView videoView;

    @Override
    protected void initView() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.photo_detail_dialog_style);
        phototv = findViewById(R.id.photo_detailsnum);
        photovp = findViewById(R.id.photo_detailsvp);
        imgcatch = findViewById(R.id.photo_catch);
        lefttv = findViewById(R.id.photo_left);
    }

    @Override
    protected void initData() {
        // Expects a serializable list under "images"; if the extra is absent the cast yields null
        // and size() below throws. The position defaults to 0.
        allData = (List<FullHomeBean.FilesListBean>) getIntent().getSerializableExtra("images");
        mPosition = getIntent().getIntExtra("position", 0);
        allpos = allData.size();

        MyAdapter adapter = new MyAdapter();
        photovp.setAdapter(adapter);
        photovp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The counter is one-based: index 2 of 5 items shows 3/5.
                phototv.setText((i + 1) + "/" + allpos);
                mPosition = i;
                // Here type 3 marks a video, which hides the save icon and shows the video label;
                // any other type counts as a picture, labelled with its own label or the picture
                // default when that is empty.
                if (allData.get(i).getFile_type() == 3) {
//                    视频
                    imgcatch.setVisibility(View.GONE);
                    lefttv.setText("视频");
                } else {
                    imgcatch.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(allData.get(i).label)){
                        lefttv.setText(allData.get(i).label);
                    }else{
                        lefttv.setText("图片");
                    }

                }
                // Changing page pauses the tracked player, so a video does not keep playing off
                // screen.
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The counter starts at 1/N; when mPosition is not 0, setCurrentItem fires onPageSelected,
        // which rewrites the counter to the right value.
        phototv.setText("1/" + allpos);
        photovp.setCurrentItem(mPosition);
        // At start only type 1 counts as a picture; every other type gets the video label and no
        // save icon.
        if (allData.get(mPosition).getFile_type() == 1) {
            if(!TextUtils.isEmpty(allData.get(mPosition).label)){
                lefttv.setText(allData.get(mPosition).label);
            }else{
                lefttv.setText("图片");
            }
            imgcatch.setVisibility(View.VISIBLE);
        } else {
            lefttv.setText("视频");
            imgcatch.setVisibility(View.GONE);
        }

        // Reads mPosition at click time, so it saves the page currently selected, and only when
        // Utils.getpermissphoto returns true.
        imgcatch.setOnClickListener(view -> {
            if (Utils.getpermissphoto(LookPVActivity.this)) {
                ImgDonwload.donwloadImg(LookPVActivity.this, allData.get(mPosition).getFile_url());
            }

        });
        lefttv.setOnClickListener(view -> finish());
    }

    /**
     * Builds one page per item on demand; the page's root view is both added to the container and
     * returned, which is why isViewFromObject compares by identity.
     */
    private class MyAdapter extends PagerAdapter {
        private View inflate;

        @Override
        public int getCount() {
            return allpos;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Type 1 gets a zoomable PhotoView loaded by Glide; any other type gets the video
            // layout.
            if (allData.get(position).getFile_type() == 1) {
                inflate = LayoutInflater.from(LookPVActivity.this).inflate(R.layout.photo_layout, container, false);
                PhotoView photoimg = inflate.findViewById(R.id.photoimg);

                Glide.with(LookPVActivity.this)
                        .load(allData.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoimg);
                container.addView(inflate);

                photoimg.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        // Tapping the picture closes the viewer with no exit animation.
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
            } else {
                inflate = LayoutInflater.from(LookPVActivity.this).inflate(R.layout.video_layout, container, false);
                // videoView is overwritten each time a video page is built, so with several videos
                // only the latest one is tracked.
                videoView = inflate.findViewById(R.id.video_player);
                ImageView videoimg = inflate.findViewById(R.id.video_img);

                ImageView videostart = inflate.findViewById(R.id.start_play);

                // The query appended to the video URL asks the storage service for a still frame,
                // shown as the cover until play is tapped.
                Glide.with(LookPVActivity.this)
                        .load(allData.get(position).getFile_url() + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
                        .placeholder(android.R.color.darker_gray)
                        .into(videoimg);
                // 设置视频的路径
                videoView.setUrl(allData.get(position).getFile_url());
                // 创建控制器
                StandardVideoController controller = new StandardVideoController(LookPVActivity.this);
                controller.addDefaultControlComponent("视频", false);
                videoView.setVideoController(controller); //设置控制器
                videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
                container.addView(inflate);

                // Tapping the cover hides it and the play icon, then starts playback; the player
                // does not start before this.
                videoimg.setOnClickListener(view -> {
                    videoimg.setVisibility(View.GONE);
                    videostart.setVisibility(View.GONE);
                    videoView.start();
                });
            }

            return inflate;
        }


        /**
         * Does nothing, so a page view stays in the container once it has been added.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_look_p_v;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the activity is hidden and resumes with it; onDestroy releases the
        // player.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * The player gets Back first, for example to leave full screen; the activity handles Back only
     * when a player exists and does not consume it.
     */
    @Override
    public void onBackPressed() {
        if (videoView != null && !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
