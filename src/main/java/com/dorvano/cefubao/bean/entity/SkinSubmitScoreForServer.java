package com.dorvano.cefubao.bean.entity;

/**
 * Upload form of SkinSubmitScore, field for field.
 */
public class SkinSubmitScoreForServer extends SkinSubmitScore {
}
