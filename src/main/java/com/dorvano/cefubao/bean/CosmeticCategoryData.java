package com.dorvano.cefubao.bean;

/**
 * 分类过滤列表
 */
public class CosmeticCategoryData {

}
