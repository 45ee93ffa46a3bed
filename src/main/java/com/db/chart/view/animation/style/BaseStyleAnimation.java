package com.db.chart.view.animation.style;

import com.db.chart.model.ChartSet;
import com.db.chart.view.ChartView;

/**
 * Base Animation class
 */
public abstract class BaseStyleAnimation{

	/** ChartView to animate */
	ChartView chartView;
	/** Data to animate */
	ChartSet chartSet;
	
	/** Delay between animation steps, in milliseconds */
	private static final long DELAY_MS = 100;
 	
	/**
	 * Constructor
	 */
	public BaseStyleAnimation() {
	}
	
	/**
	 * Start animation
	 */	
	public void start(ChartView chartView, ChartSet chartSet){
		// Both fields must be set before step(), because the updater reads them on every run.
		this.chartView = chartView;
		this.chartSet = chartSet;
		
		step(this.chartSet);
	}
	
	/**
	 * Step Animation
	 */
	final void step(ChartSet chartSet){
		applyStyle(chartSet);
		// Each step applies the style first and then schedules the redraw 100 ms later on the
		// view.
		chartView.postDelayed(updater, DELAY_MS);
	}
	
	/** Redraws the chart and runs the next step */
	private final Runnable updater = new Runnable(){
		
		public void run(){
			
			// The loop goes on only while chartView.canIPleaseAskYouToDraw() is true. Once it is false,
			// nothing more is posted and the animation stops.
			if(chartView.canIPleaseAskYouToDraw()){
				chartView.postInvalidate();
				BaseStyleAnimation.this.step(chartSet);
			}
		}
	};
	/**
	 * Apply animation
	 */
	protected abstract void applyStyle(ChartSet dataset);
	
}
