// Stand-in for ExoPlayer 2.18.1 (not served here): RenderersFactory.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
