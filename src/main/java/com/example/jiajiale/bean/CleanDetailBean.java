/*
 * Holds one cleaning record's details as a mutable, Serializable object: integer codes such as
 * source, clean_record_type, clean_type, stage and manage_type; date-time text kept whole and
 * already split into parts; the taker's contact data; finish data; and two lists of attached
 * files. Nearly every field is private and has a getter/setter pair that only reads or assigns it.
 * area_str and evaluate are public fields with no accessors. The nested ImageFilesBean also
 * implements Serializable, so the file lists can be written along with the record when the list
 * objects themselves are serializable.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * removing fields, methods or interfaces changes that number, and bytes serialized by an earlier
 * build then fail to deserialize with InvalidClassException.
 */
public class CleanDetailBean implements Serializable{

    /**
     * The record id is an int, while ImageFilesBean.id is a long.
     */
    private int id;
    private int source;
    private int clean_record_type;
    /**
     * Arrival time is kept whole and also as the _y, _md, _h and _s parts. Nothing here derives
     * one from another, so whoever fills the object must keep them consistent.
     */
    private String arrival_time;
    private String arrival_time_y;
    private String arrival_time_md;
    private String arrival_time_h;
    private int clean_type;
    /**
     * images and finish_files are plain strings, separate from the typed lists image_files and
     * image_finish_files. Setting one never updates the other.
     */
    private String images;
    private String house_info_all;
    private String house_cover;
    private int stage;
    private int manage_type;
    private String taker_name;
    private String taker_head_img;
    private String taker_phone;
    private String finish_time;
    private String finish_time_s;
    private String finish_remark;
    private String finish_files;
    /**
     * Creation time is kept whole and as _y, _md, _h and _s parts. Each has its own setter, and no
     * setter recomputes the others.
     */
    private String create_time;
    private String create_time_y;
    private String create_time_md;
    private String create_time_h;
    private String create_time_s;
    /**
     * area_str and evaluate have no getters or setters, so callers read and write them directly.
     * They start as null and 0.
     */
    public String area_str;
    public int evaluate;
    /**
     * Defaults to false until setLight_trust runs.
     */
    private boolean light_trust;
    /**
     * Both lists use the Serializable ImageFilesBean as their element type. They stay null until
     * set, and the getters return the stored list itself, so a caller that changes the returned
     * list changes this record.
     */
    private List<ImageFilesBean> image_files;
    private List<ImageFilesBean> image_finish_files;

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

    public String getHouse_cover() {
        return house_cover;
    }

    public void setHouse_cover(String house_cover) {
        this.house_cover = house_cover;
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
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getClean_record_type() {
        return clean_record_type;
    }

    public void setClean_record_type(int clean_record_type) {
        this.clean_record_type = clean_record_type;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }
    public String getArrival_time_y() {
        return arrival_time_y;
    }

    public void setArrival_time_y(String arrival_time_y) {
        this.arrival_time_y = arrival_time_y;
    }
    public String getArrival_time_md() {
        return arrival_time_md;
    }

    public void setArrival_time_md(String arrival_time_md) {
        this.arrival_time_md = arrival_time_md;
    }
    public String getArrival_time_h() {
        return arrival_time_h;
    }

    public void setArrival_time_h(String arrival_time_h) {
        this.arrival_time_h = arrival_time_h;
    }
    
    public String getArrival_time_s() {
        return arrival_time_s;
    }

    public void setArrival_time_s(String arrival_time_s) {
        this.arrival_time_s = arrival_time_s;
    }
    /**
     * This field is declared after its accessors, which Java allows anywhere in a class body. Like
     * the other String fields, it is null until its setter runs.
     */
    private String arrival_time_s;
    public int getClean_type() {
        return clean_type;
    }

    public void setClean_type(int clean_type) {
        this.clean_type = clean_type;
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
    public void setImage_files(List<ImageFilesBean> image_files) {
        this.image_files = image_files;
    }
    public List<ImageFilesBean> getImage_finish_files() {
        return image_finish_files;
    }

    public void setImage_finish_files(List<ImageFilesBean> image_finish_files) {
        this.image_finish_files = image_finish_files;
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
    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }
    public String getFinish_time_s() {
        return finish_time_s;
    }

    public void setFinish_time_s(String finish_time_s) {
        this.finish_time_s = finish_time_s;
    }
    public String getFinish_remark() {
        return finish_remark;
    }

    public void setFinish_remark(String finish_remark) {
        this.finish_remark = finish_remark;
    }


    public String getFinish_files() {
        return finish_files;
    }

    public void setFinish_files(String finish_files) {
        this.finish_files = finish_files;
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
    /**
     * The is prefix on a boolean getter makes bean introspection report the property as
     * light_trust.
     */
    public boolean isLight_trust() {
        return light_trust;
    }

    public void setLight_trust(boolean light_trust) {
        this.light_trust = light_trust;
    }
    /**
     * Element type of both file lists: an id, a file URL, a file_type code and an icon string.
     * Implementing Serializable lets the enclosing record's lists be serialized. A
     * non-serializable element would throw NotSerializableException.
     */
    public static class ImageFilesBean implements Serializable {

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
     * Has the same four fields as ImageFilesBean but does not implement Serializable, so Java
     * serialization cannot write an instance of it.
     */
    public static class ImageFinishFilesBean  {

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


}
