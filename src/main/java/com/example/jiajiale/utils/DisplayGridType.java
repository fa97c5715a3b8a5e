package com.example.jiajiale.utils;

public class DisplayGridType {

    /** A grid of four type cells. */
    public static class SpacesItemDecoration extends DisplayUtils.Spaces {
        public SpacesItemDecoration() {
            super(20, 20);
        }
    }
}
