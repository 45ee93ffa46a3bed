/*
 * Starts a thread with its own looper and a DecodeHandler bound to it, so that decoding runs off
 * the caller's thread. A latch lets other threads wait in getHandler until run has created the
 * handler.
 */
package com.dorvano.cefubao.activity.skin.capture;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {
    public static final String BARCODE_BITMAP = "barcode_bitmap";
    public static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";
    private final CaptureActivity activity;
    private Handler handler;
    private final CountDownLatch handlerInitLatch;
    private final String part;

    DecodeThread(CaptureActivity activity, String part) {
        this.activity = activity;
        handlerInitLatch = new CountDownLatch(1);
        this.part = part;
    }

    /**
     * Blocks until run counts the latch down. If the waiting thread is interrupted, the wait ends
     * early and null may be returned.
     */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, part);
        // The latch is counted down before loop because loop does not return until the looper
        // quits.
        handlerInitLatch.countDown();
        Looper.loop();
    }

}
