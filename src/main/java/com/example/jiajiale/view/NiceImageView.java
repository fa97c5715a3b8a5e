/*
 * Only passes both constructors on to RoundImageView, so its images get the same rounded-corner
 * clipping.
 */
package com.example.jiajiale.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Head and house images with rounded corners.
 */
public class NiceImageView extends RoundImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
