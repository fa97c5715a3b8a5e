/*
 * A grid layout manager whose canScrollVertically returns false, so the remark grid never scrolls
 * vertically by itself.
 */
package com.example.jiajiale.activity

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class JJItemHomeRemarkLayoutManager(private val observer: JJItemHomeRemarkObserver, context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
