package com.dorvano.cefubao.bean.entity;

/**
 * A vote of VoteListResult, read only by a vote screen of another version that stays out of the build.
 */
public class Vote {

}
