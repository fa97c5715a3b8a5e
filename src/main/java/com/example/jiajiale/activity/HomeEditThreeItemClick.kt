/*
 * Handles a tap in the home's room grid: stores the tapped room as the activity's itemdata and
 * opens listitemdialog with its house_info_all text.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.adapter.EditHomeThreeAdapter
import com.example.jiajiale.bean.FullHomeBean

class HomeEditThreeItemClick(private val observer: HomeEditDataObserver, private val result: FullHomeBean?)
    :EditHomeThreeAdapter.getOnItemClick {
    override fun getitempos(pos: Int) {
        observer.activity.itemdata=result?.room_list?.get(pos)
        observer.activity.showDiaLog((result?.room_list?.get(pos)?.house_info_all).toString(),observer.activity.listitemdialog)
    }

}
