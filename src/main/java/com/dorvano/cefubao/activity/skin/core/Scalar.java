/*
 * Holds an RGBA color as ints, with alpha 0 marking a missing value, which the norm and distance
 * helpers report as -1.
 */
package com.dorvano.cefubao.activity.skin.core;

public class Scalar {
    public int r = 0;
    public int g = 0;
    public int b = 0;
    public int a = 0;

    public Scalar initW(int _r, int _g, int _b, int _a) {
        r = _r; g = _g; b = _b; a = _a;
        return this;
    }

    public Scalar initS(Scalar other) {
        r = other.r; g = other.g; b = other.b; a = other.a;
        return this;
    }

    /**
     * Euclidean length of the RGB part: (3, 4, 0) gives 5.
     */
    public double getNorm() {
        if (a == 0)
            return -1;
        else
            return Math.pow(Math.pow(r,2.0)+ Math.pow(g,2.0)+ Math.pow(b,2.0), 0.5);
    }

    public double getDist(Scalar other) {
        if (a == 0 || other.a == 0)
            return -1;
        else {
            return Math.pow(Math.pow(r - other.r, 2.0)
                            + Math.pow(g - other.g, 2.0)
                            + Math.pow(b - other.b, 2.0), 0.5);
        }
    }

    /**
     * Adds the RGB parts only; alpha is unchanged.
     */
    public void addS(Scalar s) {
        r += s.r; g += s.g; b += s.b;
    }

    /**
     * Compound assignment truncates back to int: 5 times 0.5 gives 2.
     */
    public void mulF(float f) {
        r *= f; g *= f; b *= f;
    }
}
