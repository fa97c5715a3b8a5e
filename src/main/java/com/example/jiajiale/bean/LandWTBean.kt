/*
 * ArrayList of LandWTBeanItem; remove_2 returns removeAt's removed element and throws on
 * out-of-range indexes.
 */
package com.example.jiajiale.bean

import java.util.ArrayList

class LandWTBean : ArrayList<LandWTBeanItem>(){
    fun remove_2(index: Int): LandWTBeanItem {
        return removeAt(index)
    }
}
