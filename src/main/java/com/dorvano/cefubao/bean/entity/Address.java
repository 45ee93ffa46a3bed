/*
 * A stored address with its id, a name and phone, and a location split into province, city, area
 * and detail; every field is a string with a getter only.
 */
package com.dorvano.cefubao.bean.entity;

public class Address {

	private String id;
	private String name;
	private String province;
	private String city;
	private String area;
	private String detail;
	private String phone;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getArea() {
		return area;
	}

	public String getDetail() {
		return detail;
	}

	public String getPhone() {
		return phone;
	}
}
