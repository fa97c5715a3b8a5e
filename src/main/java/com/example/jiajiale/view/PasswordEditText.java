/*
 * Turns an EditText into a fixed six-cell number entry. The constructor caps the text at six
 * characters and hides both the cursor and the system keyboard. onTextChanged fires the completion
 * callback at six digits, and onDraw paints six outlined boxes plus one filled dot per character,
 * in place of the text.
 */
package com.example.jiajiale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit payment password, drawn as six boxes with a dot for each digit entered. The digits
 * come from PwdKeyboardView, not from the system keyboard. Reaching six digits calls
 * OnTextInputListener.onComplete with them.
 */
public class PasswordEditText extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextInputListener onTextInputListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter drops anything past six characters, so the length stays within 0..6 and
        // the completion check can test for equality.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // The system keyboard never opens on focus, so text arrives only through calls from code.
        setShowSoftInputOnFocus(false);
    }

    public interface OnTextInputListener {
        void onComplete(String text);
    }

    public void setOnTextInputListener(OnTextInputListener onTextInputListener) {
        this.onTextInputListener = onTextInputListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on every change that leaves six characters, not just the first. Deleting to five
        // and typing again fires it a second time.
        if (onTextInputListener != null && text.length() == LENGTH) {
            onTextInputListener.onComplete(text.toString());
        }
    }

    /**
     * super.onDraw is not called, so the digits themselves are never painted, only the boxes and
     * dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is a sixth of the width. At 600 px wide, a cell is 100 px and its dot sits at
        // x = 50 with radius min(100, height) / 8.
        float width = getWidth() / (float) LENGTH;
        float height = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#CCCCCC"));
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * width, 0, (i + 1) * width, height - 1, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#333333"));
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(i * width + width / 2, height / 2, Math.min(width, height) / 8, paint);
        }
    }
}
