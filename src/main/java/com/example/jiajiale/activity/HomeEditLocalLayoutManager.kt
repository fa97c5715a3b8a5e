/*
 * Grid layout for the room tag list that reports it cannot scroll vertically, so the grid does not
 * scroll on its own.
 */
package com.example.jiajiale.activity

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class HomeEditLocalLayoutManager(private val observer: HomeEditLocalObserver, context: Context, integer: Int)
    :GridLayoutManager(context,integer) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
