package com.dorvano.cefubao.util.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Emoji keys in chat and comment text become pictures; the delete key recognises a whole key.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiUtilTest {

    @Test
    public void keysInTextBecomeImageSpans() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The input panel inserts the text of the field named after the cell.
        String key = (String) EmojiUtil.class.getField("ee_3").get(null);
        SpannableString text = new SpannableString("hi" + key + "[表情0][表情100] [表情101]");
        text.setSpan(new URLSpan("x"), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spanned spanned = EmojiUtil.getSmiledText(context, text);

        ImageSpan[] images = spanned.getSpans(0, spanned.length(), ImageSpan.class);
        assertEquals(2, images.length);
        assertEquals(2, spanned.getSpanStart(images[0]));
        assertEquals(2 + key.length(), spanned.getSpanEnd(images[0]));
        assertEquals("[表情100]", spanned.subSequence(spanned.getSpanStart(images[1]), spanned.getSpanEnd(images[1])).toString());
        // The link of a reply row stays.
        assertEquals(1, spanned.getSpans(0, spanned.length(), URLSpan.class).length);

        assertTrue(EmojiUtil.containsKey(key));
        assertFalse(EmojiUtil.containsKey("[表情101]"));
        assertFalse(EmojiUtil.containsKey("[表情3"));
        assertEquals(100, EmojiUtil.getEmojiNum());
    }
}
