// Stand-in for the AMap location SDK's AMapLocationClientOption.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode { Battery_Saving }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setInterval(long millis) {
    }

    public void setOnceLocation(boolean once) {
    }
}
