package com.dorvano.cefubao;

final public class BuildConfig {
    final public static boolean DEBUG = true;
}
