/*
 * Worker entry with id, name, username and phone. The constructor sets only id and name, so
 * username and phone stay null for entries built that way.
 */
package com.example.jiajiale.bean;

public class WbTakerBean {
    private int id;
    private String name;
    private String username;
    private String phone;

    public WbTakerBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }
}
