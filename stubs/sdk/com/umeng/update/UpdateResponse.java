// Stand-in for Umeng update's UpdateResponse (the Umeng SDK is not served by any registry).
package com.umeng.update;

/**
 * What an update check found. The stand-in never finds a newer version.
 */
public class UpdateResponse {
    public boolean hasUpdate;
}
