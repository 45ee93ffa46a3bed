package com.dorvano.cefubao.util;

import android.app.Activity;
import android.graphics.Typeface;

/**
 * The thin typeface of the skin result's numbers, read once from assets/fonts/light.ttf.
 */
public class AssetUtil {

    private static Typeface sTypeface;

    public static Typeface getTypeface(Activity activity) {
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/light.ttf");
        }
        return sTypeface;
    }
}
