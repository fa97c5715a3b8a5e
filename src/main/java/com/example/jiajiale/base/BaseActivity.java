/*
 * Every screen subclass supplies a layout id and two setup hooks, which onCreate runs in a fixed
 * order after registering the screen with ActivityCollector; onDestroy unregisters it. onResume
 * restores the photo picker's image engine whenever it is missing. Helpers show a short toast and
 * hide the keyboard.
 */
package com.example.jiajiale.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * A screen lays out initLayout(), then runs initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run, so initView and initData can use it.
        context = this;
        ActivityCollector.addActivity(this);
        // The layout is set before initView, so views looked up there exist.
        setContentView(initLayout());
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The photo picker drops its engine each time it closes, and checks for one before it opens.
        if (PictureSelectionConfig.imageEngine == null && PictureAppMaster.getInstance().getPictureSelectorEngine() != null)
            PictureSelectionConfig.imageEngine = PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so a closed screen is not finished again by
        // finishAll.
        ActivityCollector.removeActivity(this);
    }

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initData();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        // With no focused view there is no window token, so there is nothing to hide.
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
