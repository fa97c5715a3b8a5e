package com.example.jiajiale.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * Money input of the signing pages, keeping two decimals like AmountEditText.
 */
public class AmountsEditText extends AmountEditText {

    public AmountsEditText(Context context) {
        super(context);
    }

    public AmountsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public Editable getText() {
        return super.getText();
    }
}
