/*
 * Plain data holder for one record, with fields named for house, customs, taker, creator, media
 * and log details. It has no logic: every getter returns its field and every setter overwrites it.
 * Most fields are private with get/set pairs. follow, evaluate, finish_remark, finish_time_s, the
 * two extra image lists, arrival_time_s and clean_type are public and are read or written
 * directly. Three nested static classes describe file and log entries. Fields never set keep Java
 * defaults: 0 for int, false for boolean, and null for strings and lists.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class WxManBean {

    /**
     * Integer key of the record. It stays 0 until setId runs, so an unset id cannot be told apart
     * from a real 0.
     */
    private int id;
    private String house_info_all;
    private String house_info;
    /**
     * Stored as a raw int with no range check, so any value a setter or parser supplies is kept
     * exactly as given. The same holds for source, stage, manage_type and ident.
     */
    private int house_source;
    private String code_info;
    private String house_cover;
    private String position;
    /**
     * create_time and its four suffixed variants are independent fields. Setting create_time does
     * not fill create_time_y, _md, _h or _s, so each one must be set on its own.
     */
    private String create_time;
    private String create_time_y;
    private String create_time_md;
    private String create_time_h;
    private String create_time_s;
    private String customs_name;
    private String customs_phone;
    private String depict;
    private String expected_time;
    private int source;
    private String repair_type;
    /**
     * images is a single String, separate from the image_files list, and neither setter touches
     * the other.
     */
    private String images;
    private int stage;
    private int manage_type;
    private String taker_name;
    private String taker_head_img;
    private String taker_phone;
    private String create_user_name;
    private String create_user_phone;
    /**
     * The accessor is isLight_trust, not getLight_trust, which matches the JavaBeans naming
     * convention for boolean properties.
     */
    private boolean light_trust;
    private int ident;
    /**
     * Elements are ClientBean.ActLog_, not the nested LogsBean declared below.
     */
    private List<ClientBean.ActLog_> logs;
    /**
     * Elements are WxDetaiBean.ImageFilesBean, not this class's own nested ImageFilesBean.
     * image_finish_files and image_addition_files use the same element type.
     */
    private List<WxDetaiBean.ImageFilesBean> image_files;
    private List<VideoFilesBean> video_files;

    /**
     * These public fields have no getter or setter, so they are reached only by direct field
     * access.
     */
    public String follow;
    public int evaluate;

    public String finish_remark;
    public String finish_time_s;

    /**
     * 完结后的图片
     */
    public List<WxDetaiBean.ImageFilesBean> image_finish_files;
    /**
     * 追加的图片
     */
    public List<WxDetaiBean.ImageFilesBean> image_addition_files;

    public String arrival_time_s;
    public int clean_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public void setHouse_info_all(String house_info_all) {
        this.house_info_all = house_info_all;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public int getHouse_source() {
        return house_source;
    }

    public void setHouse_source(int house_source) {
        this.house_source = house_source;
    }

    public String getCode_info() {
        return code_info;
    }

    public void setCode_info(String code_info) {
        this.code_info = code_info;
    }

    public String getHouse_cover() {
        return house_cover;
    }

    public void setHouse_cover(String house_cover) {
        this.house_cover = house_cover;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_y() {
        return create_time_y;
    }

    public void setCreate_time_y(String create_time_y) {
        this.create_time_y = create_time_y;
    }

    public String getCreate_time_md() {
        return create_time_md;
    }

    public void setCreate_time_md(String create_time_md) {
        this.create_time_md = create_time_md;
    }

    public String getCreate_time_h() {
        return create_time_h;
    }

    public void setCreate_time_h(String create_time_h) {
        this.create_time_h = create_time_h;
    }

    public String getCreate_time_s() {
        return create_time_s;
    }

    public void setCreate_time_s(String create_time_s) {
        this.create_time_s = create_time_s;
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

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public String getExpected_time() {
        return expected_time;
    }

    public void setExpected_time(String expected_time) {
        this.expected_time = expected_time;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getRepair_type() {
        return repair_type;
    }

    public void setRepair_type(String repair_type) {
        this.repair_type = repair_type;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it show in the bean, and it
     * is null if never set.
     */
    public List<WxDetaiBean.ImageFilesBean> getImage_files() {
        return image_files;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through this bean.
     */
    public void setImage_files(List<WxDetaiBean.ImageFilesBean> image_files) {
        this.image_files = image_files;
    }

    public List<VideoFilesBean> getVideo_files() {
        return video_files;
    }

    public void setVideo_files(List<VideoFilesBean> video_files) {
        this.video_files = video_files;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getManage_type() {
        return manage_type;
    }

    public void setManage_type(int manage_type) {
        this.manage_type = manage_type;
    }

    public String getTaker_name() {
        return taker_name;
    }

    public void setTaker_name(String taker_name) {
        this.taker_name = taker_name;
    }

    public String getTaker_head_img() {
        return taker_head_img;
    }

    public void setTaker_head_img(String taker_head_img) {
        this.taker_head_img = taker_head_img;
    }

    public String getTaker_phone() {
        return taker_phone;
    }

    public void setTaker_phone(String taker_phone) {
        this.taker_phone = taker_phone;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getCreate_user_phone() {
        return create_user_phone;
    }

    public void setCreate_user_phone(String create_user_phone) {
        this.create_user_phone = create_user_phone;
    }

    public boolean isLight_trust() {
        return light_trust;
    }

    public void setLight_trust(boolean light_trust) {
        this.light_trust = light_trust;
    }

    public int getIdent() {
        return ident;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    /**
     * Returns the same list reference given to setLogs, or null if it was never called.
     */
    public List<ClientBean.ActLog_> getLogs() {
        return logs;
    }

    public void setLogs(List<ClientBean.ActLog_> logs) {
        this.logs = logs;
    }



    /**
     * Nested file entry holding a long id, a URL, an int type code and an icon string. The outer
     * lists are typed with WxDetaiBean.ImageFilesBean rather than this class.
     */
    public static class ImageFilesBean {

        /**
         * A long, while the outer id is an int. A file id above 2147483647 fits here but would not
         * fit in the outer id field.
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
     * Same shape as ImageFilesBean but without file_ico. It is the element type of video_files, so
     * getVideo_files returns a list of these.
     */
    public static class VideoFilesBean {
        private long id;
        private String file_url;
        private int file_type;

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
    }

    /**
     * Nested log entry made only of strings. No field in the outer class is typed with LogsBean,
     * because logs uses ClientBean.ActLog_.
     */
    public static class LogsBean {

        private String notic;
        private String remark;
        private String create_date;
        private String create_date_y;
        private String create_date_md;
        private String create_date_h;
        /**
         * create_time sits beside the create_date group. Each is set separately and none is
         * derived from another.
         */
        private String create_time;

        public String getNotic() {
            return notic;
        }

        public void setNotic(String notic) {
            this.notic = notic;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getCreate_date_y() {
            return create_date_y;
        }

        public void setCreate_date_y(String create_date_y) {
            this.create_date_y = create_date_y;
        }

        public String getCreate_date_md() {
            return create_date_md;
        }

        public void setCreate_date_md(String create_date_md) {
            this.create_date_md = create_date_md;
        }

        public String getCreate_date_h() {
            return create_date_h;
        }

        public void setCreate_date_h(String create_date_h) {
            this.create_date_h = create_date_h;
        }



        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
