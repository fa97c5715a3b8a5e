package com.example.jiajiale.utils;

import com.example.jiajiale.BuildConfig;
import com.example.jiajiale.MyApplition;

/**
 * The backend the app talks to, chosen by the "isapptype" preference that AppMessActivity
 * switches: "release" is BuildConfig.DCSERVER_HOST, "debug" the test server.
 */
public class ConstantApp {
    public static String APPType;
    /**
     * Scheme, host and port with no trailing slash; screens append paths such as "/page/...".
     */
    public static String HttpConfig;

    public static void init() {
        APPType = MyApplition.appmessage.getSharedPreference("isapptype", BuildConfig.BUILD_TYPE).toString();
        if (APPType.equals("release")) {
            HttpConfig = BuildConfig.DCSERVER_HOST;
        } else {
            // The test server is the backend's stand-in on this machine; -Djiajiale.test.host moves it.
            HttpConfig = System.getProperty("jiajiale.test.host", "http://127.0.0.1:8080");
        }
    }
}
