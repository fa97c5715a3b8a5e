/*
 * Holds one money-flow record: a project code, an amount, a direction, type and status codes, text
 * for cause, mode and content, an avatar, a time split into year, month-day and hour parts, and
 * the id of a related object. Several codes have a text version in a companion String field,
 * stored independently of the code. Apart from summary, which is public, fields are reached
 * through plain getters and setters, and nothing is computed.
 */
package com.example.jiajiale.bean;

public class LandWallBean {
    private long id;
    private int flow_project; //项目
    private String flow_project_str;
    /**
     * trade_amount is text and trade_amount_str is a separate text field. Callers must parse the
     * amount themselves before arithmetic, and setting one leaves the other as it was.
     */
    private String trade_amount; //金额
    private String trade_amount_str;
    private long sponsor_id; // 数据id
    /**
     * amount_type and amount_type_str are set independently, so after setAmount_type(0) the text
     * still shows whatever was set before.
     */
    private int amount_type; // 0 支出 1 收入
    private String amount_type_str;
    private int type; // 类型
    private int trade_status; // 状态
    /**
     * summary is public with no accessor, so it is read and written directly and is null until
     * assigned.
     */
    public String summary; // 内容
    private String head_image; // 头像
    private String trade_obj; //成因
    private String trade_mode; // 交易方式
    /**
     * The three collect-time parts are independent strings, and nothing here joins or checks them.
     */
    private String collect_time_y;
    private String collect_time_md;
    private String collect_time_h;
    private long trade_obj_id; //房源id/续租id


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

    public String getCollect_time_h() {
        return collect_time_h;
    }

    public void setCollect_time_h(String collect_time_h) {
        this.collect_time_h = collect_time_h;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFlow_project_str() {
        return flow_project_str;
    }

    public void setFlow_project_str(String flow_project_str) {
        this.flow_project_str = flow_project_str;
    }

    public int getFlow_project() {
        return flow_project;
    }

    public void setFlow_project(int flow_project) {
        this.flow_project = flow_project;
    }

    public String getTrade_obj() {
        return trade_obj;
    }

    public void setTrade_obj(String trade_obj) {
        this.trade_obj = trade_obj;
    }

    public String getTrade_mode() {
        return trade_mode;
    }

    public void setTrade_mode(String trade_mode) {
        this.trade_mode = trade_mode;
    }

    public long getSponsor_id() {
        return sponsor_id;
    }

    public void setSponsor_id(long sponsor_id) {
        this.sponsor_id = sponsor_id;
    }

    public String getTrade_amount() {
        return trade_amount;
    }

    public void setTrade_amount(String trade_amount) {
        this.trade_amount = trade_amount;
    }

    public String getTrade_amount_str() {
        return trade_amount_str;
    }

    public void setTrade_amount_str(String trade_amount_str) {
        this.trade_amount_str = trade_amount_str;
    }

    public int getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(int trade_status) {
        this.trade_status = trade_status;
    }

    public int getAmount_type() {
        return amount_type;
    }

    public void setAmount_type(int amount_type) {
        this.amount_type = amount_type;
    }

    public String getAmount_type_str() {
        return amount_type_str;
    }

    public void setAmount_type_str(String amount_type_str) {
        this.amount_type_str = amount_type_str;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public long getTrade_obj_id() {
        return trade_obj_id;
    }

    public void setTrade_obj_id(long trade_obj_id) {
        this.trade_obj_id = trade_obj_id;
    }
}
