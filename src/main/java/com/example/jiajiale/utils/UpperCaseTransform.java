package com.example.jiajiale.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters of a field in upper case; the text itself keeps its case.
 */
public class UpperCaseTransform extends ReplacementTransformationMethod {
    @Override
    protected char[] getOriginal() {
        return "abcdefghijklmnopqrstuvwxyz".toCharArray();
    }

    @Override
    protected char[] getReplacement() {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    }
}
