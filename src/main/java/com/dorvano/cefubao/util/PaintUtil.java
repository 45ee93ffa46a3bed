package com.dorvano.cefubao.util;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 绘制辅助工具类
 */
public class PaintUtil {
	/**
	 * 获取矩形
	 * @param centerPoint 中点
	 * @param cropRadius 半径
	 * @return 以中点为中心、边长为两倍半径的矩形
	 */
    public static RectF getRect(final PointF centerPoint, final float cropRadius) {
        // This is a square with side 2 × radius; centre (50, 50) with radius 10 gives (40, 40) to
        // (60, 60).
        return new RectF(centerPoint.x - cropRadius,
                centerPoint.y - cropRadius,
                centerPoint.x + cropRadius,
                centerPoint.y + cropRadius);
    }
}
