/*
 * Holds one follow-up log entry for a house: who executed it, an operation code, notice and remark
 * text, and the time in three separately stored text forms. Each field has a plain getter and
 * setter, and nothing is derived.
 */
package com.example.jiajiale.bean;

public class JJLogBean {

    /**
     * id is an int while house_id is a long, so the entry id is limited to the int range.
     */
    private int id;
    private long house_id; // 房源id
    private String executor_name; // 执行人
    private String executor_phone;
    /**
     * By the listed codes both 1 and 3 mean cancel signing, so a check for cancellation must
     * accept both. An unset operate reads as 0.
     */
    private int operate; //  0 发起签约，1 取消签约，2 签约成功，3 取消签约，4 退租，5 取消退租，6 合同到期
    private String follow_notic;
    private String follow_remark;
    /**
     * The three time strings are independent, so setting one does not update the others.
     */
    private String create_time;
    private String create_time_d;
    private String create_time_s;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getHouse_id() {
        return house_id;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public String getExecutor_name() {
        return executor_name;
    }

    public void setExecutor_name(String executor_name) {
        this.executor_name = executor_name;
    }

    public String getExecutor_phone() {
        return executor_phone;
    }

    public void setExecutor_phone(String executor_phone) {
        this.executor_phone = executor_phone;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public String getFollow_notic() {
        return follow_notic;
    }

    public void setFollow_notic(String follow_notic) {
        this.follow_notic = follow_notic;
    }

    public String getFollow_remark() {
        return follow_remark;
    }

    public void setFollow_remark(String follow_remark) {
        this.follow_remark = follow_remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_d() {
        return create_time_d;
    }

    public void setCreate_time_d(String create_time_d) {
        this.create_time_d = create_time_d;
    }

    public String getCreate_time_s() {
        return create_time_s;
    }

    public void setCreate_time_s(String create_time_s) {
        this.create_time_s = create_time_s;
    }
}
