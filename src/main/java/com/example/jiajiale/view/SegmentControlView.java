/*
 * Builds one equal-width TextView per option and keeps the current choice in selectedIndex. select
 * recolours every child so that only the child at that index has the filled style. A tap calls
 * select and then the listener, while a bound ViewPager calls select only. setGradient and
 * setTexts both reapply the current index to the restyled or rebuilt children.
 */
package com.example.jiajiale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of options, one selected. A tap selects an option and tells the OnSegmentChangedListener;
 * a bound ViewPager moves the selection with its page. The options come from setTexts, or from
 * the layout's android:text split at "|" (for example "我的收藏|我的约看").
 */
public class SegmentControlView extends LinearLayout {
    private int selectedIndex;
    private boolean gradient;
    private OnSegmentChangedListener onSegmentChangedListener;

    public SegmentControlView(Context context) {
        this(context, null);
    }

    public SegmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:text from the layout. Text "A|B" builds two options, and without the
        // attribute the view stays empty until setTexts is called.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        String text = array.getString(0);
        array.recycle();
        if (text != null) {
            setTexts(text.split("\\|"));
        }
    }

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int index);
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener onSegmentChangedListener) {
        this.onSegmentChangedListener = onSegmentChangedListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
        // Re-selects the current index so the new background style shows at once.
        select(selectedIndex);
    }

    public void setTexts(String[] texts) {
        // Old options are removed first, so repeated calls replace the options rather than adding
        // to them.
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(texts[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 16, 0, 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (onSegmentChangedListener != null) {
                        onSegmentChangedListener.onSegmentChanged(index);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The old selectedIndex carries over to the new options. If it lies beyond the new count,
        // no child is highlighted until a tap or a page change.
        select(selectedIndex);
    }

    public void setViewPager(ViewPager viewPager) {
        // Each call adds another page listener. A page change updates the look but never reaches
        // OnSegmentChangedListener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // Casts every child to TextView, so only the options built by setTexts should be
            // children.
            TextView item = (TextView) getChildAt(i);
            if (i != index) {
                item.setTextColor(Color.parseColor("#FA8614"));
                item.setBackgroundColor(Color.TRANSPARENT);
            } else {
                item.setTextColor(Color.WHITE);
                // With gradient on, the selected option gets a left-to-right two-colour
                // GradientDrawable instead of a flat colour.
                if (gradient) {
                    item.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[]{Color.parseColor("#FFB24C"), Color.parseColor("#FA8614")}));
                } else {
                    item.setBackgroundColor(Color.parseColor("#FA8614"));
                }
            }
        }
    }
}
