// Stand-in for the Baidu map SDK's MapView (not served by Maven Central): only layouts name it, and a
// map is a renderer, so it is a plain empty view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
