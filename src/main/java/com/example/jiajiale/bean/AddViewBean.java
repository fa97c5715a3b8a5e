/*
 * Holds one entered lease period: start and end time as text, monthly rent as text, a count of
 * booked months, and a flag for a missed rent value. All five are set together by the constructor
 * and can be changed afterwards through setters.
 */
package com.example.jiajiale.bean;

public class AddViewBean {

    private String begintime;    //开始时间
    private String overtime;   //结束时间
    private String monthprice;     //月租金
    private int paynumber;      //入账月数
    private boolean ismissprice;     //月租金是否遗漏

    /**
     * This is the only constructor, so there is no no-argument form and every instance needs all
     * five values. The time and price strings are kept as given, without parsing.
     */
    public AddViewBean(String begintime, String overtime, String monthprice, int paynumber, boolean ismissprice) {
        this.begintime = begintime;
        this.overtime = overtime;
        this.monthprice = monthprice;
        this.paynumber = paynumber;
        this.ismissprice = ismissprice;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getMonthprice() {
        return monthprice;
    }

    public void setMonthprice(String monthprice) {
        this.monthprice = monthprice;
    }

    public int getPaynumber() {
        return paynumber;
    }

    public void setPaynumber(int paynumber) {
        this.paynumber = paynumber;
    }

    public boolean isIsmissprice() {
        return ismissprice;
    }

    public void setIsmissprice(boolean ismissprice) {
        this.ismissprice = ismissprice;
    }
}
