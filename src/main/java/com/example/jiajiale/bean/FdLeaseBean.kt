/*
 * A mutable list of FdLeaseBeanItem entries. Every override here only forwards to ArrayList, so it
 * behaves exactly like a plain ArrayList.
 */
package com.example.jiajiale.bean

import java.util.ArrayList

class FdLeaseBean : ArrayList<FdLeaseBeanItem>(){
    override fun remove(element: FdLeaseBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): FdLeaseBeanItem {
        return super.removeAt(index)
    }

    /**
     * Removes by index under a separate name and delegates to removeAt. An index outside 0 until
     * size throws IndexOutOfBoundsException.
     */
    fun remove_2(index: Int): FdLeaseBeanItem {
        return removeAt(index)
    }

    override fun contains(element: FdLeaseBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: FdLeaseBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: FdLeaseBeanItem): Int {
        return super.lastIndexOf(element)
    }
}
