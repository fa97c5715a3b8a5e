/*
 * Holds one check-in record: house info, sale business and two prices as text, and a month count
 * as an int, each with a plain getter and setter.
 */
package com.example.jiajiale.bean;

public class CheckinlogBean {

    /**
     * sale_business : 48
     * month_count : 150
     * invite_price : 1
     * rent_price : 0
     */

    private String house_info;
    private String sale_business;
    /**
     * The sample gives 150. As an int it reads 0 when unset.
     */
    private int month_count;
    /**
     * Prices are strings, shown as 1 and 0 in the sample, so they must be parsed before any
     * arithmetic. Integer.parseInt or Double.parseDouble throws NumberFormatException on text that
     * is not a number, including null.
     */
    private String invite_price;
    private String rent_price;

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public String getSale_business() {
        return sale_business;
    }

    public void setSale_business(String sale_business) {
        this.sale_business = sale_business;
    }

    public int getMonth_count() {
        return month_count;
    }

    public void setMonth_count(int month_count) {
        this.month_count = month_count;
    }

    public String getInvite_price() {
        return invite_price;
    }

    public void setInvite_price(String invite_price) {
        this.invite_price = invite_price;
    }

    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }
}
