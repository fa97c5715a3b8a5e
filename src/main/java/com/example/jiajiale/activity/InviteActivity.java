package com.example.jiajiale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;

/**
 * 邀请好友: tells the user to have friends give the user's phone number as the inviter when they
 * register.
 */
public class InviteActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        TextView title = findViewById(R.id.tv_title);
        TextView invitetv = findViewById(R.id.invite_tv);
        title.setText("邀请好友");
        // Not logged in, there is no number to give.
        if (MyApplition.user != null) {
            invitetv.setText("邀请好友注册，邀请人手机号：" + MyApplition.user.getPhone());
        } else {
            invitetv.setText("登录后邀请好友注册");
        }
    }
}
