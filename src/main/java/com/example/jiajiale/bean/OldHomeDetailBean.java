/*
 * Carries the detail view of a resale home as getter-only data that no code here sets. It adds
 * floor data, an elevator code and files to the list-row fields. It reuses
 * FullHomeBean.FilesListBean for its file list and nests a NewHomeDetailBean as real_estate, so
 * estate-level data is reached through that object rather than through flat fields. Both may be
 * null when absent.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class OldHomeDetailBean {
    private String re_name;
    private int bedroom;
    private int living_room;
    private int toilet;
    private int direction;
    /**
     * floor and max_floor are independent ints; nothing checks that floor stays within max_floor.
     */
    private int floor;
    private int max_floor;
    private int elevator;
    private double built_up;
    private String usage;
    private double price;
    private double total_price;
    private String labels;
    /**
     * The getter returns this stored reference itself, so a caller that edits the list changes the
     * bean's contents.
     */
    private List<FullHomeBean.FilesListBean> files_list;
    private NewHomeDetailBean real_estate;

    public String getRe_name() {
        return re_name;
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

    public int getFloor() {
        return floor;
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

    public List<FullHomeBean.FilesListBean> getFiles_list() {
        return files_list;
    }

    public NewHomeDetailBean getReal_estate() {
        return real_estate;
    }
}
