// Stand-in for ExoPlayer 2.18.1 (not served here): Util.
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName;
    }
}
