/*
 * Pairs a label text with a boolean flag. The flag is public and also has a getter and setter, so
 * it can change either way, while the text stays fixed after construction.
 */
package com.example.jiajiale.bean;

public class PrograssBean {
    public boolean istrue;
    private String text;

    public PrograssBean(boolean istrue, String text) {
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
