// Stand-in for ExoPlayer 2.18.1 (not served here): BandwidthMeter.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
