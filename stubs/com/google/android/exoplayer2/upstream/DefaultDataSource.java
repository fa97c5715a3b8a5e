// Stand-in for ExoPlayer 2.18.1 (not served here): DefaultDataSource and its factory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSource {
    public static final class Factory implements DataSource.Factory {
        public Factory(Context context, DataSource.Factory baseDataSourceFactory) {
        }
    }
}
