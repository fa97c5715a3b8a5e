/*
 * Shows a paged list of repair or cleaning service records for one house and lets the user switch
 * houses, call the record's phone contact, open a record's details or book a new visit. initData
 * picks the mode from the "cleartype" extra. The house comes either straight from the intent or
 * from the first entry of a fetched house list, and its id, contact and source are copied into
 * fields that later requests and the booking intent read. Every load goes through autoRefresh,
 * then onRefresh and getservicelist, and ends in giveshow. The fields page, isrefrsh, isnull and
 * listall carry the paging state between these calls.
 */
package com.example.jiajiale.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.SweepAdapter;
import com.example.jiajiale.adapter.SweepsAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.BillListBean;
import com.example.jiajiale.bean.LandWBHomeBean;
import com.example.jiajiale.bean.SweepBean;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SweepServiceActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadmoreListener {
    private TextView title;
    private AlignTextView hometitle;
    private TextView otherpay;
    private RecyclerView rv;
    /**
     * True selects repair mode (type 0, repair adapter and detail screen); false selects cleaning
     * mode (type 1).
     */
    private boolean cleartype;
    /**
     * Chooses which pair of endpoints and which bean list (leasedatas or leasedata) back the house
     * list and the record requests.
     */
    private boolean island;
    private boolean isonetitle;
    private long houseid;
    private String username;
    private String userphone;
    private int wbtime;
    private SmartRefreshLayout refresh;
    /**
     * Set by onRefresh so that the next non-empty response clears listall before appending,
     * instead of adding to the old rows.
     */
    private boolean isrefrsh = false;
    /**
     * Stays true after a refresh until some page returns rows. giveshow uses it to choose between
     * the empty image and marking load-more as finished.
     */
    private boolean isnull = true;
    /**
     * One-based page number sent with a page size of 10. It only advances when a page returns
     * rows, so a failed or empty load asks for the same page again next time.
     */
    private int page = 1;
    private SweepAdapter sweepAdapter;
    private SweepsAdapter sweepsAdapter;
    private ImageView nullimg;
    /**
     * Rows from all loaded pages. Both adapters are built from this same list, which is cleared
     * and appended to in place.
     */
    private List<SweepBean> listall;
    private List<LandWBHomeBean> leasedatas;
    /**
     * House names in the same order as leasedatas or leasedata, so the picker index options1
     * addresses both lists.
     */
    private List<String> listname;
    private List<BillListBean> leasedata;
    private TextView typetv;
    private LinearLayout nohomelayout;
    private LinearLayout homelayout;
    private TextView bottontv;
    private LinearLayout bottonlayout;
    /**
     * Service type sent with each record request: 0 for repair, 1 for cleaning.
     */
    private int type;
    /**
     * Passed on to the booking screen. It is -1 when the direct-house path finds no "homesoure"
     * extra.
     */
    private int homesoure = 0;

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.top_main_title);
        LinearLayout top_back = (LinearLayout) findViewById(R.id.top_main_back);
        hometitle = (AlignTextView) findViewById(R.id.myservice_housename);
        nullimg = (ImageView) findViewById(R.id.sweep_null_img);
        otherpay = (TextView) findViewById(R.id.service_otherpay);
        rv = (RecyclerView) findViewById(R.id.maintain_rv);
        refresh = (SmartRefreshLayout) findViewById(R.id.maintain_refresh);
        typetv = (TextView) findViewById(R.id.sweep_typetv);
        bottontv = (TextView) findViewById(R.id.sweep_bottontv);
        nohomelayout = (LinearLayout) findViewById(R.id.sweep_nohomelayout);
        homelayout = (LinearLayout) findViewById(R.id.sweep_homelayout);
        bottonlayout = (LinearLayout) findViewById(R.id.sweep_bottonlayout);

        top_back.setOnClickListener(this);
        otherpay.setOnClickListener(this);
        bottontv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        cleartype = getIntent().getBooleanExtra("cleartype", false);
        island = getIntent().getBooleanExtra("island", false);
        isonetitle = getIntent().getBooleanExtra("isonetitle", false);
        // The mode only changes the labels and the type code here. The adapter choice in giveshow
        // reads cleartype directly.
        if (cleartype) {
            title.setText("维修");
            typetv.setText("维修记录");
            bottontv.setText("预约维修");
            type = 0;
        } else {
            title.setText("保洁");
            typetv.setText("保洁记录");
            bottontv.setText("预约保洁");
            type = 1;
        }
        refresh.setOnRefreshLoadmoreListener(this);
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);
        // With isonetitle the caller supplies a single house, so no house list is fetched and the
        // switch-house option stays hidden.
        if (isonetitle) {
            String leasetitle = getIntent().getStringExtra("leasetitle");
            houseid = getIntent().getLongExtra("leaseid", -1);
            username = getIntent().getStringExtra("username");
            userphone = getIntent().getStringExtra("userphone");
            boolean isopen = getIntent().getBooleanExtra("isopen", false);
            homesoure = getIntent().getIntExtra("homesoure",-1);
            // The booking button is shown only when the caller passes isopen.
            if (isopen) {
                bottonlayout.setVisibility(View.VISIBLE);
            }
            homelayout.setVisibility(View.VISIBLE);
            hometitle.setText(leasetitle);
            // listall must exist before the first response, because giveshow appends to it. In the
            // other path gethomedata creates it.
            listall = new ArrayList<>();
            // Triggers onRefresh, which resets paging and requests page 1 for houseid.
            refresh.autoRefresh();
        } else {
            gethomedata();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_main_back:
                finish();
                break;
            case R.id.service_otherpay:
                settitle();
                break;
            case R.id.sweep_bottontv:
                // Passes the current mode on, so the booking screen opens as repair when cleartype
                // is true and as cleaning otherwise.
                if (cleartype) {
                    disIntent(hometitle.getText().toString(), true);
                } else {
                    disIntent(hometitle.getText().toString(), false);
                }
                break;
        }
    }

    /**
     * Request code 1000 is matched in onActivityResult, so a successful booking reloads the list.
     * The cleartype parameter shadows the field and is sent as "leaseservice".
     */
    private void disIntent(String title, boolean cleartype) {
        Intent intent = new Intent(this, MainSweepActivity.class);
        intent.putExtra("leaseid", houseid);
        intent.putExtra("leasetitle", title);
        intent.putExtra("island", island);
        intent.putExtra("leaseservice", cleartype);
        intent.putExtra("username", username);
        intent.putExtra("userphone", userphone);
        intent.putExtra("wbtime", wbtime);
        intent.putExtra("homesoure", homesoure);
        startActivityForResult(intent, 1000);
    }

    /**
     * Fetches the user's houses from one of two endpoints, selected by island. The first house
     * becomes current, the name list for the picker is built, and then the records load.
     */
    private void gethomedata() {
        if (island) {
            RequestUtils.getlandwblist(this, new MyObserver<List<LandWBHomeBean>>(this) {
                @Override
                public void onSuccess(List<LandWBHomeBean> landWBHomeBeans) {
                    if (landWBHomeBeans != null && landWBHomeBeans.size() > 0) {
                        homelayout.setVisibility(View.VISIBLE);
                        nohomelayout.setVisibility(View.GONE);
                        listname = new ArrayList<>();
                        listall = new ArrayList<>();
                        leasedatas = landWBHomeBeans;
                        // The names keep the response order, which settitle relies on to map the
                        // picked index back to a bean.
                        for (int i = 0; i < landWBHomeBeans.size(); i++) {
                            listname.add(landWBHomeBeans.get(i).getHouse_info_all());
                        }
                        hometitle.setText(landWBHomeBeans.get(0).getHouse_info_all());
                        // The switch-house control appears only when there is more than one house
                        // to pick from.
                        if (landWBHomeBeans.size() > 1) {
                            otherpay.setVisibility(View.VISIBLE);
                        }
                        // The booking button is shown when the first house allows the current
                        // service (repair or clean). This branch never hides it.
                        if (cleartype && landWBHomeBeans.get(0).repair) {
                            bottonlayout.setVisibility(View.VISIBLE);
                        } else if (!cleartype && landWBHomeBeans.get(0).clean) {
                            bottonlayout.setVisibility(View.VISIBLE);
                        }
                        // These fields feed getservicelist and disIntent. The id comes from getId
                        // here but from getHouse_id in the other branch.
                        wbtime = landWBHomeBeans.get(0).wb_time;
                        houseid = landWBHomeBeans.get(0).getId();
                        username = landWBHomeBeans.get(0).getLandlord_name();
                        userphone = landWBHomeBeans.get(0).getLandlord_phone();
                        homesoure = landWBHomeBeans.get(0).source;
                        refresh.autoRefresh();
                    } else {
                        // With no houses, the no-house layout is shown and no record request is
                        // made.
                        homelayout.setVisibility(View.GONE);
                        nohomelayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    // On failure only a toast appears. The refresh layout was never started on
                    // this path, so there is nothing to finish.
                    showToast(errorMsg);
                }
            });
        } else {
            RequestUtils.minewbcity(this, new MyObserver<List<BillListBean>>(this) {
                @Override
                public void onSuccess(List<BillListBean> billListBeans) {
                    if (billListBeans != null && billListBeans.size() > 0) {
                        homelayout.setVisibility(View.VISIBLE);
                        nohomelayout.setVisibility(View.GONE);
                        listname = new ArrayList<>();
                        listall = new ArrayList<>();
                        leasedata = billListBeans;
                        for (int i = 0; i < billListBeans.size(); i++) {
                            listname.add(billListBeans.get(i).getHouse_info());
                        }
                        hometitle.setText(billListBeans.get(0).getHouse_info());
                        if (billListBeans.size() > 1) {
                            otherpay.setVisibility(View.VISIBLE);
                        }
                        // This mirrors the island branch, with the BillListBean getters for house
                        // info, id and customer contact.
                        if (cleartype && billListBeans.get(0).repair) {
                            bottonlayout.setVisibility(View.VISIBLE);
                        } else if (!cleartype && billListBeans.get(0).clean) {
                            bottonlayout.setVisibility(View.VISIBLE);
                        }
                        wbtime = billListBeans.get(0).wb_time;
                        houseid = billListBeans.get(0).getHouse_id();
                        username = billListBeans.get(0).getCustoms_name();
                        userphone = billListBeans.get(0).getCustoms_phone();
                        homesoure = billListBeans.get(0).source;
                        refresh.autoRefresh();
                    } else {
                        homelayout.setVisibility(View.GONE);
                        nohomelayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            });
        }
    }

    /**
     * Requests one page of 10 records of the current type for houseid. The island endpoint also
     * takes two extra empty string arguments.
     */
    private void getservicelist() {
        if (island) {
            RequestUtils.getlandwblistner(this, new BaseObserver<List<SweepBean>>() {
                @Override
                public void onSuccess(List<SweepBean> sweepBeanList) {
                    giveshow(sweepBeanList);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    // On failure the spinners stop after a 1000 ms delay. page is unchanged, so
                    // pulling up again retries the same page.
                    refresh.finishRefresh(1000);
                    refresh.finishLoadmore(1000);
                }
            }, houseid, type, page, 10, "", "");
        } else {
            RequestUtils.getsweepmess(this, new BaseObserver<List<SweepBean>>() {
                @Override
                public void onSuccess(List<SweepBean> sweepBeanList) {
                    giveshow(sweepBeanList);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    refresh.finishRefresh(1000);
                    refresh.finishLoadmore(1000);
                }
            }, houseid, type, page, 10);
        }
    }

    /**
     * Stops both spinners, then either appends the page and refreshes the matching adapter, or
     * handles an empty page.
     */
    private void giveshow(List<SweepBean> sweepBeanList) {
        refresh.finishRefresh();
        refresh.finishLoadmore();
        if (sweepBeanList.size() > 0) {
            nullimg.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            isnull = false;
            // A pending refresh replaces the old rows and scrolls back to the top. The flag is
            // cleared so later pages append.
            if (isrefrsh) {
                listall.clear();
                rv.smoothScrollToPosition(0);
            }
            isrefrsh = false;
            listall.addAll(sweepBeanList);
            // page advances only after rows arrive. For example, 23 records load as pages 1, 2 and
            // 3 with 10, 10 and 3 rows, and then page 4 is requested.
            page++;
            if (cleartype) {
                // The adapter and layout manager are created on the first non-empty page only.
                // Later pages just notify the change.
                if (sweepAdapter == null) {
                    sweepAdapter = new SweepAdapter(this, listall);
                    rv.setLayoutManager(new LinearLayoutManager(this));
                    rv.setAdapter(sweepAdapter);
                } else {
                    sweepAdapter.notifyDataSetChanged();
                }
                // The callbacks are registered again after every page. They read listall by
                // position, so the index must match the adapter's row.
                sweepAdapter.setCallPhone(new SweepAdapter.CallPhoneData() {
                    @Override
                    public void positer(int position) {
                        // A record with no taker phone shows a toast instead of the call prompt.
                        if (!TextUtils.isEmpty(listall.get(position).getTaker_phone())) {
                            callphones(listall.get(position).getTaker_phone());
                        } else {
                            showToast("暂无联系方式");
                        }
                    }

                    @Override
                    public void itemclick(int position) {
                        Intent intent = new Intent(SweepServiceActivity.this, UserWxDetailActivity.class);
                        // The repair detail screen gets the record id and the island flag.
                        intent.putExtra("itemid", listall.get(position).getId());
                        intent.putExtra("island", island);
                        startActivity(intent);
                    }
                });
            } else {
                if (sweepsAdapter == null) {
                    sweepsAdapter = new SweepsAdapter(this, listall);
                    rv.setLayoutManager(new LinearLayoutManager(this));
                    rv.setAdapter(sweepsAdapter);
                } else {
                    sweepsAdapter.notifyDataSetChanged();
                }
                sweepsAdapter.setCallPhone(new SweepsAdapter.CallPhoneData() {
                    @Override
                    public void positer(int position) {
                        if (!TextUtils.isEmpty(listall.get(position).getTaker_phone())) {
                            callphones(listall.get(position).getTaker_phone());
                        } else {
                            showToast("暂无联系方式");
                        }
                    }

                    @Override
                    public void itemclick(int position) {
                        Intent intent = new Intent(SweepServiceActivity.this, UserCleanDetailActivity.class);
                        intent.putExtra("itemid", listall.get(position).getId());
                        intent.putExtra("island", island);
                        // The cleaning detail screen also needs the record's clean_record_type.
                        intent.putExtra("cleantype", listall.get(position).clean_record_type);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // isnull is still true only if this refresh has produced no rows yet, so the empty
            // image is shown. Otherwise earlier pages had data: in the 23-record example, page 4
            // returns nothing and load-more is marked finished.
            if (isnull) {
                rv.setVisibility(View.GONE);
                nullimg.setVisibility(View.VISIBLE);
            } else {
                refresh.setLoadmoreFinished(true);
            }
        }
    }

    /**
     * The confirm dialog appears only when Utils.getpermissphone returns true. Otherwise this
     * method does nothing further.
     */
    private void callphones(final String phone) {
        if (Utils.getpermissphone(SweepServiceActivity.this)) {
            PromptDialog promptDialog = new PromptDialog(SweepServiceActivity.this);
            promptDialog.setPromptText("是否拨打联系电话", phone);
            promptDialog.setButtonText("取消", "拨打");
            promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    callPhone(phone);
                }

                @Override
                public void onCancel() {
                }
            });
            promptDialog.show();
        }
    }

    public void callPhone(String phone) {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why the
        // permission check comes first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getservicelist();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the response to page 1 replaces the list. isnull is reset so that an
        // empty first page shows the empty image.
        isrefrsh = true;
        isnull = true;
        page = 1;
        // Re-enables load-more, which an earlier empty page may have disabled.
        refresh.setLoadmoreFinished(false);
        getservicelist();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_sweep_service;
    }

    /**
     * Opens a picker over listname. Choosing a house copies that bean's fields into the shared
     * state and reloads its records.
     */
    private void settitle() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes listname and the bean list for the current island mode, as both
                // were filled in the same order.
                hometitle.setText(listname.get(options1));
                if (island) {
                    wbtime = leasedatas.get(options1).wb_time;
                    houseid = leasedatas.get(options1).getId();
                    username = leasedatas.get(options1).getLandlord_name();
                    userphone = leasedatas.get(options1).getLandlord_phone();
                    homesoure = leasedatas.get(options1).source;
                    // Unlike gethomedata, this step hides the booking button when the chosen house
                    // does not allow the current service.
                    if (cleartype && leasedatas.get(options1).repair) {
                        bottonlayout.setVisibility(View.VISIBLE);
                    } else if (!cleartype && leasedatas.get(options1).clean) {
                        bottonlayout.setVisibility(View.VISIBLE);
                    } else {
                        bottonlayout.setVisibility(View.GONE);
                    }
                } else {
                    wbtime = leasedata.get(options1).wb_time;
                    houseid = leasedata.get(options1).getHouse_id();
                    username = leasedata.get(options1).getCustoms_name();
                    userphone = leasedata.get(options1).getCustoms_phone();
                    homesoure = leasedata.get(options1).source;
                    if (cleartype && leasedata.get(options1).repair) {
                        bottonlayout.setVisibility(View.VISIBLE);
                    } else if (!cleartype && leasedata.get(options1).clean) {
                        bottonlayout.setVisibility(View.VISIBLE);
                    } else {
                        bottonlayout.setVisibility(View.GONE);
                    }
                }
                // This reloads from page 1 for the new houseid through onRefresh.
                refresh.autoRefresh();
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("切换房源")
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.0F)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();
        // The picker is filled from listname, which gethomedata sets only in the house-list path.
        // The control that opens the picker is shown only in that path.
        pvOptions.setPicker(listname);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the booking screen, under request code 1000, reloads the
        // record list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                refresh.autoRefresh();
            }
        }
    }
}
