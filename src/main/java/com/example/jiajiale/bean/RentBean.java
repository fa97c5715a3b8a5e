/*
 * Serializable option with a name and two flags, istrue and ischeck, each with its own getter and
 * setter. The constructor sets only name and istrue, so ischeck starts false. Nothing in the class
 * assigns id, so it stays 0.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class RentBean implements Serializable {
    private long id;
    private String name;
    private boolean istrue;
    private boolean ischeck;

    public RentBean(String name, boolean istrue) {
        this.name = name;
        this.istrue = istrue;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIstrue() {
        return istrue;
    }

    public void setIstrue(boolean istrue) {
        this.istrue = istrue;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
