// Stand-in for Silhouette's SleRelativeLayout: a RelativeLayout on a shape whose colour the code sets.
package com.freddy.silhouette.widget.layout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SleRelativeLayout extends RelativeLayout {

    public SleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Keeps the shape the layout gave, changing only its colour.
        GradientDrawable shape = getBackground() instanceof GradientDrawable
                ? (GradientDrawable) getBackground().mutate() : new GradientDrawable();
        shape.setColor(color);
        setBackground(shape);
    }
}
