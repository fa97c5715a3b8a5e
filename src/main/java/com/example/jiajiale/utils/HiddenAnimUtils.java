/*
 * Expands and collapses a view by animating its layout height, and keeps a TextView label in step
 * with the direction. toggle chooses a direction from the view's visibility and the isShow flag,
 * sets the label, then runs a ValueAnimator whose update listener writes each value into the
 * view's layout height. Collapsing sets the view to GONE when the animation ends, and the next
 * toggle then expands it. unDisplayViewSize separately measures a view with no size limits and
 * returns its width and height.
 */
package com.example.jiajiale.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

public class HiddenAnimUtils {
    /**
     * 组件的容器
     */
    private View hideView;

    /**
     * Target height in pixels that openAnim grows the view to, used directly as the layout height.
     */
    private int mHeight;
    private TextView down;
    /**
     * When the view is visible, true makes toggle expand again instead of collapsing; only the
     * constructor sets it.
     */
    private boolean isshow = false;
    private RotateAnimation animation;
    private HiddenAnimUtils(Context context, View hideView, TextView down, int mHeight, boolean isShow) {
        this.hideView = hideView;
        this.down = down;
        float density = context.getResources().getDisplayMetrics().density;
        this.mHeight = mHeight;
        isshow = isShow;
    }


    /**
     * 组件展开和收起的工具类
     *
     * @param context  上下文
     * @param hideView 需要折叠的组件容器
     * @param mHeight  设置高度
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, TextView down, int mHeight, boolean isShow) {
        HiddenAnimUtils hiddenAnimUtils = new HiddenAnimUtils(context, hideView, down, mHeight,isShow);
        return hiddenAnimUtils;
    }

    /**
     * 切换动画执行的方法
     */
    public void toggle() {
        // The label is set before openAnim can make the view visible, so both methods see the same
        // visibility and the label matches the animation that runs.
        startAnimation();
        // A view that is GONE or INVISIBLE always expands; a visible one expands if isshow is true
        // and collapses otherwise.
        if(hideView.getVisibility() == View.VISIBLE) {
            if(isshow) {
                openAnim(hideView);
            }else {
                closeAnimate(hideView);
            }
        }else {
            openAnim(hideView);
        }

    }

    private void startAnimation()
    {
        if(hideView.getVisibility() == View.VISIBLE) {
            if(isshow) {
                down.setText("收起");
            }else {
                down.setText("展开");
            }
        }else {
            down.setText("收起");
        }

    }


    /**
     * 下拉动画
     */
    private void openAnim(View view) {
        // Made visible first so the height growth from 0 can be seen.
        view.setVisibility(View.VISIBLE);
        // Always starts from 0, so a partly open view first snaps to zero height.
        ValueAnimator valueAnimator = createDropAnimator(view, 0, mHeight);
        valueAnimator.start();
    }

    /**
     * 收起动画
     */
    private void closeAnimate(final View view) {
        // Uses the current on-screen height, e.g. 300 px animates from 300 down to 0.
        int origHeight = view.getHeight();

        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE after the height reaches 0 removes the view from layout, and the next
                // toggle then takes the expand branch.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }






    /**
     * 属性动画的值过渡
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // Produces whole-number heights between start and end over the default duration.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                // Each frame edits the existing params in place; setLayoutParams then makes the
                // view lay out again at the new height.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 计算控件的高度, 宽度 需要知道content是由谁来填充的, 就知道计算出来的宽高是谁的
     */
    public static int[] unDisplayViewSize(View view) {
        int width = 0;
        int height = 0;

        // 1.指定宽度的测量规则（不限制）
        int childWidthMeasureSpec;
        // UNSPECIFIED with size 0 lets the view report its preferred size with no parent limit.
        int widthSpecMode = View.MeasureSpec.UNSPECIFIED;
        int widthSpecSize = 0;
        childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecMode);

        // 2.指定高度的测量规则（不限制）
        int childHeightMeasureSpec;
        int heightSpecMode = View.MeasureSpec.UNSPECIFIED;
        int heightSpecSize = 0;
        childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode);

        view.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        width = view.getMeasuredWidth();
        height = view.getMeasuredHeight();

        // Index 0 holds the width and index 1 the height, both in pixels.
        return new int[] { width, height };

    }
}
