/*
 * A serializable name and image URL pair, both set by the constructor and public for direct
 * access.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class NewHomeImgBean implements Serializable {
    public NewHomeImgBean(String name, String imgurl) {
        this.name = name;
        this.imgurl = imgurl;
    }

    public String name;
    public String imgurl;
}
