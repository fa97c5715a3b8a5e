// Stand-in for ExoPlayer 2.18.1 (not served here): VideoSize.
package com.google.android.exoplayer2.video;

public final class VideoSize {
    public int width, height, unappliedRotationDegrees;
}
