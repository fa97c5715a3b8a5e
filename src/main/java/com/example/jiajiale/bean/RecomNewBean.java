/*
 * Serializable record of a customer tied to a real estate. It holds the customer's name, phone,
 * sex and remark, an inviting person's name and phone, progress codes and a nested commission. It
 * borrows NewClientBean.RealEstateBean and HouseholdBean, which must also be Serializable for
 * serializing a filled object to succeed. create_time is a list of strings rather than one string,
 * and the class does not say which entry to show.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class RecomNewBean implements Serializable {
    private long id;
    /**
     * status and stage are two separate int codes; nothing here ties one to the other.
     */
    private int status;
    private int stage;
    private List<String> create_time;
    private String customs_name;
    private String customs_phone;
    private String customs_sex;
    private String customs_remark;
    private String invite_name;
    private String invite_phone;
    /**
     * follow exists both here and on CommissionBean, so the outer text and the commission-level
     * text are read through different getters.
     */
    private String follow;
    /**
     * real_estate_name is a flat string kept alongside the nested real_estate object, so the name
     * is available even when that object is null.
     */
    private String real_estate_name;
    private NewClientBean.RealEstateBean real_estate;
    private NewClientBean.HouseholdBean household;
    private CommissionBean commission;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getStage() {
        return stage;
    }

    public List<String> getCreate_time() {
        return create_time;
    }

    public String getCustoms_name() {
        return customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public String getCustoms_sex() {
        return customs_sex;
    }

    public String getCustoms_remark() {
        return customs_remark;
    }

    public String getInvite_name() {
        return invite_name;
    }

    public String getInvite_phone() {
        return invite_phone;
    }

    public String getFollow() {
        return follow;
    }

    public String getReal_estate_name() {
        return real_estate_name;
    }

    public NewClientBean.RealEstateBean getReal_estate() {
        return real_estate;
    }

    public NewClientBean.HouseholdBean getHousehold() {
        return household;
    }

    public CommissionBean getCommission() {
        return commission;
    }

    /**
     * Commission figures nested in the record. cms_price, tax and invite_price are doubles, while
     * cms_prop and commission_cycle stay as text. No arithmetic happens here, so a net amount such
     * as cms_price minus tax has to be computed by the caller.
     */
    public static class CommissionBean implements Serializable {
        private int status;
        private double cms_price;
        private String cms_prop;
        private String commission_cycle;
        private double tax;
        private double invite_price;
        private String follow;

        public int getStatus() {
            return status;
        }

        public double getCms_price() {
            return cms_price;
        }

        public String getCms_prop() {
            return cms_prop;
        }

        public String getCommission_cycle() {
            return commission_cycle;
        }

        public double getTax() {
            return tax;
        }

        public double getInvite_price() {
            return invite_price;
        }

        public String getFollow() {
            return follow;
        }
    }
}
