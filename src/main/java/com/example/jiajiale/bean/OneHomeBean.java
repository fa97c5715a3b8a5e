/*
 * Getter-only record of a single rental room or unit. It links back to the whole home through
 * joint, a FullHomeBean, and shares that class's FilesListBean for its files. The money values
 * price, deposit, mortgage and payfor_once are ints, so they hold whole units only, while built_up
 * is a double.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class OneHomeBean {
    private long id;
    private String house_info_all;
    private String label;
    private String furnis;
    private String title;
    /**
     * joint is a nested FullHomeBean that stays null if the source omits it, so reads through it
     * need a check first.
     */
    private FullHomeBean joint;
    private int price;
    private int deposit;
    private int mortgage;
    private int payfor_once;
    private double built_up;
    private int direction;
    /**
     * remark and roomnotes are two separate text fields; nothing here merges them.
     */
    private String remark;
    private String roomnotes;
    private List<FullHomeBean.FilesListBean> files_list;

    public long getId() {
        return id;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public String getLabel() {
        return label;
    }

    public String getFurnis() {
        return furnis;
    }

    public String getTitle() {
        return title;
    }

    public FullHomeBean getJoint() {
        return joint;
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

    public double getBuilt_up() {
        return built_up;
    }

    public int getDirection() {
        return direction;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomnotes() {
        return roomnotes;
    }

    public List<FullHomeBean.FilesListBean> getFiles_list() {
        return files_list;
    }
}
