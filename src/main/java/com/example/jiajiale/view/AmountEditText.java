package com.example.jiajiale.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A leading point becomes "0.", and "12.345" is cut to "12.34", typed or set.
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int point = text.indexOf('.');
                if (point >= 0 && text.length() - point > 3) {
                    s.delete(point + 3, text.length());
                }
            }
        });
    }
}
