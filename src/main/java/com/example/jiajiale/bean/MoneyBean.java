/*
 * Holds two totals as strings, the recomm_count int and a list of WalletLogView_ entries. Each is
 * stored and returned unchanged.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class MoneyBean {


    private String commission_all;
    private int recomm_count;
    private String amount_all;
    private List<WalletLogView_> logs;

    public int getRecomm_count() {
        return recomm_count;
    }

    public void setRecomm_count(int recomm_count) {
        this.recomm_count = recomm_count;
    }


    public String getCommission_all() {
        return commission_all;
    }

    public void setCommission_all(String commission_all) {
        this.commission_all = commission_all;
    }

    public String getAmount_all() {
        return amount_all;
    }

    public void setAmount_all(String amount_all) {
        this.amount_all = amount_all;
    }

    public List<WalletLogView_> getLogs() {
        return logs;
    }

    public void setLogs(List<WalletLogView_> logs) {
        this.logs = logs;
    }



    /**
     * WalletLogView_ is a non-static inner class, so creating one with new needs an enclosing
     * MoneyBean instance. Its Long and Integer fields are boxed, so they can hold null, unlike
     * primitives.
     */
    public class WalletLogView_ {

       public Long id;
       public String remark;
        public String  update_time;
        public  String amount;
        public String executor_name;
       public  String executor_img;
       public  Integer source;

    }













}
