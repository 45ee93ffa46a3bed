/*
 * Holds six SkinScore values, one per skin measure, each read and written through a plain getter
 * and setter pair. Nothing is checked or filled in by default, so any field stays null until its
 * setter is called.
 */
package com.dorvano.cefubao.bean.entity;

public class Diff {
	/**
	 * 色斑
	 */
	private SkinScore color;
	/**
	 * 水润
	 */
	private SkinScore moisture;
	/**
	 * 匀度
	 */
	private SkinScore uniformity;
	/**
	 * 毛孔
	 */
	private SkinScore holes;
	/**
	 * 皱纹
	 */
	private SkinScore grove;

	/**
	 * 斑
	 */
	private SkinScore stain;

	/**
	 * Each getter returns the stored reference as it is and each setter replaces it, so callers
	 * sharing a SkinScore see each other's changes to it.
	 */
	public SkinScore getColor() {
		return color;
	}

	public void setColor(SkinScore color) {
		this.color = color;
	}

	public SkinScore getMoisture() {
		return moisture;
	}

	public void setMoisture(SkinScore moisture) {
		this.moisture = moisture;
	}

	public SkinScore getUniformity() {
		return uniformity;
	}

	public void setUniformity(SkinScore uniformity) {
		this.uniformity = uniformity;
	}

	public SkinScore getHoles() {
		return holes;
	}

	public void setHoles(SkinScore holes) {
		this.holes = holes;
	}

	public SkinScore getGrove() {
		return grove;
	}

	public void setGrove(SkinScore grove) {
		this.grove = grove;
	}

	public SkinScore getStain() {
		return stain;
	}

	public void setStain(SkinScore stain) {
		this.stain = stain;
	}

}
