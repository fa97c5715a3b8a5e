// Stand-in for ExoPlayer 2.18.1 (not served here): DefaultMediaSourceFactory.
package com.google.android.exoplayer2.source;

import android.content.Context;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    public DefaultMediaSourceFactory(Context context) {
    }
}
