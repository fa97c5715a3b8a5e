// Stand-in for ExoPlayer 2.18.1 (not served here): RtspMediaSource and its factory.
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

public final class RtspMediaSource implements MediaSource {
    public static final class Factory {
        public RtspMediaSource createMediaSource(MediaItem mediaItem) {
            return new RtspMediaSource();
        }
    }
}
