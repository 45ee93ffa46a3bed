/*
 * Drives the skin test end to end under Robolectric, from the home tab through the guide, camera,
 * result, detail and recommend screens, then checks the home card against the detail's parts. The
 * two shadows named in @Config give the camera a synthesized photo and let matrix-made bitmaps
 * keep their pixels, so the scoring works on real image content. Each screen is built from the
 * intent the previous one started, so the steps must run in this order. FedCamera.picture is
 * static state shared with the test: it has to be set before the autofocus callback, because the
 * jpeg callback hands over whatever it holds at that moment. The detail's adapter is read twice,
 * once to sum the part scores and once to match each part's label and score with the home card.
 */
package com.dorvano.cefubao.activity.skin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.activity.MainActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticRecommendListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The skin test from MainActivity's skin button: guide, camera (fed a preview frame and a photo of a skin-coloured
 * oval), the result skincore works out from that photo, submitted, and the detail screen showing what the server
 * stored, which opens the recommend list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SkinTestJobsTest.FedCamera.class, SkinTestJobsTest.MatrixBitmap.class})
public class SkinTestJobsTest {

    @Test
    public void skinButtonToResultToDetailToRecommend() throws Exception {
        // The nanoTime suffix gives each run its own name, so earlier runs' stored results cannot
        // leak into this one.
        Screens.signIn("seed", "skin-" + System.nanoTime());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the skin tab only records the started intent; the guide is then built from that
        // intent by hand.
        main.findViewById(R.id.iv_tab_skin).performClick();
        SkinGuideActivity guide = Robolectric.buildActivity(SkinGuideActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Page index 2 is the third page, where the drag below must land for the guide to move on.
        guide.mPager.setCurrentItem(2);
        // All three events share downTime t and are 20 ms apart, moving from x=900 through 500 to
        // 100 at a fixed y=300: an 800 px right-to-left drag.
        long t = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 300, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 300, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 300, 0));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(SkinActivity.class.getName(), next.getComponent().getClassName());

