/*
 * Builds the profile tab: it shows the signed-in user, a list of the user's workbenches, and a
 * landlord section, and it routes each tap to another screen. initview binds the views and sends
 * taps to onClick. initdata redraws everything from the global MyApplition.user, and initrvdata
 * wires each workbench row's callbacks. Each row callback writes that row's token and index into
 * MyApplition globals before it starts an activity, and some check numeric permission codes first.
 * MainActivity's MonSouch callback either calls initdata directly or shows a dialog whose confirm
 * button refetches the user. shareimg downloads an image on a worker thread and hands it to the WX
 * share API.
 */
package com.example.jiajiale.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.MainActivity;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.activity.BankHtmlActivity;
import com.example.jiajiale.activity.ClientsActivity;
import com.example.jiajiale.activity.LandlordHouseActivity;
import com.example.jiajiale.activity.LandlordLeaseActivity;
import com.example.jiajiale.activity.LeaseExamineActivity;
import com.example.jiajiale.activity.MerchHouseListActivity;
import com.example.jiajiale.activity.MoneyActivity;
import com.example.jiajiale.activity.MyBillActivity;
import com.example.jiajiale.activity.MyCollectActivity;
import com.example.jiajiale.activity.MyHomesActivity;
import com.example.jiajiale.activity.MyLeaseActivity;
import com.example.jiajiale.activity.MyLookActivity;
import com.example.jiajiale.activity.MyRecommendActivity;
import com.example.jiajiale.activity.NewBankCardActivity;
import com.example.jiajiale.activity.NewHomeActivity;
import com.example.jiajiale.activity.RecomHomeActivity;
import com.example.jiajiale.activity.RecomPTActivity;
import com.example.jiajiale.activity.RecommendActivity;
import com.example.jiajiale.activity.SettingActivity;
import com.example.jiajiale.activity.SpreadActivity;
import com.example.jiajiale.activity.StewardWordActivity;
import com.example.jiajiale.activity.SweepServiceActivity;
import com.example.jiajiale.activity.UserMessageActivity;
import com.example.jiajiale.adapter.MerchAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.dialog.SignNotDialogFragment;
import com.example.jiajiale.dialog.SpreadCodeFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.ConstantApp;
import com.example.jiajiale.utils.ImgDonwload;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.NiceImageView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every fixed entry view bound in initview, so onClick's switch on
 * view id decides each entry's behaviour.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private TextView username;
    private NiceImageView userimg;
    private LinearLayout collect, minelook, lease, toplayout;
    private RecyclerView merchrv;
    private MerchAdapter merchAdapter;
    /**
     * Backs merchAdapter and is created once in initview. initdata refills this same list in
     * place, so the adapter keeps its reference. Row callbacks index into it by the position they
     * receive.
     */
    private List<UserBean.MerchAdmin> listall;
    /**
     * Created lazily on the first showdialog call and reused afterwards, so the message text from
     * that first call is the one kept.
     */
    private SignNotDialogFragment dialogFragment;
    //房东功能布局
    private LinearLayout fdlayout;
    //是否是获取个人信息后返回的，防止重复反复调用
    private boolean isuserinfo = false;
    //房东认证入口，有认证链接时显示
    private ImageView landurlimg;

    /**
     * Supplies the layout id that BaseFragment inflates for this fragment.
     */
    @Override
    protected int setContentView() {
        return R.layout.minefragment_layout;
    }

    /**
     * The first call builds the adapter and layout manager, and later calls only notify the
     * adapter that listall changed. The click callback is set again on every call, which replaces
     * the previous one.
     */
    private void initrvdata() {
        if (merchAdapter == null) {
            merchAdapter = new MerchAdapter(getContext(), listall);
            // Returning false from canScrollVertically stops this list from handling vertical
            // scrolling itself.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
                //禁止 RecyclerView 滑动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            merchrv.setLayoutManager(linearLayoutManager);
            merchrv.setAdapter(merchAdapter);
        } else {
            merchAdapter.notifyDataSetChanged();
        }

        // Every row callback that stores adminetoken does so before it checks permissions or
        // starts an activity. The selected row's token therefore stays in appmessage even when the
        // toast path is taken.
        merchAdapter.setOnClick(new MerchAdapter.getOnClick() {
            @Override
            public void itemjjian(int itempos) {
                //居间
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                MyApplition.itempos = itempos;
                // Opens the listing screen only when this row's operations_item list contains code
                // 202; otherwise it shows a no-permission toast.
                if (listall.get(itempos).operations_item.contains(202)) {
                    Intent intent = new Intent(getContext(), MerchHouseListActivity.class);
                    intent.putExtra("merchname", "居间");
                    startActivity(intent);
                } else
                    showToast("您无该权限");

            }

            @Override
            public void itemspreadnum(int itempos) {
                //点击推广人数
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                Intent intent = new Intent(getContext(), SpreadActivity.class);
                startActivity(intent);
            }

            @Override
            public void itemclew(int itempos) {
                //线索跳转
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                MyApplition.itempos = itempos;
                // This check reads operations_btn, not operations_item, and passes when either
                // code 209 or code 205 is present.
                if (listall.get(itempos).operations_btn.contains(209) || listall.get(itempos).operations_btn.contains(205)) {
                    Intent intent = new Intent(getContext(), LeaseExamineActivity.class);
                    intent.putExtra("exaname", "线索管理");
                    startActivity(intent);
                } else
                    showToast("您无该权限");

            }

            @Override
            public void itemspread(int pos) {
                //点击推广二维码
                SpreadCodeFragment dialogFragment = new SpreadCodeFragment(listall.get(pos).recomm_img);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                dialogFragment.show(fragmentTransaction, "df");
                dialogFragment.setsuccess(new SpreadCodeFragment.getsuccess() {
                    @Override
                    public void onclicker() {
                        ImgDonwload.donwloadImg(getContext(), listall.get(pos).recomm_img);
                    }

                    @Override
                    public void onsharewx() {
                        // Both share buttons call shareimg with the same image; the first argument
                        // becomes the request's scene, 0 here and 1 for the pyq button.
                        shareimg(0, listall.get(pos).recomm_img);
                    }

                    @Override
                    public void onsharepyq() {
                        shareimg(1, listall.get(pos).recomm_img);
                    }
                });
            }

            @Override
            public void itemmyrecom(int itempos) {
                //我的推荐
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                MyApplition.itempos = itempos;
                Intent intent = new Intent(getContext(), RecomPTActivity.class);
                startActivity(intent);
            }

            @Override
            public void itemclient(int itempos) {
                //线索客户
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                MyApplition.itempos = itempos;
                Intent intent = new Intent(getContext(), ClientsActivity.class);
                intent.putExtra("titlestatu", "平台");
                startActivity(intent);
            }

            @Override
            public void itemmyclient(int itempos) {
                //我的客户
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                MyApplition.itempos = itempos;
                // The permission passes if any one of the codes 210, 207 or 208 is present in
                // operations_btn.
                if (listall.get(itempos).operations_btn.contains(210) || listall.get(itempos).operations_btn.contains(207) || listall.get(itempos).operations_btn.contains(208)) {
                    Intent intent = new Intent(getContext(), ClientsActivity.class);
                    intent.putExtra("isstatu", false);
                    intent.putExtra("clientcut", listall.get(itempos).merch_cust_might);
                    startActivity(intent);
                } else
                    showToast("您无该权限");

            }

            @Override
            public void itemmyhome(int itempos) {
                //我的房源
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                MyApplition.itempos = itempos;
                Intent intent = new Intent(getContext(), MyHomesActivity.class);
                intent.putExtra("titlestatu", "平台");
                intent.putExtra("ischeck", false);
                startActivity(intent);
            }

            // Sets four globals from the row: isrecall, isuphometime, isweixiu and isbaojie. For
            // example, operations_btn [152] with operations_item [172] gives isrecall true,
            // isweixiu false and isbaojie true.
            @Override
            public void itemstewardmine(int itempos) {
                //商户管家
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                if (listall.get(itempos).operations_btn.contains(152))
                    MyApplition.isrecall = true;
                else
                    MyApplition.isrecall = false;

                MyApplition.isuphometime = listall.get(itempos).wb_time;
                if (listall.get(itempos).operations_item.contains(171))
                    MyApplition.isweixiu = true;
                else
                    MyApplition.isweixiu = false;
                if (listall.get(itempos).operations_item.contains(172))
                    MyApplition.isbaojie = true;
                else
                    MyApplition.isbaojie = false;
                MyApplition.itempos = itempos;
                // The city check runs after all globals are set, so a blocked tap still leaves
                // them updated for this row.
                if (MyApplition.citydata.getCitytype() == 0) {
                    showToast("该地区暂无房源,无法操作");
                    return;
                }
                Intent intent = new Intent(getContext(), StewardWordActivity.class);
                intent.putExtra("toptitle", "商户");
                intent.putExtra("smailtv", listall.get(itempos).getBusiness_name());
                intent.putExtra("isclientcut", listall.get(itempos).merch_cust_might);
                startActivity(intent);
            }

            @Override
            public void itemstewardwx(int itempos) {
                //维修管家
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                MyApplition.itempos = itempos;
                Intent intent = new Intent(getContext(), StewardWordActivity.class);
                intent.putExtra("toptitle", "维修");
                intent.putExtra("smailtv", listall.get(itempos).getBusiness_name());
                startActivity(intent);
            }

            @Override
            public void itemstewardbj(int itempos) {
                //保洁管家
                MyApplition.appmessage.put("adminetoken", listall.get(itempos).getToken());
                // Clean_workbench_type is stored both in appmessage under beachtype and as an
                // intent extra of the same name.
                MyApplition.appmessage.put("beachtype", listall.get(itempos).getClean_workbench_type());
                MyApplition.itempos = itempos;
                Intent intent = new Intent(getContext(), StewardWordActivity.class);
                intent.putExtra("toptitle", "保洁");
                intent.putExtra("smailtv", listall.get(itempos).getBusiness_name());
                intent.putExtra("beachtype", listall.get(itempos).getClean_workbench_type());
                startActivity(intent);
            }

            // Tapping this row action does nothing.
            @Override
            public void itemoldhome(int pos) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
        ((MainActivity) getActivity()).setMineUp(new MainActivity.GetmineUp() {
            @Override
            public void MonSouch(boolean ischecksucc, boolean iserrer) {
                //商户登录切换
                if (ischecksucc && !iserrer) {
                    // Makes the next onResume skip its initdata once; onResume then clears the
                    // flag.
                    isuserinfo = true;
                    showdialog("工作台权限已失效,\n点击确定按钮重新获取进入");
                    return;
                }
                //商户登录切换
                if (ischecksucc && iserrer) {
                    showdialog("您稍后将会收到绑定短信,\n\n操作完成后再点击确定按钮,\n\n或重新进入APP即可");
                    return;
                }
                initdata();
            }
        });
    }

    /**
     * Redraws the screen from MyApplition.user. With a null user it shows the sign-in text, the
     * default avatar, the top layout, and no workbench list or landlord section.
     */
    private void initdata() {
        if (MyApplition.user != null && MyApplition.user.getNickname() != null)
            username.setText(MyApplition.user.getNickname());
        else
            username.setText("注册/登录");

        if (MyApplition.user != null) {
            // A cached bitmap on the user is used in preference to loading head_image with Glide.
            // Glide shows the default avatar until its load completes.
            if (MyApplition.user.getBitmapimg() != null)
                userimg.setImageBitmap(MyApplition.user.getBitmapimg());
            else
                Glide.with(this)
                        .load(MyApplition.user.getHead_image())
                        .placeholder(R.drawable.mine_mouren)
                        .into(userimg);
        } else
            userimg.setImageResource(R.drawable.mine_mouren);
        //商户管家
        if (MyApplition.user != null && MyApplition.user.workbench_list != null && MyApplition.user.workbench_list.size() > 0) {
            if (ConstantApp.APPType.equals("debug"))
                toplayout.setVisibility(View.VISIBLE);
            else
                toplayout.setVisibility(View.GONE);
            merchrv.setVisibility(View.VISIBLE);
            // The list is cleared and refilled rather than replaced, because merchAdapter holds
            // this same list instance.
            listall.clear();
            listall.addAll(MyApplition.user.workbench_list);
            initrvdata();
        } else {
            toplayout.setVisibility(View.VISIBLE);
            merchrv.setVisibility(View.GONE);
        }
        // The landlord section appears only when show_landlord is exactly 1; any other value, or
        // no user, hides it.
        if (MyApplition.user != null && MyApplition.user.getShow_landlord() == 1) {
            //显示房东功能
            fdlayout.setVisibility(View.VISIBLE);
        } else
            fdlayout.setVisibility(View.GONE);

        //房东认证链接判断
        if (MyApplition.user != null && !TextUtils.isEmpty(MyApplition.user.auth_url))
            landurlimg.setVisibility(View.VISIBLE);
        else
            landurlimg.setVisibility(View.GONE);

    }

    /**
     * Runs on a new thread because URL.openStream does blocking network I/O, which Android does
     * not allow on the main thread. Only IOException is caught. The request is sent from this
     * worker thread.
     */
    private void shareimg(int sharetype, String imgurl) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(imgurl);
                    // decodeStream reads the whole image into a bitmap, and that full-size bitmap
                    // becomes the shared image.
                    Bitmap thumb = BitmapFactory.decodeStream(url.openStream());
                    //初始化WXImageObject和WXMediaMessage对象
                    WXImageObject imgObj = new WXImageObject(thumb);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;

                    //设置缩略图
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                    // Recycling comes after both WXImageObject and createScaledBitmap have used
                    // thumb. Moving it earlier would hand them a recycled bitmap.
                    thumb.recycle();
                    msg.thumbData = Const.bmpToByteArray(thumbBmp);
                    //构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("imgshareappdata");
                    req.message = msg;
                    // sharetype is passed straight through as the scene: 0 from onsharewx and 1
                    // from onsharepyq.
                    req.scene = sharetype;
                    Const.wx_api.sendReq(req);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Appends the current millisecond time to the type, giving "imgshareappdata" followed by the
     * time digits. A null type returns the time digits alone.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * listall is created here, before any initdata call can fill it. Views that only need a click
     * listener stay local, and views read later are kept in fields.
     */
    private void initview() {
        listall = new ArrayList<>();
        username = findViewById(R.id.username_mine);
        LinearLayout gouser = findViewById(R.id.gouser_mine);
        userimg = findViewById(R.id.userimg_mine);
        collect = findViewById(R.id.mine_collect);
        minelook = findViewById(R.id.mine_look);
        lease = findViewById(R.id.mine_lease);
        LinearLayout recommend = findViewById(R.id.mine_recommend);
        LinearLayout myrecommend = findViewById(R.id.mine_myrecommend);
        LinearLayout mywallet = findViewById(R.id.mine_mywallet);
        ImageView setting = findViewById(R.id.iv_setting_mine);
        LinearLayout bill = findViewById(R.id.mine_bill);
        toplayout = findViewById(R.id.mine_top_layout);
        LinearLayout mineweixiu = findViewById(R.id.mine_weixiu);
        LinearLayout minebaojie = findViewById(R.id.mine_baojie);
        LinearLayout mine_recommendhome = findViewById(R.id.mine_recommendhome);

        merchrv = findViewById(R.id.mine_merchrv);
        fdlayout = findViewById(R.id.mine_fd_layout);
        LinearLayout mine_fdhome = findViewById(R.id.mine_fdhome);
        LinearLayout mine_fdlease = findViewById(R.id.mine_fdlease);
        LinearLayout mine_fdbill = findViewById(R.id.mine_fdbill);
        LinearLayout mine_fdmoney = findViewById(R.id.mine_fdmoney);
        landurlimg = findViewById(R.id.mine_fdland);

        LinearLayout mine_recommendbuy = findViewById(R.id.mine_recommendbuy);

        mine_recommendbuy.setOnClickListener(this);
        gouser.setOnClickListener(this);
        collect.setOnClickListener(this);
        minelook.setOnClickListener(this);
        lease.setOnClickListener(this);
        recommend.setOnClickListener(this);
        myrecommend.setOnClickListener(this);
        mywallet.setOnClickListener(this);
        setting.setOnClickListener(this);
        bill.setOnClickListener(this);
        mineweixiu.setOnClickListener(this);
        minebaojie.setOnClickListener(this);
        mine_recommendhome.setOnClickListener(this);
        mine_fdhome.setOnClickListener(this);
        mine_fdlease.setOnClickListener(this);
        mine_fdbill.setOnClickListener(this);
        mine_fdmoney.setOnClickListener(this);
        landurlimg.setOnClickListener(this);

    }

    /**
     * Left empty; loading happens in onResume and in the MonSouch callback instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isuserinfo)
            initdata();
        else
            isuserinfo = false;
    }

    /**
     * A new transaction is begun on each call, but the dialog instance is shared. The confirm
     * callback is registered again each time and always leads to updatauser.
     */
    private void showdialog(String name) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (dialogFragment == null) {
            dialogFragment = new SignNotDialogFragment("提示", name, "确定");
            dialogFragment.show(fragmentTransaction, "df");
        } else
            dialogFragment.show(fragmentTransaction, "df");
        dialogFragment.setshow(new SignNotDialogFragment.showsuccess() {
            @Override
            public void shows() {
                updatauser();
            }
        });

    }

    /**
     * Fetches the user again. On success it replaces the global user, saves it as JSON under
     * userbean, sets logintype to true and redraws. On failure it only shows errorMsg.
     */
    private void updatauser() {
        RequestUtils.userMessage(getContext(), new MyObserver<UserBean>(getContext()) {
            @Override
            public void onSuccess(UserBean data) {
                MyApplition.user = data;
                Gson gson = new Gson();
                MyApplition.appmessage.put("userbean", gson.toJson(data));
                MyApplition.appmessage.put("logintype", true);
                initdata();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Most entries run only when Utils.getLogin returns true. Settings and the landlord entries
     * are not gated here; the landlord entries are shown only when initdata sees show_landlord
     * equal to 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_recommendbuy:
                //推荐购买
                if (Utils.getLogin(getContext())) {
                    Intent intent = new Intent(getContext(), NewHomeActivity.class);
                    intent.putExtra("ischeck", true);
                    startActivity(intent);
                }
                break;
            case R.id.gouser_mine:
                if (Utils.getLogin(getContext()))
                    startActivity(new Intent(getContext(), UserMessageActivity.class));
                break;
            case R.id.mine_mywallet:
                if (Utils.getLogin(getContext()))
                    startActivity(new Intent(getContext(), MoneyActivity.class));
                break;
            case R.id.mine_collect:
                //收藏房源
                if (Utils.getLogin(getContext()))
                    startActivity(new Intent(getContext(), MyCollectActivity.class));
                break;
            case R.id.mine_look:
                //我的看房
                if (Utils.getLogin(getContext()))
                    startActivity(new Intent(getContext(), MyLookActivity.class));
                break;
            case R.id.mine_lease:
                //我的租约
                if (Utils.getLogin(getContext()))
                    startActivity(new Intent(getContext(), MyLeaseActivity.class));
                break;
            case R.id.mine_recommend:
                //我要推荐
                if (Utils.getLogin(getContext())) {
                    // The return statements here act like break, since nothing follows the switch.
                    // This entry checks citytype before isRecomcity, while the recommendhome entry
                    // checks only isRecomcity.
                    if (MyApplition.citydata.getCitytype() == 0) {
                        showToast("该地区暂无房源,无法操作");
                        return;
                    }
                    if (!MyApplition.citydata.isRecomcity()) {
                        showToast("该地区暂未开放此功能");
                        return;
                    }
                    Intent intent = new Intent(getContext(), RecommendActivity.class);
                    intent.putExtra("hometitle", "推荐");
                    startActivity(intent);
                }
                break;
            case R.id.mine_myrecommend:
                //我的推荐
                if (Utils.getLogin(getContext()))
                    startActivity(new Intent(getContext(), MyRecommendActivity.class));
                break;
            case R.id.iv_setting_mine:
                //设置
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.mine_bill:
                //账单
                if (Utils.getLogin(getContext()))
                    startActivity(new Intent(getContext(), MyBillActivity.class));
                break;
            case R.id.mine_weixiu:
                //我要维修
                if (Utils.getLogin(getContext())) {
                    Intent intent = new Intent(getContext(), SweepServiceActivity.class);
                    // island is added only for landlord users. cleartype is true for the repair
                    // entry and false for the cleaning entry below, and both open the same
                    // activity.
                    if (MyApplition.user.getShow_landlord() == 1)
                        intent.putExtra("island", true);
                    intent.putExtra("cleartype", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_baojie:
                //我要保洁
                if (Utils.getLogin(getContext())) {
                    Intent intent = new Intent(getContext(), SweepServiceActivity.class);
                    if (MyApplition.user.getShow_landlord() == 1)
                        intent.putExtra("island", true);
                    intent.putExtra("cleartype", false);
                    startActivity(intent);
                }
                break;
            case R.id.mine_recommendhome:
                //我要推荐
                if (Utils.getLogin(getContext())) {
                    if (!MyApplition.citydata.isRecomcity()) {
                        showToast("该地区暂未开放此功能");
                        return;
                    }
                    Intent intent = new Intent(getContext(), RecomHomeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_fdhome:
                //我的房源
                startActivity(new Intent(getContext(), LandlordHouseActivity.class));
                break;
            case R.id.mine_fdlease:
                //我的租约
                startActivity(new Intent(getContext(), LandlordLeaseActivity.class));
                break;
            case R.id.mine_fdmoney:
                //钱包
                //判断是否已认证房东，和绑定银行卡
                if (MyApplition.user.getPerson_status() == 2 && MyApplition.user.getBank_status() == 2) {
                    Intent intent = new Intent(getContext(), MoneyActivity.class);
                    intent.putExtra("island", true);
                    startActivity(intent);
                } else
                    startActivity(new Intent(getContext(), NewBankCardActivity.class));
                break;
            case R.id.mine_fdbill:
                //我的账单
                Intent intenst = new Intent(getContext(), MyBillActivity.class);
                intenst.putExtra("island", true);
                startActivity(intenst);
                break;
            case R.id.mine_fdland:
                //房东认证
                Intent urlintent = new Intent(getContext(), BankHtmlActivity.class);
                // Passes auth_url to the web screen; the entry that leads here is visible only
                // when auth_url is non-empty.
                urlintent.putExtra("bankurl", MyApplition.user.auth_url);
                urlintent.putExtra("istitle", "房东认证");
                startActivity(urlintent);
                break;
        }
    }
}
