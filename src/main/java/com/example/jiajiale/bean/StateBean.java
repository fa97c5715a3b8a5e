/*
 * Carries a label and a sortLetters key. Only sortLetters has a setter, so a caller can attach the
 * sorting key after the label arrives.
 */
package com.example.jiajiale.bean;

public class StateBean {
    private String label;
    private String sortLetters;

    public String getLabel() {
        return label;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
