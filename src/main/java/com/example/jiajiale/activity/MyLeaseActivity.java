/*
 * Shows the signed-in user's leases as a paged list inside a pull-to-refresh layout and routes
 * each row to a detail screen or a service request screen. A pull gesture reaches onRefresh, which
 * resets page, isnull and isclear. A scroll past the end reaches onLoadmore, which only turns
 * isclear off. Both then call gethomedata, whose callback reads those same fields to decide
 * whether to replace or append rows, whether to show the empty image, and whether to stop loading
 * more. Row taps go to LeaseDetailActivity, or through disIntent to SweepServiceActivity with
 * either maintenance or cleaning settings.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.LeaseAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的租约
 */
public class MyLeaseActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    private TextView title;
    /**
     * Backing list handed to the adapter by reference, so changing it and then calling
     * notifyDataSetChanged is enough to update the rows.
     */
    private List<LeaseBean> list;
    private RecyclerView rv;
    private LeaseAdapter adapter;
    private SmartRefreshLayout refresh;
    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh and grows only after a
     * non-empty page, so after two pages of 10 it is 3.
     */
    private int page = 1;
    private int limit = 10;
    private ImageView nullimg;
    /**
     * True until a refresh returns at least one item; it tells "no leases at all" apart from "no
     * further pages" when a response is empty.
     */
    private boolean isnull = true;
    /**
     * Set by onRefresh so the next non-empty response replaces the rows instead of appending;
     * onLoadmore clears it.
     */
    private boolean isclear = false;
    @Override
    protected int initLayout() {
        return R.layout.activity_my_lease;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.public_back);
        title = findViewById(R.id.public_title);
        rv = findViewById(R.id.mylease_rv);
        refresh = findViewById(R.id.activity_myle_refresh);
        nullimg = findViewById(R.id.activity_myle_nullimg);
        // Without this listener, pull and load-more gestures never reach onRefresh or onLoadmore.
        refresh.setOnRefreshLoadmoreListener(this);
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        title.setText("我的租约");
        // Must exist before autoRefresh below, because the first response is added into it.
        list = new ArrayList<>();
        // Starts the first load through the refresh path, so page, isnull and isclear are reset
        // before any data arrives.
        refresh.autoRefresh();
    }

    /**
     * 获取我的租约列表
     */
    private void gethomedata(){
        // page and limit are read when the request is made, so onRefresh and onLoadmore set the
        // fields before calling this.
        RequestUtils.myleaselist(this, new BaseObserver<List<LeaseBean>>() {
            @Override
            public void onSuccess(List<LeaseBean> leaseBeans) {
                // Both indicators are stopped whichever gesture started the request.
                refresh.finishLoadmore();
                refresh.finishRefresh();
                if (leaseBeans != null && leaseBeans.size() > 0){
                    isnull = false;
                    // Old rows are cleared only once new ones arrive, so they stay visible while a
                    // refresh is running.
                    if (isclear){
                        list.clear();
                    }
                    list.addAll(leaseBeans);
                    // Advanced only on a non-empty page, so an empty or failed page is requested
                    // again next time.
                    page++;
                    // The adapter and layout manager are created once, on the first data; later
                    // pages only notify, since the adapter shares list.
                    if (adapter == null){
                        adapter = new LeaseAdapter(MyLeaseActivity.this,list);
                        rv.setLayoutManager(new LinearLayoutManager(MyLeaseActivity.this));
                        rv.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    // The click handler reads list at tap time, so a position always maps to the
                    // current rows.
                    adapter.setItemClick(new LeaseAdapter.getItemClick() {
                        @Override
                        public void itemserch(int position) {//查看详情
                            Intent intent = new Intent(MyLeaseActivity.this,LeaseDetailActivity.class);
                            intent.putExtra("leaseid",list.get(position).getId());
                            intent.putExtra("isuser",true);
                            startActivity(intent);
                        }

                        @Override
                        public void itemmain(int position) {//维保申请
                            // Maintenance request: cleartype true, the repair function flag as
                            // isopen, and house source fixed at 0.
                            disIntent(list.get(position).getHouse().getId(),list.get(position).getHouse().getHouse_info_all(),
                                    true,list.get(position).getCustoms_name(),list.get(position).getCustoms_phone()
                            ,list.get(position).getBusiness().getFunction().isWb_repair(),0);
                        }

                        @Override
                        public void itemsweep(int position) {//保洁申请
                            // Cleaning request: cleartype false, the cleaning workbench flag as
                            // isopen, and the house's own source.
                            disIntent(list.get(position).getHouse().getId(),list.get(position).getHouse().getHouse_info_all(),
                                    false,list.get(position).getCustoms_name(),list.get(position).getCustoms_phone(),list.get(position).getBusiness().getFunction().isWb_clean_workbench()
                                    ,list.get(position).getHouse().getSource()
                            );
                        }
                    });
                }
                else if (isnull) {
                    // Empty result straight after a refresh means the user has no leases, so the
                    // list is hidden and the empty image shown.
                    refresh.setVisibility(View.GONE);
                    nullimg.setVisibility(View.VISIBLE);
                }else {
                    // Empty result on a later page stops further load-more until the next refresh
                    // re-enables it.
                    refresh.setLoadmoreFinished(true);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure page and list are left unchanged, so the next gesture retries the
                // same page.
                refresh.finishLoadmore();
                refresh.finishRefresh();
                showToast(errorMsg);
            }
        },-2,page,limit);
    }

    /**
     * 跳转到清扫服务
     * @param leaseid（房子id）
     * @param house_info_all（房子标题）
     * @param name（联系人名字）
     * @param phone（联系人电话）
     * @param isopen（开放功能）
     */
    private void disIntent(long leaseid,String house_info_all,boolean cleartype,String name,String phone,boolean isopen,int homesoure){
        // Callers pass the house id, not a lease id, under the "leaseid" key; isonetitle is always
        // true from this screen.
        Intent intent = new Intent(this, SweepServiceActivity.class);
        intent.putExtra("leaseid", leaseid);
        intent.putExtra("leasetitle", house_info_all);
        intent.putExtra("username", name);
        intent.putExtra("userphone", phone);
        intent.putExtra("cleartype",cleartype);
        intent.putExtra("isonetitle",true);
        intent.putExtra("isopen",isopen);
        intent.putExtra("homesoure",homesoure);
        startActivity(intent);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isclear = false;
        gethomedata();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting over at page 1, and treating an empty reply as "no leases", matches a fresh
        // first load.
        page = 1;
        isnull = true;
        isclear = true;
        // Re-enables load-more in case an earlier empty page had turned it off.
        refresh.setLoadmoreFinished(false);
        gethomedata();
    }
}
