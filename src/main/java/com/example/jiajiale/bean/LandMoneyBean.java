/*
 * Holds three balance figures as doubles plus bank card details in a nested InfoBean, which is
 * null until assigned.
 */
package com.example.jiajiale.bean;

public class LandMoneyBean {

    public double availableBalance;
    public double pendingBalance;
    public double balance;
    public InfoBean info;

    public static class InfoBean {
        public int bank_status;
        public String bank_account; // 银行卡
        public String bank_name; // 支行名称
    }
}
