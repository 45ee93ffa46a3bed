package com.dorvano.cefubao.util;

/**
 * Pull->listview分页工具
 * isPullRefresh 是否第一页
 * isPullGetMore 是否下一页
 * INDEX 初始页->第1页
 * page  当前页
 */
public class PageUtil {
	/**
	 * All fields are static, so every list using this class shares one page counter and the same
	 * two flags.
	 */
	public static int INDEX = 1;//初始页
	public static int COUNT = 10;//初始行
	public static int page = INDEX;//当前页
	public static boolean isPullRefresh = true;//是否第1页
	public static boolean isPullGetMore = false;//是否下一页
	
	public static int pageReset(){
		isPullRefresh = true;
		isPullGetMore = false;
		page = INDEX;
		return page;
	}
	
	public static int pageAdd(){
		isPullRefresh = false;
		isPullGetMore = true;
		page++;
		return page;
	}
	
	public static int rowAdd(){
		isPullRefresh = false;
		isPullGetMore = true;
		// This advances by COUNT rather than by one: starting from page 1 it returns 11.
		page+=COUNT;
		return page;
	}
}
