// Stand-in for ExoPlayer 2.18.1 (not served here): LoadControl.
package com.google.android.exoplayer2;

public interface LoadControl {
}
