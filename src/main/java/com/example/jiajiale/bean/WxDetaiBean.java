/*
 * Serializable detail bean with the same kinds of order fields as the list beans, plus three lists
 * of nested ImageFilesBean records and a public logs list of ClientBean.ActLog_ entries. Several
 * public fields have no accessors, and some private fields have only a getter, so outside code
 * cannot set those without reflection. ImageFilesBean is itself Serializable and holds an id, an
 * icon string, an int type and a URL, each with a getter and setter. Nothing validates or derives
 * values.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each object reached through the image
 * lists and logs must also be Serializable for writeObject to succeed. ImageFilesBean meets this
 * here.
 */
public class WxDetaiBean implements Serializable {
    private int id;
    private int stage;
    private String house_info_all;
    private String house_cover;
    private String create_time;
    private String create_time_y;
    private String create_time_h;
    private String create_time_md;
    private String create_time_s;
    private int source;
    private int manage_type;
    private String customs_name;
    private String customs_phone;
    private String depict;
    private String repair_type;
    /**
     * clean_type, area_str, arrival_time_s, finish_remark, follow, image_addition_files, evaluate
     * and logs are public with no accessors.
     */
    public int clean_type;
    private String images;
    public String area_str;
    public String arrival_time_s;
    private String finish_time_s;
    public String finish_remark;
    public String follow;
    /**
     * The three image lists are kept apart. image_addition_files is public, image_finish_files has
     * only a getter, and image_files has a getter and setter. Any of them is null if never
     * assigned, and none is copied on get or set.
     */
    public List<ImageFilesBean> image_addition_files;//补充图片
    private List<ImageFilesBean> image_finish_files;//完成图片
    private List<ImageFilesBean> image_files;
    private String expected_time;
    private String taker_name;
    private String taker_head_img;
    private String taker_phone;
    private boolean light_trust;
    public int evaluate;
    /**
     * Public list of ClientBean.ActLog_ entries, null until assigned.
     */
    public List<ClientBean.ActLog_> logs;
    private String create_user_name;
    private String create_user_phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Getter only: house_cover, image_finish_files and finish_time_s have no setters, so outside
     * code can fill them only by reflection.
     */
    public String getHouse_cover() {
        return house_cover;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bean.
     */
    public List<ImageFilesBean> getImage_finish_files() {
        return image_finish_files;
    }

    public String getFinish_time_s() {
        return finish_time_s;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public void setHouse_info_all(String house_info_all) {
        this.house_info_all = house_info_all;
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

    public List<ImageFilesBean> getImage_files() {
        return image_files;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list also change
     * this bean.
     */
    public void setImage_files(List<ImageFilesBean> image_files) {
        this.image_files = image_files;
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

    /**
     * Static nested and Serializable, so elements can be built without an outer bean and can pass
     * through Java serialization along with the lists holding them.
     */
    public static class ImageFilesBean  implements  Serializable{
        /**
         * Primitive long, so an unset id reads 0.
         */
        private long id;
        private String file_ico;
        /**
         * Int code with no range check here; an unset value reads 0.
         */
        private int file_type;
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
