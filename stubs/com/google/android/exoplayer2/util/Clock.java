// Stand-in for ExoPlayer 2.18.1 (not served here): Clock.
package com.google.android.exoplayer2.util;

public interface Clock {
    Clock DEFAULT = new Clock() {
    };
}
