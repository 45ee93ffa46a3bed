package com.dorvano.cefubao.bean.entity;

/**
 * One face part of SkinV6RequestData; no caller reads into it.
 */
public class SkinV6RequestPart {

}
