/*
 * Gates both touch entry points of a ScrollView on one flag, which starts true.
 */
package com.example.jiajiale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose scrolling setScroll(false) switches off, so a list inside it can scroll.
 */
public class SetScrollView extends ScrollView {
    private boolean isScroll = true;

    public SetScrollView(Context context) {
        super(context);
    }

    public SetScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false, the view neither takes touches from its children nor scrolls on
        // those it gets, and the short-circuit skips super entirely.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
