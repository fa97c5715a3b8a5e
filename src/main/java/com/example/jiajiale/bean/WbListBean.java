/*
 * Mutable bean for one list row: an int id, stage and type codes, house, customer and creator
 * text, several time strings, and image and cover strings. Every private field has a getter and
 * setter pair, while seven public fields have none. No method computes or checks anything; each
 * returns or stores its field as given.
 */
package com.example.jiajiale.bean;

public class WbListBean {
    /**
     * A primitive int, so an unset id reads 0 instead of null, unlike UserBean's boxed Long id.
     */
    private int id;
    private int stage;
    /**
     * evaluate and the six other public fields here (clean_type, clean_record_type, area_str,
     * taker_name, finish_time_s and arrival_time_s) have no accessors and are used as plain
     * fields.
     */
    public int evaluate;
    /**
     * house_info_all and house_info are two separate fields, each with its own accessors, so
     * setting one leaves the other unchanged.
     */
    private String house_info_all;
    private int house_source;
    private String code_info;
    public int clean_type;
    private boolean light_trust;
    private int ident;
    public int clean_record_type;
    public String area_str;
    private String house_info;
    /**
     * create_time and its _y, _h, _md and _s variants are five independent strings. Nothing
     * derives one from another, so after setCreate_time the split parts keep their old values.
     */
    private String create_time;
    public String taker_name;
    public String finish_time_s;
    private String depict;
    private String repair_type;
    private String customs_name;
    private String customs_phone;
    private String create_user_name;
    private String create_user_phone;
    private String expected_time;
    private String create_time_y;
    private String create_time_h;
    private String create_time_md;
    private String create_time_s;
    /**
     * images is a single String, not a list, and nothing in this class splits it.
     */
    private String images;
    private String house_cover;
    private String follow;
    private String position;
    /**
     * Int codes with no range check; unset values read 0.
     */
    private int source;
    private int manage_type;
    public String arrival_time_s;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public void setHouse_info_all(String house_info_all) {
        this.house_info_all = house_info_all;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public int getHouse_source() {
        return house_source;
    }

    public void setHouse_source(int house_source) {
        this.house_source = house_source;
    }

    public String getCode_info() {
        return code_info;
    }

    public void setCode_info(String code_info) {
        this.code_info = code_info;
    }

    public String getHouse_cover() {
        return house_cover;
    }

    public void setHouse_cover(String house_cover) {
        this.house_cover = house_cover;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public int getManage_type() {
        return manage_type;
    }

    public void setManage_type(int manage_type) {
        this.manage_type = manage_type;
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
     * Boolean getter named with is, so the property name is light_trust; it returns false when
     * never set.
     */
    public boolean isLight_trust() {
        return light_trust;
    }

    public void setLight_trust(boolean light_trust) {
        this.light_trust = light_trust;
    }

    public int getIdent() {
        return ident;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }
}
