/*
 * Shows either the user's own wallet or a landlord wallet, chosen by the boolean island extra. In
 * user mode, getwealdata fills the totals and a list of wallet logs. In landlord mode,
 * getlandmoney loads balances into landdata and, on success, getlandlist loads the flow list.
 * money_data holds the withdrawable amount from the last successful load and gates the withdraw
 * button; a RESULT_OK from the withdraw screen triggers a reload. onResume also reloads landlord
 * balances once after a payment flag is set in app preferences.
 */
package com.example.jiajiale.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.MoneyListThreeAdapter;
import com.example.jiajiale.adapter.MoneyListTwoAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.LandMoneyBean;
import com.example.jiajiale.bean.LandWallBean;
import com.example.jiajiale.bean.MoneyBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;

import java.util.ArrayList;
import java.util.List;

public class MoneyActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView moneyrv;
    private MoneyListTwoAdapter adapter;

    private TextView title, nulldata;
    private ImageView getout;
    /**
     * Backing list for the user-mode adapter; it is cleared and refilled in place, so the same
     * adapter can just be notified.
     */
    private List<MoneyBean.WalletLogView_> listall;
    private TextView amountall;
    private TextView count;
    private TextView allmoney;

    /**
     * Empty until a wallet load succeeds; the withdraw click does nothing while it is empty.
     */
    private String money_data = "";
    private RelativeLayout overlayout;
    private boolean island;
    /**
     * Set by getlandmoney and read by the withdraw click for the pending and total balances in
     * landlord mode.
     */
    private LandMoneyBean landdata;
    @Override
    protected void initView() {
        findViewById(R.id.publicreturn).setOnClickListener(this);
        moneyrv = findViewById(R.id.money_overrv);
        title = findViewById(R.id.publicmessage);

        findViewById(R.id.moneylist_moreimg).setOnClickListener(this);
        findViewById(R.id.moneylist_moretx).setOnClickListener(this);
        getout = findViewById(R.id.moneyy_getout);
        getout.setOnClickListener(this);
        amountall = findViewById(R.id.money_amount_all);
        count = findViewById(R.id.money_count);
        allmoney = findViewById(R.id.money_allmoney);
        nulldata = findViewById(R.id.nulldata);
        overlayout = findViewById(R.id.money_overlayout);
    }

    @Override
    protected void initData() {
        listall = new ArrayList<>();
        island=getIntent().getBooleanExtra("island",false);
        if(island){
            title.setText("房东钱包");
            getlandmoney();
        }else {
            title.setText("我的钱包");
            overlayout.setVisibility(View.VISIBLE);
            getwealdata();
        }

    }

    private void getwealdata() {
        RequestUtils.mywallet(this, new MyObserver<MoneyBean>(this) {
            @Override
            public void onSuccess(MoneyBean data) {
                // The totals are written on every success; the list is touched only when logs are
                // non-empty.
                amountall.setText(data.getAmount_all());
                count.setText("已完成订单      " + data.getRecomm_count());
                allmoney.setText("已获得佣金      ￥" + data.getCommission_all());
                money_data = data.getAmount_all();
                if (data.getLogs() != null && data.getLogs().size() > 0) {
                    nulldata.setVisibility(View.GONE);
                    listall.clear();
                    List<MoneyBean.WalletLogView_> codelist = data.getLogs();
                    listall.addAll(codelist);
                    // The adapter and layout manager are created on the first non-empty result;
                    // later results only refresh the shared listall.
                    if (adapter == null) {
                        adapter = new MoneyListTwoAdapter(MoneyActivity.this, listall);
                        moneyrv.setLayoutManager(new LinearLayoutManager(MoneyActivity.this));
                        moneyrv.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // With no logs the empty view appears and any list shown earlier stays as it
                    // was.
                    nulldata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }
    private void getlandmoney(){
        // On failure this shows a toast and closes the screen.
        RequestUtils.getlandwallet(this, new BaseObserver<LandMoneyBean>() {
            @Override
            public void onSuccess(LandMoneyBean data) {
                landdata = data;
                amountall.setText(data.availableBalance+"");
                money_data=data.availableBalance+"";
                // The flow list is requested only after the balances arrive, so landdata is set
                // before money_data allows a withdraw click.
                getlandlist();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                finish();
            }
        });
    }
    //获取房东钱包列表
    private void getlandlist(){
        // Each success builds a new MoneyListThreeAdapter over the returned list; the trailing
        // arguments 0, 1 and 10 go to RequestUtils unchanged.
        RequestUtils.getlandwalletlist(this, new MyObserver<List<LandWallBean>>(this) {
            @Override
            public void onSuccess(List<LandWallBean> data) {
                if (data != null && data.size() > 0) {
                    MoneyListThreeAdapter adapter = new MoneyListThreeAdapter(MoneyActivity.this,data);
                    moneyrv.setLayoutManager(new LinearLayoutManager(MoneyActivity.this));
                    moneyrv.setAdapter(adapter);
                    adapter.setItemClick(new MoneyListThreeAdapter.getItemClick() {
                        @Override
                        public void click(int pos) {
                            // Items with amount type 0 only show a toast with their flow
                            // description; the others open MyBillActivity in landlord mode for the
                            // house id in summary.
                            if(data.get(pos).getAmount_type()==0){
                                showToast(data.get(pos).getFlow_project_str());
                            }else{
                                // The islandtime extra is the year, a dash and the first two
                                // characters of the month-day string; a month-day string shorter
                                // than two characters makes substring throw.
                                Intent intent = new Intent(MoneyActivity.this, MyBillActivity.class);
                                intent.putExtra("island",true);
                                intent.putExtra("islandone",true);
                                intent.putExtra("islandhomeid",data.get(pos).summary);
                                intent.putExtra("islandname",true);
                                //时间
                                intent.putExtra("islandtime", data.get(pos).getCollect_time_y()+"-"+data.get(pos).getCollect_time_md().substring(0,2));
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    nulldata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        }, 0, 1, 10);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publicreturn:
                finish();
                break;
                // Withdraw opens only after a balance has loaded. Landlord mode also passes the
                // pending and total balances from landdata, and request code 1000 lets
                // onActivityResult recognise the return.
                case R.id.moneyy_getout://提现
                    if(!TextUtils.isEmpty(money_data)){
                        Intent intent = new Intent(MoneyActivity.this, WithdrawMoneyActivity.class);
                        intent.putExtra("allmoney", money_data);
                        intent.putExtra("island",island);
                        if(island){
                            intent.putExtra("onlinemoney", landdata.pendingBalance+"");
                            intent.putExtra("inallmoney", landdata.balance+"");//当前账户总额
                        }
                        startActivityForResult(intent, 1000);
                    }
                    break;
                // The details icon and text share one case, both opening MoneyMoreActivity with
                // the current mode flag.
                case R.id.moneylist_moreimg://明细
        case R.id.moneylist_moretx:
            Intent intent = new Intent(this, MoneyMoreActivity.class);
            intent.putExtra("island", island);
            startActivity(intent);
            break;
    }
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful withdrawal reloads the balances so the shown amount matches the new state.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            getwealdata();
            if(island){
                getlandmoney();
            }else {
                getwealdata();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // paysuccess is a one-shot flag: it is reset to false before the reload, so later resumes
        // skip the refresh.
        if((Boolean)MyApplition.appmessage.getSharedPreference("paysuccess",false)){
            MyApplition.appmessage.put("paysuccess",false);
            //刷新数据
            getlandmoney();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_money;
    }
}
