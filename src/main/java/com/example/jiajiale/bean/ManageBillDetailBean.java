/*
 * Carries the detail view of one bill. It repeats most fields of ManageBillBean and adds a list of
 * voucher file entries, a list of write-off records and discount data. Values are stored and
 * returned unchanged by plain getters and setters or by public fields. There is no derivation
 * between the numeric, string and split forms of the same value. VouchersListBean describes one
 * file entry with an id, a URL, an int type and an icon string.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class ManageBillDetailBean {


    /**
     * payer, remark, notes, discount_amount and discount_remark are public without accessors. In
     * ManageBillBean, remark and notes sit behind getters and setters instead.
     */
    public String payer;
    private long id;
    private long lease_id;
    private int bills_type_id;
    private String bills_type_name;
    private String period;
    /**
     * defray_time, collect_time and create_time each come with extra strings (_y, _md or _s).
     * These are stored separately and never derived from the full value here.
     */
    private String defray_time;
    private String defray_time_y;
    private String defray_time_md;
    private int postponed;
    /**
     * bills_start, bills_end and range_str are three separate strings. Setting the dates does not
     * rebuild range_str.
     */
    private String bills_start;
    private String bills_end;
    private String range_str;
    /**
     * status and status_str are independent, so a new status code needs its text set too.
     */
    private int status;
    private String status_str;
    private int split;
    /**
     * amount, amount_str, actual_amount, actual_amount_f and actual_amount_str are five
     * independent values. A setter on one leaves the others as they were.
     */
    private double amount;
    private String amount_str;
    private double actual_amount;
    private double actual_amount_f;
    /**
     * actual_amount_str is private here with a getter and setter, while ManageBillBean exposes it
     * as a public field.
     */
    private String actual_amount_str;
    private String collect_time;
    private String collect_time_y;
    private String collect_time_md;
    private String customs_name;
    private String customs_phone;
    private String house_info;
    private String payee;
    private String create_time;
    private String create_time_s;
    /**
     * light_trust is a boolean, as in ManageBillBean.
     */
    private boolean light_trust;
    private String branch_name;
    /**
     * vouchers_list is public with no accessor. Its entries are BillDetailBean.HouseFile_ objects,
     * not the VouchersListBean type declared below, so code filling it must create HouseFile_
     * entries.
     */
    public List<BillDetailBean.HouseFile_> vouchers_list;
    /**
     * write_off_list holds BillDetailBean.PaysLog entries and is null until set, so readers should
     * check for null before iterating.
     */
    private List<BillDetailBean.PaysLog> write_off_list;
    public String remark;
    public String notes;
    /**
     * discount_amount is a plain double that defaults to 0. Nothing here subtracts it from amount
     * or actual_amount.
     */
    public double discount_amount;
    public String discount_remark;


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

    public String getActual_amount_str() {
        return actual_amount_str;
    }

    public void setActual_amount_str(String actual_amount_str) {
        this.actual_amount_str = actual_amount_str;
    }

    public double getActual_amount_f() {
        return actual_amount_f;
    }

    public void setActual_amount_f(double actual_amount_f) {
        this.actual_amount_f = actual_amount_f;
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

    /**
     * Returns the stored list itself, so changes made through it change this bean's list.
     */
    public List<BillDetailBean.PaysLog> getWrite_off_list() {
        return write_off_list;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show here
     * too.
     */
    public void setWrite_off_list(List<BillDetailBean.PaysLog> write_off_list) {
        this.write_off_list = write_off_list;
    }


    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }


    /**
     * VouchersListBean is static, so instances can be created without a ManageBillDetailBean. Its
     * four fields are private with plain getters and setters.
     */
    public static class VouchersListBean {
        private long id;
        private String file_url;
        /**
         * file_type is an int with no constants or checks here, and file_ico is kept as a string.
         */
        private int file_type;
        private String file_ico;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public int getFile_type() {
            return file_type;
        }

        public void setFile_type(int file_type) {
            this.file_type = file_type;
        }

        public String getFile_ico() {
            return file_ico;
        }

        public void setFile_ico(String file_ico) {
            this.file_ico = file_ico;
        }
    }



}
