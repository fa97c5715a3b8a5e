/*
 * Record of a user's recommendation of a landlord's home. It holds a log, commission state, rent,
 * room counts, area, files and staff names. The outer class is not Serializable, but its nested
 * FilesListBean is, so photo entries can pass through Java serialization even though the whole
 * record cannot. It declares its own LogsBean and FilesListBean instead of reusing the nested
 * types other beans share.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class UserRecomBean {
    private long id;
    private int status;
    private List<LogsBean> logs;
    private int commission_status;
    private String commission_follow;
    private String commission_prop;
    /**
     * rent and the commission values are strings, so summing or comparing them needs parsing
     * first; commission_status is the only numeric commission field.
     */
    private String commission_amount;
    private String rent;
    private String landlord_name;
    private String landlord_phone;
    private String landlord_sex;
    private String region;
    private String address;
    /**
     * condition is an int code, and the four room counts after it are plain ints that default to 0
     * when absent.
     */
    private int condition;
    private int bedroom;
    private int living_room;
    private int toilet;
    private int kitchen;
    private double built_up;
    private List<FilesListBean> files_list;
    /**
     * create_time_d is a single string for the record, while each LogsBean keeps its own
     * create_time.
     */
    private String create_time_d;
    private String manager_name;
    private String custserv;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public int getCommission_status() {
        return commission_status;
    }

    public String getCommission_follow() {
        return commission_follow;
    }

    public String getCommission_prop() {
        return commission_prop;
    }

    public String getCommission_amount() {
        return commission_amount;
    }

    public String getRent() {
        return rent;
    }

    public String getLandlord_name() {
        return landlord_name;
    }

    public String getLandlord_phone() {
        return landlord_phone;
    }

    public String getLandlord_sex() {
        return landlord_sex;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public int getCondition() {
        return condition;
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

    public int getKitchen() {
        return kitchen;
    }

    public double getBuilt_up() {
        return built_up;
    }

    public List<FilesListBean> getFiles_list() {
        return files_list;
    }

    public String getCreate_time_d() {
        return create_time_d;
    }

    public String getManager_name() {
        return manager_name;
    }

    public String getCustserv() {
        return custserv;
    }

    /**
     * One log entry. Unlike the outer fields it has a constructor, so entries can be built locally
     * as well as filled from outside.
     */
    public static class LogsBean {
        private String notic;
        private String remark;
        private String create_time;

        public LogsBean(String notic, String remark, String create_time) {
            this.notic = notic;
            this.remark = remark;
            this.create_time = create_time;
        }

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

    /**
     * Photo entry holding just file_url. It is Serializable so a list of these can be serialized
     * even though the outer class cannot.
     */
    public static class FilesListBean implements Serializable {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }
}
