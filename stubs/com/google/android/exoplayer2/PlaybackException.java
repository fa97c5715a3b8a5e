// Stand-in for ExoPlayer 2.18.1 (not served here): PlaybackException.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
}
