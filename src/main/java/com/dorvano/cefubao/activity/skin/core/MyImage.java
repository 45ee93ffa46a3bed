/*
 * Wraps a bitmap for pixel reads that check bounds and for neighbourhood averaging.
 * initWithUIImage must run first to set the bitmap and its size.
 */
package com.dorvano.cefubao.activity.skin.core;

import android.graphics.Bitmap;
import android.graphics.Color;

public class MyImage {

    public int width = 0;
    public int height = 0;
    public Bitmap image = null;

    public boolean initWithUIImage(Bitmap bitmap) {
        Bitmap img = bitmap;
        image = Bitmap.createBitmap(img);
        width = img.getWidth();  height = img.getHeight();
        return true;
    }

    public Scalar getPixelValue(int x, int y) {
        // Coordinates outside the image return all zeros, including alpha 0, which
        // getAvgPixelValue treats as no sample.
        Scalar s = new Scalar(); s.initW(0, 0, 0, 0);
        if (x >= 0 && x < width && y >= 0 && y < height) {
            int clr = image.getPixel(x, y);
            s.a = Color.alpha(clr);
            s.r = Color.red(clr);
            s.g = Color.green(clr);
            s.b = Color.blue(clr);
        }
        return s;
    }

    /**
     * Averages a window of (2*radius+1) squared pixels, skipping pixels that are outside the image
     * or fully transparent; radius 1 at corner (0,0) uses only 4 pixels. Integer division
     * truncates, and an empty window gives black with alpha 255.
     */
    public Scalar getAvgPixelValue(int x, int y, int radius) {
        int r=0, g=0, b=0, num=0;
        for (int i=-radius; i<=radius; i++) {
            for (int j=-radius; j<=radius; j++) {
                Scalar s = getPixelValue(x+i, y+j);
                if (s.a > 0) {
                    r += s.r; g += s.g; b += s.b; num += 1;
                }
            }
        }
        if (num != 0) { r /= num; g /= num; b /= num; }
        Scalar retScalar = new Scalar();
        return retScalar.initW(r, g, b, 255);
    }
}
