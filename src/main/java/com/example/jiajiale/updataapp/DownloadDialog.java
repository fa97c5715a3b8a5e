/*
 * Shows the progress of an APK download and then hands the finished file to the system installer.
 * download() shows the dialog, prepares an empty target file under the app's OBB directory and
 * starts a transfer through DownloadUtil. It keeps the returned id so that each close path can
 * cancel that same transfer. The callbacks switch the status text, progress bar and buttons, and
 * on success they store the file path and call gotoInstall(). UpdateVersionDialog calls isForce()
 * before download(), so a forced update hides the close image from the start.
 */
package com.example.jiajiale.updataapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.jiajiale.R;
import com.freddy.silhouette.widget.button.SleTextButton;

import java.io.File;
import java.io.IOException;

public class DownloadDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * 下载进度信息
     */
    TextView tx_progress_info;
    /**
     * 下载百分比
     */
    ProgressBar progressBar;
    /**
     * 下载
     */
    LinearLayout btn_download;
    /**
     * 提示信息
     */
    TextView tv_download_status;
    /**
     * 安装文件
     */
    TextView btn_install;
    /**
     * 关闭
     */
    ImageView ivClose;
    /**
     * 问题
     */
    SleTextButton problemtv;

    private String updateUrl;

    /**
     * Path of the finished file, set only in the complete callback; gotoInstall() builds its URI
     * from it.
     */
    private String mFileUrl;

    private boolean isForce;

    /**
     * Id returned by DownloadUtil.download(); it stays 0 until download() runs, and every cancel
     * call passes it.
     */
    private long id;


    public DownloadDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        initView(context);
    }

    public DownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        setContentView(view);

        tx_progress_info = view.findViewById(R.id.tx_progress_info);
        progressBar = view.findViewById(R.id.progressbar);
        btn_download = view.findViewById(R.id.btn_download);
        tv_download_status = view.findViewById(R.id.tv_download_status);
        btn_install = view.findViewById(R.id.btn_install);
        ivClose = view.findViewById(R.id.iv_close);
        problemtv = view.findViewById(R.id.btn_problem);

        btn_install.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        problemtv.setOnClickListener(this);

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
        // Width is 85% of the display width, truncated: a 1080 px wide display gives 918 px, and
        // the height wraps the content.
        lp.width = (int) (size.x * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Replaces the listener set above, so a tap on the close image cancels the transfer by id
        // and dismisses here rather than in onClick.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadUtil.getInstance().cancleDownload(id);
                DownloadDialog.this.dismiss();
            }
        });
    }

    /**
     * Besides setting the flag, each call also cancels the transfer with the current id and
     * dismisses the dialog.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        DownloadUtil.getInstance().cancleDownload(id);
        DownloadDialog.this.dismiss();
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        DownloadUtil.getInstance().cancleDownload(id);
        DownloadDialog.this.dismiss();
    }

    /**
     * Does the same cancel and dismiss as the two overrides above, before the listener is
     * registered.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        DownloadUtil.getInstance().cancleDownload(id);
        DownloadDialog.this.dismiss();
        super.setOnDismissListener(listener);
    }

    /**
     * Forced mode hides the close image and blocks back-press cancel. Optional mode only shows the
     * close image again and leaves cancelability as it was.
     */
    public void isForce(boolean isForce) {
        this.isForce = isForce;
        if (isForce) {
            ivClose.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下载app
     */
    public void download(String updateUrl) {
        this.updateUrl = updateUrl;
        show();
        // If a plain file already occupies the apk path, it is deleted so mkdirs() can create the
        // directory.
        File dir = new File(getContext().getObbDir(), "apk");
        if (dir.exists() && dir.isFile()) {
            dir.delete();
        }

        dir.mkdirs();

        // An earlier file with the same name is removed and an empty one is created; if creation
        // fails, the error is only logged and the download still starts.
        File appName = new File(dir, FilePath.appName);
        if (appName.exists()) {
            appName.delete();
        }

        try {
            appName.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The returned id is kept so that the close paths can cancel this transfer.
        id = DownloadUtil.getInstance().download(updateUrl, dir.getAbsolutePath(), FilePath.appName, new DownloadUtil.DownloadCallBack() {
            @Override
            public void complete(String fileUrl) {
                tv_download_status.setText("下载成功");
                mFileUrl = fileUrl;
                btn_download.setVisibility(View.VISIBLE);
                btn_install.setVisibility(View.VISIBLE);
                // Install starts right away, and the install button stays visible so the user can
                // start it again.
                gotoInstall();
            }

            @Override
            public void downloadProgress(int progress, String totalMb, String fileSize) {
                tv_download_status.setText("正在下载...");
                btn_download.setVisibility(View.GONE);
                progressBar.setProgress(progress);
                // Joins fileSize and totalMb with a slash as the progress text.
                tx_progress_info.setText(fileSize + "/" + totalMb);
            }

            @Override
            public void failure() {
                tv_download_status.setText("下载失败");
                btn_download.setVisibility(View.VISIBLE);
                btn_install.setVisibility(View.GONE);
                // After a failure the dialog becomes cancelable again, even in forced mode.
                setCancelable(true);
                setCanceledOnTouchOutside(true);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_install://安装
                gotoInstall();
                break;
            case R.id.iv_close://关闭
                DownloadUtil.getInstance().cancleDownload(id);
                DownloadDialog.this.dismiss();
                break;
            case R.id.btn_problem://问题
                DownloadDialog.this.dismiss();
                try {
                    // Opens the same update URL in a browser so the user can fetch the APK by
                    // hand; a missing handler or a bad URL is caught and logged.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(updateUrl));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void gotoInstall() {
        Intent it = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {//7.0及以上安装方式
            it.setDataAndType(
                    FileProvider.getUriForFile(mContext,
                            mContext.getApplicationContext().getPackageName() + ".fileProvider",
                            new File(mFileUrl)),
                    "application/vnd.android.package-archive");
        } else {
            it.setDataAndType(Uri.fromFile(new File(mFileUrl)), "application/vnd.android.package-archive");
        }
        // NEW_TASK lets the installer start from a non-Activity context, and the read grant lets
        // it open the content URI.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(it);
    }
}
