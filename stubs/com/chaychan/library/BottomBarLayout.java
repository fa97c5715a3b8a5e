// Stand-in for BottomBarLayout: a bar whose children are tabs, bound to a ViewPager's pages.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class BottomBarLayout extends LinearLayout {

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        for (int i = 0; i < getChildCount(); i++) {
            int page = i;
            getChildAt(i).setOnClickListener(v -> pager.setCurrentItem(page, false));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    /**
     * Tabs show their state only through View.setSelected here, while the library's own tab items
     * switch their icon and text colour.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
