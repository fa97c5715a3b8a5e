/*
 * Builds and caches two Retrofit ApiUrl clients, one for Constans.BaseUrl and one for a second
 * host. Both are created lazily behind double-checked locking on the class. They share the static
 * baseurl field, which each getter sets just before building because initRetrofit reads it. Every
 * build makes its own OkHttpClient with logging and 200-second timeouts.
 */
package com.example.jiajiale.network.Utils;

import com.example.jiajiale.network.ApiUrl;
import com.example.jiajiale.network.Constans;
import com.example.jiajiale.utils.ConstantApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static final String TAG = "RetrofitUtils";
    private static  ApiUrl mApiUrl;
    private static  ApiUrl mApiUrl2;
    /**
     * This is written inside a lock and read by initRetrofit during the same build, so it only
     * holds the host of the client built most recently.
     */
    private static String baseurl;


    public static ApiUrl getApiUrl() {
        if (mApiUrl == null) {
                synchronized (RetrofitUtils.class) {
                    if (mApiUrl == null) {
                        // It must be set before getRetrofit runs; otherwise the client would get
                        // whatever host the other getter left here.
                        baseurl = Constans.BaseUrl;
                        mApiUrl = new RetrofitUtils().getRetrofit();
                    }

            }
        }
        return mApiUrl;
    }
    public static ApiUrl getApiUrls() {
        if (mApiUrl2 == null) {
            synchronized (RetrofitUtils.class) {
                if (mApiUrl2 == null) {
                    // Second client for the WeChat API host; the test environment asks the configured host.
                    baseurl = ConstantApp.APPType.equals("release") ? "https://api.weixin.qq.com" : ConstantApp.HttpConfig;
                    mApiUrl2 = new RetrofitUtils().getRetrofit2();
                }

            }
        }
        return mApiUrl2;
    }
    private RetrofitUtils() {
    }

    public ApiUrl getRetrofit() {
        OkHttpClient client = initOkHttp();
        Retrofit retrofit = initRetrofit(client);
        ApiUrl api = retrofit.create(ApiUrl.class);
        return api;
    }
    /**
     * It is the same as getRetrofit; the two clients differ only in the baseurl set before the
     * call.
     */
    public ApiUrl getRetrofit2() {
        OkHttpClient client = initOkHttp();
        Retrofit retrofit = initRetrofit(client);
        ApiUrl api = retrofit.create(ApiUrl.class);
        return api;
    }

    private Retrofit initRetrofit(OkHttpClient client) {
        // The RxJava2 adapter lets ApiUrl methods return observables, and Gson converts the JSON
        // bodies.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseurl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private OkHttpClient initOkHttp() {
        // All three timeouts are 200 seconds. LogInterceptor sees every request, and OkHttp
        // retries when a connection fails.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .readTimeout(200, TimeUnit.SECONDS)
                .connectTimeout(200, TimeUnit.SECONDS).writeTimeout(200, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor()).retryOnConnectionFailure(true);
        return builder.build();
    }

}
