package com.example.jiajiale.base;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A BaseActivity for forms with a search field: a tap outside the focused field hides the
 * keyboard and takes the focus away, which closes the field's suggestion list.
 */
public abstract class BaseSerchActivity extends BaseActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // Checked after the tap is delivered, so a tap on a suggestion still reaches it.
        View view = getCurrentFocus();
        if (ev.getAction() == MotionEvent.ACTION_UP && view instanceof EditText) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                hideSoftInput();
                view.clearFocus();
            }
        }
        return handled;
    }
}
