/*
 * Shows one tenant recommendation, loaded by the "recomid" Intent extra through
 * RequestUtils.myrecommenddetail. initData builds the six progress stages and starts the request.
 * The success callback stores the RecommendBean in alldata and fills the customer, house and
 * commission views. Status 6 shows a cancel marker in place of the progress row. The refuse icon
 * opens a reused PopupWindow with the commission follow-up text, and the call button confirms
 * before dialling the customer-service number.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.RecomProgressAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.RecomPrograssBean;
import com.example.jiajiale.bean.RecommendBean;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.NiceImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 推荐详情页
 */
public class RecomendDetailActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView prossrv;
    private TextView title, name, sex, phone, mess, time,steward,lookprice,yjstatu,yjmoney,yjratio,yjprice,yjmonth,lablerone,lablertwo,lablerthree;
    private NiceImageView lookimg;
    private AlignTextView looktitle;
    private LinearLayout recomlayout,toplayout,yjtvlayout;
    private ImageView refuseimg,topcancel;
    /**
     * Stays null until the request succeeds; the call branch of onClick checks it before reading
     * custserv.
     */
    private RecommendBean alldata;
    private LinearLayout yjlayout;
    /**
     * The popup's position and size are computed on the first refuse-icon click and then reused as
     * stored, without being measured again.
     */
    private int[] location;
    private PopupWindow window;
    private int measuredHeight;
    private int measuredWidth;
    /**
     * Set only when status is 5 and commission_status is 2; it is read into the popup text when
     * the popup is first built.
     */
    private String commission_follow;
    private TextView looksize;
    private long recomid;
    /**
     * Six stages in fixed order, where the index matches the status value that marks a stage
     * reached.
     */
    private List<RecomPrograssBean> list;

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        prossrv = findViewById(R.id.recomend_detail_rv);
        name = findViewById(R.id.recom_name);
        sex = findViewById(R.id.recom_sex);
        phone = findViewById(R.id.recom_phone);
        mess = findViewById(R.id.recom_mess);
        time = findViewById(R.id.recom_time);
        steward = findViewById(R.id.recom_steward);
        lookimg = findViewById(R.id.look_img);
        looktitle = findViewById(R.id.look_title);
        looksize = findViewById(R.id.look_size);
        lablerone = findViewById(R.id.look_lablerone);
        lablertwo = findViewById(R.id.look_lablertwo);
        lablerthree = findViewById(R.id.look_lablerthree);
        lookprice = findViewById(R.id.look_price);
        recomlayout = findViewById(R.id.recoment_layout);
        toplayout = findViewById(R.id.recoment_toplayout);
        yjtvlayout = findViewById(R.id.yjtv_layout);
        yjlayout = findViewById(R.id.recomend_yjlayout);
        yjstatu = findViewById(R.id.recom_yjstatu);
        yjprice = findViewById(R.id.recom_yjprice);
        yjmonth = findViewById(R.id.recom_yjmonth);
        yjratio = findViewById(R.id.recom_yjratio);
        yjmoney = findViewById(R.id.recom_yjmoney);
        refuseimg = findViewById(R.id.recom_refuseimg);
        topcancel = findViewById(R.id.recomend_topcancel);

        TextView call = findViewById(R.id.call);
        refuseimg.setOnClickListener(this);
        call.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        title.setText("推荐详情");
        //获取Intent传值
        Intent intent = getIntent();
        // Gives -1 when the extra is missing; the value is passed unchanged to the request.
        recomid = intent.getLongExtra("recomid", -1);
        list = new ArrayList<>();
        list.add(new RecomPrograssBean(false,"审核中"));
        list.add(new RecomPrograssBean(false,"跟进中"));
        list.add(new RecomPrograssBean(false,"带看中"));
        list.add(new RecomPrograssBean(false,"待签约"));
        list.add(new RecomPrograssBean(false,"待入住"));
        list.add(new RecomPrograssBean(false,"已完成"));
        getrecomdata();
    }

    private void getrecomdata() {
        //获取推荐详情的信息
        RequestUtils.myrecommenddetail(this, new MyObserver<RecommendBean>(this) {
            @Override
            public void onSuccess(RecommendBean data) {
                alldata = data;

                // Status 6 shows only the cancel marker; the progress RecyclerView is left in its
                // initial visibility and has no adapter.
                if (data.getStatus() == 6) {
                    topcancel.setVisibility(View.VISIBLE);
                } else {
                    prossrv.setVisibility(View.VISIBLE);
                    //控制图标
                    for (int i = 0; i < data.getStatus()+1; i++) {
                        list.get(i).setIstrue(true);
                    }
                    RecomProgressAdapter adapter = new RecomProgressAdapter(RecomendDetailActivity.this, list);
                    LinearLayoutManager manager = new LinearLayoutManager(RecomendDetailActivity.this);
                    // The horizontal orientation lays the stages out in a single row, left to
                    // right.
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    prossrv.setLayoutManager(manager);
                    prossrv.setAdapter(adapter);
                }

                name.setText(data.getCustoms_name());
                sex.setText(data.getCustoms_sex());
                phone.setText(data.getCustoms_phone());
                mess.setText(Utils.ToDBC(data.getCustoms_remark()));
                time.setText(data.getCreate_time());
                // A null or empty manager name shows 暂无.
                if (TextUtils.isEmpty(data.getManager_name())) {
                    steward.setText("暂无");
                } else {
                    steward.setText(data.getManager_name());
                }

                // The house card and top layout are shown only when the response carries a house;
                // otherwise they keep their layout-file visibility.
                if (data.getHouse() != null) {
                    recomlayout.setVisibility(View.VISIBLE);
                    toplayout.setVisibility(View.VISIBLE);
                    //设置房源的信息
                    Glide.with(RecomendDetailActivity.this).load(data.getHouse().getCover()).into(lookimg);
                    looktitle.setText(data.getHouse().getHouse_info_all());
                    looksize.setText(data.getHouse().getBuilt_up() + "m²·" + data.getHouse().getBedroom() + "室" + data.getHouse().getLiving_room() + "厅" + data.getHouse().getToilet() + "卫");
                    lookprice.setText(data.getHouse().getPrice() + "");
                    // Spaces are removed and the text is split on commas, so "近地铁, 精装" becomes two
                    // labels. Only one to three labels fill the views. An empty string gives one
                    // empty label.
                    String label = data.getHouse().getLabel().replace(" ", "");
                    List<String> labels = Arrays.asList(label.split(","));
                    if (labels.size() == 1) {
                        lablerone.setText(labels.get(0));
                    } else if (labels.size() == 2) {
                        lablerone.setText(labels.get(0));
                        lablertwo.setVisibility(View.VISIBLE);
                        lablertwo.setText(labels.get(1));
                    } else if (labels.size() == 3) {
                        lablerone.setText(labels.get(0));
                        lablertwo.setVisibility(View.VISIBLE);
                        lablertwo.setText(labels.get(1));
                        lablerthree.setVisibility(View.VISIBLE);
                        lablerthree.setText(labels.get(2));
                    }

                }

                // The commission block appears only at status 5.
                if (data.getStatus() == 5) {
                    yjtvlayout.setVisibility(View.VISIBLE);
                    yjlayout.setVisibility(View.VISIBLE);
                    // commission_status 0, 1 and 2 map to 审核中, 已完成 and 已拒绝; any other value leaves
                    // yjstatu unchanged. Only 2 reveals the refuse icon.
                    if (data.getCommission_status() == 0) {
                        yjstatu.setText("审核中");
                    } else if (data.getCommission_status() == 1) {
                        yjstatu.setText("已完成");
                    } else if (data.getCommission_status() == 2) {
                        yjstatu.setText("已拒绝");
                        refuseimg.setVisibility(View.VISIBLE);
                        commission_follow = data.getCommission_follow();
                    }
                    yjprice.setText(data.getLease_price());
                    yjmonth.setText(data.getLease_month() + "个月");
                    yjratio.setText(data.getCommission_prop());
                    yjmoney.setText(data.getCommission_amount());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String data) {

            }
        }, recomid);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.recom_refuseimg) {
            // The popup is built only once; its text takes commission_follow as it is at that
            // first click.
            if (window == null) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.refrush_pop_layout, null, false);
                TextView poptv = inflate.findViewById(R.id.refrush_poptv);
                poptv.setText(commission_follow);
                //调用测量方法
                inflate.measure(0, 0);
                //默认宽高等于内容视图宽高
                window = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                measuredHeight = inflate.getMeasuredHeight();
                measuredWidth = inflate.getMeasuredWidth();
                //设置响应触摸外面，否则不会消失
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                window.setFocusable(true);
                // The transparent background lets only the inflated content show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAnimationStyle(R.style.pop_anim);
                location = new int[2];
                // Takes the icon's screen coordinates, which are then stored in location for
                // reuse.
                refuseimg.getLocationOnScreen(location);
                //显示，根据自己的需要选择显示位置
                window.showAtLocation(refuseimg, Gravity.NO_GRAVITY, location[0]-measuredWidth+measuredWidth/7, location[1] - measuredHeight);
            } else {
                //显示，根据自己的需要选择显示位置
                window.showAtLocation(refuseimg, Gravity.NO_GRAVITY, location[0] - measuredWidth + measuredWidth / 7, location[1] - measuredHeight);
            }
        } else if (id == R.id.call) {
            // Needs loaded data with a non-empty custserv; otherwise the toast 暂无联系方式 is shown.
            if (alldata != null && !TextUtils.isEmpty(alldata.custserv)) {
                // The confirm dialog appears only when Utils.getpermissphone returns true;
                // otherwise the click does nothing further.
                if (Utils.getpermissphone(this)) {
                    PromptDialog dialog = new PromptDialog(this);
                    dialog.setPromptText("是否拨打电话咨询", alldata.custserv);
                    dialog.setButtonText("取消", "拨打");
                    dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            callPhone(alldata.custserv);
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.show();
                }
            } else {
                showToast("暂无联系方式");
            }
        }
    }

    /**
     * ACTION_CALL with a tel: URI places the call directly instead of opening the dialer, and
     * Android requires the CALL_PHONE permission for it.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_recomend_detail;
    }
}
