// Stand-in for ExoPlayer 2.18.1 (not served here): DatabaseProvider.
package com.google.android.exoplayer2.database;

public interface DatabaseProvider {
}
