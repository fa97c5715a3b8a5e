// Stand-in for the AMap map SDK's CameraPosition.
package com.amap.api.maps.model;

public class CameraPosition {

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    }
}
