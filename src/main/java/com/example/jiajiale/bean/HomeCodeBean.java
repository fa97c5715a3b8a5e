/*
 * Wraps a name given at construction with a public check flag that starts false and can be toggled
 * directly.
 */
package com.example.jiajiale.bean;

public class HomeCodeBean {
    private long id;
    private String name;
    public boolean ischeck;

    public HomeCodeBean(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
