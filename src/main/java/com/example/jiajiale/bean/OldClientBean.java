/*
 * Read-only client record with status, contact, appointment date and slot, a lease status and
 * lease id, a web URL, a log list, and a nested HouseBean describing the property and its
 * maintainer. Neither class implements Serializable, and neither has setters or constructors that
 * assign fields, so fields keep their defaults unless something fills them reflectively.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class OldClientBean {
    private int status;
    private String customs_name;
    private String customs_phone;
    private String house_info;
    private String appoint_date;
    /**
     * An int code kept alongside the string appoint_date; the two are read separately.
     */
    private int appoint_specific;
    /**
     * Boxed Integer, so it can be null, unlike status above; unboxing a null getLease_status()
     * into an int throws NullPointerException.
     */
    private Integer lease_status;
    private String lease_id;
    private String wap_url;
    /**
     * Same ActLog_ element type as NewClientBean's logs, so code that handles one list can accept
     * the other.
     */
    private List<ClientBean.ActLog_> logs;
    private HouseBean house;

    public int getStatus() {
        return status;
    }

    public String getCustoms_name() {
        return customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public String getHouse_info() {
        return house_info;
    }

    public String getAppoint_date() {
        return appoint_date;
    }

    public int getAppoint_specific() {
        return appoint_specific;
    }

    public Integer getLease_status() {
        return lease_status;
    }

    public String getLease_id() {
        return lease_id;
    }

    public String getWap_url() {
        return wap_url;
    }

    public List<ClientBean.ActLog_> getLogs() {
        return logs;
    }

    public HouseBean getHouse() {
        return house;
    }

    public static class HouseBean {
        private long id;
        private String house_info_all;
        private String cover;
        private String usage;
        /**
         * price and built_up are doubles here, whereas the price in LookBean.HouseBean is an int.
         */
        private double price;
        private String maintainer_name;
        private String maintainer_phone;
        private double built_up;
        private int in_floor;
        private int max_floor;
        private int direction;
        private int elevator;

        public long getId() {
            return id;
        }

        public String getHouse_info_all() {
            return house_info_all;
        }

        public String getCover() {
            return cover;
        }

        public String getUsage() {
            return usage;
        }

        public double getPrice() {
            return price;
        }

        public String getMaintainer_name() {
            return maintainer_name;
        }

        public String getMaintainer_phone() {
            return maintainer_phone;
        }

        public double getBuilt_up() {
            return built_up;
        }

        public int getIn_floor() {
            return in_floor;
        }

        public int getMax_floor() {
            return max_floor;
        }

        public int getDirection() {
            return direction;
        }

        public int getElevator() {
            return elevator;
        }
    }
}
