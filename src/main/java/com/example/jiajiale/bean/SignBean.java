/*
 * Carries a full set of signing form values as public fields, filled in one step by the
 * all-argument constructor and then read or changed directly. Every field is a primitive or a
 * String, so Java serialization can write the whole object without needing other serializable
 * types.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class SignBean implements Serializable {
    public boolean isstatu;
    public long orderid;
    public long homeid;
    public int leasetype;
    public String name;
    public String phone;
    public String sex;
    public int cardtype;
    public String cardcode;
    public String state;
    public String address;
    public String cardphoto;
    /**
     * zumoney and yamoney are float, so they are binary approximations that lose precision beyond
     * about seven significant digits.
     */
    public float zumoney;
    public float yamoney;
    public int yanumber;
    public int zunumber;
    public String begintime;
    public String overtime;
    /**
     * list and prostr are single String values, not collections.
     */
    public String list;
    public String prostr;
    public int paytype; //付款方式
    public int ahead;
    public int moneyday;
    public String photo;
    public String yerphoto;
    public String remark;
    public String billbegin; //账单开始日期
    public String rent;

    public String fuini;
    public long leaseid;
    public String urgent;
    public String urgentname;
    public String urgentphone;
    public String landimg;
    public String netbean;


    /**
     * The 35 parameters follow field order exactly, and many neighbours share a type, so a swapped
     * pair still compiles: zumoney comes before yamoney but yanumber before zunumber, and
     * begintime, overtime, list and prostr are four Strings in a row. There is no no-argument
     * constructor, so every caller passes all values.
     */
    public SignBean(boolean isstatu, long orderid, long homeid, int leasetype, String name, String phone, String sex, int cardtype, String cardcode, String state, String address, String cardphoto, float zumoney, float yamoney, int yanumber, int zunumber, String begintime, String overtime, String list, String prostr, int paytype, int ahead, int moneyday, String photo, String yerphoto, String remark, String billbegin, String rent, String fuini, long leaseid, String urgent, String urgentname, String urgentphone, String landimg, String netbean) {
        this.isstatu = isstatu;
        this.orderid = orderid;
        this.homeid = homeid;
        this.leasetype = leasetype;
        this.name = name;
        this.phone = phone;
        this.sex = sex;
        this.cardtype = cardtype;
        this.cardcode = cardcode;
        this.state = state;
        this.address = address;
        this.cardphoto = cardphoto;
        this.zumoney = zumoney;
        this.yamoney = yamoney;
        this.yanumber = yanumber;
        this.zunumber = zunumber;
        this.begintime = begintime;
        this.overtime = overtime;
        this.list = list;
        this.prostr = prostr;
        this.paytype = paytype;
        this.ahead = ahead;
        this.moneyday = moneyday;
        this.photo = photo;
        this.yerphoto = yerphoto;
        this.remark = remark;
        this.billbegin = billbegin;
        this.rent = rent;
        this.fuini = fuini;
        this.leaseid = leaseid;
        this.urgent = urgent;
        this.urgentname = urgentname;
        this.urgentphone = urgentphone;
        this.landimg = landimg;
        this.netbean = netbean;
    }
}
