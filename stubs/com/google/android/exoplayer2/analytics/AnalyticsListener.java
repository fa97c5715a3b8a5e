// Stand-in for ExoPlayer 2.18.1 (not served here): AnalyticsListener.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
}
