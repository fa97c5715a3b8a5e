/*
 * Holds one entry for a city list: a display name, an id, a type code, a local name and a
 * recommended flag. All are set by the constructor and can be changed through setters.
 */
package com.example.jiajiale.bean;

public class CityDataBean {

    private String cityname;
    private int cityid;
    private int citytype;
    private String localname;
    private boolean recomcity;

    /**
     * This is the only constructor, so there is no no-argument form and every instance must supply
     * all five values. localname is stored separately from cityname, with no link between them.
     */
    public CityDataBean(String cityname, int cityid, int citytype, String localname, boolean recomcity) {
        this.cityname = cityname;
        this.cityid = cityid;
        this.citytype = citytype;
        this.localname = localname;
        this.recomcity = recomcity;
    }

    public String getLocalname() {
        return localname;
    }

    public void setLocalname(String localname) {
        this.localname = localname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getCitytype() {
        return citytype;
    }

    public void setCitytype(int citytype) {
        this.citytype = citytype;
    }

    public boolean isRecomcity() {
        return recomcity;
    }

    public void setRecomcity(boolean recomcity) {
        this.recomcity = recomcity;
    }
}
