package com.example.jiajiale.utils;

public class DisplayrecoderUtils {

    /** A vertical list of records. */
    public static class SpacesItemDecoration extends DisplayUtils.Spaces {
        public SpacesItemDecoration() {
            super(0, 20);
        }
    }
}
