/*
 * Holds one row of the int counts s0, s1, s2, s3 and s5 together with a manager's name, phone and
 * int id, in private fields whose getters and setters only store and return. It uses the same
 * count names as StatBean but has no rate strings, and it has no s4 field.
 */
package com.example.jiajiale.bean;

public class StatListBean {

    private int s0;
    private int s1;
    private int s2;
    private int s3;
    private int s5;
    private String manager_name;
    private String manager_phone;
    /**
     * manager_id is an int, so it reads 0 when never set.
     */
    private int manager_id;

    public int getS3() {
        return s3;
    }

    public void setS3(int s3) {
        this.s3 = s3;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public int getS5() {
        return s5;
    }

    public void setS5(int s5) {
        this.s5 = s5;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public void setManager_phone(String manager_phone) {
        this.manager_phone = manager_phone;
    }

    public int getManager_id() {
        return manager_id;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }

    public int getS0() {
        return s0;
    }

    public void setS0(int s0) {
        this.s0 = s0;
    }

    public int getS1() {
        return s1;
    }

    public void setS1(int s1) {
        this.s1 = s1;
    }

    public int getS2() {
        return s2;
    }

    public void setS2(int s2) {
        this.s2 = s2;
    }

}
