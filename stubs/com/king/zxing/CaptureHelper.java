/*
 * Stand-in for the camera scan helper of the com.king.zxing scanner (its 1.x API is not served, and
 * the camera is a device). Here the camera sees one picture: the image file that the system property
 * "camera.frame" names. While the screen is resumed, the helper takes that picture as the frame,
 * decodes it with the app's QRCodeDecoder (zxing core) on a worker thread and hands a found code to the
 * activity as a scan on a device does: result RESULT_OK with the "SCAN_RESULT" extra, and the
 * activity finishes. A frame without a code leaves the screen scanning.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.google.zxing.Result;

import cn.brimetec.chat.kit.qrcode.QRCodeDecoder;

public class CaptureHelper {
    public static final String FRAME_PROPERTY = "camera.frame";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final boolean[] options = new boolean[4];
    private volatile Thread camera;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
    }

    /**
     * The screen's onCreate: nothing to prepare for a picture.
     */
    public void onCreate() {
    }

    // The scan options the screen sets (device feedback and frame handling). Kept; this stand-in
    // hands on the first code it finds whatever they are.
    public CaptureHelper G(boolean value) {
        options[0] = value;
        return this;
    }

    public CaptureHelper v(boolean value) {
        options[1] = value;
        return this;
    }

    public CaptureHelper E(boolean value) {
        options[2] = value;
        return this;
    }

    public CaptureHelper r(boolean value) {
        options[3] = value;
        return this;
    }

    /**
     * Opens the camera: decodes the frame it sees.
     */
    public void onResume() {
        String path = System.getProperty(FRAME_PROPERTY);
        if (path == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            String text = decodeFrame(path);
            if (text != null) {
                mainHandler.post(() -> handleResult(text));
            }
        }, "camera");
        camera = thread;
        thread.start();
    }

    /**
     * Closes the camera: a frame still being decoded is dropped.
     */
    public void onPause() {
        camera = null;
    }

    /**
     * The screen's onDestroy.
     */
    public void onDestroy() {
        onPause();
    }

    /**
     * A touch focuses or zooms the device's camera; nothing to do for a picture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    private void handleResult(String text) {
        if (camera == null || activity.isFinishing()) {
            return;
        }
        camera = null;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        activity.finish();
    }

    private String decodeFrame(String path) {
        Result result = QRCodeDecoder.decode(path);
        return result == null ? null : result.getText();
    }
}
