/*
 * Grid layout for the label list with vertical scrolling turned off, so the grid itself never
 * scrolls vertically.
 */
package com.example.jiajiale.activity

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class HomeLocalLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount){
    override fun canScrollVertically(): Boolean { // 是否竖直方向可以滚动 false是禁止
        return false
    }
}
