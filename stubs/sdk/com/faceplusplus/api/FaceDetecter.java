// Stand-in for Face++'s offline face detector FaceDetecter (its native SDK is not served by any
// registry).
package com.faceplusplus.api;

import android.content.Context;

import java.util.Arrays;

/**
 * Finds the one face-like region of a grey frame: the part that stands out from the background.
 * The background level is the median of the frame's border pixels; a pixel belongs to the region
 * when it differs from that level by more than THRESHOLD. Rows and columns holding only a few such
 * pixels count as noise. A flat frame has no region and gives no face.
 */
public class FaceDetecter {

    private static final int THRESHOLD = 40;
    /** Part of a row or column that must stand out before it counts. */
    private static final float MIN_LINE_FRACTION = 0.02f;

    /** A face box; each edge is a fraction (0..1) of the frame's width or height. */
    public static class Face {
        public float left;
        public float top;
        public float right;
        public float bottom;
    }

    /** The stand-in needs no key; it is ready at once. */
    public boolean init(Context context, String apiKey) {
        return true;
    }

    /** Each frame is looked at on its own, with or without tracking. */
    public void setTrackingMode(boolean tracking) {
    }

    /**
     * @param gray one luminance byte per pixel, row by row, width*height of them
     * @return the face found, or null when nothing stands out
     */
    public Face[] findFaces(byte[] gray, int width, int height) {
        if (gray == null || width < 3 || height < 3 || gray.length < width * height) {
            return null;
        }
        int background = borderMedian(gray, width, height);
        int[] rowCounts = new int[height];
        int[] colCounts = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Math.abs((gray[y * width + x] & 0xff) - background) > THRESHOLD) {
                    rowCounts[y]++;
                    colCounts[x]++;
                }
            }
        }
        int top = first(rowCounts, Math.max(2, (int) (width * MIN_LINE_FRACTION)));
        int left = first(colCounts, Math.max(2, (int) (height * MIN_LINE_FRACTION)));
        if (top < 0 || left < 0) {
            return null;
        }
        int bottom = last(rowCounts, Math.max(2, (int) (width * MIN_LINE_FRACTION)));
        int right = last(colCounts, Math.max(2, (int) (height * MIN_LINE_FRACTION)));
        Face face = new Face();
        face.left = (float) left / width;
        face.top = (float) top / height;
        face.right = (float) (right + 1) / width;
        face.bottom = (float) (bottom + 1) / height;
        return new Face[]{face};
    }

    public void release(Context context) {
    }

    private static int borderMedian(byte[] gray, int width, int height) {
        int[] border = new int[2 * width + 2 * (height - 2)];
        int n = 0;
        for (int x = 0; x < width; x++) {
            border[n++] = gray[x] & 0xff;
            border[n++] = gray[(height - 1) * width + x] & 0xff;
        }
        for (int y = 1; y < height - 1; y++) {
            border[n++] = gray[y * width] & 0xff;
            border[n++] = gray[y * width + width - 1] & 0xff;
        }
        Arrays.sort(border);
        return border[n / 2];
    }

    private static int first(int[] counts, int min) {
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] >= min) {
                return i;
            }
        }
        return -1;
    }

    private static int last(int[] counts, int min) {
        for (int i = counts.length - 1; i >= 0; i--) {
            if (counts[i] >= min) {
                return i;
            }
        }
        return -1;
    }
}
