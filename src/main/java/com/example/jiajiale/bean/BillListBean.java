/*
 * Carries list-level bill settings for one house: customer name and phone, house id and info, an
 * online-payment switch, the source and contract-type codes from the field comments, and flags for
 * repair, cleaning, wb_time and bills_merge. Some fields are private with accessors and others are
 * public without them, and customer name and phone have getters only.
 */
package com.example.jiajiale.bean;

public class BillListBean {


    private String customs_name;
    private String customs_phone;

    public String getCustoms_name() {
        return customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public boolean isOnline_payment() {
        return online_payment;
    }

    public void setOnline_payment(boolean online_payment) {
        this.online_payment = online_payment;
    }

    public int wb_time;
    /**
     * These are plain int codes with no range check, so values outside the ones listed in the
     * comments are stored as given.
     */
    public int source; //1、合同 2、费用

    private boolean online_payment;
    public int contract_type; //1、自定义合同 2房东和客户 3房东和公司

    public boolean repair;     //是否账单通知维修
    public boolean clean;


    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    private String house_info;


    public long getHouse_id() {
        return house_id;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    private long house_id;

    public boolean bills_merge;
}
