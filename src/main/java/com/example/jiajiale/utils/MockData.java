/*
 * Returns the screen width in pixels from the context's display metrics.
 */
package com.example.jiajiale.utils;

import android.content.Context;

public class MockData {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
