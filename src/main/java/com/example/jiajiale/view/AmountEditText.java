package com.example.jiajiale.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Money input: digits and one point, with at most two digits after the point.
 */
public class AmountEditText extends AppCompatEditText {

    public AmountEditText(Context context) {
        this(context, null);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A filter, so that the screens' own watchers never see "." or a third decimal.
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading point becomes "0.", and "12.345" is cut to "12.34", typed or set.
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                int point = text.indexOf('.');
                int over = point >= 0 ? Math.max(0, text.length() - point - 3) : 0;
                if (over == 0 && !text.startsWith(".")) {
                    return null;
                }
                CharSequence kept = source.subSequence(start, Math.max(start, end - over));
                return text.startsWith(".") ? "0" + kept : kept;
            }
        }});
    }
}
