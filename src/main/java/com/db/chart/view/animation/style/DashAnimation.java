package com.db.chart.view.animation.style;

import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;

/**
 * This class represents an animation on the line dashes
 */
public class DashAnimation extends BaseStyleAnimation{

	@Override
	public void applyStyle(ChartSet dataset) {
		
		// Only a LineSet works here; any other ChartSet throws ClassCastException.
		LineSet line = (LineSet) dataset;
		
		line.setDashedPhase(line.getDashedPhase() - 4);
	}

}
