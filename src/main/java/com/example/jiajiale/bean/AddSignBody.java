/*
 * Holds one request that names a merchant, sets its type, and switches workbench and feature
 * sections on or off, along with a token and a list of integer operation items. It is a plain
 * mutable bean. Every field is private and has its own getter and setter, and no method touches
 * more than one field, so the order of setter calls does not matter. Unset booleans stay false,
 * unset ints stay 0, and unset String and List fields stay null.
 */
package com.example.jiajiale.bean;

import java.util.List;

/**
 * Booleans use is-prefixed getters, while ints and references use get-prefixed ones, so the
 * property names taken from the accessors match the field names, underscores included.
 */
public class AddSignBody {

    private String token;
    private String business_name;  //商家名称
    private int business_type;     //地址类型
    /**
     * The three workbench flags are independent booleans. Nothing here enforces the group-only
     * rule in their comments, so callers must keep them false wherever that rule applies.
     */
    private boolean merch_workbench;     //商家工作台（只有是集团时有）
    private boolean repair_workbench;   //维修工作台（只有是集团时有）
    private boolean clean_workbench;    //保洁宝工作台（只有是集团时有）
    /**
     * This is an int rather than a boolean, so it can carry more than two values. It stays 0 when
     * never set, even if clean_workbench is true.
     */
    private int clean_workbench_type;  //保洁宝工作台类型
    /**
     * This is stored as an int even though its comment reads as a yes/no question, so callers pass
     * a number rather than a boolean. It is 0 when never set.
     */
    private int merch_cust_might;      //是否商家托管
    private boolean wb_time;   //是否商家月租收取时间
    /**
     * Each section flag from here down to wb_clean maps to one switch, and no method reads one of
     * them to decide another.
     */
    private boolean l_co;     //租前协助版块
    private boolean l_renewal;     //续租版块
    private boolean l_revoke;     //退租版块
    private boolean pro_order;     //产业派单版块
    private boolean l_review;     //租后复核版块
    private boolean destine;     //预约订金版块
    private boolean light_trust;     //轻托管版块
    private boolean clue;     //线索板
    private boolean clientele;     //客源板
    private boolean wb_serve;     //我的服务
    private boolean wb_repair;     //维修服务
    private boolean wb_clean;     //保洁宝服务
    /**
     * This is null until setOperations_item is called, so null and an empty list are different
     * states for whoever reads the body.
     */
    private List<Integer> operations_item;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public boolean isMerch_workbench() {
        return merch_workbench;
    }

    public void setMerch_workbench(boolean merch_workbench) {
        this.merch_workbench = merch_workbench;
    }

    public boolean isRepair_workbench() {
        return repair_workbench;
    }

    public void setRepair_workbench(boolean repair_workbench) {
        this.repair_workbench = repair_workbench;
    }

    public boolean isClean_workbench() {
        return clean_workbench;
    }

    public void setClean_workbench(boolean clean_workbench) {
        this.clean_workbench = clean_workbench;
    }

    public int getClean_workbench_type() {
        return clean_workbench_type;
    }

    public void setClean_workbench_type(int clean_workbench_type) {
        this.clean_workbench_type = clean_workbench_type;
    }

    public int getMerch_cust_might() {
        return merch_cust_might;
    }

    public void setMerch_cust_might(int merch_cust_might) {
        this.merch_cust_might = merch_cust_might;
    }

    public boolean isWb_time() {
        return wb_time;
    }

    public void setWb_time(boolean wb_time) {
        this.wb_time = wb_time;
    }

    public boolean isL_co() {
        return l_co;
    }

    public void setL_co(boolean l_co) {
        this.l_co = l_co;
    }

    public boolean isL_renewal() {
        return l_renewal;
    }

    public void setL_renewal(boolean l_renewal) {
        this.l_renewal = l_renewal;
    }

    public boolean isL_revoke() {
        return l_revoke;
    }

    public void setL_revoke(boolean l_revoke) {
        this.l_revoke = l_revoke;
    }

    public boolean isPro_order() {
        return pro_order;
    }

    public void setPro_order(boolean pro_order) {
        this.pro_order = pro_order;
    }

    public boolean isL_review() {
        return l_review;
    }

    public void setL_review(boolean l_review) {
        this.l_review = l_review;
    }

    public boolean isDestine() {
        return destine;
    }

    public void setDestine(boolean destine) {
        this.destine = destine;
    }

    public boolean isLight_trust() {
        return light_trust;
    }

    public void setLight_trust(boolean light_trust) {
        this.light_trust = light_trust;
    }

    public boolean isClue() {
        return clue;
    }

    public void setClue(boolean clue) {
        this.clue = clue;
    }

    public boolean isClientele() {
        return clientele;
    }

    public void setClientele(boolean clientele) {
        this.clientele = clientele;
    }

    public boolean isWb_serve() {
        return wb_serve;
    }

    public void setWb_serve(boolean wb_serve) {
        this.wb_serve = wb_serve;
    }

    public boolean isWb_repair() {
        return wb_repair;
    }

    public void setWb_repair(boolean wb_repair) {
        this.wb_repair = wb_repair;
    }

    public boolean isWb_clean() {
        return wb_clean;
    }

    public void setWb_clean(boolean wb_clean) {
        this.wb_clean = wb_clean;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this body's
     * contents.
     */
    public List<Integer> getOperations_item() {
        return operations_item;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setOperations_item(List<Integer> operations_item) {
        this.operations_item = operations_item;
    }
}
