/*
 * A builder for the two-date picker that reuses every option field of TimePickerBuilders. Each
 * setter is overridden only to call the parent and return this as TimePickerBuilderDuan, so a
 * chain of calls keeps the subtype and ends in the overridden build, which makes a
 * TimePickerViewDuan. The listener is kept in listenerDuan rather than the parent because
 * TimePickerViewDuan's submit hands it one joined string, not a Date.
 */
package com.example.jiajiale.picks;

import android.content.Context;

import java.util.Calendar;

/**
 * Builds TimePickerViewDuan, the from-to date picker: wheels 1-3 are the first date and 4-6 the
 * second. The listener gets both as "yyyy-MM-dd,yyyy-MM-dd". The setters work as in
 * TimePickerBuilders.
 */
public class TimePickerBuilderDuan extends TimePickerBuilders {
    /**
     * Named without an import, so this OnTimeSelectListener is the one in this package; it
     * receives the "from,to" string.
     */
    OnTimeSelectListener listenerDuan;

    public TimePickerBuilderDuan(Context context, OnTimeSelectListener listener) {
        // The parent's listener stays null and is never read, since TimePickerViewDuan overrides
        // submit.
        super(context, null);
        this.listenerDuan = listener;
    }

    @Override
    public TimePickerBuilderDuan setType(boolean[] type) {
        super.setType(type);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setCancelText(String cancelText) {
        super.setCancelText(cancelText);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setSubmitText(String submitText) {
        super.setSubmitText(submitText);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setTitleText(String titleText) {
        super.setTitleText(titleText);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setOutSideCancelable(boolean outSideCancelable) {
        super.setOutSideCancelable(outSideCancelable);
        return this;
    }

    @Override
    public TimePickerBuilderDuan isCyclic(boolean cyclic) {
        super.isCyclic(cyclic);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setContentTextSize(int contentTextSize) {
        super.setContentTextSize(contentTextSize);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setSubCalSize(int subCalSize) {
        super.setSubCalSize(subCalSize);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setTitleSize(int titleSize) {
        super.setTitleSize(titleSize);
        return this;
    }

    /**
     * Both dates start from this value, since columns 4-6 read the same year, month and day fields
     * as 1-3.
     */
    @Override
    public TimePickerBuilderDuan setDate(Calendar date) {
        super.setDate(date);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setLineSpacingMultiplier(float lineSpacingMultiplier) {
        super.setLineSpacingMultiplier(lineSpacingMultiplier);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setDividerColor(int dividerColor) {
        super.setDividerColor(dividerColor);
        return this;
    }

    /**
     * Bounds only the year wheels, and the same range applies to both dates.
     */
    @Override
    public TimePickerBuilderDuan setRangDate(Calendar startDate, Calendar endDate) {
        super.setRangDate(startDate, endDate);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setTitleBgColor(int titleBgColor) {
        super.setTitleBgColor(titleBgColor);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setTitleColor(int titleColor) {
        super.setTitleColor(titleColor);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setSubmitColor(int submitColor) {
        super.setSubmitColor(submitColor);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setCancelColor(int cancelColor) {
        super.setCancelColor(cancelColor);
        return this;
    }

    @Override
    public TimePickerBuilderDuan setTextColorCenter(int textColorCenter) {
        super.setTextColorCenter(textColorCenter);
        return this;
    }

    @Override
    public TimePickerBuilderDuan isCenterLabel(boolean isCenterLabel) {
        super.isCenterLabel(isCenterLabel);
        return this;
    }

    /**
     * Columns 4-6 take the hours, mins and seconds arguments as labels, so for the second date
     * those carry the year, month and day units.
     */
    @Override
    public TimePickerBuilderDuan setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        super.setLabel(year, month, day, hours, mins, seconds);
        return this;
    }

    @Override
    public TimePickerBuilderDuan isDialog(boolean isDialog) {
        super.isDialog(isDialog);
        return this;
    }

    @Override
    public TimePickerViewDuan build() {
        return new TimePickerViewDuan(this);
    }
}
