/*
 * Shows the bill list for a lease and sends the lease form to the server. initData reads
 * everything from the launching Intent: the bill list for the adapter, a SignBean holding the
 * form, and flags that pick the flow. onClick then runs one of seven requests. It checks signtype
 * first (update), then isrelet (renewal), and otherwise does a new signing; update and new signing
 * each split again on allbean.isstatu, then isjj, then a plain case. Every successful request sets
 * RESULT_OK and finishes, so the caller learns of success through its activity result; a failure
 * only shows the server message and leaves the screen open.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.BillLookAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.FdUserBean;
import com.example.jiajiale.bean.SignBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;

import java.util.List;

/**
 * 类名称：BillLookActivity<br>
 * 类描述：查看账单<br>
 */
public class BillLookActivity extends BaseActivity implements View.OnClickListener {
    /**
     * success is the submit button; initData changes its label according to signtype and isrelet.
     */
    private TextView title,righttitle,success;
    private RecyclerView billrv;
    /**
     * The lease form passed in by the caller; every request reads its fields, so it must be
     * present in the Intent.
     */
    private SignBean allbean;
    /**
     * signtype selects the update requests; isjj makes initData read the landlord and bank extras,
     * and makes the submit and preview paths send them.
     */
    private boolean signtype,isjj = false;
    /**
     * allbean.orderid with the -1L sentinel turned into null; only the new-signing calls in
     * addsign use it, while the update and renewal calls pass allbean.orderid unchanged.
     */
    private Long orderid;
    /**
     * Renewal mode; onClick checks it only after signtype.
     */
    private  boolean isrelet;
    private long  leaseoldid;//原始租约id;
    /**
     * This field and the five bank strings below are read only when isjj is true and stay null
     * otherwise; the isjj branches call landmess getters, so they depend on that read having
     * happened.
     */
    private FdUserBean landmess;
    /**
     * Read with a default of -1 when the extra is missing, and left at 0 when isjj is false.
     */
    private int moneytype;
    private String bankcode,bankname,bankphone,bankhang;
    private String branchid;//当前公司id


    @Override
    protected int initLayout() {
        return R.layout.activity_bill_look;
    }

    @Override
    protected void initView() {
        LinearLayout lineft = (LinearLayout) findViewById(R.id.title_left);
        title = (TextView) findViewById(R.id.title_middle);
        righttitle = (TextView) findViewById(R.id.title_right);
        billrv = (RecyclerView) findViewById(R.id.billlook_rv);
        success = (TextView) findViewById(R.id.billlook_success);

        lineft.setOnClickListener(this);
        righttitle.setOnClickListener(this);
        success.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        title.setText("租约账单");
        righttitle.setText("合同预览");

        // Raw List handed to BillLookAdapter as is; the caller decides its element type.
        List billlist = (List) getIntent().getSerializableExtra("billlist");
        allbean = (SignBean) getIntent().getSerializableExtra("allbean");
        signtype = getIntent().getBooleanExtra("signtype",false);
        isrelet = getIntent().getBooleanExtra("isrelet",false);
        isjj = getIntent().getBooleanExtra("isjj",false);
        branchid = getIntent().getStringExtra("branchid");

        // Landlord and bank extras are only needed by the isjj requests and by the contract
        // preview, so they are read only in that mode.
        if (isjj){
            landmess = (FdUserBean) getIntent().getSerializableExtra("landmess");
            moneytype = getIntent().getIntExtra("moneytype",-1);
            bankcode = getIntent().getStringExtra("bankcode");
            bankname = getIntent().getStringExtra("bankname");
            bankphone = getIntent().getStringExtra("bankphone");
            bankhang = getIntent().getStringExtra("bankhang");

        }

        if (signtype){
            success.setText("再次提交租约信息");
        }

        // Runs after the signtype check, so when both flags are set the renewal label is the one
        // shown; leaseoldid becomes -1 when its extra is absent.
        if (isrelet){
            success.setText("确定续租");
            leaseoldid = getIntent().getLongExtra("leaseoldid",-1L);
        }

        BillLookAdapter billLookAdapter = new BillLookAdapter(this,billlist);
        billrv.setLayoutManager(new LinearLayoutManager(this));
        billrv.setAdapter(billLookAdapter);
        // -1L marks no order and is sent as null in new signings; for example, allbean.orderid -1
        // gives orderid null, and 57 gives 57.
        if (allbean.orderid == -1L) {
            orderid = null;
        } else {
            orderid = allbean.orderid;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            // Contract preview: passes contract=true, isjj and the bean, plus the landlord and
            // bank extras when isjj, so the preview gets the same data the isjj submit uses.
            case R.id.title_right:
                Intent intent = new Intent(this, SignHtmlActivity.class);
                intent.putExtra("contract", true);
                intent.putExtra("isjj", isjj);
                if (isjj){
                    intent.putExtra("landmess",landmess);
                    intent.putExtra("moneytype",moneytype);
                    intent.putExtra("bankcode",bankcode);
                    intent.putExtra("bankname",bankname);
                    intent.putExtra("bankphone",bankphone);
                    intent.putExtra("bankhang",bankhang);
                }
                intent.putExtra("contractbean", allbean);
                startActivity(intent);
                break;
            // signtype wins over isrelet, so an Intent with both flags set runs the update, not
            // the renewal, even though the button reads as renewal.
            case R.id.billlook_success:
                if (signtype){
                    updatasign();
                }else if (isrelet){
                    goreletsign();
                }else {
                    addsign();
                }
                break;
        }
    }

