/*
 * Holds five values of one order in private fields, each with a plain getter and setter and no
 * checks or conversion. id is a long, lease_type and status are ints, and tenancy and follow are
 * text; unset numbers read 0 and unset strings null.
 */
package com.example.jiajiale.bean;

public class OrderLeaseBean {

    private long id;
    private String follow;
    private int lease_type;
    private int status;
    private String tenancy;

    public String getTenancy() {
        return tenancy;
    }

    public void setTenancy(String tenancy) {
        this.tenancy = tenancy;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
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
}
