// Stand-in for ExoPlayer 2.18.1 (not served here): TrackSelector.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
