/*
 * Holds a title string, an int number, a text upnumber and two flags in public fields, all set at
 * once by the only constructor.
 */
package com.example.jiajiale.bean;

public class StatItemBean {
    public String topname;
    public int number;
    public String upnumber;
    public boolean isleft;

    public StatItemBean(String topname, int number, String upnumber, boolean isleft, boolean islayout) {
        this.topname = topname;
        this.number = number;
        this.upnumber = upnumber;
        this.isleft = isleft;
        this.islayout = islayout;
    }

    public boolean islayout;
}
