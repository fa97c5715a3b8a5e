/*
 * Groups the data of one client lease or deposit entry. Most top-level fields are public and cover
 * statuses, names and phones, amounts, time text and logs. Nested value types describe the
 * business and its feature switches, the leased house, the deposit house, voucher files and log
 * lines. Only business has an accessor; every other top-level field is read and written directly.
 * VouchersListBean is the one type here that implements Parcelable, writing and reading its two
 * fields in a fixed order so vouchers can travel in an Android Parcel, and the Parcel and
 * Parcelable imports exist for it.
 */
package com.example.jiajiale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClientBean {

    public String deposit_remark;
    /**
     * deposit_status, id and lease_status are boxed types, so they stay null until assigned.
     * Unboxing one into an int or long while it is null throws NullPointerException. The primitive
     * fields such as lease_id and status default to 0 instead.
     */
    public Integer deposit_status;
    public Long id;
    public long lease_id;
    public String invite_phone;
    public String customs_phone;
    public String invite_name;
    public String manager_name;
    public List<ActLog_> logs; //状态对应日志
    public String lease_str;
    public int lease_type;
    public String lease_follow;
    public String status_str;
    public String reject_reason;
    /**
     * house uses the full HouseBean with private fields and accessors. deposit_house uses
     * DhouseBean, a smaller set of public fields with matching names, so code that shows either
     * house must read them differently.
     */
    public HouseBean house;
    public DhouseBean deposit_house;
    public String business_name;
    public String deposit_str;
    public int deposit_stage;
    public String customs_name;
    public String customs_img;
    public boolean jjflag;
    public int status;
    public int release_date;

    public int deposit_type;
    public float deposit;
    /**
     * Elements are VouchersListBean, which can be written to and read from an Android Parcel one
     * by one.
     */
    public List<VouchersListBean> vouchers_list;
    public String appoint_time;

    public String latest_sign;

    public String customs_source;
    public String house_info;
    public String customs_sex;
    /**
     * Left null until assigned; getBusiness returns it unchanged.
     */
    public BusinessBean business;


    public Integer lease_status;

    /**
     * create_time here is a list of strings, whereas the other beans hold create_time as a single
     * String.
     */
    public List<String> create_time;

    /**
     * The only accessor on the top-level class. It returns the stored instance, which is null
     * until business is assigned.
     */
    public BusinessBean getBusiness() {
        return business;
    }

    /**
     * Business profile plus a FunctionBean of feature switches. HouseBean declares its own
     * separate BusinessBean with the same first five fields but no function.
     */
    public static class BusinessBean {

        private String name;
        private String logo_image;
        private String license_image;
        private String brief;
        private int house_count;
        private FunctionBean function;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public void setLogo_image(String logo_image) {
            this.logo_image = logo_image;
        }

        public String getLicense_image() {
            return license_image;
        }

        public void setLicense_image(String license_image) {
            this.license_image = license_image;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public int getHouse_count() {
            return house_count;
        }

        public void setHouse_count(int house_count) {
            this.house_count = house_count;
        }

        public FunctionBean getFunction() {
            return function;
        }

        public void setFunction(FunctionBean function) {
            this.function = function;
        }

        /**
         * A set of boolean feature switches. Each one reads false through its is-getter until its
         * setter runs, so an unset switch and a switch set to false look the same to callers.
         */
        public static class FunctionBean {

            private boolean workbench;
            private boolean workbench_lease_1;
            private boolean workbench_lease_0;
            private boolean sign_required_ID_card;
            private boolean wb_repair;
            private boolean wb_clean;
            private boolean wb_workbench;
            private boolean deposit_payment_online;
            private boolean deposit_payment_offline;

            public boolean isWorkbench() {
                return workbench;
            }

            public void setWorkbench(boolean workbench) {
                this.workbench = workbench;
            }

            public boolean isWorkbench_lease_1() {
                return workbench_lease_1;
            }

            public void setWorkbench_lease_1(boolean workbench_lease_1) {
                this.workbench_lease_1 = workbench_lease_1;
            }

            public boolean isWorkbench_lease_0() {
                return workbench_lease_0;
            }

            public void setWorkbench_lease_0(boolean workbench_lease_0) {
                this.workbench_lease_0 = workbench_lease_0;
            }

            public boolean isSign_required_ID_card() {
                return sign_required_ID_card;
            }

            public void setSign_required_ID_card(boolean sign_required_ID_card) {
                this.sign_required_ID_card = sign_required_ID_card;
            }

            public boolean isWb_repair() {
                return wb_repair;
            }

            public void setWb_repair(boolean wb_repair) {
                this.wb_repair = wb_repair;
            }

            public boolean isWb_clean() {
                return wb_clean;
            }

            public void setWb_clean(boolean wb_clean) {
                this.wb_clean = wb_clean;
            }

            public boolean isWb_workbench() {
                return wb_workbench;
            }

            public void setWb_workbench(boolean wb_workbench) {
                this.wb_workbench = wb_workbench;
            }

            public boolean isDeposit_payment_online() {
                return deposit_payment_online;
            }

            public void setDeposit_payment_online(boolean deposit_payment_online) {
                this.deposit_payment_online = deposit_payment_online;
            }

            public boolean isDeposit_payment_offline() {
                return deposit_payment_offline;
            }

            public void setDeposit_payment_offline(boolean deposit_payment_offline) {
                this.deposit_payment_offline = deposit_payment_offline;
            }
        }
    }

    /**
     * House details kept in private fields with accessors. district and files_list are typed with
     * LookBean.HouseBean's nested DistrictBean and FilesListBean, not the same-named classes
     * declared inside this one, so values assigned to them must be LookBean's types.
     */
    public static class HouseBean {

        private int source;
        private long id;
        private String house_info_all;
        private String cover;
        private int bedroom;
        private int living_room;
        private int toilet;
        private double built_up;
        private int price;
        private int mortgage;
        private int elevator;
        private int payfor_once;
        private int in_floor;
        private int max_floor;
        private String remark;
        private String phone;
        private LookBean.HouseBean.DistrictBean district;

        private int direction;    //朝向
        private String label;        //房源标签
        private List<LookBean.HouseBean.FilesListBean> files_list;
        private int is_favorite; //是否收藏
        /**
         * title, maintainer and maintainer_phone are public with no accessors and are null until
         * assigned.
         */
        public String title;

        public String maintainer;
        public String maintainer_phone;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getHouse_info_all() {
            return house_info_all;
        }

        public void setHouse_info_all(String house_info_all) {
            this.house_info_all = house_info_all;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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

        public double getBuilt_up() {
            return built_up;
        }

        public void setBuilt_up(double built_up) {
            this.built_up = built_up;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getMortgage() {
            return mortgage;
        }

        public void setMortgage(int mortgage) {
            this.mortgage = mortgage;
        }

        public int getPayfor_once() {
            return payfor_once;
        }

        public void setPayfor_once(int payfor_once) {
            this.payfor_once = payfor_once;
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


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public LookBean.HouseBean.DistrictBean getDistrict() {
            return district;
        }

        public void setDistrict(LookBean.HouseBean.DistrictBean district) {
            this.district = district;
        }

        public List<LookBean.HouseBean.FilesListBean> getFiles_list() {
            return files_list;
        }

        public void setFiles_list(List<LookBean.HouseBean.FilesListBean> files_list) {
            this.files_list = files_list;
        }


        /**
         * Pairs a file id with its URL. It is distinct from LookBean.HouseBean.FilesListBean, the
         * type that files_list above holds.
         */
        public static class FilesListBean {

            private long id;
            private String file_url;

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
        }

        /**
         * Has the same fields as the outer BusinessBean except the function switches. It is a
         * separate class, so instances of one cannot be assigned where the other is expected.
         */
        public static class BusinessBean {

            private String name;
            private String logo_image;
            private String license_image;
            private String brief;
            private int house_count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo_image() {
                return logo_image;
            }

            public void setLogo_image(String logo_image) {
                this.logo_image = logo_image;
            }

            public String getLicense_image() {
                return license_image;
            }

            public void setLicense_image(String license_image) {
                this.license_image = license_image;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public int getHouse_count() {
                return house_count;
            }

            public void setHouse_count(int house_count) {
                this.house_count = house_count;
            }
        }

        /**
         * District id, name, address and position text. position is held as one String, and
         * nothing here parses it.
         */
        public static class DistrictBean {

            private int id;
            private String name;
            private String address;
            private String position;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }
    }

    /**
     * All-public subset of HouseBean's size and price fields, used for the deposit house. With no
     * accessors, callers read the fields directly. The ints and the double read 0 until set.
     */
    public static class DhouseBean {
        public String house_info_all;
        public String cover;
        public int bedroom;
        public int living_room;
        public int toilet;
        public double built_up;
        public int price;
    }

    /**
     * Voucher file reference with an id and a URL. Its Parcelable support lets instances be
     * written to a Parcel and rebuilt through CREATOR.
     */
    public static class VouchersListBean implements Parcelable {

        private long id;
        private String file_url;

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

        /**
         * Returns 0 because the object holds no file descriptors; only a long and a String are
         * written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id and then file_url. The Parcel constructor must read them back in exactly this
         * order, because a Parcel carries no field names and a different order would read the
         * values into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.file_url);
        }

        /**
         * Rebuilds an instance in the same order writeToParcel used. Declaring this constructor
         * removes the implicit no-argument one, so it is the class's only constructor.
         */
        protected VouchersListBean(Parcel in) {
            this.id = in.readLong();
            this.file_url = in.readString();
        }

        /**
         * Android finds this public static CREATOR field by name when unparceling. Without it,
         * reading a VouchersListBean from a Parcel fails.
         */
        public static final Creator<VouchersListBean> CREATOR = new Creator<VouchersListBean>() {
            @Override
            public VouchersListBean createFromParcel(Parcel source) {
                return new VouchersListBean(source);
            }

            @Override
            public VouchersListBean[] newArray(int size) {
                return new VouchersListBean[size];
            }
        };
    }

    /**
     * One log line holding notice text, a remark and a creation time. The only constructor takes
     * all three values, so there is no no-argument constructor.
     */
    public static class ActLog_ {
        public String notic;
        public String remark;
        public String create_time;

        public ActLog_(String notic, String remark, String create_time) {
            this.notic = notic;
            this.remark = remark;
            this.create_time = create_time;
        }
    }
}
