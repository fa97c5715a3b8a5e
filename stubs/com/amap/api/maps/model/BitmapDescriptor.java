// Stand-in for the AMap map SDK's BitmapDescriptor: a marker's picture.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
