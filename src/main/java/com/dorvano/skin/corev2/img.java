/*
 * Keeps an image as a flat float buffer of h rows by w columns, with nCh interleaved channels per
 * pixel. NoCardImageCrop fills it from a cropped and scaled bitmap, getUIImage builds an opaque
 * bitmap from it, and get and set address single pixels with x as the row and y as the column.
 * Pixel access only works after create sets alloc. Out-of-range reads return -1 in every channel,
 * and out-of-range writes are ignored.
 */
package com.dorvano.skin.corev2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class img {
    public int h;
    public int w;
    public boolean alloc;
    public int nCh;
    float[] pixels;
    public img()
    {
    }
    /**
     * The buffer is allocated on the first call. Later calls keep it unless they need more than
     * its length, in which case a larger one is allocated.
     */
    public void create(int _h, int _w, int _nCh)
    {
        h = _h;
        w = _w;
        nCh = _nCh;
        alloc = true;
        if(pixels==null || pixels.length < w*h*nCh)
            pixels = new float[w*h*nCh];
    }
    /**
     * Writes a PNG to the root of external storage; I/O failures are only printed, so the caller
     * cannot tell whether the file was written.
     */
    public void saveBitmap(Bitmap bmp, String filename) {

        File f = new File(Environment.getExternalStorageDirectory().getPath(), filename);
        //同名图片将会被覆盖掉
        try {
            FileOutputStream out = new FileOutputStream(f);//创建文件输出流
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);//压缩保存到文件
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public boolean NoCardImageCrop(Bitmap uii, Rect cropRect, float computeWidth) {
        int dW = uii.getWidth();
        int dH = uii.getHeight();
        // The swapped width and height are only used in the log line below.
        if (dW > dH) {
            //swap dWdH
            int t = dW;
            dW = dH;
            dH = t;
        }
        Log.e("size", "dW:" + dW + "dH" + dH + "w" + cropRect.width() + "h:" + cropRect.height());
        // The crop rectangle must lie inside the source bitmap, or createBitmap throws.
        Bitmap newImage = Bitmap.createBitmap(uii, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());//裁剪
        saveBitmap(newImage, "newImage.png");
        // The crop is scaled to a square whose side is computeWidth truncated to an integer,
        // whatever the crop's aspect ratio.
        Bitmap resultImage = Bitmap.createScaledBitmap(newImage, (int) computeWidth, (int) computeWidth, true);  // 缩放
        saveBitmap(resultImage, "resultImage.png");
        // 将数据转入像素中。
        create(resultImage.getHeight(), resultImage.getWidth(), 3);
        int[] _pixels = new int[w * h];
        resultImage.getPixels(_pixels, 0, w, 0, 0, w, h);

        for (int i = 0; i < h; ++i) {
            for (int j = 0; j < w; ++j) {
                int idx = w * i + j;
                int _Pixel = _pixels[idx];
                int red = Color.red(_Pixel);
                int green = Color.green(_Pixel);
                int blue = Color.blue(_Pixel);
                pixels[nCh * idx] = red;
                if ((nCh == 3)) {
                    pixels[nCh * idx + 1] = green;
                    pixels[nCh * idx + 2] = blue;
                }
            }
        }

        alloc = true;
        return true;
    }
    /**
     * A single-channel buffer shows as grey. Values are truncated to int and should stay within
     * 0..255.
     */
    public Bitmap getUIImage() {
        int[] _pixels = new int[w * h];
        for (int i = 0; i < h; ++i) {
            for (int j = 0; j < w; ++j) {
                int idx = w * i + j;
                int red = (int) pixels[nCh * idx];
                int green =  red;
                int blue =  red;
                if (nCh == 3) {
                        green = (int) pixels[nCh * idx + 1];
                        blue = (int) pixels[nCh * idx + 2];
                }


                _pixels[idx] = Color.argb(255, red, green, blue);

            }
        }
        Bitmap image = Bitmap.createBitmap(_pixels, w, h, Bitmap.Config.ARGB_8888);
        return image;
    }

    public vec3 get(int x, int y) {
        if (alloc && (isIn(x, y))) {
            // Index for row x, column y. A new vec3 is returned on every call, so changing it does
            // not write back; a single-channel image gives (v, 0, 0).
            int idx = w * x + y;
            vec3 retVec = new vec3();
            if (nCh == 3)
                retVec.initRGB(pixels[nCh * idx], pixels[nCh * idx + 1], pixels[nCh * idx + 2]);
            else
                retVec.initRGB(pixels[nCh * idx], 0, 0);
            return retVec;
        }
        vec3 _vec3 = new vec3();
        vec3 retVec = _vec3.initRGB(-1, -1, -1);
        return retVec;
    }

    public void set(int x, int y, vec3 vec) {
        if (alloc && (isIn(x, y))) {
            int idx = w * x + y;
            if (nCh == 3) {
                pixels[nCh * idx] = vec.r;
                pixels[nCh * idx + 1] = vec.g;
                pixels[nCh * idx + 2] = vec.b;
            } else {
                pixels[nCh * idx] = vec.r;
            }
        }
    }

    /**
     * One value fills every channel, so on a three-channel image the pixel becomes grey.
     */
    public void set(int x, int y, float v) {
        if (alloc && (isIn(x, y))) {
            int idx = w * x + y;
            pixels[nCh * idx] = v;
            if ((nCh == 3)) {
                pixels[nCh * idx + 1] = v;
                pixels[nCh * idx + 2] = v;
            }
        }
    }

    public void freeImg() {
    }

    public boolean isIn(int x, int y) {
        return x >= 0 && x < h && y >= 0 && y < w;
    }
}
