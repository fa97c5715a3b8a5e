/*
 * Holds one log entry as plain data: identifiers, house and executor text, follow-up notes, three
 * creation-time strings, a list of file entries and a list of paired strings. Methods only store
 * or return fields, so nothing here parses times, checks codes or links the entry to other
 * objects. It is filled through setters and read through getters, except that files_list has only
 * a getter.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialized form's id is computed from the class shape
 * and changes whenever a member changes.
 */
public class LookLogBean implements Serializable {

    private long id;
    /**
     * Separate from id; both read 0 until set.
     */
    private long orders_id;
    private String house_info;
    private String executor_name;
    /**
     * Plain int code with no range check, defaulting to 0.
     */
    private int operate;
    private String follow_notic;
    private String follow_remark;
    private String create_time;
    /**
     * The three creation-time strings are independent; nothing derives one from another, so a
     * caller that updates one must update the others.
     */
    private String create_time_d;
    private String create_time_s;
    private String meta_info;
    /**
     * Has a getter but no setter, unlike meta_obj, so only code that writes fields directly can
     * fill it.
     */
    private List<MetaImgBean> files_list;
    private List<MetaObjBean> meta_obj;
    private String manager_phone;

    /**
     * Returns the stored list itself, or null if it was never filled.
     */
    public List<MetaImgBean> getFiles_list() {
        return files_list;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrders_id() {
        return orders_id;
    }

    public void setOrders_id(long orders_id) {
        this.orders_id = orders_id;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public String getExecutor_name() {
        return executor_name;
    }

    public void setExecutor_name(String executor_name) {
        this.executor_name = executor_name;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public String getFollow_notic() {
        return follow_notic;
    }

    public void setFollow_notic(String follow_notic) {
        this.follow_notic = follow_notic;
    }

    public String getFollow_remark() {
        return follow_remark;
    }

    public void setFollow_remark(String follow_remark) {
        this.follow_remark = follow_remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_d() {
        return create_time_d;
    }

    public void setCreate_time_d(String create_time_d) {
        this.create_time_d = create_time_d;
    }

    public String getCreate_time_s() {
        return create_time_s;
    }

    public void setCreate_time_s(String create_time_s) {
        this.create_time_s = create_time_s;
    }

    public String getMeta_info() {
        return meta_info;
    }

    public void setMeta_info(String meta_info) {
        this.meta_info = meta_info;
    }

    public List<MetaObjBean> getMeta_obj() {
        return meta_obj;
    }

    public void setMeta_obj(List<MetaObjBean> meta_obj) {
        // Stores the caller's list reference, not a copy.
        this.meta_obj = meta_obj;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public void setManager_phone(String manager_phone) {
        this.manager_phone = manager_phone;
    }

    /**
     * Same four fields as HouseBean.FilesListBean, but a separate type, so values must be copied
     * field by field between them.
     */
    public static class MetaImgBean implements Serializable {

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
     * Two string fields, k and v, each with a plain getter and setter.
     */
    public static class MetaObjBean {

        private String k;
        private String v;

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }
    }

}
