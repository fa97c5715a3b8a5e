package com.example.jiajiale.bean;

/**
 * Codes nest by suffix, e.g. 110000 → 110000-1 → 110000-1-1.
 */
public class AddressBean {


    /**
     * provinceCode : 110000
     * provinceName : 北京
     * cityCode : 110000-1
     * cityName : 市辖区
     * areaCode : 110000-1-1
     * areaName : 东城
     */

    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String areaCode;
    public String areaName;

}
