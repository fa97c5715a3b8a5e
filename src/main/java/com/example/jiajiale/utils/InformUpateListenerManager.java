/*
 * Holds a single shared listener. A screen registers itself here, and WXEntryActivity passes the
 * WeChat user's id, name and image through updateData.
 */
package com.example.jiajiale.utils;

import android.content.Context;

import com.example.jiajiale.wxapi.WXEntryActivity;

/**
 * Hands the WeChat authorization that WXEntryActivity receives to the screen that asked for it.
 */
public class InformUpateListenerManager {
    private static InformUpateListenerManager instance;
    private WXEntryActivity.InformUpdateListener listener;

    /**
     * The context is ignored, and getInstance keeps only the first instance it creates.
     */
    public InformUpateListenerManager(Context context) {
    }

    public static InformUpateListenerManager getInstance(Context context) {
        if (instance == null) {
            instance = new InformUpateListenerManager(context);
        }
        return instance;
    }

    public void setInformUpdateListener(WXEntryActivity.InformUpdateListener listener) {
        // Replaces any earlier listener, so only the last screen to register is told.
        this.listener = listener;
    }

    public void updateData(String opid, String name, String img) {
        // When no listener is set, the data is dropped.
        if (listener != null) {
            listener.updateData(opid, name, img);
        }
    }
}
