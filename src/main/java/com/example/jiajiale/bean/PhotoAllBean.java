/*
 * Serializable triple of a code, an image URL and an image path, all set by the constructor. code
 * and imgpath can be replaced later, but imgurl has no setter, so it stays as built.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class PhotoAllBean implements Serializable {
    private String code;
    private String imgurl;
    private String imgpath;

    public PhotoAllBean(String code, String imgurl, String imgpath) {
        this.code = code;
        this.imgurl = imgurl;
        this.imgpath = imgpath;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
