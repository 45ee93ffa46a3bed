/*
 * Holds one attribute result as three strings, value, label and score, kept as text with no
 * parsing and each null until set.
 */
package com.mideto.skintest.facedetect.bean;

public class Data {
private String value;
private String label;
private String score;
public String getValue() {
	return value;
}
public void setValue(String value) {
	this.value = value;
}
public String getLabel() {
	return label;
}
public void setLabel(String label) {
	this.label = label;
}
public String getScore() {
	return score;
}
public void setScore(String score) {
	this.score = score;
}
}
