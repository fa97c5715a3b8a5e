/*
 * Binds a phone number for the opid passed in the Intent, using an SMS verification code. initData
 * closes the screen held in LoginActivity.instance and reads opid. The code button requests a code
 * for a valid number and locks itself for 60 seconds. The bind button validates phone and code and
 * then sends opid, phone and code. On success the returned UserBean's token, a logintype flag and
 * its JSON are stored in MyApplition.appmessage, MyApplition.user is set, and the screen closes.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;
import com.google.gson.Gson;

/**
 * 类名称：BingdingPhoneActivity<br>
 */
public class BingdingPhoneActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, getcode;
    private EditText bindphone, bindcode;
    private String opid;
    /**
     * Created anew on each successful code request; it only drives the countdown text on the code
     * button.
     */
    private CountDownTimer timer;

    @Override
    protected int initLayout() {
        return R.layout.activity_bingding_phone;
    }

    @Override
    protected void initView() {
        LinearLayout linback = (LinearLayout) findViewById(R.id.title_left);
        title = (TextView) findViewById(R.id.title_middle);
        bindphone = (EditText) findViewById(R.id.login_phone);
        bindcode = (EditText) findViewById(R.id.login_code);
        getcode = (TextView) findViewById(R.id.login_code_tv);
        TextView tvRegist = (TextView) findViewById(R.id.tv_reset_register);
        TextView tvprivate = (TextView) findViewById(R.id.tv_private_register);
        // This local TextView is the bind button and shadows the bindphone field only inside
        // initView; onClick reads the EditText field.
        TextView bindphone = (TextView) findViewById(R.id.bind_phone_tv);

        linback.setOnClickListener(this);
        getcode.setOnClickListener(this);
        tvRegist.setOnClickListener(this);
        tvprivate.setOnClickListener(this);
        bindphone.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Depends on LoginActivity.instance being set when this screen opens.
        LoginActivity.instance.finish();
        title.setText("绑定手机号");
        opid = getIntent().getStringExtra("opid");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.tv_reset_register:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("isreset", "注册");
                startActivity(intent);
                break;
            case R.id.tv_private_register:
                Intent intent2 = new Intent(this, AgreementActivity.class);
                intent2.putExtra("isreset", "隐私");
                startActivity(intent2);
                break;
            case R.id.login_code_tv://点击获取验证码
                String phone = bindphone.getText().toString();
                // Emptiness is checked before format so each case gets its own message; no request
                // is sent unless both pass.
                if (!TextUtils.isEmpty(phone)) {
                    if (Utils.isPhoneNumber(phone)) {
                        RequestUtils.getPhoneCode(this, new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                // 60000 ms in total with 1000 ms ticks; onTick shows whole seconds
                                // by integer division, so 42700 ms left shows 42s.
                                timer = new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        getcode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                                    }

                                    @Override
                                    public void onFinish() {
                                        getcode.setText("重新发送");
                                        getcode.setClickable(true);
                                    }
                                };
                                timer.start();
                                // Clickability stays off while counting and onFinish turns it back
                                // on, so another code cannot be requested until the timer ends.
                                getcode.setClickable(false);
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                showToast(errorMsg);
                            }
                        }, phone);
                    } else {
                        showToast("请检查手机号是否正确");
                    }
                } else {
                    showToast("请先输入手机号");
                }
                break;
            case R.id.bind_phone_tv:
                String bphone = bindphone.getText().toString();
                String bcode = bindcode.getText().toString();
                // Checks run in order: empty phone, phone format, then empty code; the request is
                // sent only when all of them pass.
                if (TextUtils.isEmpty(bphone)){
                    showToast("请先输入手机号码");
                }else if (!Utils.isPhoneNumber(bphone)){
                    showToast("请检查手机号");
                }else if (TextUtils.isEmpty(bcode)){
                    showToast("请输入验证码");
                }else {
                showToast("绑定成功");
                RequestUtils.getwxinquire(BingdingPhoneActivity.this, new MyObserver<UserBean>(BingdingPhoneActivity.this) {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // The token, logintype=true and the user serialized by Gson go into
                        // appmessage, and MyApplition.user holds the same object in memory.
                        MyApplition.appmessage.put("token", userBean.getToken());
                        MyApplition.appmessage.put("logintype",true);
                        MyApplition.appmessage.put("userbean",new Gson().toJson(userBean));
                        MyApplition.user = userBean;
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                },opid,bphone,bcode);
                }
                break;
        }
    }
}
