/*
 * Holds two lists: c, of PublicBean, and r, of PrivateBean, each readable and replaceable through
 * its getter and setter. The two nested classes have the same shape: an int i and a string n fixed
 * by the constructor, plus strings p, c and r and a boolean u that setters may change later. All
 * three classes implement Serializable. Each stores lists and fields exactly as assigned, so a
 * list passed to setC or setR is shared with the caller rather than copied.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class FurniBean implements Serializable {
    private List<PublicBean> c;
    private List<PrivateBean> r;

    public List<PublicBean> getC() {
        return c;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show
     * through getC.
     */
    public void setC(List<PublicBean> c) {
        this.c = c;
    }

    public List<PrivateBean> getR() {
        return r;
    }

    public void setR(List<PrivateBean> r) {
        this.r = r;
    }

    public static class PublicBean implements Serializable {
        private int i;
        private String n;
        private String p;
        private String c;
        private String r;
        private boolean u;

        /**
         * i and n have no setters, so they keep the values given here for the life of the object.
         */
        public PublicBean(int i, String n, String p, String c, String r, boolean u) {
            this.i = i;
            this.n = n;
            this.p = p;
            this.c = c;
            this.r = r;
            this.u = u;
        }

        public int getI() {
            return i;
        }

        public String getN() {
            return n;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public boolean isU() {
            return u;
        }

        public void setU(boolean u) {
            this.u = u;
        }
    }

    public static class PrivateBean implements Serializable {
        private int i;
        private String n;
        private String p;
        private String c;
        private String r;
        private boolean u;

        /**
         * Same constructor shape as PublicBean, but the two classes share no supertype, so a list
         * of one cannot hold the other.
         */
        public PrivateBean(int i, String n, String p, String c, String r, boolean u) {
            this.i = i;
            this.n = n;
            this.p = p;
            this.c = c;
            this.r = r;
            this.u = u;
        }

        public int getI() {
            return i;
        }

        public String getN() {
            return n;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public boolean isU() {
            return u;
        }

        public void setU(boolean u) {
            this.u = u;
        }
    }
}
