/*
 * Serializable detail record of a development, holding location, an area range, a total-price
 * range, many descriptive attributes kept as strings, and three nested lists. AtlasBean groups
 * named image sets, each a list of ListBean file URLs, giving a path of atlas, then list, then
 * file_url. HouseholdsBean describes one unit layout with area, direction, total price and sale
 * figures, and PresaleLicensesBean holds a license code, an issue time and a bound building. Every
 * nested class implements Serializable, so a whole instance, lists included, can pass through Java
 * serialization, provided the list implementations themselves are serializable.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class NewHomeDetailBean implements Serializable {
    private int id;
    private String name;
    private String region_name;
    private String address;
    private String position;
    private String label;
    private String bedrooms;
    private double price;
    /**
     * min_built_up and max_built_up form an area range, for example 89.0 to 143.5, and each is
     * read through its own getter.
     */
    private double min_built_up;
    private double max_built_up;
    /**
     * A total-price range as two doubles, separate from the single price field above.
     */
    private double min_total_price;
    private double max_total_price;
    /**
     * From here through usage every attribute is a String, including numeric-looking ones such as
     * green_rate, volume_rate and manage_fee, so calculations need parsing first.
     */
    private String adorn_standard;
    private String build_type;
    private String developer;
    private String door;
    private String electric;
    private String water;
    private String heat;
    private String floor_space;
    private String build_space;
    private String green_rate;
    private String volume_rate;
    private String parking_space;
    private String manage_company;
    private String manage_fee;
    private String open_time;
    private String property;
    private String roof;
    private String usage;
    /**
     * Each AtlasBean is one named group; reaching a URL goes through
     * atlas.get(i).getList().get(j).getFile_url(), with a null check needed at each list level.
     */
    private List<AtlasBean> atlas;
    private List<HouseholdsBean> households;
    private List<PresaleLicensesBean> presaleLicenses;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getAddress() {
        return address;
    }

    public String getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public String getBedrooms() {
        return bedrooms;
    }

    public double getPrice() {
        return price;
    }

    public double getMin_built_up() {
        return min_built_up;
    }

    public double getMax_built_up() {
        return max_built_up;
    }

    public double getMin_total_price() {
        return min_total_price;
    }

    public double getMax_total_price() {
        return max_total_price;
    }

    public String getAdorn_standard() {
        return adorn_standard;
    }

    public String getBuild_type() {
        return build_type;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getDoor() {
        return door;
    }

    public String getElectric() {
        return electric;
    }

    public String getWater() {
        return water;
    }

    public String getHeat() {
        return heat;
    }

    public String getFloor_space() {
        return floor_space;
    }

    public String getBuild_space() {
        return build_space;
    }

    public String getGreen_rate() {
        return green_rate;
    }

    public String getVolume_rate() {
        return volume_rate;
    }

    public String getParking_space() {
        return parking_space;
    }

    public String getManage_company() {
        return manage_company;
    }

    public String getManage_fee() {
        return manage_fee;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getProperty() {
        return property;
    }

    public String getRoof() {
        return roof;
    }

    public String getUsage() {
        return usage;
    }

    public List<AtlasBean> getAtlas() {
        return atlas;
    }

    public List<HouseholdsBean> getHouseholds() {
        return households;
    }

    public List<PresaleLicensesBean> getPresaleLicenses() {
        return presaleLicenses;
    }

    public static class AtlasBean implements Serializable {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Nested two levels deep, so outside code names it NewHomeDetailBean.AtlasBean.ListBean.
         */
        public static class ListBean implements Serializable {
            private String file_url;

            public String getFile_url() {
                return file_url;
            }
        }
    }

    /**
     * One unit layout; its id is a long, while the enclosing detail's id is an int.
     */
    public static class HouseholdsBean implements Serializable {
        private long id;
        private String cover;
        private int bedroom;
        private int living_room;
        private int toilet;
        private double built_up;
        private int direction;
        /**
         * Per-unit total price as a double, separate from the development-wide min_total_price and
         * max_total_price.
         */
        private double total_price;
        /**
         * sale_status and sale_num are ints with no null state, so an absent value reads as zero.
         */
        private int sale_status;
        private int sale_num;

        public long getId() {
            return id;
        }

        public String getCover() {
            return cover;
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

        public double getBuilt_up() {
            return built_up;
        }

        public int getDirection() {
            return direction;
        }

        public double getTotal_price() {
            return total_price;
        }

        public int getSale_status() {
            return sale_status;
        }

        public int getSale_num() {
            return sale_num;
        }
    }

    /**
     * Presale license entry; issue_time is kept as a string rather than a date type.
     */
    public static class PresaleLicensesBean implements Serializable {
        private String license_code;
        private String issue_time;
        private String bind_build;

        public String getLicense_code() {
            return license_code;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public String getBind_build() {
            return bind_build;
        }
    }
}
