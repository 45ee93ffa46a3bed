package com.dorvano.cefubao.bean.entity;

/**
 * Base of a third-party sign-in result; each platform's form lists its own fields.
 */
public abstract class UMLoginBase {
}
