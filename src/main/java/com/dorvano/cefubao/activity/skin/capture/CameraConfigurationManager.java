package com.dorvano.cefubao.activity.skin.capture;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import com.dorvano.cefubao.util.LogUtil;

import java.util.List;

/**
 * Picks the preview size of the capture camera and applies it. The size is the largest supported
 * one no wider than MAX_PREVIEW_WIDTH; DecodeHandler gets frames of this size.
 */
final class CameraConfigurationManager {

    private static final int MAX_PREVIEW_WIDTH = 1280;

    private Point cameraResolution;

    CameraConfigurationManager(Context context) {
    }

    void initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (size.width <= MAX_PREVIEW_WIDTH && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        if (best == null) {
            best = parameters.getPreviewSize();
        }
        cameraResolution = new Point(best.width, best.height);
        LogUtil.i("capture camera resolution: " + cameraResolution.x + "x" + cameraResolution.y);
    }

    void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        // The screen is portrait; DecodeHandler turns the frames by the same 90 degrees.
        camera.setDisplayOrientation(90);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }
}
