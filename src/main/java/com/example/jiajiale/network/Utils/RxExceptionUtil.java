/*
 * Maps a failed network call's throwable to a message for the user by its type: timeout, no
 * connection or unknown host, an HTTP error with its status, or a parse error. Any other
 * throwable, including null, gives the generic text.
 */
package com.example.jiajiale.network.Utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

public class RxExceptionUtil {

    /**
     * Turns a failed call into a message for the user.
     */
    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时,请检查您的网络状态,稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接异常,请检查您的网络状态,稍后重试";
        } else if (e instanceof HttpException) {
            // A 404 reply, for example, yields the text with (404) inside it.
            return "网络异常(" + ((HttpException) e).code() + "),请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
