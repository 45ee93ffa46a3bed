/*
 * Small mutable RGB triple. The init methods overwrite the components and return the same object
 * for chaining, norm and getDist give Euclidean length and distance, and add and mul change the
 * vector in place.
 */
package com.dorvano.skin.corev2;

public class vec3 {
    public float r;
    public float g;
    public float b;
    public vec3()
    {
        r = 0;
        g = 0;
        b = 0;
    }
    public vec3 initRGB(float _r, float _g, float _b)
    {
        r = _r;
        g = _g;
        b = _b;
        return this;
    }
    public vec3 initWithvec3(vec3 v)
    {
        r = v.r;
        g = v.g;
        b = v.b;
        return this;
    }
    public double norm()
    {
        return Math.sqrt(Math.pow(r, 2) + Math.pow(g, 2) + Math.pow(b, 2));
    }
    /**
     * Example: from (0,0,0) to (3,4,0) the distance is 5.
     */
    public double getDist(vec3 v)
    {
        return Math.sqrt(Math.pow(r - v.r, 2) + Math.pow(g - v.g, 2) + Math.pow(b - v.b, 2));
    }
    public void add(vec3 v)
    {
        this.r+= v.r;
        this.g+= v.g;
        this.b+=v.b;
    }
    public void mul(float f)
    {
        this.r*=f;
        this.g*=f;
        this.b*=f;
    }
}
