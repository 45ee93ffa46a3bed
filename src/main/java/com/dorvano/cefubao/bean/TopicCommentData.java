package com.dorvano.cefubao.bean;

/**
 * Payload of TopicCommentResult; no caller reads into it.
 */
public class TopicCommentData {

}
