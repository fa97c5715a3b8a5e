// Stand-in for ExoPlayer 2.18.1 (not served here): LeastRecentlyUsedCacheEvictor.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}
