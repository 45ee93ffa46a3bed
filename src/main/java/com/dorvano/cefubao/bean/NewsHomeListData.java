package com.dorvano.cefubao.bean;

/**
 * One news row of NewsHomeListResult; no caller reads into it.
 */
public class NewsHomeListData {

}
