/*
 * Mutable, Serializable bean for one user record: an id and token, contact, bank and personal
 * strings, int status codes, workbench permission flags, a public workbench_list of nested
 * MerchAdmin entries, and four Bitmap fields. Fields follow three styles: public with no accessor,
 * private with a getter and setter, and a few with only a getter or only a setter. Callers must
 * know which route each field takes. No method validates, copies or derives anything; each
 * accessor reads or assigns one field.
 */
package com.example.jiajiale.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults: null for Long, String, List and Bitmap, 0 for int and false for
 * boolean. No getter substitutes a fallback.
 */
public class UserBean implements Serializable{
    /**
     * Boxed Long, so getId can return null, and unboxing that into a long throws
     * NullPointerException.
     */
    private Long id;
    private String token;
    private String phone;
    private String nickname;
    private String head_image;
    private String bank_truename;
    private String bank_phone;
    private String bank_account;
    /**
     * bank_prov_name and bank_area_name are public with no accessors, unlike the private bank
     * fields around them, so they are used as plain fields.
     */
    public String bank_prov_name;
    public String bank_area_name;
    /**
     * Int code with no range check here; an unset status reads 0.
     */
    private int bank_status;
    private String truename;
    private String person_sex;
    private String person_code_num;
    private String person_image_back;
    private String person_image_positive;
    private String person_image_wtihperson;
    /**
     * Each *_url field is private with a getter and setter, while its *_id partner is public with
     * none. The two are set independently, so nothing keeps a url and its id in step.
     */
    private String person_image_back_url;
    public String person_image_back_id;//id
    private String person_image_positive_url;
    public String person_image_positive_id;
    public String person_message;
    /**
     * Both cert_ dates are raw strings that nothing here parses or orders, so an end date earlier
     * than the begin date is stored as given.
     */
    public String cert_begin_date;
    public String cert_end_date;
    public int cert_validity_type;
    private int person_status;
    private int show_landlord;
    private String business_name;
    private int wxbind_status;//0：未绑定，1：绑定
    private int wallet_pass_status;//1 已设置
    public String hf_bind_phone;
    //工作台列表
    public List<MerchAdmin> workbench_list;
    /**
     * Public, and also written by setMerch_might below, which has no matching getter; both routes
     * set the same int.
     */
    public int merch_might;//商户管理员权限（0-普通管理员 1-超级管理员）
    /**
     * These three public booleans are separate from the private flags of the same names inside
     * MerchAdmin, so changing one level does not touch the other. merch_workbench has a setter but
     * no getter, so reads go to the field.
     */
    public boolean merch_workbench;//商户后台权限（0没权限 1有权限）
    public boolean repair_workbench;//维修后台权限（0没权限 1有权限）
    public boolean clean_workbench;//发管家后台权限（0没权限 1有权限）
    public int clean_workbench_type;//0:执行管家 1:运营管家
    public String auth_url;//授权地址

    /**
     * Returns the field Bitmapimg, declared further down with a capital initial; it is null until
     * setBitmapimg is called.
     */
    public Bitmap getBitmapimg() {
        return Bitmapimg;
    }

    /**
     * Stores the reference as is. The Bitmap is not copied, and any Bitmap held before is dropped
     * without recycle, so the caller decides when its pixels are freed.
     */
    public void setBitmapimg(Bitmap bitmapimg) {
        Bitmapimg = bitmapimg;
    }

    /**
     * Each of the four Bitmap fields is private and has exactly one getter and one setter in this
     * class.
     */
    private Bitmap Bitmapimg;
    private Bitmap backbitmap;

    public int getWallet_pass_status() {
        return wallet_pass_status;
    }

    public void setWallet_pass_status(int wallet_pass_status) {
        this.wallet_pass_status = wallet_pass_status;
    }

    public int getWxbind_status() {
        return wxbind_status;
    }

    public void setWxbind_status(int wxbind_status) {
        this.wxbind_status = wxbind_status;
    }

    public void setMerch_workbench(boolean merch_workbench) {
        this.merch_workbench = merch_workbench;
    }
    /**
     * These three bank strings have getters but no setters, so outside code can fill them only by
     * reflection; otherwise they stay null.
     */
    private String bank_name;
    private String business_bank_name;
    private String business_bank_account;

    public String getBank_name() {
        return bank_name;
    }

    public String getBusiness_bank_name() {
        return business_bank_name;
    }

    public String getBusiness_bank_account() {
        return business_bank_account;
    }

    public void setMerch_might(int merch_might) {
        this.merch_might = merch_might;
    }

    public Bitmap getBackbitmap() {
        return backbitmap;
    }

    public void setBackbitmap(Bitmap backbitmap) {
        this.backbitmap = backbitmap;
    }
    private Bitmap positivebitmap;
    private Bitmap personbitmap;

    public Bitmap getPositivebitmap() {
        return positivebitmap;
    }

    public void setPositivebitmap(Bitmap positivebitmap) {
        this.positivebitmap = positivebitmap;
    }

    public Bitmap getPersonbitmap() {
        return personbitmap;
    }

    public void setPersonbitmap(Bitmap personbitmap) {
        this.personbitmap = personbitmap;
    }

    public String getPerson_image_back_url() {
        return person_image_back_url;
    }

    public void setPerson_image_back_url(String person_image_back_url) {
        this.person_image_back_url = person_image_back_url;
    }

    public String getPerson_image_positive_url() {
        return person_image_positive_url;
    }

    public void setPerson_image_positive_url(String person_image_positive_url) {
        this.person_image_positive_url = person_image_positive_url;
    }

