/*
 * Turns each wrapped server response into one of two callbacks that subclasses implement,
 * onSuccess or onFailure, by checking the numeric status code. Some codes also change app-wide
 * state held in MyApplition or start an activity. Transport errors from the stream go through
 * onError and become a readable message. onSubscribe and onComplete do nothing, so a subclass only
 * has to supply the two abstract methods.
 */
package com.example.jiajiale.network.Utils;

import android.content.Intent;

import com.example.jiajiale.MainActivity;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.activity.LoginActivity;
import com.example.jiajiale.utils.ListCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    private static final String TAG = "BaseObserver";
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        // Only code 200 hands the payload to onSuccess; every other code takes a branch below.
        if (tBaseResponse.getCode() == 200) {
            onSuccess(tBaseResponse.getData());
        }else if(tBaseResponse.getCode() == 0){
            // With code 0, a response carrying a token is tried first, then one carrying a
            // nickname. If it has neither, it falls through to onFailure with the server message.
            if (tBaseResponse.getAccess_token() != null) {
                // The two fields are joined with a comma and cast to T, so this branch suits
                // observers whose T is String; for example "tok" and "id" arrive as "tok,id".
                onSuccess((T) (tBaseResponse.getAccess_token() + "," + tBaseResponse.getOpenid()));
                return;
            }else if(tBaseResponse.getNickname()!=null){
                onSuccess((T) (tBaseResponse.getNickname() + "," + tBaseResponse.getHeadimgurl()));
                return;
            }
            onFailure(null,tBaseResponse.getMsg());
        }else if(tBaseResponse.getCode() == 300){

            onFailure(null,tBaseResponse.getMsg());
            // Code 300 first reports the failure and then clears the stored login state: the flag,
            // the user object and the cached "usermessage" file. After that the login screen
            // opens.
            MyApplition.appmessage.put("logintype",false);
            MyApplition.user = null;
            ListCache.delCacheFile(MyApplition.AppContext,
                    "usermessage");
            Intent intent = new Intent(MyApplition.AppContext,LoginActivity.class);
            // NEW_TASK is needed because the start comes from the application context rather than
            // an activity; CLEAR_TOP and SINGLE_TOP reuse an existing login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MyApplition.AppContext.startActivity(intent);
        }else if(tBaseResponse.getCode() == 311){
            // Codes 311 and 301 call neither callback, so the subscriber gets no result; they only
            // open MainActivity with a boolean extra.
            Intent intent = new Intent(MyApplition.AppContext, MainActivity.class);
            intent.putExtra("userinfo",true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplition.AppContext.startActivity(intent);
        }else if(tBaseResponse.getCode()==301){
            Intent intent = new Intent(MyApplition.AppContext, MainActivity.class);
            intent.putExtra("downapp",true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplition.AppContext.startActivity(intent);
        }else if(tBaseResponse.getCode() == 335){
            onFailure(null,tBaseResponse.getMsg());
        } else if(tBaseResponse.getCode() == 361){
            // The failure text is "361" followed by the payload, for example data "abc" gives
            // "361abc".
            onFailure(null,"361"+tBaseResponse.getData());
        }else if(tBaseResponse.getCode() == 101){
            onFailure(null,"小狼"+tBaseResponse.getMsg());
        }else {
            onFailure(null,tBaseResponse.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // RxExceptionUtil maps the throwable to the message text, and the original throwable is
        // passed along too.
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, String errorMsg);
}
