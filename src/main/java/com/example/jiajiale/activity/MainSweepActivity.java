/*
 * Drives a single form that books either an in-home repair or a cleaning visit for one lease,
 * chosen by intent extras read in initData. The visit-time row and its pickers fill the timetx and
 * times fields, and network loaders fill the repair-type and cleaning-area choices. For a repair,
 * submit uploads media first, one chain at a time: a video goes through AliyunUploadFile and
 * infourl, and photos go through getpush. The resulting ids are joined into cardsubstring before
 * pushmaintain sends the request. For cleaning, submit builds a comma list of area ids and calls
 * pushsweep. Both paths finish with RESULT_OK when the server accepts.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.HomeCodeAdapter;
import com.example.jiajiale.adapter.PhotoVideoAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.HomeCodeBean;
import com.example.jiajiale.bean.ImageBean;
import com.example.jiajiale.bean.TypeBean;
import com.example.jiajiale.dialog.LoadProgressDialog;
import com.example.jiajiale.dialog.VideoDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.picks.TimePickerBuilders;
import com.example.jiajiale.picks.TimePickerViews;
import com.example.jiajiale.utils.AliyunUploadFile;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.GridSpaceItemDecoration;
import com.example.jiajiale.utils.ImgUtil;
import com.example.jiajiale.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**保洁预约、上门维修*/
public class MainSweepActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page title; initData sets it to the repair or the cleaning heading depending on
     * leaseservice.
     */
    private TextView title;
    /**
     * Lease id from the intent, -1 when absent; it is sent with every request and doubles as the
     * area id when homesoure is 1.
     */
    private long leaseid;
    /**
     * Decides whether the time row is shown and which picker it opens: 1 opens showtime (date
     * only), 2 opens showdata (date plus slot), 0 hides the row and skips the time check on
     * submit.
     */
    private int wbtime;  //上门时间 0任意时间 1指定日期 2指定日期并且时间
    /**
     * True switches the whole screen to repair mode (media, repair type); false gives cleaning
     * mode (cleaning type, areas).
     */
    private boolean leaseservice;
    private TextView hometitle;
    private TextView sweeptime,issuetv;
    private RelativeLayout timelayout,arealayout,sweeprvlayout;
    private TimePickerView timePicker;
    private EditText nameedit,phoneedit,messageedit;
    private TextView typetv;
    private RelativeLayout typelayout;
    /**
     * Cleaning type labels; a picked index i becomes sweeptype i+1.
     */
    private List<String> list;
    /**
     * Cleaning type sent to the server; stays 1 (the first label) until the user picks otherwise.
     */
    private int sweeptype = 1;

    private String username,userphone,usermessage;
    /**
     * Start and end of the visit window; both hold the same date when only a date is picked.
     */
    private String timetx,times; //时间
    /**
     * Holds the picked repair type as "parent/child" names, not a numeric id.
     */
    private String typeid;
    private String comPressPath; //图片压缩路径
    private String videopath; //视频路径
    /**
     * listall backs the media grid adapter and holds photos plus at most one video; listallphoto
     * and listallvideo keep the same items split by kind for uploading.
     */
    private List<LocalMedia> listall,listallphoto,listallvideo;
    private List<TypeBean> listtype;
    /**
     * listone holds parent type names, and listtwo at the same index holds that parent's child
     * names; this matches the two-level layout the options picker expects.
     */
    private List<String> listone;
    /**
     * Set once a visit time is chosen; submit requires it whenever wbtime is not 0.
     */
    private boolean isspecific = false;
    private List<List<String>> listtwo;
    private Calendar selectedDate,startDate,endDate;
    private TextView checktype;
    private RelativeLayout checklayout;
    /**
     * ischecktype marks that a repair type was picked; ispushtype marks that a video is currently
     * selected, which changes both the add button and the upload order.
     */
    private boolean ischecktype = false,ispushtype = false;
    private TimePickerViews timePickerBuilder;
    private PhotoVideoAdapter adapter;
    /**
     * Index of the next photo in listallphoto to upload; reset to 0 on every submit.
     */
    private int number = 0;
    private RecyclerView photorv,arearv;
    private LinearLayout phototv;
    /**
     * cardphoto accumulates uploaded ids each followed by a comma; cardsubstring is the final list
     * without the trailing comma that is sent to the server.
     */
    private String cardphoto,cardsubstring;
    /**
     * Progress dialog, created on the first repair submit and reused afterwards; the upload
     * callbacks write progress text into it.
     */
    private LoadProgressDialog dialog;
    private CountDownTimer timer;
    /**
     * Selects the land* request variants instead of addmaintain and addsweep; both variants take
     * the same arguments.
     */
    private boolean island;
    private VideoDialogFragment dialogFragment;

    //保洁区域特有属性
    private List<HomeCodeBean> listalldata;
    private HomeCodeAdapter codeadapter;
    private TextView fulltv;
    /**
     * True when the "all areas" button is active; it and the individual area checks are kept
     * mutually exclusive.
     */
    private boolean isfull = false;
    private String areaid;
    /**
     * When 1, the lease itself is the only area, so the all-areas button is shown selected and
     * disabled, and no area list is loaded.
     */
    private int homesoure;

    @Override
    protected int initLayout() {
        return R.layout.activity_main_sweep;
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.store_title);
        LinearLayout backlayout = (LinearLayout) findViewById(R.id.store_back);
        hometitle =(TextView)findViewById(R.id.sweep_title);
        photorv = (RecyclerView)findViewById(R.id.sweep_photorv);
        timelayout =(RelativeLayout)findViewById(R.id.sweep_timelayout);
        sweeptime =(TextView)findViewById(R.id.sweep_time);
        TextView success =(TextView)findViewById(R.id.sweep_success);
        nameedit =(EditText)findViewById(R.id.sweep_name);
        phoneedit =(EditText)findViewById(R.id.sweep_phone);
        messageedit =(EditText)findViewById(R.id.sweep_message);
        typelayout =(RelativeLayout)findViewById(R.id.sweep_typelayout);
        typetv =(TextView)findViewById(R.id.sweep_typetv);
        phototv=(LinearLayout)findViewById(R.id.sweep_phototv);
        issuetv =(TextView)findViewById(R.id.sweep_issuetv);
        checklayout = (RelativeLayout)findViewById(R.id.sweep_checktypelayout);
        checktype = (TextView)findViewById(R.id.sweep_checktype);

        //保洁区域
        arealayout = (RelativeLayout)findViewById(R.id.sweep_arealayout);
        sweeprvlayout = (RelativeLayout)findViewById(R.id.sweep_rvlayout);
        fulltv =(TextView)findViewById(R.id.sweep_fulltv);
        arearv =(RecyclerView)findViewById(R.id.sweep_arearv);


        // One listener handles every tap, and onClick dispatches on view id.
        backlayout.setOnClickListener(this);
        timelayout.setOnClickListener(this);
        success.setOnClickListener(this);
        typelayout.setOnClickListener(this);
        checklayout.setOnClickListener(this);
        fulltv.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Reads every extra before touching the views, because the mode flags below decide which
        // rows become visible.
        leaseid = getIntent().getLongExtra("leaseid",-1);
        String leasetitle = getIntent().getStringExtra("leasetitle");
        leaseservice = getIntent().getBooleanExtra("leaseservice",false);
        island = getIntent().getBooleanExtra("island",false);
        String name = getIntent().getStringExtra("username"); //可能为空
        String phone = getIntent().getStringExtra("userphone"); //可能为空
        wbtime = getIntent().getIntExtra("wbtime",0);
        homesoure = getIntent().getIntExtra("homesoure",-1);
        // The time row starts hidden in the layout and is shown only when the visit needs a chosen
        // date.
        if(wbtime !=0){
            timelayout.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(name)){
            nameedit.setText(name);
        }
        if(!TextUtils.isEmpty(phone)){
            phoneedit.setText(phone);
        }


        if(leaseservice == true){
            title.setText("上门维修");
            phototv.setVisibility(View.VISIBLE);
            photorv.setVisibility(View.VISIBLE);
            checklayout.setVisibility(View.VISIBLE);
            listall =new ArrayList<>();
            listallvideo =new ArrayList<>();
            listallphoto =new ArrayList<>();
            // Repair mode: the media grid needs listall to exist before the adapter is built, so
            // the three lists are created first.
            setcardphoto();

            listtype =new ArrayList<>();
            listone =new ArrayList<>();
            listtwo =new ArrayList<>();
            // The repair-type lists must exist before getwxtype's callback appends to them.
            getwxtype();
        }else {
            title.setText("保洁预约");
            typelayout.setVisibility(View.VISIBLE);
            issuetv.setText("备注");
            messageedit.setHint("请描述备注内容（30字以内）");
            list =new ArrayList<>();
            list.add("日常打扫");
            list.add("深度清洁");
            //保洁区域
            arealayout.setVisibility(View.VISIBLE);
            sweeprvlayout.setVisibility(View.VISIBLE);
            listalldata =new ArrayList<>();
            // The all-areas button is styled as pressed and locked here, but isfull is left false;
            // submit handles homesoure 1 on a separate path that ignores isfull.
            if(homesoure == 1){
                fulltv.setTextColor(Color.parseColor("#FFFFFF"));
                fulltv.setBackgroundResource(R.drawable.login_botton_bg);
                fulltv.setEnabled(false);
            }else {
                //接口获取是哪些区域
                gethomecode();
            }

        }
        hometitle.setText(leasetitle);

        //默认选中明天
        selectedDate = Calendar.getInstance();
        // Pickers open on tomorrow by default.
        selectedDate.add(Calendar.DATE,1);
        //最大的时间范围(年、月、日)
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are the first and last months; these bounds
        // limit both date pickers.
        startDate.set(2021, 0, 1);
        endDate.set(2026, 11, 31);
    }

    /**获取保洁区域*/
    private void gethomecode() {
        // Loads the areas for this lease; the adapter and its click handler are built only once
        // data arrives, so taps before then reach no adapter.
        RequestUtils.getuserhomecode(this, new MyObserver<List<HomeCodeBean>>(this) {
            @Override
            public void onSuccess(List<HomeCodeBean> list) {
                // Appends rather than replaces, so a second call would duplicate areas.
                listalldata.addAll(list);
                codeadapter = new HomeCodeAdapter(MainSweepActivity.this, listalldata);
                arearv.setLayoutManager(new GridLayoutManager(MainSweepActivity.this, 4));
                arearv.setAdapter(codeadapter);

                // A tap on an area toggles its ischeck flag. If the all-areas button was on, it is
                // first switched back to its unselected style, because picking single areas
                // replaces the all selection.
                codeadapter.setItemClick(new HomeCodeAdapter.getItemClick() {
                    @Override
                    public void itemserch(int position) {
                        //选择区域后取消全部选中
                        if(isfull){
                            fulltv.setTextColor(Color.parseColor("#BBBBBB"));
                            fulltv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
                            isfull =false;
                        }
                        // Flips the flag; for example, tapping an already checked area unchecks
                        // it, so the user can deselect.
                        if(listalldata.get(position).ischeck == true) {
                            listalldata.get(position).ischeck = false;
                        }else {
                            listalldata.get(position).ischeck =true;
                        }
                            codeadapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String m) {
                showToast(m);
            }
        },leaseid+"",1);

    }

    /**获取维修类型*/
    private void getwxtype() {
        // Loads the repair categories. The parent names and their child name lists are built as
        // parallel lists, so picker indexes map straight back into listtype.
        RequestUtils.getwxtype(this, new BaseObserver<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> list) {
                // listtype keeps the full beans so the picker callback can read the names by
                // option1 and option2.
                listtype.addAll(list);
                // For each parent i, listone gets its name and listtwo gets a new list of its
                // children's names, keeping the indexes aligned.
                for(int i = 0;i<list.size();i++){
                    listone.add(list.get(i).getName());
                    List<String>listfour =new ArrayList<>();
                    for(int j =0;j<list.get(i).getChilds().size();j++){
                        listfour.add(list.get(i).getChilds().get(j).getName());
                    }
                    listtwo.add(listfour);
                }
            }

            @Override
            public void onFailure(Throwable e, String m) {
                showToast(m);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.store_back:
                finish();
                break;
            case R.id.sweep_checktypelayout:
                //维修服务
                if(listone.size()>0&&listtwo.size()>0){
                    // Opens only after getwxtype has filled both lists; a tap before the response
                    // arrives does nothing.
                    getshowtype();
                }
                break;
            case R.id.sweep_fulltv:
                //保洁全部
                isfull = true;
                // Turns on all-areas and clears every single check, so submit sends every loaded
                // area id.
                fulltv.setTextColor(Color.parseColor("#FFFFFF"));
                fulltv.setBackgroundResource(R.drawable.login_botton_bg);
                // The adapter may still be null if the area request has not returned, hence the
                // null check below.
                for(int i =0;i<listalldata.size();i++){
                    listalldata.get(i).ischeck = false;
                }
                if(codeadapter != null){
                    codeadapter.notifyDataSetChanged();
                }
                break;
            case R.id.sweep_success:
                //提交发布
                username =nameedit.getText().toString();
                userphone =phoneedit.getText().toString();
                usermessage =messageedit.getText().toString();
                // Repair submit: the field values are captured now and read later by the
                // asynchronous upload callbacks.
                if(leaseservice==true){
                    // Restarts the upload chain from the first photo with empty id strings, so a
                    // retry after a failure does not keep ids from the earlier attempt.
                    number =0;
                    cardphoto ="";
                    cardsubstring ="";
                    // Requires a name, a phone number, a description and a picked repair type.
                    if(!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(userphone)&&!TextUtils.isEmpty(usermessage)&&ischecktype){
                        // The time check runs only when a time row is shown.
                        if(wbtime !=0){
                            if(isspecific==false){
                                showToast("请选择上门时间");
                                return;
                            }
                        }
                        // A phone number that fails Utils.isPhoneNumber stops the submit before
                        // anything is uploaded.
                        if(Utils.isPhoneNumber(userphone)){
                            //判断是否有图片或视频
                            if(listall.size()>0){
                                // Reuses the dialog across attempts so only one progress window
                                // exists.
                                if(dialog==null){
                                    dialog =new LoadProgressDialog(this,"上传中...");
                                    dialog.show();
                                }else {
                                    dialog.show();
                                }
                                //判断是否有图片
                                if(listallphoto.size()>0 && ispushtype==false){
                                    // Without a video, the photos are uploaded directly. With a
                                    // video (ispushtype true), the video goes first, and infourl
                                    // then starts the photo chain if there are photos.
                                    getpush();
                                }else if(listallvideo.size()>0 && ispushtype ==true){
                                    getpushvideo(); //提交视频
                                }
                            }else {
                                showToast("请上传问题图片或视频");
                            }
                        }else {
                            showToast("手机号有误");
                        }
                    }else {
                        showToast("有未填信息");
                    }
                }else {
                    //保洁预约
                    areaid="";
                    // Cleaning submit: isscuess becomes true once at least one area id is
                    // collected.
                    boolean isscuess =false;
                    // A single-area lease sends its own lease id as the area.
                    if(homesoure == 1){
                        isscuess = true;
                        areaid = leaseid+"";
                    }else {
                        // All areas: for ids 3 and 5 the loop builds "3,5," and the substring
                        // drops the last comma, giving "3,5".
                        if(isfull==true){
                            isscuess = true;
                            for(int i =0;i<listalldata.size();i++){
                                areaid += listalldata.get(i).getId() + ",";
                            }
                            areaid = areaid.substring(0,areaid.length()-1);
                        }else {
                            // Only checked areas are joined, so the same comma trimming is done
                            // only when something was added.
                            for(int i = 0;i<listalldata.size();i++){
                                if(listalldata.get(i).ischeck == true){
                                    isscuess = true;
                                    areaid += listalldata.get(i).getId() + ",";
                                }
                            }
                            if(isscuess){
                                areaid = areaid.substring(0,areaid.length()-1);
                            }
                        }
                    }
                    //判断是否全部填写
                    if(isscuess){
                        // For cleaning, the remark field is optional; only the name and phone
                        // number are required.
                        if(!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(userphone)){
                            if(wbtime !=0){
                                if(isspecific==false){
                                    showToast("请选择上门时间");
                                    return;
                                }
                            }
                            if(Utils.isPhoneNumber(userphone)){
                                pushsweep(); //保洁申请
                            }else {
                                showToast("手机号有误");
                            }
                        }else {
                            showToast("有未填信息");
                        }
                    }else {
                        showToast("请选择保洁区域");
                    }
                }
                break;
            case R.id.sweep_timelayout:
                //预约时间
                if(wbtime == 2){
                    // wbtime 2 needs a date plus a time slot, and 1 needs only a date; other
                    // values open nothing.
                    showdata();
                }else if(wbtime == 1){
                    showtime();
                }
                break;
            case R.id.sweep_typelayout:
                //选择保洁方式
                settitle();
                break;
        }
    }


    //提交视频流程
    private void getpushvideo() {
        // Only one video is allowed, so the first entry is the one uploaded.
        videopath = listallvideo.get(0).getPath();
        // Content URIs are turned into file paths with ImgUtil before being handed to the
        // uploader.
        if(videopath.contains("content://")){
            videopath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(videopath), MainSweepActivity.this);
        }
        // The progress callback writes its text into the dialog, which the submit branch has
        // already shown.
        AliyunUploadFile aliyun =new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void Uploaddefeated(String message) {

            }

            @Override
            public void Uploaddetime(String message) {
                dialog.setMessage(message);
            }

            @Override
            public void UploadSuccess(String message) {
                dialog.setMessage("上传完成,请稍后...");
                if(!TextUtils.isEmpty(message)){
                    // Keeps the part of the returned location from "/public" onward; infourl
                    // exchanges that path for a video id.
                    String oss = message.substring(message.indexOf("/public"));
                    infourl(oss);
                }
            }
        });
        aliyun.UploadFile(MainSweepActivity.this,videopath);
    }


    //获取阿里云视频id
    private void infourl(String oss) {
        // Turns the uploaded video's path into an id, then either continues with the photos or
        // submits directly.
        RequestUtils.infourl(this, new BaseObserver<String>() {
            @Override
            public void onSuccess(String id) {
                //判断是否还有图片需要上传
                if(listallphoto.size()>0){
                    // The video id goes first with a trailing comma, so getpush appends the photo
                    // ids after it; for example, video 7 and photos 11 and 12 give "7,11,12".
                    cardphoto =id+",";
                    getpush(); //视频已提交，再上传图片
                }else {
                    // With no photos, the video id alone is the media list.
                    cardsubstring = id;
                    pushmaintain(); //上门维修申请
                }
            }

            @Override
            public void onFailure(Throwable e, String m) {
                showToast("获取视频id失败");
                dialog.dismiss();
            }
        },oss);
    }

    /**维修类型
     * */
    private void getshowtype() {
        // Two-level picker over listone and listtwo: option1 chooses the parent and option2 the
        // child within it.
        OptionsPickerView pvCity =new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View view) {
                ischecktype = true;
                // Stores the readable "parent/child" path, which pushmaintain sends as the type.
                typeid = listtype.get(option1).getName() + "/" + listtype.get(option1).getChilds().get(option2).getName();
                checktype.setTextColor(Color.parseColor("#333333"));
                checktype.setText(listtype.get(option1).getName()+"/"+ listtype.get(option1).getChilds().get(option2).getName());
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("维修产品")
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.3f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FA8614"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .setOutSideCancelable(true)
               .isRestoreItem(true)
                .build();
        pvCity.setPicker(listone,listtwo);//添加数据
        pvCity.show();
    }


    /**问题图片和视频*/
    private void setcardphoto() {
        // The adapter shares listall, so every change to that list is followed by
        // notifyDataSetChanged.
        adapter = new PhotoVideoAdapter(this,listall);
        // Vertical scrolling is turned off, so the grid does not scroll inside the page.
        photorv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        photorv.addItemDecoration(new GridSpaceItemDecoration(3,20,0));
        photorv.setAdapter(adapter);

        // Callbacks from the grid for adding, deleting and previewing media.
        adapter.setAddPhoot(new PhotoVideoAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                    // Once a video is chosen, the add button only offers more photos. Otherwise a
                    // chooser dialog offers photos (up to 8) or one video.
                    if(ispushtype){
                        gopickimgs(1000,8,2);
                    }else {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        // The fragment is reused. The callback is set again on every tap, after
                        // show is requested.
                        if (dialogFragment == null) {
                            dialogFragment = new VideoDialogFragment();
                            dialogFragment.show(ft, "xv");
                        }else {
                            dialogFragment.show(ft, "xv");
                        }

                        dialogFragment.setsuccess(new VideoDialogFragment.getsuccess() {
                            @Override
                            public void onphoto() {
                                gopickimgs(1000,8,2);
                            }
                            @Override
                            public void onvideo() {
                                //选择视频（1条）
                                gopickvideo(2000,1,2);
                            }
                        });
                    }
            }

            @Override
            public void detele(int position,boolean isvideo) {
                // A photo is removed from listallphoto by matching compress paths, because listall
                // and listallphoto are separate lists whose positions differ.
                if(isvideo == false){
                    for(int i =0;i<listallphoto.size();i++){
                        if(listallphoto.get(i).getCompressPath().equals(listall.get(position).getCompressPath())){
                            listallphoto.remove(i);
                            break;
                        }
                    }
                }else {
                    // Deleting the video clears the video state, so the next add shows the
                    // photo/video chooser again and the submit goes back to the photo-only upload.
                    ispushtype = false;
                    listallvideo.clear();
                }
                // listall is changed last, because the photo match above reads listall at this
                // position.
                listall.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void itemclick(int position, boolean isvideo) {
                // Only a video opens the external player; taps on photos do nothing here.
                if(isvideo)
                    PictureSelector.create(MainSweepActivity.this).externalPictureVideo(listall.get(position).getPath());
            }
        });
    }



    //多张图上传
    private void getpush() {
        //压缩后的图片路径
        comPressPath = listallphoto.get(number).getCompressPath();
        // Compressed paths that are content URIs are resolved to real file paths before the File
        // is built.
        if(!TextUtils.isEmpty(comPressPath)&&comPressPath.contains("content://")){
            comPressPath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(comPressPath), MainSweepActivity.this);
        }
        File file = new File(comPressPath);
        // Uploads photos one at a time: each success appends the id and calls getpush again for
        // the next index until all are done.
        RequestUtils.uploadimg(this, file, new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean bean) {
                // For ids 11 then 12, cardphoto grows from "" to "11," to "11,12,".
                cardphoto = cardphoto + bean.id + ",";
                number ++;
                if(number<listallphoto.size()){
                    getpush();
                }else {
                    // Drops the final comma, so "11,12," becomes "11,12", and then submits the
                    // request.
                    cardsubstring = cardphoto.substring(0,cardphoto.length()-1);
                    pushmaintain(); //上门维修申请
                }
            }

            @Override
            public void onFailure(Throwable e, String m) {
                showToast(m);
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });
    }




    private void pushmaintain() {
        // island picks the land variant of the repair request. The arguments are the same in both
        // branches.
        if(island){
            RequestUtils.landaddmaintain(this, new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    showToast("提交成功,请等待上门");
                    dialog.dismiss();
                    // An empty result intent with RESULT_OK tells the caller the request went
                    // through.
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String m) {
                    showToast(m);
                    if(dialog != null){
                        dialog.dismiss();
                    }
                }
            },leaseid,username,userphone,timetx,times,cardsubstring,usermessage,typeid);
        }else {
            RequestUtils.addmaintain(this, new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    showToast("提交成功,请等待上门");
                    dialog.dismiss();
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String m) {
                    showToast(m);
                    if(dialog != null){
                        dialog.dismiss();
                    }
                }
            },leaseid,username,userphone,timetx,times,cardsubstring,usermessage,typeid);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a visible progress dialog before the window goes away, since an open dialog
        // would outlive its activity.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 预约服务---上门时间可选择日期和时段的日期控件
     */
    private void showdata() {
        //时间选择器 ，自定义布局
        timePickerBuilder = new TimePickerBuilders(this, new OnTimeSelectListener() {
            // The chosen hour is read as a slot index: hour 00 gives 08:00-12:00, 01 gives
            // 12:00-14:00, 02 gives 14:00-18:00 and 03 gives 18:00-21:00. For example, a date with
            // hour 02 gives timetx "date 14:00" and times "date 18:00".
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH");
                String time = simpleDateFormat.format(date);
                String timetime = simpleDateFormat1.format(date);
                isspecific = true;
                sweeptime.setTextColor(Color.parseColor("#666666"));
                if(timetime.equals("00")){
                    sweeptime.setText(time+" 08:00-12:00");
                    timetx = time + " 08:00";
                    times = time + " 12:00";
                }else if(timetime.equals("01")){
                    sweeptime.setText(time+" 12:00-14:00");
                    timetx = time + " 12:00";
                    times = time + " 14:00";
                }else if(timetime.equals("02")){
                    sweeptime.setText(time+" 14:00-18:00");
                    timetx = time + " 14:00";
                    times = time + " 18:00";
                }else if(timetime.equals("03")){
                    sweeptime.setText(time+" 18:00-21:00");
                    timetx = time + " 18:00";
                    times = time + " 21:00";
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleText("请选择上门时间")//标题
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.3f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色 Night mode
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FA8614"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picker is built again on every tap, so it always starts from selectedDate.
        timePickerBuilder.show();
    }

    /**
     *  预约服务---上门时间可选择日期的日期控件
     */
    private void showtime() {
        //时间选择器
        timePicker =new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                Date nowdata = new Date();
                // The dates are compared as yyyy-MM-dd strings, so only the day matters and today
                // itself is accepted unless Utils.timeCompare says otherwise.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String nowtime = simpleDateFormat.format(nowdata);
                String time = simpleDateFormat.format(date);
                // When Utils.timeCompare returns 1 for today against the chosen date, the choice
                // is rejected as expired and no field changes.
                if(Utils.timeCompare(nowtime,time,false) == 1){
                    showToast("选择时间已过期");
                }else {
                    isspecific = true;
                    sweeptime.setTextColor(Color.parseColor("#666666"));
                    sweeptime.setText(time);
                    timetx = time ;
                    times = time ;
                }

            }
        })
                .setType(new boolean[]{true, true, true,false,false,false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("请选择预约时间")//标题
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色 Night mode
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FA8614"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();
        timePicker.show();
    }

    /**
     * Single-column picker over list; the chosen index shifted by one becomes sweeptype.
     */
    private void settitle() {
        //保洁类型选择器
        OptionsPickerView pcaseview = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                 //获取选择的内容
                sweeptype = i+1;
                // The label shown is the same entry whose index set sweeptype.
                typetv.setText(list.get(i));
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择保洁类型")//标题
                .setContentTextSize(15)//设置滚轮文字大小
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setLabels("", null, null)
                .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色 Night mode
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();
        // Fills the picker with the cleaning labels before showing it.
        pcaseview.setPicker(list);//添加数据
        pcaseview.show();//显示滚轮
    }


    /**保洁提交发布*/
    private void pushsweep() {
        // Cleaning requests show no upload dialog, so the dialog checks in the failure callbacks
        // only matter if a repair submit created one earlier.
        if (island){
            RequestUtils.landaddsweep(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object o) {
                    showToast("提交成功,请等待上门");
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String m) {
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                    showToast(m);
                }
            },leaseid,username,userphone,timetx,times,sweeptype,usermessage,areaid);
        }else {
            RequestUtils.addsweep(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object o) {
                    showToast("提交成功,请等待上门");
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String m) {
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                    showToast(m);
                }
            },leaseid,username,userphone,timetx,times,sweeptype,usermessage,areaid);
        }

    }


    /**跳转相册*/

    //多选图片
    private void gopickimgs(int requestcode, int i,int modelType) {
        // Passing listallphoto as the current selection reopens the gallery with the present
        // photos ticked, so the returned result is the complete new photo set.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.ofAll() / 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                .imageSpanCount( 4 )
                .maxSelectNum(i)
                .selectionMode(modelType)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera( true )
                .imageFormat( ".JPEG" )
                .isZoomAnim( true)
                .setOutputCameraPath(Const.getImgPath()) //自定义拍照保存路径
                .enableCrop( false )
                .compress( true )
                .selectionMedia(listallphoto)
                .compressSavePath(Const.getImgPath())
                .forResult(requestcode); //结果回调onActivityResult请求码
    }
    //多选视频
    private void gopickvideo(int requestcode, int i, int modelType) {
        // Records or picks one video; selectionMedia keeps the current choice ticked when the
        // gallery is reopened.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())// 全部.ofAll() / 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                .imageSpanCount( 4 )
                .maxSelectNum(i)
                .selectionMode(modelType)
                .isSingleDirectReturn(true)
                .isCamera( true )
                .videoQuality( 1 )// 视频录制质量 0 or 1
                .compress(true)
                .recordVideoSecond(10)//视频秒数录制
                .videoMaxSecond(11)
                .previewVideo(true)//是否预览视频
                .selectionMedia(listallvideo)
                .forResult(requestcode);
    }

    /**
     * Request codes 1000 and 2000 match the photo and video pickers; any other code, a cancel or a
     * null result leaves the lists alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo result replaces every photo, so the old ones are first removed from both
        // lists.
        if (resultCode == RESULT_OK && data != null && requestCode == 1000){
            listallphoto.clear(); //先清除所有元素
            List<LocalMedia> reslut = PictureSelector.obtainMultipleResult(data);//图片或者视频选择结果
            listallphoto.addAll(reslut);
            // Entries with a non-empty compress path are removed. The inner pass can skip one item
            // after each removal because the indexes shift, so the outer loop repeats it up to the
            // original size to catch all of them.
            int size = listall.size();
            for (int j = 0;j<size;j++){
                for (int i =0;i<listall.size();i++){
                    if(!TextUtils.isEmpty(listall.get(i).getCompressPath())){
                        listall.remove(i);
                    }
                }
            }
            // The new photos are added after any video that stayed in listall.
            listall.addAll(listallphoto);
            adapter.notifyDataSetChanged();
        }else if(resultCode == RESULT_OK && data != null && requestCode == 2000){
            //视频本地路径
            ispushtype = true; //视频选择
            listallvideo.clear();
            List<LocalMedia> reslutvieo = PictureSelector.obtainMultipleResult(data);//图片或者视频选择结果
            listallvideo.addAll(reslutvieo);
            // Appends the video to the grid; ispushtype is now true, so the add button offers only
            // photos and submit uploads the video first.
            listall.addAll(listallvideo);
            adapter.notifyDataSetChanged();
        }
    }
}
