package com.example.jiajiale.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.example.jiajiale.MyApplition;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

public class Const {
    /**
     * Set by MyApplition.
     */
    public static IWXAPI wx_api;

    /**
     * Folder where the picture picker keeps photos it takes and the copies it compresses.
     */
    public static String imgPath = getImgPath();

    public static String getImgPath() {
        File dir = new File(MyApplition.AppContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "img");
        dir.mkdirs();
        return dir.getPath();
    }

    public static byte[] bmpToByteArray(Bitmap bmp) {
        return ImgUtil.bmpToByteArray(bmp);
    }
}
