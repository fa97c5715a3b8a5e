/*
 * Models a bill listing: the current period, every selectable period, and that period's bills as
 * ListBean items, each with its own DetailsBean line items. ListBean mixes values that come with
 * the data, such as amounts, status and payer, with ischeck, which is absent from the sample data,
 * starts false and is changed only by its setter. Amounts are kept as text in some fields and as
 * numbers in others. No method converts or sums them, and every getter returns its stored value as
 * is.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class BillBean {

    /**
     * period_current : 05
     * list : []
     * period_all : ["05"]
     */

    private String period_current;
    /**
     * This is null when the data gives no list, and the sample above shows it can also arrive
     * empty, so callers should handle both cases.
     */
    private List<ListBean> list;
    /**
     * Labels are strings, such as 05 in the sample, so leading zeros are kept. period_current
     * should be compared to them with equals rather than ==.
     */
    private List<String> period_all;

    public String getPeriod_current() {
        return period_current;
    }

    public void setPeriod_current(String period_current) {
        this.period_current = period_current;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<String> getPeriod_all() {
        return period_all;
    }

    public void setPeriod_all(List<String> period_all) {
        this.period_all = period_all;
    }

    /**
     * This is static nested, so items can be built on their own. Fields such as customs_name,
     * bills_start, payer and can_pay are not among the sample keys and stay null or false when
     * absent.
     */
    public static class ListBean {


        /**
         * id : 103
         * lease_id : 0
         * bills_type_id : null
         * bills_type_name :
         * period : null
         * actual_amount : 0.1
         * house_info :
         * payee : 121
         * remark :
         * ids : null
         * details : [{"id":1000249,"name":"单据","amount":"0.0","range_str":"","remark":""},{"id":1000250,"name":"物业费","amount":"0.1","range_str":"","remark":""}]
         * defray_time : null
         * postponed : 0
         * status : 1
         * status_str : 待缴费
         * split : 0
         * amount : 0.1
         * totalAmount : 0.1
         */

        private long id;
        private long lease_id;
        private int bills_type_id;
        private String bills_type_name;
        private String period;
        /**
         * actual_amount is text, amount is a double and totalAmount is text again. In the sample
         * all three read 0.1, but nothing here keeps them in step.
         */
        private String actual_amount;
        private String customs_name;
        private String customs_phone;
        private String house_info;
        private String payee;
        private String remark;
        private String ids;
        private String defray_time;
        private int postponed;
        private int status;
        private String status_str;
        private int split;
        private double amount;
        private String totalAmount;
        /**
         * In the sample, the detail amounts 0.0 and 0.1 add up to the 0.1 shown for amount and
         * totalAmount. No method computes or checks that sum.
         */
        private List<DetailsBean> details;

        /**
         * Every newly built item begins unchecked, and only setIscheck changes this value.
         */
        private boolean ischeck = false;

        private String bills_start;
        private String bills_end;

        /**
         * These four fields are public and have no accessors, so code reads and writes them
         * directly.
         */
        public String actualTotalAmount;
        public String carry_over_amount;
        public boolean can_pay;
        public String payer;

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

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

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

        public int getPostponed() {
            return postponed;
        }

        public void setPostponed(int postponed) {
            this.postponed = postponed;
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

        /**
         * Returns the stored double with no rounding, so summing values carries binary
         * floating-point error: 0.1 plus 0.2 gives 0.30000000000000004, not 0.3.
         */
        public double getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(String actual_amount) {
            this.actual_amount = actual_amount;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns ids as a single string, which the sample shows as null. No method here splits it
         * into parts.
         */
        public String getIds() {
            return ids;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        /**
         * This is a static nested line item whose id and amount are both text, unlike ListBean's
         * long id and double amount. split and status have getters only, so they hold whatever was
         * stored when the object was filled, or 0.
         */
        public static class DetailsBean {
            /**
             * id : 1000249
             * name : 单据
             * amount : 0.0
             * range_str :
             * remark :
             */

            private String id;
            private String name;

            public int getSplit() {
                return split;
            }

            public int getStatus() {
                return status;
            }

            private String amount;
            private String range_str;
            private String remark;
            private int split;
            private int status;

            /**
             * These public fields have no accessors and are read and written directly.
             */
            public String actual_amount;
            public String carry_over_amount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRange_str() {
                return range_str;
            }

            public void setRange_str(String range_str) {
                this.range_str = range_str;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
