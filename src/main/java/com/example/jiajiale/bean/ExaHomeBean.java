/*
 * Carries one entry as a mutable object: branch and business ids, a source code, stage and status
 * codes, creation time kept whole and split, house, manager and customer details, price and
 * deposit, deposit codes, the latest sign text and the related order id. Each private field has a
 * getter/setter pair that only reads or assigns it. deposit_remark is public and has no accessors.
 */
package com.example.jiajiale.bean;

public class ExaHomeBean {

    public String deposit_remark;
    /**
     * branch_id, business_id and the other int fields default to 0 when not set, so an unset id
     * cannot be told apart from a real 0.
     */
    private int branch_id;
    private int business_id;
    private int source;
    /**
     * Creation time is kept whole and as _d and _h parts. Nothing here keeps them in step.
     */
    private String create_time_d;
    private String create_time_h;
    private String create_time;
    private String house_info;
    private String manager_name;
    private String customs_name;
    private String customs_phone;
    /**
     * price and deposit are Strings rather than numbers. Arithmetic on them needs parsing first,
     * and parsing a null or non-numeric value fails.
     */
    private String price;
    private String deposit;
    private int deposit_status;
    private int deposit_type;
    /**
     * light_trust is an int here, while ClearCoverBean and CleanDetailBean hold it as a boolean.
     * Code that moves values between them must convert, and nothing here gives meaning to
     * particular values.
     */
    private int light_trust;
    private String latest_sign;
    private int stage;
    private int status;
    /**
     * orders_id is a long, unlike the int branch_id and business_id, and it reads 0 until
     * setOrders_id runs.
     */
    private long orders_id;

    public long getOrders_id() {
        return orders_id;
    }

    public void setOrders_id(long orders_id) {
        this.orders_id = orders_id;
    }

    public int getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(int branch_id) {
        this.branch_id = branch_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCreate_time_d() {
        return create_time_d;
    }

    public void setCreate_time_d(String create_time_d) {
        this.create_time_d = create_time_d;
    }

    public String getCreate_time_h() {
        return create_time_h;
    }

    public void setCreate_time_h(String create_time_h) {
        this.create_time_h = create_time_h;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getLatest_sign() {
        return latest_sign;
    }

    public void setLatest_sign(String latest_sign) {
        this.latest_sign = latest_sign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getDeposit_status() {
        return deposit_status;
    }

    public void setDeposit_status(int deposit_status) {
        this.deposit_status = deposit_status;
    }

    public int getDeposit_type() {
        return deposit_type;
    }

    public void setDeposit_type(int deposit_type) {
        this.deposit_type = deposit_type;
    }

    public int getLight_trust() {
        return light_trust;
    }

    public void setLight_trust(int light_trust) {
        this.light_trust = light_trust;
    }
}
