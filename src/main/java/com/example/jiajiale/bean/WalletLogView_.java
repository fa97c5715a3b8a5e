/*
 * Plain record of seven public fields, read and written directly, with no accessors or logic.
 */
package com.example.jiajiale.bean;

public class WalletLogView_ {
    public Long id;
    public String executor_img;
    public int source;
    public String amount;
    public String executor_name;
    public String remark;
    public String update_time;
}
