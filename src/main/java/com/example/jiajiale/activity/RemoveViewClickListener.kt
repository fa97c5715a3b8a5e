/*
 * Click handler that removes the given view from the given LinearLayout.
 */
package com.example.jiajiale.activity

import android.view.View
import android.widget.LinearLayout

class RemoveViewClickListener(
    private val linearall: LinearLayout,
    private val hotelEvaluateView: View
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        linearall.removeView(hotelEvaluateView)//删除
    }

}
