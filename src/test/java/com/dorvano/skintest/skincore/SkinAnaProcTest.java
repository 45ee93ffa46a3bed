/*
 * Robolectric tests that check the skin scorer on synthetic 240×240 patches and on its age
 * standards. analyze runs SkinAnaProc.analyzeBitmap over a patch from patch, then returns the
 * filled SkinScore, failing at once on any error code. The scoring tests only compare totalScore
 * between a clean patch and a spotted one; they do not check absolute values. The last two tests
 * use ComputeStandard and SkinScore directly, with no bitmap.
 */
package com.dorvano.skintest.skincore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinAnaProcTest {
    private static final int SIDE = 240;

    /** Even skin tone with slight noise; spots adds dark round marks. */
    private static Bitmap patch(boolean spots) {
        // The fixed seed makes the clean and spotted patches share the same noise sequence, so the
        // marks are the only difference between them.
        Random random = new Random(7);
        int[] colors = new int[SIDE * SIDE];
        for (int i = 0; i < colors.length; i++) {
            // n is from -3 to 3, so each channel stays within 3 of (224, 186, 164).
            int n = random.nextInt(7) - 3;
            colors[i] = Color.rgb(224 + n, 186 + n, 164 + n);
        }
        if (spots) {
            for (int k = 0; k < 40; k++) {
                // Centres fall in 10..229, so a radius-4 disc reaches at most 6..233 and always
                // stays inside the 0..239 array.
                int cx = 10 + random.nextInt(SIDE - 20);
                int cy = 10 + random.nextInt(SIDE - 20);
                for (int y = cy - 4; y <= cy + 4; y++) {
                    for (int x = cx - 4; x <= cx + 4; x++) {
                        // A squared distance of 16 or less gives a 49-pixel disc of radius 4;
                        // marks may overlap.
                        if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= 16) {
                            colors[y * SIDE + x] = Color.rgb(120, 80, 60);
                        }
                    }
                }
            }
        }
        return Bitmap.createBitmap(colors, SIDE, SIDE, Bitmap.Config.ARGB_8888);
    }

    private static SkinScore analyze(Bitmap bitmap, String side) {
        SkinAnaProc proc = new SkinAnaProc();
        proc.score.faceSide = side;
        // The whole patch is the region analysed.
        Err err = proc.analyzeBitmap(bitmap, new Rect(0, 0, SIDE, SIDE), 1.0f, 2.5f);
        assertTrue(err == Err.SUCC_NO_ERROR);
        return proc.score;
    }

    @Test
    public void cleanPatchScoresAboveSpottedPatch() {
        SkinScore clean = analyze(patch(false), "");
        SkinScore spotted = analyze(patch(true), "");
        // Requires the clean patch to win by more than 0.3, not just to win.
        assertTrue(clean.totalScore + " vs " + spotted.totalScore, clean.totalScore > spotted.totalScore + 0.3f);
    }

    @Test
    public void cheeksScoreCleanPatchAboveSpottedPatch() {
        // Each faceSide value here only needs the clean patch to score higher, with no margin.
        for (String side : new String[]{"\u5de6\u9762\u988a", "\u53f3\u9762\u988a"}) {
            SkinScore clean = analyze(patch(false), side);
            SkinScore spotted = analyze(patch(true), side);
            assertTrue(side + " " + clean.totalScore + " vs " + spotted.totalScore, clean.totalScore > spotted.totalScore);
        }
    }

    @Test
    public void ageBelowFirstThresholdUsesFirstStandard() {
        ComputeStandard computeStandard = new ComputeStandard();
        // The delta of 0 demands exactly the first standard's values0.
        assertArrayEquals(computeStandard.standards.get(0).values0,
                computeStandard.getStandard(1.0f).values0, 0.0f);
    }

    @Test
    public void blendedStandardGivesFullShadowScoreWithNoShadow() {
        SkinScore score = new SkinScore();
        // A freshly constructed SkinAttr is scored against the standard for 2.5f and must get the
        // full 10.
        score.computeScoreByStandard(new SkinAttr(), new ComputeStandard().getStandard(2.5f));
        assertEquals(10f, score.shadowScore, 0f);
    }
}
