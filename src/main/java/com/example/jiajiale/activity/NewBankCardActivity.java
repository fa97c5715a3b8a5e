/*
 * Runs a two-stage form: identity verification (name, ID number, phone, ID validity dates and two
 * ID photos), then bank card binding, or the display of an already bound card with an unbind
 * option. setData picks the starting stage from the status fields on MyApplition.user. The flags
 * isnext and isdismiss then decide what the shared submit button does. Identity submission chains
 * setupload(0), setupload(1) and getupmess, so photos upload one after another before the text
 * fields are sent. Bank submission calls getBindBank, and unbinding goes through
 * BankDialogFragment and getdissbank. Picked photos come back through onActivityResult into
 * imglist.
 */
package com.example.jiajiale.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.FileBaseBean;
import com.example.jiajiale.bean.PhotoAllBean;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.dialog.BankDialogFragment;
import com.example.jiajiale.dialog.LoadProgressDialog;
import com.example.jiajiale.dialog.PersonalDetailsEditor_HeadDialog;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.AddressUtils;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.IDCard;
import com.example.jiajiale.utils.ImgUtil;
import com.example.jiajiale.utils.UpperCaseTransform;
import com.example.jiajiale.utils.Utils;
import com.freddy.silhouette.widget.button.SleImageButton;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewBankCardActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout reallayout;
    private LinearLayout banklayout;
    private SleImageButton frontimg,reverseimg;
    private TextView realup;
    private View realview;
    private RelativeLayout stimelayout,etimelayout,addresslayout;
    private CheckBox longtimecheck,shorttimecheck;
    private EditText cardname,cardcode,phoneedit,bankphone,bankcode;
    private TextView title,success,toptitle,stimetv,etimetv,bankcardname,errmesstv,addresstv;
    private LoadProgressDialog dialog;
    private PersonalDetailsEditor_HeadDialog headDialog;
    private File pictureFile;
    private Bitmap bitmap2;
    public int CAMEAR_REQUEST_CODE = 1;
    public int ALBUM_REQUEST_CODE = 2;
    /**
     * IDs of the two ID photos sent by getupmess; setupload fills each from the upload response,
     * or from the stored code when the slot has no new local file.
     */
    private long person_image_back,person_image_positive;
    /**
     * Input values captured at submit time so the asynchronous request callbacks send what was
     * validated.
     */
    private String upname,upcode,upphone,pushstime,pushetime,bankphonemess,bankcodemess;
    private String issex="男";
    /**
     * Validity type sent to the server: 1 means long-term with no end date, 0 means a dated range;
     * set by setData and by the two validity options.
     */
    private int timetype;
    /**
     * Remembers which photo slot opened the permission prompt, so getpers opens the picker with
     * the matching request code.
     */
    private boolean isleft=true;
    /**
     * When true, the submit button works on the bank card stage instead of the identity stage.
     */
    private boolean isnext=false;
    /**
     * When true, a bound card is being shown and the submit button opens the unbind dialog instead
     * of submitting.
     */
    private boolean isdismiss=false;
    private CountDownTimer timer;
    /**
     * Two photo slots: index 0 goes with frontimg, index 1 with reverseimg. Each holds either a
     * server code for an existing photo or a local path for a newly picked one; a non-empty path
     * means the file must be uploaded.
     */
    private List<PhotoAllBean> imglist;
    private List<String> listimg;
    /**
     * Initial selection and allowed range for the date picker built in showdata.
     */
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerView timePickerBuilder;
    private BankDialogFragment dialogFragment;
    /**
     * Looks up the views and routes every clickable one to onClick.
     */
    @Override
    protected void initView() {
        LinearLayout back=findViewById(R.id.toplay_back);
        title=findViewById(R.id.toplay_title);
        cardname=findViewById(R.id.realcard_name);
        cardcode=findViewById(R.id.realcard_code);
        success=findViewById(R.id.real_success);
        toptitle=findViewById(R.id.real_toptitle);
        frontimg=findViewById(R.id.real_frontimg);
        reverseimg=findViewById(R.id.real_reverseimg);
        realup=findViewById(R.id.real_up);
        reallayout=findViewById(R.id.reallayout);
        banklayout=findViewById(R.id.banklayout);
        bankphone=findViewById(R.id.bankcard_phone);
        bankcode=findViewById(R.id.bankcard_code);
        errmesstv=findViewById(R.id.real_errmess);
        realview=findViewById(R.id.real_view);
        addresslayout=findViewById(R.id.bankcard_addlayout);
        addresstv=findViewById(R.id.bankcard_address);
        findViewById(R.id.cardlong_time).setOnClickListener(this);
        findViewById(R.id.cardshort_time).setOnClickListener(this);
        stimelayout=findViewById(R.id.cardstime_layout);
        etimelayout=findViewById(R.id.cardetime_layout);
        longtimecheck=findViewById(R.id.cardlong_check);
        shorttimecheck=findViewById(R.id.cardshort_check);
        stimetv=findViewById(R.id.bankcard_stime);
        etimetv=findViewById(R.id.bankcard_etime);
        phoneedit=findViewById(R.id.realcard_phone);
        bankcardname=findViewById(R.id.bankcard_name);
        success.setOnClickListener(this);
        stimelayout.setOnClickListener(this);
        etimelayout.setOnClickListener(this);
        back.setOnClickListener(this);
        frontimg.setOnClickListener(this);
        reverseimg.setOnClickListener(this);
        realup.setOnClickListener(this);
        addresslayout.setOnClickListener(this);
        // The transformation only changes how the ID number is displayed; onClick upper-cases the
        // value itself before validating and sending it.
        cardcode.setTransformationMethod(new UpperCaseTransform());
    }

    /**
     * Sets up the picker dates and the photo slots, then lets setData choose the stage.
     */
    @Override
    protected void initData() {
        title.setText("银行卡绑定");
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1999,0,1) is 1 January 1999 and (2050,11,31) is 31
        // December 2050.
        startDate.set(1999,0,1);
        endDate.set(2050,11,31);
        imglist=new ArrayList<>();
        // Two entries with empty strings, so indexes 0 and 1 always exist and the isEmpty checks
        // in onClick and setupload have values to test.
        imglist.add(new PhotoAllBean("","",""));
        imglist.add(new PhotoAllBean("","",""));
        setData();
    }
    /**
     * Chooses the stage. Person status 1 with a message refills the identity form for
     * resubmission. Status 2 with bank status 0 opens an empty bank form, and bank status 1
     * prefills it with the previous details and the message. Bank status 2 shows the bound card
     * read-only. Any other combination leaves the identity form empty.
     */
    private void setData() {
        if (MyApplition.user.getPerson_status()==1&&MyApplition.user.person_message!=null){
           errmesstv.setVisibility(View.VISIBLE);
           errmesstv.setText(MyApplition.user.person_message);
           // The existing photo codes are kept, so an unchanged photo is not uploaded again on
           // resubmission.
           imglist.get(0).setCode(MyApplition.user.person_image_back_id);
           imglist.get(1).setCode(MyApplition.user.person_image_positive_id);
           cardname.setText(MyApplition.user.getTruename());
           cardcode.setText(MyApplition.user.getPerson_code_num());
           phoneedit.setText(MyApplition.user.hf_bind_phone);
            // Type 0 restores a dated range; any other value shows the long-term label and
            // disables the end-date picker, as the long-term option in onClick does.
            if (MyApplition.user.cert_validity_type==0){
             longtimecheck.setChecked(false);
             shorttimecheck.setChecked(true);
             stimetv.setText(MyApplition.user.cert_begin_date);
             etimetv.setText(MyApplition.user.cert_end_date);
             timetype=0;
            }else{
              longtimecheck.setChecked(true);
              shorttimecheck.setChecked(false);
              etimetv.setText("长期");
              etimelayout.setEnabled(false);
              stimetv.setText(MyApplition.user.cert_begin_date);
              timetype=1;
            }
           Glide.with(this).load(MyApplition.user.getPerson_image_back()).placeholder(R.drawable.image_loader).into(frontimg);
           Glide.with(this).load(MyApplition.user.getPerson_image_positive()).placeholder(R.drawable.image_loader).into(reverseimg);
        }else if (MyApplition.user.getPerson_status()==2&& MyApplition.user.getBank_status()==0){
            isnext=true;
            success.setText("提交");
            reallayout.setVisibility(View.GONE);
            toptitle.setText("银行卡信息");
            banklayout.setVisibility(View.VISIBLE);
            bankcardname.setText(MyApplition.user.getTruename());
        }else if (MyApplition.user.getPerson_status()==2&&MyApplition.user.getBank_status()==1){
            isnext=true;
            success.setText("提交");
            reallayout.setVisibility(View.GONE);
            toptitle.setText("银行卡信息");
            banklayout.setVisibility(View.VISIBLE);
            bankcardname.setText(MyApplition.user.getTruename());
            bankcode.setText(MyApplition.user.getBank_account());
            bankphone.setText(MyApplition.user.getBank_phone());
            addresstv.setText(MyApplition.user.bank_prov_name+"-"+MyApplition.user.bank_area_name);
            errmesstv.setVisibility(View.VISIBLE);
            errmesstv.setText(MyApplition.user.person_message);
        }else if (MyApplition.user.getPerson_status()==2&&MyApplition.user.getBank_status()==2){
            isnext=true;
            isdismiss=true;
            toptitle.setText("已绑定");
            success.setText("更换银行卡");
            reallayout.setVisibility(View.GONE);
            banklayout.setVisibility(View.VISIBLE);
            bankcardname.setText(MyApplition.user.getTruename());
            // Phone and card number are shown masked, and the fields are disabled, so these masked
            // values are never submitted; getdissbank clears them.
            bankphone.setText(Utils.settingphone(MyApplition.user.getBank_phone()));
            bankcode.setText(Utils.settingcode(MyApplition.user.getBank_account()));
            addresstv.setText(MyApplition.user.bank_prov_name+"-"+MyApplition.user.bank_area_name);
            bankphone.setEnabled(false);
            bankcode.setEnabled(false);
            addresslayout.setEnabled(false);
        }
    }
    /**
     * Region codes set by showCity and sent by getBindBank; an empty procode blocks bank
     * submission, and getdissbank resets both.
     */
    private String procode="";
    private String areacode="";
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toplay_back:
                finish();
                break;
            case R.id.bankcard_addlayout:
                showCity();
                break;
            case R.id.cardetime_layout:
                // Dates can only be picked after a validity type is chosen; in long-term mode the
                // end layout is disabled, so only the start picker opens.
                if (longtimecheck.isChecked()||shorttimecheck.isChecked()){
                    showdata("有效期结束时间");
                }else{
                    showToast("请先选择身份证有效期");
                }
                break;
           case R.id.cardstime_layout:
               if (longtimecheck.isChecked()||shorttimecheck.isChecked()){
                   showdata("有效期开始时间");
               }else{
                   showToast("请先选择身份证有效期");
               }
                break;
            // Long-term validity fixes the end label and sends no end date (timetype 1).
            case R.id.cardlong_time:
                longtimecheck.setChecked(true);
                shorttimecheck.setChecked(false);
                etimetv.setText("长期");
                etimelayout.setEnabled(false);
                timetype=1;
                break;
            case R.id.cardshort_time:
                longtimecheck.setChecked(false);
                shorttimecheck.setChecked(true);
                // Restores the placeholder text, which the submit checks treat as "no end date
                // chosen".
                etimetv.setText("请选择");
                etimelayout.setEnabled(true);
                timetype=0;
                break;
            case R.id.real_frontimg:
                // Without storage permission an explanation dialog is shown first; otherwise the
                // picker opens at once. Request codes 1001 and 2001 tell onActivityResult which
                // slot to fill.
                if (!XXPermissions.hasPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)){
                    isleft=true;
                    getpers();
                }else{
                    gopickimg(1001);
            }
                break;
            case R.id.real_reverseimg:
                if (!XXPermissions.hasPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)){
                    isleft=false;
                    getpers();
                }else{
                gopickimg(2001);
            }
                break;
            case R.id.real_success:
                // The whole submit flow runs only when Utils.isFastClick returns true.
                if (Utils.isFastClick()){
                    if (isnext){
                        // For a bound card the button only opens the bank choice dialog, and the
                        // chosen bankId is passed to getdissbank.
                        if (isdismiss){
                            dialogFragment =new BankDialogFragment();
                            dialogFragment.setsuccess(new BankDialogFragment.getsuccess() {
                                @Override
                                public void onclicker(String bankId, String bankName) {
                                    getdissbank(bankId);
                                }
                            });
                            dialogFragment.show(getSupportFragmentManager(),"");
                            return;
                        }
                        bankphonemess=bankphone.getText().toString();
                        bankcodemess=bankcode.getText().toString();
                        // Spaces are removed before validation, so "6222 0000 1111" is checked and
                        // sent as "622200001111".
                        if (!TextUtils.isEmpty(bankcodemess)){
                            bankcodemess= bankcodemess.replaceAll(" ","");
                        }
                        if (TextUtils.isEmpty(bankphonemess)||TextUtils.isEmpty(bankcodemess)){
                            showToast("有未填信息");
                            return;
                        }
                        if (!Utils.isPhoneNumber(bankphonemess)&&!isdismiss){
                            showToast("手机号不正确");
                            return;
                        }
                        if (!Utils.checkBankCard(bankcodemess)&&!isdismiss){
                            showToast("请检查银行卡号");
                            return;
                        }

                        // The bank's region must be chosen in showCity before binding.
                        if (procode.isEmpty()){
                            showToast("请选择开户行所在地");
                            return;
                        }
                        getBindBank();
                        return;
                    }

                    // Identity stage checks run in this order: required fields, phone, ID number,
                    // validity type, start date, end date, photos; the first failure shows a toast
                    // and stops.
                    upname=cardname.getText().toString();
                    upcode=cardcode.getText().toString().toUpperCase();
                    upphone=phoneedit.getText().toString();
                    if (upname.isEmpty()||upphone.isEmpty()||upcode.isEmpty()){
                        showToast("请输入前三项");
                        return;
                    }
                    if (!Utils.isPhoneNumber(upphone)){
                        showToast("请检查手机号");
                        return;
                    }

                    try {
                        // IDCardValidate may throw ParseException, which is rethrown unchecked
                        // here.
                        if (!IDCard.IDCardValidate(upcode)){
                            showToast("请检查身份证是否有误");
                            return;
                        }
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                    if (!longtimecheck.isChecked()&&!shorttimecheck.isChecked()){
                        showToast("请先选择身份证有效期");
                        return;
                    }
                    // The placeholder text "请选择" is the marker that no date has been picked yet.
                    if (longtimecheck.isChecked()&&stimetv.getText().toString().equals("请选择")){
                        showToast("请选择有效期开始时间");
                        return;
                    }
                    if (shorttimecheck.isChecked()&&stimetv.getText().toString().equals("请选择")){
                        showToast("请选择有效期开始时间");
                        return;
                    }
                    if (shorttimecheck.isChecked()&&etimetv.getText().toString().equals("请选择")){
                        showToast("请选择有效期结束时间");
                        return;
                    }
                    // Each slot must have either a server code or a new local path; otherwise the
                    // photo counts as missing.
                    if ((imglist.get(0).getCode().isEmpty()&&imglist.get(0).getImgpath().isEmpty())||
                            (imglist.get(1).getCode().isEmpty()&&imglist.get(1).getImgpath().isEmpty())){
                        showToast("缺失证件照照片");
                        return;
                    }
                    // Long-term validity sends an empty end date.
                    if (longtimecheck.isChecked()){
                        pushstime=stimetv.getText().toString();
                        pushetime="";
                    }else{
                        pushstime=stimetv.getText().toString();
                        pushetime=etimetv.getText().toString();
                    }
                    // The progress dialog is created once and reused; getupmess dismisses it in
                    // both of its callbacks.
                    if (dialog==null){
                        dialog=new LoadProgressDialog(this,"提交中...");
                        dialog.show();
                    }else{
                        dialog.show();
                    }
                    // Starts the upload chain at slot 0; setupload continues to slot 1 and then to
                    // getupmess.
                    setupload(0);

                }
                break;
            // Returns from the bank stage to the identity form and hides this link.
            case R.id.real_up:
                isnext=false;
                realup.setVisibility(View.GONE);
                success.setText("下一步");
                reallayout.setVisibility(View.VISIBLE);
                toptitle.setText("身份信息");
                banklayout.setVisibility(View.GONE);
                break;
                default:
                    break;
        }
    }

    /**
     * Sends the cleaned card number, phone and region codes. On success it marks the card bound in
     * the shared user, returns RESULT_OK and closes. On failure the error is shown as a toast and
     * inline.
     */
    private void getBindBank() {
        RequestUtils.getbindbank(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object bean) {
                MyApplition.user.setBank_status(2);
                Intent intent=new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                errmesstv.setVisibility(View.VISIBLE);
                errmesstv.setText(errorMsg);
            }
        },bankcodemess,bankphonemess,procode,areacode);
    }



    /**
     * Builds a new date-only picker on each call. A title containing "开始时间" writes the chosen date
     * to the start field, and any other title writes to the end field. The date is formatted as
     * yyyy-MM-dd, for example 2020-05-01.
     */
    private void showdata(String title){
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dates=sdf.format(date);
                if (title.contains("开始时间")){
                    stimetv.setText(dates);
                }else{
                    etimetv.setText(dates);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText(title)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate,endDate)
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .isCenterLabel(false)
                .setLabel("年","月","日","时","分","秒")
                .isDialog(false)
                .build();
        timePickerBuilder.show();

    }
    /**
     * Shows a two-level region picker. For selection (options1, options2) it shows "province-city"
     * and takes the codes from fourList and fiveList at the same indexes, so those lists must line
     * up with oneList and twoList.
     */
    private void showCity(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                addresstv.setText(AddressUtils.oneList.get(options1)+"-"+AddressUtils.twoList.get(options1).get(options2));
                procode=AddressUtils.fourList.get(options1);
                areacode=AddressUtils.fiveList.get(options1).get(options2);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setContentTextSize(16)//设置滚轮文字大小
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Passing two lists gives two columns, so options3 in the listener is not used.
        pvOptions.setPicker(AddressUtils.oneList,AddressUtils.twoList);//二级选择器
        pvOptions.show();
    }

    /**
     * On success it closes the dialog and turns the screen into an empty, editable bank form.
     * Because isdismiss becomes false, the next submit binds a new card. On failure it only shows
     * the error, and the dialog stays open.
     */
    private void getdissbank(String bankId) {
        RequestUtils.getdissbank(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object bean) {
                dialogFragment.dismiss();
                showToast("解绑成功");
                isnext=true;
                isdismiss=false;
                success.setText("提交");
                toptitle.setText("银行卡信息");
                bankphone.setText("");
                bankcode.setText("");
                addresstv.setText("请选择");
                procode="";areacode="";
                bankphone.setEnabled(true);
                bankcode.setEnabled(true);
                addresslayout.setEnabled(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        },bankId);
    }
    /**
     * Explains why storage access is needed; confirming opens the picker for the slot recorded in
     * isleft, and declining does nothing.
     */
    private void getpers() {
        PromptDialog dialog=new PromptDialog(this);
        dialog.setPromptText("提示","我们需要向您申请存储权限,以便您获取本地相册图片进行上传");
        dialog.setButtonText("拒绝","同意");
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                if (isleft){
                    gopickimg(1001);
                }else{
                    gopickimg(2001);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }
    /**
     * Opens a single-image picker that also allows the camera, crops to a fixed 4:3 ratio and
     * compresses into Const.getImgPath(); the given code comes back as the request code.
     */
    private void gopickimg(int code){

        PictureSelector.create(this).openGallery(1)
                .imageSpanCount(4)
                .maxSelectNum(1)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .compressSavePath(Const.getImgPath())
                .freeStyleCropEnabled(false)
                .withAspectRatio(4,3)
                .showCropGrid(true)
                .forResult(code);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode==1001){
               if (resultCode==RESULT_OK){
                   List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                   String path=selectList.get(0).getCutPath();
                   if (path.contains("content://")){
                       path=  ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),NewBankCardActivity.this);
                   }
                   Bitmap  bitmap = BitmapFactory.decodeFile(path);
                   frontimg.setImageBitmap(bitmap);
                   imglist.get(0).setImgpath(path);
               }
           }else if (requestCode==2001){
               if (resultCode==RESULT_OK){
                   List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                   String path=selectList.get(0).getCutPath();
                   if (path.contains("content://")){
                       path=  ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),NewBankCardActivity.this);
                   }
                   Bitmap  bitmap = BitmapFactory.decodeFile(path);
                   reverseimg.setImageBitmap(bitmap);
                   imglist.get(1).setImgpath(path);
               }
           }
    }
    /**
     * Handles one slot and then moves to the next: slot 0 then slot 1, then getupmess. Each slot
     * sends its own tag, "F40" or "F41". A slot with no new path reuses its stored code as a long.
     * For example, if only the second photo was replaced, slot 0 parses its code and recurses, and
     * slot 1 uploads, stores the returned id and calls getupmess.
     */
    private void setupload(int lop){
        String losp="";
        if (lop==0){
            losp="F40";
        }else{
            losp="F41";
        }
        if (imglist.get(lop).getImgpath().isEmpty()){
            if (lop==0){
                person_image_back=Long.parseLong(imglist.get(lop).getCode());
                setupload(1);
            }else{
                person_image_positive=Long.parseLong(imglist.get(lop).getCode());
                getupmess();
            }
            return;
        }
        RequestUtils.uploadingFileHf(this, new File(imglist.get(lop).getImgpath()), new BaseObserver<FileBaseBean>() {
            @Override
            public void onSuccess(FileBaseBean bean) {
                if (lop==0){
                    person_image_back=bean.getId();
                    setupload(1);
                }else{
                    person_image_positive=bean.getId();
                    getupmess();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        },losp);
    }
    /**
     * Sends the identity fields and both photo IDs. A response with status 2 or no message moves
     * the screen to the bank stage and updates the shared user's status. Otherwise the returned
     * message is shown as a toast and inline, and the user stays on the identity form.
     */
    private void getupmess() {
        RequestUtils.enteringAutonymMessage(this, new BaseObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                dialog.dismiss();
                if (bean.getPerson_status()==2||bean.person_message==null){
                    MyApplition.user.setPerson_status(2);
                    isnext=true;
                    success.setText("提交");
                    toptitle.setText("银行卡信息");
                    errmesstv.setVisibility(View.GONE);
                    reallayout.setVisibility(View.GONE);
                    banklayout.setVisibility(View.VISIBLE);
                    bankcardname.setText(bean.getTruename());
                }else{
                    showToast(bean.person_message);
                    errmesstv.setVisibility(View.VISIBLE);
                    errmesstv.setText(bean.person_message);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                dialog.dismiss();
                showToast(errorMsg);
            }
        },upphone,upname,upcode,timetype,pushstime,pushetime,person_image_back,person_image_positive);
    }


    /**
     * Layout used by the base activity for this screen.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_new_bank_card;
    }

    /**
     * Cancels the countdown timer, if set, when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }
}
