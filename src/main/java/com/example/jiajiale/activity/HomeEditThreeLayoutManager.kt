/*
 * Grid layout for the loaded home's room list that reports it can scroll neither vertically nor
 * horizontally.
 */
package com.example.jiajiale.activity

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class HomeEditThreeLayoutManager(private val observer: HomeEditDataObserver, context: Context, integer: Int)
    :GridLayoutManager(context,integer) {
    override fun canScrollVertically(): Boolean {
        return false
    }
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
