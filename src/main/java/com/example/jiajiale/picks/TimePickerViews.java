/*
 * Builds its view tree in code from a TimePickerBuilders and shows it in a Dialog: a title bar
 * with cancel, title and submit, then a NumberPicker and label for each column switched on in
 * builder.type. Columns switched off stay null in the six-slot pickers array, and each reader
 * checks for that. field maps a column to a Calendar field and submit delivers the result;
 * subclasses override both, and submit runs before the dialog dismisses. Cancel only dismisses.
 */
package com.example.jiajiale.picks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's date picker, shown at the bottom of the screen: a title bar with cancel and submit,
 * and a wheel for each column that the builder's type switches on (year, month, day, hour,
 * minute, second). The hour wheel offers the four visiting windows, and the hour handed on is the
 * window's index, so 00 stands for 08:00-12:00 and 03 for 18:00-21:00.
 */
public class TimePickerViews {
    /**
     * Indexed like builder.type and pickers, one Calendar field per column.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Labels of the hour wheel; its value is the label's index, 0 to 3.
     */
    private static final String[] HOURS = {"08:00-12:00", "12:00-14:00", "14:00-18:00", "18:00-21:00"};
    protected final TimePickerBuilders builder;
    protected final NumberPicker[] pickers = new NumberPicker[6];
    protected final Calendar date;
    private final Dialog dialog;

    public TimePickerViews(TimePickerBuilders builder) {
        this.builder = builder;
        // A copy, so later changes to the caller's Calendar don't move the defaults; without one
        // the wheels start at the current time.
        date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = text(builder.cancelText, builder.cancelColor, builder.subCalSize);
        final TextView submit = text(builder.submitText, builder.submitColor, builder.subCalSize);
        bar.addView(cancel);
        bar.addView(text(builder.titleText, builder.titleColor, builder.titleSize),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        for (int i = 0; i < pickers.length; i++) {
            if (builder.type[i]) {
                pickers[i] = new NumberPicker(builder.context);
                wheels.addView(pickers[i]);
                wheels.addView(text(builder.label[i], Color.parseColor("#333333"), 15));
            }
        }
        for (int i = 0; i < pickers.length; i++) {
            if (pickers[i] != null) {
                setColumn(i);
            }
        }

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button itself is passed as the view argument, and the listener runs
                // before the dialog closes.
                submit(submit);
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * The Calendar field that column i picks.
     */
    protected int field(int i) {
        return FIELDS[i];
    }

    protected void submit(View v) {
        builder.listener.onTimeSelect(getDate(0, 6), v);
    }

    /**
     * The date of columns from..from+count-1, other fields kept from the builder's date.
     */
    protected Date getDate(int from, int count) {
        // Works on a copy of the start date, so repeated submits don't build on each other and
        // switched-off columns keep its fields. The month wheel shows 1-12 while Calendar counts
        // months from 0, so a shown 3 becomes Calendar.MARCH. The hour wheel's index lands in
        // HOUR_OF_DAY, so the 14:00-18:00 window becomes hour 2.
        Calendar calendar = (Calendar) date.clone();
        for (int i = from; i < from + count; i++) {
            if (pickers[i] != null) {
                int field = field(i);
                calendar.set(field, field == Calendar.MONTH ? pickers[i].getValue() - 1 : pickers[i].getValue());
            }
        }
        return calendar.getTime();
    }

    private void setColumn(int i) {
        NumberPicker picker = pickers[i];
        int field = field(i);
        if (field == Calendar.YEAR) {
            // The year range runs from the start year to the end year inclusive; with neither set,
            // only the initial year can be chosen.
            picker.setMinValue((builder.startDate != null ? builder.startDate : date).get(Calendar.YEAR));
            picker.setMaxValue((builder.endDate != null ? builder.endDate : date).get(Calendar.YEAR));
        } else if (field == Calendar.MONTH) {
            picker.setMinValue(1);
            picker.setMaxValue(12);
        } else if (field == Calendar.DAY_OF_MONTH) {
            picker.setMinValue(1);
            // Day count of the initial month; the listener below adjusts it when the year or month
            // changes.
            picker.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (field == Calendar.HOUR_OF_DAY) {
            picker.setMinValue(0);
            picker.setMaxValue(HOURS.length - 1);
            picker.setDisplayedValues(HOURS);
        } else {
            picker.setMinValue(0);
            picker.setMaxValue(59);
        }
        if (field == Calendar.MONTH) {
            picker.setValue(date.get(field) + 1);
        } else if (field != Calendar.HOUR_OF_DAY) {
            picker.setValue(date.get(field));
        }
        picker.setWrapSelectorWheel(builder.cyclic);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // First column of this date's group: 0 for columns 0-2 and 3 for 3-5. Column 4, the
            // second month, thus has its day wheel at column 5.
            final int from = i - i % 3;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    // The day wheel follows the length of the chosen month.
                    if (pickers[from + 2] != null) {
                        Calendar month = Calendar.getInstance();
                        // clear drops leftover time fields. Day 1 of the chosen month then gives
                        // 28 to 31 from getActualMaximum, such as 29 for February of a leap year.
                        month.clear();
                        month.set(pickers[from].getValue(), pickers[from + 1].getValue() - 1, 1);
                        pickers[from + 2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                }
            });
        }
    }

    private TextView text(String text, int color, int size) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        // The int is read as sp, while the padding below is in pixels.
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        return view;
    }
}
