/*
 * Bundles the data for one signing step: public fields lease_id, lease_type, is_sign, bill_info
 * and function, plus private flags, a stock count and a nested HouseBean, which are reached
 * through accessors. Serializing it also writes bill_info, function and house, so LeaseBean and
 * its FunctionBean must be serializable too. No method computes anything; each accessor only
 * returns or stores its field.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class SignMessBean implements Serializable {
    public long lease_id;
    public int lease_type;
    /**
     * is_sign is an int rather than a boolean, so it can hold more than two values, and it reads 0
     * when never set.
     */
    public int is_sign;
    public LeaseBean bill_info;
    public LeaseBean.BusinessBeanX.FunctionBean function;
    private int stock;
    /**
     * Both workbench flags and sign_required_ID_card read false until they are set.
     */
    private boolean workbench_lease_0;

    private boolean workbench_lease_1;
    private boolean sign_required_ID_card;
    private SignMessBean.HouseBean house;

    public boolean isWorkbench_lease_1() {
        return workbench_lease_1;
    }

    public void setWorkbench_lease_1(boolean workbench_lease_1) {
        this.workbench_lease_1 = workbench_lease_1;
    }

    public boolean isWorkbench_lease_0() {
        return workbench_lease_0;
    }

    public void setWorkbench_lease_0(boolean workbench_lease_0) {
        this.workbench_lease_0 = workbench_lease_0;
    }

    public boolean isSign_required_ID_card() {
        return sign_required_ID_card;
    }

    public void setSign_required_ID_card(boolean sign_required_ID_card) {
        this.sign_required_ID_card = sign_required_ID_card;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public SignMessBean.HouseBean getHouse() {
        return house;
    }

    public void setHouse(SignMessBean.HouseBean house) {
        this.house = house;
    }

    /**
     * files_list is declared as List<?>, so its element type is unknown here and readers must cast
     * each element.
     */
    public static class HouseBean implements Serializable{

        private String label;
        private int price;
        private List<?> files_list;
        private String house_info_all;
        private String cover;
        private int bedroom;
        private int living_room;
        private int toilet;

        private double built_up;
        /**
         * direction is an Integer, so getDirection returns null if nothing stored it, and unboxing
         * that null into an int throws NullPointerException; the setter takes an int, so it never
         * stores null.
         */
        private Integer direction;

        public Integer getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getHouse_info_all() {
            return house_info_all;
        }

        public void setHouse_info_all(String house_info_all) {
            this.house_info_all = house_info_all;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getBedroom() {
            return bedroom;
        }

        public void setBedroom(int bedroom) {
            this.bedroom = bedroom;
        }

        public int getLiving_room() {
            return living_room;
        }

        public void setLiving_room(int living_room) {
            this.living_room = living_room;
        }

        public int getToilet() {
            return toilet;
        }

        public void setToilet(int toilet) {
            this.toilet = toilet;
        }

        public double getBuilt_up() {
            return built_up;
        }

        /**
         * The setter takes an int and widens it, so setBuilt_up(89) stores 89.0 and no fractional
         * area can pass through it, although getBuilt_up returns a double.
         */
        public void setBuilt_up(int built_up) {
            this.built_up = built_up;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public List<?> getFiles_list() {
            return files_list;
        }

        public void setFiles_list(List<?> files_list) {
            this.files_list = files_list;
        }
    }
}
