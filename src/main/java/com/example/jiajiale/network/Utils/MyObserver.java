package com.example.jiajiale.network.Utils;

import android.content.Context;

import com.example.jiajiale.dialog.LoadProgressDialog;

import io.reactivex.disposables.Disposable;

/**
 * A BaseObserver that shows a loading dialog over the caller's screen while the call runs.
 */
public abstract class MyObserver<T> extends BaseObserver<T> {
    private LoadProgressDialog dialog;

    public MyObserver(Context context) {
        dialog = new LoadProgressDialog(context, "加载中,请稍后...");
    }

    @Override
    public void onSubscribe(Disposable d) {
        dialog.show();
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
    }
}
