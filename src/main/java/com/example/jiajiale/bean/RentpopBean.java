/*
 * Holds an id and a name as strings from the constructor; only the name can be read back.
 */
package com.example.jiajiale.bean;

public class RentpopBean {
    private String id;
    private String name;

    public RentpopBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
