/*
 * Declares an empty class with no fields or methods to call.
 */
package com.dorvano.cefubao.util;

public class XGPushUtil {
}
