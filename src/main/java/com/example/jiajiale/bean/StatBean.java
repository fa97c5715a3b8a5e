/*
 * Holds the five int counts s0, s1, s2, s3 and s5, each paired with a String rate, in private
 * fields behind getters and setters that only store and return.
 */
package com.example.jiajiale.bean;

public class StatBean {

    private int s0;
    /**
     * Rates are stored as text, so no numeric form or range is enforced.
     */
    private String s0_rate;
    private int s1;
    private String s1_rate;

    private int s5;
    private String s5_rate;

    private int s2;
    private String s2_rate;


    public int getS3() {
        return s3;
    }

    public void setS3(int s3) {
        this.s3 = s3;
    }

    private int s3;
    private String s3_rate;

    public int getS5() {
        return s5;
    }

    /**
     * There is no s4 field: setS4 and setS4_rate write s5 and s5_rate, which getS5 and getS5_rate
     * read back, so setS4(7) makes getS5() return 7.
     */
    public void setS4(int s5) {
        this.s5 = s5;

    }
    public String getS5_rate() {
        return s5_rate;
    }

    public void setS4_rate(String s5_rate) {
        this.s5_rate = s5_rate;
    }

    public String getS0_rate() {
        return s0_rate;
    }

    public void setS0_rate(String s0_rate) {
        this.s0_rate = s0_rate;
    }

    public String getS1_rate() {
        return s1_rate;
    }

    public void setS1_rate(String s1_rate) {
        this.s1_rate = s1_rate;
    }

    public String getS3_rate() {
        return s3_rate;
    }

    public void setS3_rate(String s3_rate) {
        this.s3_rate = s3_rate;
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


    public String getS2_rate() {
        return s2_rate;
    }

    public void setS2_rate(String s2_rate) {
        this.s2_rate = s2_rate;
    }

    public int getS2() {
        return s2;
    }

    public void setS2(int s2) {
        this.s2 = s2;
    }

}
