/*
 * Serializable pair of a test count kept as a string and a last-test time kept as a long.
 */
package com.dorvano.cefubao.bean.entity;

import java.io.Serializable;

public class Skin implements Serializable{
	private String test_num;
	private long last_test_time;
	public String getTest_num() {
		return test_num;
	}
	/**
	 * Assigns test_num; last_test_time is set through setLast_test_num.
	 */
	public void setTest_time(String test_num) {
		this.test_num = test_num;
	}
	public long getLast_test_time() {
		return last_test_time;
	}
	public void setLast_test_num(long last_test_time) {
		this.last_test_time = last_test_time;
	}
	
}
