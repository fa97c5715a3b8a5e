/*
 * Holds one listing row of a resale home as read-only data. Every field is private and has a
 * getter, but no constructor or setter assigns any of them. Values therefore arrive from outside
 * by reflection, such as a reflective deserializer, or they keep Java defaults: 0 for counts and
 * codes, 0.0 for area and prices, and null for text. Code that displays these values must allow
 * for null strings and zero numbers.
 */
package com.example.jiajiale.bean;

public class OldHomeBean {
    private int id;
    private String cover;
    private String region_name;
    private String re_name;
    private String address;
    private String building_number;
    private String unit_number;
    private String house_number;
    private int bedroom;
    private int living_room;
    private int toilet;
    /**
     * direction is an int code rather than text, so a display layer has to map it to a label, and
     * 0 also appears when the value was never set.
     */
    private int direction;
    private double built_up;
    private String usage;
    /**
     * price and total_price are separate doubles; no getter derives one from the other or from
     * built_up, so they can disagree if the source does.
     */
    private double price;
    private double total_price;
    private String labels;
    private String branch_name;
    private String landlord_name;
    private int sale_status;
    private int status;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getRe_name() {
        return re_name;
    }

    public String getAddress() {
        return address;
    }

    public String getBuilding_number() {
        return building_number;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public String getHouse_number() {
        return house_number;
    }

    public int getBedroom() {
        return bedroom;
    }

    public int getLiving_room() {
        return living_room;
    }

    public int getToilet() {
        return toilet;
    }

    public int getDirection() {
        return direction;
    }

    public double getBuilt_up() {
        return built_up;
    }

    public String getUsage() {
        return usage;
    }

    public double getPrice() {
        return price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public String getLabels() {
        return labels;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getLandlord_name() {
        return landlord_name;
    }

    public int getSale_status() {
        return sale_status;
    }

    public int getStatus() {
        return status;
    }
}
