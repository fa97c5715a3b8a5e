/*
 * Drives one screen that either registers a new account or changes the password, chosen by the
 * boolean "typepage" intent extra read in initView. initView binds the views and routes every
 * click to onClick; initData then adjusts the form for the chosen mode and attaches two text
 * watchers. On submit, onClick checks the fields locally in a fixed order and only then calls
 * RequestUtils, closing the screen on success and showing the returned message on failure.
 * Requesting a verification code starts a 60-second CountDownTimer that keeps the code button
 * disabled, and onDestroy cancels it.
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
import android.widget.TextView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText getcode, password, passwordalgin, registerphone, registername;
    /**
     * True shows the registration form with nickname and agreement checks; false shows the
     * password-change form.
     */
    private boolean typepage;
    private TextView title, success, registercode;
    private LinearLayout registerlayout;
    /**
     * Whether both password fields currently show plain text; the eye icon flips it in onClick.
     */
    private boolean islook = false;
    private CheckBox check;
    /**
     * Created only after a code request succeeds, so it stays null until then, which is why
     * onDestroy checks for null.
     */
    private CountDownTimer timer;
    private ImageView passlookimg;
    private View nameview;

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Defaults to false, so an intent without this extra opens the password-change mode.
        typepage = getIntent().getBooleanExtra("typepage", false);
        LinearLayout back = findViewById(R.id.layout_back);
        title = findViewById(R.id.tv_title);
        registercode = findViewById(R.id.register_code_tv);
        registerphone = findViewById(R.id.register_phone);
        success = findViewById(R.id.register_success);
        check = findViewById(R.id.register_check);

        getcode = findViewById(R.id.register_code);
        password = findViewById(R.id.register_password);
        passwordalgin = findViewById(R.id.register_password_algin);
        registername = findViewById(R.id.register_name);
        registerlayout = findViewById(R.id.layout_name);
        passlookimg = findViewById(R.id.login_passlook);
        TextView reset = findViewById(R.id.tv_reset_register);
        TextView private_tv = findViewById(R.id.tv_private_register);
        nameview = findViewById(R.id.register_nameview);

        back.setOnClickListener(this);
        registercode.setOnClickListener(this);
        success.setOnClickListener(this);
        passlookimg.setOnClickListener(this);
        reset.setOnClickListener(this);
        private_tv.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Registration mode makes the name layout visible; password-change mode hides the nickname
        // input and its divider instead.
        if (typepage) {
            title.setText("注册账号");
            registerlayout.setVisibility(View.VISIBLE);
        } else {
            title.setText("修改密码");
            registername.setVisibility(View.GONE);
            nameview.setVisibility(View.GONE);
            // With a logged-in user the phone is filled in from that user and locked against
            // editing; with no user the field stays empty and editable.
            if (MyApplition.user != null) {
                registerphone.setText(MyApplition.user.getPhone());
                registerphone.setEnabled(false);
            }

        }

        // The eye icon shows only while the first password field has text; the confirmation field
        // does not affect it.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (text.length() > 0) {
                    passlookimg.setVisibility(View.VISIBLE);
                } else {
                    passlookimg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        registername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. Calling setText here fires this watcher again,
                // and the equality check ends that loop once the filtered text stops changing.
                // Moving the selection to the end keeps the cursor after the text that was just
                // replaced.
                String str = registername.getText().toString();
                String newstr  = Utils.stringFilter(str.toString());
                 if(!str.equals(newstr)){
                     registername.setText(newstr);
                     registername.setSelection(newstr.length());
                 }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.register_success:
                // All five values are read in both modes, but the nickname is only used in
                // registration mode.
                String name1 = registername.getText().toString();
                String phone1 = registerphone.getText().toString();
                String code1 = getcode.getText().toString();
                String password1 = password.getText().toString();
                String password2 = passwordalgin.getText().toString();
                if (typepage) {
                    // Registration checks stop at the first failure, in this order: every field
                    // filled, nickname of 2 to 10 characters inclusive (so 1 or 11 are rejected),
                    // password of at least 8 characters, both passwords equal, agreement box
                    // ticked.
                    if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(phone1) || TextUtils.isEmpty(code1) || TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
                        showToast("请输入完整信息");

                    } else {
                        if (registername.length() < 2 || registername.length() > 10) {
                            showToast("昵称必须大2位小于10位");
                        } else {
                            if (password.length() < 8) {
                                showToast("密码不可少于8位");
                            } else {
                                if (!password1.equals(password2)) {
                                    showToast("两次密码不一致");
                                } else {
                                    if (!check.isChecked()) {
                                        showToast("请先同意用户服务协议");
                                    } else {
                                        // The request is sent only after every check passes, with
                                        // arguments in the order name, phone, password, code.
                                        // Success closes the screen and failure shows the error
                                        // text passed to the observer.
                                        RequestUtils.userRegister(this, new MyObserver<Object>(this) {
                                            @Override
                                            public void onSuccess(Object o) {
                                                showToast("注册成功");
                                                finish();
                                            }

                                            @Override
                                            public void onFailure(Throwable e, String errorMsg) {
                                                showToast(errorMsg);
                                            }
                                        }, name1, phone1, password1, code1);
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Password-change mode skips the nickname and agreement checks. It still needs
                    // the other four fields filled, applies the same 8-character minimum and
                    // matching rule, and sends phone, password and code.
                    if (!TextUtils.isEmpty(phone1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty(password1) && !TextUtils.isEmpty(password2)) {
                        if (password.length() < 8) {
                            showToast("密码不可少于8位");
                        } else {
                            if (!password1.equals(password2)) {
                                showToast("两次密码不一致");
                            } else {
                                RequestUtils.resetPassword(RegisterActivity.this, new MyObserver<Object>(RegisterActivity.this) {
                                    @Override
                                    public void onSuccess(Object o) {
                                        showToast("密码修改成功");
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(Throwable e, String errorMsg) {
                                        showToast(errorMsg);
                                    }
                                }, phone1, password1, code1);
                            }
                        }
                    } else {
                        showToast("请输入完整信息");
                    }

                }


                break;
            case R.id.register_code_tv:
                // The phone must be non-empty and pass Utils.isPhoneNumber before a code is
                // requested, and each failure shows its own message.
                String phone2 = registerphone.getText().toString();
                if (!TextUtils.isEmpty(phone2)) {
                    if (Utils.isPhoneNumber(phone2)) {
                        RequestUtils.getPhoneCode(this, new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                // The countdown starts only after the server accepts the request,
                                // so a failed request leaves the button clickable. Each 1000 ms
                                // tick shows the whole seconds left; for example 45000 ms
                                // remaining gives 45 in the label.
                                timer = new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        registercode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                                    }

                                    @Override
                                    public void onFinish() {
                                        registercode.setText("重新发送");
                                        registercode.setClickable(true);
                                    }
                                };
                                timer.start();
                                // The button stays disabled until onFinish restores the label and
                                // makes it clickable again, which blocks repeat requests during
                                // the 60 seconds.
                                registercode.setClickable(false);
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                showToast(errorMsg);
                            }
                        }, phone2);
                    } else {
                        showToast("请检查手机号是否正确");
                    }
                } else {
                    showToast("请先输入手机号");
                }

                break;
            case R.id.login_passlook:
                // Switches both password fields together between masked and plain text and swaps
                // the icon. Each selection is then set to the text length so the cursor stays
                // after the existing text.
                if (islook) {
                    islook = false;
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordalgin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passlookimg.setImageResource(R.drawable.password_pre);
                    int index1 = password.getText().length();
                    password.setSelection(index1);
                    int index2 = passwordalgin.getText().length();
                    passwordalgin.setSelection(index2);
                } else {
                    islook = true;
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordalgin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passlookimg.setImageResource(R.drawable.password_nor);
                    int index1 = password.getText().length();
                    password.setSelection(index1);
                    int index2 = passwordalgin.getText().length();
                    passwordalgin.setSelection(index2);
                }
                break;
            case R.id.tv_private_register:
                // Both agreement links open AgreementActivity, and only the string under the
                // "isreset" extra differs between them.
                Intent intent = new Intent(this, AgreementActivity.class);
                String str = "隐私";
                intent.putExtra("isreset", str);
                startActivity(intent);
                break;
            case R.id.tv_reset_register:
                Intent intent1 = new Intent(this, AgreementActivity.class);
                String str1 = "注册";
                intent1.putExtra("isreset", str1);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating registercode after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
