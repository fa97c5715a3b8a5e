/*
 * Models one order record for a room as a tree of passive Serializable data holders with no logic
 * beyond field access. The outer bean keeps ids, an int status and two strings, and links one
 * HouseBean and one SignInfoBean. SignInfoBean holds lists of buyers and owners, each person
 * carrying two image lists, plus a doc object whose type is declared on OldSignBean. DocBean
 * groups six tab beans of strings, numbers, flags and lists. Every getter returns its field and
 * every setter stores its argument unchanged, so there is no validation, no copying and no
 * required call order.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes this bean together with everything it reaches. Each object placed in
 * house, sign_info and their nested fields must therefore be serializable at runtime, including
 * the concrete List implementations and the doc object. No serialVersionUID is declared here or in
 * any nested class, so Java derives one from each class declaration. Editing a class, for example
 * adding a field, changes that value, and streams written before the edit then fail to read back.
 */
public class OldMessBean implements Serializable {

    /**
     * Primitive long, so an unset id reads as 0 and cannot be told apart from a stored 0.
     */
    private long id;          //房间id
    /**
     * Stays null until setHouse is called, so a chain such as getHouse().getPrice() throws
     * NullPointerException on a bean whose house was never set.
     */
    private HouseBean house;   //房间基本信息
    /**
     * Independent of the house_info_all string inside HouseBean; nothing here copies one into the
     * other or keeps them consistent.
     */
    private String house_info;//房间信息交待
    /**
     * Null until setSign_info is called; because setters do not copy, one SignInfoBean object may
     * end up shared by several beans.
     */
    private SignInfoBean sign_info; //签名信息
    /**
     * Accepts any int without range checks. It is separate from HouseBean.status and
     * HouseBean.sale_status, so changing one leaves the others as they were.
     */
    private int status;              //订单状态
    /**
     * A single String rather than a list, so any grouping of several values inside it is up to the
     * code that writes and reads it.
     */
    private String follow;      //随行人员
    /**
     * Kept apart from id; both are longs, and nothing in this class relates one to the other.
     */
    private long orders_id;       //订单id

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public HouseBean getHouse() {
        return house;
    }

    /**
     * Stores the reference it is given, not a copy, so later edits to that HouseBean object show
     * up through this bean and the other way round.
     */
    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public SignInfoBean getSign_info() {
        return sign_info;
    }

