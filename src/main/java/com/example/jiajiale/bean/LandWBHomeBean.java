/*
 * Describes one house with repair and cleaning switches, a notice time, a source code, landlord
 * contact and an address. The switches, notice time and source are public fields, while the rest
 * use getters and setters.
 */
package com.example.jiajiale.bean;

public class LandWBHomeBean {

    public boolean repair; // 是否支持维修
    public boolean clean; // 是否支持保洁
    public int wb_time; // 提前通知时间
    private long id; // 房源id
    private String landlord_name; // 房东姓名
    private String landlord_phone; // 房东电话
    /**
     * An unset source reads as 0, which the listed codes treat as self-posted.
     */
    public int source; // 0 自己发房; 1 竞业权; 2 转租; 3 公寓
    private String house_info_all; // 公寓/地址
    public String getLandlord_phone() {
        return landlord_phone;
    }

    public void setLandlord_phone(String landlord_phone) {
        this.landlord_phone = landlord_phone;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public void setHouse_info_all(String house_info_all) {
        this.house_info_all = house_info_all;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLandlord_name() {
        return landlord_name;
    }

    public void setLandlord_name(String landlord_name) {
        this.landlord_name = landlord_name;
    }
}
