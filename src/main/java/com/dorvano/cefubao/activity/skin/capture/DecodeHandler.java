/*
 * Runs on the decode thread's looper and turns one camera preview frame into a rotated bitmap,
 * checks it with ImageAnalysis, and reports the outcome to the activity's handler. A decode
 * message carries the frame bytes as obj, with width in arg1 and height in arg2. A quit message
 * stops all further handling and ends the looper. On success the result carries the bitmap and the
 * part string given at construction.
 */
package com.dorvano.cefubao.activity.skin.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.skin.core.ImageAnalysis;
import com.dorvano.cefubao.util.LogUtil;

import java.io.ByteArrayOutputStream;

final class DecodeHandler extends Handler {
    private final CaptureActivity activity;
    /**
     * Set to false by quit; after that, every queued message is ignored.
     */
    private boolean running = true;
    private final String part;

    DecodeHandler(CaptureActivity activity, String part) {
        this.activity = activity;
        this.part = part;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            case R.id.decode:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                running = false;
                // myLooper is the looper of the thread running this handler, so this ends the
                // decode thread's loop and not the UI thread's.
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * data is a preview frame in the camera's default NV21 format, of width by height. It is
     * turned into a JPEG that BitmapFactory can read. Any exception is caught and reported as
     * decode_failed.
     */
    private void decode(byte[] data, int width, int height) {
        LogUtil.i("test result camera: " + width + ", " + height);
        boolean isSucceeded = false;
        Bitmap bitmap = null;
        try {
            if (data != null) {
                Matrix m = new Matrix();
                m.reset();
                // A 90 degree rotation swaps the dimensions: a 640 by 480 frame yields a 480 by
                // 640 bitmap.
                m.setRotate(90);
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                // The rectangle covers the whole frame. Quality 100 keeps the JPEG round trip as
                // close as it can get to the original pixels.
                new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, jpeg);
                Bitmap bmp = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
                bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);

                ImageAnalysis ia = new ImageAnalysis();
                // The frame counts as a success only when both initialisation and
                // analysisColorTransform2 return true; either false leaves isSucceeded false.
                if (ia.initWithSourceImage(bitmap, 0)) {
                    if (ia.analysisColorTransform2()) {
                        LogUtil.i("analysisColorTransform2 suss");
                        isSucceeded = true;
                    } else {
                        LogUtil.i("analysisColorTransform2 fail");
                    }
                }

            }
        } catch (Exception e) {
            // A null data array, a JPEG that decodeByteArray cannot read (its null result makes
            // createBitmap throw), or any analysis error ends here and is reported as failure
            // below.
            LogUtil.printStackTrace(e);
        }

        // When the activity handler is null, no result is sent at all, so the activity hears
        // nothing about this frame.
        Handler handler = activity.getHandler();
        if (isSucceeded) {
            LogUtil.d("test skin success");
            if (handler != null) {
                // The rotated bitmap goes as obj, and receivers read the part string from the
                // bundle under the key part.
                Message message = Message.obtain(handler, R.id.decode_succeeded, bitmap);
                Bundle bundle = new Bundle();
                bundle.putString("part", part);
                message.setData(bundle);
                message.sendToTarget();
            }
        } else {
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_failed);
                message.sendToTarget();
            }
        }

    }
}
