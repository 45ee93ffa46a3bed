package com.dorvano.cefubao.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The skin type and age tables of the user's profile (comment rows show them through ConvertUtil).
 */
public class ConvertUtilTest {

    @Test
    public void skinAndAgeIdsGiveTheirTexts() {
        assertEquals("干性", ConvertUtil.getSkinById("1"));
        assertEquals("敏感", ConvertUtil.getSkinById("5"));
        assertEquals("20岁", ConvertUtil.getAgeById("1"));
        assertEquals("36-40岁", ConvertUtil.getAgeById("5"));
        assertEquals("40岁以上", ConvertUtil.getAgeById("6"));
        // Ids outside the tables are shown as they come.
        assertEquals("0", ConvertUtil.getSkinById("0"));
        assertEquals("7", ConvertUtil.getAgeById("7"));
    }
}
