/*
 * One entry of a list with a long id and status, house text, customer, manager and inviter names
 * and phones, three prices, rent period, creation date and time, follow text, two flags, and two
 * nested lists. Every field is read only; values are filled from outside by reflection, or stay at
 * their defaults. Dates stay as text and are never parsed here.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class ExaListBean {
    /**
     * A long, so ids beyond the int range still fit.
     */
    private long id;
    private int status;
    private String house_info;
    private String customs_name;
    private String customs_phone;
    private String manager_name;
    private String invite_name;
    private String invite_phone;
    /**
     * Price, house_price and rent_price are separate doubles, each 0.0 when not filled.
     */
    private double price;
    private double house_price;
    private double rent_price;
    /**
     * Rent begin and end are kept as text in whatever form they arrive.
     */
    private String rent_begin;
    private String rent_end;
    private String create_date;
    private String create_time;
    private String follow;
    /**
     * Read through getIs_depreciation and getIs_delivery, get-prefixed although boolean.
     */
    private boolean is_depreciation;
    private boolean is_delivery;
    /**
     * Each loan entry carries only a phone.
     */
    private List<LoanListBean> loan_list;
    /**
     * Named in camel case unlike the other fields; a parser that matches keys to field names needs
     * the key spelled the same way.
     */
    private List<FollowupListBean> followupList;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getHouse_info() {
        return house_info;
    }

    public String getCustoms_name() {
        return customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public String getManager_name() {
        return manager_name;
    }

    public String getInvite_name() {
        return invite_name;
    }

    public String getInvite_phone() {
        return invite_phone;
    }

    public double getPrice() {
        return price;
    }

    public double getHouse_price() {
        return house_price;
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

    public String getCreate_date() {
        return create_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFollow() {
        return follow;
    }

    public boolean getIs_depreciation() {
        return is_depreciation;
    }

    public boolean getIs_delivery() {
        return is_delivery;
    }

    public List<LoanListBean> getLoan_list() {
        return loan_list;
    }

    public List<FollowupListBean> getFollowupList() {
        return followupList;
    }

    public static class LoanListBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

    public static class FollowupListBean {
        private String follow_up_id;

        public String getFollow_up_id() {
            return follow_up_id;
        }
    }
}
