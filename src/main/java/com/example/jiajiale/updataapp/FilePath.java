/*
 * Holds one constant; the class has no state or behaviour beyond it.
 */
package com.example.jiajiale.updataapp;

public class FilePath {
    /**
     * 下载的安装包文件名
     */
    public static final String appName = "app.apk";
}
