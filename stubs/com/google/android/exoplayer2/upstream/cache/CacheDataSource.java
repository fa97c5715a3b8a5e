// Stand-in for ExoPlayer 2.18.1 (not served here): CacheDataSource and its factory.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSource {
    public static final class Factory implements DataSource.Factory {
        /**
         * Each setter here ignores its value and returns this.
         */
        public Factory setCache(Cache cache) {
            return this;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstreamDataSourceFactory) {
            return this;
        }

        public Factory setFlags(int flags) {
            return this;
        }
    }
}
