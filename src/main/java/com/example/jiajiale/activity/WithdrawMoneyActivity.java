/*
 * Lets the user withdraw the balance passed in the intent, either to WeChat or to a bank card
 * depending on the "island" extra. initData reads the extras and any saved WeChat details, fills
 * in the payout target labels, and caps typed amounts at the available balance. The withdraw
 * button runs a chain of checks, then asks for a real name (large WeChat amounts) or a payment
 * password (bank) in a dialog whose callback calls setshow. setshow picks the request by island
 * and the payee fields by istype; on success it returns RESULT_OK and finishes. The godatamiss
 * label also acts as a button, its action chosen by its current text.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.dialog.AddLocalFragment;
import com.example.jiajiale.dialog.PayDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.InformUpateListenerManager;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AmountsEditText;
import com.example.jiajiale.wxapi.WXEntryActivity;
import com.freddy.silhouette.widget.button.SleImageButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WithdrawMoneyActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, allmoneytv, drawout, bankname, godatamiss, inallmoneytv;
    private AmountsEditText moneyedit;
    private String allmoney;
    private SleImageButton bankimg;
    private RelativeLayout landlayout;
    /**
     * True when the bank card is the payout target, false for WeChat; set to true in initData for
     * island users and switched by the two method layouts.
     */
    private boolean istype;
    private String wxopenidstr, wxnamestr;
    /**
     * Becomes true once a WeChat nickname is known, either saved from an earlier authorization or
     * delivered by the update listener.
     */
    private boolean iswxmess;
    private LinearLayout wxlayout, banklayout;
    /**
     * Last parsed withdrawal amount; it is only overwritten when the edit text is non-empty, so an
     * empty field leaves the previous value in place.
     */
    private float moneys;
    private PayDialogFragment payDialogFragment;
    /**
     * MD5 of the password typed in the pay dialog; only the bank path fills it, and setshow sends
     * it only on the island request.
     */
    private String md5pass;
    private boolean island;
    /**
     * Payee fields sent by pushwallet; wxputname is only set by the real-name dialog for WeChat
     * amounts of 2000 or more.
     */
    private String wxputopenid, wxputname;
    private String showcode;

    @Override
    protected int initLayout() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.roomle_back);
        title = findViewById(R.id.roomle_name);
        bankname = findViewById(R.id.bank_name);
        TextView alldraw = findViewById(R.id.withdraw_all);
        moneyedit = findViewById(R.id.drawmoney_edit);
        drawout = findViewById(R.id.withdraw_out);
        allmoneytv = findViewById(R.id.withdraw_allmoney);
        wxlayout = findViewById(R.id.iswx_pay);
        banklayout = findViewById(R.id.isbank_pay);
        godatamiss = findViewById(R.id.godata_miss);
        bankimg = findViewById(R.id.bank_img);
        landlayout = findViewById(R.id.land_layout);
        inallmoneytv = findViewById(R.id.withdraw_inallmoney);
        back.setOnClickListener(this);
        alldraw.setOnClickListener(this);
        drawout.setOnClickListener(this);
        wxlayout.setOnClickListener(this);
        banklayout.setOnClickListener(this);
        godatamiss.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("提现");
        allmoney = getIntent().getStringExtra("allmoney");
        island = getIntent().getBooleanExtra("island", false);
        allmoneytv.setText("可提余额: " + allmoney + "元");
        // Users without the island flag only get the WeChat target, so the bank layout stays at
        // its default visibility and istype stays false.
        if (!island) {
            //不是陆地用户 只能微信授权或者 去实名信息
            wxnamestr = MyApplition.appmessage.getSharedPreference("wxname", "").toString().trim();
            String wximg = MyApplition.appmessage.getSharedPreference("wximg", "").toString().trim();
            wxopenidstr = MyApplition.appmessage.getSharedPreference("wxopenid", "").toString().trim();
            // A non-empty saved nickname is taken as proof of an earlier authorization; the label
            // then offers re-authorization and shows the saved avatar and name.
            if (!TextUtils.isEmpty(wxnamestr)) {
                iswxmess = true;
            }
            wxlayout.setVisibility(View.VISIBLE);
            bankimg.setVisibility(View.VISIBLE);
            if (!iswxmess) {
                godatamiss.setText("去微信授权");
            } else {
                godatamiss.setText("重新授权");
                Glide.with(this).load(wximg).placeholder(R.drawable.image_loader).into(bankimg);
                bankname.setText(wxnamestr);
            }
            new InformUpateListenerManager(this);

            // The listener has WXEntryActivity's interface type and receives the openid, nickname
            // and avatar URL, replacing the saved values so the next withdrawal uses the new
            // openid.
            InformUpateListenerManager.getInstance(this).setInformUpdateListener(new WXEntryActivity.InformUpdateListener() {
                @Override
                public void updateData(String openid, String nickname, String imgurl) {
                    godatamiss.setText("重新授权");
                    bankimg.setVisibility(View.VISIBLE);
                    wxopenidstr = openid;
                    wxnamestr = nickname;
                    iswxmess = true;
                    Glide.with(WithdrawMoneyActivity.this).load(imgurl).placeholder(R.drawable.image_loader).into(bankimg);
                    bankname.setText(nickname);
                }
            });

        } else {
            banklayout.setVisibility(View.VISIBLE);
            String inallmoney = getIntent().getStringExtra("onlinemoney");
            String inallmoney1 = getIntent().getStringExtra("inallmoney");
            istype = true;
            // The bank is treated as bound when either the person or the bank status equals 2; an
            // empty label makes a click on it do nothing, since onClick matches no case.
            if (MyApplition.user.getPerson_status() == 2 || MyApplition.user.getBank_status() == 2) {
                godatamiss.setText("");
                getbankmess();
            } else {
                godatamiss.setText("去绑定银行卡");
                bankname.setText("");
            }
            // Island users cannot switch away from the bank target, because the bank layout no
            // longer takes clicks.
            banklayout.setEnabled(false);
            landlayout.setVisibility(View.VISIBLE);
            inallmoneytv.setText("总金额: " + inallmoney1 + "元");

        }
        moneyedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Caps input at the balance: with allmoney "50.00", typing "60" replaces the text
                // with "50.00" and moves the cursor to the end (index 5). The setText call fires
                // this method again, but 50.00 is not greater than 50.00, so it stops there. The
                // parse assumes the edit text only admits numeric input.
                if (!allmoney.equals("0.00")) {
                    double bmoney = Double.parseDouble(allmoney);
                    String a = charSequence.toString();
                    if (!TextUtils.isEmpty(a)) {
                        if (Double.parseDouble(a) > bmoney) {
                            moneyedit.setText(allmoney);
                            moneyedit.setSelection(moneyedit.getText().toString().length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.roomle_back:
                finish();
                break;
            case R.id.withdraw_all:
                // The balance is compared as the exact string "0.00", so a zero balance formatted
                // any other way is not caught here.
                if (allmoney.equals("0.00")) {
                    showToast("您当前没有可提现金额");
                } else {
                    moneyedit.setText(allmoney);
                }
                break;
            case R.id.withdraw_out:
                // Checks run in order: zero balance, WeChat authorization, bank binding, empty
                // input, format rule, WeChat minimum, then the dialog step. Each failure shows a
                // toast and stops before any request.
                String money = moneyedit.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    moneys = Float.parseFloat(money);
                }
                if (allmoney != null) {
                    if (allmoney.equals("0.00")) {
                        showToast("您当前没有可提现金额");
                        break;
                    }
                }
                if (!istype && !iswxmess) {
                    showToast("请先进行微信授权");
                } else {
                    if (istype && MyApplition.user.getBank_status() != 2 && MyApplition.user.getPerson_status() != 2) {
                        showToast("请先完善银行卡信息");
                        return;
                    }
                    if (TextUtils.isEmpty(money)) {
                        showToast("请输入提现金额");
                        return;
                    }
                    if (!Utils.isConformRules(money)) {
                        showToast("输入金额不符合规则");
                        return;
                    }

                    if (!istype) {
                        // Example: "0.2" parses to 0.2f, which is below 0.3, so a WeChat
                        // withdrawal is refused, while a bank withdrawal of the same amount is
                        // allowed.
                        if (moneys < 0.3) {
                            showToast("微信提现最少为0.3元,可以选择银行卡");
                            return;
                        }
                    }

                    // WeChat withdrawals of 2000 or more first collect a real name in
                    // AddLocalFragment; its callback stores the name in wxputname and only then
                    // sends the request.
                    if (moneys >= 2000 && !istype) {
                        //实名认证
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        AddLocalFragment addLocalFragment1 = new AddLocalFragment("实名信息", "请输入微信实名姓名", "当前金额较大,需要输入信息进行验证");
                        addLocalFragment1.show(fragmentTransaction, "moreFragment");
                        addLocalFragment1.Setsuccess(new AddLocalFragment.Getsuccess() {
                            @Override
                            public void UpdataName(String backstr) {
                                wxputname = backstr;
                                setshow();
                            }
                        });

                    } else {
                        if (!istype) {
                            setshow();
                        } else {
                            // Bank withdrawals always go through the password dialog; the instance
                            // is kept in a field so setshow's callbacks can dismiss or clear it
                            // after the response.
                            payDialogFragment = new PayDialogFragment();
                            payDialogFragment.show(getSupportFragmentManager(), "payFragment");
                            payDialogFragment.getPassWord(new PayDialogFragment.setPassWord() {
                                @Override
                                public void passstr(String passstr) {
                                    // The raw password is hashed before it is stored, so only the
                                    // MD5 string reaches setshow and the request.
                                    md5pass = Utils.stringToMD5(passstr);
                                    setshow();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.iswx_pay:
                // Switching to WeChat moves the highlight background to the WeChat layout and
                // rebuilds the label and name from the current authorization state.
                istype = false;
                banklayout.setBackgroundColor(Color.parseColor("#00000000"));
                wxlayout.setBackgroundResource(R.drawable.login_code_bg);
                if (!iswxmess) {
                    godatamiss.setText("去微信授权");
                    bankname.setText("");
                } else {
                    godatamiss.setText("重新授权");
                    bankimg.setVisibility(View.VISIBLE);
                    bankname.setText(wxnamestr);
                }
                break;
            case R.id.isbank_pay:
                istype = true;
                // The avatar is hidden in bank mode; the bank name is fetched again only when a
                // binding status equals 2.
                bankimg.setVisibility(View.GONE);
                wxlayout.setBackgroundColor(Color.parseColor("#00000000"));
                banklayout.setBackgroundResource(R.drawable.login_code_bg);
                if (MyApplition.user.getPerson_status() == 2 || MyApplition.user.getBank_status() == 2) {
                    godatamiss.setText("");
                    getbankmess();
                } else {
                    godatamiss.setText("去绑定银行卡");
                    bankname.setText("");
                }
                break;
            case R.id.godata_miss:
                // The action depends on the exact label text set elsewhere in this class, so
                // changing any of those strings must be matched in these cases. Both WeChat labels
                // start the same authorization.
                String str = godatamiss.getText().toString();
                switch (str) {
                    case "去绑定银行卡":
                        // Request code 1000 is the only code onActivityResult reacts to.
                        startActivityForResult(new Intent(this, NewBankCardActivity.class), 1000);
                        break;
                    case "去微信授权":
                        wake();
                        break;
                    case "重新授权":
                        wake();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the bind-card screen returns OK, the label is rebuilt for whichever target is
        // selected, reading the binding statuses from MyApplition.user again.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (istype) {
                if (MyApplition.user.getPerson_status() == 2 || MyApplition.user.getBank_status() == 2) {
                    godatamiss.setText("");
                    getbankmess();
                } else {
                    godatamiss.setText("去绑定银行卡");
                    bankname.setText("");
                }
            } else {
                if (!iswxmess) {
                    godatamiss.setText("去微信授权");
                    bankname.setText("");
                } else {
                    godatamiss.setText("重新授权");
                    bankimg.setVisibility(View.VISIBLE);
                    bankname.setText(wxnamestr);
                }
            }
        }
    }

    /**
     * Shows the bank name from getbankname followed by the last four characters of the stored
     * account, for example account "6222020200001234" giving "(1234)". Failures leave the name
     * unchanged.
     */
    private void getbankmess() {
        String cardid = MyApplition.user.getBank_account();
        if (cardid != null && !cardid.isEmpty()) {
            // showcode is captured before the request so onSuccess can append it when the name
            // arrives.
            showcode = cardid.substring(cardid.length() - 4, cardid.length());
        }
        RequestUtils.getbankname(context, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                bankname.setText(data + "(" + showcode + ")");
            }

            @Override
            public void onFailure(Throwable e, String errortype) {

            }
        }, MyApplition.user.getBank_account());
    }

    private void setshow() {
        // Bank withdrawals blank both WeChat fields; WeChat withdrawals use the openid from the
        // saved preferences or from the latest authorization.
        if (istype) {
            wxputopenid = "";
            wxputname = "";
        } else {
            wxputopenid = wxopenidstr;
        }
        // island decides which request is sent: getlandoutmoney takes the amount and hashed
        // password, pushwallet takes the amount and WeChat payee fields.
        if (island) {
            RequestUtils.getlandoutmoney(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object data) {
                    // On success the pay dialog is dismissed only if it is still showing, before
                    // the activity finishes with RESULT_OK.
                    if (payDialogFragment.getDialog() != null && payDialogFragment.getDialog().isShowing()) {
                        payDialogFragment.dismiss();
                    }
                    showToast("提现请求已发送,请稍后查看");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errortype) {
                    showToast(errortype);
                    // On failure the error text is shown and the password dialog stays open but is
                    // cleared, so the user can type the password again.
                    if (payDialogFragment.getDialog() != null && payDialogFragment.getDialog().isShowing()) {
                        payDialogFragment.setClear();
                    }
                }
            }, moneys, md5pass);
        } else {
            RequestUtils.pushwallet(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object data) {
                    showToast("提现请求已发送,请稍后查看");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errortype) {
                    showToast(errortype);
                }
            }, moneys, wxputopenid, wxputname);
        }
    }

    public void wake() {
        // Sends a WeChat login request through the shared API in Const; the result arrives through
        // the update listener registered in initData.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";// 应用授权作用域, SDK对其值进行了校验,错误值会无法发起微信请求
        req.state = "wechat_sdk_demo_test";// 用于保持请求和回调的状态,授权请求后原样带回给第三方
        Const.wx_api.sendReq(req);
    }
}
