// Stand-in for ExoPlayer 2.18.1 (not served here): DefaultBandwidthMeter.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    private static final DefaultBandwidthMeter singletonInstance = new DefaultBandwidthMeter();

    /**
     * Ignores the context the library reads.
     */
    public static DefaultBandwidthMeter getSingletonInstance(Context context) {
        return singletonInstance;
    }
}
