/*
 * Shows the user's reserved listings as a paged list inside a pull-to-refresh layout. Each row
 * opens ReserveHomeDetailActivity. onRefresh resets page, isnull and isclear, and onLoadmore only
 * turns isclear off. Both then call getdata, whose callback uses those fields to replace or append
 * rows, show the empty image, or stop load-more. onResume checks an app-wide "paysuccess" flag,
 * clears it and triggers a refresh, so the list reloads after a payment completes elsewhere.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.ReserverHomeAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.RecovHomeBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预定房源
 */
public class MyLookActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    private TextView title;
    private List<RecovHomeBean> list;
    private ReserverHomeAdapter adapter;
    private RecyclerView rv;
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a non-empty page.
     */
    private int page = 1;
    private int limit = 10;
    private SmartRefreshLayout refresh;
    private ImageView nullimg;
    /**
     * True until a refresh returns data; an empty reply then means "nothing reserved" rather than
     * "no more pages".
     */
    private boolean isnull = true;
    /**
     * Replaces rows on the next non-empty reply when set by onRefresh; onLoadmore clears it to
     * append.
     */
    private boolean isclear = false;
    @Override
    protected int initLayout() {
        return R.layout.activity_my_look;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.public_back);
        title = findViewById(R.id.public_title);
        rv = findViewById(R.id.look_rv);
        refresh = findViewById(R.id.activity_myl_refresh);
        nullimg = findViewById(R.id.activity_myl_nullimg);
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
        title.setText("预定房源");
        list = new ArrayList<>();
        // Fires onRefresh for the first load, so list must already exist here.
        refresh.autoRefresh();
    }

    /**
     * 获取预订房源列表
     */
    private void getdata(){
        // The current page and limit are sent; the callback runs later and updates the shared
        // fields.
        RequestUtils.reservehomelist(this, new BaseObserver<List<RecovHomeBean>>() {
            @Override
            public void onSuccess(List<RecovHomeBean> recovHomeBeans) {
                refresh.finishLoadmore();
                refresh.finishRefresh();
                if (recovHomeBeans != null && recovHomeBeans.size() > 0){
                    // Clearing waits until new rows arrive, so a refresh never shows a blank list
                    // while it loads.
                    if (isclear){
                        list.clear();
                    }
                    isnull = false;
                    list.addAll(recovHomeBeans);
                    page++;
                    // Built once on first data; afterwards the shared list is changed in place and
                    // the adapter is notified.
                    if (adapter == null){
                        adapter = new ReserverHomeAdapter(MyLookActivity.this,list);
                        rv.setLayoutManager(new LinearLayoutManager(MyLookActivity.this));
                        rv.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setItemClick(new ReserverHomeAdapter.getItemClick() {
                        @Override
                        public void itemserch(int position) {//查看详情
                            Intent intent = new Intent(MyLookActivity.this,ReserveHomeDetailActivity.class);
                            // The detail screen gets the row's order id and source, read from list
                            // at tap time.
                            intent.putExtra("orderid",list.get(position).getOrders_id());
                            intent.putExtra("sourse",list.get(position).getSource());
                            startActivity(intent);
                        }
                    });
                }  else if (isnull) {
                    // Nothing on the first page after a refresh: the list is hidden in favour of
                    // the empty image.
                    refresh.setVisibility(View.GONE);
                    nullimg.setVisibility(View.VISIBLE);
                }else {
                    // Empty later page: load-more is stopped until onRefresh re-enables it.
                    refresh.setLoadmoreFinished(true);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // page and list are unchanged on failure, so the next gesture asks for the same
                // page again.
                showToast(errorMsg);
                refresh.finishLoadmore();
                refresh.finishRefresh();
            }
        },page,limit);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isclear = false;
        getdata();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isnull = true;
        isclear = true;
        // Undoes any earlier setLoadmoreFinished(true) so paging works again after a refresh.
        refresh.setLoadmoreFinished(false);
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value is cast to boolean with false as default, so a missing key causes no
        // refresh.
        if ((boolean)MyApplition.appmessage.getSharedPreference("paysuccess",false)){
            // Reset before refreshing so one successful payment triggers exactly one reload.
            MyApplition.appmessage.put("paysuccess",false);
            refresh.autoRefresh();
        }
    }
}
