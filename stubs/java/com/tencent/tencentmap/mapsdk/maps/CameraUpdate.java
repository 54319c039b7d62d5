// Stand-in for the Tencent map SDK (Maven Central serves tencent-map-vector-sdk 4.3.9.9, but its map
// engine is Android native code that does not run under Robolectric): a map is a renderer, so this
// update carries the camera position to move to.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
