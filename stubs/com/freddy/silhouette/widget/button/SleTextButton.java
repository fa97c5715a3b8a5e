// Stand-in for Silhouette's SleTextButton: a TextView on a shape whose colour the code sets.
package com.freddy.silhouette.widget.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SleTextButton extends TextView {

    public SleTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        // Keeps the shape the layout gave, changing only its colour.
        GradientDrawable shape = getBackground() instanceof GradientDrawable
                ? (GradientDrawable) getBackground().mutate() : new GradientDrawable();
        shape.setColor(color);
        setBackground(shape);
    }
}
