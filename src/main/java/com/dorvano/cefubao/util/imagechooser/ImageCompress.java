/*
 * Shrinks a batch of image files and writes each one to a new file in the external image cache,
 * away from the calling thread. CompressPicture first checks on the caller's thread that every
 * path exists. A worker thread then decodes each file within the size bounds, turns it upright by
 * its EXIF orientation, saves it and collects the new paths. The worker reports through MyHandler,
 * which calls the listener on the thread that built this object, so construct it on a thread with
 * a Looper, such as the main thread.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.ImageUtils;
import com.dorvano.cefubao.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 压缩图片
 */
public class ImageCompress {
    /**
     * Message codes from the worker: success carries the list of new paths and error carries a
     * text.
     */
    private final static int MSG_SUCCESS = 0;
    private final static int MSG_ERROR = 1;

    /**
     * Size bounds handed to the decoder. The worker reads them only when it runs, so call
     * setOutputSize before CompressPicture.
     */
    private int mMaxWidth = 2000;
    private int mMaxHeight = 2000;

    private final ImageCompressListener mListener;
    private final MyHandler mMyHandler;

    public interface ImageCompressListener {
        void onSuccess(ArrayList<String> newValues);

        void onError(String res);
    }

    public ImageCompress(ImageCompressListener listener) {
        mListener = listener;

        // The Handler created with no arguments binds to this thread's Looper, and that decides
        // where listener calls run.
        mMyHandler = new MyHandler(this);
    }

    /**
     * 设置输出图片尺寸
     */
    public void setOutputSize(int maxWidth, int maxHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    /**
     * 压缩图片
     */
    public void CompressPicture(final Context context, final ArrayList<String> files) {
        // A missing file stops the whole batch before any thread starts, and onError is then
        // called directly on the caller's thread. An empty list passes this check, and the worker
        // then reports success with an empty list.
        for (String file : files) {
            File currentFile = new File(file);

            if (!currentFile.exists()) {
                if (mListener != null) {
                    mListener.onError("文件" + file + "不存在");
                }
                return;
            }
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ArrayList<String> newFiles = new ArrayList<>();

                for (String file : files) {
                    // The orientation is read from the source file because the decoded Bitmap
                    // carries no EXIF data.
                    int degree = ImageUtils.getExifOrientation(file);

                    Bitmap newBitmap = ImageUtils.decodeFile(file, mMaxWidth, mMaxHeight, false);

                    // When a decode fails the batch stops. Files saved before it stay in the cache
                    // and are not reported.
                    if (newBitmap == null) {
                        Message message = new Message();
                        message.what = MSG_ERROR;
                        message.obj = file + "压缩失败";
                        mMyHandler.sendMessage(message);
                        return;
                    }

                    // The cache file name comes from the current time in milliseconds, the file's
                    // index in this batch and ".jpg".
                    String newFile = DirectoryUtils.getExternalCacheImage(context, System.currentTimeMillis() + "_" + newFiles.size() + ".jpg");

                    // An IOException from rotating or saving ends the batch in the same way as a
                    // failed decode.
                    try {
                        // 拍摄出来的照片有角度，所以要进行角度修正
                        if (degree != 0) {
                            // Rotation yields a new bitmap, so the unrotated one is recycled at
                            // once. The variable then points to the rotated copy, which the later
                            // recycle frees.
                            Bitmap correctBitmap = ImageUtils.createRotaingBitmap(degree, newBitmap);
                            newBitmap.recycle();
                            newBitmap = correctBitmap;
                        }

                        ImageUtils.saveBitmap(newFile, newBitmap);
                        newFiles.add(newFile);
                        newBitmap.recycle();
                    } catch (IOException e) {
                        LogUtil.printStackTrace(e);
                        Message message = new Message();
                        message.what = MSG_ERROR;
                        message.obj = file + "保存临时文件失败";
                        mMyHandler.sendMessage(message);
                        return;
                    }
                }

                // On success the list holds one new path per input, in input order.
                Message message = new Message();
                message.what = MSG_SUCCESS;
                message.obj = newFiles;
                mMyHandler.sendMessage(message);
            }
        };

        new Thread(runnable).start();
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep the compressor
     * reachable.
     */
    static class MyHandler extends Handler {
        WeakReference<ImageCompress> mWeakReference;

        MyHandler(ImageCompress imageCompress) {
            mWeakReference = new WeakReference<>(imageCompress);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the compressor has already been collected, the message is dropped and no callback
            // runs.
            if (mWeakReference != null && mWeakReference.get() != null) {
                ImageCompress imageCompress = mWeakReference.get();
                switch (msg.what) {
                    case MSG_SUCCESS:
                        if (imageCompress.mListener != null) {
                            @SuppressWarnings("unchecked")
                            ArrayList<String> files = (ArrayList<String>) msg.obj;
                            imageCompress.mListener.onSuccess(files);
                        }
                        break;
                    case MSG_ERROR:
                        if (imageCompress.mListener != null) {
                            String error = msg.obj.toString();
                            imageCompress.mListener.onError(error);
                        }
                        break;
                }
            }
        }
    }
}
