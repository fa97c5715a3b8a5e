/*
 * One order, with its own long id and a second long id called lease_id, house text, manager and
 * customer contacts, status, rent price and period, month count, invite price, deposit and a list
 * of log entries. All fields are read only.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class ExaOrderBean {
    private long id;
    private long lease_id;
    private String house_info;
    private String manager_phone;
    private String manager_name;
    private int status;
    private String customs_name;
    private String customs_phone;
    private double rent_price;
    private String rent_begin;
    private String rent_end;
    /**
     * A whole number of months, kept apart from the rent_begin and rent_end text.
     */
    private int month_count;
    private double invite_price;
    private double deposit;
    /**
     * Reuses the log type nested in ClientBean, so a change there changes the shape of these logs
     * too.
     */
    private List<ClientBean.ActLog_> logs;

    public long getId() {
        return id;
    }

    public long getLease_id() {
        return lease_id;
    }

    public String getHouse_info() {
        return house_info;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public String getManager_name() {
        return manager_name;
    }

    public int getStatus() {
        return status;
    }

    public String getCustoms_name() {
        return customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public double getRent_price() {
        return rent_price;
    }

    public String getRent_begin() {
        return rent_begin;
    }

    public String getRent_end() {
        return rent_end;
    }

    public int getMonth_count() {
        return month_count;
    }

    public double getInvite_price() {
        return invite_price;
    }

    public double getDeposit() {
        return deposit;
    }

    public List<ClientBean.ActLog_> getLogs() {
        return logs;
    }
}
