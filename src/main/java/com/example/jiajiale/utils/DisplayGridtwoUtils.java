package com.example.jiajiale.utils;

public class DisplayGridtwoUtils {

    /** A grid of six option cells. */
    public static class SpacesItemDecoration extends DisplayUtils.Spaces {
        public SpacesItemDecoration() {
            super(10, 20);
        }
    }
}
