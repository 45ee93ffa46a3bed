package com.dorvano.skintest.skincore;

/**
 * Result of an analysis step. SUCC_NO_ERROR means the step finished and the next one may run.
 */
public enum Err {
    SUCC_NO_ERROR
}
