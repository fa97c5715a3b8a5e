/*
 * Draws the 27 labels of b stacked in equal slots down the view, with the chosen one in orange. A
 * touch turns its height into an index into b; when the index changes, the listener gets that
 * label and the TextView from setTextView shows it. Lifting or cancelling the touch clears the
 * choice and hides that TextView, and every touch event repaints the bar.
 */
package com.example.jiajiale.banksort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index bar beside a sorted list. Touching a letter tells the
 * OnTouchingLetterChangedListener and shows the letter in the TextView given to setTextView.
 */
public class SideBar extends View {
    /**
     * Public, static and mutable; drawing and touch mapping both use its length, so the slot count
     * always follows this array.
     */
    public static String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView mTextDialog;
    /**
     * Index into b of the highlighted label, or -1 when no label is touched.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal slice of the height, e.g. 540 px / 27 = 20 px per slot.
        float singleHeight = getHeight() / (float) b.length;
        // The text size is the smaller of 80% of a slot and 14 dp: a 20 px slot at density 3 gives
        // min(16, 42) = 16 px.
        paint.setTextSize(Math.min(singleHeight * 0.8f, 14 * getResources().getDisplayMetrics().density));
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FA8614") : Color.parseColor("#666666"));
            // Centres each label horizontally by its own measured width.
            float x = (getWidth() - paint.measureText(b[i])) / 2;
            // The baseline sits 80% down the slot: slot 2 of 20 px gives 40 + 16 = 56 px.
            canvas.drawText(b[i], x, singleHeight * i + singleHeight * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch height to an index: y = 250 in a 540 px bar gives 250 / 540 * 27 = 12.5,
        // cut to 12, which is "M".
        int c = (int) (event.getY() / getHeight() * b.length);
        // Up and cancel reset the choice wherever the finger is.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.GONE);
            }
        } else if (c != choose && c >= 0 && c < b.length) {
            choose = c;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(b[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(b[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true consumes ACTION_DOWN, so this view also gets the later move, up and
        // cancel events of the gesture.
        return true;
    }
}
