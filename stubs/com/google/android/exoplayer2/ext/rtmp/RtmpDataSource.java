// Stand-in for ExoPlayer 2.18.1 (not served here): RtmpDataSource and its factory.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;

public final class RtmpDataSource {
    public static final class Factory implements DataSource.Factory {
    }
}
