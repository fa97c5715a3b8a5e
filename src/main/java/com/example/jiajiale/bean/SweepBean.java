/*
 * Holds one record in private fields with plain getters and setters, plus one public field. The
 * create, expected and finish times each appear as a full string and as separately stored parts,
 * and no method derives one from another, so whatever fills the object must keep them consistent.
 * All other values are int codes or text, and nothing here validates them.
 */
package com.example.jiajiale.bean;

public class SweepBean {

    /**
     * id is an int here, so values above 2147483647 cannot be stored.
     */
    private int id;
    private String house_info;
    private String create_time;
    /**
     * create_time_y, create_time_md, create_time_hm and create_time_s are independent fields;
     * setting create_time leaves them unchanged, so a reader of the parts sees their old values
     * until each one is set.
     */
    private String create_time_y;
    private String create_time_md;
    private String create_time_hm;
    private String create_time_s;
    /**
     * expected_time follows the same split as create_time, with its own y, md, hm and s parts
     * stored separately.
     */
    private String expected_time;
    private String expected_time_y;
    /**
     * repair_type has a getter but no setter, so Java code outside this class can read it but not
     * assign it.
     */
    private String repair_type;

    public String getRepair_type() {
        return repair_type;
    }

    private String expected_time_md;
    private String expected_time_hm;
    private String expected_time_s;
    private int source;//来源
    /**
     * clean_type, stage and manage_type are int codes that read 0 when unset; nothing here limits
     * their range.
     */
    private int clean_type;
    private int stage;
    private int manage_type;

    /**
     * finish_time has only one split part, finish_time_s, and no y, md or hm fields.
     */
    private String finish_time;
    private String finish_time_s;
    private String taker_name;
    private String taker_head_img;
    private String taker_phone;
    private String create_user_name;
    private String create_user_phone;
    private String depict;
    /**
     * clean_record_type is public with no getter or setter, so it is read and written directly,
     * unlike the private fields around it.
     */
    public int clean_record_type;
    private String customs_phone;
    private String customs_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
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

    public String getCreate_time_hm() {
        return create_time_hm;
    }

    public void setCreate_time_hm(String create_time_hm) {
        this.create_time_hm = create_time_hm;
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

    /**
     * getExpected_time returns only the stored full string; it does not rebuild it from the
     * expected_time parts.
     */
    public String getExpected_time() {
        return expected_time;
    }

    public void setExpected_time(String expected_time) {
        this.expected_time = expected_time;
    }

    public String getExpected_time_y() {
        return expected_time_y;
    }

    public void setExpected_time_y(String expected_time_y) {
        this.expected_time_y = expected_time_y;
    }

    public String getExpected_time_md() {
        return expected_time_md;
    }

    public void setExpected_time_md(String expected_time_md) {
        this.expected_time_md = expected_time_md;
    }

    public String getExpected_time_hm() {
        return expected_time_hm;
    }

    public void setExpected_time_hm(String expected_time_hm) {
        this.expected_time_hm = expected_time_hm;
    }

    public String getExpected_time_s() {
        return expected_time_s;
    }

    public void setExpected_time_s(String expected_time_s) {
        this.expected_time_s = expected_time_s;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getClean_type() {
        return clean_type;
    }

    public void setClean_type(int clean_type) {
        this.clean_type = clean_type;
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
}
