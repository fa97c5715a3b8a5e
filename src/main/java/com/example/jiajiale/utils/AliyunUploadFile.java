/*
 * UploadFile first passes a loading text to the view, then sends the file at path through
 * RequestUtils.uploadvideo. It reports either the returned file_url or the error text, both
 * through the AliyunUploadView given to the constructor.
 */
package com.example.jiajiale.utils;

import android.content.Context;

import com.example.jiajiale.bean.ImageBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;

import java.io.File;

/**
 * Uploads a video to the backend's upload path and reports its URL.
 */
public class AliyunUploadFile {
    private AliyunUploadView view;

    public AliyunUploadFile(AliyunUploadView view) {
        this.view = view;
    }

    public void UploadFile(Context context, String path) {
        // Sent before the request starts, so the caller can show its loading dialog first.
        view.Uploaddetime("视频上传中,请稍后...");
        RequestUtils.uploadvideo(context, new File(path), new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean imageBean) {
                view.UploadSuccess(imageBean.file_url);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                view.Uploaddefeated(errorMsg);
            }
        });
    }

    public interface AliyunUploadView {
        void UploadSuccess(String url);

        void Uploaddefeated(String error);

        /**
         * Progress text for the caller's loading dialog.
         */
        void Uploaddetime(String loading);
    }
}
