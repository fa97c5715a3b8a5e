// Stand-in for ExoPlayer 2.18.1 (not served here): PlaybackParameters.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
