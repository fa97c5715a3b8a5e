/*
 * Holds one bill entry with its type id, amount, remark and type name, all set through the
 * constructor. It implements Serializable, so instances can go through Java serialization.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class BillsBean implements Serializable {
    private int bills_type_id;
    private float amount;
    private String remark;
    private String bills_type_name;
    private boolean uneditable;

    /**
     * This is the only constructor, so callers must supply all five values, including uneditable.
     * The amount is a float and is kept as given.
     */
    public BillsBean(int bills_type_id, float amount, String remark, String bills_type_name, boolean uneditable) {
        this.bills_type_id = bills_type_id;
        this.amount = amount;
        this.remark = remark;
        this.bills_type_name = bills_type_name;
        this.uneditable = uneditable;
    }

    public int getBills_type_id() {
        return bills_type_id;
    }

    public void setBills_type_id(int bills_type_id) {
        this.bills_type_id = bills_type_id;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBills_type_name() {
        return bills_type_name;
    }

    public void setBills_type_name(String bills_type_name) {
        this.bills_type_name = bills_type_name;
    }

}
