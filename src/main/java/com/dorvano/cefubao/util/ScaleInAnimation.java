/*
 * Animation that grows a view from nothing to full size on both axes at once. The set methods
 * required by Combinable hand off to the with* methods, which store the value and return this so
 * calls can be chained. By default it runs for 500 ms with an accelerate-decelerate curve. A
 * registered AnimationListener is told when the animator set ends.
 */
package com.dorvano.cefubao.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

@TargetApi(14)
public class ScaleInAnimation extends Animation implements Combinable {

	TimeInterpolator interpolator;
	long duration;
	AnimationListener listener;

	@Override
	public Animation setDuration(long duration) {
		return withDuration(duration);
	}

	@Override
	public Animation setInterpolator(TimeInterpolator interpolator) {
		return withInterpolator(interpolator);
	}

	@Override
	public Animation setListener(AnimationListener listener) {
		return withListener(listener);
	}

	public ScaleInAnimation(View target) {
		this.target = target;
		interpolator = new AccelerateDecelerateInterpolator();
		duration = 500;
		listener = null;
	}

	@Override
	public void start() {
		// Each start builds a new AnimatorSet, so changes to duration, interpolator or listener
		// made after an earlier run are picked up.
		createAnimatorSet().start();
	}

	@Override
	public AnimatorSet createAnimatorSet() {
		// Scale is reset to 0 and the view made visible before animating, so it always grows from
		// nothing, even if it was showing before.
		target.setScaleX(0);
		target.setScaleY(0);
		target.setVisibility(View.VISIBLE);
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1);
		set.playTogether(scaleX, scaleY);
		set.setInterpolator(interpolator);
		set.setDuration(duration);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The listener is read when the animation ends, not when the set is built, so a
				// listener set while the animation runs is still called.
				if(ScaleInAnimation.this.getListener() != null) {
					ScaleInAnimation.this.getListener().onAnimationEnd(ScaleInAnimation.this);
				}
			}
		});
		return set;
	}

	public TimeInterpolator getInterpolator() {
		return interpolator;
	}

	public ScaleInAnimation withInterpolator(TimeInterpolator interpolator) {
		this.interpolator = interpolator;
		return this;
	}

	@Override
	public long getDuration() {
		return duration;
	}

	public ScaleInAnimation withDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public AnimationListener getListener() {
		return listener;
	}

	public ScaleInAnimation withListener(AnimationListener listener) {
		this.listener = listener;
		return this;
	}
}
