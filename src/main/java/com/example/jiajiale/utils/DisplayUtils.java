package com.example.jiajiale.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item gaps in pixels for the app's lists; each Display*Utils holds the one for its kind of list.
 */
public class DisplayUtils {

    public static class Spaces extends RecyclerView.ItemDecoration {
        private final int right;
        private final int bottom;

        Spaces(int right, int bottom) {
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = right;
            outRect.bottom = bottom;
        }
    }

    /** A vertical list. */
    public static class SpacesItemDecoration extends Spaces {
        public SpacesItemDecoration() {
            super(0, 20);
        }
    }

    /** A tighter vertical list, in dialogs. */
    public static class SpacesItemDecorations extends Spaces {
        public SpacesItemDecorations() {
            super(0, 10);
        }
    }
}
