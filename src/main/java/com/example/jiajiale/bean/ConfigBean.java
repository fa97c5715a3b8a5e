package com.example.jiajiale.bean;

import java.util.List;

/**
 * The rent settings of a house: rent type, price with low and high bounds, mortgage and payment
 * text, charge timing, lists of bills, period bills and rent-included items, furniture, notes and
 * a remark. Each editable group has its own _uneditable flag beside it. With no setters, fields
 * keep their defaults (0, false, or null for lists and text) unless filled by reflection, so
 * callers must check list getters for null.
 */
public class ConfigBean {
    private int id;
    /**
     * Read through getSynced, not an is-prefixed getter like the other flags.
     */
    private boolean synced;
    private int rent_type;
    private double rent_price;
    /**
     * Together with rent_max, the range of the rent; both are 0.0 when not filled.
     */
    private double rent_min;
    private double rent_max;
    /**
     * Mortgage and payfor_once are text, not numbers, so any arithmetic must parse them first.
     */
    private String mortgage;
    private String payfor_once;
    private int charge_type;
    private int charge_beforeday;
    private int charge_onmonthday;
    private boolean charge_uneditable;
    /**
     * Bills and period_bills share the BillsBean type, and each list has its own uneditable flag.
     */
    private List<BillsBean> bills;
    private boolean bills_uneditable;
    private List<BillsBean> period_bills;
    private boolean period_bills_uneditable;
    private List<RentIncludeBean> rent_include;
    private boolean rent_include_uneditable;
    /**
     * A single object, not a list, despite its name.
     */
    private FurniBean furniture_list;
    private boolean furniture_list_uneditable;
    private String roomnotes;
    private String remark;
    private boolean remark_uneditable;

    public int getId() {
        return id;
    }

    public boolean getSynced() {
        return synced;
    }

    public int getRent_type() {
        return rent_type;
    }

    public double getRent_price() {
        return rent_price;
    }

    public double getRent_min() {
        return rent_min;
    }

    public double getRent_max() {
        return rent_max;
    }

    public String getMortgage() {
        return mortgage;
    }

    public String getPayfor_once() {
        return payfor_once;
    }

    public int getCharge_type() {
        return charge_type;
    }

    public int getCharge_beforeday() {
        return charge_beforeday;
    }

    public int getCharge_onmonthday() {
        return charge_onmonthday;
    }

    public boolean isCharge_uneditable() {
        return charge_uneditable;
    }

    public List<BillsBean> getBills() {
        return bills;
    }

    public boolean isBills_uneditable() {
        return bills_uneditable;
    }

    public List<BillsBean> getPeriod_bills() {
        return period_bills;
    }

    public boolean isPeriod_bills_uneditable() {
        return period_bills_uneditable;
    }

    public List<RentIncludeBean> getRent_include() {
        return rent_include;
    }

    public boolean isRent_include_uneditable() {
        return rent_include_uneditable;
    }

    public FurniBean getFurniture_list() {
        return furniture_list;
    }

    public boolean isFurniture_list_uneditable() {
        return furniture_list_uneditable;
    }

    public String getRoomnotes() {
        return roomnotes;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isRemark_uneditable() {
        return remark_uneditable;
    }

    /**
     * One bill line: type id and name, amount as a double, and a remark.
     */
    public static class BillsBean {
        private int bills_type_id;
        private String bills_type_name;
        private double amount;
        private String remark;

        public int getBills_type_id() {
            return bills_type_id;
        }

        public String getBills_type_name() {
            return bills_type_name;
        }

        public double getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * One rent-included item, held as a single line of text.
     */
    public static class RentIncludeBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
