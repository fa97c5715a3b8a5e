/*
 * Getter-only record of a customer recommendation tied to a LookBean.HouseBean. It carries the
 * manager name, the creation time and the commission state and amounts.
 */
package com.example.jiajiale.bean;

public class RecommendBean {
    private long id;
    private int status;
    private String customs_name;
    private String customs_sex;
    private String customs_phone;
    private String customs_remark;
    private String create_time;
    private String manager_name;
    private LookBean.HouseBean house;
    private int commission_status;
    private String commission_follow;
    /**
     * lease_price, commission_prop and commission_amount are strings while lease_month is an int,
     * so any calculation needs parsing first; for example, a lease_price of "1500" must be
     * converted before it is multiplied by a lease_month of 12.
     */
    private String lease_price;
    private int lease_month;
    private String commission_prop;
    private String commission_amount;
    /**
     * custserv is public and has no getter, unlike every other field here, so callers read and
     * write it directly.
     */
    public String custserv;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCustoms_name() {
        return customs_name;
    }

    public String getCustoms_sex() {
        return customs_sex;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public String getCustoms_remark() {
        return customs_remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getManager_name() {
        return manager_name;
    }

    public LookBean.HouseBean getHouse() {
        return house;
    }

    public int getCommission_status() {
        return commission_status;
    }

    public String getCommission_follow() {
        return commission_follow;
    }

    public String getLease_price() {
        return lease_price;
    }

    public int getLease_month() {
        return lease_month;
    }

    public String getCommission_prop() {
        return commission_prop;
    }

    public String getCommission_amount() {
        return commission_amount;
    }
}
