/*
 * Carries one bill as plain data: private fields behind getters and setters that store and return
 * values unchanged, plus a few public fields read and written directly. Several values appear in
 * more than one form, such as amount with amount_str, actual_amount with actual_amount_f and
 * actual_amount_str, and defray_time with its _y and _md strings. No code here derives one form
 * from another, so each must be set on its own. The ischeck flag, declared below its accessors,
 * has no counterpart in ManageBillDetailBean.
 */
package com.example.jiajiale.bean;

public class ManageBillBean {

    /**
     * payer is public with no accessors, as are actual_amount_str, canpfs and carry_over_amount.
     * They are read and written directly.
     */
    public String payer;
    private long id;
    private long lease_id;
    private int bills_type_id;
    private String bills_type_name;
    private String period;
    /**
     * defray_time and its _y and _md strings are three independent values. Updating the full value
     * does not refresh the other two.
     */
    private String defray_time;
    private String defray_time_y;
    private String defray_time_md;
    private int postponed;
    /**
     * vouchers is a single String here, unlike the list of file entries in ManageBillDetailBean.
     */
    private String vouchers;
    private String notes;
    private String remark;
    /**
     * bills_start, bills_end and range_str are separate strings. range_str is not built from the
     * other two here.
     */
    private String bills_start;
    private String bills_end;
    private String range_str;
    /**
     * status and status_str are stored independently, so changing the int does not update the
     * text.
     */
    private int status;
    private String status_str;
    private int split;
    /**
     * Setting amount leaves amount_str untouched. A caller that changes the numeric value must
     * also set the string if both are shown.
     */
    private double amount;
    private String amount_str;
    /**
     * actual_amount and actual_amount_f are separate doubles with separate setters. Nothing here
     * keeps them equal or related.
     */
    private double actual_amount;
    private double actual_amount_f;
    public String actual_amount_str;
    private int collect_type;
    /**
     * This follows the same pattern as defray_time: collect_time, collect_time_y and
     * collect_time_md are set and read independently.
     */
    private String collect_time;
    private String collect_time_y;
    private String collect_time_md;
    private String customs_name;
    private String customs_phone;
    private String house_info;
    private String payee;
    /**
     * create_time and create_time_s are independent strings. Neither is derived from the other.
     */
    private String create_time;
    private String create_time_s;
    /**
     * light_trust is a boolean here, while ManLeaseBean and MerchHomeBean.DataListBean hold it as
     * an int. Values cannot be copied between them without a conversion.
     */
    private boolean light_trust;
    private String branch_name;
    public boolean canpfs;
    /**
     * carry_over_amount is held as a String, not a number, so any arithmetic with it needs parsing
     * first.
     */
    public String carry_over_amount;


    /**
     * These are the accessors for the ischeck field declared just below. It starts false for every
     * new bean.
     */
    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    private boolean ischeck;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLease_id() {
        return lease_id;
    }

    public void setLease_id(long lease_id) {
        this.lease_id = lease_id;
    }

    public int getBills_type_id() {
        return bills_type_id;
    }

    public void setBills_type_id(int bills_type_id) {
        this.bills_type_id = bills_type_id;
    }

    public String getBills_type_name() {
        return bills_type_name;
    }

    public void setBills_type_name(String bills_type_name) {
        this.bills_type_name = bills_type_name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDefray_time() {
        return defray_time;
    }

    public void setDefray_time(String defray_time) {
        this.defray_time = defray_time;
    }

    public String getDefray_time_y() {
        return defray_time_y;
    }

    public void setDefray_time_y(String defray_time_y) {
        this.defray_time_y = defray_time_y;
    }

    public String getDefray_time_md() {
        return defray_time_md;
    }

    public void setDefray_time_md(String defray_time_md) {
        this.defray_time_md = defray_time_md;
    }

    public int getPostponed() {
        return postponed;
    }

    public void setPostponed(int postponed) {
        this.postponed = postponed;
    }

    public String getVouchers() {
        return vouchers;
    }

    public void setVouchers(String vouchers) {
        this.vouchers = vouchers;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBills_start() {
        return bills_start;
    }

    public void setBills_start(String bills_start) {
        this.bills_start = bills_start;
    }

    public String getBills_end() {
        return bills_end;
    }

    public void setBills_end(String bills_end) {
        this.bills_end = bills_end;
    }

    public String getRange_str() {
        return range_str;
    }

    public void setRange_str(String range_str) {
        this.range_str = range_str;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public int getSplit() {
        return split;
    }

    public void setSplit(int split) {
        this.split = split;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAmount_str() {
        return amount_str;
    }

    public void setAmount_str(String amount_str) {
        this.amount_str = amount_str;
    }

    public double getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(double actual_amount) {
        this.actual_amount = actual_amount;
    }

    public double getActual_amount_f() {
        return actual_amount_f;
    }

    public void setActual_amount_f(double actual_amount_f) {
        this.actual_amount_f = actual_amount_f;
    }

    public int getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(int collect_type) {
        this.collect_type = collect_type;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(String collect_time) {
        this.collect_time = collect_time;
    }

    public String getCollect_time_y() {
        return collect_time_y;
    }

    public void setCollect_time_y(String collect_time_y) {
        this.collect_time_y = collect_time_y;
    }

    public String getCollect_time_md() {
        return collect_time_md;
    }

    public void setCollect_time_md(String collect_time_md) {
        this.collect_time_md = collect_time_md;
    }

    public String getCustoms_name() {
        return customs_name;
    }

    public void setCustoms_name(String customs_name) {
        this.customs_name = customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public void setCustoms_phone(String customs_phone) {
        this.customs_phone = customs_phone;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_s() {
        return create_time_s;
    }

    public void setCreate_time_s(String create_time_s) {
        this.create_time_s = create_time_s;
    }

    public boolean isLight_trust() {
        return light_trust;
    }

    public void setLight_trust(boolean light_trust) {
        this.light_trust = light_trust;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

}
