/*
 * Copies the two required extras, keyed "topic_id" and "author", from the source into the
 * activity's mTopicId and mAuthor fields, and throws IllegalStateException when either lookup
 * returns null.
 */
package com.dorvano.cefubao.activity.topic;

import com.dorvano.cefubao.bean.entity.Author;
import com.f2prateek.dart.Dart;

public class AllTopicCommentActivity$$ExtraInjector {
	public static void inject(final Dart.Finder finder, final AllTopicCommentActivity target, final Object source) {
		Object object;
		object = finder.getExtra(source, "topic_id");
		if (null == object) {
			throw new IllegalStateException("Required extra with key 'topic_id' for field 'mTopicId' was not found. If this extra is optional add '@Optional' annotation.");
		}
		// The topic id is stored before the author is read, so a missing author still leaves
		// mTopicId set.
		target.mTopicId = (String) object;

		object = finder.getExtra(source, "author");
		if (null == object) {
			throw new IllegalStateException("Required extra with key 'author' for field 'mAuthor' was not found. If this extra is optional add '@Optional' annotation.");
		}
		target.mAuthor = (Author) object;

	}
}
