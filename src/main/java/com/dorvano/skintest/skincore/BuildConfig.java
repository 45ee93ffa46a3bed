package com.dorvano.skintest.skincore;

final public class BuildConfig {
    final public static boolean DEBUG = true;
}
