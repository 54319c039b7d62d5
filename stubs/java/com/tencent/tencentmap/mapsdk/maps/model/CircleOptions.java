// Stand-in for the Tencent map SDK (Maven Central serves tencent-map-vector-sdk 4.3.9.9, but its map
// engine is Android native code that does not run under Robolectric): a circle to add; the
// map keeps these options as its circles. Only centre and radius matter to a map that draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CircleOptions {
    private LatLng center;
    private double radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        return this;
    }

    public CircleOptions clickable(boolean clickable) {
        return this;
    }

    public CircleOptions visible(boolean visible) {
        return this;
    }

    public CircleOptions zIndex(float zIndex) {
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
