/*
 * Builds slide animations for views. Each call returns a new TranslateAnimation that shifts a view
 * by a fixed pixel offset along one axis, with a DecelerateInterpolator so motion starts fast and
 * eases into its end point. No state is shared between calls.
 */
package com.dorvano.cefubao.util;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimUtil {
	/**
	 * Starts the view 1000 pixels above its laid-out position and brings it down to rest in 200
	 * ms.
	 */
	public static Animation showViewFromUp() {
		TranslateAnimation animation = new TranslateAnimation(
				0.0f,
				0.0f,
				-1000.0f,
				0.0f);
		animation.setDuration(200);
		animation.setInterpolator(new DecelerateInterpolator());
		return animation;
	}

	public static Animation hideViewFromBottom() {
		TranslateAnimation animation = new TranslateAnimation(
				0.0f,
				0.0f,
				0.0f,
				1000f);
		animation.setDuration(200);
		animation.setInterpolator(new DecelerateInterpolator());
		return animation;
	}

	/**
	 * Slides in from 1000 pixels to the right over one second, five times longer than the vertical
	 * slides.
	 */
	public static Animation showViewFromRight() {
		TranslateAnimation animation = new TranslateAnimation(
				1000.0f,
				0.0f,
				0.0f,
				0.0f);
		animation.setDuration(1000);
		animation.setInterpolator(new DecelerateInterpolator());
		return animation;
	}

	/**
	 * Despite the name, toX is -1000, so the view moves from its position 1000 pixels to the left
	 * over one second.
	 */
	public static Animation hideViewFromRight() {
		TranslateAnimation animation = new TranslateAnimation(
				0.0f,
				-1000f,
				0.0f,
				0.0f);
		animation.setDuration(1000);
		animation.setInterpolator(new DecelerateInterpolator());
		return animation;
	}
	
	//显示导航条动画
	public static Animation showCategory() {
		TranslateAnimation animation = new TranslateAnimation(
				0.0f,
				0.0f,
				-100.0f,
				0.0f);
		animation.setDuration(200);
		animation.setInterpolator(new DecelerateInterpolator());
		return animation;
	}
	
	//隐藏导航条动画
	public static Animation hideCategory() {
		// Slides down 100 pixels over 500 ms, slower than the 200 ms of showCategory.
		TranslateAnimation animation = new TranslateAnimation(
				0.0f,
				0.0f,
				0.0f,
				100.0f);
		animation.setDuration(500);
		animation.setInterpolator(new DecelerateInterpolator());
		return animation;
	}
}
