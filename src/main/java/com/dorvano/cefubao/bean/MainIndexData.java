/*
 * Carries the main index payload: a list of ActivityMy entries, a list of School entries, a next
 * flag and an unread count.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.ActivityMy;
import com.dorvano.cefubao.bean.entity.School;

import java.util.List;

public class MainIndexData {
	private List<ActivityMy> activities;
	private List<School> schools;
	/**
	 * next and unread are boxed and stay null when absent, so unboxing them without a null check
	 * throws a NullPointerException.
	 */
	private Boolean next;
	private Integer unread;

	public List<ActivityMy> getActivities() {
		return activities;
	}

	public void setActivities(List<ActivityMy> activities) {
		this.activities = activities;
	}

	public List<School> getSchools() {
		return schools;
	}

	public void setSchools(List<School> schools) {
		this.schools = schools;
	}

	public Boolean getNext() {
		return next;
	}

	public void setNext(Boolean next) {
		this.next = next;
	}

	public Integer getUnread() {
		return unread;
	}

	public void setUnread(Integer unread) {
		this.unread = unread;
	}
}
