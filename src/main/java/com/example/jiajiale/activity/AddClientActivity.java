/*
 * Collects a tenant's name, phone, sex, ID type and number, region, address and ID photos, then
 * forwards them to SignActivity or ElectrSignActivity. initData reads the launching extras: with
 * "isall" the form is prefilled from a LeaseBean, otherwise from house and order extras, and
 * signtype decides which submit path and which locked fields apply. The photo grid runs in one of
 * two modes: setcardphoto for new local picks (request 188) or setcardphotos when the lease
 * already has server images (request 9000). Both modes share listall, and allbeanlist is the list
 * that is forwarded. onActivityResult handles the picker, the region list (200) and the signing
 * screen (2000), whose success also closes this screen.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.PhotoAdapter;
import com.example.jiajiale.adapter.PhotoAllAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.bean.PhotoAllBean;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.GridSpaceItemDecoration;
import com.example.jiajiale.utils.IDCard;
import com.example.jiajiale.utils.UpperCaseTransform;
import com.example.jiajiale.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddClientActivity extends BaseActivity implements View.OnClickListener {

    /**
     * True when the form edits an existing lease passed as "leasebean"; it selects the prefill
     * path and adds the lease, gorelet and leaseoldid extras when the form is submitted.
     */
    private boolean isall;


    private TextView title;
    private ImageView manimg;
    private ImageView womanimg;
    /**
     * Defaults to "男"; the sex taps, the order extra and the lease prefill change it, and it is
     * forwarded as "usersex".
     */
    private String issex = "男";
    private TextView clientcard;
    private TextView state;
    private EditText nameedit;
    private EditText phoneedit;
    private EditText cardcodeedit;
    private EditText addressedit;
    private TextView mstv;
    private RecyclerView photorv;
    private RelativeLayout cardlayout;
    private RelativeLayout statelayout;
    private TextView righttitle;


    /**
     * When issigntype is true, submit needs only name and phone and opens SignActivity; when
     * false, every field and an ID check are needed and ElectrSignActivity opens. gorelet is read
     * only when isall is set; it locks the phone field and takes signtype from "leasepos".
     */
    private boolean issigntype,isstatus,gorelet;
    /**
     * Is -1 when the extra is missing, which falls into the non-zero branch of initData.
     */
    private int signtype;
    private long houseid,orderid,leaseoldid;


    private String houseimg;
    private String housetitle;
    private String housesize;
    private String houselabel;
    private String houseprice;
    private String branchid;



    private PhotoAdapter adapter;
    /**
     * Media currently picked in the gallery; it is handed back to the picker as the preselection,
     * so reopening the picker shows the earlier choice.
     */
    private List<LocalMedia> listall;




    /**
     * The list forwarded as "cardimg". Server images are added with an id and a URL, and local
     * picks are added with only the last constructor argument.
     */
    private List<PhotoAllBean> allbeanlist;
    private PhotoAllAdapter allbeanadapter;


    /**
     * Only when this is true and a user is logged in does the ElectrSignActivity path require at
     * least one photo.
     */
    private boolean isidcard;

    private LeaseBean leasebean;
    /**
     * Region text forwarded as "userstate"; it stays "" until the user picks one, the lease
     * prefills it, or the non-zero signtype branch forces "中国".
     */
    private String data_return="";

    /**
     * Labels for the ID-type picker; their order matches cardtypeid 0 to 3 in checkcardtype and
     * setshowtv.
     */
    private List<String> list;
    /**
     * checkcardtype sets iscard, and isstate turns true once a region is known. ishavaimg is true
     * in server-image mode, where submit must not rebuild allbeanlist from listall.
     */
    private boolean iscard = false,isstate = false,ishavaimg;

    private String cardtype = "";
    /**
     * Stays -1 until a type label is chosen or forced.
     */
    private int cardtypeid = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_add_client;
    }

    @Override
    protected void initView() {

        LinearLayout layoutback = findViewById(R.id.layout_back);
        title = findViewById(R.id.title);

        LinearLayout layoutman = findViewById(R.id.layout_man);
        LinearLayout layoutwoman = findViewById(R.id.layout_woman);
        manimg = findViewById(R.id.img_man);
        womanimg = findViewById(R.id.img_woman);

        clientcard = findViewById(R.id.client_card);
        cardlayout = findViewById(R.id.card_layout);
        state = findViewById(R.id.state);
        TextView submit = findViewById(R.id.submit);
        statelayout = findViewById(R.id.state_layout);
        nameedit = findViewById(R.id.name_edit);
        phoneedit = findViewById(R.id.phone_edit);
        cardcodeedit = findViewById(R.id.card_code_edit);
        addressedit = findViewById(R.id.address_edit);

        mstv = findViewById(R.id.mst_tv);
        photorv = findViewById(R.id.photo_recy);

        righttitle = findViewById(R.id.right_title);

        righttitle.setOnClickListener(this);


        layoutback.setOnClickListener(this);
        layoutman.setOnClickListener(this);
        layoutwoman.setOnClickListener(this);
        submit.setOnClickListener(this);
        statelayout.setOnClickListener(this);
        cardlayout.setOnClickListener(this);

        // The transform changes only what is displayed, so submit uppercases the real text again.
        cardcodeedit.setTransformationMethod(new UpperCaseTransform());
    }

    @Override
    protected void initData() {
        title.setText("添加承租人");

        isall = getIntent().getBooleanExtra("isall",false);

        isidcard = getIntent().getBooleanExtra("isidcard",false);

        if(isall){
            leasebean = (LeaseBean) getIntent().getSerializableExtra("leasebean");
            gorelet = getIntent().getBooleanExtra("gorelet",false);
            // For a relet, the signing path comes from "leasepos" and not from the lease's own
            // type.
            if(gorelet){
                signtype = getIntent().getIntExtra("leasepos",-1);
            }else{
                signtype = leasebean.getLease_type();
            }
            setshowtv();

        }else{
            houseimg = getIntent().getStringExtra("houseimg");
            housetitle = getIntent().getStringExtra("housetitle");
            housesize = getIntent().getStringExtra("housesize");
            houselabel = getIntent().getStringExtra("houselabel");
            houseprice = getIntent().getStringExtra("houseprice");
            signtype = getIntent().getIntExtra("signtype",-1);

            String odername = getIntent().getStringExtra("odername");
            String odersex = getIntent().getStringExtra("odersex");
            String oderphone = getIntent().getStringExtra("oderphone");

            branchid = getIntent().getStringExtra("branchid");


            // The name is overwritten only when the order supplied one; the phone is set even when
            // it is null.
            if (odername != null && !TextUtils.isEmpty(odername)){
                nameedit.setText(odername);
            }

            phoneedit.setText(oderphone);

            // Only an exact "女" switches the icons; any other value keeps the default male
            // selection.
            if (odersex != null && odersex.equals("女")){
                issex = "女";
                manimg.setImageResource(R.drawable.check_sexnor);
                womanimg.setImageResource(R.drawable.check_sexpre);
            }

        }
        // isstatus only decides whether the right-title toggle label is shown, and it is forwarded
        // to the signing screens.
        isstatus = getIntent().getBooleanExtra("isstatus",false);


        houseid = getIntent().getLongExtra("houseid",-1);
        orderid = getIntent().getLongExtra("orderid",-1);

        listall = new ArrayList<>();


        list = new ArrayList<>();
        allbeanlist = new ArrayList<>();

        // The order of these labels must match the numeric codes, for example index 1 "护照" is
        // cardtypeid 1.
        list.add("居民身份证");
        list.add("护照");
        list.add("台胞证");
        list.add("港澳通行证");

        // signtype 0 shows the photo section and marks the SignActivity path.
        if(signtype == 0){
            mstv.setVisibility(View.VISIBLE);
            photorv.setVisibility(View.VISIBLE);

            issigntype = true;

            leaseoldid = getIntent().getLongExtra("leaseoldid",-1);
            if(isall){
                // A relet locks the phone field; otherwise, with isstatus, the toggle text is
                // offered.
                if (gorelet) {
                    phoneedit.setEnabled(false);
                } else {
                    if (isstatus){
                        righttitle.setText("切换电子合同");
                    }
                }
            }

        }else{

            issigntype = false;

            cardlayout.setEnabled(false);
            clientcard.setText("居民身份证");

            clientcard.setTextColor(Color.parseColor("#333333"));
            // Set to 0 so that it agrees with the "居民身份证" label that checkcardtype later reads.
            cardtypeid = 0;


            statelayout.setEnabled(false);
            state.setText("中国");

            state.setTextColor(Color.parseColor("#333333"));
            isstate = true;

            data_return = "中国";

            leaseoldid = getIntent().getLongExtra("leaseoldid",-1);

            if(isall){
                if (gorelet) {
                    phoneedit.setEnabled(false);
                } else {
                    if (isstatus) {
                        righttitle.setText("切换纸质合同");
                    }} }else{
                // For a new tenant on this branch, the address field starts with the house title.
                addressedit.setText(housetitle);
            }

        }




        // Uses server-image mode only when the lease carries at least one person image; otherwise
        // it uses local-pick mode.
        if(isall){
            List<LeaseBean.PersonImagesListBean> imglist = leasebean.getPerson_images_list();
            if(imglist!=null && imglist.size()>0){
                setcardphotos();
            }else{
                setcardphoto();
            }
        }else{
            setcardphoto();
        }
    }

    /**
     * Builds the grid on listall with ishavaimg false, so that submit turns listall into
     * allbeanlist.
     */
    private void setcardphoto() {
        ishavaimg = false;
        adapter = new PhotoAdapter(this,listall);
        // Three fixed columns with vertical scrolling turned off, so the grid lays out fully
        // inside the page.
        photorv.setLayoutManager(new GridLayoutManager(this, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
        photorv.setAdapter(adapter);


        adapter.setAddPhoot(new PhotoAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                // Request 188, at most 9 images, selection mode 2; the result replaces listall in
                // onActivityResult.
                gopickimgs(188,9,2);
            }

            @Override
            public void detele(int postion) {
                // Removes the image only from listall; allbeanlist is rebuilt from it at submit.
                listall.remove(postion);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void lookimg(int position) {
                Intent intent = new Intent(AddClientActivity.this,BigImageActivity.class);
                intent.putExtra("leasename","照片新增");
                // Passes listall itself as the preview list, and position indexes into it.
                intent.putExtra("images",(Serializable) listall);
                intent.putExtra("position",position);
                startActivity(intent);
                AddClientActivity.this.overridePendingTransition(0, 0);
            }
        });

    }
    /**
     * Server-image mode: allbeanlist starts with the lease's images, and later picks are merged
     * into it under request 9000.
     */
    private void setcardphotos() {

        ishavaimg = true;


        List<LeaseBean.PersonImagesListBean> imglist = leasebean.getPerson_images_list();
        for (int i = 0;i<imglist.size();i++){
            // Each server image becomes an entry holding its id as a string, its URL and an empty
            // path.
            allbeanlist.add(new PhotoAllBean(imglist.get(i).getId()+"" ,imglist.get(i).getFile_url(),""));
        }



        allbeanadapter = new PhotoAllAdapter(this,allbeanlist);
        photorv.setLayoutManager(new GridLayoutManager(this, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
        photorv.setAdapter(allbeanadapter);


        allbeanadapter.setAddPhoot(new PhotoAllAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                gopickimgs(9000,9,2);
            }

            @Override
            public void detele(int postion) {
                // Also drops any picked media whose cut path equals the entry's image path, so
                // that the picker's preselection follows the grid.
                for (int i = 0;i<listall.size();i++){
                    if(listall.get(i).getCutPath().equals(allbeanlist.get(postion).getImgpath())){
                        listall.remove(i);
                    }
                }

                allbeanlist.remove(postion);
                allbeanadapter.notifyDataSetChanged();
            }

            @Override
            public void lookbig(int position) {
                Intent intent = new Intent(AddClientActivity.this,BigImageActivity.class);
                intent.putExtra("leasename","照片预览");
                intent.putExtra("images",(Serializable) allbeanlist);
                intent.putExtra("position",position);
                startActivity(intent);
                AddClientActivity.this.overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Copies the lease's customer fields into the form; it runs only when isall is set.
     */
    private void setshowtv() {

        nameedit.setText(leasebean.getCustoms_name());
        // Any sex other than "男" shows female.
        if (leasebean.getCustoms_sex().equals("男")) {
            issex = "男";
            manimg.setImageResource(R.drawable.check_sexpre);
            womanimg.setImageResource(R.drawable.check_sexnor);
        } else {
            issex = "女";
            manimg.setImageResource(R.drawable.check_sexnor);
            womanimg.setImageResource(R.drawable.check_sexpre);

        }
        phoneedit.setText(leasebean.getCustoms_phone());

        // A null or -1 code type leaves the placeholder label. For other values the text is
        // coloured, and 0 to 3 map to the four labels in list order.
        if(leasebean.getCustoms_code_type() != null){

            if(leasebean.getCustoms_code_type() != -1 ){

                clientcard.setTextColor(Color.parseColor("#333333"));

                if(leasebean.getCustoms_code_type() == 0 ){
                    clientcard.setText("居民身份证");
                }else if (leasebean.getCustoms_code_type() == 1 ){
                    clientcard.setText("护照");
                }else if (leasebean.getCustoms_code_type() == 2 ){
                    clientcard.setText("台胞证");
                }else if (leasebean.getCustoms_code_type() == 3 ) {
                    clientcard.setText("港澳通行证");
                }
            }}

        cardcodeedit.setText(leasebean.getCustoms_code_num());

        // The region counts as filled even if the lease region is empty, in which case the label
        // keeps its placeholder.
        isstate = true;
        String state_text = leasebean.getCustoms_region();
        if (!TextUtils.isEmpty(state_text)){
            state.setTextColor(Color.parseColor("#333333"));
            state.setText(state_text);
        }

        addressedit.setText(leasebean.getCustoms_address());

        // Forwards the lease region as stored, which may be empty.
        data_return = leasebean.getCustoms_region();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_man:
                issex = "男";
                manimg.setImageResource(R.drawable.check_sexpre);
                womanimg.setImageResource(R.drawable.check_sexnor);
                break;
            case R.id.layout_woman:
                issex = "女";
                manimg.setImageResource(R.drawable.check_sexnor);
                womanimg.setImageResource(R.drawable.check_sexpre);
                break;
            case R.id.submit:
                String username = nameedit.getText().toString();
                String userphone = phoneedit.getText().toString();
                // Derives iscard and cardtypeid from the current label before any check uses them.
                checkcardtype();
                // Uppercased here because the display transform does not change the edit's text.
                String usercardcode= cardcodeedit.getText().toString().toUpperCase();
                String useraddress = addressedit.getText().toString();
                // On this path only name and a valid phone are required; ID fields and photos are
                // optional.
                if(issigntype){
                    if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(userphone)){
                        if(Utils.isPhoneNumber(userphone)){

                            // In local-pick mode allbeanlist is rebuilt from listall's cut paths
                            // on every submit, so deleted picks are not sent.
                            if (!ishavaimg){
                                allbeanlist.clear();
                                for (int i = 0;i<listall.size();i++){
                                    allbeanlist.add(new PhotoAllBean("","",listall.get(i).getCutPath()));
                                }
                            }

                            Intent intent = new Intent(this,SignActivity.class);
                            intent.putExtra("isall",isall);
                            if(isall){
                                intent.putExtra("leasebean",leasebean);
                                intent.putExtra("gorelet",gorelet);
                                intent.putExtra("leaseoldid",leaseoldid);

                            }
                            intent.putExtra("houseimg",houseimg);
                            intent.putExtra("housetitle",housetitle);
                            intent.putExtra("housesize",housesize);
                            intent.putExtra("houselabel",houselabel);
                            intent.putExtra("houseprice",houseprice);

                            intent.putExtra("houseid",houseid);
                            intent.putExtra("orderid",orderid);
                            intent.putExtra("isstatus",isstatus);

                            intent.putExtra("username",username);
                            intent.putExtra("userphone",userphone);
                            intent.putExtra("usersex",issex);
                            intent.putExtra("cardtype",cardtypeid);
                            intent.putExtra("cardcode",usercardcode);
                            intent.putExtra("userstate",data_return);
                            intent.putExtra("useraddress",useraddress);
                            intent.putExtra("cardimg",(Serializable) allbeanlist);

                            // Request 2000; an OK result from the signing screen also closes this
                            // activity.
                            startActivityForResult(intent,2000);
                        }else{
                            showToast("手机号有误");
                        }
                    }else{
                        showToast("有未填信息");
                    }
                }else{
                    // This path needs every text field, plus a chosen type (iscard) and region
                    // (isstate).
                    if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(userphone) && !TextUtils.isEmpty(usercardcode) && !TextUtils.isEmpty(useraddress)
                        && iscard && isstate){
                        if(Utils.isPhoneNumber(userphone)){

                            if (!ishavaimg){
                                allbeanlist.clear();
                                for (int i = 0;i<listall.size();i++){
                                    allbeanlist.add(new PhotoAllBean("","",listall.get(i).getCutPath()));
                                }
                            }

                            try {
                                // The ID-number check runs whatever card type was chosen.
                                if(IDCard.IDCardValidate(usercardcode)){

                                    // Photos are demanded only for a logged-in user with isidcard
                                    // set; every other case proceeds without them.
                                    if(MyApplition.user != null){
                                        if(isidcard ){ //客户需要照片证件
                                            if (allbeanlist.size()== 0) {
                                                showToast("请选择证件照");
                                            }else{
                                                dissIntent(username, userphone, usercardcode, useraddress);
                                            }
                                        }else{
                                            dissIntent(username, userphone, usercardcode, useraddress);
                                        }
                                    }else{
                                        dissIntent(username, userphone, usercardcode, useraddress);
                                    }

                                }else{
                                    showToast("请检查身份证是否有误");
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }else{
                            showToast("手机号有误");
                        }
                    }else{
                        showToast("有未填信息");
                    }
                }

                break;
            case R.id.card_layout:

                // Shows the four labels and writes the choice into clientcard; cardtypeid is read
                // from that text later by checkcardtype.
                Utils.settitle(clientcard,"证件类型",list,this,"");

            break;
            case R.id.state_layout:
                // Request 200; the chosen region comes back as "data_return".
                Intent intent = new Intent(this,StateListActivity.class);
                startActivityForResult(intent,200);
                break;
            case R.id.right_title:
                // Toggling applies only to an existing lease. Turning issigntype on re-enables
                // both pickers and shows the photo section. Turning it off hides the photo label
                // and forces resident ID and China, as initData does for non-zero signtype.
                if(isall && !issigntype){
                    righttitle.setText("切换电子合同");
                    issigntype = true;

                    mstv.setVisibility(View.VISIBLE);
                    photorv.setVisibility(View.VISIBLE);

                    cardlayout.setEnabled(true);
                    statelayout.setEnabled(true);

                }else if(isall && issigntype){
                    righttitle.setText("切换纸质合同");
                    issigntype = false;

                    mstv.setVisibility(View.GONE);

                    cardlayout.setEnabled(false);

                    clientcard.setText("居民身份证");
                    cardtypeid = 0;
                    statelayout.setEnabled(false);
                    state.setText("中国");
                    isstate = true;

                    data_return = "中国";

                    clientcard.setTextColor(Color.parseColor("#333333"));
                    state.setTextColor(Color.parseColor("#333333"));
                }

                break;
        }
    }

    /**
     * Maps the label text to a code, for example "港澳通行证" gives cardtypeid 3. The placeholder
     * clears iscard, and any other text leaves both fields as they were.
     */
    private void checkcardtype() {
        if(clientcard.getText().toString().equals("请选择证件类型")){
            iscard = false;
        }else if(clientcard.getText().toString().equals("居民身份证")){
            iscard = true;
            cardtypeid = 0;
        }else if(clientcard.getText().toString().equals("护照")){
            iscard = true;
            cardtypeid = 1;
        }else if(clientcard.getText().toString().equals("台胞证")){
            iscard = true;
            cardtypeid = 2;
        }else if(clientcard.getText().toString().equals("港澳通行证")){
            iscard = true;
            cardtypeid = 3;
        }


    }

    /**
     * Opens the PictureSelector gallery under request code req with num as the limit. Picks are
     * cropped to a fixed 5:3 frame and compressed, and listall is preselected.
     */
    private void gopickimgs(int req,int num,int model){
        PictureSelector.create(this)
                .openGallery(1)// 图片
                .imageSpanCount(4)// 每行显示个数int
                .maxSelectNum(num)// 最大图片选择数量
                .selectionMode(model)// 多选 or 单选
                .isSingleDirectReturn(true)//单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath(Const.getImgPath())// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .compressSavePath(Const.getImgPath())//压缩图片保存地址
                .selectionMedia(listall)// 是否传入已选图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                .withAspectRatio(5,3)
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .forResult(req);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored for every request.
        if(resultCode  == RESULT_OK && data != null){

            switch (requestCode) {
                case 188: {
                    // The whole new selection replaces listall before the grid refreshes.
                    listall.clear();
                    List<LocalMedia> selesvoiceList = PictureSelector.obtainMultipleResult(data);
                    listall.addAll(selesvoiceList);
                    adapter.notifyDataSetChanged();
                    break;
                }
                case 200:{
                    if(resultCode == RESULT_OK){

                        isstate = true;
                        // Stores the region picked in StateListActivity, which is forwarded as
                        // "userstate".
                        data_return = data.getStringExtra("data_return");
                        state.setTextColor(Color.parseColor("#333333"));
                        state.setText(data_return);
                    }
                    break;
                }
                case 2000:{
                    // Passes success (-1 is RESULT_OK) back to this screen's caller and closes it.
                    if(resultCode  == RESULT_OK){
                        Intent intent = new Intent();
                        setResult(-1, intent);
                        finish();
                    }
                    break;
                }

                // Keeps server entries with an empty image path, drops the earlier local entries
                // and appends the new compressed paths. For example, 2 server images plus 1 old
                // pick, followed by picking 3, gives 2 server entries plus 3 new ones.
                case 9000:{
                    //相册选择多张回调
                    if (resultCode  == RESULT_OK){
                        List<LocalMedia> selesvoiceList = PictureSelector.obtainMultipleResult(data);
                        listall.clear();
                        listall.addAll(selesvoiceList);

                        //初始用的网址 现在裁剪后的地址
                        Iterator<PhotoAllBean> iter = allbeanlist.iterator();
                        while (iter.hasNext()) {
                            PhotoAllBean str = iter.next();
                            if (!TextUtils.isEmpty(str.getImgpath())) {
                                iter.remove();
                            }
                        }

                        for (int i = 0;i<selesvoiceList.size();i++){
                            allbeanlist.add(new PhotoAllBean("","",selesvoiceList.get(i).getCompressPath()));
                        }

                        allbeanadapter.notifyDataSetChanged();
                    }


                    break;
                }
            }
        }
    }

    /**
     * 电子合同
     */
    private void dissIntent(String username, String userphone, String usercardcode, String useraddress) {
        // Sends the same extras as the SignActivity path, plus branchid.
        Intent intent = new Intent(this,ElectrSignActivity.class);
        intent.putExtra("isall",isall);
        if(isall){
            intent.putExtra("leasebean",leasebean);
            intent.putExtra("gorelet",gorelet);
            intent.putExtra("leaseoldid",leaseoldid);

        }
        intent.putExtra("houseimg",houseimg);
        intent.putExtra("housetitle",housetitle);
        intent.putExtra("housesize",housesize);
        intent.putExtra("houselabel",houselabel);
        intent.putExtra("houseprice",houseprice);

        intent.putExtra("houseid",houseid);
        intent.putExtra("orderid",orderid);
        intent.putExtra("isstatus",isstatus);

        intent.putExtra("username",username);
        intent.putExtra("userphone",userphone);
        intent.putExtra("usersex",issex);
        intent.putExtra("cardtype",cardtypeid);
        intent.putExtra("cardcode",usercardcode);
        intent.putExtra("userstate",data_return);
        intent.putExtra("useraddress",useraddress);
        intent.putExtra("cardimg",(Serializable) allbeanlist);

        intent.putExtra("branchid",branchid);

        startActivityForResult(intent,2000);
    }

}
