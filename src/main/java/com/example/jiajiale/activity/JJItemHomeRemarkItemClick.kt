/*
 * Keeps at most one remark checked in JJItemHomeActivity's marklist and puts the tapped remark's
 * content into item_message.
 */
package com.example.jiajiale.activity

import android.widget.EditText

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeMarkAdapter

class JJItemHomeRemarkItemClick(private val observer: JJItemHomeRemarkObserver) : HomeMarkAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (observer.activity.marklist?.get(pos)?.ischeck==false){//没有选中，将所有置为false，当前pos获取为ture
            for (i in 0 until (observer.activity.marklist.size)){
                if (i!=pos){
                    observer.activity.marklist.get(i).ischeck = false
                }
            }
            observer.activity.marklist.get(pos).ischeck = true
            // The grid is redrawn only when the check moved. A tap on the remark already checked
            // skips straight to resetting the field with its content.
            observer.activity.markadapter?.notifyDataSetChanged();
        }
        observer.activity.findViewById<EditText>(R.id.item_message).setText(observer.activity.marklist.get(pos).content)//设置文本在输入框中
    }

}
