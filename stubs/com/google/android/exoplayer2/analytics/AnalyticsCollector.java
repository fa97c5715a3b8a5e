// Stand-in for ExoPlayer 2.18.1 (not served here): AnalyticsCollector.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsCollector {
}
