/*
 * Sets a TextView's text with an optional prefix and suffix and hides the view when the text is
 * null or empty. The shorter overloads pass empty strings to the four-argument version, and the
 * returned flag tells whether text was shown.
 */
package com.dorvano.cefubao.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {

    private static final String TAG = "TextViewUtil";

    public static boolean setTextOrGone(TextView textView, CharSequence charSequence,
                                        String prefixText, String suffixText) {
        boolean flag = false;
        if (!TextUtils.isEmpty(charSequence)) {
            textView.setVisibility(View.VISIBLE);
            // Example: prefix "Age: ", text "25" and suffix " yrs" give "Age: 25 yrs".
            textView.setText(prefixText + charSequence + suffixText);
            flag = true;
        } else {
            textView.setVisibility(View.GONE);
        }
        return flag;
    }

    public static boolean setTextOrGone(TextView textView, CharSequence charSequence,
                                        String prefixText) {
        return setTextOrGone(textView, charSequence, prefixText, "");
    }

    public static boolean setTextOrGone(TextView textView, CharSequence charSequence) {
        return setTextOrGone(textView, charSequence, "", "");
    }


    /**
     * Also hides a second view, such as a label, when the text is empty; the returned flag matches
     * that of setTextOrGone.
     */
    public static boolean setTextOrViewGone(TextView textView, CharSequence charSequence,
                                            String prefixText, String suffixText, View view) {
        boolean flag = true;
        if (!setTextOrGone(textView, charSequence, prefixText, suffixText)) {
            view.setVisibility(View.GONE);
            flag = false;
        }
        return flag;
    }
}
