// Stand-in for Silhouette's SleImageButton: an ImageView.
package com.freddy.silhouette.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SleImageButton extends ImageView {

    /**
     * Only ImageView reads attrs here; Silhouette's shape attributes are ignored.
     */
    public SleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
