/*
 * Stores three strings fixed at construction and exposes them read-only; it implements
 * Serializable, so instances can pass through Java serialization.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class FiveTwoBean implements Serializable {
    private String name;
    private String brand;
    private String desc;

    public FiveTwoBean(String name, String brand, String desc) {
        this.name = name;
        this.brand = brand;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getDesc() {
        return desc;
    }
}
