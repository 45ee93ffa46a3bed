package com.dorvano.skintest.skincore;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

/**
 * Float image of width by height pixels with 1 or 3 channels, stored row by row. x is the column
 * and y the row; the analysis reads some maps with the two swapped, so it needs square images.
 */
public class img {
    public int width;
    public int height;
    public int channels;
    float[] pixels;

    public void create(int width, int height, int channels) {
        this.width = width;
        this.height = height;
        this.channels = channels;
        pixels = new float[width * height * channels];
    }

    /** A new vec3; a 1-channel image puts its value in x. */
    public vec3 get(int x, int y) {
        int idx = (y * width + x) * channels;
        vec3 v = new vec3();
        if (channels == 3) {
            v.set(pixels[idx], pixels[idx + 1], pixels[idx + 2]);
        } else {
            v.set(pixels[idx], 0.0f, 0.0f);
        }
        return v;
    }

    public void setValue(int x, int y, float value) {
        pixels[(y * width + x) * channels] = value;
    }

    public void setColor(int x, int y, vec3 color) {
        int idx = (y * width + x) * channels;
        pixels[idx] = color.x;
        if (channels == 3) {
            pixels[idx + 1] = color.y;
            pixels[idx + 2] = color.z;
        }
    }

    public void release() {
        pixels = null;
        width = 0;
        height = 0;
    }

    /**
     * Crops bound out of bitmap and scales it to a square whose side is bound's width times
     * sampling, as RGB values 0..255. bound must lie inside the bitmap.
     */
    public void load(Bitmap bitmap, Rect bound, float sampling) {
        int side = Math.max(1, Math.round(bound.width() * sampling));
        Bitmap crop = Bitmap.createBitmap(bitmap, bound.left, bound.top, bound.width(), bound.height());
        Bitmap scaled = Bitmap.createScaledBitmap(crop, side, side, true);
        create(side, side, 3);
        int[] colors = new int[side * side];
        scaled.getPixels(colors, 0, side, 0, 0, side, side);
        for (int i = 0; i < colors.length; i++) {
            pixels[3 * i] = Color.red(colors[i]);
            pixels[3 * i + 1] = Color.green(colors[i]);
            pixels[3 * i + 2] = Color.blue(colors[i]);
        }
    }
}
