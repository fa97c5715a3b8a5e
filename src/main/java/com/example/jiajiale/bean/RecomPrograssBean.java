/*
 * Same shape as PrograssBean: a text fixed at construction and a boolean flag with a getter and
 * setter. Here the flag is private, so it changes only through setIstrue.
 */
package com.example.jiajiale.bean;

public class RecomPrograssBean {
    private boolean istrue;
    private String text;

    public RecomPrograssBean(boolean istrue, String text) {
        this.istrue = istrue;
        this.text = text;
    }

    public boolean isIstrue() {
        return istrue;
    }

    public void setIstrue(boolean istrue) {
        this.istrue = istrue;
    }

    public String getText() {
        return text;
    }
}
