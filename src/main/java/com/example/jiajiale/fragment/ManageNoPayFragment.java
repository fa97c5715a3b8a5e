/*
 * Shows a paged, pull-to-refresh list of unsettled bills for one lease, lets the user pick bills,
 * and hands the picked set to a settlement screen. getdata requests one page using leaseid, time,
 * status, page and limit. Each non-empty page is appended to the shared list, advances page and
 * reruns addprice. addprice rebuilds the picked ids, the joined type names and the id string, then
 * asks the server for the total through getpaymess. onRefresh resets paging and sets isrefrsh so
 * the next response replaces the list. Results from the detail screen (1000) or the settlement
 * screen (2000) trigger an auto-refresh, and 2000 also fires the registered push callback.
 */
package com.example.jiajiale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.activity.BillManageActivity;
import com.example.jiajiale.activity.DissBillActivity;
import com.example.jiajiale.activity.ManageBillDetailActivity;
import com.example.jiajiale.adapter.ManageNoPayAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.ManageBillBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/*
 *未核销账单
 */
public class ManageNoPayFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener {

    private RecyclerView nopayrv;
    private List<ManageBillBean> list;
    private ManageNoPayAdapter clientadapter;
    /**
     * Next page to request: starts at 1, grows after each non-empty response, and is set back to 1
     * by onRefresh.
     */
    private int page = 1;
    private int limit = 10;
    private String leaseid;
    private String time;
    private int status;
    /**
     * Stays true until a refresh cycle receives data, so an empty response shows the empty image
     * only when nothing was loaded since the last refresh.
     */
    private boolean isnull = true;
    /**
     * Set by onRefresh so the next successful response clears the old rows before appending.
     */
    private boolean isrefrsh = false;
    private String homename;
    private LinearLayout nopaylayout;
    private ImageView nullimg;
    private LinearLayout checklayout;
    private CheckBox allcheck;
    private getPushData getpushdata;
    private TextView paytv;
    private List<String> listbills;//核销单id
    private String billmess;//核销单类型
    private String homeprice;//核销哦单价格
    private String billstring;//核销单字符串
    private RelativeLayout paylayout;
    private TextView allmoneytv;
    /**
     * Becomes false when the total request fails, which blocks opening the settlement screen until
     * a later total request succeeds.
     */
    private boolean isintent = true;
    /**
     * iscan marks that a selection has started and is cleared by addprice when nothing is checked;
     * isnext keeps the first pick's canpfs, which decides whether more bills may join.
     */
    private boolean iscan = false;
    private boolean isnext = false;
    private SmartRefreshLayout refresh;
    private int light;

    public ManageNoPayFragment() {
    }

    /**
     * The filter values go straight into getmanagebill, name is forwarded to the detail and
     * settlement screens, and light only to the detail screen.
     */
    public ManageNoPayFragment(String leaseid, int light, String time, int status, String name) {
        this.leaseid = leaseid;
        this.time = time;
        this.status = status;
        homename = name;
        this.light = light;
    }

