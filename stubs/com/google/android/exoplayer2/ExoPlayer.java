// Stand-in for ExoPlayer 2.18.1 (not served here): the player and its builder, which builds a player that decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public interface ExoPlayer extends Player {
    final class Builder {
        /**
         * Every argument is ignored here, while the real builder wires each of these components
         * into the player it builds.
         */
        public Builder(Context context, RenderersFactory renderersFactory, MediaSource.Factory mediaSourceFactory,
                       TrackSelector trackSelector, LoadControl loadControl, BandwidthMeter bandwidthMeter,
                       AnalyticsCollector analyticsCollector) {
        }

        public ExoPlayer build() {
            return new ExoPlayerImpl();
        }
    }

    void addAnalyticsListener(AnalyticsListener listener);

    void setMediaSource(MediaSource mediaSource);
}
