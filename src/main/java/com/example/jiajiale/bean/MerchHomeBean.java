/*
 * Holds one page of house listings: count sits beside the dataList of DataListBean rows, and
 * nothing here checks that the two agree. DataListBean mixes private fields behind getters and
 * setters with public fields read directly, and light_trust has only a getter. All values are
 * stored as given, with no computed fields.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class MerchHomeBean {

    private int count;//分页合计
    /**
     * dataList is null until setDataList is called, so readers must handle a missing list as well
     * as an empty one.
     */
    private List<DataListBean> dataList;



    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String house_info_all;
        private long id;
        private int district_id;
        private String district_name;
        /**
         * code_num, district_addr and lease_end are strings, so no date or number parsing happens
         * here.
         */
        private String  code_num;
        private String  district_addr;
        private String  lease_end;
        /**
         * expiry_days and hb_expiry_days are plain ints and are not computed from lease_end here.
         * Negative values are not rejected.
         */
        private int expiry_days;
        private String tenant_name;
        /**
         * price is an int while rental_price is a double. The two are set separately and neither
         * is derived from the other.
         */
        private int price;
        private double rental_price;
        private int source;
        private int status;
        private int hb_expiry_days;
        /**
         * is_show, built_up, bedroom, toilet, direction, living_room, self and vacant_days are
         * public and assigned directly. Of these, only vacant_days also has a getter, and none has
         * a setter.
         */
        public int is_show;
        public double built_up;
        public int bedroom;
        public int toilet;
        private String  house_record;
        public int direction;
        public int living_room;
        /**
         * light_trust is an int here, unlike the boolean in the bill beans. It has a getter and no
         * setter.
         */
        private int light_trust;
        public boolean self;
        private long master_id;
        public int vacant_days;


        public int getVacant_days() {
            return vacant_days;
        }

        /**
         * isLight_trust is named like a boolean getter but returns the int field unchanged, so
         * callers compare it with a number rather than test it as true or false.
         */
        public int isLight_trust() {
            return light_trust;

        }
        public String getHouse_record() {
            return house_record;
        }
        public void setHouse_record(String house_record) {
            this.house_record = house_record;
        }
        public long getMaster_id() {
            return master_id;
        }

        public void setMaster_id(long master_id) {
            this.master_id = master_id;
        }
        public String getTenant_name() {
            return tenant_name;
        }

        public void setTenant_name(String tenant_name) {
            this.tenant_name = tenant_name;
        }

        public String getDistrict_addr() {
            return district_addr;
        }

        public void setDistrict_addr(String district_addr) {
            this.district_addr = district_addr;
        }
        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public double getRental_price() {
            return rental_price;
        }

        public void setRental_price(double rental_price) {
            this.rental_price = rental_price;
        }

        public String getHouse_info_all() {
            return house_info_all;
        }

        public void setHouse_info_all(String house_info_all) {
            this.house_info_all = house_info_all;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        public String getCode_num() {
            return code_num;
        }

        public void setCode_num(String code_num) {
            this.code_num = code_num;
        }

        public String getLease_end() {
            return lease_end;
        }

        public void setLease_end(String lease_end) {
            this.lease_end = lease_end;
        }

        public int getExpiry_days() {
            return expiry_days;
        }

        public void setExpiry_days(int expiry_days) {
            this.expiry_days = expiry_days;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getHb_expiry_days() {
            return hb_expiry_days;
        }

        public void setHb_expiry_days(int hb_expiry_days) {
            this.hb_expiry_days = hb_expiry_days;
        }
    }
}
