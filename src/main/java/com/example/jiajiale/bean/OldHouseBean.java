/*
 * A serializable house record with public fields. Its id is a String, while the floor numbers are
 * ints.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class OldHouseBean implements Serializable {
    public String house_info_all;
    public String id;
    public int in_floor;
    public int max_floor;
    public String usage;
    public double built_up;
    public String orderid;//收房单
    public String leaseid;//租约单



}
