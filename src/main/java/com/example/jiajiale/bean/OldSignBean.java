/*
 * Holds one signing record as a tree of plain data objects: doc carries six tab sections, while
 * owner and buyer each carry a list of OwnerBean entries of the same shape. No method checks,
 * converts or links values, and every field is public, so code reads and writes the tree directly;
 * getters and setters exist only for some members. Unset ints read 0, booleans false and
 * references null, so code walking the tree must check each nested object before using it.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * OldSignBean itself does not implement Serializable, unlike every nested type below, so Java
 * serialization can write a TabBean or an OwnerBean on its own but throws NotSerializableException
 * for a whole OldSignBean.
 */
public class OldSignBean {

    public TabBean doc;
    public List<OwnerBean> owner;
    /**
     * buyer reuses OwnerBean, so buyer and owner entries carry the same fields; buyer has no
     * getter or setter and is reached only through the field.
     */
    public List<OwnerBean> buyer;


    /**
     * Its only constructor takes all seven values, so there is no no-argument constructor and code
     * that builds one must pass every field. Serializing an OwnerBean also writes fillimg and its
     * PhotoAllBean elements, so those must be serializable as well.
     */
    public static class OwnerBean implements Serializable {

        public String name;
        public String sex;
        public String phone;
        public String code;
        public String addr;
        public String fileids;
        /**
         * Unlike the other six fields, fillimg has no getter or setter and is used only through
         * the public field.
         */
        public List<PhotoAllBean> fillimg;

        public OwnerBean(String name, String sex, String phone, String code, String addr, String fileids, List<PhotoAllBean> fillimg) {
            this.name = name;
            this.sex = sex;
            this.phone = phone;
            this.code = code;
            this.addr = addr;
            this.fileids = fileids;
            this.fillimg = fillimg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getFileids() {
            return fileids;
        }

        public void setFileids(String fileids) {
            this.fileids = fileids;
        }
    }

    public List<OwnerBean> getOwner() {
        return owner;
    }

    public void setOwner(List<OwnerBean> owner) {
        this.owner = owner;
    }


    public static class TabBean implements Serializable {
        public TabBean.OneBean tab1;
        public TabBean.TwoBean tab2;
        public TabBean.ThreeBean tab3;
        public TabBean.FourBean tab4;
        public TabBean.FiveBean tab5;
        public TabBean.SixBean tab6;

        public static class OneBean implements Serializable {
            /**
             * usage, zlc, szlc and fwxz are plain ints, so a value that was never set and an
             * explicit 0 look the same; text values such as fczdz and fczmj are kept as String
             * with no parsing.
             */
            public int usage;
            public int zlc;
            public String fczdz;
            public TabBean.OneBean.ZLBean fwzl;
            public TabBean.OneBean.LSBean fwbtjg;
            public int szlc;
            public List<String> gycqzh;
            public TabBean.OneBean.DYBean fwdy;
            public String bdcqzh;
            public String fczmj;
            public int fwxz;
            public String tfdw;

            /**
             * iszl and zlinfo are separate fields: nothing clears zlinfo when iszl is false or
             * requires it when iszl is true, so readers decide which one to trust.
             */
            public static class ZLBean implements Serializable {

                public boolean iszl;
                public TabBean.OneBean.ZLBean.DyInfoBean zlinfo;


                /**
                 * This DyInfoBean is a different type from DYBean.DyInfoBean below despite the
                 * shared simple name, which is why the fields spell out the full TabBean.OneBean
                 * path.
                 */
                public static class DyInfoBean implements Serializable {

                    public String zljzr;
                    public String zfszr;

                }
            }

            public static class LSBean implements Serializable {

                public boolean iszlwt;
                public boolean isrsaq;


            }

            /**
             * As with ZLBean, the isdy flag and the dyinfo object are not kept in step by any code
             * here.
             */
            public static class DYBean implements Serializable {

                public boolean isdy;
                public TabBean.OneBean.DYBean.DyInfoBean dyinfo;

                public static class DyInfoBean implements Serializable {

                    public String dydjr;
                    public String dyqr;
                    public String ycqdr;
                    public String zxdyr;

                }
            }
        }

        public static class TwoBean implements Serializable {

