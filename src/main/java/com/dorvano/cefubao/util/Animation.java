package com.dorvano.cefubao.util;

import android.view.View;

/**
 * Base of the view animations (ScaleInAnimation): the view they move, and start.
 */
public abstract class Animation {

	protected View target;

	public abstract void start();
}
