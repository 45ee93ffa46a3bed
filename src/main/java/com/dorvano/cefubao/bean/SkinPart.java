/*
 * Groups seven SkinItem scores for one skin region: an origin score plus color, moisture,
 * uniformity, holes, microgroove and stain. Each field is a plain get/set pair with no default, so
 * an item that was never set reads as null.
 */
package com.dorvano.cefubao.bean;

public class SkinPart {

	private SkinItem origin;

	private SkinItem color;

	private SkinItem moisture;

	private SkinItem uniformity;

	private SkinItem holes;

	private SkinItem microgroove;

	private SkinItem stain;

	public SkinItem getOrigin() {
		return origin;
	}

	public void setOrigin(SkinItem origin) {
		this.origin = origin;
	}

	public SkinItem getColor() {
		return color;
	}

	public void setColor(SkinItem color) {
		this.color = color;
	}

	public SkinItem getMoisture() {
		return moisture;
	}

	public void setMoisture(SkinItem moisture) {
		this.moisture = moisture;
	}

	public SkinItem getUniformity() {
		return uniformity;
	}

	public void setUniformity(SkinItem uniformity) {
		this.uniformity = uniformity;
	}

	public SkinItem getHoles() {
		return holes;
	}

	public void setHoles(SkinItem holes) {
		this.holes = holes;
	}

	public SkinItem getMicrogroove() {
		return microgroove;
	}

	public void setMicrogroove(SkinItem microgroove) {
		this.microgroove = microgroove;
	}

	public SkinItem getStain() {
		return stain;
	}

	public void setStain(SkinItem stain) {
		this.stain = stain;
	}
}
