package com.dorvano.cefubao.util;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;

/**
 * Contract for animations that build their own AnimatorSet. Duration, interpolator and listener
 * are set through methods that return Animation, so calls can be chained. ScaleInAnimation does
 * this by returning itself.
 */
public interface Combinable {
	//Combinable:可结合
	
	public abstract void start();

	public abstract AnimatorSet createAnimatorSet();

	public abstract long getDuration();

	public abstract Animation setDuration(long duration);

	public abstract Animation setInterpolator(TimeInterpolator interpolator);

	public abstract Animation setListener(AnimationListener listener);

}
