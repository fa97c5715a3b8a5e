// Stand-in for ExoPlayer 2.18.1 (not served here): HlsMediaSource and its factory.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource implements MediaSource {
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        /**
         * The item is ignored, though the library's factory reads its playlist.
         */
        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource();
        }
    }
}
