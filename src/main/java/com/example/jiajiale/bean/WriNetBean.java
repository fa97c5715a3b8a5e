/*
 * Serializable holder of five strings, n, t, v, u and r, all set by the constructor. Every one
 * except n can be replaced later through its setter, while n stays fixed.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class WriNetBean implements Serializable {
    private String n;
    private String t;
    private String v;
    private String u;
    private String r;

    public WriNetBean(String n, String t, String v, String u, String r) {
        this.n = n;
        this.t = t;
        this.v = v;
        this.u = u;
        this.r = r;
    }

    public String getN() {
        return n;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }
}
