/*
 * Hands a single camera preview frame to the decode handler, together with the camera resolution
 * from the configuration manager. setHandler arms it with the activity handler, the target handler
 * and the message id. Each arming serves one frame, because the target is cleared after sending.
 */
package com.dorvano.cefubao.activity.skin.capture;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dorvano.cefubao.R;

final class PreviewCallback implements Camera.PreviewCallback {

    private static final String TAG = PreviewCallback.class.getSimpleName();

    private final CameraConfigurationManager configManager;
    private Handler previewHandler;
    private int previewMessage;
    private Handler activityHandler;

    PreviewCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Must be called before each frame that should be decoded, since onPreviewFrame clears
     * previewHandler after one use.
     */
    void setHandler(Handler activityHandler, Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
        this.activityHandler = activityHandler;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        Handler thePreviewHandler = previewHandler;
        // A missing resolution or a cleared target sends decode_failed to the activity instead. So
        // every frame that arrives after the first one reports failure until setHandler is called
        // again.
        if (cameraResolution != null && thePreviewHandler != null) {

            // Width goes in arg1 and height in arg2, matching what DecodeHandler reads.
            Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // Cleared so that only one frame per setHandler reaches the decoder.
            previewHandler = null;
        } else {
            if (activityHandler != null) {
                Message message = Message.obtain(activityHandler, R.id.decode_failed);
                message.sendToTarget();
            }
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }
}
