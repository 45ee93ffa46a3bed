/*
 * Holds one int level; Serializable, so it can be written with Java serialization.
 */
package com.dorvano.cefubao.bean.entity;

import java.io.Serializable;

public class Level implements Serializable {

	private int level;

	public int getLevel() {
		return level;
	}
}
