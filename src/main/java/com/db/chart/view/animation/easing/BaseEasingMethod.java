package com.db.chart.view.animation.easing;

/**
 * Base easing function.
 */
public abstract class BaseEasingMethod {

	/**
	 * These values are the ones ease() dispatches on. Any other value passed to setMode makes
	 * ease() return 1.
	 */
	public final static int EASE_IN = 0;
	public final static int EASE_OUT = 1;
	public final static int EASE_IN_OUT = 2;
	
	/** Animation Curve Type */
	private int mode;
	
	/**
	 * Given a coordinate, return the eased value for the current curve type.
	 * 
	 * @param input input coordinate
	 * @return <em>float</em> output coordinate, 1 for an unknown curve type
	 */
	public float ease(float input){
		// Modes 0, 1 and 2 match EASE_IN, EASE_OUT and EASE_IN_OUT. Any other mode skips the curve
		// and returns 1 for every input.
		return (mode == EASE_IN) ? easeIn(input) :
		       (mode == EASE_OUT) ? easeOut(input) :
		       (mode == EASE_IN_OUT) ? easeInOut(input) : 1f;
	}
	
	/**
	 * Abstract method that implements an ease-in function.
	 * @param normalizedTime normalized time
	 * @return <em>float</em> y-axis value
	 */
	protected abstract float easeIn(float normalizedTime);

	/**
	 * Abstract method that implements an ease-out function.
	 * @param normalizedTime normalized time
	 * @return <em>float</em> y-axis value
	 */
	protected abstract float easeOut(float normalizedTime);

	/**
	 * Abstract method that implements an ease-in-out function.
	 * @param normalizedTime normalized time
	 * @return <em>float</em> y-axis value
	 */
	protected abstract float easeInOut(float normalizedTime);
	
	/**
	 * Get the animation curve type.
	 */
	public int getMode() {
		return mode;
	}
	
	/**
	 * Set the animation curve type.
	 */
	public void setMode(int mode) {
		// Sets the curve type for this instance only.
		this.mode = mode;
	}

}
