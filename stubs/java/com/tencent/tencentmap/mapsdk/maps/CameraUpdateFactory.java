// Stand-in for the Tencent map SDK (Maven Central serves tencent-map-vector-sdk 4.3.9.9, but its map
// engine is Android native code that does not run under Robolectric): a map is a renderer, so this
// factory builds the camera updates the screens ask for.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, zoom, 0f, 0f));
    }
}
