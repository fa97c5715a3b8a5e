/*
 * A callback that gets the chosen date as a string, together with a view.
 */
package com.example.jiajiale.picks;

import android.view.View;

public interface OnTimeSelectListener {
    void onTimeSelect(String date, View v);
}
