/*
 * Models one property record with room counts, floors, area, pricing, notes, a branch object and
 * two nested lists, one of attached files and one of split rooms. The outer class has only getters
 * and no constructor or setters, so its fields stay at Java defaults (zero, false, null) unless
 * something fills them reflectively. The nested FilesListBean can be built either from a remote
 * URL or from local paths with a label. SplitHome mixes private, getter-backed fields with public
 * ones that are read directly.
 */
package com.example.jiajiale.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class FullHomeBean {
    private long id;
    private String house_info_all;
    private String label;
    private BranchBean branch;
    private String consign_time;
    private int bedroom;
    private int living_room;
    private int toilet;
    private int in_floor;
    private int max_floor;
    private double built_up;
    private int elevator;
    private int direction;
    private int price;
    private int deposit;
    private int mortgage;
    private int payfor_once;
    private String remark;
    private String roomnotes;
    private String furnis;
    private String maintainer;
    private long maintainer_id;
    /**
     * Stays null if never set, so iterating it without a check throws NullPointerException; the
     * same holds for room_list.
     */
    private List<FilesListBean> files_list;
    private List<SplitHome> room_list;

    public long getId() {
        return id;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public String getLabel() {
        return label;
    }

    public BranchBean getBranch() {
        return branch;
    }

    public String getConsign_time() {
        return consign_time;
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

    public int getIn_floor() {
        return in_floor;
    }

    public int getMax_floor() {
        return max_floor;
    }

    public double getBuilt_up() {
        return built_up;
    }

    public int getElevator() {
        return elevator;
    }

    public int getDirection() {
        return direction;
    }

    public int getPrice() {
        return price;
    }

    public int getDeposit() {
        return deposit;
    }

    public int getMortgage() {
        return mortgage;
    }

    public int getPayfor_once() {
        return payfor_once;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomnotes() {
        return roomnotes;
    }

    public String getFurnis() {
        return furnis;
    }

    public String getMaintainer() {
        return maintainer;
    }

    public long getMaintainer_id() {
        return maintainer_id;
    }

    public List<FilesListBean> getFiles_list() {
        return files_list;
    }

    public List<SplitHome> getRoom_list() {
        return room_list;
    }

    public static class FilesListBean implements Serializable {
        private long id;
        private String file_url;
        private int file_type;
        public String label;
        public String compressPath;
        public String path;
        /**
         * Public and set by neither constructor, so it is null until a caller assigns it.
         */
        public Bitmap imgbitmap;

        /**
         * Builds an entry that knows only its remote address; compressPath, path and label remain
         * null, and id and file_type remain zero.
         */
        public FilesListBean(String file_url) {
            this.file_url = file_url;
        }

        /**
         * Builds an entry from local paths plus a label; file_url stays null, so getFile_url
         * returns null for entries made this way.
         */
        public FilesListBean(String compressPath, String path, String label) {
            this.compressPath = compressPath;
            this.path = path;
            this.label = label;
        }

        public long getId() {
            return id;
        }

        public String getFile_url() {
            return file_url;
        }

        public int getFile_type() {
            return file_type;
        }
    }

    /**
     * Room entry whose first four fields are reachable only through getters, while price,
     * rental_price, tenant_name and the three day counts are public and are read or written
     * directly.
     */
    public static class SplitHome {
        private String house_info_all;
        private String code_num;
        private int status;
        private boolean light_trust;
        public int price;
        /**
         * A double, unlike the int price above, so fractional amounts keep their decimals.
         */
        public double rental_price;
        public String tenant_name;
        public int vacant_days;
        public int expiry_days;
        public int hb_expiry_days;

        public String getHouse_info_all() {
            return house_info_all;
        }

        public String getCode_num() {
            return code_num;
        }

        public int getStatus() {
            return status;
        }

        public boolean isLight_trust() {
            return light_trust;
        }
    }
}
