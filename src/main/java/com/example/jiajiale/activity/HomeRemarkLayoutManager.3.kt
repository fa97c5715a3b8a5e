package com.example.jiajiale.activity

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid for the remark list; vertical scrolling is turned off.
 */
class HomeRemarkLayoutManager(private val observer: HomeRemarkObserver, context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
