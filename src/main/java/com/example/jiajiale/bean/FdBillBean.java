/*
 * Carries the inputs for a rent bill: a start and end date, a fixed rent, a base billing period,
 * and a rent-free setting with its value and dates, all given at construction; nothing is
 * validated or computed here.
 */
package com.example.jiajiale.bean;

public class FdBillBean {
    private String start; //开始日期
    private String end; //结束日期
    private String price;  //固定租金
    /**
     * pay4once is an int with no range check, so 0 or a negative value is kept as is.
     */
    private int pay4once;  // 基础账单时间
    private int rentfree_type;
    private String rentfree_val;
    private String rentfree_start;
    private String rentfree_end;

    /**
     * Arguments are stored unchecked in field order. start and end are both Strings, so passing
     * them swapped compiles and is stored as given.
     */
    public FdBillBean(String start, String end, String price, int pay4once,  int rentfree_type, String rentfree_val, String rentfree_start, String rentfree_end) {
        this.start = start;
        this.end = end;
        this.price = price;
        this.pay4once = pay4once;
        this.rentfree_type = rentfree_type;
        this.rentfree_val = rentfree_val;
        this.rentfree_start = rentfree_start;
        this.rentfree_end = rentfree_end;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPay4once() {
        return pay4once;
    }

    public void setPay4once(int pay4once) {
        this.pay4once = pay4once;
    }

    public int getRentfree_type() {
        return rentfree_type;
    }

    public void setRentfree_type(int rentfree_type) {
        this.rentfree_type = rentfree_type;
    }

    public String getRentfree_val() {
        return rentfree_val;
    }

    public void setRentfree_val(String rentfree_val) {
        this.rentfree_val = rentfree_val;
    }
}
