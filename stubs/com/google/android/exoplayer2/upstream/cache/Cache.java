// Stand-in for ExoPlayer 2.18.1 (not served here): Cache.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
