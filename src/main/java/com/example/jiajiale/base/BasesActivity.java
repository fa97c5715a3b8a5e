package com.example.jiajiale.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * A BaseActivity whose layout reaches under a transparent status bar, for screens that start with
 * a picture or lay out their own status bar space.
 */
public abstract class BasesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
    }
}
