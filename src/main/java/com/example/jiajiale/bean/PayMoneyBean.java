/*
 * Holds five text values in private fields with matching getters and setters and no logic.
 * fee_str, total_str and amount_str are kept as String, so any arithmetic needs parsing by the
 * caller, and nothing here checks that total_str agrees with the other two.
 */
package com.example.jiajiale.bean;

public class PayMoneyBean {

    private String company;
    private String fee_str;
    private String total_str;
    private String amount_str;
    private String writeOff_id;

    public String getWriteOff_id() {
        return writeOff_id;
    }

    public void setWriteOff_id(String writeOff_id) {
        this.writeOff_id = writeOff_id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getFee_str() {
        return fee_str;
    }

    public void setFee_str(String fee_str) {
        this.fee_str = fee_str;
    }

    public String getTotal_str() {
        return total_str;
    }

    public void setTotal_str(String total_str) {
        this.total_str = total_str;
    }

    public String getAmount_str() {
        return amount_str;
    }

    public void setAmount_str(String amount_str) {
        this.amount_str = amount_str;
    }
}
