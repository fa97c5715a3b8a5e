/*
 * Record of one client lead: status, client name and phone, manager name, a list of clue times,
 * inviter details, a sign-follow note, voucher and log lists, and two nested objects. These are a
 * RealEstateBean with location, price and contact fields and a HouseholdBean with a unit layout
 * and sale figures. The outer class is not Serializable, but both nested classes are, so either
 * can be serialized on its own. house_info and customs_source are public and have no getters;
 * every other field has a getter only.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class NewClientBean {
    private long id;
    private int status;
    private String customs_name;
    private String customs_phone;
    private String manager_name;
    /**
     * A list rather than a single value, so one lead can carry several times; it is null when
     * never set.
     */
    private List<String> clue_time;
    public String house_info;
    public String customs_source;
    private String invite_name;
    private String invite_phone;
    private String sign_follow;
    private List<LeaseBean.VouchersListBean> sign_vouchers_list;
    /**
     * The element type comes from ClientBean's nested ActLog_, the same type OldClientBean uses
     * for its logs.
     */
    private List<ClientBean.ActLog_> logs;
    private RealEstateBean real_estate;
    private HouseholdBean household;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCustoms_name() {
        return customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public String getManager_name() {
        return manager_name;
    }

    public List<String> getClue_time() {
        return clue_time;
    }

    public String getInvite_name() {
        return invite_name;
    }

    public String getInvite_phone() {
        return invite_phone;
    }

    public String getSign_follow() {
        return sign_follow;
    }

    public List<LeaseBean.VouchersListBean> getSign_vouchers_list() {
        return sign_vouchers_list;
    }

    public List<ClientBean.ActLog_> getLogs() {
        return logs;
    }

    public RealEstateBean getReal_estate() {
        return real_estate;
    }

    public HouseholdBean getHousehold() {
        return household;
    }

    public static class RealEstateBean implements Serializable {
        private String name;
        private String label;
        private String region_name;
        private String location;
        /**
         * Stored as a double, so fractional prices keep their decimals.
         */
        private double price;
        private String contact_name;
        private String contact_phone;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getLocation() {
            return location;
        }

        public double getPrice() {
            return price;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }
    }

    public static class HouseholdBean implements Serializable {
        private long id;
        private int bedroom;
        private int living_room;
        private int toilet;
        private double built_up;
        /**
         * sale_status and sale_num are plain ints, so an absent value reads as zero and cannot be
         * told apart from an explicit zero.
         */
        private int sale_status;
        private int sale_num;

        public long getId() {
            return id;
        }

        public int getBedroom() {
            return bedroom;
        }

        public int getLiving_room() {
            return living_room;
        }

        public int getToilet() {
            return toilet;
        }

        public double getBuilt_up() {
            return built_up;
        }

        public int getSale_status() {
            return sale_status;
        }

        public int getSale_num() {
            return sale_num;
        }
    }
}
