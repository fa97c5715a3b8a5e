/*
 * Shows a deposit form for one house, which works in one of two modes. In paying mode the user
 * enters an amount, picks a latest signing date and attaches photos. In detail mode an existing
 * deposit is shown read-only, with a banner set by its stage. Intent extras choose the mode in
 * initData, and fields such as listall, adapter, signtime, isspecific, alginpush and orderfinish
 * carry state between the click handler, the date picker and the image-picker result. On submit,
 * getpush uploads the photos one at a time and getpaydata then sends the deposit to one of four
 * endpoints chosen by recomstatu and alginpush.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.DingPhotoAdapter;
import com.example.jiajiale.adapter.PhotoAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.ImageBean;
import com.example.jiajiale.dialog.LoadProgressDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.GridSpaceItemDecoration;
import com.example.jiajiale.utils.ImgUtil;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AmountEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Handles its own clicks for the back area, the date row, the right title and the push button,
 * which either submits or voids depending on orderfinish.
 */
public class PayDingActivity extends BaseActivity implements View.OnClickListener {


    private TextView title, righttitle;
    private PhotoAdapter adapter;
    private TextView push;
    private AmountEditText payedit;
    private TextView housetitle;
    private RelativeLayout timelayout;
    private TextView ordertime;
    private EditText dingmess;
    /**
     * Photos chosen in the gallery; created only when the grid is editable (paying mode, or stage
     * 3 in detail mode), and it is the list the upload chain walks through.
     */
    private List<LocalMedia> listall;
    private RecyclerView photorv;
    private String hometitle;
    /**
     * Index of the next photo getpush uploads; reset to 0 before each submit so a retry starts
     * from the first photo.
     */
    private int number = 0;
    private LinearLayout toplayout;
    private TextView toptv;
    private TextView toptvs;
    private View topview;
    private String houseimg;
    private String housesize;
    private String houseprice;
    /**
     * Uploaded image ids, each followed by a comma, built up by getpush and cleared before each
     * submit.
     */
    private String vouchers;
    /**
     * True once a signing date is known, either picked in showdata or carried over from the intent
     * in stage 3; submit is refused while it is false.
     */
    private boolean isspecific;
    /**
     * Latest signing date sent with the deposit: set by the picker in year-month-day form, or
     * copied from the signtime extra in stage 3.
     */
    private String signtime;
    private TimePickerView timePickerBuilder;
    /**
     * Day the picker opens on, moved to tomorrow in initView; startDate and endDate bound the
     * selectable range.
     */
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Id passed to every request and to ReserveHomeActivity; -1 when the extra is absent.
     */
    private long recomid;
    private LoadProgressDialog dialog;
    /**
     * Amount parsed from payedit, only after Utils.isConformRules accepts the text.
     */
    private float moneyflot;
    /**
     * Chooses between the two endpoint families in getpaydata and finishorder, and is forwarded as
     * istype to ReserveHomeActivity.
     */
    private boolean recomstatu;
    /**
     * When true, getpaydata calls the resubmit endpoints; it comes from the isalgin extra or is
     * forced on for a rejected deposit.
     */
    private boolean alginpush = false;
    /**
     * When true, the push button voids the order through finishorder instead of submitting the
     * form.
     */
    private boolean orderfinish = false;//订单是否结束，主要是已支付
    @Override
    protected int initLayout() {
        return R.layout.activity_pay_ding;
    }

    @Override
    protected void initView() {
        LinearLayout lin = findViewById(R.id.left_lin);
        title = findViewById(R.id.title_tv);
        righttitle = findViewById(R.id.right_title);

        photorv = findViewById(R.id.recy_photo);
        push = findViewById(R.id.pay_push);
        payedit = findViewById(R.id.pay_edit);
        housetitle = findViewById(R.id.ding_hometitle);//房子title
        timelayout = findViewById(R.id.ding_timelayout);
        ordertime = findViewById(R.id.ding_time);
        dingmess = findViewById(R.id.ding_mess);
        toplayout = findViewById(R.id.ding_toplayout);
        toptv = findViewById(R.id.ding_toptv);
        toptvs = findViewById(R.id.ding_toptvs);
        topview = findViewById(R.id.ding_topview);

        lin.setOnClickListener(this);
        push.setOnClickListener(this);
        timelayout.setOnClickListener(this);
        righttitle.setOnClickListener(this);

        selectedDate = Calendar.getInstance();

        // The picker opens on tomorrow; add rolls over month and year, so the last day of a month
        // becomes the first day of the next.
        selectedDate.add(Calendar.DAY_OF_MONTH, 1);

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();


        // Calendar months are zero-based, so 0 and 11 are the first and last months; set changes
        // only the date fields and keeps the current time of day.
        startDate.set(2023, 0, 1);
        endDate.set(2030, 11, 31);
    }

