/*
 * Holds arbitrary key-value objects in memory through one lazily created shared instance; put, get
 * and remove act on a single HashMap, and cleanUpSession empties it without discarding the
 * instance.
 */
package com.dorvano.cefubao.util;

import java.util.HashMap;
import java.util.Map;

public class SessionUtil {


    /**
     * Lives only in memory, so its contents are lost when the process ends; keys follow HashMap
     * rules, so null is accepted as a key.
     */
    private Map<Object, Object> _objectContainer = new HashMap<>();
    private static SessionUtil session = null;

    private SessionUtil() {

    }

    public static SessionUtil getSession() {

        if (null == session) {
            session = new SessionUtil();
            return session;
        } else {
            return session;
        }

    }

    public void put(Object objectKey, Object objectValue) {
        _objectContainer.put(objectKey, objectValue);
    }

    public Object get(Object objectKey) {
        return _objectContainer.get(objectKey);
    }

    public void remove(Object objectKey) {
        _objectContainer.remove(objectKey);
    }

    public void cleanUpSession() {
        _objectContainer.clear();
    }
}
