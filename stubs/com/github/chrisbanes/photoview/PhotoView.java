// Stand-in for PhotoView: an ImageView that reports taps on its photo.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private OnPhotoTapListener listener;
    private final GestureDetector taps;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Every tap is reported at once on finger-up, even outside the photo, where the
            // fractions fall below 0 or above 1; the library waits to rule out a double tap and
            // reports only taps on the photo.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener == null) return false;
                // The photo's rectangle on screen; without a photo, the whole view.
                Drawable d = getDrawable();
                RectF r = new RectF(0, 0, getWidth(), getHeight());
                if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
                    r.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    getImageMatrix().mapRect(r);
                    r.offset(getPaddingLeft(), getPaddingTop());
                }
                listener.onPhotoTap(PhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return taps.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
