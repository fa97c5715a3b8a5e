/*
 * Record of one appointment: an id, an appointment time kept as a string, and a nested HouseBean
 * that summarises the property with cover, price, area, room counts and label. HouseBean in turn
 * declares two nested classes: DistrictBean, with a single name, and FilesListBean, with no
 * members. None of these classes implement Serializable, unlike the similar summary in
 * HomeListBean.
 */
package com.example.jiajiale.bean;

public class LookBean {
    private long id;
    /**
     * Kept as a raw string, so sorting or comparing times requires parsing first.
     */
    private String appoint_time;
    private HouseBean house;

    public long getId() {
        return id;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public HouseBean getHouse() {
        return house;
    }

    public static class HouseBean {
        private long id;
        private String cover;
        private String house_info_all;
        private int price;
        private double built_up;
        private int bedroom;
        private int living_room;
        private int toilet;
        private String label;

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

        public static class DistrictBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class FilesListBean {
        }
    }
}
