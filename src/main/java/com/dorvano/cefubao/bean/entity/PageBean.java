package com.dorvano.cefubao.bean.entity;

/**
 * Paging block of a skin history page; no caller reads into it.
 */
public class PageBean {

}
