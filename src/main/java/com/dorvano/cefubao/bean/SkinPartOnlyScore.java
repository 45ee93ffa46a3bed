/*
 * Has the same seven slots as SkinPart, but with SkinItemOnlyScore items, which keep only the
 * converted score. SkinDataOnlyScore.print() reads getOrigin().getScore() from each region, so
 * origin must be present for it to work. The other six items may stay null without affecting
 * print().
 */
package com.dorvano.cefubao.bean;

public class SkinPartOnlyScore {

	private SkinItemOnlyScore origin;

	private SkinItemOnlyScore color;

	private SkinItemOnlyScore moisture;

	private SkinItemOnlyScore uniformity;

	private SkinItemOnlyScore holes;

	private SkinItemOnlyScore microgroove;

	private SkinItemOnlyScore stain;

	public SkinItemOnlyScore getOrigin() {
		return origin;
	}

	public void setOrigin(SkinItemOnlyScore origin) {
		this.origin = origin;
	}

	public SkinItemOnlyScore getColor() {
		return color;
	}

	public void setColor(SkinItemOnlyScore color) {
		this.color = color;
	}

	public SkinItemOnlyScore getMoisture() {
		return moisture;
	}

	public void setMoisture(SkinItemOnlyScore moisture) {
		this.moisture = moisture;
	}

	public SkinItemOnlyScore getUniformity() {
		return uniformity;
	}

	public void setUniformity(SkinItemOnlyScore uniformity) {
		this.uniformity = uniformity;
	}

	public SkinItemOnlyScore getHoles() {
		return holes;
	}

	public void setHoles(SkinItemOnlyScore holes) {
		this.holes = holes;
	}

	public SkinItemOnlyScore getMicrogroove() {
		return microgroove;
	}

	public void setMicrogroove(SkinItemOnlyScore microgroove) {
		this.microgroove = microgroove;
	}

	public SkinItemOnlyScore getStain() {
		return stain;
	}

	public void setStain(SkinItemOnlyScore stain) {
		this.stain = stain;
	}
}
