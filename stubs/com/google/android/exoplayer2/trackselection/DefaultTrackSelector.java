// Stand-in for ExoPlayer 2.18.1 (not served here): DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends MappingTrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
