// Stand-in for WilliamChart's LineSet (the library's classes missing from this tree; no registry
// serves a matching version).
package com.db.chart.model;

/**
 * A set drawn as a line; a dashed line's pattern starts at the dashed phase.
 */
public class LineSet extends ChartSet {

    private float mDashedPhase;

    public float getDashedPhase() {
        return mDashedPhase;
    }

    public void setDashedPhase(float dashedPhase) {
        mDashedPhase = dashedPhase;
    }
}
