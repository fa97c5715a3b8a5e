// Stand-in for ExoPlayer 2.18.1 (not served here): DefaultHttpDataSource and its factory.
package com.google.android.exoplayer2.upstream;

import java.util.Map;

public class DefaultHttpDataSource {
    public static final class Factory implements HttpDataSource.Factory {
        private String userAgent;

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /**
         * Ignored here, as are the request properties below.
         */
        public Factory setAllowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
            return this;
        }

        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            return this;
        }
    }
}
