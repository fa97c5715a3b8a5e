// Stand-in for ExoPlayer 2.18.1 (not served here): DefaultAnalyticsCollector.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.Clock;

public class DefaultAnalyticsCollector implements AnalyticsCollector {
    public DefaultAnalyticsCollector(Clock clock) {
    }
}
