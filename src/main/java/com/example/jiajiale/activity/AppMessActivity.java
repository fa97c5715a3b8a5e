/*
 * Shows build details and lets the user switch the app between the release and debug environments.
 * The chosen environment is written to MyApplition.appmessage under "isapptype". The login state
 * and cached user data are then cleared, and the app restarts in a new process, since the process
 * exits after relaunching.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.ActivityCollector;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.dialog.SignDialogFragment;
import com.example.jiajiale.utils.ConstantApp;
import com.example.jiajiale.utils.ListCache;

public class AppMessActivity extends BaseActivity implements View.OnClickListener {
    private long homeid;
    private SignDialogFragment dialogFragment;
    private TextView title;
    private TextView address;
    private TextView packname;
    private TextView vname;
    private TextView vcode;
    private TextView buildtype;

    @Override
    protected void initView() {
        LinearLayout back=findViewById(R.id.comm_back_lay);
        title=findViewById(R.id.comm_title);
        address=findViewById(R.id.app_address);
        packname=findViewById(R.id.app_packname);
        vname=findViewById(R.id.app_vname);
        vcode=findViewById(R.id.app_vcode);
        buildtype=findViewById(R.id.app_buildtype);
        TextView messcut=findViewById(R.id.app_messcut);

        back.setOnClickListener(this);
        messcut.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("APP信息");
        // The server address and build type come from ConstantApp, while the package name, version
        // name and version code are fixed strings.
        address.setText(ConstantApp.HttpConfig);
        packname.setText("com.example.jiajiale");
        vname.setText("4.2.0");
        vcode.setText("420");
        buildtype.setText(ConstantApp.APPType);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_app_mess;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.comm_back_lay:
                finish();
                break;
            case R.id.app_messcut:
                FragmentTransaction fm=getSupportFragmentManager().beginTransaction();
                fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                if(dialogFragment ==null){
                    // The dialog is created once and reused, and its callback is set again on each
                    // click. homeid is never assigned here, so it passes 0.
                    dialogFragment =new SignDialogFragment("切换环境",false,homeid,false,false);
                    dialogFragment.show(fm,"df");
                }else {
                    dialogFragment.show(fm,"df");
                }
                dialogFragment.setshow(new SignDialogFragment.showsuccess() {
                    @Override
                    public void shows(int type) {
                        // Type 0 requests release and any other type requests debug. Asking for
                        // the environment already in use only shows a toast and does not restart.
                        if(type ==0){
                            if(ConstantApp.APPType.equals("release")){
                                showToast("您当前就在正式环境");
                            }else {
                                //代表正式
                                MyApplition.appmessage.put("isapptype","release");
                                reStartApp();
                            }
                        }else {
                            if(ConstantApp.APPType.equals("debug")){
                                showToast("您当前就在测试环境");
                            }else {
                                //代表的测试
                                MyApplition.appmessage.put("isapptype","debug");
                                reStartApp();
                            }
                        }
                    }
                });
                break;
        }
    }
    /**
     * After a 100 ms delay, relaunches the launcher activity with CLEAR_TOP. It then sets
     * logintype to false, removes the stored user bean and deletes the "usermessage" cache file.
     * Next it finishes every activity ActivityCollector tracks and calls System.exit(0), so the
     * process is killed and the launch starts a new one.
     */
    public void reStartApp(){
        //100ms后重启
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());

                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//关键的一句，将新的activity置为栈顶

                startActivity(mStartActivity);
                MyApplition.appmessage.put("logintype",false);
                MyApplition.appmessage.remove("userbean");
                ListCache.delCacheFile(AppMessActivity.this, "usermessage");
                //把之前的Activity都销毁
                ActivityCollector.finishAll();
                System.exit(0);
            }
        },100);
    }

}
