/*
 * Holds a cleaning entry's summary as a mutable object: integer codes, arrival and creation times
 * split into parts, house text and cover, the taker's contact data, and customer and request
 * fields. Most fields are private with getter/setter pairs that only read or assign.
 * expected_time, customs_name, customs_phone, finish_time_s, mine and depict are public with no
 * accessors. Unlike CleanDetailBean, it is not Serializable and carries no file lists or finish
 * remark.
 */
package com.example.jiajiale.bean;

public class ClearCoverBean {
    /**
     * expected_time 预计入住时间
     * mine 是否为我负责的房源
     * depict 需求描述
     */

    private long id;
    private int source;
    private int clean_record_type;
    private String arrival_time;
    private String arrival_time_y;
    private String arrival_time_md;
    private String arrival_time_h;
    private int clean_type;
    private String images;
    private String house_info_all;
    private String house_cover;
    private int stage;
    private int manage_type;
    private String taker_name;
    private String taker_head_img;
    private String taker_phone;
    /**
     * The public fields from here on have no accessors, so callers use them directly. Strings
     * start as null and mine starts as false.
     */
    public String expected_time;
    public String customs_name;
    public String customs_phone;
    public String finish_time_s;
    private String create_time;
    private String create_time_y;
    private String create_time_md;
    private String create_time_h;
    private String create_time_s;
    /**
     * Defaults to false until setLight_trust runs.
     */
    private boolean light_trust;
    public boolean  mine;
    public String  depict;

    /**
     * Returns the id as a long, which may be wider than any value setId can store.
     */
    public long getId() {
        return id;
    }

    /**
     * Takes an int although id is a long. The argument widens without loss, but ids above
     * 2147483647 cannot be set through this method.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * The accessor pair is named house_info but reads and writes the house_info_all field. Bean
     * tools that map properties by accessor name therefore see a property called house_info, not
     * house_info_all.
     */
    public String getHouse_info() {
        return house_info_all;
    }

    public void setHouse_info(String house_info_all) {
        this.house_info_all = house_info_all;
    }

    public String getHouse_cover() {
        return house_cover;
    }

    public void setHouse_cover(String house_cover) {
        this.house_cover = house_cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The _y, _md, _h and _s parts of the creation time are set separately from create_time.
     * Nothing here splits or joins them, so the caller keeps them in step.
     */
    public String getCreate_time_y() {
        return create_time_y;
    }

    public void setCreate_time_y(String create_time_y) {
        this.create_time_y = create_time_y;
    }

    public String getCreate_time_md() {
        return create_time_md;
    }

    public void setCreate_time_md(String create_time_md) {
        this.create_time_md = create_time_md;
    }

    public String getCreate_time_h() {
        return create_time_h;
    }

    public void setCreate_time_h(String create_time_h) {
        this.create_time_h = create_time_h;
    }

    public String getCreate_time_s() {
        return create_time_s;
    }

    public void setCreate_time_s(String create_time_s) {
        this.create_time_s = create_time_s;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getClean_record_type() {
        return clean_record_type;
    }

    public void setClean_record_type(int clean_record_type) {
        this.clean_record_type = clean_record_type;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getArrival_time_y() {
        return arrival_time_y;
    }

    public void setArrival_time_y(String arrival_time_y) {
        this.arrival_time_y = arrival_time_y;
    }

    public String getArrival_time_md() {
        return arrival_time_md;
    }

    public void setArrival_time_md(String arrival_time_md) {
        this.arrival_time_md = arrival_time_md;
    }

    public String getArrival_time_h() {
        return arrival_time_h;
    }

    public void setArrival_time_h(String arrival_time_h) {
        this.arrival_time_h = arrival_time_h;
    }

    public String getArrival_time_s() {
        return arrival_time_s;
    }

    public void setArrival_time_s(String arrival_time_s) {
        this.arrival_time_s = arrival_time_s;
    }

    /**
     * Declared after its accessors, which Java permits. It is null until setArrival_time_s runs.
     */
    private String arrival_time_s;

    public int getClean_type() {
        return clean_type;
    }

    public void setClean_type(int clean_type) {
        this.clean_type = clean_type;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getManage_type() {
        return manage_type;
    }

    public void setManage_type(int manage_type) {
        this.manage_type = manage_type;
    }

    public String getTaker_name() {
        return taker_name;
    }

    public void setTaker_name(String taker_name) {
        this.taker_name = taker_name;
    }

    public String getTaker_head_img() {
        return taker_head_img;
    }

    public void setTaker_head_img(String taker_head_img) {
        this.taker_head_img = taker_head_img;
    }

    public String getTaker_phone() {
        return taker_phone;
    }

    public void setTaker_phone(String taker_phone) {
        this.taker_phone = taker_phone;
    }

    public boolean isLight_trust() {
        return light_trust;
    }

    public void setLight_trust(boolean light_trust) {
        this.light_trust = light_trust;
    }
}
