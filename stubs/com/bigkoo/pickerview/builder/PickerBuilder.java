// Stand-in for Android-PickerView's builder settings shared by the option and the date picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

@SuppressWarnings("unchecked")
public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    public final Context context;
    public String submitText = "确定", cancelText = "取消", titleText = "";
    public int contentSize = 18, buttonSize = 17, titleSize = 18;
    public int titleBgColor = Color.WHITE, titleColor = Color.BLACK, submitColor = Color.BLUE, cancelColor = Color.BLUE;
    public int centerColor = Color.BLACK;
    public boolean outSideCancelable = true;

    PickerBuilder(Context context) {
        this.context = context;
    }

    public B setSubmitText(String text) {
        submitText = text;
        return (B) this;
    }

    public B setCancelText(String text) {
        cancelText = text;
        return (B) this;
    }

    public B setTitleText(String text) {
        titleText = text;
        return (B) this;
    }

    public B setContentTextSize(int sp) {
        contentSize = sp;
        return (B) this;
    }

    public B setSubCalSize(int sp) {
        buttonSize = sp;
        return (B) this;
    }

    public B setTitleSize(int sp) {
        titleSize = sp;
        return (B) this;
    }

    public B setTitleBgColor(int color) {
        titleBgColor = color;
        return (B) this;
    }

    public B setTitleColor(int color) {
        titleColor = color;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        submitColor = color;
        return (B) this;
    }

    public B setCancelColor(int color) {
        cancelColor = color;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        centerColor = color;
        return (B) this;
    }

    /** The wheels keep their own dividers and row height. */
    public B setDividerColor(int color) {
        // The colour is ignored, unlike Android-PickerView, which paints the wheels' divider lines
        // with it.
        return (B) this;
    }

    /**
     * The multiplier is ignored here, whereas Android-PickerView sets the wheels' row spacing with
     * it.
     */
    public B setLineSpacingMultiplier(float multiplier) {
        return (B) this;
    }

    public B setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return (B) this;
    }
}
