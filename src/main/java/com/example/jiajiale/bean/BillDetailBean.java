/*
 * Models the full detail of one bill, with its voucher files and its list of payment write-off
 * records, as public fields read and written directly. The outer class implements Serializable, as
 * does HouseFile_. Both nested classes are non-static inner classes, so each instance belongs to
 * an enclosing BillDetailBean instance and cannot be created without one.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class BillDetailBean implements Serializable {


    /**
     * id : 1000141
     * bills_type_id : 169
     * bills_type_name : 租金
     * period : 03-01
     * can_pay : true
     * payer : 租客
     * payee : 房东
     * remark :
     * defray_time : 2022-03-10 00:00:00
     * postponed : 0
     * status : 4
     * status_str : 已核销
     * amount : 0.5
     * split : 0
     * split_amount : 0.5
     * actual_amount : 0.5
     * discount_amount : 0.0
     * discount_remark :
     * collect_type : null
     * collect_time : null
     * vouchers : 164826671542399750.jpg
     * write_off_list : [{"id":708,"collect_name":"xxxx","collect_type":12,"collect_amount":2000.0,"actual_amount":2000.0,"collect_time":"2021-09-13 15:35:36","collect_vouchers":"","collect_remark":"xxxx"}]
     */

    public Long id;
    /**
     * id, bills_type_id and lease_id are boxed Long values, so they can be null. Unboxing a null
     * one into a long throws NullPointerException.
     */
    public Long bills_type_id;
    public String bills_type_name;
    public String period;
    public String bills_start;
    public String bills_end;
    public String customs_name;
    public String customs_phone;
    public String house_info;
    public boolean can_pay;
    public String payer;
    public String payee;
    public String remark;
    public String defray_time;
    public String defray_time_y;
    public String defray_time_md;
    public int postponed;
    public int status;
    public String status_str;
    /**
     * amount, split_amount and discount_amount are float, while actual_amount is text. A float
     * keeps about seven significant digits, so large amounts cannot hold every cent exactly.
     */
    public float amount;
    public int split;
    public float split_amount;
    public String actual_amount;
    public float discount_amount;
    public String discount_remark;
    /**
     * collect_type is a primitive int, so it reads 0 when no value was stored, although the sample
     * shows null for it.
     */
    public int collect_type;
    public String collect_time;
    public String collect_time_y;
    public String collect_time_md;
    /**
     * vouchers holds a single name string while vouchers_list holds file entries. They are
     * separate fields, and nothing keeps them in step.
     */
    public String vouchers;
    public String create_time;
    public Long lease_id;
    public List<HouseFile_> vouchers_list;
    public List<PaysLog> write_off_list;

    /**
     * file_type is a boxed Integer, so it may be null, like the Long id.
     */
    public class HouseFile_ implements Serializable{
        public Long id;
        public String label;
        public String file_ico;
        public Integer file_type;
        public String file_url;
    }

    /**
     * landlord_amount and fee are boxed Double and may be null, whereas the private amounts are
     * primitive double and read 0.0 when unset. actual_amount has only a getter.
     */
    public class PaysLog {
        public Double landlord_amount;
        public Double fee;
        private long id;
        private String collect_name;
        private int collect_type;
        private double collect_amount;
        private double actual_amount;
        private String collect_time;
        private String collect_vouchers;
        private String collect_remark;
        public int type;
        public String create_user;

        public double getActual_amount() {
            return actual_amount;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCollect_name() {
            return collect_name;
        }

        public void setCollect_name(String collect_name) {
            this.collect_name = collect_name;
        }

        public int getCollect_type() {
            return collect_type;
        }

        public void setCollect_type(int collect_type) {
            this.collect_type = collect_type;
        }

        public double getCollect_amount() {
            return collect_amount;
        }

        public void setCollect_amount(double collect_amount) {
            this.collect_amount = collect_amount;
        }

        public String getCollect_time() {
            return collect_time;
        }

        public void setCollect_time(String collect_time) {
            this.collect_time = collect_time;
        }

        public String getCollect_vouchers() {
            return collect_vouchers;
        }

        public void setCollect_vouchers(String collect_vouchers) {
            this.collect_vouchers = collect_vouchers;
        }

        public String getCollect_remark() {
            return collect_remark;
        }

        public void setCollect_remark(String collect_remark) {
            this.collect_remark = collect_remark;
        }
    }
}
