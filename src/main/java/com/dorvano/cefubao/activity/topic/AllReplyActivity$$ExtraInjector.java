/*
 * Copies the two required intent extras, keyed "author" and "comment", into an AllReplyActivity's
 * fields and casts each to its entity type. A missing extra stops injection with an
 * IllegalStateException, so the activity's onCreate can use both fields without null checks.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class AllReplyActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.dorvano.cefubao.activity.topic.AllReplyActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "author");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'author' for field 'mAuthor' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mAuthor = (com.dorvano.cefubao.bean.entity.Author) temp;
    temp = finder.getExtra(source, "comment");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'comment' for field 'mTopicComment' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mTopicComment = (com.dorvano.cefubao.bean.TopicComment) temp;
  }
}
