/*
 * Read-only listing summary of a project: an int id, name, cover, region, an area range as min and
 * max doubles, a price, a bedrooms description kept as a string, and a label. Fields have no
 * setters, so they default to zero or null unless something fills them reflectively.
 */
package com.example.jiajiale.bean;

public class NewHomeBean {
    private int id;
    private String name;
    private String cover;
    private String region_name;
    private double min_built_up;
    private double max_built_up;
    private double price;
    private String bedrooms;
    private String label;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getRegion_name() {
        return region_name;
    }

    public double getMin_built_up() {
        return min_built_up;
    }

    public double getMax_built_up() {
        return max_built_up;
    }

    public double getPrice() {
        return price;
    }

    public String getBedrooms() {
        return bedrooms;
    }

    public String getLabel() {
        return label;
    }
}
