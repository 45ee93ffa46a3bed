// Stand-in for Umeng socialize's SocializeException (the Umeng SDK is not served by any registry).
package com.umeng.socialize.exception;

/**
 * A failed sign-in. The stand-in's sign-in does not fail, so nothing throws it.
 */
public class SocializeException extends Exception {

    public SocializeException(String message) {
        super(message);
    }
}
