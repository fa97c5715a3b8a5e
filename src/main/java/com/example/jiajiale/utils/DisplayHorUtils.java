/*
 * Sets the gap for a horizontal row: 20 pixels to each item's right and none below.
 */
package com.example.jiajiale.utils;

public class DisplayHorUtils {

    /** A horizontal row. */
    public static class SpacesItemDecoration extends DisplayUtils.Spaces {
        public SpacesItemDecoration() {
            super(20, 0);
        }
    }
}
