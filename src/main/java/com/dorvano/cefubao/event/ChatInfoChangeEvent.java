/*
 * Event type whose single private flag has no accessor.
 */
package com.dorvano.cefubao.event;

public class ChatInfoChangeEvent {

    private boolean isChanged;
}
