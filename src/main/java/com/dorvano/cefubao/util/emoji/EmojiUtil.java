package com.dorvano.cefubao.util.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.dorvano.cefubao.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji of the chat and comment inputs. Each emoji travels as its key text "[表情N]" (N from 1
 * to getEmojiNum()); the field ee_N holds that key, and drawable ee_N is its picture. The input
 * panels read the fields by name (reflection), so every ee_N field must stay public.
 */
public class EmojiUtil {

    public static final String ee_1 = "[表情1]";
    public static final String ee_2 = "[表情2]";
    public static final String ee_3 = "[表情3]";
    public static final String ee_4 = "[表情4]";
    public static final String ee_5 = "[表情5]";
    public static final String ee_6 = "[表情6]";
    public static final String ee_7 = "[表情7]";
    public static final String ee_8 = "[表情8]";
    public static final String ee_9 = "[表情9]";
    public static final String ee_10 = "[表情10]";
    public static final String ee_11 = "[表情11]";
    public static final String ee_12 = "[表情12]";
    public static final String ee_13 = "[表情13]";
    public static final String ee_14 = "[表情14]";
    public static final String ee_15 = "[表情15]";
    public static final String ee_16 = "[表情16]";
    public static final String ee_17 = "[表情17]";
    public static final String ee_18 = "[表情18]";
    public static final String ee_19 = "[表情19]";
    public static final String ee_20 = "[表情20]";
    public static final String ee_21 = "[表情21]";
    public static final String ee_22 = "[表情22]";
    public static final String ee_23 = "[表情23]";
    public static final String ee_24 = "[表情24]";
    public static final String ee_25 = "[表情25]";
    public static final String ee_26 = "[表情26]";
    public static final String ee_27 = "[表情27]";
    public static final String ee_28 = "[表情28]";
    public static final String ee_29 = "[表情29]";
    public static final String ee_30 = "[表情30]";
    public static final String ee_31 = "[表情31]";
    public static final String ee_32 = "[表情32]";
    public static final String ee_33 = "[表情33]";
    public static final String ee_34 = "[表情34]";
    public static final String ee_35 = "[表情35]";
    public static final String ee_36 = "[表情36]";
    public static final String ee_37 = "[表情37]";
    public static final String ee_38 = "[表情38]";
    public static final String ee_39 = "[表情39]";
    public static final String ee_40 = "[表情40]";
    public static final String ee_41 = "[表情41]";
    public static final String ee_42 = "[表情42]";
    public static final String ee_43 = "[表情43]";
    public static final String ee_44 = "[表情44]";
    public static final String ee_45 = "[表情45]";
    public static final String ee_46 = "[表情46]";
    public static final String ee_47 = "[表情47]";
    public static final String ee_48 = "[表情48]";
    public static final String ee_49 = "[表情49]";
    public static final String ee_50 = "[表情50]";
    public static final String ee_51 = "[表情51]";
    public static final String ee_52 = "[表情52]";
    public static final String ee_53 = "[表情53]";
    public static final String ee_54 = "[表情54]";
    public static final String ee_55 = "[表情55]";
    public static final String ee_56 = "[表情56]";
    public static final String ee_57 = "[表情57]";
    public static final String ee_58 = "[表情58]";
    public static final String ee_59 = "[表情59]";
    public static final String ee_60 = "[表情60]";
    public static final String ee_61 = "[表情61]";
    public static final String ee_62 = "[表情62]";
    public static final String ee_63 = "[表情63]";
    public static final String ee_64 = "[表情64]";
    public static final String ee_65 = "[表情65]";
    public static final String ee_66 = "[表情66]";
    public static final String ee_67 = "[表情67]";
    public static final String ee_68 = "[表情68]";
    public static final String ee_69 = "[表情69]";
    public static final String ee_70 = "[表情70]";
    public static final String ee_71 = "[表情71]";
    public static final String ee_72 = "[表情72]";
    public static final String ee_73 = "[表情73]";
    public static final String ee_74 = "[表情74]";
    public static final String ee_75 = "[表情75]";
    public static final String ee_76 = "[表情76]";
    public static final String ee_77 = "[表情77]";
    public static final String ee_78 = "[表情78]";
    public static final String ee_79 = "[表情79]";
    public static final String ee_80 = "[表情80]";
    public static final String ee_81 = "[表情81]";
    public static final String ee_82 = "[表情82]";
    public static final String ee_83 = "[表情83]";
    public static final String ee_84 = "[表情84]";
    public static final String ee_85 = "[表情85]";
    public static final String ee_86 = "[表情86]";
    public static final String ee_87 = "[表情87]";
    public static final String ee_88 = "[表情88]";
    public static final String ee_89 = "[表情89]";
    public static final String ee_90 = "[表情90]";
    public static final String ee_91 = "[表情91]";
    public static final String ee_92 = "[表情92]";
    public static final String ee_93 = "[表情93]";
    public static final String ee_94 = "[表情94]";
    public static final String ee_95 = "[表情95]";
    public static final String ee_96 = "[表情96]";
    public static final String ee_97 = "[表情97]";
    public static final String ee_98 = "[表情98]";
    public static final String ee_99 = "[表情99]";
    public static final String ee_100 = "[表情100]";

    private static final int EMOJI_NUM = 100;
    private static final Pattern KEY = Pattern.compile("\\[表情(\\d{1,3})\\]");
    private static final int[] sDrawableIds = new int[EMOJI_NUM + 1];

    public static int getEmojiNum() {
        return EMOJI_NUM;
    }

    /** The emoji number of a key "[表情N]" with N in 1..getEmojiNum(), else 0. */
    private static int numberOf(String number) {
        int n = Integer.parseInt(number);
        return n >= 1 && n <= EMOJI_NUM ? n : 0;
    }

    /** Whether text is exactly one emoji key. */
    public static boolean containsKey(String text) {
        Matcher m = KEY.matcher(text);
        return m.matches() && numberOf(m.group(1)) != 0;
    }

    /**
     * The text with each emoji key shown as its picture. Spans already on text (links of the
     * reply rows) are kept.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
        Matcher m = KEY.matcher(spannable);
        while (m.find()) {
            int n = numberOf(m.group(1));
            if (n != 0) {
                spannable.setSpan(new ImageSpan(context, getEmojiDrawable(n), ImageSpan.ALIGN_BOTTOM),
                        m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private static int getEmojiDrawable(int n) {
        if (sDrawableIds[n] == 0) {
            sDrawableIds[n] = getDrawableId("ee_" + n);
        }
        return sDrawableIds[n];
    }

    /** The id of the drawable called name (ee_N, ee_delete), or 0. */
    static int getDrawableId(String name) {
        try {
            return R.drawable.class.getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
