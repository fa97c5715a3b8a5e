// Stand-in for ExoPlayer 2.18.1 (not served here): MappingTrackSelector.
package com.google.android.exoplayer2.trackselection;

public abstract class MappingTrackSelector extends TrackSelector {
}
