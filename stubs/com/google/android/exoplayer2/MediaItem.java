// Stand-in for ExoPlayer 2.18.1 (not served here): MediaItem.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public static MediaItem fromUri(Uri uri) {
        return new MediaItem();
    }
}
