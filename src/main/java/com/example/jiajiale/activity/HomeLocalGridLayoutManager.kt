/*
 * Grid layout manager whose canScrollVertically always returns false, so the grid never scrolls
 * vertically by itself.
 */
package com.example.jiajiale.activity

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

/**
 * @ProjectName:    jiajiale
 * @Description:    禁止滚动
 */
class HomeLocalGridLayoutManager(private val observer: OldHomeEditLocalObserver, context: Context?, spanCount : Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
