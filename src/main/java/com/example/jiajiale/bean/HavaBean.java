package com.example.jiajiale.bean;

/**
 * Text paired with an editability flag. Both are assigned only in the constructor.
 */
public class HavaBean {
    private String text; // 文本
    private boolean uneditable; // true 不可编辑 false  可编辑

    public HavaBean(String text, boolean uneditable) {
        this.text = text;
        this.uneditable = uneditable;
    }
}
