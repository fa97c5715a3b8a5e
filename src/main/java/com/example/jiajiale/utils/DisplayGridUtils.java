package com.example.jiajiale.utils;

public class DisplayGridUtils {

    /** A grid of four or five option cells. */
    public static class SpacesItemDecoration extends DisplayUtils.Spaces {
        public SpacesItemDecoration() {
            super(20, 20);
        }
    }
}
