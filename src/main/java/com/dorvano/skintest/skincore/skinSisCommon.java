package com.dorvano.skintest.skincore;

public class skinSisCommon {
    /** value limited to min..max. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Piecewise linear through the points (xs[i], ys[i]). xs may rise or fall; a value before
     * xs[0] gives ys[0] and one past the last xs gives the matching ys. Example: xs {0,10,20},
     * ys {0,6,10}, x 15 gives 8; xs {0.4,0.2,0}, ys {0,6,10}, x 0.1 gives 8.
     */
    public static float interpolate(float[] xs, float[] ys, float x) {
        int last = xs.length - 1;
        float dir = (xs[last] >= xs[0]) ? 1.0f : -1.0f;
        if ((x - xs[0]) * dir <= 0) {
            return ys[0];
        }
        for (int i = 1; i <= last; i++) {
            if ((x - xs[i]) * dir <= 0) {
                return ys[i - 1] + (ys[i] - ys[i - 1]) * (x - xs[i - 1]) / (xs[i] - xs[i - 1]);
            }
        }
        return ys[last];
    }
}
