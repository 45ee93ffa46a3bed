/*
 * Fits a linear color correction that maps measured reference colors onto their target colors,
 * then applies it to single colors. For each output channel, initWithColors solves a regularized
 * least squares system and stores the four resulting coefficients as one column of transform.
 * calibrateColor uses that 4 by 3 matrix, so it must follow a successful initWithColors.
 */
package com.dorvano.cefubao.activity.skin.core;

import java.util.ArrayList;

public class ColorTransform {
    /**
     * Rows 0 to 2 weight the input red, green and blue and row 3 is the offset. Column c produces
     * output channel c, all in 0 to 1 units.
     */
    public MyMatrix transform;

    public boolean initWithColors(ArrayList<Scalar> searchColorList, ArrayList<Scalar> setColorList, float relaxArgu) {

        int colorNum = searchColorList.size();
        MyMatrix A = new MyMatrix();
        // The first colorNum rows hold the normalized search colors, with a constant 1 for the
        // offset. The last four rows are penalty rows, one per coefficient.
        A.initWithHW(colorNum+4, 4);

        for (int i=0; i<colorNum; i++) {
            Scalar s = searchColorList.get(i);
            float rNorm = (float)((double)s.r/255.0);
            float gNorm = (float)((double)s.g/255.0);
            float bNorm = (float)((double)s.b/255.0);
            A.setV(i,0,rNorm); A.setV(i,1,gNorm); A.setV(i,2,bNorm); A.setV(i,3,1.0f);
        }
        for (int i=0; i<4; i++) {
            for (int j=0; j<4; j++) {
                A.setV(i+colorNum,j,0.0f);
            }
        }
        MyMatrix AT = new MyMatrix();
        AT.initWithHW(4, colorNum+4);
        MyMatrix ATA = new MyMatrix();
        ATA.initWithHW(4, 4);
        MyMatrix ATAInv = new MyMatrix();
        MyMatrix b = new MyMatrix();
        b.initWithHW(colorNum+4, 1);
        MyMatrix ATb = new MyMatrix();
        ATb.initWithHW(4, 1);
        MyMatrix x = new MyMatrix();
        x.initWithHW(4, 1);

        transform = new MyMatrix(); transform.initWithHW(4, 3);
        Boolean succ = true;
        float factor = 0.01f;

        for (int channel=0; channel<3; channel++) {

            // All penalty rows are reset for each channel, since the previous pass weakened two of
            // them.
            for (int k=0; k<4; k++) {
                A.setV(colorNum + k, k, relaxArgu);
            }
            // The penalty on the channel's own coefficient and on the offset is 100 times weaker.
            // Together with the matching target set below, this pulls the own coefficient toward 1
            // and the offset toward 0, while the cross-channel coefficients are pulled firmly
            // toward 0.
            A.setV(colorNum+channel, channel, relaxArgu*factor);
            A.setV(colorNum+3, 3, relaxArgu*factor);
            MyMatrix.transpose(A, AT);
            MyMatrix.mul(AT, A, ATA);
            ATAInv.initwithMat(ATA);
            // Solves the normal equations x = (AᵀA)⁻¹Aᵀb. A singular AᵀA stops the loop and
            // returns false, and the later columns of transform stay at zero.
            if (!MyMatrix.inverse(ATA, ATAInv)) {
                succ = false;
                break;
            }

            for (int k=0; k<colorNum; k++) {
                // setColorList must have at least colorNum entries, matched by index to
                // searchColorList.
                Scalar s = setColorList.get(k);
                switch (channel) {
                    case 0:
                        b.setV(k, 0, (float) (s.r / 255.0));
                        break;
                    case 1:
                        b.setV(k, 0, (float) (s.g / 255.0));
                        break;
                    case 2:
                        b.setV(k, 0, (float) (s.b / 255.0));
                        break;
                }
            }
            for (int k=0; k<4; k++) {
                b.setV(k+colorNum, 0, (float) 0);
            }
            b.setV(channel+colorNum, 0, relaxArgu*factor);

            MyMatrix.mul(AT, b, ATb);
            MyMatrix.mul(ATAInv, ATb, x);
            for (int k=0; k<4; k++) {
                transform.setV(k, channel, x.getV(k, 0));
            }
        }

        return succ;
    }

    /**
     * The coefficients were fitted on values divided by 255, so multiplying 0 to 255 inputs by
     * them gives 0 to 255 outputs directly, with the offset scaled back up by 255. With an
     * identity fit, (200, 100, 50) comes back unchanged; a red column of (1.5, 0, 0, 0) gives 300,
     * which is clamped to 255.
     */
    public Scalar calibrateColor(Scalar input) {

        Scalar s = input;
        Scalar res = new Scalar();

        // The int cast truncates toward zero before clamping, so 12.9 becomes 12 and -0.4 becomes
        // 0.
        res.r = (int) ((double) s.r * (double) transform.getV(0, 0)
                + (double) s.g * (double) transform.getV(1, 0)
                + (double) s.b * (double) transform.getV(2, 0)
                + 255.0 * (double) transform.getV(3, 0));
        res.g = (int) ((double) s.r * (double) transform.getV(0, 1)
                + (double) s.g * (double) transform.getV(1, 1)
                + (double) s.b * (double) transform.getV(2, 1)
                + 255.0 * (double) transform.getV(3, 1));

        res.b = (int) ((double) s.r * (double) transform.getV(0, 2)
                + (double) s.g * (double) transform.getV(1, 2)
                + (double) s.b * (double) transform.getV(2, 2)
                + 255.0 * (double) transform.getV(3, 2));

        res.r = clamp(res.r, 0, 255);
        res.g = clamp(res.g, 0, 255);
        res.b = clamp(res.b, 0, 255);
        return res;
    }

    public int clamp(int value, int min, int max) {
        return (value < min ? min : (value > max ? max : value));
    }

}
