/*
 * Draws five stars in square cells and fills them up to the current rating. A touch maps its x
 * position to a star count, stores it, redraws and reports the change. The rating is one float
 * shared by setStar, onDraw and onTouchEvent.
 */
package com.example.jiajiale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars. setStar shows a score; while clickable, touching the n-th star rates n and tells the
 * OnRatingChangeListener. setClickable(false) makes it display-only.
 */
public class RatingBars extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBars(Context context) {
        this(context, null);
    }

    public RatingBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStar(int star) {
        rating = star;
        invalidate();
    }

    /**
     * The cell side is the smaller of the height and a fifth of the width, so the stars stay
     * square. For 200x30, min(30, 40) = 30.
     */
    private float cell() {
        return Math.min(getHeight(), getWidth() / (float) COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests a default of 20 dp high and five times that wide; resolveSize lets an exact or
        // at-most parent spec override it.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        for (int i = 0; i < COUNT; i++) {
            // Star i is coloured while i < rating, so a rating of 3 fills stars 0, 1 and 2.
            paint.setColor(i < rating ? Color.parseColor("#FA8614") : Color.parseColor("#DDDDDD"));
            path.reset();
            // Ten points, alternating outer and inner radius, from the top clockwise.
            for (int k = 0; k < 10; k++) {
                double angle = -Math.PI / 2 + k * Math.PI / 5;
                // Points step by 36 degrees. Even points lie on the outer radius (half a cell) and
                // odd points on the inner radius (a fifth of a cell).
                float r = k % 2 == 0 ? cell / 2 : cell / 5;
                float x = (float) (i * cell + cell / 2 + r * Math.cos(angle));
                float y = (float) (cell / 2 + r * Math.sin(angle));
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        // Touch x over cell width, plus one, is clamped to 1..5. With 30 px cells, x = 70 gives 2,
        // so star 3, and touches past the last star still give 5.
        int star = Math.max(1, Math.min(COUNT, (int) (event.getX() / cell()) + 1));
        // Every touch event passes here, moves included, so the listener hears only when the count
        // actually changes.
        if (star != rating) {
            rating = star;
            invalidate();
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(star);
            }
        }
        return true;
    }
}
