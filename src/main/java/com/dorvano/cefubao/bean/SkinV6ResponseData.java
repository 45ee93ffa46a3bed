package com.dorvano.cefubao.bean;

/**
 * Payload of the skin v6/v7 replies, read only by the skin screens of another version that stay out of the build.
 */
public class SkinV6ResponseData {

}
