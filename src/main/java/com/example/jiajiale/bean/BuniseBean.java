package com.example.jiajiale.bean;

import java.io.Serializable;

/**
 * A read-only record of id, name, logo and background images, brief and house count. It is
 * Serializable, so it can be put into an Intent or Bundle; without setters, its fields keep their
 * defaults (0 or null) unless filled by reflection.
 */
public class BuniseBean implements Serializable {
    private int id;
    private String name;
    private String logo_image;
    private String bg_image;
    private String brief;
    private int house_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public String getBg_image() {
        return bg_image;
    }

    public String getBrief() {
        return brief;
    }

    public int getHouse_count() {
        return house_count;
    }
}
