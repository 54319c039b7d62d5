/*
 * Registers itself as the preview surface's callback; once the surface exists it opens the camera
 * and receives the preview frames in onPreviewFrame. Each frame goes to one reused QRCodeReader,
 * and a frame without a code throws and is skipped. The first successful decode releases the
 * camera, shows the text and finishes. close_camera is called after a decode and from
 * surfaceDestroyed.
 */
package com.brivavan.shop.home;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫一扫: opens the camera once the preview surface exists (the CAMERA permission is asked by the
 * callers), decodes the preview frames as a QR code and shows the text it read, then closes.
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no id opens the first back-facing camera; if opening throws, the
            // catch shows a message and camera may stay null, which close_camera tolerates.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            show_msg("摄像头打开失败");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        close_camera();
    }

    // 预览帧(NV21): its Y plane is read as the luminance
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read on every frame so the luminance source matches the buffer: a 640x480 frame uses its
        // first 640*480 bytes (the Y plane), cropped to the whole frame and not mirrored.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            close_camera();
            show_msg(result.getText());
            finish();
        } catch (Exception e) {
            // 这一帧没有二维码，等下一帧
        }
    }

    private void close_camera() {
        if (camera != null) {
            // The callback is removed before release so no further frames arrive. Nulling camera
            // makes a later call, such as surfaceDestroyed after a decode, do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
