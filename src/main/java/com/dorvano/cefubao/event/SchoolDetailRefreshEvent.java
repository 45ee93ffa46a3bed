/*
 * Event type with no fields or methods.
 */
package com.dorvano.cefubao.event;

public class SchoolDetailRefreshEvent {

}