        SkinActivity skin = Robolectric.buildActivity(SkinActivity.class, next).setup().get();
        // mCamera is read by reflection because the test needs the very Camera object the activity
        // opened to feed its shadow.
        Camera camera = ReflectionHelpers.getField(skin, "mCamera");
        SurfaceHolder holder = skin.mSurfaceView.getHolder();
        // Each registered callback is called directly with a 320x240 size, the same size as the
        // frame fed below, so the activity's preview setup matches the data.
        for (SurfaceHolder.Callback c : shadowOf(skin.mSurfaceView).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceChanged(holder, 0, 320, 240);
        }
        // One NV21 frame: a bright block over 75% of the rows (the width once turned upright) on a dark ground.
        byte[] frame = new byte[320 * 240 * 3 / 2];
        // Only the luma plane is written: row = i/320 and column = i%320, so rows 30..209 and
        // columns 80..239 get 200 and the rest 30; e.g. i = 31*320+100 is row 31, column 100, so
        // it is bright.
        for (int i = 0; i < 320 * 240; i++) {
            frame[i] = (byte) (i / 320 >= 30 && i / 320 < 210 && i % 320 >= 80 && i % 320 < 240 ? 200 : 30);
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // The preview frame has to come first; the wait is for the activity to ask for focus after
        // it.
        Screens.waitUntil(() -> shadowOf(camera).hasRequestedAutoFocus());
        FedCamera.picture = ovalPhoto();
        // Reporting focus success is the step after which the activity is expected to have started
        // the result screen.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        next = shadowOf(skin).getNextStartedActivity();
        assertEquals(SkinResultActivity.class.getName(), next.getComponent().getClassName());

        SkinResultActivity result = Robolectric.buildActivity(SkinResultActivity.class, next).setup().get();
        // The detail button is enabled only late, so this wait lets the asynchronous result work
        // finish before its text and the total are read.
        Screens.waitUntil(() -> result.mBtnDetail.isEnabled());
        assertEquals(result.getString(R.string.skin_result_detail), result.mBtnDetail.getText().toString());
        // The total is parsed from the shown text, so that text must be a plain number; the bounds
        // are exclusive, e.g. 3.0 would fail.
        float total = Float.parseFloat(result.mTvTotal.getText().toString());
        assertTrue("total " + total, total > 3 && total < 10);
        result.mBtnDetail.performClick();
        next = shadowOf(result).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), next.getComponent().getClassName());

        SkinDetailActivity detail = Robolectric.buildActivity(SkinDetailActivity.class, next).setup().get();
        Screens.waitUntil(() -> detail.mTvScore.getText().length() > 0);
        // The stored part totals average to the total shown on the result screen.
        Adapter parts = detail.fancyCoverFlow.getAdapter();
        float sum = 0;
        // Five parts are read from adapter positions 0..4; each view is built fresh with no
        // convertView.
        for (int i = 0; i < 5; i++) {
            sum += Float.parseFloat(((TextView) parts.getView(i, null, detail.fancyCoverFlow)
                    .findViewById(R.id.tv_skin_detail_score)).getText().toString());
        }
        // The 0.11 tolerance absorbs rounding between the shown part scores and the shown total.
        assertEquals(total, sum / 5, 0.11f);
        assertEquals("美白", detail.mTvItem.getText().toString());
        assertTrue(detail.mTvSummary.getText().toString().startsWith("美白"));
        detail.mBtnRecommend.performClick();
        assertEquals(CosmeticRecommendListActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The home card then names each part as the detail does, with its score.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The card becomes visible only once the home screen has fetched the stored result, so the
        // reads below wait for that.
        Screens.waitUntil(() -> home.findViewById(R.id.home_cflayout).getVisibility() == View.VISIBLE);
        // The id order must match the adapter's part order, because index i pairs the home row
        // with the detail part at position i.
        int[] scores = {R.id.tv_lianjia, R.id.tv_etou, R.id.tv_yanbu, R.id.tv_xiaba, R.id.tv_Tqu};
        for (int i = 0; i < 5; i++) {
            TextView shown = (TextView) home.findViewById(scores[i]);
            View part = parts.getView(i, null, detail.fancyCoverFlow);
            String item = ((TextView) part.findViewById(R.id.tv_skin_detail_item)).getText().toString();
            float score = Float.parseFloat(((TextView) part.findViewById(R.id.tv_skin_detail_score)).getText().toString());
            // The home card's label is the first child of the score view's parent, and it shortens
            // "T型区" to "T区" where the detail uses the long form.
            assertEquals(item.replace("T型区", "T区"),
                    ((TextView) ((ViewGroup) shown.getParent()).getChildAt(0)).getText().toString());
            // Math.round on a float gives an int, so e.g. a score of 7.6 must show as "8分".
            assertEquals(Math.round(score) + "分", shown.getText().toString());
        }
    }

    /** A 640x480 JPEG as the camera takes it (landscape): a skin-coloured oval with a few dark spots on a dark ground. */
    private static byte[] ovalPhoto() {
        // The photo is landscape, as the camera delivers it; the activity is left to turn it.
        int w = 640, h = 480;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The oval is centred at (320,240) with radii 250 and 190; a pixel is outside when
                // dx²+dy² > 1, e.g. x=0 gives dx=-1.28, so the whole left edge is dark.
                float dx = (x - 320) / 250f, dy = (y - 240) / 190f;
                // Spots are the top-left 4x4 pixels of those 16x16 cells whose column and row
                // indexes sum to a multiple of 9; e.g. (320,256) is in cell (20,16), 36%9==0, and
                // is inside the oval, so it takes the spot colour.
                boolean spot = (x / 16 + y / 16) % 9 == 0 && x % 16 < 4 && y % 16 < 4;
                px[y * w + x] = dx * dx + dy * dy > 1 ? 0xff1c1c24 : spot ? 0xff8a5a48 : 0xffe8b898;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 95 keeps the colours close after JPEG round-tripping; this compress runs through
        // the LEGACY bitmap shadow, which keeps pixels.
        Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /** Robolectric's camera hands the jpeg callback an empty picture; this one hands it the fed photo. */
    @Implements(Camera.class)
    public static class FedCamera extends ShadowCamera {
        /**
         * Static so the test can hand the bytes to the shadow instance Robolectric creates for the
         * activity's camera; it must be set before takePicture runs.
         */
        static byte[] picture;
        @RealObject
        Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shutter and raw callbacks are never called; only the jpeg one is, synchronously,
            // with the real Camera as its second argument.
            jpeg.onPictureTaken(picture, real);
        }
    }

    /**
     * LEGACY graphics keeps pixels through decode, compress, crop and createScaledBitmap, but a bitmap made through a
     * Matrix (the photo's turn, the detector's scale-down) comes out blank: this draws it with java.awt.
     */
    @Implements(Bitmap.class)
    public static class MatrixBitmap extends ShadowLegacyBitmap {
        @Implementation
        protected static Bitmap createBitmap(Bitmap src, int x, int y, int w, int h, Matrix matrix, boolean filter) {
            // Null or identity needs no drawing, so those cases go to the legacy shadow unchanged.
            if (matrix == null || matrix.isIdentity()) {
                return ShadowLegacyBitmap.createBitmap(src, x, y, w, h, matrix, filter);
            }
            // The w×h region at (x,y) is copied with stride w, so the pixel array starts at the
            // region's corner, not the source's.
            int[] pixels = new int[w * h];
            src.getPixels(pixels, 0, w, x, y, w, h);
            BufferedImage in = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            in.setRGB(0, 0, w, h, pixels, 0, w);
            float[] v = new float[9];
            matrix.getValues(v);
            // Android's values map to AffineTransform(m00, m10, m01, m11, m02, m12): MSCALE_X is
            // m00, MSKEW_Y is m10, MSKEW_X is m01, MSCALE_Y is m11; the perspective entries are
            // ignored.
            AffineTransform t = new AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
                    v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]);
            // The transformed rectangle's bounds can start at a negative origin; e.g. a 90° turn
            // of 640x480 gives x in [-480,0], so the shift below moves it by 480 and the output is
            // 480x640.
            Rectangle2D b = t.createTransformedShape(new Rectangle2D.Float(0, 0, w, h)).getBounds2D();
            // preConcatenate applies the translation after the matrix, so it moves the already
            // transformed image into view.
            t.preConcatenate(AffineTransform.getTranslateInstance(-b.getX(), -b.getY()));
            // A strong scale-down could round a side to 0, and BufferedImage rejects zero sizes,
            // hence the floor of 1.
            int ow = Math.max(1, (int) Math.round(b.getWidth())), oh = Math.max(1, (int) Math.round(b.getHeight()));
            BufferedImage out = new BufferedImage(ow, oh, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = out.createGraphics();
            // The filter flag picks bilinear or nearest-neighbour sampling, matching what a
            // filtered or unfiltered Android draw would do.
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, filter
                    ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
            g.drawImage(in, t, null);
            g.dispose();
            // This is the int[] createBitmap overload, not the one shadowed here, so the call does
            // not come back into this method.
            return Bitmap.createBitmap(out.getRGB(0, 0, ow, oh, null, 0, ow), ow, oh, Bitmap.Config.ARGB_8888);
        }
    }
}
