// Stand-in for ExoPlayer 2.18.1 (not served here): a player with nothing to render: prepare reports ready, with duration 0.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

final class ExoPlayerImpl implements ExoPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
    }

    public void setMediaSource(MediaSource mediaSource) {
    }

    public void clearMediaItems() {
    }

    // Reported later on the main looper, as the real player does.
    public void prepare() {
        // Goes straight from idle to ready, even with no media source, skipping the buffering
        // state the real player reports first.
        handler.post(() -> {
            playbackState = STATE_READY;
            for (Listener listener : listeners) listener.onPlaybackStateChanged(playbackState);
        });
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
    }

    public void seekTo(long positionMs) {
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        playbackState = STATE_IDLE;
    }

    public void release() {
        stop();
    }

    public long getDuration() {
        // Always 0 here, while the real player gives C.TIME_UNSET while the duration is unknown.
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setVolume(float volume) {
    }
}
