// Stand-in for ExoPlayer 2.18.1 (not served here): EventLogger.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public class EventLogger implements AnalyticsListener {
    public EventLogger(MappingTrackSelector trackSelector, String tag) {
    }
}
