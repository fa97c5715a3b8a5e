/*
 * Builds a three-by-four grid of TextView keys in code and turns their taps into OnKeyListener
 * calls. Digits go to onInput as one-character strings, the delete label goes to onDelete, and the
 * blank slot does nothing.
 */
package com.example.jiajiale.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number keyboard for PasswordEditText: 1-9, 0 and a delete key, reported to the OnKeyListener.
 */
public class PwdKeyboardView extends LinearLayout {
    /**
     * Read in rows of three: rows start at indices 0, 3, 6 and 9, giving four rows. The empty
     * string at index 9 is a blank key to the left of 0.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private OnKeyListener onKeyListener;

    public PwdKeyboardView(Context context) {
        this(context, null);
    }

    public PwdKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String key = KEYS[i];
            TextView button = new TextView(context);
            button.setText(key);
            button.setTextSize(20);
            button.setTextColor(Color.parseColor("#333333"));
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 30, 0, 30);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are dropped, not queued, and the blank
                    // key never reports.
                    if (onKeyListener == null || key.isEmpty()) {
                        return;
                    }
                    // Any key other than the delete label is sent as the digit text it shows.
                    if (key.equals("删除")) {
                        onKeyListener.onDelete();
                    } else {
                        onKeyListener.onInput(key);
                    }
                }
            });
            // Zero width with weight 1 splits each row into three equal keys.
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public interface OnKeyListener {
        void onInput(String number);

        void onDelete();
    }

    public void setOnKeyListener(OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }
}
