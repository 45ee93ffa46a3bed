/*
 * Holds a pose as three Data values, pitch, roll and yaw, each stored by reference and null until
 * set.
 */
package com.mideto.skintest.facedetect.bean;

public class Pose {
private Data pitch;
public Data getPitch() {
	return pitch;
}
public void setPitch(Data pitch) {
	this.pitch = pitch;
}
public Data getRoll() {
	return roll;
}
public void setRoll(Data roll) {
	this.roll = roll;
}
public Data getYaw() {
	return yaw;
}
public void setYaw(Data yaw) {
	this.yaw = yaw;
}
private Data roll;
private Data yaw;


}
