package com.dorvano.skintest.skincore;

/**
 * Three floats: an RGB colour in x, y and z, or a single gray value in x with y and z at 0.
 * add and multiply change this vector in place.
 */
public class vec3 {
    public float x;
    public float y;
    public float z;

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void add(vec3 v) {
        x += v.x;
        y += v.y;
        z += v.z;
    }

    public void multiply(float f) {
        x *= f;
        y *= f;
        z *= f;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /** Euclidean distance between the two vectors. */
    public double distance(vec3 v) {
        float dx = x - v.x;
        float dy = y - v.y;
        float dz = z - v.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
