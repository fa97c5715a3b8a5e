package com.example.jiajiale.bean;

import java.io.Serializable;

/**
 * Serializable list item with an id, a name and two selection flags. The constructor sets only
 * name, ischeck and id. address, status and tips stay null or 0 unless they are filled by
 * deserialization.
 */
public class PoltNameBean implements Serializable {
    private int id;
    private String name;
    private String address;
    private int status;
    private String tips;
    /**
     * ischeck and isoldcheck are public and are written directly by callers; isoldcheck starts
     * false.
     */
    public boolean ischeck;
    public boolean isoldcheck;

    public PoltNameBean(String name, boolean ischeck, int id) {
        this.name = name;
        this.ischeck = ischeck;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }
}
