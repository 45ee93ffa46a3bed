// Stand-in for the Face++ HTTP SDK's PostParameters (the SDK is not served by any registry).
package com.facepp.http;

/**
 * The fields of one Face++ request.
 */
public class PostParameters {

    byte[] img;
    String faceId;

    public PostParameters setImg(byte[] img) {
        this.img = img;
        return this;
    }

    public PostParameters setFaceId(String faceId) {
        this.faceId = faceId;
        return this;
    }
}
