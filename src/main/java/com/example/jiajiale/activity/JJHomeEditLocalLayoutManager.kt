/*
 * A grid layout manager whose canScrollVertically returns false, so the label grid never scrolls
 * vertically by itself.
 */
package com.example.jiajiale.activity

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class JJHomeEditLocalLayoutManager(private val observer: JJHomeEditLocalObserver,context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        //禁止滚动
        return false
    }
}
