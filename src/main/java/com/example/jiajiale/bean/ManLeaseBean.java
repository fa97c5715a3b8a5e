/*
 * Holds one lease record as plain data. Each private field has a getter and setter that store and
 * return the value unchanged, with no checks, parsing or derived values. Dates are kept as strings
 * and the price as a double, so any formatting or date arithmetic needs to be done by code that
 * reads these beans.
 */
package com.example.jiajiale.bean;

public class ManLeaseBean {

    private String manager_name;
    private String customs_name;
    private double rent_price;
    private String rent_begin;
    private String rent_end;
    private long id;
    private int lease_type;
    private int status;
    /**
     * status_str is public with no accessors, as are popularize, light_trust and business_check
     * below. Nothing here ties status_str to the numeric status, so updating one leaves the other
     * as it was.
     */
    public String status_str;
    private String sign_date;
    private String bills_status_str;
    /**
     * This is read through isShow_bills, the boolean getter form. It stays false until set.
     */
    private boolean show_bills;
    /**
     * popularize, light_trust and business_check are ints that default to 0 when they are never
     * assigned.
     */
    public int popularize;
    public int light_trust;
    public int business_check;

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

    public double getRent_price() {
        return rent_price;
    }

    public void setRent_price(double rent_price) {
        this.rent_price = rent_price;
    }

    public String getRent_begin() {
        return rent_begin;
    }

    public void setRent_begin(String rent_begin) {
        this.rent_begin = rent_begin;
    }

    public String getRent_end() {
        return rent_end;
    }

    public void setRent_end(String rent_end) {
        this.rent_end = rent_end;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLease_type() {
        return lease_type;
    }

    public void setLease_type(int lease_type) {
        this.lease_type = lease_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public String getBills_status_str() {
        return bills_status_str;
    }

    public void setBills_status_str(String bills_status_str) {
        this.bills_status_str = bills_status_str;
    }

    public boolean isShow_bills() {
        return show_bills;
    }

    public void setShow_bills(boolean show_bills) {
        this.show_bills = show_bills;
    }
}
