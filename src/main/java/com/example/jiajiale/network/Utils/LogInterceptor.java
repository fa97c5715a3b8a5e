package com.example.jiajiale.network.Utils;

import android.util.Log;

import com.example.jiajiale.MyApplition;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token as user_token and the chosen workbench row's token as
 * admin_token with every call, and logs the call.
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("user_token", MyApplition.appmessage.getSharedPreference("token", "").toString().trim())
                .header("admin_token", MyApplition.appmessage.getSharedPreference("adminetoken", "").toString().trim())
                .build();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + (System.currentTimeMillis() - start) + " ms)");
        return response;
    }
}
