// Stand-in for the AMap search SDK's PoiItemV2: one place found.
package com.amap.api.services.core;

public class PoiItemV2 {
    /**
     * Nothing sets these here, so each getter gives null, unlike real search results.
     */
    private String title, snippet, adCode, provinceName, cityName, adName;
    private LatLonPoint latLonPoint;

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
