/*
 * Holds one face-detection reply: status, error, message and timing text, request and image ids,
 * and a list of Face entries. Setters store references as given, so the faces list is not copied
 * and changes made through the returned list show up here.
 */
package com.mideto.skintest.facedetect.bean;

import java.util.List;

public class DetectResult {
private String error;
public String getError() {
	return error;
}
public void setError(String error) {
	this.error = error;
}
private String time;
public String getTime() {
	return time;
}
public void setTime(String time) {
	this.time = time;
}
public String getStatus() {
	return status;
}
public void setStatus(String status) {
	this.status = status;
}
public String getMessage() {
	return message;
}
public void setMessage(String message) {
	this.message = message;
}
private String status;
private String message;
public List<Face> getFaces() {
	return faces;
}
public void setFaces(List<Face> faces) {
	this.faces = faces;
}
public String getRequestId() {
	return requestId;
}
public void setRequestId(String requestId) {
	this.requestId = requestId;
}
public String getImageId() {
	return imageId;
}
public void setImageId(String imageId) {
	this.imageId = imageId;
}
private List<Face> faces;
private String requestId;
private String imageId;
}
