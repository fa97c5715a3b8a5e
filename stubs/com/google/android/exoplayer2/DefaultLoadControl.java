// Stand-in for ExoPlayer 2.18.1 (not served here): DefaultLoadControl.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
