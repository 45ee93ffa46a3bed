/*
 * The capture loop is a three-state machine on the main thread, while DecodeThread does the
 * decoding. PREVIEW means a frame request is outstanding. SUCCESS means the loop is paused after a
 * result until restart_preview arrives. DONE ignores any late failures.
 */
package com.dorvano.cefubao.activity.skin.capture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dorvano.cefubao.R;

/**
 * The capture loop on the main thread: asks the camera for a frame, lets the decode thread look for
 * the colour card in it, and asks again until a frame succeeds; that one goes to
 * CaptureActivity.handleTestResult.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    CaptureActivityHandler(CaptureActivity activity, String part, CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, part);
        decodeThread.start();
        // Starting in SUCCESS lets restartPreviewAndDecode switch to PREVIEW and issue the first
        // frame request.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.restart_preview:
                restartPreviewAndDecode();
                break;
            case R.id.decode_succeeded:
                // The loop pauses here; a restart_preview message is needed before another frame
                // is requested.
                state = State.SUCCESS;
                activity.handleTestResult((Bitmap) message.obj, message.getData().getString("part"));
                break;
            case R.id.decode_failed:
                // A new frame is requested only in PREVIEW, so a failure arriving after a success
                // or a quit ends the loop.
                if (state == State.PREVIEW) {
                    cameraManager.requestPreviewFrame(this, decodeThread.getHandler(), R.id.decode);
                }
                break;
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        // The preview stops before the decode thread is told to quit, so no new frame reaches it.
        cameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            // The join waits at most half a second; an interrupt just ends the wait.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Results the decode thread has already posted are dropped, so none reaches the activity
        // after quitting.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        // This guard keeps a restart while a frame is pending from starting a second chain of
        // requests.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(this, decodeThread.getHandler(), R.id.decode);
        }
    }
}
