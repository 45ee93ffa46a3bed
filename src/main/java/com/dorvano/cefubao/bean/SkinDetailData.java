/*
 * Holds the skin report as a single SkinSubmitDataForServer, with a plain getter and setter for
 * it.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.SkinSubmitDataForServer;

/**
 * 皮肤报告
 */

public class SkinDetailData {
	private SkinSubmitDataForServer skinInfo;

	public SkinSubmitDataForServer getSkinInfo() {
		return skinInfo;
	}

	public void setSkinInfo(SkinSubmitDataForServer skinInfo) {
		this.skinInfo = skinInfo;
	}

}
