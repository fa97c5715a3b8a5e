/*
 * Shows one tenant's details, passed in through Intent extras, and lets the user add more ID
 * photos to the lease unless the "leasestatu" extra is "普通". initData fills the text views and
 * then builds one of two photo grids: a read-only grid whose taps open BigImageActivity, or an
 * editable grid backed by listphoto. Gallery picks come back through onActivityResult under
 * request code 3000. Confirming starts getpushpz, which uploads listphoto one file at a time and
 * appends each returned image id to pzphoto. After the last upload, addleaseimg sends the joined
 * ids to one of two lease endpoints and finishes with RESULT_OK.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.LeaseCardAdapter;
import com.example.jiajiale.adapter.PhotoCardsAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.ImageBean;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.dialog.LoadProgressDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.GridSpaceItemDecoration;
import com.example.jiajiale.utils.ImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TenantDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private TextView username;
    private TextView usersex;
    private TextView userphone;
    private TextView usertype;
    private TextView usercode;
    private TextView userstate;
    private TextView useraddress;
    private RecyclerView cardrv;
    private TextView cardtv;
    private TextView leaseok;
    /**
     * Photos picked in this session but not yet uploaded. Each gallery result replaces the whole
     * list, and the list is shared by the adapter, the submit check and the upload loop.
     */
    private List<LocalMedia> listphoto;
    private PhotoCardsAdapter cardsAdapter;
    /**
     * Lease id from the intent, or -1 when the extra is absent; it is sent with the final image
     * list.
     */
    private long  leaseid;
    /**
     * Comma-terminated running list of image ids. It starts as imagescode plus a comma and gains
     * "id," after each upload, e.g. "5," then "5,8," then "5,8,9,".
     */
    private String pzphoto;
    private String imagescode;
    /**
     * pzphoto without its trailing comma, e.g. "5,8,9"; it is set only after the last upload
     * succeeds.
     */
    private String pzsubstring;
    /**
     * Index in listphoto of the next photo to upload; it advances only after a successful upload.
     */
    private int pznumber;
    /**
     * Mode from the intent. "普通" gives the read-only view; "商户" makes addleaseimg use leaseAddImg;
     * any other value uses leaseAddImgpt.
     */
    private String leasestatu;
    private LoadProgressDialog dialog;
    private TextView urgenttv;

    @Override
    protected int initLayout() {
        return R.layout.activity_tenant_detail;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.top_back);
        title = findViewById(R.id.top_title);
        username = findViewById(R.id.user_name);
        usersex = findViewById(R.id.user_sex);
        userphone = findViewById(R.id.user_phone);
        usertype = findViewById(R.id.user_type);
        usercode = findViewById(R.id.user_code);
        userstate = findViewById(R.id.user_state);
        useraddress = findViewById(R.id.user_address);
        cardrv = findViewById(R.id.user_cardrv);
        cardtv = findViewById(R.id.text68);
        leaseok = findViewById(R.id.leaseamend_ok);
        urgenttv = findViewById(R.id.user_urgent);

        back.setOnClickListener(this);
        leaseok.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        listphoto = new ArrayList<>();

        String name = getIntent().getStringExtra("name");
        String sex = getIntent().getStringExtra("sex");
        String phone = getIntent().getStringExtra("phone");
        // Defaults to -1. Only 0 to 3 map to a document type label, so any other value leaves
        // usertype with its layout text.
        int type = getIntent().getIntExtra("type", -1);
        String code = getIntent().getStringExtra("code");
        String state = getIntent().getStringExtra("state");
        String address = getIntent().getStringExtra("address");
        leaseid = getIntent().getLongExtra("leaseid", -1);
        imagescode = getIntent().getStringExtra("imagescode");
        List<LeaseBean.PersonImagesListBean> images = (List<LeaseBean.PersonImagesListBean>) getIntent().getSerializableExtra("images");
        leasestatu = getIntent().getStringExtra("leasestatu");
        String urgenttext = getIntent().getStringExtra("leaseurgent");

        // leasestatu is dereferenced here without a null check, so callers must always supply the
        // "leasestatu" extra.
        if (leasestatu.equals("普通")){
            title.setText("租客详情");
        }else {
            title.setText("租客管理");
        }

        username.setText(name);
        usersex.setText(sex);
        userphone.setText(phone);
        if (type==0){
            usertype.setText("居民身份证");
        }else if (type==1){
            usertype.setText("护照");
        }else if (type==2){
            usertype.setText("台胞证");
        }else if (type==3){
            usertype.setText("港澳通行证");
        }
        usercode.setText(code);
        userstate.setText(state);
        useraddress.setText(address);
        urgenttv.setText(urgenttext);

        // Both modes are set up only when the intent carried at least one existing image. With
        // none, the grid stays empty and leaseok stays hidden, so no photos can be added.
        if (images!=null&&images.size()>0){
            cardtv.setVisibility(View.VISIBLE);
            if (leasestatu.equals("普通")){
                LeaseCardAdapter cardAdapter = new LeaseCardAdapter(this, images);
                // Three columns, with vertical scrolling turned off so the grid does not scroll by
                // itself inside the page.
                GridLayoutManager manager = new GridLayoutManager(this, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                cardrv.setLayoutManager(manager);
                cardrv.setAdapter(cardAdapter);
                cardAdapter.setItemClick(new LeaseCardAdapter.getItemClick() {
                    @Override
                    public void position(int posi) {
                        Intent intent = new Intent(TenantDetailActivity.this, BigImageActivity.class);
                        intent.putExtra("leasename", "证件照片");
                        // Hands over the whole list plus the tapped index, so the viewer can open
                        // on that photo.
                        intent.putExtra("images", (Serializable) images);
                        intent.putExtra("position", posi);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });
            }else {
                // Seeds the id list with the ids already on the lease, so new uploads are appended
                // to them instead of replacing them.
                pzphoto = imagescode+",";
                leaseok.setVisibility(View.VISIBLE);
                // The adapter gets both the new picks and the existing images, so it can show old
                // and new photos together.
                cardsAdapter = new PhotoCardsAdapter(this, listphoto,images);
                GridLayoutManager manager = new GridLayoutManager(this, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                cardrv.setLayoutManager(manager);
                cardrv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
                cardrv.setAdapter(cardsAdapter);

                cardsAdapter.setAddPhoot(new PhotoCardsAdapter.getAddphoto() {
                    @Override
                    public void addsrc() {
                        // Caps the new picks so existing plus new images total at most 9; for
                        // example, 4 existing images allow 5 picks. Passing listphoto preselects
                        // the current picks in the gallery.
                        pickFromFile(listphoto, 3000, 9 - images.size());
                    }
                    @Override
                    public void detele(int position) {
                        // Only the unsent picks can be removed; existing images are not touched
                        // here.
                        listphoto.remove(position);
                        cardsAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result is ignored, so the current picks stay as they were.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 3000:
                    // Clearing before adding is correct because the gallery opened with the
                    // current picks preselected, so its result is the complete new selection
                    // rather than an addition.
                    listphoto.clear();
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    listphoto.addAll(result);
                    cardsAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    //选择照片
    private void pickFromFile(List<LocalMedia> selectList, int code, int max) {
        // Opens the PictureSelector gallery allowing up to max items, with camera capture on,
        // cropping off and compression on. Output goes to Const.getImgPath(), and the result
        // returns to onActivityResult under the given code.
        PictureSelector.create(this)
                .openGallery(1)
                .imageSpanCount(4)
                .maxSelectNum(max)
                .selectionMode(2)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .setOutputCameraPath(Const.getImgPath())
                .enableCrop(false)
                .compress(true)
                .selectionMedia(selectList)
                .compressSavePath(Const.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(code);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.leaseamend_ok:
                // With nothing picked, the screen closes without setting a result, so the caller
                // sees no change.
                if (listphoto.size()==0){

                    finish();
                }else {

                    // The progress dialog is created on the first submit and reused on later ones.
                    if (dialog==null){
                        dialog = new LoadProgressDialog(this,"提交中...");
                        dialog.show();
                    }else {
                        dialog.show();
                    }
                    getpushpz();
                }
                break;
        }
    }
    /**
     * Uploads listphoto entry pznumber and calls itself again from the success callback, so files
     * go up one at a time in list order. After the last file it trims pzphoto and calls
     * addleaseimg. On failure the chain stops: the dialog is hidden, the message is shown, and
     * pznumber stays at the failed index.
     */
    private void getpushpz(){
        // Uses the compressed copy, which exists because the picker ran with compress(true).
        String compresspath = listphoto.get(pznumber).getCompressPath();
        // A content URI is turned into a filesystem path first, because File needs a real path to
        // read.
        if (compresspath.contains("content://")) {
            compresspath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(compresspath), TenantDetailActivity.this);
        }
        RequestUtils.uploadimg(this, new File(compresspath), new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean o) {
                pzphoto = pzphoto + o.id + ",";
                pznumber++;
                if (pznumber < listphoto.size()) {
                    getpushpz();
                } else {
                    // Drops the trailing comma, e.g. "5,8,9," becomes "5,8,9".
                    pzsubstring = pzphoto.substring(0, pzphoto.length() - 1);
                    addleaseimg();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (dialog!=null){
                    dialog.dismiss();
                }
                showToast(errorMsg);
            }
        });
    }
    /**
     * Sends pzsubstring together with leaseid. "商户" selects leaseAddImg and any other value
     * selects leaseAddImgpt. Both share the same handling: on success they hide the dialog, return
     * RESULT_OK and close; on failure they hide the dialog and show the message.
     */
    private void addleaseimg(){
        if (leasestatu.equals("商户")){
            RequestUtils.leaseAddImg(this, new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            showToast("添加成功");
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                            Intent intent = new Intent();
                            // The intent carries no extras; the caller only gets the RESULT_OK
                            // signal.
                            setResult(RESULT_OK,intent);
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                            showToast(errorMsg);
                        }
                    },leaseid,null,null,pzsubstring);
        }else {
            RequestUtils.leaseAddImgpt(this, new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            showToast("添加成功");
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                            Intent intent = new Intent();
                            setResult(RESULT_OK,intent);
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                            showToast(errorMsg);
                        }
                    },leaseid,null,null,pzsubstring);
        }

    }
}
