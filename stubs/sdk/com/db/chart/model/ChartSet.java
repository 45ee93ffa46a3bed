// Stand-in for WilliamChart's ChartSet (the library's classes missing from this tree; no
// registry serves a matching version).
package com.db.chart.model;

/**
 * One set of data drawn by a chart.
 */
public abstract class ChartSet {
}
