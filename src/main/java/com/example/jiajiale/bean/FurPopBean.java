/*
 * Describes one furniture item with an id, name, count and an editable flag; all four fields are
 * public and set together by the constructor.
 */
package com.example.jiajiale.bean;

public class FurPopBean {

    public String  id;
    public String name;
    public int count;
    public boolean uneditable; // true 不可编辑 false 可编辑

    public FurPopBean(String id, String name, int count, boolean uneditable) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.uneditable = uneditable;
    }
}
