/*
 * Read-only record of an id, a status code and a house object typed by SignMessBean's nested
 * HouseBean.
 */
package com.example.jiajiale.bean;

public class LandLeaseBean {
    private long id;
    private int status;
    private SignMessBean.HouseBean house;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public SignMessBean.HouseBean getHouse() {
        return house;
    }
}
