/*
 * Presents a new version's number and notes and lets the user start the download, skip it or close
 * the dialog. The caller fills it through setNewVersion, setUpdateInfo and setUpdateUrl, and
 * chooses forced or optional mode with isForce. Tapping update hands the stored URL and force flag
 * to a new DownloadDialog and then closes this one. The dialog is centred and 85% of the screen
 * wide.
 */
package com.example.jiajiale.updataapp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.freddy.silhouette.widget.button.SleTextButton;

public class UpdateVersionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * 版本号
     */
    TextView versionText;
    /**
     * 下次提示
     */
    TextView tvNextTime;
    /**
     * 更新按钮
     */
    SleTextButton updateBtn;
    /**
     * 更新提示
     */
    TextView updateInfoText;
    /**
     * 保存版本号
     */
    private String versioncode;
    /**
     * 关闭按钮
     */
    private ImageView closeimg;
    /**
     * 下载地址
     */
    private String updateUrl;
    /**
     * 是否强制更新
     */
    private boolean isForce;

    public UpdateVersionDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        initView(context);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(view);
        //找到控件
        updateInfoText = (TextView) view.findViewById(R.id.tv_update_info);
        updateBtn = (SleTextButton) view.findViewById(R.id.btn_update);
        versionText = (TextView) view.findViewById(R.id.tv_app_version);
        tvNextTime = (TextView) view.findViewById(R.id.tv_nextTime);
        closeimg = (ImageView) view.findViewById(R.id.iv_close);
        updateBtn.setOnClickListener(this);
        tvNextTime.setOnClickListener(this);
        closeimg.setOnClickListener(this);
        /**
         * 调整dialog背景大小
         */
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);
        // 85% of the display width, truncated: a 720 px wide display gives 612 px, and the height
        // wraps the content.
        lp.width = (int) (size.x * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    /**
     * 设置最新版本号
     */
    public void setNewVersion(String version) {
        versionText.setText(version);
        versioncode = version;
    }


    /**
     * 更新的详细信息
     */
    public void setUpdateInfo(String info) {
        updateInfoText.setText(info);
    }


    /**
     * 更新地址
     */
    public void setUpdateUrl(String url) {
        this.updateUrl = url;
    }

    /**
     * The dialog is never cancelable by back press. Forced mode hides both the close image and the
     * next-time text. Optional mode shows the close image and hides the next-time text only when
     * isSee is true.
     */
    public void isForce(boolean isForce,boolean isSee) {
        this.isForce = isForce;
        setCancelable(false);
        if (isForce) {//强制更新
            tvNextTime.setVisibility(View.GONE);
            closeimg.setVisibility(View.GONE);
        } else {//不强制更新
            if (isSee) {
                tvNextTime.setVisibility(View.GONE);
            } else {
                tvNextTime.setVisibility(View.VISIBLE);
            }

            closeimg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 点击更新
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update://更新
                // The new dialog gets this dialog's context and the URL from setUpdateUrl; if that
                // setter was never called, null is passed on to download().
                DownloadDialog downloadDialog = new DownloadDialog(context);
                downloadDialog.isForce(isForce);
                downloadDialog.download(updateUrl);
                UpdateVersionDialog.this.dismiss();
                break;
            // Close and next-time both only dismiss the dialog; nothing is saved about skipping
            // this version.
            case R.id.iv_close://关闭
            case R.id.tv_nextTime://下次提示
                UpdateVersionDialog.this.dismiss();
                break;
        }
    }
}
