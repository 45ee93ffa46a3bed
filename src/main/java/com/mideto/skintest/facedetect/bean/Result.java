package com.mideto.skintest.facedetect.bean;

/**
 * One entry of a LandmarkResult; nothing reads its parts yet.
 */
public class Result {
}
