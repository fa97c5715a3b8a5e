/*
 * Collects options for TimePickerViews in package-private fields that the view's constructor reads
 * directly. Each setter stores its value and returns this for chaining, and build hands the
 * builder itself to a new view. By default there are year, month and day wheels, a tap outside
 * cancels, title and button text is 15sp, the title bar is white with black text, and the wheels
 * do not wrap.
 */
package com.example.jiajiale.picks;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Builds the app's date picker, TimePickerViews. The hour wheel offers the four visiting windows;
 * the chosen date reaches the listener with the window's index as its hour (00 to 03). The
 * setters for line spacing, divider, centre colour, centre label and dialog style are taken and
 * have no effect.
 */
public class TimePickerBuilders {
    Context context;
    OnTimeSelectListener listener;
    /**
     * One flag per column in the order year, month, day, hour, minute, second. TimePickerViews
     * reads indexes 0 to 5, so an array passed to setType needs at least six entries.
     */
    boolean[] type = {true, true, true, false, false, false};
    /**
     * Six nulls by default, so columns stay unlabelled until setLabel.
     */
    String[] label = new String[6];
    String titleText, cancelText, submitText;
    boolean outSideCancelable = true, cyclic;
    int subCalSize = 15, titleSize = 15;
    int titleBgColor = Color.WHITE, titleColor = Color.BLACK, submitColor = Color.BLACK, cancelColor = Color.BLACK;
    /**
     * A null date means now; startDate and endDate only bound the year wheel.
     */
    Calendar date, startDate, endDate;

    public TimePickerBuilders(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilders setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilders setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilders setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilders setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilders setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public TimePickerBuilders isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /**
     * Ignored, so the wheels keep NumberPicker's own text size.
     */
    public TimePickerBuilders setContentTextSize(int contentTextSize) {
        return this;
    }

    public TimePickerBuilders setSubCalSize(int subCalSize) {
        this.subCalSize = subCalSize;
        return this;
    }

    public TimePickerBuilders setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public TimePickerBuilders setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilders setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerBuilders setDividerColor(int dividerColor) {
        return this;
    }

    /**
     * Only the years of these bounds are read, so months and days beyond them stay selectable.
     * Either bound may be null, and then the initial date's year is used at that end.
     */
    public TimePickerBuilders setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilders setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public TimePickerBuilders setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public TimePickerBuilders setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilders setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilders setTextColorCenter(int textColorCenter) {
        return this;
    }

    public TimePickerBuilders isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    /**
     * Replaces the whole label array, one label per column in type order.
     */
    public TimePickerBuilders setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.label = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilders isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerViews build() {
        return new TimePickerViews(this);
    }
}
