/*
 * Small mutable bean with a long id, two house text fields and a light_trust flag, each private
 * with a getter and setter that store and return the value unchanged.
 */
package com.example.jiajiale.bean;

public class WxHomeBean {
    private String house_info_all;
    /**
     * Primitive long, so an unset id reads 0.
     */
    private long id;
    private boolean light_trust;
    private String house_address;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getHouse_info_all() {
        return house_info_all;
    }

    public void setHouse_info_all(String house_info_all) {
        this.house_info_all = house_info_all;
    }
    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }


    public boolean isLight_trust() {
        return light_trust;
    }

    public void setLight_trust(boolean light_trust) {
        this.light_trust = light_trust;
    }
}
