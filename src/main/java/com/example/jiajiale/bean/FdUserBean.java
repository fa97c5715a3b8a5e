package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A mutable record of a person: id, name, sex, phone, paper type and code, state, address, two
 * photo lists, cqtype, remark and type, each with a getter and setter. It is Serializable, so it
 * can go into an Intent; writing it needs PhotoAllBean to be Serializable too.
 */
public class FdUserBean implements Serializable {
    /**
     * The id is text, not a number.
     */
    private String id;
    private String username;
    private String sex;
    private String phone;
    /**
     * An int that stays 0 until setPapertype, while papercode is text.
     */
    private int papertype;
    private String papercode;
    private String state;
    private String address;
    /**
     * Both photo lists stay null until set, so readers must check for null.
     */
    private List<PhotoAllBean> peopleimg;
    private List<PhotoAllBean> cqlistimg;
    private String cqtype;
    private String remark;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPapertype() {
        return papertype;
    }

    public void setPapertype(int papertype) {
        this.papertype = papertype;
    }

    public String getPapercode() {
        return papercode;
    }

    public void setPapercode(String papercode) {
        this.papercode = papercode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<PhotoAllBean> getPeopleimg() {
        return peopleimg;
    }

    /**
     * Stores the caller's list itself, so later changes by the caller show through this bean.
     */
    public void setPeopleimg(List<PhotoAllBean> peopleimg) {
        this.peopleimg = peopleimg;
    }

    public List<PhotoAllBean> getCqlistimg() {
        return cqlistimg;
    }

    /**
     * Stores the caller's list itself, as setPeopleimg does.
     */
    public void setCqlistimg(List<PhotoAllBean> cqlistimg) {
        this.cqlistimg = cqlistimg;
    }

    public String getCqtype() {
        return cqtype;
    }

    public void setCqtype(String cqtype) {
        this.cqtype = cqtype;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
