/*
 * Read-only record of an int id, a string bid, a name, a username and a phone number, with no
 * constructor or setters to assign them.
 */
package com.example.jiajiale.bean;

public class GroupBean {
    private int id;
    private String bid;
    private String name;
    private String username;
    private String phone;

    public int getId() {
        return id;
    }

    public String getBid() {
        return bid;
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
