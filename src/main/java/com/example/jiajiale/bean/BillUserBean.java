/*
 * Holds three text values; only str has a setter, so type and encrypt stay null unless something
 * fills them by reflection, such as a JSON parser.
 */
package com.example.jiajiale.bean;

public class BillUserBean {
    private String str;
    private String type;
    private String encrypt;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getType() {
        return type;
    }

    public String getEncrypt() {
        return encrypt;
    }
}
