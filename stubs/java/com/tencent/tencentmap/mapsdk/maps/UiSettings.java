// Stand-in for the Tencent map SDK (Maven Central serves tencent-map-vector-sdk 4.3.9.9, but its map
// engine is Android native code that does not run under Robolectric): a map is a renderer, so this
// stand-in draws no zoom buttons.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
