/*
 * Shows the app's version name and lets the user check the server for a newer version, while the
 * title-bar back button closes the screen. A newer server version_code logs the user out and shows
 * the update dialog, forced when the server marks it mandatory. Otherwise a toast says the app is
 * current.
 */
package com.example.jiajiale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.BuildConfig;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.UpDataBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.updataapp.UpdateVersionDialog;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView title,aboutcode,updata;
    /**
     * True when the server's mandatory field is nonzero.
     */
    private boolean isupdata=false;

    @Override
    protected int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        LinearLayout back=findViewById(R.id.linearlayout_titleback);
        title=findViewById(R.id.box_background);
        aboutcode=findViewById(R.id.tv_appcode_about);
        updata=findViewById(R.id.tv_updata_about);

        back.setOnClickListener(this);
        updata.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        title.setText("关于示例应用");
        // Produces "版本号V4.2.0" from VERSION_NAME.
        aboutcode.setText("版本号V"+BuildConfig.VERSION_NAME);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.linearlayout_titleback:
                finish();
                break;
            case R.id.tv_updata_about:
                updataApp();
                break;
        }
    }

    private void updataApp() {
        RequestUtils.updataApp(AboutUsActivity.this, new BaseObserver<UpDataBean>() {
            @Override
            public void onSuccess(UpDataBean upDataBean) {

                // Only a server version_code above 420 counts as an update; equal or lower codes
                // fall to the toast.
                if (upDataBean.getVersion_code()>BuildConfig.VERSION_CODE){

                    // Logs out before updating so the new version starts without the stored user.
                    MyApplition.appmessage.put("logintype",false);
                    MyApplition.appmessage.remove("userbean");
                    if (upDataBean.getMandatory() == 0) {
                        isupdata = false;
                    } else {
                        isupdata = true;
                    }


                    final UpdateVersionDialog updateDialog = new UpdateVersionDialog(AboutUsActivity.this);
                    updateDialog.setNewVersion(upDataBean.getVersion_name());
                    updateDialog.setUpdateInfo(upDataBean.getVersion_desc());
                    // Passes true as the second flag, where MainActivity's startup check passes
                    // false.
                    updateDialog.isForce(isupdata, true);
                    updateDialog.setUpdateUrl(upDataBean.getFile_path());
                    updateDialog.show();

                }else {
                    showToast("目前已是最新版本");
                }

            }

            // A failed request shows nothing to the user.
            @Override
            public void onFailure(Throwable e, String s) {


            }
        });
    }
}
