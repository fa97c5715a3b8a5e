/*
 * Keeps an expanded flag and animates the layout height between zero and the measured content
 * height. When the animation ends, it restores a wrap-content height and the final visibility.
 */
package com.example.jiajiale.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout that expands and collapses, animating its height.
 */
public class UMExpandLayout extends LinearLayout {
    private boolean isExpand;

    public UMExpandLayout(Context context) {
        this(context, null);
    }

    public UMExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Sets the starting state without animation, so the flag and visibility agree before the first
     * toggle.
     */
    public void initExpand(boolean isExpand) {
        this.isExpand = isExpand;
        setVisibility(isExpand ? VISIBLE : GONE);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void toggleExpand() {
        isExpand = !isExpand;
        // Measures at the parent's exact width with unbounded height to get the full content
        // height even while the view is GONE. This needs an attached parent View that has a width.
        measure(MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = getMeasuredHeight();
        ValueAnimator animator = isExpand ? ValueAnimator.ofInt(0, height) : ValueAnimator.ofInt(height, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getLayoutParams().height = (int) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Going back to WRAP_CONTENT lets later content changes resize the view; a
                // collapse ends as GONE.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setVisibility(isExpand ? VISIBLE : GONE);
            }
        });
        // The starting height and VISIBLE are set before start, so the first layout matches the
        // animator's first value.
        getLayoutParams().height = isExpand ? 0 : height;
        setVisibility(VISIBLE);
        animator.start();
    }
}
