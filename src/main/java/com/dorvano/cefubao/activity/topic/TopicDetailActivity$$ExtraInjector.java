/*
 * Copies the intent extras for TopicDetailActivity into its fields. The topic id is required and
 * fails fast with IllegalStateException when it is absent, while the effect tag, type tag and
 * title are optional.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class TopicDetailActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, TopicDetailActivity target, Object source) {
        Object value = finder.getExtra(source, "BOUND_KEY_TOPIC_ID");
        if (null == value) {
            throw new IllegalStateException("Required extra with key 'BOUND_KEY_TOPIC_ID' for field 'mTopicId' was not found. If this extra is optional add '@Optional' annotation.");
        }
        // The cast assumes the extra was put as a String, so an extra of any other type fails here
        // with ClassCastException.
        target.mTopicId = (String)value;
        value = finder.getExtra(source, "BOUND_KEY_TAG_EFFECT");
        if (null != value) {
            target.mTagEffect = (String)value;
        }
        value = finder.getExtra(source, "BOUND_KEY_TAG_TYPE");
        if (null != value) {
            target.mTagType = (String)value;
        }
        value = finder.getExtra(source, "BOUND_KEY_TITLE");
        if (null != value) {
            target.mTopicTitle = (String)value;
        }
    }
}
