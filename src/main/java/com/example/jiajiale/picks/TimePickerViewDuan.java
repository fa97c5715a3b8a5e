package com.example.jiajiale.picks;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The from-to date picker: wheels 1-3 pick the first date and 4-6 the second, and submit hands
 * both to the listener as "yyyy-MM-dd,yyyy-MM-dd".
 */
public class TimePickerViewDuan extends TimePickerViews {

    public TimePickerViewDuan(TimePickerBuilderDuan builder) {
        super(builder);
    }

    @Override
    protected int field(int i) {
        return super.field(i % 3);
    }

    @Override
    protected void submit(View v) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        ((TimePickerBuilderDuan) builder).listenerDuan.onTimeSelect(
                format.format(getDate(0, 3)) + "," + format.format(getDate(3, 3)), v);
    }
}
