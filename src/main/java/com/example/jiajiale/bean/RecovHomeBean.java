/*
 * Holds one house record in private fields read through getters, with no computation or
 * validation. Room counts and the status, deposit_status, stage, deposit_type and source values
 * are ints, built_up is a double, and deposit, price and update_time stay as text that callers
 * format or parse themselves. Unset numeric fields read 0, which cannot be told apart from a
 * stored 0.
 */
package com.example.jiajiale.bean;

public class RecovHomeBean {

    /**
     * orders_id is a long, so it holds ids past the int limit of 2147483647 without overflow.
     */
    private long orders_id;
    private String house_info;
    private String cover;
    private double built_up;
    private int bedroom;
    private int living_room;
    private int toilet;
    /**
     * deposit is text held apart from the int deposit_status and deposit_type; nothing here keeps
     * the three consistent.
     */
    private String deposit;
    private int status;
    private int deposit_status;
    private int stage;
    private String update_time;
    private String price;
    private int deposit_type;
    private String customs_phone;
    private String house_files;
    private int source;

    public long getOrders_id() {
        return orders_id;
    }

    public void setOrders_id(long orders_id) {
        this.orders_id = orders_id;
    }

    /**
     * price has a getter but no setter, so Java code outside this class can read it but cannot
     * assign it.
     */
    public String getPrice() {
        return price;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getHouse_files() {
        return house_files;
    }

    public void setHouse_files(String house_files) {
        this.house_files = house_files;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * built_up is a double, so a value such as 89.5 keeps its fraction, unlike the int room
     * counts.
     */
    public double getBuilt_up() {
        return built_up;
    }

    public void setBuilt_up(double built_up) {
        this.built_up = built_up;
    }

    public int getBedroom() {
        return bedroom;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public int getLiving_room() {
        return living_room;
    }

    public void setLiving_room(int living_room) {
        this.living_room = living_room;
    }

    public int getToilet() {
        return toilet;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeposit_status() {
        return deposit_status;
    }

    public void setDeposit_status(int deposit_status) {
        this.deposit_status = deposit_status;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getDeposit_type() {
        return deposit_type;
    }

    public void setDeposit_type(int deposit_type) {
        this.deposit_type = deposit_type;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public void setCustoms_phone(String customs_phone) {
        this.customs_phone = customs_phone;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
