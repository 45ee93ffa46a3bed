/*
 * Holds a landmark reply: a request id and a list of Result points, stored and returned by
 * reference.
 */
package com.mideto.skintest.facedetect.bean;

import java.util.List;

public class LandmarkResult {
private List<Result> points;
private String requestId;
public List<Result> getPoints() {
	return points;
}
public void setPoints(List<Result> points) {
	this.points = points;
}
public String getRequestId() {
	return requestId;
}
public void setRequestId(String requestId) {
	this.requestId = requestId;
}
}
