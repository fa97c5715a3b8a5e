/*
 * Collects a new client's name, phone, sex and source, plus an optional house and viewing
 * half-day, and submits them to one of three request endpoints. The endpoint depends on the
 * caller's role and the old-house flag. initView binds the views and sets the time picker's date
 * bounds, and initData reads the "titlestatu" and "isold" extras and builds the candidate branch
 * list from the current workbench entry. The house and source rows start picker activities whose
 * results come back through onActivityResult, and the time picker fills timetx and specific. The
 * submit click validates these fields, then either submits at once or first opens a shop dialog
 * that submits when a shop is chosen.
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

import androidx.fragment.app.FragmentTransaction;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.BranchBean;
import com.example.jiajiale.bean.WbTakerBean;
import com.example.jiajiale.dialog.ManageDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdditionClientActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout detaillayout;
    private TextView title;
    private TextView addhome;
    private LinearLayout manlayout;
    private LinearLayout womanlayout;
    private ImageView manimg;
    private ImageView womanimg;
    private RoundImageView lookimg;
    private AlignTextView looktitle;
    private EditText nameedit;
    private TextView looksize;
    private EditText phoneedit;
    private RelativeLayout fromlayout;
    private TextView fromtype;
    private TextView lablerone;
    private TextView lablertwo;
    private TextView lablerthree;
    private TextView lookprice;
    private RelativeLayout looktime;
    private TextView looktimetv;
    private TextView looksers;
    /**
     * Sex sent on submit; it starts as the male value and the two sex rows switch it and swap
     * their check icons.
     */
    private String issex="男";
    /**
     * Id of the chosen house. 0 means no house was picked, which skips the viewing-time check and
     * changes how the branch is resolved for merchants.
     */
    private long homeid=0;
    private String fromtypes;
    /**
     * Set only when a picked time is not in the past; submit requires it only when homeid is
     * nonzero.
     */
    private boolean isspecific=false;
    /**
     * Becomes true once ClientFromActivity returns a source; submit refuses while it is false.
     */
    private boolean isfrom=false;
    private String timetx;
    private String names;
    private String phones;
    /**
     * Half-day of the viewing time, read from the AM/PM marker in timetx: 0 for morning, 1
     * otherwise.
     */
    private int specific;
    private ManageDialogFragment pudialog;
    /**
     * Candidate branches for the submission. One entry is used directly, and more than one brings
     * up the shop dialog.
     */
    private List<WbTakerBean> branlist;
    /**
     * Branch id sent with every request. The merchant-with-house path submits without assigning it
     * here.
     */
    private String branchid;
    /**
     * Role string from the launching intent; only "平台" and "商户" lead to a submission.
     */
    private String titlestatu;
    private LinearLayout pricelayout;
    /**
     * When true, the price row is hidden, the house picker opens OldHomeActivity, and non-merchant
     * submissions go to addclientold.
     */
    private boolean isold=false;

    @Override
    protected void initView() {
        LinearLayout back=findViewById(R.id.comm_back_lay);
        title=findViewById(R.id.comm_title);
        addhome=findViewById(R.id.recom_addhome);
         detaillayout=findViewById(R.id.homedetail_toplayout);
        manlayout= findViewById(R.id.addclient_man);
        womanlayout= findViewById(R.id.addclient_woman);
        manimg=findViewById(R.id.addclient_maimg);
         womanimg=findViewById(R.id.addclient_womanimg);
        lookimg=findViewById(R.id.homedetail_img);
         looktitle=findViewById(R.id.homedetail_title);
         looksize=findViewById(R.id.homedetail_size);
        lablerone=findViewById(R.id.homedetail_label1);
         lablertwo=findViewById(R.id.homedetail_label2);
         lablerthree=findViewById(R.id.homedetail_label3);
        lookprice=findViewById(R.id.community_detailslooknum);
                 TextView success=findViewById(R.id.recommend_success);
         nameedit=findViewById(R.id.addclient_cliname);
        phoneedit=findViewById(R.id.addclient_cliphone);
        fromlayout=findViewById(R.id.addclient_clifromlayout);
        fromtype=findViewById(R.id.from_name);
        looktime=findViewById(R.id.look_time);
        looktimetv=findViewById(R.id.lookhome_tv);
        looksers=findViewById(R.id.lookhome_sers);
        TextView addsuccess=findViewById(R.id.addclient_success);

        pricelayout=findViewById(R.id.lookhome_layout);


        back.setOnClickListener(this);
        addhome.setOnClickListener(this);
        manlayout.setOnClickListener(this);
        womanlayout.setOnClickListener(this);
        fromlayout.setOnClickListener(this);
        looktime.setOnClickListener(this);
        addsuccess.setOnClickListener(this);
        // The picker opens on the current moment and is limited to 2021-01-01 through 2026-12-31.
        // Calendar months are zero-based, so 0 is January and 11 is December.
        selectedDate = Calendar.getInstance();//系统当前时间
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        startDate.set(2021, 0, 1);
        endDate.set(2026, 11, 31);
    }


    @Override
    protected void initData() {
        title.setText("添加客户");
        titlestatu=getIntent().getStringExtra("titlestatu");
        isold=getIntent().getBooleanExtra("isold",false);
        if(isold){
            pricelayout.setVisibility(View.GONE);
        }
        branlist=new ArrayList<>();
        //目前判断是否有id   有就传  没的话 跳转分配分店选择
        if(MyApplition.user.workbench_list.get(MyApplition.itempos).branch==null){
            List<BranchBean> branchBeans=MyApplition.user.workbench_list.get(MyApplition.itempos).branch_might;
            if(branchBeans!=null&&branchBeans.size()>0){
                for (int i=0;i<branchBeans.size();i++){
                    branlist.add(new WbTakerBean(Integer.valueOf(branchBeans.get(i).id),branchBeans.get(i).name));
                }
            }
        }else {
            branlist.add(new WbTakerBean(Integer.valueOf(MyApplition.user.workbench_list.get(MyApplition.itempos).branch.id),""));
        }




    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addclient_success:
                names=nameedit.getText().toString();
                phones=phoneedit.getText().toString();
                // Checks run in this order: name, phone and source must all be present, then the
                // phone format is checked, then a viewing time is needed only if a house was
                // chosen.
                if(TextUtils.isEmpty(names)||TextUtils.isEmpty(phones)||!isfrom){
                    showToast("请输入完整信息");
                    return;
                }
                if(!Utils.isPhoneNumber(phones)){
                    showToast("手机号码不正确");
                    return;
                }
                if(homeid!=0){
                    if(!isspecific){
                        showToast("请选择预约时间");
                        return;
                    }
                }
                //不为空 就不会为0 所以不用判断  只有为空或者为0的情况下才需要加判断
                if(titlestatu.equals("平台")&&branlist.size()==1){
                    branchid=branlist.get(0).getId()+"";
                    pushdata();
                }else if(titlestatu.equals("平台")&&branlist.size()>1){
                    showdialog();
                }else if(titlestatu.equals("商户")&&homeid!=0){
                    pushdata();
                }else if(titlestatu.equals("商户")&&homeid==0&&branlist.size()==1){
                    branchid=branlist.get(0).getId()+"";
                    pushdata();
                }else if(titlestatu.equals("商户")&&homeid==0&&branlist.size()>1){
                    showdialog();
                }


                break;
            case R.id.comm_back_lay:
                finish();
                break;
            case R.id.recom_addhome:
                // Both house pickers use request code 1000 and ischeck=true; only MyHomesActivity
                // also receives the role.
                if(isold){
                    Intent it=new Intent(AdditionClientActivity.this, OldHomeActivity.class);
                    it.putExtra("ischeck",true);
                    startActivityForResult(it, 1000);
                }else {
                    Intent it=new Intent(AdditionClientActivity.this, MyHomesActivity.class);
                    it.putExtra("ischeck",true);
                    it.putExtra("titlestatu",titlestatu);
                    startActivityForResult(it, 1000);
                }
                break;
            case R.id.addclient_man:
                issex="男";
                manimg.setImageResource(R.drawable.check_sexpre);
                womanimg.setImageResource(R.drawable.check_sexnor);
                break;
            case R.id.addclient_woman:
                issex="女";
                manimg.setImageResource(R.drawable.check_sexnor);
                womanimg.setImageResource(R.drawable.check_sexpre);
                break;
            case R.id.addclient_clifromlayout:
                // The source picker's answer arrives in onActivityResult under request code 2000.
                Intent it=new Intent(AdditionClientActivity.this, ClientFromActivity.class);
                startActivityForResult(it, 2000);
                break;
            case R.id.look_time:
                showdata();
                break;
            default:
        }

    }

    /**
     * The dialog is built once and reused, so later calls show the same branch list and callback.
     * Choosing a shop stores its id in branchid and submits.
     */
    private void showdialog() {
        FragmentTransaction fm=getSupportFragmentManager().beginTransaction();
        fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if(pudialog ==null){
            pudialog =new ManageDialogFragment(branlist,"店铺","请选择店铺");
            pudialog.Setshow(new ManageDialogFragment.Getshowsuccess() {
                @Override
                public void shows(String id, String name) {
                    branchid=id;
                    pushdata();
                }
            });
        }
        pudialog.show(fm,"pu");
    }

    /**
     * A merchant role always uses addclient; otherwise isold picks addclientold or addclientpt.
     * All three get the same arguments in the same order. On success each reports RESULT_OK to the
     * caller and closes; on failure it shows the server's message and stays open.
     */
    private void pushdata() {
        if(titlestatu.equals("商户")){
            RequestUtils.addclient(AdditionClientActivity.this, new MyObserver<Object>(AdditionClientActivity.this) {
                @Override
                public void onSuccess(Object data) {
                    showToast("添加成功");
                    Intent it=new Intent();
                    setResult(RESULT_OK,it);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },homeid,timetx,specific,names,issex,phones,fromtypes,branchid);
        }else {
            if(isold){
                RequestUtils.addclientold(AdditionClientActivity.this, new MyObserver<Object>(AdditionClientActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        showToast("添加成功");
                        Intent it=new Intent();
                        setResult(RESULT_OK,it);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                },homeid,timetx,specific,names,issex,phones,fromtypes,branchid);
            }else {
                RequestUtils.addclientpt(AdditionClientActivity.this, new MyObserver<Object>(AdditionClientActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        showToast("添加成功");
                        Intent it=new Intent();
                        setResult(RESULT_OK,it);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                },homeid,timetx,specific,names,issex,phones,fromtypes,branchid);
            }
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_addition_client;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // House result: shows the house card, renames the button and fills the card from the
        // returned extras. A missing "homeid" extra gives -1, which is nonzero and so counts as a
        // chosen house.
        if(requestCode==1000&&resultCode==RESULT_OK){
            detaillayout.setVisibility(View.VISIBLE);
            addhome.setText("修改房源");
            String title=data.getStringExtra("hometitle");
            homeid=data.getLongExtra("homeid",-1);
            String img=data.getStringExtra("homeimg");
            String size=data.getStringExtra("homesize");
            String lablers=data.getStringExtra("homelabel");
            int pricess=data.getIntExtra("homeprice",-1);
            Glide.with(AdditionClientActivity.this).load(img).into(lookimg);
            looktitle.setText(Utils.ToDBC(title));
            looksize.setText(size);
            lookprice.setText(pricess+"");
            // Labels arrive as one comma-separated string with spaces removed before splitting.
            // For example "A, B" becomes ["A","B"]: two labels shown and the third hidden. A count
            // above three matches no branch, so only the first label is made visible and no text
            // is set.
            if(lablers==null||TextUtils.isEmpty(lablers)){
                lablerone.setVisibility(View.INVISIBLE);
                lablertwo.setVisibility(View.INVISIBLE);
                lablerthree.setVisibility(View.INVISIBLE);
            }else {
                lablerone.setVisibility(View.VISIBLE);
                lablers=lablers.replace(" ","");
                List<String> strings = Arrays.asList(lablers.split(","));
                if(strings.size()==1){
                    lablerone.setText(strings.get(0));
                    lablertwo.setVisibility(View.GONE);
                    lablerthree.setVisibility(View.GONE);
                }else if(strings.size()==2){
                    lablerone.setText(strings.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(strings.get(1));
                    lablerthree.setVisibility(View.GONE);
                }else if(strings.size()==3){
                    lablerone.setText(strings.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(strings.get(1));
                    lablerthree.setVisibility(View.VISIBLE);
                    lablerthree.setText(strings.get(2));
                }
            }
        }else if(requestCode==2000&&resultCode==RESULT_OK){
            // Source result: marks the source as given and shows it in grey, the colour used for
            // filled fields.
            isfrom=true;
            fromtypes=data.getStringExtra("fromtype");
            fromtype.setTextColor(Color.parseColor("#666666"));
            fromtype.setText(fromtypes);
        }
    }



    /**
     * Picker fields; initView sets the three calendars before showdata can run.
     */
    private  TimePickerView timePickerBuilder;// 自定义控件UI样式 时间选择器
    private Calendar startDate;// 开始时间
    private Calendar endDate;// 终止时间
    private Calendar selectedDate;// 默认当前日期
    /**
     * Builds a new picker on each tap, showing year, month, day and hour only.
     */
    private void showdata() {
        //控件UI 样式
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both times are formatted to hour precision ("yyyy-MM-dd HH"), so a pick within
                // the current hour is accepted. A timeCompare result of 1 is treated as an expired
                // pick.
                Date d2 = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH");
                String nowtime = formatter.format(d2);
                String selecttime = formatter.format(date);
                if(Utils.timeCompare(nowtime,selecttime,false)==1){
                    showToast("选择时间已过期");
                }else {
                    isspecific=true;
                    // Pattern "yyyy-MM-dd a" with the Chinese locale ends in a two-character AM/PM
                    // marker. Its last two characters decide specific: "上午" (morning) gives 0, and
                    // anything else gives 1.
                    SimpleDateFormat dfss=new SimpleDateFormat("yyyy-MM-dd a",Locale.SIMPLIFIED_CHINESE);
                    timetx=dfss.format(date);
                    if(timetx.substring(timetx.length()-2,timetx.length()).equals("上午")){
                        specific=0;
                    }else {
                        specific =1;
                    }
                    looktimetv.setTextColor(Color.parseColor("#666666"));
                    looktimetv.setText(timetx);
                    looksers.setVisibility(View.VISIBLE);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("请选择预约时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate, endDate)//开始、结束日期
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        // Nothing in this class ever sets isspecific back to false, so a later expired pick leaves
        // the earlier time in place.
        timePickerBuilder.show();
    }


}
