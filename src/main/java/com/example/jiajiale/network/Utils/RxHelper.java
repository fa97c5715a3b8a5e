package com.example.jiajiale.network.Utils;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * Runs the call on the IO thread and delivers the reply on the main thread. When the context
     * is a screen that the system destroys without its finishing, the call is dropped; a call that
     * a finishing screen started still reaches its end.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main(final Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (context instanceof LifecycleOwner) {
                        ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                            if (event == Lifecycle.Event.ON_DESTROY && !((Activity) context).isFinishing()) {
                                d.dispose();
                            }
                        });
                    }
                });
    }
}
