/*
 * Pairs a city id with a name; the id is fixed when the object is made, and only the name can
 * change later.
 */
package com.example.jiajiale.bean;

public class CityListBean {
    private int id;
    private String name;

    public CityListBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
