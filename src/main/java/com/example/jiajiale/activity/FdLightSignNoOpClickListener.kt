/*
 * Click listener that ignores every click, leaving the tapped view unchanged.
 */
package com.example.jiajiale.activity

import android.view.View

internal object FdLightSignNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
