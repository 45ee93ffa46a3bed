/*
 * A small dense float matrix stored in row-major order, with the arithmetic ColorTransform needs
 * for least squares: transpose, multiply and a fixed 4 by 4 inverse. Result matrices are passed in
 * and must already be sized by initWithHW, except in inverse, which sizes its own result from the
 * input.
 */
package com.dorvano.cefubao.activity.skin.core;

public class MyMatrix {
    public int h = 0;
    public int w = 0;
    public float[] value;

    public void initWithHW(int _h, int _w) {
        h = _h;  w = _w;
        value = new float[h*w];
    }
    public void initwithMat(MyMatrix m) {
        h = m.h;  w = m.w;
        value = new float[h*w];
        for (int i=0; i<h*w; i++) { value[i] = m.value[i]; }
    }

    /**
     * x is the row and y the column, so in a 4 by 3 matrix, entry (2, 1) is index 7.
     */
    public float getV(int x, int y) {
        return value[x * w + y];
    }
    public void setV(int x, int y, float v) {
        value[x * w + y] = v;
    }

    public static void add(MyMatrix m1, MyMatrix m2, MyMatrix res) {
        for (int i=0; i<m1.h*m1.w; i++) { res.value[i] = m1.value[i] + m2.value[i]; }
    }

    /**
     * Needs m1.w equal to m2.h and res sized m1.h by m2.w. res must be a different object from
     * both inputs, since entries are written while others are still being read.
     */
    public static void mul(MyMatrix m1, MyMatrix m2, MyMatrix res) {
        for (int i=0; i<m1.h; i++) {
            for (int j=0; j<m2.w; j++) {
                float sum = 0.0f;
                for (int k=0; k<m1.w; k++) {
                    sum += m1.getV(i,k) * m2.getV(k,j);
                }
                res.setV(i,j,sum);
            }
        }
    }

    public static void transpose(MyMatrix m, MyMatrix res) {
        for (int i=0; i<m.h; i++) {
            for (int j=0; j<m.w; j++) {
                res.setV(j,i, m.getV(i,j));
            }
        }
    }

    /**
     * Gauss-Jordan inversion in place with full pivoting, for 4 by 4 matrices only. Returns false
     * when the largest remaining entry is below 0.0001, leaving res partly reduced.
     */
    public static Boolean inverse(MyMatrix m, MyMatrix res) {
        res.initwithMat(m);
        int[] is = new int[4], js = new int[4];
        int f = 1;
        float fMax;

        for (int k=0; k<4; k++) {
            fMax = 0.0f;
            for (int i=k; i<4; i++) {
                for (int j=k; j<4; j++) {
                    float f1 = Math.abs(res.getV(i,j));
                    if (f1 > fMax) {
                        fMax = f1;
                        is[k] = i;  js[k] = j;
                    }
                }
            }
            if (Math.abs(fMax) < 0.0001f) { return false; }

            // The pivot row and column are swapped into position k and recorded in is and js, so
            // the result can be put back in order at the end.
            if (is[k] != k) {
                f = -f;
                for (int s = 0; s < 4; s++) { res.swap(k, s, is[k], s); }
            }
            if (js[k] != k) {
                f = -f;
                for (int s = 0; s < 4; s++) { res.swap(s, k, s, js[k]); }
            }

            // At each step the pivot p becomes 1/p and row k is divided by p. Every other entry
            // loses a(i,k) times the new a(k,j), and column k becomes -a(i,k)/p. For a 1 by 1
            // matrix holding 2, this gives 0.5.
            res.setV(k,k, 1/ res.getV(k,k));

            int j;
            for (j=0; j<4; j++) {
                if (j != k) {
                    res.setV(k,j, res.getV(k,j)*res.getV(k,k));
                }
            }
            int i;
            for (i=0; i<4; i++) {
                if (i != k) {
                    for (j=0; j<4; j++) {
                        if (j != k) {
                            res.setV(i,j, res.getV(i,j)- res.getV(i,k)* res.getV(k,j)) ;
                        }
                    }
                }
            }
            for (i=0; i<4; i++) {
                if (i != k) {
                    res.setV(i,k, (-res.getV(i,k))* res.getV(k,k));
                }
            }

        }

        // Swaps are undone in reverse order with their roles exchanged: a column swap made during
        // elimination becomes a row swap of the inverse, and a row swap becomes a column swap.
        for (int k=3; k>=0; k--) {
            if (js[k] != k) {
                for (int s=0; s<4; s++) { res.swap(k, s, js[k], s); }
            }
            if (is[k] != k) {
                for (int s=0; s<4; s++) { res.swap(s, k, s, is[k]); }
            }
        }

        return true;
    }

    public void swap(int x1, int y1, int x2, int y2) {
        float v1 = getV(x1, y1);
        float v2 = getV(x2, y2);
        setV(x1, y1, v2);
        setV(x2, y2, v1);
    }

}