    @Override
    protected void initData() {


        boolean ispay = getIntent().getBooleanExtra("ispays", false);//是不是缴纳定金还是查看定金详情
        hometitle = getIntent().getStringExtra("hometitle");

        recomid = getIntent().getLongExtra("recomid", -1);
        alginpush = getIntent().getBooleanExtra("isalgin", false);//是不是重新提交
        recomstatu = getIntent().getBooleanExtra("recomstatu", false);//是否存在推荐
        housetitle.setText(hometitle);

        // Paying mode shows an empty, editable three-column photo grid whose add cell opens the
        // gallery through pickFromFile.
        if (ispay) {
            title.setText("线下预定金");
            push.setVisibility(View.VISIBLE);
            listall = new ArrayList<>();
            adapter = new PhotoAdapter(PayDingActivity.this, listall);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(PayDingActivity.this, 3);
            photorv.setLayoutManager(gridLayoutManager);
            photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
            photorv.setAdapter(adapter);
            adapter.setAddPhoot(new PhotoAdapter.getAddphoto() {
                @Override
                public void addsrc() {
                    //跳转至相册中
                    pickFromFile();
                }

                @Override
                public void lookimg(int position) {
                    Intent intent = new Intent(PayDingActivity.this, BigImageActivity.class);
                    intent.putExtra("leasename", "照片新增");
                    // The Serializable cast compiles because listall is declared as List; the
                    // instance behind it is an ArrayList, which implements Serializable.
                    intent.putExtra("images", (Serializable) listall);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }

                @Override
                public void detele(int position) {
                    // Removing shifts the positions of later items down, so the whole grid is
                    // redrawn rather than a single item.
                    listall.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // Detail mode: all inputs start disabled and are turned back on only for a rejected
            // deposit (stage 3).
            title.setText("定金详情");
            toplayout.setVisibility(View.VISIBLE);
            topview.setVisibility(View.GONE);
            payedit.setEnabled(false);
            timelayout.setEnabled(false);
            dingmess.setEnabled(false);

            float deposit = getIntent().getFloatExtra("deposit", -1);//定金
            int signstage = getIntent().getIntExtra("signstage", -1);//  0-签约审批中 1-已交定金,待签约 2-已签约 3-定金驳回 4-已作废
            List cardlist = getIntent().getParcelableArrayListExtra("cardimg");
            String signdate = getIntent().getStringExtra("signtime");
            String remark = getIntent().getStringExtra("signremark");
            String signoutmess = getIntent().getStringExtra("signoutmess");
            boolean signonline = getIntent().getBooleanExtra("signonline", false);
            // A stage outside 0 to 4, including the -1 default, leaves the banner text as the
            // layout set it.
            if (signstage == 0) {
                toptv.setText("预定金审批中！");
            } else if (signstage == 1) {
                toptv.setText("预定金已支付,等待签约");
                push.setVisibility(View.VISIBLE);
                push.setText("作废预定");
                // Paid and waiting to sign, so the only action offered is voiding, which onClick
                // routes to finishorder.
                orderfinish = true;
            } else if (signstage == 2) {
                toptv.setText("该订单已签约");
            } else if (signstage == 3) {
                toptvs.setVisibility(View.VISIBLE);
                toptv.setText("预定金被驳回！");
                toptvs.setText("原因: " + signoutmess);
                // A rejected deposit is resubmitted. alginpush selects the resubmit endpoints, and
                // isspecific is set because signtime already holds the earlier date, so the date
                // check in onClick passes without a new pick.
                alginpush = true;
                signtime = signdate;
                // For an online deposit, the right title gets a label and the house image, size
                // and price are kept, because tapping it forwards them to ReserveHomeActivity.
                if (signonline) {

                    righttitle.setText("线上定金");
                    houseimg = getIntent().getStringExtra("houseimg");
                    housesize = getIntent().getStringExtra("housesize");
                    houseprice = getIntent().getStringExtra("houseprice");
                }
                push.setVisibility(View.VISIBLE);
                push.setText("修改后重新提交");
                payedit.setEnabled(true);
                timelayout.setEnabled(true);
                dingmess.setEnabled(true);
                isspecific = true;
            } else if (signstage == 4) {
                toptv.setText("预定金已作废");
            }

            // Float concatenation gives text such as 500.0 for 500, and -1.0 when the deposit
            // extra is absent.
            payedit.setText(deposit + "");
            ordertime.setTextColor(Color.parseColor("#333333"));
            ordertime.setText(signdate);
            if (TextUtils.isEmpty(remark)) {
                dingmess.setText("无");
            } else {
                dingmess.setText(remark);
            }
            // Every stage except 3 shows the stored voucher images read-only. Stage 3 gets an
            // empty editable grid instead, so a resubmission needs newly picked photos to pass the
            // photo-count check.
            if (signstage != 3) {
                DingPhotoAdapter adapter = new DingPhotoAdapter(PayDingActivity.this, cardlist);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(PayDingActivity.this, 3);
                photorv.setLayoutManager(gridLayoutManager);
                photorv.setAdapter(adapter);
                adapter.setItemClick(new DingPhotoAdapter.getItemClick() {
                    @Override
                    public void position(int position) {
                        Intent intent = new Intent(PayDingActivity.this, BigImageActivity.class);
                        intent.putExtra("leasename", "定金凭证");
                        intent.putParcelableArrayListExtra("images", (ArrayList) cardlist);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });
            } else {
                listall = new ArrayList<>();
                adapter = new PhotoAdapter(PayDingActivity.this, listall);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(PayDingActivity.this, 3);
                photorv.setLayoutManager(gridLayoutManager);
                photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
                photorv.setAdapter(adapter);
                adapter.setAddPhoot(new PhotoAdapter.getAddphoto() {
                    @Override
                    public void addsrc() {
                        //跳转至相册中
                        pickFromFile();
                    }

                    @Override
                    public void lookimg(int position) {
                        Intent intent = new Intent(PayDingActivity.this, BigImageActivity.class);
                        intent.putExtra("leasename", "照片新增");
                        intent.putExtra("images", (Serializable) listall);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void detele(int position) {
                        listall.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

        }

    }

    /**
     * Opens the gallery for up to 9 images with the camera and compression turned on. Passing
     * listall as selectionMedia pre-selects the photos already chosen, and the result comes back
     * to onActivityResult under request code 188.
     */
    private void pickFromFile() {
        PictureSelector.create(this)
                .openGallery(1)
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(2)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .setOutputCameraPath(Const.getImgPath())
                .enableCrop(false)
                .compress(true)
                .selectionMedia(listall)
                .compressSavePath(Const.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {
                case 188:
                    // The picker was seeded with the current list and returns the whole selection,
                    // so the old list is cleared first to avoid duplicates.
                    listall.clear();
                    List<LocalMedia> mFileList = PictureSelector.obtainMultipleResult(data);
                    listall.addAll(mFileList);
                    adapter.notifyDataSetChanged();
                    break;
                case 3000:
                    // The replacement booking made in ReserveHomeActivity is passed back to the
                    // caller as RESULT_OK, and this screen closes.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_lin:
                finish();
                break;
            case R.id.ding_timelayout:
                showdata();
                break;
            case R.id.right_title:
                // Reopens the booking screen in resubmit mode with the house details saved in
                // stage 3; its result arrives under request code 3000.
                Intent intent = new Intent(this, ReserveHomeActivity.class);
                intent.putExtra("istype", recomstatu);
                intent.putExtra("houseimg", houseimg);
                intent.putExtra("housetitle", hometitle);
                intent.putExtra("housesize", housesize);
                intent.putExtra("houseprice", houseprice);
                intent.putExtra("recomid", recomid);
                intent.putExtra("isresever", false);
                intent.putExtra("isalgin", true);
                startActivityForResult(intent, 3000);

                break;
            case R.id.pay_push:
                if (orderfinish) {
                    finishorder();
                } else {
                    // The checks run in order: amount present, date chosen, at least one photo,
                    // then amount format. The first failure shows a toast and stops the submit.
                    paymoney = payedit.getText().toString();
                    if (TextUtils.isEmpty(paymoney)) {
                        showToast("请输入定金金额");
                        return;
                    }
                    if (!isspecific) {
                        showToast("请选择最晚签约时间");
                        return;
                    }
                    if (listall.size() == 0) {
                        showToast("请添加照片凭证");
                        return;
                    }
                    boolean conformRules = Utils.isConformRules(paymoney);
                    if (!conformRules) {
                        showToast("金额不合法");
                        return;
                    }

                    moneyflot = Float.parseFloat(paymoney);

                    // The button stays disabled until the upload chain or the final request
                    // reports success or failure, which blocks double submits.
                    push.setEnabled(false);
                    vouchers = "";
                    number = 0;
                    // The progress dialog is created once and reused on later submits.
                    if (dialog == null) {
                        dialog = new LoadProgressDialog(this, "提交中...");
                        dialog.show();
                    } else {
                        dialog.show();
                    }
                    getpush();
                }

                break;
        }
    }

    /**
     * Voids the deposit for recomid through payrecall when recomstatu is true, and through
     * payrecallpt otherwise. On success the screen returns RESULT_OK and closes; on failure it
     * stays open and shows the server message.
     */
    private void finishorder() {

        if (recomstatu) {
            RequestUtils.payrecall(this, new MyObserver<Object>(this) {

                @Override
                public void onSuccess(Object o) {
                    showToast("作废成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, recomid);

        } else {
            RequestUtils.payrecallpt(this, new MyObserver<Object>(this) {

                @Override
                public void onSuccess(Object o) {
                    showToast("作废成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, recomid);

        }
    }

    /**
     * Builds a new picker on each tap. The type array turns on only the year, month and day
     * columns, and the picker opens on tomorrow within startDate and endDate.
     */
    private void showdata() {
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // yyyy-MM-dd gives a zero-padded year-month-day string, which is the form later
                // sent as the signing date.
                signtime = simpleDateFormat.format(date);
                isspecific = true;
                ordertime.setTextColor(Color.parseColor("#333333"));
                ordertime.setText(signtime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleText("最晚签约时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.3f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate, endDate)
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FA8614"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .isCenterLabel(false)
                .setLabel("年", "月", "日", "", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();
        timePickerBuilder.show();
    }

    /**
     * Uploads listall[number] and calls itself again from onSuccess for the next index, so photos
     * go up strictly one at a time in list order. For example, ids 7, 8 and 9 build vouchers as
     * "7,8,9,". Any failure stops the chain, hides the dialog and re-enables the button.
     */
    private void getpush() {
        String path = listall.get(number).getCompressPath();
        String newPath = "";

        if (path.contains("content://")) {
            newPath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this);
        } else {
            newPath = path;
        }
        File file = new File(newPath);
        RequestUtils.uploadimg(this, file, new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean imageBean) {
                vouchers = vouchers + imageBean.id + ",";
                number += 1;
                if (number < listall.size()) {
                    getpush();
                } else {
                    // The trailing comma is cut off, so "7,8,9," becomes "7,8,9". At least one id
                    // is present, because onClick refuses to submit an empty photo list.
                    substring = vouchers.substring(0, vouchers.length() - 1);
                    getpaydata();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                push.setEnabled(true);
                showToast(errorMsg);
            }
        });
    }

    /**
     * Raw amount text taken from payedit in onClick.
     */
    private String paymoney;
    /**
     * Comma-separated image ids without the trailing comma, sent as the voucher field.
     */
    private String substring;

    /**
     * recomstatu picks the endpoint family and alginpush picks resubmit or first submit. The
     * resubmit calls take an extra 0 and put the remark before the ids, while the first-submit
     * calls take the ids, then the date, then the remark. Each argument order must match its
     * RequestUtils method.
     */
    private void getpaydata() {

        if (recomstatu) {
            if (alginpush) {
                RequestUtils.payagain(this, new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        push.setEnabled(true);
                        showToast("提交完成");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        push.setEnabled(true);
                        showToast(errorMsg);
                    }
                }, recomid, moneyflot, 0, dingmess.getText().toString(), substring, signtime);
            } else {
                RequestUtils.paydeposit(this, new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        push.setEnabled(true);
                        showToast("提交完成");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        push.setEnabled(true);
                        showToast(errorMsg);
                    }
                }, recomid, moneyflot, substring, signtime, dingmess.getText().toString());
            }
        } else {
            if (alginpush) {

                RequestUtils.payagainpt(this, new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        push.setEnabled(true);
                        showToast("提交完成");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        push.setEnabled(true);
                        showToast(errorMsg);
                    }
                }, recomid, moneyflot, 0, dingmess.getText().toString(), substring, signtime);


            } else {
                RequestUtils.paydepositpt(this, new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        push.setEnabled(true);
                        showToast("提交完成");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        push.setEnabled(true);
                        showToast(errorMsg);
                    }
                }, recomid, moneyflot, substring, signtime, dingmess.getText().toString());

            }
        }

    }

}
