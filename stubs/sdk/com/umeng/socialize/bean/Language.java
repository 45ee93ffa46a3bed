// Stand-in for Umeng socialize's Language (the Umeng SDK is not served by any registry).
package com.umeng.socialize.bean;

/**
 * Language of the user info a platform returns.
 */
public enum Language {
    ZH
}
