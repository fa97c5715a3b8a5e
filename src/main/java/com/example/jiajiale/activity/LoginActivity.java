/*
 * Drives a login screen with two modes, password and SMS code, plus a WeChat path, all routed
 * through one onClick switch on the view id. The istype flag picks which input block is visible
 * and which check chain the submit button runs. Each chain checks the phone, then the credential,
 * then the agreement checkbox, and only then calls RequestUtils. On success the returned
 * UserBean's token, a logged-in flag and its JSON form go into MyApplition.appmessage, and
 * MyApplition.user is set before MainActivity starts. A CountDownTimer, created only after a code
 * is sent, locks the send button and is cancelled in onDestroy.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jiajiale.MainActivity;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.Utils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private CheckBox logincheck;
    private EditText loginphone, loginpass, logincodeed;
    private TextView righttv, loginforget, logincodetv;
    private RelativeLayout passlayout, codelayout;
    private TextView codelogin;
    /**
     * False means password mode with passlayout shown; true means code mode with codelayout shown.
     * Only the codelogin toggle flips it, and the submit branch reads it to choose its checks.
     */
    private boolean istype = false;
    /**
     * Static handle to the most recently initialised instance, assigned in initView.
     */
    public static LoginActivity instance;
    private long exitTime = 0;
    /**
     * True while the password is shown as plain text; the eye icon flips it.
     */
    private boolean islook = false;
    private ImageView passlookimg;
    private TextView establish;
    /**
     * Mirrors the agreement checkbox for the agreement-text click only; every login path reads
     * logincheck.isChecked() directly instead of this flag.
     */
    private boolean ischeck = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Set before any view lookup, so the static handle is available as soon as initView runs.
        instance = this;
        LinearLayout backlayout = findViewById(R.id.back);
        loginphone = findViewById(R.id.login_phone);
        loginpass = findViewById(R.id.login_password);
        TextView loginbottom = findViewById(R.id.login_bottom);
        codelogin = findViewById(R.id.codelogin);
        codelayout = findViewById(R.id.login_codelayout);
        logincodeed = findViewById(R.id.login_code);
        logincodetv = findViewById(R.id.login_code_tv);
        loginforget = findViewById(R.id.login_forget);
        passlookimg = findViewById(R.id.login_passlook);
        passlayout = findViewById(R.id.login_passwordlayout);
        righttv = findViewById(R.id.righttv);
        ImageView wechatlogin = findViewById(R.id.wechat_login);
        logincheck = findViewById(R.id.register_check);

        // The three agreement texts are looked up only to attach this shared handler, so they are
        // not kept in fields.
        findViewById(R.id.tv_save_register).setOnClickListener(this);
        findViewById(R.id.tv_reset_register).setOnClickListener(this);
        findViewById(R.id.tv_private_register).setOnClickListener(this);

        loginbottom.setOnClickListener(this);
        codelogin.setOnClickListener(this);
        logincodetv.setOnClickListener(this);
        loginforget.setOnClickListener(this);
        backlayout.setOnClickListener(this);
        passlookimg.setOnClickListener(this);
        righttv.setOnClickListener(this);
        wechatlogin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Shows the eye icon only while the password field holds text, so an empty field never
        // offers the plain-text toggle.
        loginpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    passlookimg.setVisibility(View.VISIBLE);
                } else {
                    passlookimg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save_register://同意协议
                // Tapping the agreement text flips the checkbox, and ischeck records the state
                // this branch set.
                if (ischeck) {
                    logincheck.setChecked(false);
                    ischeck = false;
                } else {
                    logincheck.setChecked(true);
                    ischeck = true;
                }
                break;
            case R.id.tv_private_register://隐私条款
                // Both agreement links open AgreementActivity and differ only in the value of the
                // isreset extra.
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("isreset", "隐私");
                startActivity(intent);
                break;
            case R.id.tv_reset_register://注册协议
                Intent in = new Intent(this, AgreementActivity.class);
                in.putExtra("isreset", "注册");
                startActivity(in);
                break;
            case R.id.login_forget://忘记密码
                // RegisterActivity is shared by password reset and sign-up: typepage is false here
                // and true in the righttv branch.
                Intent forget = new Intent(this, RegisterActivity.class);
                forget.putExtra("typepage", false);
                startActivity(forget);
                break;
            case R.id.login_passlook://登录密码查看
                // When the text is masked, password_pre is shown; when it is visible, password_nor
                // is shown. After swapping the transformation method, each branch places the caret
                // after the last character.
                if (islook) {
                    islook = false;
                    loginpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passlookimg.setImageResource(R.drawable.password_pre);
                    int position = loginpass.getText().length();
                    //使光标的位置在字符串的最后
                    loginpass.setSelection(position);
                } else {
                    islook = true;
                    loginpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passlookimg.setImageResource(R.drawable.password_nor);
                    int position = loginpass.getText().length();
                    loginpass.setSelection(position);
                }
                break;
            case R.id.righttv://注册
                Intent l = new Intent(this, RegisterActivity.class);
                l.putExtra("typepage", true);
                startActivity(l);
                break;
            case R.id.codelogin:
                // The label names the mode the next tap switches to, so it reads as password login
                // while code mode is showing.
                if (istype) {
                    codelogin.setText("验证码登录");
                    codelayout.setVisibility(View.GONE);
                    passlayout.setVisibility(View.VISIBLE);
                    istype = false;
                } else {
                    codelogin.setText("密码登录");
                    codelayout.setVisibility(View.VISIBLE);
                    passlayout.setVisibility(View.GONE);
                    istype = true;
                }
                break;
            case R.id.login_code_tv://发送验证码
                // Checks the phone the same way as login: an empty field and a number rejected by
                // Utils.isPhoneNumber each get their own toast, and neither sends a request.
                String codephone = loginphone.getText().toString();
                if (!TextUtils.isEmpty(codephone)) {
                    if (Utils.isPhoneNumber(codephone)) {
                        RequestUtils.getPhoneCode(this, new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                // The countdown starts only after the code request succeeds. It
                                // runs 60000 ms with 1000 ms ticks, and millisUntilFinished / 1000
                                // truncates, so 59999 ms remaining shows as 59s.
                                timer = new CountDownTimer(60000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        // millisUntilFinished  剩余时长
                                        logincodetv.setText("重新发送" + "(" + millisUntilFinished / 1000 + "s)");
                                    }

                                    public void onFinish() {
                                        logincodetv.setText("重新发送");
                                        logincodetv.setClickable(true);
                                    }
                                };
                                timer.start();
                                // The button stays unclickable until onFinish restores it, so no
                                // second request can go out during the countdown. Each successful
                                // send replaces the timer field.
                                logincodetv.setClickable(false);
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                showToast(errorMsg);
                            }
                        }, codephone);
                    } else {
                        showToast("请检查手机号是否正确");
                    }
                } else {
                    showToast("请先输入手机号");
                }
                break;
            case R.id.login_bottom://登录确定
                // The SMS code is read up front but is used only in code mode.
                String phone = loginphone.getText().toString();
                String code = logincodeed.getText().toString();
                if (!istype) {//密码登录
                    String password = loginpass.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        if (Utils.isPhoneNumber(phone)) {
                            if (!TextUtils.isEmpty(password)) {
                                // Passwords shorter than 8 characters are rejected locally, so a
                                // 7-character entry only shows a toast and sends no request.
                                if (password.length() >= 8) {
                                    if (logincheck.isChecked()) {
                                        RequestUtils.loginPassword(this, new MyObserver<UserBean>(this) {
                                            @Override
                                            public void onSuccess(UserBean user) {
                                                showToast("登录成功");
                                                // Both login modes write the same three keys (token,
                                                // logintype, userbean as Gson JSON) and the same
                                                // MyApplition.user. Any change to what is stored
                                                // must be made in both success handlers.
                                                MyApplition.appmessage.put("token", user.getToken());
                                                MyApplition.appmessage.put("logintype", true);
                                                MyApplition.appmessage.put("userbean", new Gson().toJson(user));
                                                MyApplition.user = user;
                                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                                // Starts MainActivity without calling finish on this
                                                // screen.
                                                startActivity(intent);

                                            }

                                            @Override
                                            public void onFailure(Throwable e, String errorMsg) {
                                                showToast(errorMsg);
                                            }
                                        }, phone, password);
                                    } else {
                                        showToast("请先勾选同意协议服务");
                                    }
                                } else {
                                    showToast("密码不正确");
                                }

                            } else {
                                showToast("请输入登录密码");
                            }
                        } else {
                            showToast("请检查手机号");
                        }
                    } else {
                        showToast("请先输入手机号码");
                    }
                } else {
                    // Code mode runs the same phone and agreement checks, but the SMS code only
                    // has to be non-empty; no length rule applies.
                    if (!TextUtils.isEmpty(phone)) {
                        if (Utils.isPhoneNumber(phone)) {
                            if (!TextUtils.isEmpty(code)) {
                                if (logincheck.isChecked()) {
                                    RequestUtils.loginPhoneCode(this, new MyObserver<UserBean>(this) {
                                        @Override
                                        public void onSuccess(UserBean user) {
                                            showToast("登录成功");
                                            MyApplition.appmessage.put("token", user.getToken());
                                            MyApplition.appmessage.put("logintype", true);
                                            MyApplition.appmessage.put("userbean", new Gson().toJson(user));
                                            MyApplition.user = user;
                                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                            startActivity(intent);

                                        }

                                        @Override
                                        public void onFailure(Throwable e, String errorMsg) {
                                            showToast(errorMsg);
                                        }
                                    }, phone, code);
                                } else {
                                    showToast("请先勾选同意协议服务");
                                }
                            } else {
                                showToast("请输入验证码");
                            }
                        } else {
                            showToast("请检查手机号");
                        }
                    } else {
                        showToast("请先输入手机号码");
                    }
                }
                break;
            case R.id.wechat_login://微信登录
                // WeChat login also needs the agreement checkbox ticked before wake sends the
                // request.
                if (logincheck.isChecked()) {
                    wake();
                } else {
                    showToast("请先勾选同意协议服务");
                }
                break;
        }
    }

    //登录方式拉取微信
    public void wake() {
        // Builds a WeChat SendAuth request with the snsapi_userinfo scope and a fixed state
        // string, and sends it through the shared Const.wx_api.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Const.wx_api.sendReq(req);
    }

    /**
     * Held as a field so onDestroy can cancel it; it stays null until the first successful code
     * request.
     */
    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks from writing to logincodetv after the activity is
        // gone. The null check covers the case where no code was ever requested.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
