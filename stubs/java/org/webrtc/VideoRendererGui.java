// Stand-in for old WebRTC (libjingle's org.webrtc; the real one draws with OpenGL ES on the GLSurfaceView): it
// keeps each renderer's rectangle and scaling but draws nothing.
package org.webrtc;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import javax.microedition.khronos.egl.EGLContext;

public class VideoRendererGui {

    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    public static class YuvImageRenderer implements VideoRenderer.Callbacks {
        int x, y, width, height;
        ScalingType scalingType;
        boolean mirror;

        void setPosition(int x, int y, int width, int height, ScalingType scalingType, boolean mirror) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.scalingType = scalingType;
            this.mirror = mirror;
        }
    }

    // No GL renderer is set on the view, so nothing is drawn; the callback runs once the main looper does,
    // as the real one runs once the surface exists.
    public static synchronized void setView(GLSurfaceView surface, Runnable eglContextReadyCallback) {
        new Handler(Looper.getMainLooper()).post(eglContextReadyCallback);
    }

    // No GL context is made, since nothing is drawn.
    public static synchronized EGLContext getEGLContext() {
        return null;
    }

    public static synchronized YuvImageRenderer create(int x, int y, int width, int height,
                                                       ScalingType scalingType, boolean mirror) {
        YuvImageRenderer renderer = new YuvImageRenderer();
        renderer.setPosition(x, y, width, height, scalingType, mirror);
        return renderer;
    }

    public static synchronized void update(VideoRenderer.Callbacks renderer, int x, int y, int width, int height,
                                           ScalingType scalingType, boolean mirror) {
        ((YuvImageRenderer) renderer).setPosition(x, y, width, height, scalingType, mirror);
    }
}
