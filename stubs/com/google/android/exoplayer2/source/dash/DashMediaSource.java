// Stand-in for ExoPlayer 2.18.1 (not served here): DashMediaSource and its factory.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource implements MediaSource {
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        /**
         * The item is ignored, though the library's factory reads its manifest.
         */
        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource();
        }
    }
}
