/*
 * Stores a start, end, price text and numeric fee given to its constructor; it declares no
 * accessors.
 */
package com.example.jiajiale.bean;

public class LightBillBean {

    private String start;
    private String end;
    private String price;
    private double fee;

    public LightBillBean(String start, String end, String price, double fee) {
        this.start = start;
        this.end = end;
        this.price = price;
        this.fee = fee;
    }
}
