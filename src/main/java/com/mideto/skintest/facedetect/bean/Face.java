/*
 * Describes one detected face: its Attribute results, its Position and two identifying strings,
 * faceId and token. Setters store references as given and every field starts null.
 */
package com.mideto.skintest.facedetect.bean;

public class Face {
private Attribute attribute;
private String faceId;
private Position position;
private String token;
public Attribute getAttribute() {
	return attribute;
}
public void setAttribute(Attribute attribute) {
	this.attribute = attribute;
}
public String getFaceId() {
	return faceId;
}
public void setFaceId(String faceId) {
	this.faceId = faceId;
}
public Position getPosition() {
	return position;
}
public void setPosition(Position position) {
	this.position = position;
}
public String getToken() {
	return token;
}
public void setToken(String token) {
	this.token = token;
}
}