    /**
     * Like setHouse, keeps the caller's object itself; passing null clears the link, and later
     * getSign_info calls return null.
     */
    public void setSign_info(SignInfoBean sign_info) {
        this.sign_info = sign_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public long getOrders_id() {
        return orders_id;
    }

    public void setOrders_id(long orders_id) {
        this.orders_id = orders_id;
    }

    /**
     * Static nested class, so it can be built and serialized without an enclosing OldMessBean
     * instance; the outer bean reaches it only through the house field.
     */
    public static class HouseBean implements Serializable  {

        /**
         * An int, unlike the long ids of the outer bean and of each buyer and owner, so it holds
         * at most 2147483647. Putting a long into it needs a cast that wraps silently: (int)
         * 2147483648L gives -2147483648.
         */
        private int id;
        private String re_name;
        /**
         * Building, unit and room numbers are Strings, so text such as "0501" keeps its leading
         * zero, where an int would hold 501; none of them is parsed here.
         */
        private String building_number;
        private String unit_number;
        private String house_number;
        private String house_record;
        private String house_info_all;
        /**
         * Room counts are plain ints with no lower bound, so negative values are stored as given
         * and an unset count reads as 0.
         */
        private int bedroom;
        private int living_room;
        private int toilet;
        /**
         * An int code with no mapping defined in this class; its meaning has to be applied by the
         * code that reads it.
         */
        private int direction;
        /**
         * max_floor, in_floor and floor are three independent ints; no relation among them, such
         * as in_floor not exceeding max_floor, is checked here.
         */
        private int max_floor;
        private int in_floor;
        /**
         * Stored as an int rather than a boolean, so values other than 0 and 1 are accepted
         * unchanged.
         */
        private int elevator;
        /**
         * built_up, total_price and price are doubles, so decimal amounts are approximate: 0.1 +
         * 0.2 evaluates to 0.30000000000000004. Round before display and compare with a tolerance.
         * None of the three is computed from the others; for example, total_price is not derived
         * as price times built_up.
         */
        private double built_up;
        private double total_price;
        private double price;
        /**
         * status and sale_status are separate codes; setting one does not touch the other or the
         * outer bean's status.
         */
        private int status;
        private int sale_status;
        private String desc;
        /**
         * A String here, while Tab1Bean.usage is an int; the two fields are unrelated, and nothing
         * converts between them.
         */
        private String usage;
        /**
         * files and labels are each a single String. If they carry several entries, splitting them
         * is left to callers, since no format is parsed here.
         */
        private String files;
        private String labels;
        private int floor;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRe_name() {
            return re_name;
        }

        public void setRe_name(String re_name) {
            this.re_name = re_name;
        }

        public String getBuilding_number() {
            return building_number;
        }

        public void setBuilding_number(String building_number) {
            this.building_number = building_number;
        }

        public String getUnit_number() {
            return unit_number;
        }

        public void setUnit_number(String unit_number) {
            this.unit_number = unit_number;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getHouse_record() {
            return house_record;
        }

        public void setHouse_record(String house_record) {
            this.house_record = house_record;
        }

        public String getHouse_info_all() {
            return house_info_all;
        }

        public void setHouse_info_all(String house_info_all) {
            this.house_info_all = house_info_all;
        }

        public int getBedroom() {
            return bedroom;
        }

        public void setBedroom(int bedroom) {
            this.bedroom = bedroom;
        }

        public int getLiving_room() {
            return living_room;
        }

        public void setLiving_room(int living_room) {
            this.living_room = living_room;
        }

        public int getToilet() {
            return toilet;
        }

        public void setToilet(int toilet) {
            this.toilet = toilet;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getMax_floor() {
            return max_floor;
        }

        public void setMax_floor(int max_floor) {
            this.max_floor = max_floor;
        }

        public int getIn_floor() {
            return in_floor;
        }

        public void setIn_floor(int in_floor) {
            this.in_floor = in_floor;
        }

        public int getElevator() {
            return elevator;
        }

        public void setElevator(int elevator) {
            this.elevator = elevator;
        }

        public double getBuilt_up() {
            return built_up;
        }

        public void setBuilt_up(double built_up) {
            this.built_up = built_up;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSale_status() {
            return sale_status;
        }

        public void setSale_status(int sale_status) {
            this.sale_status = sale_status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }
    }

    /**
     * Groups the signing parties and a document object. Its three fields start null, and the
     * getters hand back the stored objects themselves, so a caller that adds to getBuyer() changes
     * this bean's list.
     */
    public static class SignInfoBean implements Serializable{

        /**
         * May be null or empty; code that loops over it must check for null first.
         */
        private List<BuyerBean> buyer;        //买方
        /**
         * Typed as OldSignBean.TabBean, which is declared outside this class, so its shape is set
         * there. The DocBean class nested below is a different type, and editing it does not
         * change what this field holds.
         */
        private OldSignBean.TabBean doc;
        /**
         * Same shape as buyer but a distinct element type, OwnerBean, so a buyer entry cannot be
         * placed in this list without copying its fields into a new OwnerBean.
         */
        private List<OwnerBean> owner;        //卖房

        public List<OwnerBean> getOwner() {
            return owner;
        }

        public void setOwner(List<OwnerBean> owner) {
            this.owner = owner;
        }

        public OldSignBean.TabBean getDoc() {
            return doc;
        }

        public void setDoc(OldSignBean.TabBean doc) {
            this.doc = doc;
        }

        public List<BuyerBean> getBuyer() {
            return buyer;
        }

        public void setBuyer(List<BuyerBean> buyer) {
            this.buyer = buyer;
        }

        /**
         * Carries the same nine fields as OwnerBean, but the two are unrelated classes with their
         * own nested ImagesBean and FillimgBean. Moving data between the buyer and owner lists
         * means copying field by field, and a change to one class has to be repeated in the other
         * to keep them alike.
         */
        public static class BuyerBean implements Serializable {
            /**
             * fileids :
             * code :
             * phone :
             * sex :
             * name :
             * id : 6
             * addr :
             * images : []
             * fillimg : []
             */
            private String code;
            /**
             * fileids is one String held beside the images list; nothing here keeps the two in
             * step.
             */
            private String fileids;
            private String phone;
            /**
             * A free String, not an enum or code, so any value is accepted.
             */
            private String sex;
            private String name;
            /**
             * Person id as a long, defaulting to 0 when unset.
             */
            private long id;
            private String addr;
            /**
             * images and fillimg are independent lists; their sizes may differ, and no index in
             * one is tied to the same index in the other.
             */
            private List<ImagesBean> images;    //图片的网络地址
            private List<FillimgBean> fillimg;  //代表图片的本地地址

            /**
             * Returns the stored list itself, not a copy, so callers that add or remove entries
             * change this buyer.
             */
            public List<ImagesBean> getImages(){
                return images;
            }

            public void setImages(List<ImagesBean> images){
                this.images = images;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getFileids() {
                return fileids;
            }

            public void setFileids(String fileids) {
                this.fileids = fileids;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }


            /**
             * Also the live list; it is null when never set, so iterate only after a null check.
             */
            public List<FillimgBean> getFillimg() {
                return fillimg;
            }

            public void setFillimg(List<FillimgBean> fillimg) {
                this.fillimg = fillimg;
            }

            /**
             * Nested in BuyerBean and distinct from OwnerBean.ImagesBean, even though both declare
             * the same four fields.
             */
            public static class ImagesBean implements Serializable{
                /**
                 * id : 281
                 * file_url :
                 * file_type : 1
                 * file_ico :
                 */
                private long id;
                /**
                 * URL text kept as given; its format is not checked here.
                 */
                private String file_url;
                /**
                 * An int code; an unset value reads as 0.
                 */
                private int file_type;
                private String file_ico;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public String getFile_url() {
                    return file_url;
                }

                public void setFile_url(String file_url) {
                    this.file_url = file_url;
                }

                public int getFile_type() {
                    return file_type;
                }

                public void setFile_type(int file_type) {
                    this.file_type = file_type;
                }

                public String getFile_ico() {
                    return file_ico;
                }

                public void setFile_ico(String file_ico) {
                    this.file_ico = file_ico;
                }
            }
            /**
             * Holds imgurl in addition to code and imgpath, the two names listed in its sample
             * comment. An entry filled from data without imgurl leaves that field null.
             */
            public static class FillimgBean implements Serializable {
                /**
                 * code :
                 * imgpath :
                 */
                private String code;
                private String imgpath;
                private String imgurl;

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getImgpath() {
                    return imgpath;
                }

                public void setImgpath(String imgpath) {
                    this.imgpath = imgpath;
                }
            }
        }

        /**
         * Mirrors BuyerBean field for field; the same remarks about copying between the two
         * classes apply.
         */
        public static class OwnerBean implements Serializable{
            /**
             * fileids :
             * code :
             * phone :
             * sex :
             * name :
             * id : 7
             * addr :
             * images : []
             * fillimg : []
             */

            private String code;
            private String fileids;
            private String phone;
            private String sex;
            private String name;
            private long id;
            private String addr;
            /**
             * Its element type is OwnerBean.ImagesBean, so a list taken from a BuyerBean cannot be
             * passed to setImages here without converting each entry.
             */
            private List<ImagesBean> images;    //图片的网络地址
            private List<FillimgBean> fillimg;  //代表图片的本地地址

            public List<ImagesBean> getImages(){
                return images;
            }

            public void setImages(List<ImagesBean> images){
                this.images = images;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getFileids() {
                return fileids;
            }

            public void setFileids(String fileids) {
                this.fileids = fileids;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public List<FillimgBean> getFillimg() {
                return fillimg;
            }

            public void setFillimg(List<FillimgBean> fillimg) {
                this.fillimg = fillimg;
            }

            /**
             * Same four fields as BuyerBean.ImagesBean, but a separate class.
             */
            public static class ImagesBean implements Serializable{
                /**
                 * id : 281
                 * file_url :
                 * file_type : 1
                 * file_ico :
                 */
                private long id;
                private String file_url;
                private int file_type;
                private String file_ico;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public String getFile_url() {
                    return file_url;
                }

                public void setFile_url(String file_url) {
                    this.file_url = file_url;
                }

                public int getFile_type() {
                    return file_type;
                }

                public void setFile_type(int file_type) {
                    this.file_type = file_type;
                }

                public String getFile_ico() {
                    return file_ico;
                }

                public void setFile_ico(String file_ico) {
                    this.file_ico = file_ico;
                }
            }
            /**
             * Same three fields as BuyerBean.FillimgBean, again as a separate class.
             */
            public static class FillimgBean implements Serializable{
                /**
                 * code :
                 * imgpath :
                 */

                private String code;
                private String imgpath;
                private String imgurl;

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getImgpath() {
                    return imgpath;
                }

                public void setImgpath(String imgpath) {
                    this.imgpath = imgpath;
                }
            }
        }

        /**
         * Groups six tab beans, each null until its setter runs. Setting one tab leaves the others
         * null, so readers must check each tab separately.
         */
        public static class DocBean implements Serializable  {

            private Tab1Bean tab1;
            private Tab2Bean tab2;
            private Tab3Bean tab3;
            private Tab4Bean tab4;
            private Tab5Bean tab5;
            private Tab6Bean tab6;

            public Tab5Bean getTab5() {
                return tab5;
            }

            public void setTab5(Tab5Bean tab5) {
                this.tab5 = tab5;
            }

            public Tab6Bean getTab6(){
                return tab6;
            }

            public void setTab6(Tab6Bean tab6) {
                this.tab6 = tab6;
            }
            public Tab3Bean getTab3() {
                return tab3;
            }

            public void setTab3(Tab3Bean tab3) {
                this.tab3 = tab3;
            }

            public Tab4Bean getTab4() {
                return tab4;
            }

            public void setTab4(Tab4Bean tab4) {
                this.tab4 = tab4;
            }

            public Tab1Bean getTab1() {
                return tab1;
            }

            public void setTab1(Tab1Bean tab1) {
                this.tab1 = tab1;
            }

            public Tab2Bean getTab2() {
                return tab2;
            }

            public void setTab2(Tab2Bean tab2) {
                this.tab2 = tab2;
            }

            /**
             * Mixes field kinds: some numeric-looking values are Strings, others are ints, one is
             * a list of Strings, and three are nested beans. The sample in the comment above lists
             * fields but sets no rules, and nothing in this class validates them.
             */
            public static class Tab1Bean implements Serializable  {
                /**
                 * bdcqzh : 初始信息B
                 * gycqzh : []
                 * fczmj : 100
                 * fwdy : {"dyinfo":{"zxdyr":"","ycqdr":"","dyqr":"","dydjr":""},"isdy":true}
                 * usage : 5
                 * szlc : 11
                 * fwbtjg : {"isrsaq":false,"iszlwt":false}
                 * fczdz :
                 * tfdw :
                 * zlc : 5
                 * fwxz : 5
                 * fwzl : {"zlinfo":{"zfszr":"补偿","zljzr":"312"},"iszl":true}
                 */

                private String bdcqzh;
                /**
                 * A String even though its sample holds a number. To compute with it, use
                 * Double.parseDouble, which turns "100" into 100.0 and throws
                 * NumberFormatException on non-numeric text.
                 */
                private String fczmj;
                private FwdyBean fwdy;
                /**
                 * An int here, unlike HouseBean.usage, which is a String.
                 */
                private int usage;
                /**
                 * szlc and zlc are independent ints; no check relates them.
                 */
                private int szlc;
                private FwbtjgBean fwbtjg;
                private String fczdz;
                private String tfdw;
                private int zlc;
                private int fwxz;
                private FwzlBean fwzl;
                /**
                 * A list of Strings that may be null; the getter returns this same list.
                 */
                private List<String> gycqzh;

                public int getZlc() {
                    return zlc;
                }

                public void setZlc(int zlc) {
                    this.zlc = zlc;
                }

                public int getFwxz() {
                    return fwxz;
                }

                public void setFwxz(int fwxz) {
                    this.fwxz = fwxz;
                }

                public FwzlBean getFwzl() {
                    return fwzl;
                }

                public void setFwzl(FwzlBean fwzl) {
                    this.fwzl = fwzl;
                }

                public String getTfdw() {
                    return tfdw;
                }

                public void setTfdw(String tfdw) {
                    this.tfdw = tfdw;
                }

                public String getBdcqzh() {
                    return bdcqzh;
                }

                public void setBdcqzh(String bdcqzh) {
                    this.bdcqzh = bdcqzh;
                }

                public List<String> getGycqzh() {
                    return gycqzh;
                }

                public void setGycqzh(List<String> gycqzh) {
                    this.gycqzh = gycqzh;
                }

                public String getFczmj() {
                    return fczmj;
                }

                public void setFczmj(String fczmj) {
                    this.fczmj = fczmj;
                }

                public FwdyBean getFwdy() {
                    return fwdy;
                }

                public void setFwdy(FwdyBean fwdy) {
                    this.fwdy = fwdy;
                }

                public int getUsage() {
                    return usage;
                }

                public void setUsage(int usage) {
                    this.usage = usage;
                }

                public int getSzlc() {
                    return szlc;
                }

                public void setSzlc(int szlc) {
                    this.szlc = szlc;
                }

                public FwbtjgBean getFwbtjg() {
                    return fwbtjg;
                }

                public void setFwbtjg(FwbtjgBean fwbtjg) {
                    this.fwbtjg = fwbtjg;
                }

                public String getFczdz() {
                    return fczdz;
                }

                public void setFczdz(String fczdz) {
                    this.fczdz = fczdz;
                }

                /**
                 * Pairs a flag with a detail object. isdy and dyinfo are set separately, so dyinfo
                 * can still hold values while isdy is false, and readers that rely on the flag
                 * must check it themselves.
                 */
                public static class FwdyBean implements Serializable  {
                    /**
                     * dyinfo : {"zxdyr":"","ycqdr":"","dyqr":"","dydjr":""}
                     * isdy : true
                     */

                    private DyinfoBean dyinfo;
                    private boolean isdy;

                    public DyinfoBean getDyinfo() {
                        return dyinfo;
                    }

                    public void setDyinfo(DyinfoBean dyinfo) {
                        this.dyinfo = dyinfo;
                    }

                    /**
                     * Named isIsdy because the field itself is called isdy; under the JavaBeans
                     * naming rule for boolean getters, the property this exposes is named isdy.
                     */
                    public boolean isIsdy() {
                        return isdy;
                    }

                    public void setIsdy(boolean isdy) {
                        this.isdy = isdy;
                    }

                    /**
                     * Four Strings with no checks; each is null when not set.
                     */
                    public static class DyinfoBean implements Serializable {
                        /**
                         * zxdyr :
                         * ycqdr :
                         * dyqr :
                         * dydjr :
                         */

                        private String zxdyr;
                        private String ycqdr;
                        private String dyqr;
                        private String dydjr;

                        public String getZxdyr() {
                            return zxdyr;
                        }

                        public void setZxdyr(String zxdyr) {
                            this.zxdyr = zxdyr;
                        }

                        public String getYcqdr() {
                            return ycqdr;
                        }

                        public void setYcqdr(String ycqdr) {
                            this.ycqdr = ycqdr;
                        }

                        public String getDyqr() {
                            return dyqr;
                        }

                        public void setDyqr(String dyqr) {
                            this.dyqr = dyqr;
                        }

                        public String getDydjr() {
                            return dydjr;
                        }

                        public void setDydjr(String dydjr) {
                            this.dydjr = dydjr;
                        }
                    }
                }

                /**
                 * Two flags that default to false, so an unset flag and an explicit false look the
                 * same.
                 */
                public static class FwbtjgBean implements Serializable  {
                    /**
                     * isrsaq : false
                     * iszlwt : false
                     */

                    private boolean isrsaq;
                    private boolean iszlwt;

                    /**
                     * As with FwdyBean, the getter names repeat the is prefix already in the field
                     * names, giving isIszlwt and isIsrsaq.
                     */
                    public boolean isIszlwt() {
                        return iszlwt;
                    }

                    public void setIszlwt(boolean iszlwt) {
                        this.iszlwt = iszlwt;
                    }

                    public boolean isIsrsaq() {
                        return isrsaq;
                    }

                    public void setIsrsaq(boolean isrsaq) {
                        this.isrsaq = isrsaq;
                    }
                }

                /**
                 * Same flag-plus-detail layout as FwdyBean: iszl and zlinfo are stored
                 * independently, and neither setter touches the other.
                 */
                public static class FwzlBean implements Serializable  {
                    /**
                     * zlinfo : {"zfszr":"补偿","zljzr":"312"}
                     * iszl : true
                     */

                    private ZlinfoBean zlinfo;
                    private boolean iszl;

                    public ZlinfoBean getZlinfo() {
                        return zlinfo;
                    }

                    public void setZlinfo(ZlinfoBean zlinfo) {
                        this.zlinfo = zlinfo;
                    }

                    public boolean isIszl() {
                        return iszl;
                    }

                    public void setIszl(boolean iszl) {
                        this.iszl = iszl;
                    }

                    /**
                     * Both fields are Strings; zljzr's sample value is numeric, so arithmetic on
                     * it needs parsing first.
                     */
                    public static class ZlinfoBean implements Serializable  {
                        /**
                         * zfszr : 补偿
                         * zljzr : 312
                         */

                        private String zfszr;
                        private String zljzr;

                        public String getZfszr() {
                            return zfszr;
                        }

                        public void setZfszr(String zfszr) {
                            this.zfszr = zfszr;
                        }

                        public String getZljzr() {
                            return zljzr;
                        }

                        public void setZljzr(String zljzr) {
                            this.zljzr = zljzr;
                        }
                    }
                }
            }

            /**
             * Most numeric-looking values here are Strings, while fkfs and nested codes such as
             * qhzffs and dczffs are ints. Parse a String before adding it, because + on two
             * Strings concatenates them. The nested beans and the gfkinfo list each start null.
             */
            public static class Tab2Bean implements Serializable  {
                /**
                 * ptssjg : 2
                 * bzjinfo : {"bzjje":"30000","bzjzfr":""}
                 * fkfs : 3
                 * gfdkinfo : {"dkbjcs":10,"yblsj":"到底要不要2017-09-06 14:40:00","ydkje":"999"}
                 * qhinfo : {"qhje":"888","qhzffs":3,"qhsj":"2017-10-09"}
                 * fwcjjg : 1
                 * cjzjg : 350000
                 * djinfo : {"djje":"2520000","djzfjl":[{"dcdjje":"30000","dczffs":3,"dczfsj":"2017-09-04 18:11:00"},{"dcdjje":"10000","dczffs":4,"dczfsj":"2017-09-06 17:11:11"},{"dcdjje":"50000","dczffs":5,"dczfsj":"2017-09-06 17:11:00"}]}
                 * gfkinfo : [{"dbzffs":3,"dbzfje":"150000","dbzfsj":"2017-09-04"},{"dbzffs":3,"dbzfje":"10000","dbzfsj":"2017-09-06"},{"dbzffs":3,"dbzfje":"10000","dbzfsj":"2017-09-07"}]
                 */


                private String ptssjg;
                /**
                 * Null until set; reading getBzjinfo().getBzjje() on a fresh Tab2Bean throws
                 * NullPointerException.
                 */
                private BzjinfoBean bzjinfo;
                private int fkfs;
                private GfdkinfoBean gfdkinfo;
                private QhinfoBean qhinfo;
                private String fwcjjg;
                /**
                 * cjzjg and fwcjjg are Strings. Long.parseLong("350000") on the sample value gives
                 * 350000, but a value with a decimal point would need Double.parseDouble instead.
                 */
                private String cjzjg;
                private DjinfoBean djinfo;
                /**
                 * The list keeps whatever order the writer supplied; nothing here sorts it, for
                 * example by its date strings.
                 */
                private List<GfkinfoBean> gfkinfo;

                public String getCjzjg() {
                    return cjzjg;
                }

                public void setCjzjg(String cjzjg) {
                    this.cjzjg = cjzjg;
                }

                public String getPtssjg() {
                    return ptssjg;
                }

                public void setPtssjg(String ptssjg) {
                    this.ptssjg = ptssjg;
                }

                public BzjinfoBean getBzjinfo() {
                    return bzjinfo;
                }

                public void setBzjinfo(BzjinfoBean bzjinfo) {
                    this.bzjinfo = bzjinfo;
                }


                public GfdkinfoBean getGfdkinfo() {
                    return gfdkinfo;
                }

                public void setGfdkinfo(GfdkinfoBean gfdkinfo) {
                    this.gfdkinfo = gfdkinfo;
                }

                public QhinfoBean getQhinfo() {
                    return qhinfo;
                }

                public void setQhinfo(QhinfoBean qhinfo) {
                    this.qhinfo = qhinfo;
                }

                public String getFwcjjg() {
                    return fwcjjg;
                }

                public void setFwcjjg(String fwcjjg) {
                    this.fwcjjg = fwcjjg;
                }

                public int getFkfs() {
                    return fkfs;
                }

                public void setFkfs(int fkfs) {
                    this.fkfs = fkfs;
                }

                public DjinfoBean getDjinfo() {
                    return djinfo;
                }

                public void setDjinfo(DjinfoBean djinfo) {
                    this.djinfo = djinfo;
                }

                public List<GfkinfoBean> getGfkinfo() {
                    return gfkinfo;
                }

                public void setGfkinfo(List<GfkinfoBean> gfkinfo) {
                    this.gfkinfo = gfkinfo;
                }

                /**
                 * Two Strings, both null until set; bzjje's sample is numeric but stored as text.
                 */
                public static class BzjinfoBean implements Serializable  {
                    /**
                     * bzjje : 30000
                     * bzjzfr :
                     */

                    private String bzjje;
                    private String bzjzfr;

                    public String getBzjzfr() {
                        return bzjzfr;
                    }

                    public void setBzjzfr(String bzjzfr) {
                        this.bzjzfr = bzjzfr;
                    }

                    public String getBzjje() {
                        return bzjje;
                    }

                    public void setBzjje(String bzjje) {
                        this.bzjje = bzjje;
                    }
                }

                /**
                 * Besides the three fields in its sample comment, it also has the int dksqf, which
                 * reads 0 when the data leaves it out.
                 */
                public static class GfdkinfoBean implements Serializable  {
                    /**
                     * dkbjcs : 10
                     * yblsj : 到底要不要2017-09-06 14:40:00
                     * ydkje : 999
                     */

                    private int dkbjcs;
                    /**
                     * Free text: the sample mixes words with a date-time, so parsing it as a date
                     * can fail.
                     */
                    private String yblsj;
                    private int dksqf;
                    /**
                     * ydkje is a String while dkbjcs is an int, so the two need different handling
                     * when read.
                     */
                    private String ydkje;

                    public int getDksqf() {
                        return dksqf;
                    }

                    public void setDksqf(int dksqf) {
                        this.dksqf = dksqf;
                    }

                    public String getYdkje() {
                        return ydkje;
                    }

                    public void setYdkje(String ydkje) {
                        this.ydkje = ydkje;
                    }

                    public int getDkbjcs() {
                        return dkbjcs;
                    }

                    public void setDkbjcs(int dkbjcs) {
                        this.dkbjcs = dkbjcs;
                    }

                    public String getYblsj() {
                        return yblsj;
                    }

                    public void setYblsj(String yblsj) {
                        this.yblsj = yblsj;
                    }
                }

                /**
                 * qhje is a numeric-looking String, qhzffs an int code and qhsj a date string. The
                 * sample shows a date without a time, unlike the date-time strings in DjzfjlBean.
                 */
                public static class QhinfoBean implements Serializable  {
                    /**
                     * qhje : 888
                     * qhzffs : 3
                     * qhsj : 2017-10-09
                     */

                    private String qhje;
                    private int qhzffs;
                    private String qhsj;

                    public String getQhje() {
                        return qhje;
                    }

                    public void setQhje(String qhje) {
                        this.qhje = qhje;
                    }

                    public int getQhzffs() {
                        return qhzffs;
                    }

                    public void setQhzffs(int qhzffs) {
                        this.qhzffs = qhzffs;
                    }

                    public String getQhsj() {
                        return qhsj;
                    }

                    public void setQhsj(String qhsj) {
                        this.qhsj = qhsj;
                    }
                }

                /**
                 * Holds djje and a list of records; nothing checks that the records add up to
                 * djje. With the sample records, parsing and summing "30000", "10000" and "50000"
                 * gives 90000, while joining them with String + gives "300001000050000".
                 */
                public static class DjinfoBean implements Serializable  {
                    /**
                     * djje : 2520000
                     * djzfjl : [{"dcdjje":"30000","dczffs":3,"dczfsj":"2017-09-04 18:11:00"},{"dcdjje":"10000","dczffs":4,"dczfsj":"2017-09-06 17:11:11"},{"dcdjje":"50000","dczffs":5,"dczfsj":"2017-09-06 17:11:00"}]
                     */

                    private String djje;
                    /**
                     * May be null or empty; the getter hands out the live list.
                     */
                    private List<DjzfjlBean> djzfjl;

                    public List<DjzfjlBean> getDjzfjl() {
                        return djzfjl;
                    }

                    public void setDjzfjl(List<DjzfjlBean> djzfjl) {
                        this.djzfjl = djzfjl;
                    }

                    public String getDjje() {
                        return djje;
                    }

                    public void setDjje(String djje) {
                        this.djje = djje;
                    }

                    /**
                     * dczfsj holds a date-time String with seconds in its sample, so a parser must
                     * accept that longer pattern.
                     */
                    public static class DjzfjlBean implements Serializable  {
                        /**
                         * dcdjje : 30000
                         * dczffs : 3
                         * dczfsj : 2017-09-04 18:11:00
                         */

                        private String dcdjje;
                        private int dczffs;
                        private String dczfsj;

                        public String getDczfsj() {
                            return dczfsj;
                        }

                        public void setDczfsj(String dczfsj) {
                            this.dczfsj = dczfsj;
                        }

                        public String getDcdjje() {
                            return dcdjje;
                        }

                        public void setDcdjje(String dcdjje) {
                            this.dcdjje = dcdjje;
                        }

                        public int getDczffs() {
                            return dczffs;
                        }

                        public void setDczffs(int dczffs) {
                            this.dczffs = dczffs;
                        }
                    }
                }

                /**
                 * Like DjzfjlBean, this holds one record per list entry, but its date string
                 * dbzfsj carries no time in the sample. Summing the three sample dbzfje values
                 * after parsing gives 150000 + 10000 + 10000 = 170000.
                 */
                public static class GfkinfoBean implements Serializable  {
                    /**
                     * dbzffs : 3
                     * dbzfje : 150000
                     * dbzfsj : 2017-09-04
                     */

                    private int dbzffs;
                    private String dbzfje;
                    private String dbzfsj;

                    public String getDbzfsj() {
                        return dbzfsj;
                    }

                    public void setDbzfsj(String dbzfsj) {
                        this.dbzfsj = dbzfsj;
                    }

                    public int getDbzffs() {
                        return dbzffs;
                    }

                    public void setDbzffs(int dbzffs) {
                        this.dbzffs = dbzffs;
                    }

                    public String getDbzfje() {
                        return dbzfje;
                    }

                    public void setDbzfje(String dbzfje) {
                        this.dbzfje = dbzfje;
                    }
                }
            }

            /**
             * Holds flags, ints, Strings, one List<Integer> and two nested beans. As elsewhere,
             * nothing is validated, and unset flags read false.
             */
            public static class Tab3Bean implements Serializable {

                /**
                 * jyfw : [0,1,2]
                 * fzcsfcd : {"fydcdfs":"fydcdfs","isyd":false}
                 * ydhkqc : 1
                 * ydjsr : ydjsr
                 * zcsfcd : {"isyd":true,"ydcdfs":"zydfs"}
                 * wqblr : wqblr
                 * ydcqzyr : sargm
                 * iswyzf : true
                 */

                private FzcsfcdBean fzcsfcd;
                private boolean iswyzf;
                /**
                 * Elements are boxed Integers; if the list holds a null, unboxing it into an int
                 * throws NullPointerException.
                 */
                private List<Integer> jyfw;
                private String wqblr;
                private String ydcqzyr;
                /**
                 * An int that reads 0 when unset.
                 */
                private int ydhkqc;
                private String ydjsr;
                private ZcsfcdBean zcsfcd;

                public FzcsfcdBean getFzcsfcd() {
                    return fzcsfcd;
                }

                public void setFzcsfcd(FzcsfcdBean fzcsfcd) {
                    this.fzcsfcd = fzcsfcd;
                }

                public boolean isIswyzf() {
                    return iswyzf;
                }

                public void setIswyzf(boolean iswyzf) {
                    this.iswyzf = iswyzf;
                }

                public List<Integer> getJyfw() {
                    return jyfw;
                }

                public void setJyfw(List<Integer> jyfw) {
                    this.jyfw = jyfw;
                }

                public String getYdcqzyr() {
                    return ydcqzyr;
                }

                public void setYdcqzyr(String ydcqzyr) {
                    this.ydcqzyr = ydcqzyr;
                }

                public ZcsfcdBean getZcsfcd() {
                    return zcsfcd;
                }

                public void setZcsfcd(ZcsfcdBean zcsfcd) {
                    this.zcsfcd = zcsfcd;
                }

                public String getYdjsr() {
                    return ydjsr;
                }

                public void setYdjsr(String ydjsr) {
                    this.ydjsr = ydjsr;
                }

                public int getYdhkqc() {
                    return ydhkqc;
                }

                public void setYdhkqc(int ydhkqc) {
                    this.ydhkqc = ydhkqc;
                }

                public String getWqblr() {
                    return wqblr;
                }

                public void setWqblr(String wqblr) {
                    this.wqblr = wqblr;
                }

                /**
                 * FzcsfcdBean and ZcsfcdBean each carry an isyd flag and a String, but under
                 * different field names, fydcdfs here and ydcdfs there. Code handling both must
                 * read each through its own getter.
                 */
                public static class FzcsfcdBean implements Serializable  {
                    /**
                     * fydcdfs : fydcdfs
                     * isyd : false
                     */

                    private String fydcdfs;
                    private boolean isyd;

                    public boolean isIsyd() {
                        return isyd;
                    }

                    public void setIsyd(boolean isyd) {
                        this.isyd = isyd;
                    }

                    public String getFydcdfs() {
                        return fydcdfs;
                    }

                    public void setFydcdfs(String fydcdfs) {
                        this.fydcdfs = fydcdfs;
                    }
                }

                /**
                 * A separate class from FzcsfcdBean; its isyd is an independent flag.
                 */
                public static class ZcsfcdBean  implements Serializable {
                    /**
                     * isyd : true
                     * ydcdfs : zydfs
                     */

                    private boolean isyd;
                    private String ydcdfs;

                    public String getYdcdfs() {
                        return ydcdfs;
                    }

                    public void setYdcdfs(String ydcdfs) {
                        this.ydcdfs = ydcdfs;
                    }

                    public boolean isIsyd() {
                        return isyd;
                    }

                    public void setIsyd(boolean isyd) {
                        this.isyd = isyd;
                    }
                }
            }

            /**
             * One String, one int and one nested bean, all stored as given.
             */
            public static class Tab4Bean implements Serializable {

                /**
                 * bcyd : nfndfdk
                 * ydfwjf : {"jfcdqtx":"nihiwoe","jffs":1,"jfsx":3,"jfyd":"hjmyshidhs"}
                 * bkkl : 3
                 */
                private String bcyd;
                private YdfwjfBean ydfwjf;
                /**
                 * An int, 0 when unset.
                 */
                private int bkkl;

                public String getBcyd() {
                    return bcyd;
                }

                public void setBcyd(String bcyd) {
                    this.bcyd = bcyd;
                }

                public YdfwjfBean getYdfwjf() {
                    return ydfwjf;
                }

                public void setYdfwjf(YdfwjfBean ydfwjf) {
                    this.ydfwjf = ydfwjf;
                }

                public int getBkkl() {
                    return bkkl;
                }

                public void setBkkl(int bkkl) {
                    this.bkkl = bkkl;
                }

                /**
                 * Two int codes and two Strings; the ints jffs and jfsx have no range check.
                 */
                public static class YdfwjfBean implements Serializable {
                    /**
                     * jfcdqtx : nihiwoe
                     * jffs : 1
                     * jfsx : 3
                     * jfyd : hjmyshidhs
                     */

                    private String jfcdqtx;
                    private int jffs;
                    private int jfsx;
                    private String jfyd;

                    public int getJfsx() {
                        return jfsx;
                    }

                    public void setJfsx(int jfsx) {
                        this.jfsx = jfsx;
                    }

                    public String getJfyd() {
                        return jfyd;
                    }

                    public void setJfyd(String jfyd) {
                        this.jfyd = jfyd;
                    }

                    public int getJffs() {
                        return jffs;
                    }

                    public void setJffs(int jffs) {
                        this.jffs = jffs;
                    }

                    public String getJfcdqtx() {
                        return jfcdqtx;
                    }

                    public void setJfcdqtx(String jfcdqtx) {
                        this.jfcdqtx = jfcdqtx;
                    }
                }
            }

            /**
             * Holds two lists of the same element type plus a list of Strings. jj and jd are
             * separate lists, so adding to one does not affect the other unless both were set to
             * the same list object.
             */
            public static  class Tab5Bean implements Serializable {


                private List<JJMessBean> jj;
                private List<JJMessBean> jd;
                private List<String> zszx;

                public List<JJMessBean> getJj() {
                    return jj;
                }

                public void setJj(List<JJMessBean> jj) {
                    this.jj = jj;
                }

                public List<JJMessBean> getJd() {
                    return jd;
                }

                public void setJd(List<JJMessBean> jd) {
                    this.jd = jd;
                }

                public List<String> getZszx() {
                    return zszx;
                }

                public void setZszx(List<String> zszx) {
                    this.zszx = zszx;
                }

                /**
                 * Unlike every other bean here, exposes its three fields as public with no getters
                 * or setters. Code reads and writes them directly, and tools that find properties
                 * through accessor methods see none in this class.
                 */
                public static class JJMessBean implements Serializable {
                    public String name;
                    public String desc;
                    public String brand;

                }
            }

            /**
             * Seven Strings and one int. qzyfcd is not listed in the sample comment above, and
             * like the others it stays null when not set.
             */
            public static  class Tab6Bean implements Serializable {


                /**
                 * dkfs : 1
                 * qzfwf : qzwf
                 * jjfwf : hjdjfwf
                 * jjjfcd : hjdfwq
                 * jjyfcd : dbbhlkjiu
                 * qzjfcd : qzjf
                 * dkfwf : dkwf
                 */

                private int dkfs;
                private String qzfwf;
                private String jjfwf;
                private String jjjfcd;
                private String jjyfcd;
                private String qzyfcd;
                private String qzjfcd;
                private String dkfwf;

                public String getJjyfcd() {
                    return jjyfcd;
                }

                public void setJjyfcd(String jjyfcd) {
                    this.jjyfcd = jjyfcd;
                }

                public String getJjfwf() {
                    return jjfwf;
                }

                public void setJjfwf(String jjfwf) {
                    this.jjfwf = jjfwf;
                }

                public String getJjjfcd() {
                    return jjjfcd;
                }

                public void setJjjfcd(String jjjfcd) {
                    this.jjjfcd = jjjfcd;
                }

                public String getQzyfcd() {
                    return qzyfcd;
                }

                public void setQzyfcd(String qzyfcd) {
                    this.qzyfcd = qzyfcd;
                }

                public String getQzjfcd() {
                    return qzjfcd;
                }

                public void setQzjfcd(String qzjfcd) {
                    this.qzjfcd = qzjfcd;
                }

                /**
                 * dkfs is the only int in this tab; it reads 0 when unset.
                 */
                public int getDkfs() {
                    return dkfs;
                }

                public void setDkfs(int dkfs) {
                    this.dkfs = dkfs;
                }

                public String getDkfwf() {
                    return dkfwf;
                }

                public void setDkfwf(String dkfwf) {
                    this.dkfwf = dkfwf;
                }

                public String getQzfwf() {
                    return qzfwf;
                }

                public void setQzfwf(String qzfwf) {
                    this.qzfwf = qzfwf;
                }
            }

        }
    }

}
