/*
 * Holds one lease record as plain data: scalar lease terms, tenant and contact details, payee
 * details, and nested objects for the business, the house and its district, bills and attached
 * files. Each method only stores or returns a field, so nothing here validates, converts, orders
 * or derives a value, and every check must happen in the code that fills or reads the bean. Values
 * go in through setters or public fields and come out through getters or the same public fields.
 * Every nested static class implements Serializable, so the bean can go through Java serialization
 * as long as the fields typed by classes declared elsewhere can too.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Mixes two access styles: some fields are public and used directly, others are private behind
 * getters and setters, so changing a field's visibility breaks whichever callers use the other
 * style. No serialVersionUID is declared, so Java serialization computes one from the class shape,
 * and adding, removing or retyping a member makes earlier serialized copies unreadable. There is
 * no equals or hashCode, so two beans with the same values still compare unequal and act as
 * different keys in a HashMap.
 */
public class LeaseBean implements Serializable {

    /**
     * Public text status kept apart from the int status field below; nothing keeps the two in
     * step, so code that changes one must set the other itself.
     */
    public String status_str;
    /**
     * The three public contact fields start as null and stay null until a caller assigns them
     * directly.
     */
    public String contact_name;
    public String contact_phone;
    public String contact_relation;
    /**
     * The business object carries its own FunctionBean, which is a separate reference from the
     * public function field further down; nothing here makes them the same object or copies one
     * into the other.
     */
    private BusinessBeanX business;
    /**
     * Null until set. The house's own price and mortgage are ints, while rent_price and mort_price
     * here are doubles, so a fractional amount fits here but would be cut off if copied into the
     * house.
     */
    private HouseBean house;
    /**
     * Start and end are kept as raw strings with no parsing or ordering check, so an end earlier
     * than the start is stored as given.
     */
    private String rent_begin;
    private String rent_end;
    /**
     * Plain int code with no range check; it reads 0 until a setter runs.
     */
    private int lease_type;
    private String follow;
    /**
     * Money is held as double, so decimal amounts are binary approximations: for example 0.1 plus
     * 0.2 gives 0.30000000000000004, and a display or comparison should round first.
     */
    private double rent_price;
    private double mort_price;
    /**
     * Same names as the mortgage and payfor_once fields in HouseBean, but these are independent
     * copies; setting one never changes the other.
     */
    private int mortgage;
    private int payfor_once;
    /**
     * These three charge settings are plain ints with no range check, so a day value of 0 or 40 is
     * kept exactly as given.
     */
    private int charge_type;
    private int charge_beforeday;
    private int charge_onmonthday;
    /**
     * Stored as a raw string, unparsed, like rent_begin and rent_end.
     */
    private String period_begin;
    private String remark;
    private String manager_name;
    private String customs_name;
    private String customs_phone;
    private String customs_sex;
    /**
     * Boxed Integer, so it can be null; assigning the getter's result to an int unboxes it and
     * throws NullPointerException when nothing was set.
     */
    private Integer customs_code_type;
    private String customs_code_num;
    private String customs_region;
    private String customs_address;
    /**
     * The string forms of lease_images, person_images and vouchers live apart from the matching
     * list fields below; setting one form leaves the other unchanged.
     */
    private String lease_images;
    private String person_images;//租客信息图片
    private String vouchers;
    /**
     * Reads 0 until set; it is a separate value from the public orders_id and old_id fields.
     */
    private long id;

    private int orders_source;
    private String rent_include;//包含条款
    /**
     * Each list field is null, not empty, until a setter runs, so iteration must check for null
     * first.
     */
    private List<VouchersListBean> vouchers_list;//收据图片
    private List<LeaseImagesListBean> lease_images_list;//租约图片
    /**
     * Uses the same element type as lease_images_list, so the two lists can hold interchangeable
     * entries while staying separate lists.
     */
    private List<LeaseImagesListBean> lease_pdf_list;//租约PDF
    private List<PersonImagesListBean> person_images_list;//租客图片
    /**
     * Starts at 10 rather than 0 for every instance made with new; setStatus overwrites it.
     */
    private int status = 10;

    /**
     * There is no matching setter, so this field can only get a value from code that writes fields
     * directly rather than calling methods.
     */
    public FurniBean getFurniture_list() {
        return furniture_list;
    }

    /**
     * Declared after its getter; member order has no effect on Java compilation.
     */
    private FurniBean furniture_list;//家具

    private String contract_url;//业务员合约
    /**
     * Like furniture_list, this one has a getter but no setter, while contract_url has both.
     */
    private String landlord_contract_url;//业主合约