    @Override
    protected int setContentView() {
        return R.layout.managenopay_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The whole row is the click target, so the box state is flipped by hand and copied to
            // every bill before addprice recomputes the selection.
            case R.id.allcheck_layout://全选
                if (allcheck.isChecked()) {
                    allcheck.setChecked(false);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIscheck(false);
                    }
                    clientadapter.notifyDataSetChanged();
                    addprice();
                } else {
                    allcheck.setChecked(true);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIscheck(true);
                    }
                    clientadapter.notifyDataSetChanged();
                    addprice();
                }
                break;
            case R.id.paybotton_tv://付款
                // While isintent is false the last total is not trusted, so the user is sent back
                // to refresh first.
                if (isintent) {
                    if (listbills.size() > 0) {
                        //跳转核销页面
                        Intent intent = new Intent(getContext(), DissBillActivity.class);
                        intent.putExtra("homename", homename);
                        intent.putExtra("homemess", billmess);
                        intent.putExtra("homeprice", homeprice);
                        // billstring comes from addprice; for example, ids 5 and 9 give "5,9".
                        intent.putExtra("billids", billstring);//核销单Id用逗号分开
                        intent.putExtra("billnumber", listbills.size());//选中的个数
                        startActivityForResult(intent, 2000);
                    } else {
                        showToast("请选择核销账单");
                    }
                } else {
                    showToast("请刷新列表重新选择");
                }
                break;
        }
    }

    /**
     * Rebuilds selection state from the check flags in list, so it must run after any flag change.
     * For example, checked bills typed A, B, A give billmess "A,B", listbills ["id1","id2","id3"]
     * and one total request.
     */
    private void addprice() {
        listbills.clear();
        billmess = "";
        billstring = "";
        int allcheck = 0;
        boolean isapay = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIscheck()) {
                allcheck++;
                listbills.add(list.get(i).getId() + "");
                if (!billmess.contains(list.get(i).getBills_type_name())) {
                    billmess += list.get(i).getBills_type_name() + ",";
                }
            }
            // Any bill in the list with canpfs false, checked or not, hides the select-all row.
            if (!list.get(i).canpfs) {
                isapay = false;
            }
        }
        if (!TextUtils.isEmpty(billmess)) {
            // Drops the trailing comma left by the loop above.
            billmess = billmess.substring(0, billmess.length() - 1);
        }
        //计算价格
        if (listbills.size() > 0) {
            for (int i = 0; i < listbills.size(); i++) {
                billstring += listbills.get(i) + ",";
                // The trailing comma is removed and the total requested only once, on the last id.
                if (i == listbills.size() - 1) {
                    //去除最后一个，
                    billstring = billstring.substring(0, billstring.length() - 1);
                    //获取到账单id后，获取账单的总额
                    getpaymess();
                }
            }
        } else {
            // With nothing picked the total is shown as zero without a server call.
            allmoneytv.setText("0.00");
        }
        //设置是所有账单都可以核销
        if (isapay) {
            checklayout.setVisibility(View.VISIBLE);
            // The select-all box reads checked only when every loaded bill is picked.
            if (allcheck == list.size()) {
                this.allcheck.setChecked(true);
            } else {
                this.allcheck.setChecked(false);
            }
        } else {
            checklayout.setVisibility(View.GONE);
        }
        //没有选中的账单时重置
        if (allcheck == 0) {
            iscan = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes reload from page 1, because autoRefresh leads to onRefresh.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            refresh.autoRefresh();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            refresh.autoRefresh();
            // setPushData must have been called before a settlement result arrives, since push is
            // invoked here.
            getpushdata.push();
        }
    }

    private void getpaymess() {
        // Sends the comma-joined ids; the returned text becomes both the shown total and the price
        // passed to the settlement screen.
        RequestUtils.getitemmoney(getContext(), new MyObserver<String>(getContext()) {
            @Override
            public void onSuccess(String data) {
                isintent = true;
                allmoneytv.setText(data);
                homeprice = data;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                isintent = false;
                showToast(errorMsg + ",请刷新列表重新选择");
            }
        }, billstring);// 根据账单id获取账单总额
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
        // The lists are created before getdata because its callbacks and addprice read them.
        list = new ArrayList<>();
        listbills = new ArrayList<>();
        // The pay button is shown only when the current workbench entry's operations_btn contains
        // 111; otherwise it keeps the layout's visibility.
        if (MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(111)) {
            paytv.setVisibility(View.VISIBLE);
        }
        getdata();
    }

    private void initview() {
        checklayout = findViewById(R.id.allcheck_layout);
        allcheck = findViewById(R.id.all_check);
        nopayrv = findViewById(R.id.nopay_rv);
        allmoneytv = findViewById(R.id.mybill_allmoney_tv);
        nopaylayout = findViewById(R.id.nopay_layout);
        nullimg = findViewById(R.id.nullview);
        paytv = findViewById(R.id.paybotton_tv);
        paylayout = findViewById(R.id.nopay_paylayout);
        refresh = findViewById(R.id.nopaymanage_refresh);
        checklayout.setOnClickListener(this);
        paytv.setOnClickListener(this);
        refresh.setOnRefreshLoadmoreListener(this);
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);
        ((BillManageActivity) getActivity()).setLinstenr_dynamic(new BillManageActivity.SentOneFrag() {
            @Override
            public void addbill() {//添加的时候用
                refresh.autoRefresh();
            }

            @Override
            public void listener(String time) {
                ManageNoPayFragment.this.time = time;
                refresh.autoRefresh();
            }
        });
    }

    private void getdata() {
        RequestUtils.getmanagebill(getContext(), new BaseObserver<List<ManageBillBean>>() {
            @Override
            public void onSuccess(List<ManageBillBean> data) {
                // Both indicators are finished because this response may answer either a refresh
                // or a load-more.
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    nopayrv.setVisibility(View.VISIBLE);
                    paylayout.setVisibility(View.VISIBLE);
                    isnull = false;
                    // A refresh response replaces the rows and scrolls back to the top.
                    if (isrefrsh) {
                        list.clear();
                        nopayrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    list.addAll(data);
                    // addprice runs on the combined list so selection and total include rows kept
                    // from earlier pages.
                    addprice();
                    page++;
                    if (clientadapter == null) {
                        clientadapter = new ManageNoPayAdapter(getContext(), list);
                        nopayrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        nopayrv.setAdapter(clientadapter);
                    } else {
                        clientadapter.notifyDataSetChanged();
                    }
                    // The listener is set again after each page; it reads the list field, so it
                    // always sees the current rows.
                    clientadapter.setItemCheck(new ManageNoPayAdapter.getItemChck() {
                        @Override
                        public void itemcheck(int position) {
                            if (list.get(position).isIscheck()) {
                                list.get(position).setIscheck(false);
                                clientadapter.notifyItemChanged(position);
                                addprice();
                            } else {
                                // The first pick is always allowed and records its canpfs. Later
                                // picks need both that first pick and this bill to have canpfs
                                // true; for example, first true and second false shows the toast.
                                if (!iscan) {
                                    iscan = true;
                                    isnext = list.get(position).canpfs;
                                    list.get(position).setIscheck(true);
                                    clientadapter.notifyItemChanged(position);
                                    addprice();
                                } else {
                                    if (isnext && list.get(position).canpfs) {
                                        list.get(position).setIscheck(true);
                                        clientadapter.notifyItemChanged(position);
                                        addprice();
                                    } else {
                                        showToast("该条账单不支持多个核销");
                                    }
                                }
                            }
                        }

                        //点击item跳转页面
                        @Override
                        public void itemclick(int position) {
                            Intent intent = new Intent(getContext(), ManageBillDetailActivity.class);
                            intent.putExtra("billid", list.get(position).getId());
                            intent.putExtra("housename", homename);
                            intent.putExtra("light", light);
                            // Request code 1000 is matched in onActivityResult to reload the list.
                            startActivityForResult(intent, 1000);
                        }
                    });
                } else {
                    // An empty response after data was loaded means the last page was passed, so
                    // load-more is closed instead.
                    if (isnull) {
                        nopayrv.setVisibility(View.GONE);
                        paylayout.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failure only shows the server message.
                showToast(errorMsg);
            }
        }, leaseid, time, status, page, limit);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getdata();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // State is reset before the request so its response clears the list and starts paging
        // again.
        isrefrsh = true;
        isnull = true;
        page = 1;
        // Re-opens load-more after an earlier empty page closed it.
        refresh.setLoadmoreFinished(false);
        getdata();
    }

    //推送信息
    public void setPushData(getPushData getpushdata) {
        this.getpushdata = getpushdata;
    }

    /**
     * Lets the holder learn that a settlement finished (request 2000 returned RESULT_OK).
     */
    public interface getPushData {
        void push();
    }
}
