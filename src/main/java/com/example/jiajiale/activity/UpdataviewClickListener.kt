/*
 * A single shared click listener whose onClick takes no action for any view, including a null one.
 */
package com.example.jiajiale.activity

import android.view.View

object UpdataviewClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

    }
}
