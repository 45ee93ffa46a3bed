package com.dorvano.cefubao.bean.entity;

/**
 * Score of one measure in Diff; no caller reads into it.
 */
public class SkinScore {

}
