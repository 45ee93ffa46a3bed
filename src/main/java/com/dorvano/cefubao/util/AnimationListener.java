/*
 * Callback that is run once an animation's animator set has finished. ScaleInAnimation passes
 * itself as the argument.
 */
package com.dorvano.cefubao.util;

public interface AnimationListener {
	void onAnimationEnd(Animation animation);
}
