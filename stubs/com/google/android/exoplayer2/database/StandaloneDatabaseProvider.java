// Stand-in for ExoPlayer 2.18.1 (not served here): StandaloneDatabaseProvider.
package com.google.android.exoplayer2.database;

import android.content.Context;

public final class StandaloneDatabaseProvider implements DatabaseProvider {
    public StandaloneDatabaseProvider(Context context) {
    }
}
