// Stand-in for the Tencent map SDK (Maven Central serves tencent-map-vector-sdk 4.3.9.9, but its map
// engine is Android native code that does not run under Robolectric): a marker icon.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
}
