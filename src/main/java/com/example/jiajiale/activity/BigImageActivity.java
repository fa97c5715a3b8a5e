/*
 * Full-screen, swipeable photo viewer. initData reads a mode label ("leasename") and an "images"
 * extra from the launching Intent, and casts the extra to the list type that mode uses. It records
 * the page count in allpos and any remote URLs in listimg. MyAdapter checks the same label on
 * every page to pick the matching field and load a local URI, a Bitmap or a URL into a zoomable
 * PhotoView, so each label must appear identically in both branch chains. A page listener keeps
 * the "n/total" counter and cachenumber on the visible page, the download button saves
 * listimg.get(cachenumber), and tapping a photo closes the screen.
 */
package com.example.jiajiale.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.BillDetailBean;
import com.example.jiajiale.bean.CleanDetailBean;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.bean.LandHouseBean;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.bean.LookLogBean;
import com.example.jiajiale.bean.PhotoAllBean;
import com.example.jiajiale.bean.UserRecomBean;
import com.example.jiajiale.bean.WxDetaiBean;
import com.example.jiajiale.utils.ImgDonwload;
import com.example.jiajiale.utils.Utils;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */

public class BigImageActivity extends BaseActivity {

    private ViewPager photovp;
    /**
     * Starting page taken from the Intent's "position" extra, default 0.
     */
    private int mPosition;
    private TextView phototv;
    /**
     * Each list below holds the "images" extra for exactly one mode and stays null in every other
     * mode, so it may only be read inside its own label's branch.
     */
    private List<LeaseBean.VouchersListBean> mDatas;
    private List<LeaseBean.LeaseImagesListBean> mDatast;
    private List<LeaseBean.PersonImagesListBean> cardimg;
    private List<ClientBean.VouchersListBean> dingimg;
    private List<LandHouseBean.CertificateImagesBean> houselease;
    private List<LandHouseBean.ContractImagesBean> houseleaser;
    private String leasename;
    /**
     * Used by "照片预览"; each item may carry a local path (getImgpath) as well as a remote URL
     * (getImgurl).
     */
    private List<PhotoAllBean> allData;
    /**
     * Single URL string, used only by "营业执照".
     */
    private String homeimages;
    private List<BillDetailBean.HouseFile_> payimg;
    private List<String> homeimgs;
    private List<String> realimgs;
    private List<LookLogBean.MetaImgBean> recoverimg;
    private List<UserRecomBean.FilesListBean> recomhomeimg;
    private List<WxDetaiBean.ImageFilesBean> wxdetailimg;
    private List<CleanDetailBean.ImageFilesBean> bjdetailimg;
    /**
     * Used by "认证本地信息"; these bitmaps are shown directly and never add entries to listimg.
     */
    private List<Bitmap> realbitmap;
    private List<LocalMedia> allnewimg;
    /**
     * Page count; it drives both getCount and the counter text, so it must equal the size of the
     * active mode's list.
     */
    private int allpos;
    private ImageView imgcatch;
    /**
     * Index of the visible page, used to pick the URL that the download button saves.
     */
    private int cachenumber=0;
    /**
     * Remote URLs in page order. It stays empty for "照片新增" and "认证本地信息", which have no URLs to
     * collect.
     */
    private List<String> listimg;

    @Override
    protected int initLayout() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void initView() {
        // Stretches the window to the full screen and applies the photo_detail_dialog_style
        // animation style.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.photo_detail_dialog_style);
        phototv=(TextView)findViewById(R.id.photo_tv);
        photovp=(ViewPager)findViewById(R.id.photo_vp);
        imgcatch=(ImageView)findViewById(R.id.photo_catch);
    }