    public List<LeaseImagesListBean> getLease_pdf_list() {
        return lease_pdf_list;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in this bean.
     */
    public void setLease_pdf_list(List<LeaseImagesListBean> lease_pdf_list) {
        this.lease_pdf_list = lease_pdf_list;
    }

    public String getContract_url() {
        return contract_url;
    }

    public String getLandlord_contract_url() {
        return landlord_contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    public int getLease_type() {
        return lease_type;
    }

    public void setLease_type(int lease_type) {
        this.lease_type = lease_type;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    /*收款人*/
    public String payee_name;
    /**
     * The payee fields are public strings read and written directly, with no accessors.
     */
    public String payee_bank;
    public String payee_account;
    public String payee_phone;

    /*管家*/
    public LandMessBean landlord;
    /**
     * The element type is WriNetBean, not the nested DeliveryBean class declared below.
     */
    public List<WriNetBean> delivery;
    /**
     * Boxed Long, so it can be null; unboxing it to a long throws NullPointerException when unset.
     */
    public Long old_id;
    /**
     * Public and independent of business.getFunction(); either can be set while the other stays
     * null.
     */
    public BusinessBeanX.FunctionBean function;
    /**
     * Public boolean that defaults to false.
     */
    public boolean jjflag;//管家更多中的查看所有账单
    /**
     * Public int that defaults to 0; nothing here checks its range.
     */
    public int month_count;//多少个月提早算钱
    public List<RoomListBean> room_list;//管家页面的场景选择列表
    /**
     * Public and separate from the private id; the two can hold different numbers.
     */
    public long orders_id;
    public int payment_type;

    /**
     * Returns 0 when setId was never called.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPerson_images() {
        return person_images;
    }

    public void setPerson_images(String person_images) {
        this.person_images = person_images;
    }

    public String getVouchers() {
        return vouchers;
    }

    public void setVouchers(String vouchers) {
        this.vouchers = vouchers;
    }

    public String getLease_images() {
        return lease_images;
    }

    public void setLease_images(String lease_images) {
        this.lease_images = lease_images;
    }

    public List<VouchersListBean> getVouchers_list() {
        return vouchers_list;
    }

    public void setVouchers_list(List<VouchersListBean> vouchers_list) {
        this.vouchers_list = vouchers_list;
    }

    public List<LeaseImagesListBean> getLease_images_list() {
        return lease_images_list;
    }

    public void setLease_images_list(List<LeaseImagesListBean> lease_images_list) {
        this.lease_images_list = lease_images_list;
    }

    public List<PersonImagesListBean> getPerson_images_list() {
        return person_images_list;
    }

    public void setPerson_images_list(List<PersonImagesListBean> person_images_list) {
        this.person_images_list = person_images_list;
    }

    /**
     * Returns 10 until setStatus is called, because of the field's initial value.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public BusinessBeanX getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBeanX business) {
        this.business = business;
    }

    public String getRent_begin() {
        return rent_begin;
    }

    public void setRent_begin(String rent_begin) {
        this.rent_begin = rent_begin;
    }

    public String getRent_end() {
        return rent_end;
    }

    public void setRent_end(String rent_end) {
        this.rent_end = rent_end;
    }

    public double getRent_price() {
        return rent_price;
    }

    public void setRent_price(double rent_price) {
        this.rent_price = rent_price;
    }

    public double getMort_price() {
        return mort_price;
    }

    public void setMort_price(double mort_price) {
        this.mort_price = mort_price;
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

    public int getCharge_type() {
        return charge_type;
    }

    public void setCharge_type(int charge_type) {
        this.charge_type = charge_type;
    }

    public int getCharge_beforeday() {
        return charge_beforeday;
    }

    public void setCharge_beforeday(int charge_beforeday) {
        this.charge_beforeday = charge_beforeday;
    }

    public int getCharge_onmonthday() {
        return charge_onmonthday;
    }

    public void setCharge_onmonthday(int charge_onmonthday) {
        this.charge_onmonthday = charge_onmonthday;
    }

    public String getPeriod_begin() {
        return period_begin;
    }

    public void setPeriod_begin(String period_begin) {
        this.period_begin = period_begin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getCustoms_name() {
        return customs_name;
    }

    public void setCustoms_name(String customs_name) {
        this.customs_name = customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public void setCustoms_phone(String customs_phone) {
        this.customs_phone = customs_phone;
    }

    public String getCustoms_sex() {
        return customs_sex;
    }

    public void setCustoms_sex(String customs_sex) {
        this.customs_sex = customs_sex;
    }

    /**
     * May return null; see the customs_code_type field.
     */
    public Integer getCustoms_code_type() {
        return customs_code_type;
    }

    public void setCustoms_code_type(Integer customs_code_type) {
        this.customs_code_type = customs_code_type;
    }

    public String getCustoms_code_num() {
        return customs_code_num;
    }

    public void setCustoms_code_num(String customs_code_num) {
        this.customs_code_num = customs_code_num;
    }

    public String getCustoms_region() {
        return customs_region;
    }

    public void setCustoms_region(String customs_region) {
        this.customs_region = customs_region;
    }

    public String getCustoms_address() {
        return customs_address;
    }

    public void setCustoms_address(String customs_address) {
        this.customs_address = customs_address;
    }

    public String getRent_include() {
        return rent_include;
    }

    public void setRent_include(String rent_include) {
        this.rent_include = rent_include;
    }

    public int getOrders_source() {
        return orders_source;
    }

    /**
     * Public int declared among the methods; it is separate from the business_check field inside
     * FunctionBean, and nothing syncs the two.
     */
    public int business_check;

    public void setOrders_source(int orders_source) {
        this.orders_source = orders_source;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean.
     */
    public List<BillsBean> getBills() {
        return bills;
    }

    public void setBills(List<BillsBean> bills) {
        this.bills = bills;
    }

    /**
     * Same sharing rule as getBills, for the periodic bills list.
     */
    public List<BillsBean> getPeriodic_bills() {
        return periodic_bills;
    }

    public void setPeriodic_bills(List<BillsBean> periodic_bills) {
        this.periodic_bills = periodic_bills;
    }

    /**
     * Business name, phone and a FunctionBean of switches, each null until set.
     */
    public static class BusinessBeanX implements Serializable {
        private String name;
        private String phone;
        private FunctionBean function;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public FunctionBean getFunction() {
            return function;
        }

        public void setFunction(FunctionBean function) {
            this.function = function;
        }

        /**
         * Boolean switches and int counts that all start as false or 0; getters follow the isX or
         * getX pattern except for the one noted below.
         */
        public static class FunctionBean implements Serializable {

            private boolean lease_approval_1;
            private boolean lease_approval_0;
            private boolean workbench_lease_1;
            private boolean workbench_lease_0;
            private boolean sign_required_ID_card;
            private boolean assume_fee;
            private boolean maturity_notify;
            private boolean overdue_notify;
            /**
             * The two counts sit beside the maturity_notify and overdue_notify switches but are
             * not tied to them, so a count can be nonzero while its switch is false.
             */
            private int maturity_notify_count;
            private int overdue_notify_count;
            private boolean wb_repair;
            private boolean wb_clean;
            private boolean wb_workbench;
            /**
             * bills_merge and business_check are public and have no accessors, so they are read
             * and written directly.
             */
            public boolean bills_merge;
            public int business_check;
            /**
             * Its getter is named is_sign_need_pay() rather than the isX form used elsewhere, and
             * there is no setter.
             */
            private boolean is_sign_need_pay;

            public boolean is_sign_need_pay() {
                return is_sign_need_pay;
            }

            /**
             * Getter only; no setter exists for this switch.
             */
            private boolean wb_clean_workbench;//工作台标题修改

            public boolean isWb_clean_workbench() {
                return wb_clean_workbench;
            }


            public boolean isLease_approval_1() {
                return lease_approval_1;
            }

            public void setLease_approval_1(boolean lease_approval_1) {
                this.lease_approval_1 = lease_approval_1;
            }

            public boolean isLease_approval_0() {
                return lease_approval_0;
            }

            public void setLease_approval_0(boolean lease_approval_0) {
                this.lease_approval_0 = lease_approval_0;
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

            public boolean isAssume_fee() {
                return assume_fee;
            }

            public void setAssume_fee(boolean assume_fee) {
                this.assume_fee = assume_fee;
            }

            public boolean isMaturity_notify() {
                return maturity_notify;
            }

            public void setMaturity_notify(boolean maturity_notify) {
                this.maturity_notify = maturity_notify;
            }

            public boolean isOverdue_notify() {
                return overdue_notify;
            }

            public void setOverdue_notify(boolean overdue_notify) {
                this.overdue_notify = overdue_notify;
            }

            public int getMaturity_notify_count() {
                return maturity_notify_count;
            }

            public void setMaturity_notify_count(int maturity_notify_count) {
                this.maturity_notify_count = maturity_notify_count;
            }

            public int getOverdue_notify_count() {
                return overdue_notify_count;
            }

            public void setOverdue_notify_count(int overdue_notify_count) {
                this.overdue_notify_count = overdue_notify_count;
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
        }
    }

    /**
     * House details with a nested business, district and file list; ids are longs, while
     * DistrictBean uses an int id.
     */
    public static class HouseBean implements Serializable {

        private long id;
        /**
         * Held as an int, not a boolean, so any int value is stored as given.
         */
        private int is_favorite;
        private BusinessBean business;
        private String cover;
        private int bedroom;
        private int living_room;
        private int toilet;
        /**
         * Area as a double; price, mortgage and payfor_once below are ints.
         */
        private double built_up;
        private String label;
        private int price;
        private int mortgage;
        private int payfor_once;
        private int direction;
        /**
         * max_floor and in_floor are independent ints; nothing checks that in_floor stays at or
         * below max_floor.
         */
        private int max_floor;
        private int in_floor;
        private int elevator;
        private String phone;
        private String remark;

        private String house_info_all;
        /**
         * Plain int code, defaulting to 0.
         */
        private int source;//跳转方式


        private DistrictBean district;
        /**
         * Null until set, not an empty list.
         */
        private List<FilesListBean> files_list;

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

        public BusinessBean getBusiness() {
            return business;
        }

        public void setBusiness(BusinessBean business) {
            this.business = business;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public DistrictBean getDistrict() {
            return district;
        }

        public void setDistrict(DistrictBean district) {
            this.district = district;
        }

        public List<FilesListBean> getFiles_list() {
            return files_list;
        }

        public void setFiles_list(List<FilesListBean> files_list) {
            this.files_list = files_list;
        }

        /**
         * Distinct from BusinessBeanX: it carries name, images, brief and a house count, and has
         * no FunctionBean.
         */
        public static class BusinessBean implements Serializable {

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
         * Its id is an int, unlike the long ids elsewhere, so a value above 2147483647 cannot be
         * held here.
         */
        public static class DistrictBean implements Serializable {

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

        /**
         * Shares id, file_url, file_type and file_ico with LeaseImagesListBean and MetaImgBean,
         * but the types are unrelated, so moving data between them needs a field-by-field copy.
         */
        public static class FilesListBean implements Serializable {

            private String file_url;
            private int file_type;
            private String file_ico;
            private long id;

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
    }

    /**
     * One bill line: type id and name, remark, amount and an editability flag.
     */
    public static class BillsBean implements Serializable {
        /**
         * Defaults to false, so a new bill counts as editable until set otherwise.
         */
        private boolean uneditable;//是否不可编辑

        public boolean isUneditable() {
            return uneditable;
        }

        public void setUneditable(boolean uneditable) {
            this.uneditable = uneditable;
        }

        private int bills_type_id;
        private String bills_type_name;
        private String remark;
        /**
         * Double amount, with the same rounding caveat as rent_price.
         */
        private double amount;

        public int getBills_type_id() {
            return bills_type_id;
        }

        public void setBills_type_id(int bills_type_id) {
            this.bills_type_id = bills_type_id;
        }

        public String getBills_type_name() {
            return bills_type_name;
        }

        public void setBills_type_name(String bills_type_name) {
            this.bills_type_name = bills_type_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }

    /**
     * File entry with an extra label field; it serves both lease_images_list and lease_pdf_list.
     */
    public static class LeaseImagesListBean implements Serializable {
        private long id;
        private String file_url;
        private int file_type;
        private String file_ico;
        private String label;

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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Only an id and a URL; it carries no file type or icon.
     */
    public static class VouchersListBean implements Serializable {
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
     * Declares only this two-argument constructor, so Java supplies no no-argument one and every
     * new instance must be given an id and a URL.
     */
    public static class PersonImagesListBean implements Serializable {
        private long id;
        private String file_url;
        public PersonImagesListBean(long id, String file_url) {
            this.id = id;
            this.file_url = file_url;
        }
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
     * Five fields, four strings and the int v, each with a plain getter and setter.
     */
    public static class DeliveryBean implements Serializable{

        private String n;
        private String t;
        private int v;
        private String u;
        private String r;

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public int getV() {
            return v;
        }

        public void setV(int v) {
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

    /**
     * Four fields: ints i and c, string n and boolean u, each with a plain getter and setter.
     */
    public static class RoomListBean implements Serializable{
        private int i;
        private String n;
        private int c;
        private boolean u;

        public int getI() {
            return i;
        }

        public void setI(int i) {
            this.i = i;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public int getC() {
            return c;
        }

        public void setC(int c) {
            this.c = c;
        }

        public boolean isU() {
            return u;
        }

        public void setU(boolean u) {
            this.u = u;
        }
    }

    /**
     * Declared at the end of the class; position does not matter, and both bill lists stay null
     * until set.
     */
    private List<BillsBean> bills;
    /**
     * Same element type as bills, but a separate list; filling one leaves the other unchanged.
     */
    private List<BillsBean> periodic_bills;//周期账单
}
