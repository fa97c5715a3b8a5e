// Stand-in for the AMap map SDK's CameraUpdate.
package com.amap.api.maps;

public class CameraUpdate {
}
