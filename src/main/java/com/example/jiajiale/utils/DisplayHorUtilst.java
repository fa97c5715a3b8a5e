package com.example.jiajiale.utils;

public class DisplayHorUtilst {

    /** A row or grid of four date cells. */
    public static class SpacesItemDecoration extends DisplayUtils.Spaces {
        public SpacesItemDecoration() {
            super(20, 20);
        }
    }
}
