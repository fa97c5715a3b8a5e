/*
 * Shows the bills of one lease as a list and opens a bill's detail screen on tap. getbilldata
 * picks one of three requests by island and islight, all with leaseid, 1, paytime and 0. Each
 * success replaces listall in place, and givedata shows either the list or the empty image.
 * Reloads happen when the view is created, on getnewdata, when the host MyBillActivity reports a
 * new time filter, and on resume when the shared flag "paysuccess" is set.
 */
package com.example.jiajiale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.activity.BillDetailActivity;
import com.example.jiajiale.activity.MyBillActivity;
import com.example.jiajiale.adapter.PayAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.BillBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;

import java.util.ArrayList;
import java.util.List;

public class PayFragment extends BaseFragment {
    private RecyclerView payrv;
    private ImageView nullimg;
    private List<BillBean.ListBean> listall;
    private String paytime;
    private long leaseid;
    private boolean island;
    private boolean islight;
    private PayAdapter adapter;

    /**
     * island chooses the landlord requests and islight chooses between the two of them; both are
     * also sent to the detail screen.
     */
    public PayFragment(long leaseid, String time, boolean island, boolean islight) {
        paytime = time;
        this.leaseid = leaseid;
        this.island = island;
        this.islight = islight;
    }

    public PayFragment() {
    }

    /**
     * Replaces the lease, time and light values and reloads at once; island keeps its value.
     */
    public void getnewdata(long leaseid, String time, boolean light) {
        this.leaseid = leaseid;
        paytime = time;
        islight = light;
        getbilldata();
    }

    @Override
    protected int setContentView() {
        return R.layout.payfargment_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        payrv = findViewById(R.id.billpay_rv);
        nullimg = findViewById(R.id.nullview);
        listall = new ArrayList<>();
        getbilldata();
        ((MyBillActivity) getActivity()).setLinstenr_dynamic2(new MyBillActivity.ListenerDynamic2() {
            @Override
            public void listener2(String time) {
                // The "全部账单" label is sent as "0"; any other value is used as the time.
                if (time.equals("全部账单")) {
                    time = "0";
                }
                paytime = time;
                getbilldata();
            }
        });
    }

    private void getbilldata() {
        // island chooses the landlord requests, and islight picks between the two of them.
        if (island) {
            if (islight) {
                RequestUtils.getlandbilllight(getContext(), new MyObserver<BillBean>(getContext()) {
                    @Override
                    public void onSuccess(BillBean data) {
                        // Clearing first makes each response replace the list, not extend it.
                        listall.clear();
                        List<BillBean.ListBean> list = data.getList();
                        listall.addAll(list);
                        givedata();
                    }

                    // A failure leaves the previous list on screen.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                }, leaseid, 1, paytime, 0);
            } else {
                RequestUtils.getlandbilllist(getContext(), new MyObserver<BillBean>(getContext()) {
                    @Override
                    public void onSuccess(BillBean data) {
                        listall.clear();
                        List<BillBean.ListBean> list = data.getList();
                        listall.addAll(list);
                        givedata();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                }, leaseid, 1, paytime, 0);
            }
        } else {
            RequestUtils.getbilldata(getContext(), new MyObserver<BillBean>(getContext()) {
                @Override
                public void onSuccess(BillBean data) {
                    listall.clear();
                    List<BillBean.ListBean> list = data.getList();
                    listall.addAll(list);
                    givedata();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            }, leaseid, 1, paytime, 0);
        }
    }

    private void givedata() {
        if (listall.size() > 0) {
            nullimg.setVisibility(View.GONE);
            payrv.setVisibility(View.VISIBLE);
            // The adapter keeps the listall instance, so later reloads only notify because that
            // same list was refilled.
            if (adapter == null) {
                //租房合同账单
                adapter = new PayAdapter(getContext(), listall, island);
                payrv.setLayoutManager(new LinearLayoutManager(getContext()));
                payrv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The click listener is set again on each load and reads listall at click time.
            adapter.setItemCheck(new PayAdapter.getItemChck() {
                @Override
                public void itemclick(int position) {
                    Intent intent = new Intent(getContext(), BillDetailActivity.class);
                    intent.putExtra("billid", listall.get(position).getId());
                    intent.putExtra("island", island);
                    intent.putExtra("islight", islight);
                    // Started without a result, so a reload after paying relies on the
                    // "paysuccess" flag checked in onResume.
                    PayFragment.this.startActivity(intent);
                }
            });
        } else {
            payrv.setVisibility(View.GONE);
            nullimg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read with default false and cleared before reloading, so each set flag
        // causes one reload.
        if ((boolean) MyApplition.appmessage.getSharedPreference("paysuccess", false)) {
            MyApplition.appmessage.put("paysuccess", false);
            getbilldata();
        }
    }
}
