// Stand-in for ExoPlayer 2.18.1 (not served here): HttpDataSource.
package com.google.android.exoplayer2.upstream;

import java.util.Map;

public interface HttpDataSource {
    interface Factory extends DataSource.Factory {
        Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties);
    }
}
