/*
 * Builds three scoring standards, one for each age threshold 1.5, 3.5 and 5.0, each holding six
 * value tables paired with score levels. getStandard turns an age into a fractional index between
 * neighbouring thresholds. It then either returns a stored standard or blends the two neighbours
 * into a new ScoreStandard. Below the first threshold the first standard is used, and from the
 * last threshold on the last one.
 */
package com.dorvano.skintest.skincore;

import java.util.ArrayList;

/**
 * 按阈值插值得到评分标准
 */

public class ComputeStandard {
    /**
     * count equals both the number of thresholds and the number of standards; standards.get(i)
     * belongs to thresholds[i].
     */
    int count;
    float thresholds[];
    ArrayList<ScoreStandard> standards;

    public ComputeStandard() {
        //每个阈值对应一套评分标准
        thresholds = new float[]{1.5f, 3.5f, 5.0f};
        count = thresholds.length;
        standards = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ScoreStandard standard = new ScoreStandard();
            // Six rows per standard; row r of values pairs element by element with row r of
            // levels, and each pair has matching lengths (5, 7, 5, 6, 6, 5).
            float[][] values = new float[6][];
            float[][] levels = new float[6][];
            switch (i) {
                case 0:
                    values[0] = new float[]{68f, 140.4f, 300f, 340f, 366f};
                    values[1] = new float[]{4.0f, 2.48f, 2.22f, 1.57f, 0.92f, 0.66f, 0.40f};
                    values[2] = new float[]{0.4f, 0.28f, 0.13f, 0.08f, 0.0000001f};
                    values[3] = new float[]{0.2f, 0.14f, 0.09f, 0.06f, 0.03f, 0.0000001f};
                    values[4] = new float[]{0.6f, 0.42f, 0.27f, 0.233f, 0.111f, 0.0000001f};
                    values[5] = new float[]{0.03f, 0.014f, 0.0101f, 0.0071f, 0.0000001f};
                    break;
                case 1:
                    values[0] = new float[]{68f, 160.4f, 323f, 345.2f, 376f};
                    values[1] = new float[]{4.0f, 2.48f, 2.22f, 1.57f, 0.92f, 0.66f, 0.40f};
                    values[2] = new float[]{0.4f, 0.28f, 0.095f, 0.04f, 0.0000001f};
                    values[3] = new float[]{0.2f, 0.14f, 0.09f, 0.04f, 0.02f, 0.0000001f};
                    values[4] = new float[]{0.6f, 0.42f, 0.27f, 0.233f, 0.111f, 0.0000001f};
                    values[5] = new float[]{0.03f, 0.0135f, 0.0095f, 0.0069f, 0.0000001f};
                    break;
                case 2:
                    values[0] = new float[]{68f, 250.4f, 361.65f, 393f, 431f};
                    values[1] = new float[]{4.0f, 2.48f, 2.22f, 1.57f, 0.92f, 0.66f, 0.40f};
                    values[2] = new float[]{0.4f, 0.28f, 0.08f, 0.035f, 0.0000001f};
                    values[3] = new float[]{0.2f, 0.14f, 0.09f, 0.03f, 0.015f, 0.0000001f};
                    values[4] = new float[]{0.6f, 0.42f, 0.27f, 0.233f, 0.111f, 0.0000001f};
                    values[5] = new float[]{0.03f, 0.0091f, 0.0071f, 0.0056f, 0.0000001f};
                    break;
            }
            // The level rows are the same for all three standards; only the values differ between
            // thresholds.
            levels[0] = new float[]{0f, 6.0f, 7.5f, 9.0f, 10f};
            levels[1] = new float[]{0f, 5.0f, 6f, 7f, 8f, 9f, 10f};
            levels[2] = new float[]{0f, 6.0f, 7.5f, 9.0f, 10f};
            levels[3] = new float[]{0f, 6.0f, 7.0f, 8f, 9f, 10f};
            levels[4] = new float[]{0f, 6.0f, 7.0f, 8f, 9f, 10f};
            levels[5] = new float[]{0f, 6.0f, 7.0f, 8.5f, 10f};
            standard.setValues(values, levels);
            standards.add(standard);
        }

    }


    ScoreStandard getStandard(float age) {
        float a = 0.0f;
        // The loop only runs when age is at least the first threshold; otherwise a stays 0 and the
        // first standard is returned.
        for (int i = 0; i < count && age >= thresholds[0]; i++) {
            if (i == count - 1) {
                // Reached only when age is at least the last threshold; a takes the threshold
                // value 5.0, which is at least count, so the last standard is chosen below.
                a = thresholds[count - 1];
                break;
            } else {
                float t0 = thresholds[i];
                float t1 = thresholds[i + 1];
                if (age >= t0 && age < t1) {
                    // Example: age 2.5 lies in [1.5, 3.5), so a = 0 + 1.0 / 2.0 = 0.5; age 4.25
                    // gives a = 1 + 0.75 / 1.5 = 1.5.
                    a = i + (age - t0) / (t1 - t0);
                    break;
                }
            }
        }

        ScoreStandard r = null;
        // Both ends return the stored list entry itself, so a caller that changes it changes later
        // results too.
        if (a >= count) //out of boundary
        {
            r = standards.get(count - 1);
        } else if (a <= 0) {
            r = standards.get(0);
        } else {
            // k is the fractional part of a: a = 1.5 blends standards 1 and 2 with k = 0.5. The
            // blend writes into a fresh instance, so the stored standards stay untouched.
            ScoreStandard s0 = standards.get((int) (Math.floor(a)));
            ScoreStandard s1 = standards.get((int) (Math.floor(a)) + 1);
            float k = a - (int) Math.floor(a);
            r = new ScoreStandard();
            r.blend(s0, s1, k);
        }

        return r;
    }
}
