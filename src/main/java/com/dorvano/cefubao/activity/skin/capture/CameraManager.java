/*
 * Wraps one android.hardware.Camera behind methods that all lock this manager. openDriver must
 * come before startPreview, and startPreview before requestPreviewFrame, because each step checks
 * the camera and previewing flags and silently does nothing otherwise. The preview size chosen by
 * CameraConfigurationManager on the first open is also the size toJpeg uses to read each NV21
 * frame.
 */
package com.dorvano.cefubao.activity.skin.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The capture camera: opens it on the preview surface, runs the preview and hands one preview
 * frame at a time to the decode thread. Preview frames are NV21 while DecodeHandler decodes with
 * BitmapFactory, so each frame is compressed to a JPEG on the way.
 */
public final class CameraManager {

    private static final int JPEG_QUALITY = 90;

    private final CameraConfigurationManager configManager;
    private final PreviewCallback previewCallback;
    /**
     * Wraps previewCallback so every frame is converted to a JPEG before PreviewCallback sees it;
     * a failed conversion passes null.
     */
    private final Camera.PreviewCallback jpegCallback;
    private Camera camera;
    private boolean initialized;
    private boolean previewing;

    public CameraManager(Context context) {
        configManager = new CameraConfigurationManager(context);
        previewCallback = new PreviewCallback(configManager);
        jpegCallback = new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                previewCallback.onPreviewFrame(toJpeg(data), camera);
            }
        };
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open returns null on a device without a back-facing camera, which is reported
            // here as an IOException.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("No camera");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        // The preview size is picked only on the first open; later opens reuse it but reapply the
        // parameters to the new camera.
        if (!initialized) {
            initialized = true;
            configManager.initFromCameraParameters(theCamera);
        }
        configManager.setDesiredCameraParameters(theCamera);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // The callback is cleared before release so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            // Clearing the handlers keeps a frame that is already in flight from reaching a
            // capture loop that has stopped.
            previewCallback.setHandler(null, null, 0);
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // Flash modes the device does not list are skipped, so setTorch on a camera without a
        // torch does nothing.
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * The next preview frame goes, as a JPEG, to decodeHandler as message `what`; with no frame
     * size known, activityHandler gets decode_failed instead.
     */
    public synchronized void requestPreviewFrame(Handler activityHandler, Handler decodeHandler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(activityHandler, decodeHandler, what);
            // A one-shot callback yields at most one frame per request; CaptureActivityHandler
            // asks again after each failed decode.
            camera.setOneShotPreviewCallback(jpegCallback);
        }
    }

    /** NV21 (a Y plane, then V and U interleaved for each 2x2 block) to RGB, then to a JPEG. */
    private byte[] toJpeg(byte[] nv21) {
        Point size = configManager.getCameraResolution();
        // NV21 needs width*height luma bytes plus half that again for chroma, for example 1280x720
        // needs 1382400 bytes; a shorter buffer or an unknown size gives null.
        if (nv21 == null || size == null || nv21.length < size.x * size.y * 3 / 2) {
            return null;
        }
        int width = size.x, height = size.y;
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Chroma rows are shared by two luma rows. For a width of 640, a height of 480 and y =
            // 5, the row starts at 307200 + 2 * 640 = 308480.
            int uvRow = width * height + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                // Luma below 16 is floored at 0 before the 1.164 scaling.
                float lum = 1.164f * Math.max(0, (nv21[y * width + x] & 0xff) - 16);
                // x & ~1 picks the even column of the pair, where V comes first and U follows. For
                // x = 3, V is at uvRow + 2 and U at uvRow + 3.
                int v = (nv21[uvRow + (x & ~1)] & 0xff) - 128;
                int u = (nv21[uvRow + (x & ~1) + 1] & 0xff) - 128;
                int r = clamp(lum + 1.596f * v);
                int g = clamp(lum - 0.813f * v - 0.391f * u);
                int b = clamp(lum + 2.018f * u);
                // An alpha of 0xff marks every pixel opaque, and red, green and blue are packed
                // into the low three bytes.
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        // The bitmap is recycled as soon as it is compressed, because only the JPEG bytes are
        // kept.
        bitmap.recycle();
        return out.toByteArray();
    }

    private static int clamp(float value) {
        // Out-of-range channels saturate at 0 or 255; the cast truncates, so 254.9 becomes 254.
        return value < 0 ? 0 : value > 255 ? 255 : (int) value;
    }
}
