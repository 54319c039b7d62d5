// Stand-in for the Tencent map SDK (Maven Central serves tencent-map-vector-sdk 4.3.9.9, but its map
// engine is Android native code that does not run under Robolectric): a point.
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