    @Override
    protected void initData() {
        // Created before the branches, so modes that collect no URLs still leave an empty list
        // rather than null.
        listimg = new ArrayList<>();
        // The Intent must carry "leasename". getStringExtra returns null when it is absent, and
        // the equals calls below would then throw.
        leasename=getIntent().getStringExtra("leasename");
        // Each branch reads "images" with the accessor matching how the caller stored it: a
        // Serializable list, a Parcelable list, a String list or a single String. An unmatched
        // label leaves allpos at 0, so the pager is empty.
        if (leasename.equals("照片预览")){
            allData= (List<PhotoAllBean>) getIntent().getSerializableExtra("images");
            allpos=allData.size();
            for (int i = 0; i < allData.size(); i++) {
                listimg.add(allData.get(i).getImgurl());
            }

        }else if (leasename.equals("照片新增")){
            // Local media are shown from their compressed paths, so no URL is collected here.
            allnewimg= (List<LocalMedia>) getIntent().getSerializableExtra("images");
            allpos=allnewimg.size();
        }else if (leasename.equals("照片凭证")){
            mDatas = (List<LeaseBean.VouchersListBean>) getIntent().getSerializableExtra("images");
            allpos=mDatas.size();
            for (int i = 0; i < mDatas.size(); i++) {
                listimg.add(mDatas.get(i).getFile_url());
            }
        }else if (leasename.equals("合同照片")){
            mDatast = (List<LeaseBean.LeaseImagesListBean>) getIntent().getSerializableExtra("images");
            allpos=mDatast.size();
            for (int i = 0; i < mDatast.size(); i++) {
                listimg.add(mDatast.get(i).getFile_url());
            }
        }else if (leasename.equals("证件照片")){
            cardimg= (List<LeaseBean.PersonImagesListBean>) getIntent().getSerializableExtra("images");
            allpos=cardimg.size();
            for (int i = 0; i < cardimg.size(); i++) {
                listimg.add(cardimg.get(i).getFile_url());
            }
        }else if (leasename.equals("营业执照")){
            homeimages= getIntent().getStringExtra("images");
            // This mode passes one URL string, so the count is fixed at 1.
            allpos=1;
            listimg.add(homeimages);
        }else if (leasename.equals("定金凭证")){
            // This is the only mode read as a Parcelable ArrayList; the caller must put it with
            // putParcelableArrayListExtra.
            dingimg= getIntent().getParcelableArrayListExtra("images");
            allpos=dingimg.size();
            for (int i = 0; i < dingimg.size(); i++) {
                listimg.add(dingimg.get(i).getFile_url());
            }
        }else if (leasename.equals("账单凭证")){
            payimg= (List<BillDetailBean.HouseFile_>) getIntent().getSerializableExtra("images");
            allpos=payimg.size();
            for (int i = 0; i < payimg.size(); i++) {
                // HouseFile_ exposes its URL as a field rather than a getter.
                listimg.add(payimg.get(i).file_url);
            }
        }else if (leasename.equals("房源详情")){
            homeimgs=getIntent().getStringArrayListExtra("images");
            allpos=homeimgs.size();
            for (int i = 0; i < homeimgs.size(); i++) {
                listimg.add(homeimgs.get(i));
            }
        }else if (leasename.equals("认证信息")){
            realimgs=getIntent().getStringArrayListExtra("images");
            allpos=realimgs.size();
            for (int i = 0; i < realimgs.size(); i++) {
                listimg.add(realimgs.get(i));
            }
        } else if (leasename.equals("认证本地信息")){
            realbitmap= (List<Bitmap>) getIntent().getSerializableExtra("images");
            allpos=realbitmap.size();
        }else if (leasename.equals("房产证")){
            houselease= (List<LandHouseBean.CertificateImagesBean>) getIntent().getSerializableExtra("images");
            allpos=houselease.size();
            for (int i = 0; i < houselease.size(); i++) {
                listimg.add(houselease.get(i).getFile_url());
            }
        }else if (leasename.equals("房产证凭证")){
            houseleaser= (List<LandHouseBean.ContractImagesBean>) getIntent().getSerializableExtra("images");
            allpos=houseleaser.size();
            for (int i = 0; i < houseleaser.size(); i++) {
                listimg.add(houseleaser.get(i).getFile_url());
            }
        }else if (leasename.equals("记录问题")){
            recoverimg= (List<LookLogBean.MetaImgBean>) getIntent().getSerializableExtra("images");
            allpos=recoverimg.size();
            for (int i = 0; i < recoverimg.size(); i++) {
                listimg.add(recoverimg.get(i).getFile_url());
            }
        }else if (leasename.equals("推荐房源照片")){
            recomhomeimg= (List<UserRecomBean.FilesListBean>) getIntent().getSerializableExtra("images");
            allpos=recomhomeimg.size();
            for (int i = 0; i < recomhomeimg.size(); i++) {
                listimg.add(recomhomeimg.get(i).getFile_url());
            }
        }else if (leasename.equals("维修工作台")){
            wxdetailimg= (List<WxDetaiBean.ImageFilesBean>) getIntent().getSerializableExtra("images");
            allpos=wxdetailimg.size();
            for (int i = 0; i < wxdetailimg.size(); i++) {
                listimg.add(wxdetailimg.get(i).getFile_url());
            }
        }else if (leasename.equals("保洁工作台")){
            bjdetailimg= (List<CleanDetailBean.ImageFilesBean>) getIntent().getSerializableExtra("images");
            allpos=bjdetailimg.size();
            for (int i = 0; i < bjdetailimg.size(); i++) {
                listimg.add(bjdetailimg.get(i).getFile_url());
            }
        }
        // The chained assignment starts both the pager and the download index at the requested
        // page. For example, position 2 makes the button save listimg.get(2) until the user
        // swipes.
        mPosition = cachenumber=getIntent().getIntExtra("position", 0);
        // In "照片预览", the button is made visible when the first page has no local path, i.e. it is
        // a remote image; "照片新增" always hides it; every other mode shows it.
        if (leasename.equals("照片预览")){
            if (TextUtils.isEmpty(allData.get(mPosition).getImgpath())){
                imgcatch.setVisibility(View.VISIBLE);
            }
        }else if (leasename.equals("照片新增")){
            imgcatch.setVisibility(View.GONE);
        }else {
            imgcatch.setVisibility(View.VISIBLE);
        }

        // The adapter is attached before setCurrentItem, so the jump to mPosition has pages to
        // land on.
        photovp.setAdapter(new MyAdapter());



        photovp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 of 5 shows "1/5".
                phototv.setText(position+1+"/"+allpos);
                cachenumber=position;
                // Only "照片预览" mixes local and remote items, so only it toggles the download button
                // per page, hiding it for locally stored photos.
                if (leasename.equals("照片预览")){
                    if (!TextUtils.isEmpty(allData.get(position).getImgpath())){
                        imgcatch.setVisibility(View.GONE);
                    }else {
                        imgcatch.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This text is correct for page 0. Because the listener is registered first,
        // setCurrentItem to any other page fires onPageSelected, which rewrites the counter and
        // cachenumber, e.g. position 3 of 6 shows "4/6".
        phototv.setText("1/"+allpos);
        photovp.setCurrentItem(mPosition);

        imgcatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download runs only when Utils.getpermissphoto returns true.
                boolean donwloadImg = Utils.getpermissphoto(BigImageActivity.this);
                if (donwloadImg){
                    // Saves the URL of the page currently shown, since cachenumber follows every
                    // page change.
                    ImgDonwload.donwloadImg(BigImageActivity.this,listimg.get(cachenumber));
                }
            }
        });

    }

    /**
     * Builds each page on demand from whichever field the current mode filled; the page count
     * comes from allpos.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return allpos;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated with attachToRoot false and added to the container explicitly
            // below, so it is attached exactly once.
            View inflate = LayoutInflater.from(BigImageActivity.this).inflate(R.layout.photo_layout,container,false);
            PhotoView photoView=inflate.findViewById(R.id.iv_photo);
            // This chain mirrors initData: each label reads the same field that its initData
            // branch filled.
            if (leasename.equals("照片预览")){
                if(!TextUtils.isEmpty(allData.get(position).getImgpath())){
                    // A local path is shown straight from its URI; only remote items go through
                    // Glide with a placeholder.
                    photoView.setImageURI(Uri.parse(allData.get(position).getImgpath()));
                }else{
                    Glide.with(BigImageActivity.this)
                            .load(allData.get(position).getImgurl())
                            .placeholder(R.drawable.image_loader)
                            .into(photoView);
                }
            }else if (leasename.equals("照片新增")){
                // New local media are shown from their compressed file path.
                photoView.setImageURI(Uri.parse(allnewimg.get(position).getCompressPath()));
            }else if (leasename.equals("照片凭证")){
                Glide.with(BigImageActivity.this)
                        .load(mDatas.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("合同照片")){
                Glide.with(BigImageActivity.this)
                        .load(mDatast.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("证件照片")){
                Glide.with(BigImageActivity.this)
                        .load(cardimg.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("营业执照")){
                Glide.with(BigImageActivity.this)
                        .load(homeimages)
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("定金凭证")){
                Glide.with(BigImageActivity.this)
                        .load(dingimg.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("账单凭证")){
                Glide.with(BigImageActivity.this)
                        .load(payimg.get(position).file_url)
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("房源详情")){
                Glide.with(BigImageActivity.this)
                        .load(homeimgs.get(position))
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("认证信息")){
                Glide.with(BigImageActivity.this)
                        .load(realimgs.get(position))
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("认证本地信息")){
                // Glide accepts the in-memory Bitmap directly, so no URL is needed for this mode.
                Glide.with(BigImageActivity.this)
                        .load(realbitmap.get(position))
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("房产证")){
                Glide.with(BigImageActivity.this)
                        .load(houselease.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("房产证凭证")){
                Glide.with(BigImageActivity.this)
                        .load(houseleaser.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("记录问题")){
                Glide.with(BigImageActivity.this)
                        .load(recoverimg.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("推荐房源照片")){
                Glide.with(BigImageActivity.this)
                        .load(recomhomeimg.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("维修工作台")){
                Glide.with(BigImageActivity.this)
                        .load(wxdetailimg.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }else if (leasename.equals("保洁工作台")){
                Glide.with(BigImageActivity.this)
                        .load(bjdetailimg.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(photoView);
            }
            // The page must be in the container before it is returned, or the pager shows nothing
            // for it.
            container.addView(inflate);

            // A tap anywhere on the photo closes the viewer. Passing 0, 0 to
            // overridePendingTransition suppresses the default exit transition.
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            });
            // The inflated view itself serves as the page key that isViewFromObject compares
            // against.
            return inflate;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view as its key.
            return view==object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
