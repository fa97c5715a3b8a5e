package com.example.jiajiale.utils;

public class PhotoGridRvUtils {

    /** A grid of three photos. */
    public static class SpacesItemDecoration extends DisplayUtils.Spaces {
        public SpacesItemDecoration() {
            super(10, 10);
        }
    }
}
