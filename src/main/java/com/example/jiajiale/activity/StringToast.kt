/*
 * Shows any string as a short toast through the application context.
 */
package com.example.jiajiale.activity

import android.widget.Toast
import com.example.jiajiale.MyApplition

fun String.showToast() {
    Toast.makeText(MyApplition.AppContext, this, Toast.LENGTH_SHORT).show()
}
