/*
 * Settings screen. initView binds the views and routes their clicks to onClick, and initData fills
 * the titles and restores the push checkbox from MyApplition.appmessage. Only when
 * MyApplition.user is set does initData show the logout, password and WeChat-binding rows and
 * register the binding listener. Binding is asynchronous: wake sends a SendAuth request through
 * Const.wx_api, the listener registered in initData later receives the openId, and getwxlogin
 * posts it to the server. Binding and unbinding each update the label, its background and the
 * user's wxbind_status together, so the next tap on the label takes the matching branch.
 */
package com.example.jiajiale.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.dialog.PassDialogFragment;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.InformUpateListenerManager;
import com.example.jiajiale.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 功能描述：设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are kept as fields because initData and the network callbacks change their text,
     * visibility or checked state after initView has looked them up.
     */
    private TextView loginout,title,righttitle,wxtv;
    private RelativeLayout updapass,wxchatlayout;
    private CheckBox tuicheck;
    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Every clickable view here uses this activity as its listener, so each id registered needs a
     * matching case in onClick. tui_check is only looked up here; it gets its own change listener
     * in initData.
     */
    @Override
    protected void initView() {
        LinearLayout backactivity=findViewById(R.id.back_activity);
        loginout=findViewById(R.id.login_out);
        title=findViewById(R.id.title_tv);
        RelativeLayout message = findViewById(R.id.rl_message_setting);
        RelativeLayout policy = findViewById(R.id.rl_policy_setting);
        RelativeLayout privacy = findViewById(R.id.rl_privacy_setting);
        updapass=findViewById(R.id.rl_bound_updapass);
        righttitle=findViewById(R.id.right_title);
        wxchatlayout=findViewById(R.id.rl_wxchat_setting);
        wxtv=findViewById(R.id.setting_wx_tv);
        tuicheck=findViewById(R.id.tui_check);

        // setting_batv has no field because only its click is used.
        findViewById(R.id.setting_batv).setOnClickListener(this);
        loginout.setOnClickListener(this);
        backactivity.setOnClickListener(this);
        message.setOnClickListener(this);
        policy.setOnClickListener(this);
        privacy.setOnClickListener(this);
        updapass.setOnClickListener(this);
        righttitle.setOnClickListener(this);
        wxtv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("设置");
        righttitle.setText("查看APP信息");
        righttitle.setTextColor(Color.parseColor("#FFFFFF"));
        // The stored flag defaults to false, so a first run shows the box unchecked. It is
        // restored before the change listener is attached below, so setChecked here does not write
        // the value back.
        boolean tuistaute=(boolean) MyApplition.appmessage.getSharedPreference("tuicheck",false);
        if(tuistaute){
            tuicheck.setChecked(true);
        }
        // Only a logged-in user gets these rows made visible and the WeChat result listener
        // registered. Without a user the rows are left in whatever state the layout gives them.
        if (MyApplition.user!=null){
            loginout.setVisibility(View.VISIBLE);
            updapass.setVisibility(View.VISIBLE);
            wxchatlayout.setVisibility(View.VISIBLE);
            // A status of 0 is shown as unbound, and tapping the label then starts authorization
            // in onClick. Any other value is shown as bound.
            if(MyApplition.user.getWxbind_status()==0){
                wxtv.setText("去绑定");
                wxtv.setBackgroundResource(R.drawable.login_code_bg);
            }else {
                wxtv.setText("已绑定");
                wxtv.setBackgroundResource(R.drawable.login_codes_bg);
            }
            // Registers the WXEntryActivity.InformUpdateListener whose updateData passes openId to
            // getwxlogin. unionId and name are not used.
            InformUpateListenerManager manager=new InformUpateListenerManager(SettingActivity.this);
            manager.getInstance(SettingActivity.this).setInformUpdateListener(new WXEntryActivity.InformUpdateListener() {
                @Override
                public void updateData(String openId, String unionId,String name) {
                    getwxlogin(openId);
                }
            });
        }
        // The listener is attached after the restore above, so every later toggle persists the new
        // state under the same tuicheck key that initData reads.
        tuicheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MyApplition.appmessage.put("tuicheck",b);
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. Ids without a case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_activity:
                finish();
                break;
            case R.id.rl_message_setting:
                Intent i1 = new Intent(this, AboutUsActivity.class);
                startActivity(i1);
                break;
            case R.id.rl_policy_setting:
                Intent i2 = new Intent(this, AgreementActivity.class);
                // Both policy rows open the same AgreementActivity. The isreset extra is the only
                // thing that differs between them.
                i2.putExtra("isreset","注册");
                startActivity(i2);
                break;
            case R.id.rl_privacy_setting:
                Intent i3 = new Intent(this, AgreementActivity.class);
                i3.putExtra("isreset","隐私");
                startActivity(i3);
                break;
            case R.id.login_out:
                // Logout clears the in-memory user and overwrites the persisted login flag, user
                // data and WeChat name, image and openid with false or empty strings rather than
                // removing them. It then closes the screen.
                MyApplition.appmessage.put("logintype",false);
                MyApplition.user=null;
                MyApplition.appmessage.put("userbean","");
                MyApplition.appmessage.put("wxname","");
                MyApplition.appmessage.put("wximg","");
                MyApplition.appmessage.put("wxopenid","");
                finish();
                break;
            case R.id.rl_bound_updapass:
                Intent i4 = new Intent(this, RegisterActivity.class);
                i4.putExtra("typepage",false);
                startActivity(i4);
                break;
            case R.id.setting_wx_tv:
                // The branch follows the status held in MyApplition.user, which getwxlogin and
                // disswxinquery update on success. That lets the same label switch between binding
                // and unbinding.
                if(MyApplition.user.getWxbind_status()==0){
                    wake();
                } else {
                    // Unbinding asks for confirmation first. Only onConfirm sends the server
                    // request; onCancel does nothing.
                    PromptDialog dialog=new PromptDialog(this);
                    dialog.setPromptText("解除绑定","您确定解除微信绑定账号吗？");
                    dialog.setButtonText("取消","确定");
                    dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            disswxinquery();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.setting_batv:
                openBrowser(this,"https://beian.miit.gov.cn");
                break;
            case R.id.right_title:
                // App info sits behind a PassDialogFragment. The AppMessClickListener passed in
                // opens AppMessActivity when the dialog calls onclicker.
                PassDialogFragment passDialog=new PassDialogFragment();
                passDialog.setsuccess(new AppMessClickListener(this));
                passDialog.show(getSupportFragmentManager(),"df");
                break;
        }
    }

    /**
     * If some app can handle ACTION_VIEW for the URL, it is opened through a chooser. Otherwise
     * the URL is copied to the clipboard as a raw Uri and a toast tells the user to paste it into
     * a browser.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newRawUri("Label", content_url));
            Toast.makeText(context.getApplicationContext(), "已复制到粘贴板,进入浏览器下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**********************************************************************************************
     * 绑定微信
     *********************************************************************************************/
    private void getwxlogin(String openid){
        // Sends openid to the server. On success the label, background and wxbind_status are
        // switched to bound together. On failure only the server's error message is shown and the
        // bind state stays as it was.
        RequestUtils.getwxlogin(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                showToast("绑定成功");
                wxtv.setText("已绑定");
                wxtv.setBackgroundResource(R.drawable.login_codes_bg);
                MyApplition.user.setWxbind_status(1);
            }

            @Override
            public void onFailure(Throwable e,String errorMsg) {
                showToast(errorMsg);
            }
        }, openid);
    }
    /**********************************************************************************************
     * 解除绑定
     *********************************************************************************************/
    private void disswxinquery(){
        // Mirrors getwxlogin. Success resets wxbind_status to 0, so the next tap on the label
        // starts authorization again instead of offering to unbind.
        RequestUtils.getwxrelieve(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                showToast("解除成功");
                MyApplition.user.setWxbind_status(0);
                wxtv.setText("去绑定");
                wxtv.setBackgroundResource(R.drawable.login_code_bg);
            }

            @Override
            public void onFailure(Throwable e,String errorMsg) {
                showToast(errorMsg);
            }
        });
    }
    /**
     * Builds a SendAuth request with the snsapi_userinfo scope and sends it through the shared
     * Const.wx_api. Nothing is returned here; the outcome comes back through the listener
     * registered in initData.
     */
    public void wake() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // 向微信终端发起请求获取Code
        Const.wx_api.sendReq(req);
    }

}
