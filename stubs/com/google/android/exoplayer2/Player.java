// Stand-in for ExoPlayer 2.18.1 (not served here): the player interface and its listener.
package com.google.android.exoplayer2;

import android.view.Surface;

import com.google.android.exoplayer2.video.VideoSize;

public interface Player {
    /**
     * Only two of the real player's four states are defined here, and buffering and ended are
     * absent.
     */
    int STATE_IDLE = 1;
    int STATE_READY = 3;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void clearMediaItems();

    void prepare();

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void setRepeatMode(int repeatMode);

    void seekTo(long positionMs);

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void stop();

    void release();

    long getDuration();

    long getCurrentPosition();

    int getBufferedPercentage();

    void setVideoSurface(Surface surface);

    void setVolume(float volume);
}
