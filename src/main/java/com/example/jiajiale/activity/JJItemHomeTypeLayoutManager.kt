/*
 * A grid layout manager whose canScrollVertically returns false, so the configuration grid does
 * not scroll vertically by itself.
 */
package com.example.jiajiale.activity

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class JJItemHomeTypeLayoutManager(private val observer: JJItemHomeTypeObserver, context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
