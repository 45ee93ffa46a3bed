// Stand-in for Umeng socialize's SocializeEntity (the Umeng SDK is not served by any registry).
package com.umeng.socialize.bean;

/**
 * The social service a callback comes from, named by its descriptor.
 */
public class SocializeEntity {

    public final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
