// Stand-in for the AMap map SDK's UiSettings.
package com.amap.api.maps;

/**
 * These flags are only stored and read back; unlike AMap, no map gestures change with them.
 */
public class UiSettings {
    private boolean zoomControls = true, scroll = true, rotate = true, tilt = true;

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tilt;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tilt = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = rotate = tilt = enabled;
    }
}
