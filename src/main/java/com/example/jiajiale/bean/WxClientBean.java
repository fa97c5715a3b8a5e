/*
 * Mutable bean with an int id, customer, creator and taker text, stage and type codes, images and
 * files as single strings, and raw and pre-split time strings for creation and finish. Every field
 * is private with a getter and setter pair, except that house_info_all is reached only through
 * accessors named house_info. Nothing is computed or validated; each accessor returns or stores
 * its field as given.
 */
package com.example.jiajiale.bean;

public class WxClientBean {
    private int id;
    /**
     * Stored as house_info_all but exposed only through getHouse_info and setHouse_info. A mapper
     * working by property name sees house_info, while one working by field name sees
     * house_info_all.
     */
    private String house_info_all;
    /**
     * The raw create_time and its _y, _h, _md and _s parts are independent strings, so updating
     * one does not change the others.
     */
    private String create_time;
    private String create_time_y;
    private String create_time_h;
    private String create_time_md;
    private String create_time_s;
    private String customs_name;
    private String customs_phone;
    private String depict;
    private String repair_type;
    private String images;
    private int source;
    private String taker_name;
    /**
     * finish_time_s and the later finish_time are separate strings set by separate setters;
     * neither is derived from the other.
     */
    private String finish_time_s;
    private String finish_remark;
    private String expected_time;
    private int stage;
    private String taker_head_img;
    private String taker_phone;
    private int manage_type;
    private String finish_time;
    private String create_user_name;
    private String create_user_phone;
    private boolean light_trust;
    /**
     * finish_files, like images, is one String rather than a list, and nothing here splits it.
     */
    private String finish_files;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads house_info_all; unlike WbListBean, this class has no separate house_info field.
     */
    public String getHouse_info() {
        return house_info_all;
    }

    /**
     * Overwrites house_info_all with the value given, null included.
     */
    public void setHouse_info(String house_info_all) {
        this.house_info_all = house_info_all;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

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

    public String getCustoms_name() {
        return customs_name;
    }

    public void setCustoms_name(String customs_name) {
        this.customs_name = customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public void setCustoms_phone(String customs_phone) {
        this.customs_phone = customs_phone;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public String getExpected_time() {
        return expected_time;
    }

    public void setExpected_time(String expected_time) {
        this.expected_time = expected_time;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getRepair_type() {
        return repair_type;
    }

    public void setRepair_type(String repair_type) {
        this.repair_type = repair_type;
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

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getFinish_time_s() {
        return finish_time_s;
    }

    public void setFinish_time_s(String finish_time_s) {
        this.finish_time_s = finish_time_s;
    }

    public String getFinish_remark() {
        return finish_remark;
    }

    public void setFinish_remark(String finish_remark) {
        this.finish_remark = finish_remark;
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

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getCreate_user_phone() {
        return create_user_phone;
    }

    public void setCreate_user_phone(String create_user_phone) {
        this.create_user_phone = create_user_phone;
    }

    /**
     * Returns false when light_trust was never set.
     */
    public boolean isLight_trust() {
        return light_trust;
    }

    public void setLight_trust(boolean light_trust) {
        this.light_trust = light_trust;
    }

    public String getFinish_files() {
        return finish_files;
    }

    public void setFinish_files(String finish_files) {
        this.finish_files = finish_files;
    }
}
