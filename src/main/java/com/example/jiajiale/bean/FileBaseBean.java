/*
 * Holds a single long id, readable through its getter and zero until assigned.
 */
package com.example.jiajiale.bean;

public class FileBaseBean {
    private long id;

    public long getId() {
        return id;
    }
}
