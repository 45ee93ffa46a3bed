package com.mideto.skintest.facedetect.bean;

/**
 * Where a detected Face lies in the picture; nothing reads its parts yet.
 */
public class Position {
}
