/*
 * Collects contact details and a message and submits them in one request, with the form chosen by
 * the fillmess extra: an owner form, an operator form or a user complaint form. initData shows the
 * matching layout, and a tap on fill_push checks the same extra to read and validate that form
 * before calling pushmess with usertype 1, 0 or 2. remark is shared state: each branch stores the
 * message in it before pushmess, which reads it when sending. A successful send closes the page; a
 * failed one shows the returned error message and stays open.
 */
package com.example.jiajiale.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;

//填写信息页面
public class FillMessActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout onelayout, twolayout;
    private TextView title;
    private String fillmess;//判断是哪个页面跳转过来的
    private TextView fillmesstv, fillsmil;
    private EditText fillmessedit, filledit;
    private EditText edusername, eduserphone;//用户页面
    private EditText aparttitle, apartname, apartphone, apartnum;//运营商页面
    /**
     * Sent as the last request argument; stays empty when an optional message is left blank.
     */
    private String remark = "";

    @Override
    protected void initView() {

        LinearLayout back = findViewById(R.id.all_back);
        title = findViewById(R.id.all_title);

        onelayout = findViewById(R.id.fill_onelayout);
        fillmesstv = findViewById(R.id.tv_fillmess);
        fillmessedit = findViewById(R.id.edit_fillmess);
        filledit = findViewById(R.id.edit_fill);

        twolayout = findViewById(R.id.fill_twolayout);

        TextView push = findViewById(R.id.fill_push);

        edusername = findViewById(R.id.edit_fill_username);
        eduserphone = findViewById(R.id.edit_fill_userphone);

        aparttitle = findViewById(R.id.edit_aparttitle);
        apartname = findViewById(R.id.edit_apartname);
        apartphone = findViewById(R.id.edit_apartphone);
        apartnum = findViewById(R.id.edit_apartnum);

        fillsmil = findViewById(R.id.tv_fillsmil);

        back.setOnClickListener(this);
        push.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("填写信息");
        // The caller must pass fillmess; values other than the owner, operator and user types
        // change no visibility here.
        fillmess = getIntent().getStringExtra("fillmess");
        if (fillmess.equals("业主")) {
            fillsmil.setVisibility(View.VISIBLE);
            onelayout.setVisibility(View.VISIBLE);
        } else if (fillmess.equals("运营商")) {
            twolayout.setVisibility(View.VISIBLE);
        } else if (fillmess.equals("用户")) {
            // The user type reuses the owner layout, with the label and hint switched to a
            // complaint prompt.
            onelayout.setVisibility(View.VISIBLE);
            fillmesstv.setText("投诉建议");

            fillmessedit.setHint("请留下您的投诉建议...");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_back:
                finish();
                break;
            case R.id.fill_push:
                if (fillmess.equals("业主")) {
                    // The owner form reads the same name and phone fields as the user form, but
                    // its message is optional.
                    String username = edusername.getText().toString();
                    String userphone = eduserphone.getText().toString();
                    String rem = fillmessedit.getText().toString();

                    if (!TextUtils.isEmpty(rem)) {
                        remark = rem;
                    }
                    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(userphone)) {
                        showToast("姓名和手机号不可为空");
                    } else {
                        // Empty fields are reported before the phone format is checked, so each
                        // tap shows at most one toast.
                        if (!Utils.isPhoneNumber(userphone)) {
                            showToast("请检查手机号");
                        } else {
                            // Owner submissions send usertype 1, an empty sign and 0 for secrecy.
                            pushmess(1, username, "", 0, userphone);
                        }
                    }
                } else if (fillmess.equals("运营商")) {
                    String title = aparttitle.getText().toString();
                    String name = apartname.getText().toString();
                    String phone = apartphone.getText().toString();
                    String num = apartnum.getText().toString();
                    String rem = filledit.getText().toString();
                    if (!TextUtils.isEmpty(rem)) {
                        remark = rem;
                    }
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) ||
                            TextUtils.isEmpty(num)) {
                        showToast("有未填信息");
                    } else {
                        if (!Utils.isPhoneNumber(phone)) {
                            showToast("请检查手机号");
                        } else {
                            // aparttitle is sent as sign and apartnum as secrecy; apartnum must
                            // parse as an int, otherwise Integer.parseInt throws
                            // NumberFormatException.
                            pushmess(0, name, title, Integer.parseInt(num), phone);
                        }
                    }
                } else if (fillmess.equals("用户")) {
                    String username = edusername.getText().toString();
                    String userphone = eduserphone.getText().toString();
                    String rem = fillmessedit.getText().toString();
                    // For the user type the message is required, since it is the complaint itself.
                    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(userphone) || TextUtils.isEmpty(rem)) {
                        showToast("有未填信息");
                    } else {
                        if (!Utils.isPhoneNumber(userphone)) {
                            showToast("请检查手机号");
                        } else {
                            remark = rem;
                            pushmess(2, username, "", 0, userphone);
                        }
                    }
                }
                break;
        }
    }

    private void pushmess(int usertype, String name, String sign, int secrecy, String phone) {
        // remark is read when the request is built, so each branch sets it before calling here.
        RequestUtils.sendmess(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object response) {
                showToast("提交成功!");
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        }, usertype, name, sign, secrecy, phone, remark);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_fill_mess;
    }

}
