/*
 * Serializable summary of one listing: id, cover, price, area, room counts, label, source and
 * status codes, plus district and business sub-objects. Most fields are private with getters only,
 * but title, indiv, light_trust and master_id are public and have no getters, so callers read and
 * write them directly. The nested DistrictBean and BusinessBean also implement Serializable, which
 * Java serialization requires of every non-transient object field reached from an instance.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class HomeListBean implements Serializable {
    private long id;
    private String cover;
    private String house_info_all;
    /**
     * Public with no getter, unlike the neighbouring house_info_all, so it is accessed as a plain
     * field.
     */
    public String title;
    private int price;
    private double built_up;
    private int bedroom;
    private int living_room;
    private int toilet;
    private String label;
    private int source;
    private int status;
    public boolean indiv;
    public boolean light_trust;
    public long master_id;
    private DistrictBean district;
    private BusinessBean business;

    public long getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public int getPrice() {
        return price;
    }

    public double getBuilt_up() {
        return built_up;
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

    public String getLabel() {
        return label;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public DistrictBean getDistrict() {
        return district;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    public static class DistrictBean implements Serializable {
        /**
         * Public and also exposed through getName, so both routes read the same value.
         */
        public String name;
        private String position;

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }
    }

    public static class BusinessBean implements Serializable {
        private String name;
        private String logo_image;

        public String getName() {
            return name;
        }

        public String getLogo_image() {
            return logo_image;
        }
    }
}
