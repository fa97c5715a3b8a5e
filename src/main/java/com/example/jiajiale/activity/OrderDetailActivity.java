/*
 * Shows one customer order to an agent and runs the actions on it. initData reads the order id
 * from the launching intent and calls getdata. Its one detail request fills allData and the
 * permission, deposit and lease flags, has isVisition turn the order status into a four-step
 * progress bar and prompt texts, and fills the customer, house and follow-up views. onClick reads
 * those flags to choose between signing, lease management, paying or viewing a deposit, changing
 * the house, revealing or calling a phone, posting a follow-up and changing the manager; most of
 * these open another screen with a request code. onActivityResult turns a successful result for
 * code 1000, 3000 or 5000 into this activity's own RESULT_OK and closes it, first binding the
 * chosen house when the code is 1000.
 */
package com.example.jiajiale.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.LineproAdapter;
import com.example.jiajiale.adapter.Progress2Adapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.bean.PrograssBean;
import com.example.jiajiale.bean.WbTakerBean;
import com.example.jiajiale.dialog.LeaseDialogFragment;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.dialog.SerchManageFragment;
import com.example.jiajiale.dialog.SignDialogFragment;
import com.example.jiajiale.dialog.SignNotDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.NiceImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView editnum, send, title, addhome, orderding, ordertime, textone, texttwo;
    private EditText orderedit;
    private RecyclerView prorv, linerv;
    /**
     * Progress steps for the status bar; isVisition appends four entries to it, so it is filled
     * once per successful load.
     */
    private List<PrograssBean> list;
    private Progress2Adapter adapter;
    private LinearLayout homedetail;
    private NiceImageView userimg, homeimg;
    private TextView username, userphone, homesize, homefoot, homeflex, homehava;
    private TextView homeprice, letgo, ordersign, homewh, whphone;//房主维护人
    private AlignTextView hometitle, homesmil;
    private LineproAdapter lineproAdapter;
    /**
     * Follow-up entries shown newest first; getdata fills it from the server and a sent message is
     * inserted at index 0.
     */
    private List<ClientBean.ActLog_> logall;//跟进记录
    private List<String> liststring;
    private LeaseDialogFragment leaseDialogFragment;
    private TimePickerView timePickerBuilder;
    /**
     * Deposit voucher images, kept only when the order already has a deposit and passed on to the
     * deposit detail screen as a parcelable list.
     */
    private List<ClientBean.VouchersListBean> dingimglist;//交定金
    private String latestsign, latestremark, houseimg, housetitle, housesize, houseprice, clientphone, houselabel;
    /**
     * leaseid is passed to the lease screen, orderid keys every request made here, and homeid
     * identifies the order's house for the validity check and the sign and deposit dialogs.
     */
    private long leaseid, orderid, homeid;
    private SignNotDialogFragment dialogFragment;
    private SignDialogFragment dingdialogFragment;
    private ImageView lookphone;//看手机号
    private List<WbTakerBean> managelist;
    /**
     * Deposit amount from the server; zero means no deposit yet and switches the deposit button to
     * pay mode.
     */
    private float recomdeposit;//定金金额
    /**
     * issign stays true until the order reports a lease status, and isuphome turns false for lease
     * status 0 or 1, which blocks changing the house.
     */
    private boolean ispay = false, issign = true, isuphome = true;//是否修改房源
    private String whphonestr = "";//维护人手机号
    /**
     * Merchant feature flags from the business block: the first two gate signing, isthree gates
     * offline deposit payment and isfour online deposit payment; all stay false when the order has
     * no business block.
     */
    private boolean isone, istwo, isthree, isfour;
    /**
     * Full customer phone after a reveal request; while it is empty the eye icon requests the
     * number, and once set the same icon copies it.
     */
    private String iscopy;//复制的手机号

    @Override
    protected int initLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        LinearLayout backorder=findViewById(R.id.back_order);
        title = findViewById(R.id.item_title);
        prorv = findViewById(R.id.order_prograssrv);
        linerv = findViewById(R.id.order_linermessrv);
        orderedit = findViewById(R.id.order_edit);
        editnum = findViewById(R.id.order_wordcout);
        letgo = findViewById(R.id.order_lettogo);
        textone = findViewById(R.id.order_textone);
        texttwo = findViewById(R.id.order_texttwo);
        homedetail = findViewById(R.id.order_homedetail);
        addhome = findViewById(R.id.order_addhome);
        ordersign = findViewById(R.id.order_sign);
        userimg = findViewById(R.id.order_userimg);
        username = findViewById(R.id.order_username);
        userphone = findViewById(R.id.order_userphone);
        homeimg = findViewById(R.id.order_homeimg);
        hometitle = findViewById(R.id.order_hometitlea);
        homesize = findViewById(R.id.order_homesize);
        homefoot = findViewById(R.id.order_homefoot);
        homeflex = findViewById(R.id.order_homeflex);
        homehava = findViewById(R.id.order_homehava);
        homeprice = findViewById(R.id.order_homeprice);
        send = findViewById(R.id.order_send);
        orderding = findViewById(R.id.order_ding);
        ordertime = findViewById(R.id.order_time);
        lookphone = findViewById(R.id.order_lookpass);
        homesmil = findViewById(R.id.order_homesmil);
        homewh = findViewById(R.id.order_homewh);
        TextView _signname = findViewById(R.id.order_signname);


        send.setOnClickListener(this);
        backorder.setOnClickListener(this);
        ordersign.setOnClickListener(this);
        addhome.setOnClickListener(this);
        letgo.setOnClickListener(this);
        orderding.setOnClickListener(this);
        lookphone.setOnClickListener(this);
        _signname.setOnClickListener(this);

        whphone = findViewById(R.id.order_whphone);
        whphone.setOnClickListener(this);
        list = new ArrayList<>();

        orderedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live character counter for the follow-up box, e.g. typing 12 characters shows
                // "12/30".
                editnum.setText(s.length() + "/30");
            }
        });
    }

    /**
     * Builds the progress bar from the order status: statuses 1 to 4 mark the first one to four
     * stages as done, and 5 marks none and hides the sign, deposit, send and change-house buttons.
     * Any other status adds nothing, so the bar is empty. The prompt texts, the house card and the
     * change-manager button are set per status as well. Called once per load from getdata, before
     * the deposit and lease checks that may hide more buttons.
     */
    private void isVisition(int isdraw, ClientBean vouch) {
        if (isdraw == 1) {
            list.add(new PrograssBean(true, "跟进中"));
            list.add(new PrograssBean(false, "已约看"));
            list.add(new PrograssBean(false, "待签约"));
            list.add(new PrograssBean(false, "已签约"));

            // The fixed prefix is 12 characters long, so the span from 12 to length-1 covers just
            // the day count and leaves out the final unit character; with release_date 5 the text
            // has 14 characters and the span 12..13 styles only "5".
            String imgpath = "距离系统自动释放客户还有" + vouch.release_date + "天";
            SpannableStringBuilder stylehome = new SpannableStringBuilder(imgpath);
            stylehome.setSpan(new ForegroundColorSpan(Color.BLACK), 12, imgpath.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylehome.setSpan(new StyleSpan(Typeface.BOLD), 12, imgpath.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylehome.setSpan(new AbsoluteSizeSpan(20, true), 12, imgpath.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textone.setText(stylehome);
            texttwo.setText("快和客户沟通看房吧！");
            homedetail.setVisibility(View.GONE);
            letgo.setVisibility(View.VISIBLE);
        } else if (isdraw == 2) {
            list.add(new PrograssBean(true, "跟进中"));
            list.add(new PrograssBean(true, "已约看"));
            list.add(new PrograssBean(false, "待签约"));
            list.add(new PrograssBean(false, "已签约"));
            // A status-2 order that already has a lease id gets the closing prompt, and one
            // without a lease gets the release countdown.
            if (vouch.lease_id != 0) {
                textone.setText("趁热打铁！");
                texttwo.setText("快联系租客完成签约吧！");
            } else {
                String imgpath = "距离系统自动释放客户还有" + vouch.release_date + "天";
                SpannableStringBuilder stylehome = new SpannableStringBuilder(imgpath);
                stylehome.setSpan(new ForegroundColorSpan(Color.BLACK), 12, imgpath.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stylehome.setSpan(new StyleSpan(Typeface.BOLD), 12, imgpath.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stylehome.setSpan(new AbsoluteSizeSpan(20, true), 12, imgpath.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textone.setText(stylehome);
                texttwo.setText("快和客户沟通看房吧！");
            }
            homedetail.setVisibility(View.VISIBLE);
            letgo.setVisibility(View.VISIBLE);
            addhome.setText("修改房源");
        } else if (isdraw == 3) {
            list.add(new PrograssBean(true, "跟进中"));
            list.add(new PrograssBean(true, "已约看"));
            list.add(new PrograssBean(true, "待签约"));
            list.add(new PrograssBean(false, "已签约"));
            textone.setText("趁热打铁！");
            texttwo.setText("快联系租客完成签约吧！");
            homedetail.setVisibility(View.VISIBLE);
            letgo.setVisibility(View.VISIBLE);
            addhome.setText("修改房源");
        } else if (isdraw == 4) {
            list.add(new PrograssBean(true, "跟进中"));
            list.add(new PrograssBean(true, "已约看"));
            list.add(new PrograssBean(true, "待签约"));
            list.add(new PrograssBean(true, "已签约"));
            orderding.setVisibility(View.GONE);
            homedetail.setVisibility(View.VISIBLE);
            addhome.setVisibility(View.GONE);
            letgo.setVisibility(View.VISIBLE);
            textone.setText("客户已顺利签约");
            texttwo.setText("辛苦啦！");
        } else if (isdraw == 5) {//已取消
            list.add(new PrograssBean(false, "跟进中"));
            list.add(new PrograssBean(false, "已约看"));
            list.add(new PrograssBean(false, "待签约"));
            list.add(new PrograssBean(false, "已签约"));
            addhome.setVisibility(View.GONE);
            homedetail.setVisibility(View.VISIBLE);
            ordersign.setVisibility(View.GONE);
            orderding.setVisibility(View.GONE);
            send.setVisibility(View.GONE);

            textone.setText("该订单已取消");
            texttwo.setText("请重新添加订单！");
        }

        // The adapter is rebuilt each call, so the bar always reflects the list just filled above.
        LinearLayoutManager MLinearLayoutManager = new LinearLayoutManager(this);
        //设置方向
        MLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //创建布局管理
        prorv.setLayoutManager(MLinearLayoutManager);
        adapter = new Progress2Adapter(this, list);
        prorv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        title.setText("客户订单");
        // Falls back to -1 when the launching intent carries no order id; that value is still sent
        // to the server.
        orderid = getIntent().getLongExtra("orderid", -1);
        logall = new ArrayList<>();
        liststring = new ArrayList<>();
        managelist = new ArrayList<>();

        getdata();
    }

    //获取数据
    private void getdata() {
        // The single load of the screen: everything after the status bar is filled in order from
        // the same ClientBean, and a failure shows the server message and closes the activity,
        // since nothing else here works without allData.
        RequestUtils.myclientdetail(this, new MyObserver<ClientBean>(this) {
            @Override
            public void onSuccess(ClientBean vouch) {
                if (vouch != null) {
                    // Kept for the click handlers; order_sign, order_ding and setsign read
                    // allData, so they rely on this load having succeeded first.
                    allData = vouch;
                    int isdraw = vouch.status;
                    leaseid = vouch.lease_id;
                    //权限管理
                    if (vouch.business != null) {
                        isone = vouch.business.getFunction().isWorkbench_lease_0();
                        istwo = vouch.business.getFunction().isWorkbench_lease_1();
                        isthree = vouch.business.getFunction().isDeposit_payment_offline();
                        isfour = vouch.business.getFunction().isDeposit_payment_online();
                    }
                    //进度条
                    isVisition(isdraw, vouch);

                    //是否有定金状态
                    if (vouch.deposit_status != null) {
                        // With any deposit status, the change-house button is hidden unless the
                        // deposit status is 3 or the deposit stage is 3 or 4.
                        if (vouch.deposit_status != 3 && vouch.deposit_stage != 3 && vouch.deposit_stage != 4) {
                            addhome.setVisibility(View.GONE);
                        }
                    }

                    //是否有签约
                    if (vouch.lease_status != null) {
                        // Any lease status turns the sign button into lease management, so its
                        // next click opens the lease screen instead of signing.
                        ordersign.setText("租约管理");
                        issign = false;
                        if (vouch.lease_status == 1) {
                            isuphome = false;
                            // Lease status 1 with no deposit also hides the deposit button, since
                            // there is nothing to pay or view.
                            if (vouch.deposit == 0) {
                                orderding.setVisibility(View.GONE);
                            }
                        } else if (vouch.lease_status == 0) {
                            isuphome = false;
                        }
                    }

                    //用户
                    Glide.with(context).load(vouch.customs_img).placeholder(R.drawable.mine_mouren).into(userimg);
                    username.setText(vouch.customs_name);
                    userphone.setText(vouch.customs_phone);
                    clientphone = vouch.customs_phone;

                    // An asterisk means the server sent a masked number, so the reveal icon is
                    // shown; a full number leaves it hidden.
                    if (!TextUtils.isEmpty(vouch.customs_phone) && vouch.customs_phone.indexOf("*") != -1) {
                        lookphone.setVisibility(View.VISIBLE);
                    }

                    //房源
                    if (vouch.house != null) {
                        homeid = vouch.house.getId();
                        houseimg = vouch.house.getCover();
                        housetitle = vouch.house.getHouse_info_all();
                        // Summary used by the sign and reserve screens, e.g. built_up 89, 3
                        // bedrooms, 2 living rooms and 1 toilet give "89m²3室2厅1卫".
                        housesize = vouch.house.getBuilt_up() + "m²" + vouch.house.getBedroom() + "室" + vouch.house.getLiving_room() + "厅" + vouch.house.getToilet() + "卫";
                        houselabel = vouch.house.getLabel();
                        houseprice = vouch.house.getPrice() + "";

                        Glide.with(context).load(vouch.house.getCover()).placeholder(R.drawable.image_loader).into(homeimg);
                        hometitle.setText(vouch.house.getHouse_info_all());//house_info_all
                        String smil = "";
                        // Source 0 is shown with the shared-rent label and any other value with
                        // the whole-rent label; the second part is the house title, or the
                        // district name when the title is empty.
                        if (vouch.house.getSource() == 0) {
                            smil = "合租";
                        } else {
                            smil = "整租";
                        }
                        if (TextUtils.isEmpty(vouch.house.title)) {
                            homesmil.setText(smil + " | " + vouch.house.getDistrict().getName());
                        } else {
                            homesmil.setText(smil + " | " + vouch.house.title);
                        }
                        homesize.setText(vouch.house.getBuilt_up() + "m²");
                        // Shown as current floor over top floor, e.g. "5/18".
                        homefoot.setText(vouch.house.getIn_floor() + "/" + vouch.house.getMax_floor());
                        homeflex.setText(Utils.getdirection(vouch.house.getDirection()));
                        if (vouch.house.getElevator() == 0) {
                            homehava.setText("无");
                        } else {
                            homehava.setText("有");
                        }
                        homeprice.setText("¥" + vouch.house.getPrice());
                        //房源维护人
                        if (!TextUtils.isEmpty(vouch.house.maintainer)) {
                            homewh.setText("房源维护人 : " + vouch.house.maintainer);
                        } else {
                            homewh.setText("房源维护人 : 暂无");
                        }
                        // The call button appears only when a maintainer number exists; otherwise
                        // whphonestr keeps its empty default.
                        if (vouch.house.maintainer_phone != null && !TextUtils.isEmpty(vouch.house.maintainer_phone)) {
                            whphone.setVisibility(View.VISIBLE);
                            whphonestr = vouch.house.maintainer_phone;
                        }
                    }
                    ordertime.setText(vouch.appoint_time);//看房时间
                    //定金
                    recomdeposit = vouch.deposit;
                    // A zero deposit puts the button in pay mode; otherwise it shows deposit
                    // details and keeps the vouchers, latest sign time and remark for the detail
                    // screen.
                    if (recomdeposit == 0) {
                        orderding.setText("交定金");
                        ispay = true;
                    } else {
                        orderding.setText("查看定金");
                        ispay = false;
                        dingimglist = vouch.vouchers_list;
                        latestsign = vouch.latest_sign;
                        latestremark = vouch.deposit_remark;
                    }

                    //跟进
                    List<ClientBean.ActLog_> allact = vouch.logs;
                    logall.addAll(allact);
                    lineproAdapter = new LineproAdapter(OrderDetailActivity.this, logall);
                    // Vertical scrolling is turned off in this layout manager, so the follow-up
                    // list never scrolls on its own.
                    LinearLayoutManager MLinearLayoutManager2 = new LinearLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    //创建布局管理
                    linerv.setLayoutManager(MLinearLayoutManager2);
                    linerv.setAdapter(lineproAdapter);
                }

            }

            @Override
            public void onFailure(Throwable e, String permission) {
                showToast(permission);
                finish();
            }
        }, orderid);
    }

    //调起拨打电话界面
    public void callPhone(String phone) {
        // ACTION_CALL dials at once instead of opening the dialer, so both call paths first pass
        // Utils.getpermissphone and a confirm dialog.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Null until getdata succeeds; read by the sign and deposit branches of onClick and by
     * setsign.
     */
    private ClientBean allData;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_order:
                finish();
                break;
            case R.id.order_sign:
                // Utils.isFastClick guards against repeated taps opening the screen or dialog
                // twice.
                if (Utils.isFastClick()) {
                    if (!issign) {//租约管理
                        // The lease id goes under the "homeid" key; request code 3000 shares the
                        // result handling with the deposit screens.
                        Intent merintent = new Intent(this, MerchLeaseActivity.class);
                        merintent.putExtra("homeid", leaseid);
                        merintent.putExtra("istype", true);
                        startActivityForResult(merintent, 3000);
                    } else {//签约
                        // With no deposit, or deposit status 2, the house is checked first: the
                        // server must report it as 1 (valid), or the agent is told the house is no
                        // longer valid; any other deposit status goes straight to the sign dialog.
                        if (allData.deposit_status == null || allData.deposit_status == 2) {
                            RequestUtils.gethometype(OrderDetailActivity.this, new MyObserver<Integer>(OrderDetailActivity.this) {
                                @Override
                                public void onSuccess(Integer viuch) {
                                    if (viuch == 1) {
                                        setsign();
                                    } else {
                                        showToast("房屋已失效");
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e, String permission) {
                                    showToast(permission);
                                }
                            }, homeid);

                        } else {
                            setsign();
                        }
                    }
                }

                break;
            case R.id.order_lookpass://查看或复制手机号
                // First tap fetches the full number through getlookphone and swaps the icon; later
                // taps copy the stored number to the system clipboard.
                if (!TextUtils.isEmpty(iscopy)) {//复制手机号
                    ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(iscopy);
                    showToast("复制成功");
                } else {//请求手机号
                    getlookphone();
                }
                break;
            case R.id.order_whphone://维护人电话
                if (Utils.getpermissphone(this)) {
                    PromptDialog promptDialog = new PromptDialog(this);//创建PromptDialog实例
                    promptDialog.setPromptText("是否拨打维护人电话", whphonestr);
                    promptDialog.setButtonText("取消", "拨打");
                    promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {              //点击确定按钮
                            callPhone(whphonestr);
                        }

                        @Override
                        public void onCancel() {               //点击取消按钮

                        }
                    });
                    promptDialog.show();
                }

                break;
            case R.id.order_signname: //客户电话号
                // Calling the customer also needs a known phone and passes the fast-click guard;
                // the number dialled is the one from the detail load, which may be the masked
                // form.
                if (Utils.getpermissphone(this) && clientphone != null&&Utils.isFastClick()) {
                    PromptDialog promptDialog = new PromptDialog(this);//创建PromptDialog实例
                    promptDialog.setPromptText("是否拨打客户电话", clientphone);
                    promptDialog.setButtonText("取消", "拨打");
                    promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {              //点击确定按钮
                            callPhone(clientphone);
                        }

                        @Override
                        public void onCancel() {               //点击取消按钮

                        }
                    });
                    promptDialog.show();
                }

                break;
            case R.id.order_addhome://修改房源
                // isuptime is cleared by getdata for lease status 0 or 1, so the house picker only
                // opens when no contract is pending; its result comes back under request code
                // 1000.
                if (isuphome){
                    Intent intent = new Intent(this, MyHomesActivity.class);
                    intent.putExtra("ischeck", true);
                    intent.putExtra("isshowtime", true);
                    intent.putExtra("titlestatu", "商户");
                    startActivityForResult(intent, 1000);
                }else {
                    showToast("修改房源需先撤回发起的合同");
                }
                break;
            case R.id.order_send://发送跟进记录
                // The message is read into mess before the box is cleared below, so the success
                // callback still has the text even though clearing happens without waiting for the
                // server.
                String mess = orderedit.getText().toString();
                if (TextUtils.isEmpty(mess)) {
                    showToast("请先输入内容");
                } else {
                    Date d = new Date();
                    // Local time of sending, e.g. "2024-03-01 14:05:09", stored with the new
                    // entry; the server is not asked for its own timestamp.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String timemess = sdf.format(d);

                    RequestUtils.addmessage(OrderDetailActivity.this
                            , new BaseObserver<Object>() {
                                @Override
                                public void onSuccess(Object vouch) {
                                    // Inserted at the top to match the newest-first order;
                                    // lineproAdapter exists only after getdata has succeeded.
                                    logall.add(0,
                                            new ClientBean.ActLog_("我添加了跟进", mess, timemess));
                                    lineproAdapter.notifyDataSetChanged();

                                }

                                @Override
                                public void onFailure(Throwable e, String permission) {
                                    showToast(permission);
                                }
                            }, orderid, mess);
                    orderedit.getText().clear();
                }
                break;
            case R.id.order_ding:
                // Pay mode needs at least one of the offline or online deposit features; the
                // dialog fragment is created once and reused, and its callback is set again on
                // each click.
                if (ispay) {//去交定金
                    if (isthree || isfour) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        if (dingdialogFragment == null) {
                            dingdialogFragment = new SignDialogFragment("交定金", false, homeid, isthree, isfour);
                            dingdialogFragment.show(ft, "df");
                        } else {
                            dingdialogFragment.show(ft, "df");
                        }
                        dingdialogFragment.setshow(new SignDialogFragment.showsuccess() {
                            @Override
                            public void shows(int code) {
                                // Code 0 from the dialog goes to the deposit payment screen for
                                // the current house, and any other code goes to the reserve screen
                                // to pick a house, both under request code 3000.
                                if (code == 0) {
                                    Intent dingintent = new Intent(OrderDetailActivity.this, PayDingActivity.class);
                                    dingintent.putExtra("recomid", orderid);
                                    dingintent.putExtra("recomstatu", true);
                                    dingintent.putExtra("ispays", ispay);
                                    dingintent.putExtra("hometitle", housetitle);
                                    startActivityForResult(dingintent, 3000);
                                } else {//定金选择房屋
                                    Intent dingintent = new Intent(OrderDetailActivity.this, ReserveHomeActivity.class);
                                    dingintent.putExtra("istype", true);
                                    dingintent.putExtra("houseimg", houseimg);
                                    dingintent.putExtra("housetitle", housetitle);
                                    dingintent.putExtra("housesize", housesize);
                                    dingintent.putExtra("houseprice", houseprice);
                                    dingintent.putExtra("recomid", orderid);
                                    dingintent.putExtra("isresever", false);
                                    startActivityForResult(dingintent, 3000);
                                }
                            }
                        });
                    } else {
                        showToast("该商户暂未开通交定金功能");
                    }
                } else {//定金详情
                    // Deposit type 0 opens the payment screen in detail mode; any other type
                    // reopens the reserve screen with the deposited house's data.
                    if (allData.deposit_type == 0) {
                        Intent dingintent = new Intent(OrderDetailActivity.this, PayDingActivity.class);
                        dingintent.putExtra("recomid", orderid);
                        dingintent.putExtra("recomstatu", true);
                        dingintent.putExtra("ispays", ispay);
                        // The title comes from the deposited house when the server gives one, else
                        // from the order's own house.
                        if (allData.deposit_house != null) {
                            dingintent.putExtra("hometitle", allData.deposit_house.house_info_all);
                        } else {
                            dingintent.putExtra("hometitle", housetitle);
                        }
                        if (!ispay) {
                            dingintent.putExtra("deposit", recomdeposit);
                            dingintent.putExtra("signstage", allData.deposit_stage);
                            dingintent.putExtra("signtime", latestsign);
                            dingintent.putExtra("signremark", latestremark);//备注
                            dingintent.putExtra("signoutmess", allData.reject_reason);//退款 拒绝理由
                            dingintent.putExtra("signonline", isfour);
                            dingintent.putParcelableArrayListExtra("cardimg", (ArrayList<? extends Parcelable>) dingimglist);
                        }
                        // House data is added only for deposit stage 3 when online payment is
                        // enabled.
                        if (allData.deposit_stage == 3&&isfour) {
                            dingintent.putExtra("houseimg", houseimg);
                            dingintent.putExtra("housesize", housesize);
                            dingintent.putExtra("houseprice", houseprice);
                        }
                        startActivityForResult(dingintent, 3000);
                    } else {//去预定
                        Intent reserve = new Intent(OrderDetailActivity.this, ReserveHomeActivity.class);
                        reserve.putExtra("istype", true);

                        // When there is a deposited house, its summary is built the same way as
                        // housesize in getdata, e.g. "89m²3室2厅1卫"; otherwise the order's own house
                        // values are reused.
                        if (allData.deposit_house != null) {
                            reserve.putExtra("houseimg", allData.deposit_house.cover);
                            reserve.putExtra("housetitle", allData.deposit_house.house_info_all);
                            reserve.putExtra("housesize", allData.deposit_house.built_up + "m²" + allData.deposit_house.bedroom + "室" + allData.deposit_house.living_room
                                    + "厅" + allData.deposit_house.toilet + "卫");
                            reserve.putExtra("houseprice", allData.deposit_house.price + "");
                        } else {
                            reserve.putExtra("houseimg", houseimg);
                            reserve.putExtra("housetitle", housetitle);
                            reserve.putExtra("housesize", housesize);
                            reserve.putExtra("houseprice", houseprice);
                        }
                        reserve.putExtra("recomid", orderid);
                        reserve.putExtra("isresever", true);
                        reserve.putExtra("deposit", recomdeposit);
                        reserve.putExtra("deposittype", allData.deposit_stage);
                        reserve.putExtra("signonline", isthree);
                        startActivityForResult(reserve, 3000);
                    }
                }

                break;
            case R.id.order_lettogo:
                showman();
                break;
        }
    }

    //修改管家
    private void showman() {
        // Opens the manager search dialog; only its rename callback acts, passing the chosen name
        // on to upmanage.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SerchManageFragment serchManageFragment = new SerchManageFragment("修改管家", true, "", false);
        serchManageFragment.Setsuccess(new SerchManageFragment.Getsuccess() {
            @Override
            public void shows(int showtype, String showname) {

            }

            @Override
            public void UpdataName(String name) {
                upmanage(name);
            }
        });
        serchManageFragment.show(ft, "upmanage");
    }

    //修改管家
    private void upmanage(String name) {
        // On success the screen reports RESULT_OK to its caller and closes; on failure nothing is
        // shown and the screen stays open.
        RequestUtils.updatamanage(OrderDetailActivity.this, new MyObserver<Object>(OrderDetailActivity.this) {
                    @Override
                    public void onSuccess(Object viuch) {
                        showToast("修改成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String permission) {

                    }
                }, String.valueOf(orderid), name
        );
    }

    //去签约
    private void setsign() {
        // Signing needs one of the two lease features; the code the dialog returns becomes
        // signtype for the contract screen, opened under request code 5000.
        if (isone || istwo) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            SignDialogFragment signDialogFragment = new SignDialogFragment("签约", true, homeid, isone, istwo);
            signDialogFragment.setshow(new SignDialogFragment.showsuccess() {
                @Override
                public void shows(int code) {
                    Intent intent = new Intent(OrderDetailActivity.this, AddClientActivity.class);
                    intent.putExtra("houseimg", houseimg);
                    intent.putExtra("housetitle", housetitle);
                    intent.putExtra("housesize", housesize);
                    intent.putExtra("houselabel", houselabel);
                    intent.putExtra("houseprice", houseprice);
                    intent.putExtra("houseid", homeid);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("isstatus", true);
                    intent.putExtra("signtype", code);
                    intent.putExtra("isall", false);
                    intent.putExtra("odername", allData.customs_name);
                    intent.putExtra("odersex", allData.customs_sex);
                    intent.putExtra("oderphone", allData.customs_phone);
                    // Reads the business block from allData directly, so this path expects the
                    // detail load to have included it.
                    intent.putExtra("isidcard", allData.getBusiness().getFunction().isSign_required_ID_card());
                    OrderDetailActivity.this.startActivityForResult(intent, 5000);
                }
            });
            signDialogFragment.show(ft, "df");
        } else {
            showToast("该商户未开通签约");
        }
    }

    //获取手机号
    private void getlookphone() {
        RequestUtils.lookphone(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                // The full number replaces the masked one on screen and is kept in iscopy, which
                // switches the next icon tap to copying.
                iscopy = s;
                userphone.setText(s);
                lookphone.setImageResource(R.drawable.phone_copy);
            }

            @Override
            public void onFailure(Throwable e, String permission) {
                showToast(permission);
            }
        }, orderid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The house picker returns the house id, a time string and a spec value, which are sent to
        // bind that house to this order; only a successful bind closes the screen with RESULT_OK.
        if (requestCode == 1000 && resultCode == RESULT_OK) {//修改房源
            long longExtra = data.getLongExtra("homeid", -1);

            String stringExtra = data.getStringExtra("hometime");
            int isspec = data.getIntExtra("homespe", -1);
            RequestUtils.addhome(this, new MyObserver<ClientBean.BusinessBean>(this) {
                @Override
                public void onSuccess(ClientBean.BusinessBean bean) {
                    showToast("操作成功");
                    Intent intent = new Intent();
                    OrderDetailActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String permission) {
                    showToast(permission);
                }
            }, orderid, longExtra, stringExtra, isspec);
        } else if (requestCode == 3000 && resultCode == RESULT_OK) {
            // Results from the lease and deposit screens (3000) and the contract screen (5000) are
            // passed on as RESULT_OK, and this screen closes instead of reloading its data.
            Intent intent3 = new Intent();
            setResult(RESULT_OK, intent3);
            finish();
        } else if (requestCode == 5000 && resultCode == RESULT_OK) {
            Intent intent4 = new Intent();
            setResult(RESULT_OK, intent4);
            finish();
        }
    }


}
