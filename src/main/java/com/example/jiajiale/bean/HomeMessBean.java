/*
 * Mutable serializable holder of seven string fields, each with a getter and a setter. There is no
 * constructor beyond the implicit default, so every field starts null and is filled one setter at
 * a time. Numeric-looking values such as size, price and the two ids are kept as strings, so any
 * arithmetic needs parsing first.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class HomeMessBean implements Serializable {
    private String title;
    private String cover;
    private String lable;
    private String size;
    private String price;
    private String houseid;
    private String branchid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getBranchid() {
        return branchid;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }
}
