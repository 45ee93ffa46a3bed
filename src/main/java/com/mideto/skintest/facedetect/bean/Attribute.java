/*
 * Holds one face's attribute results as five Data values and one Pose, each stored by reference
 * through its own setter and null until set; fields declared after the accessors behave the same.
 */
package com.mideto.skintest.facedetect.bean;

public class Attribute {
private Data age;
public Data getAge() {
	return age;
}
public void setAge(Data age) {
	this.age = age;
}
public Data getGender() {
	return gender;
}
public void setGender(Data gender) {
	this.gender = gender;
}
public Data getGlass() {
	return glass;
}
public void setGlass(Data glass) {
	this.glass = glass;
}
public Pose getPose() {
	return pose;
}
public void setPose(Pose pose) {
	this.pose = pose;
}
public Data getSmile() {
	return smile;
}
public void setSmile(Data smile) {
	this.smile = smile;
}
public Data getEmotion() {
	return emotion;
}
public void setEmotion(Data emotion) {
	this.emotion = emotion;
}
private Data gender;
private Data glass;
private Pose pose;
private Data smile;
private Data emotion;

}
