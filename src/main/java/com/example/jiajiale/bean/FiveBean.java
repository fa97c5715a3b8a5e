/*
 * Pairs a title string, fixed at construction, with a check flag that callers can flip later
 * through its setter.
 */
package com.example.jiajiale.bean;

public class FiveBean {
    private String title;
    private boolean ischeck;

    public FiveBean(String title, boolean ischeck) {
        this.title = title;
        this.ischeck = ischeck;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