    public int getShow_landlord() {
        return show_landlord;
    }

    public void setShow_landlord(int show_landlord) {
        this.show_landlord = show_landlord;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }


    public String getBank_truename() {
        return bank_truename;
    }

    public void setBank_truename(String bank_truename) {
        this.bank_truename = bank_truename;
    }

    public String getBank_phone() {
        return bank_phone;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public int getBank_status() {
        return bank_status;
    }

    public void setBank_status(int bank_status) {
        this.bank_status = bank_status;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getPerson_sex() {
        return person_sex;
    }

    public void setPerson_sex(String person_sex) {
        this.person_sex = person_sex;
    }

    public String getPerson_code_num() {
        return person_code_num;
    }

    public void setPerson_code_num(String person_code_num) {
        this.person_code_num = person_code_num;
    }

    public String getPerson_image_back() {
        return person_image_back;
    }

    public void setPerson_image_back(String person_image_back) {
        this.person_image_back = person_image_back;
    }

    public String getPerson_image_positive() {
        return person_image_positive;
    }

    public void setPerson_image_positive(String person_image_positive) {
        this.person_image_positive = person_image_positive;
    }

    public String getPerson_image_wtihperson() {
        return person_image_wtihperson;
    }

    public void setPerson_image_wtihperson(String person_image_wtihperson) {
        this.person_image_wtihperson = person_image_wtihperson;
    }

    public int getPerson_status() {
        return person_status;
    }

    public void setPerson_status(int person_status) {
        this.person_status = person_status;
    }

    /**
     * Static nested class, so entries exist without an outer UserBean. Each entry carries its own
     * token, business and bank strings, independent of the outer user's token and business_name.
     */
    public static class MerchAdmin {
        private String token;
        private String business_name;
        private String business_bank_name;
        private String business_bank_account;
        private int business_type;
        /**
         * Both code lists are public boxed Integer lists and are null until assigned. By the
         * comments, an empty list means every permission, so a membership test must handle
         * emptiness first. For example, with an empty operations_btn, contains(2) is false even
         * though code 2 is allowed.
         */
        public List<Integer> operations_btn;//操作按钮权限 空-全部权限列表 1-房源录入 2-房源删除 3-线索查看 4-线索编辑 5-线索下单 6-房源编辑
        public List<Integer> operations_item;//操作项目权限 空-全部项目权限列表 1-房源列表 2-租赁订单 3-房源点位 4-分佣列表 5-商城订单 6-智能灵微 7-缴费中心 8-水电维修 9-发管家  10-ETC服务 11-保险服务  12-装修服务 13-签租图 14-贷款服务 15-宽带服务 16-商家入驻 17-合同管理 18-佣金分成
        public boolean c_taker;//发管家-执行管家（0没权限 1有权限）
        public boolean r_taker;//发管家-运营管家（0没权限 1有权限）
        public BranchBean branch;//运营管家分部
        /**
         * By its comment, an empty branch_might covers all branches, so, as with the code lists
         * above, emptiness is checked before membership.
         */
        public List<BranchBean> branch_might;//执行管家分部权限列表 空-全部分部
        public String city_name;//执行管家城市
        public int wb_time;//工作台响应时间（2无提示音 1提示音5分钟后结束 0提示音不结束）
        public boolean light_trust;//智能灵微信公众号是否绑定小程序 0-未绑定小程序 1-已绑定小程序
        public int merch_cust_might;//商家客户权限 （0-无权限 1-有权限）
        public String recomm_img;//被推荐人注册小程序的二维码
        public int recomm_num;//被推荐维修人总数
        /**
         * Unlike the outer class, this clean_workbench and the merch_workbench and
         * repair_workbench flags below are private, each with a getter and setter.
         */
        private boolean clean_workbench;//发管家后台权限（0没权限 1有权限）

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getBusiness_bank_name() {
            return business_bank_name;
        }

        public void setBusiness_bank_name(String business_bank_name) {
            this.business_bank_name = business_bank_name;
        }

        public String getBusiness_bank_account() {
            return business_bank_account;
        }

        public void setBusiness_bank_account(String business_bank_account) {
            this.business_bank_account = business_bank_account;
        }

        /**
         * Returns the int business_type despite the is prefix. With no setter, the value stays 0
         * unless it is filled by reflection.
         */
        public int isBusiness_type() {
            return business_type;
        }

        private boolean merch_workbench;//商户后台权限（0没权限 1有权限）
        private boolean repair_workbench;//维修后台权限（0没权限 1有权限）

        public boolean isMerch_workbench() {
            return merch_workbench;
        }

        public void setMerch_workbench(boolean merch_workbench) {
            this.merch_workbench = merch_workbench;
        }

        public boolean isRepair_workbench() {
            return repair_workbench;
        }

        public void setRepair_workbench(boolean repair_workbench) {
            this.repair_workbench = repair_workbench;
        }

        public boolean isClean_workbench() {
            return clean_workbench;
        }

        public void setClean_workbench(boolean clean_workbench) {
            this.clean_workbench = clean_workbench;
        }

        /**
         * Private here with a getter and setter, while the outer class keeps its own public
         * clean_workbench_type with no accessor.
         */
        private int clean_workbench_type;//0:执行管家 1:运营管家

        public int getClean_workbench_type() {
            return clean_workbench_type;
        }
        public void setClean_workbench_type(int clean_workbench_type) {
            this.clean_workbench_type = clean_workbench_type;
        }
    }

}
