// Stand-in for ExoPlayer 2.18.1 (not served here): MediaSource.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    interface Factory {
    }
}