    //续租接口
    private void goreletsign() {
        // Renewal for leaseoldid built from the bean fields; allbean.orderid goes out unchanged,
        // including -1, and the constant 1 sits in the same slot as in every other request here.
        RequestUtils.getleaserelet(BillLookActivity.this, new MyObserver<Object>(BillLookActivity.this) {
            @Override
            public void onSuccess(Object user) {
                showToast("续约操作成功");
                Intent intent = new Intent();
                // The empty Intent carries no data; the result code alone tells the caller the
                // request succeeded.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        }, leaseoldid, allbean.orderid, allbean.homeid, 1, allbean.name, allbean.phone, allbean.sex, allbean.cardtype, allbean.cardcode, allbean.state, allbean.address, allbean.cardphoto,
                allbean.zumoney, allbean.yamoney, allbean.yanumber, allbean.zunumber, allbean.begintime, allbean.overtime, allbean.list, allbean.prostr, allbean.paytype, allbean.ahead,
                allbean.moneyday, allbean.photo, allbean.yerphoto, allbean.remark, allbean.billbegin, allbean.rent, allbean.fuini, allbean.urgent, allbean.urgentname, allbean.urgentphone, allbean.netbean);
    }


    //公寓正常房源签约
    private void addsign() {
        // isstatu is checked before isjj, so a bean with isstatu true takes this path even when
        // isjj is set, and no landlord, bank or branchid data is sent.
        if (allbean.isstatu) {//是拎包入住
            RequestUtils.addsign(this, new MyObserver<Object>(BillLookActivity.this) {
                @Override
                public void onSuccess(Object user) {
                    showToast("签约成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, orderid, allbean.homeid, 1, allbean.name, allbean.phone, allbean.sex, allbean.cardtype, allbean.cardcode, allbean.state, allbean.address, allbean.cardphoto,
                    allbean.zumoney, allbean.yamoney, allbean.yanumber, allbean.zunumber, allbean.begintime, allbean.overtime, allbean.list, allbean.prostr, allbean.paytype, allbean.ahead,
                    allbean.moneyday, allbean.photo, allbean.yerphoto, allbean.remark, allbean.billbegin, allbean.rent, allbean.fuini, allbean.urgent, allbean.urgentname, allbean.urgentphone, allbean.netbean);
            } else if (isjj) {//公寓团长
            // Sends the shared form fields, then landlord details from landmess, allbean.landimg,
            // netbean, branchid, moneytype and the four bank strings.
            RequestUtils.addsignjjpt(BillLookActivity.this, new MyObserver<Object>(BillLookActivity.this) {
                @Override
                public void onSuccess(Object token) {
                    showToast("签约成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, orderid, allbean.homeid, 1, allbean.name, allbean.phone, allbean.sex, allbean.cardtype, allbean.cardcode, allbean.state, allbean.address, allbean.cardphoto,
                    allbean.zumoney, allbean.yamoney, allbean.yanumber, allbean.zunumber, allbean.begintime, allbean.overtime, allbean.list, allbean.prostr, allbean.paytype, allbean.ahead,
                    allbean.moneyday, allbean.photo, allbean.yerphoto, allbean.remark, allbean.billbegin, allbean.rent, allbean.fuini, allbean.urgent, allbean.urgentname,
                    allbean.urgentphone, landmess.getId(), landmess.getUsername(), landmess.getSex(), landmess.getPhone(), landmess.getPapercode(), landmess.getState(), landmess.getAddress(), allbean.landimg, allbean.netbean,branchid,moneytype,bankcode,bankname,bankphone,bankhang);
        } else {//普通签约
            // Plain new signing: the shared form fields plus netbean and branchid, with no
            // landlord or bank data.
            RequestUtils.addsignpt(BillLookActivity.this, new MyObserver<Object>(BillLookActivity.this) {
                @Override
                public void onSuccess(Object token) {
                    showToast("签约成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, orderid, allbean.homeid, 1, allbean.name, allbean.phone, allbean.sex, allbean.cardtype, allbean.cardcode, allbean.state, allbean.address, allbean.cardphoto,
                    allbean.zumoney, allbean.yamoney, allbean.yanumber, allbean.zunumber, allbean.begintime, allbean.overtime, allbean.list, allbean.prostr, allbean.paytype, allbean.ahead,
                    allbean.moneyday, allbean.photo, allbean.yerphoto, allbean.remark, allbean.billbegin, allbean.rent, allbean.fuini, allbean.urgent, allbean.urgentname,
                    allbean.urgentphone, allbean.netbean,branchid);
        }
    }


    //修改租约
    private void updatasign() {
        // The update calls differ from addsign in two ways: they insert allbean.leaseid after
        // fuini, and they pass allbean.orderid without the -1 to null mapping; none of them sends
        // branchid.
        if (allbean.isstatu){//是否是公寓普通修改
            RequestUtils.updatasign(BillLookActivity.this, new MyObserver<Object>(BillLookActivity.this) {
                @Override
                public void onSuccess(Object token) {
                    showToast("修改成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, allbean.orderid,allbean.homeid, 1, allbean.name, allbean.phone, allbean.sex, allbean.cardtype, allbean.cardcode, allbean.state, allbean.address, allbean.cardphoto,
                    allbean.zumoney, allbean.yamoney, allbean.yanumber, allbean.zunumber, allbean.begintime, allbean.overtime, allbean.list, allbean.prostr, allbean.paytype, allbean.ahead,
                    allbean.moneyday, allbean.photo, allbean.yerphoto, allbean.remark, allbean.billbegin, allbean.rent, allbean.fuini,allbean.leaseid, allbean.urgent, allbean.urgentname, allbean.urgentphone, allbean.netbean);

        }else if (isjj){//联合公寓和平台租房
            // Same landlord and bank payload as the isjj signing, but with leaseid added and
            // branchid left out.
            RequestUtils.updatasignptjj(this, new MyObserver<Object>(BillLookActivity.this) {
                        @Override
                        public void onSuccess(Object token) {
                            showToast("修改成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            showToast(errorMsg);
                        }
                    }, allbean.orderid, allbean.homeid, 1, allbean.name, allbean.phone, allbean.sex, allbean.cardtype, allbean.cardcode, allbean.state, allbean.address, allbean.cardphoto,
                    allbean.zumoney, allbean.yamoney, allbean.yanumber, allbean.zunumber, allbean.begintime, allbean.overtime, allbean.list, allbean.prostr, allbean.paytype, allbean.ahead,
                    allbean.moneyday, allbean.photo, allbean.yerphoto, allbean.remark, allbean.billbegin, allbean.rent, allbean.fuini,allbean.leaseid, allbean.urgent, allbean.urgentname,
                    allbean.urgentphone, landmess.getId(), landmess.getUsername(), landmess.getSex(), landmess.getPhone(), landmess.getPapercode(), landmess.getState(), landmess.getAddress(), allbean.landimg, allbean.netbean,moneytype,bankcode,bankname,bankphone,bankhang);
        }else {//这个是平台修改
            // Fallback update for beans that are neither isstatu nor isjj; it sends the same
            // fields as the isstatu update.
            RequestUtils.updatasignpt(BillLookActivity.this, new MyObserver<Object>(BillLookActivity.this) {
                @Override
                public void onSuccess(Object token) {
                    showToast("修改成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, allbean.orderid,allbean.homeid, 1, allbean.name, allbean.phone, allbean.sex, allbean.cardtype, allbean.cardcode, allbean.state, allbean.address, allbean.cardphoto,
                    allbean.zumoney, allbean.yamoney, allbean.yanumber, allbean.zunumber, allbean.begintime, allbean.overtime, allbean.list, allbean.prostr, allbean.paytype, allbean.ahead,
                    allbean.moneyday, allbean.photo, allbean.yerphoto, allbean.remark, allbean.billbegin, allbean.rent, allbean.fuini,allbean.leaseid, allbean.urgent, allbean.urgentname, allbean.urgentphone, allbean.netbean);
        }


    }
}