            public TabBean.TwoBean.QhinfoBean qhinfo;
            public TabBean.TwoBean.DjinfoBean djinfo;
            public TabBean.TwoBean.GfkBean gfkinfo;
            public String cjzjg;
            public String fwcjjg;
            public String ptssjg;
            public int fkfs;
            public TabBean.TwoBean.BzjinfoBean bzjinfo;
            public TabBean.TwoBean.GfdkinfoBean gfdkinfo;

            /**
             * Nothing ties isqh to qhje, qhzffs and qhsj; when isqh is false the other three keep
             * whatever was last stored.
             */
            public static class QhinfoBean implements Serializable {

                public boolean isqh;
                public String qhje;
                public int qhzffs;
                public String qhsj;


            }

            /**
             * djzfcs is an int stored apart from the djzfjl list, so nothing keeps it equal to the
             * list size; djzfcs can read 2 while djzfjl holds three entries or is null.
             */
            public static class DjinfoBean implements Serializable {

                public String djje;
                public int djzfcs;
                public List<TabBean.TwoBean.DjinfoBean.DjzfjlBean> djzfjl;

                /**
                 * Its only constructor takes all three values, so code must supply each one to
                 * build a DjzfjlBean.
                 */
                public static class DjzfjlBean implements Serializable {

                    public String dcdjje;
                    public String dczfsj;
                    public int dczffs;

                    public DjzfjlBean(String dcdjje, String dczfsj, int dczffs) {
                        this.dcdjje = dcdjje;
                        this.dczfsj = dczfsj;
                        this.dczffs = dczffs;
                    }
                }
            }

            /**
             * Same pattern as DjinfoBean: gfkzfcs is a count independent of the gfkzfjl list, and
             * GfkinfoBean has no no-argument constructor.
             */
            public static class GfkBean implements Serializable {

                public int gfkzfcs;
                public List<TabBean.TwoBean.GfkBean.GfkinfoBean> gfkzfjl;

                public static class GfkinfoBean implements Serializable {

                    public String dbzfje;
                    public String dbzfsj;
                    public int dbzffs;

                    public GfkinfoBean(String dbzfje, String dbzfsj, int dbzffs) {
                        this.dbzfje = dbzfje;
                        this.dbzfsj = dbzfsj;
                        this.dbzffs = dbzffs;
                    }
                }
            }

            public static class BzjinfoBean implements Serializable {

                public boolean isbzj;
                public String bzjje;
                public String bzjzfr;


            }

            public static class GfdkinfoBean implements Serializable {

                public boolean isgfdk;
                public String ydkje;
                public String yblsj;
                public int dkbjcs;
                public int dksqf;

            }
        }

        public static class ThreeBean implements Serializable {

            /**
             * jyfw holds Integer objects, so an element may be null and unboxing it to int would
             * throw NullPointerException.
             */
            public List<Integer> jyfw;
            public int ydhkqc;
            public TabBean.ThreeBean.FzcsfcdBean fzcsfcd;
            public boolean iswyzf;
            public String wqblr;
            public String ydjsr;
            public String ydcqzyr;
            public TabBean.ThreeBean.ZcsfcdBean zcsfcd;

            /**
             * FzcsfcdBean and ZcsfcdBean each pair an isyd flag with one string, under the
             * different names fydcdfs and ydcdfs, so code handling both must read the right field.
             */
            public static class FzcsfcdBean implements Serializable {

                public boolean isyd;
                public String fydcdfs;

            }

            public static class ZcsfcdBean implements Serializable {

                public boolean isyd;
                public String ydcdfs;

            }
        }

        public static class FourBean implements Serializable {

            public TabBean.FourBean.YdfwjfBean ydfwjf;
            public String bcyd;
            public int bkkl;

            public static class YdfwjfBean implements Serializable {

                public String jfcdqtx;
                public int jffs;
                public String jfyd;
                public int jfsx;

            }
        }

        public static class FiveBean implements Serializable {
            public List<FiveTwoBean> jd;
            public List<FiveTwoBean> jj;
            public List<String> zszx;

        }

        public static class SixBean implements Serializable {

            /**
             * Apart from the two flags and the int dkfs, every value here is a String stored as
             * given.
             */
            public boolean isqz;
            public boolean isdk;
            public String qzfwf;
            public String jjyfcd;
            public String qzyfcd;
            public String jjfwf;
            public int dkfs;
            public String dkfwf;
            public String qzjfcd;
            public String jjjfcd;


        }
    }
}
