/*
 * Detail record of a resale home for the managing side. It adds a maintainer, branch contact,
 * notes, remarks, documents, a landlord and an activity log to the listing fields. The class is
 * Serializable, so the whole object graph can pass through Java serialization. That requires every
 * nested type to be serializable as well. LogBean is declared so here, and
 * FullHomeBean.FilesListBean, LeaseBean.VouchersListBean and JJDetailBean.LandlordBean must be
 * too, or serializing throws NotSerializableException whenever those fields are non-null. Like the
 * other beans, every field is getter-only and is filled from outside or keeps its default.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class OldHomeDetailManBean implements Serializable {
    /**
     * id and maintainer_id are long while most other numbers are int, so ids above 2147483647
     * still fit without overflow.
     */
    private long id;
    private int status;
    private String house_info_all;
    private String re_name;
    private String building_number;
    private String unit_number;
    private String house_number;
    private int bedroom;
    private int living_room;
    private int toilet;
    private int direction;
    /**
     * The floor is held as in_floor here, not floor as in OldHomeDetailBean, so the two classes
     * are filled from differently named values.
     */
    private int in_floor;
    private int max_floor;
    private int elevator;
    private double built_up;
    private String usage;
    private double price;
    private double total_price;
    private String labels;
    private String desc;
    private String remarks;
    private int sale_status;
    private int sale_num;
    private String branch_name;
    private String branch_phone;
    private long maintainer_id;
    private String maintainer_name;
    private String property;
    private String notes;
    private List<FullHomeBean.FilesListBean> files_list;
    /**
     * property_list reuses LeaseBean.VouchersListBean entries, while files_list reuses
     * FullHomeBean.FilesListBean, so the two document lists have different element types.
     */
    private List<LeaseBean.VouchersListBean> property_list;
    private JJDetailBean.LandlordBean landlord;
    private List<LogBean> logs;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public String getRe_name() {
        return re_name;
    }

    public String getBuilding_number() {
        return building_number;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public String getHouse_number() {
        return house_number;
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

    public int getDirection() {
        return direction;
    }

    public int getIn_floor() {
        return in_floor;
    }

    public int getMax_floor() {
        return max_floor;
    }

    public int getElevator() {
        return elevator;
    }

    public double getBuilt_up() {
        return built_up;
    }

    public String getUsage() {
        return usage;
    }

    public double getPrice() {
        return price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public String getLabels() {
        return labels;
    }

    public String getDesc() {
        return desc;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getSale_status() {
        return sale_status;
    }

    public int getSale_num() {
        return sale_num;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getBranch_phone() {
        return branch_phone;
    }

    public long getMaintainer_id() {
        return maintainer_id;
    }

    public String getMaintainer_name() {
        return maintainer_name;
    }

    public String getProperty() {
        return property;
    }

    public String getNotes() {
        return notes;
    }

    public List<FullHomeBean.FilesListBean> getFiles_list() {
        return files_list;
    }

    public List<LeaseBean.VouchersListBean> getProperty_list() {
        return property_list;
    }

    public JJDetailBean.LandlordBean getLandlord() {
        return landlord;
    }

    public List<LogBean> getLogs() {
        return logs;
    }

    /**
     * One entry of the logs list, holding a notice, a remark and create_time as raw text. Any
     * ordering or date formatting is left to the caller. It is Serializable so that the outer
     * object can serialize its log list.
     */
    public static class LogBean implements Serializable {
        private String notic;
        private String remark;
        private String create_time;

        public String getNotic() {
            return notic;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
