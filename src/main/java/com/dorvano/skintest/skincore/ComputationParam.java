/*
 * Holds the sizes, colours and distance limits for the skin computation, filled in by
 * initDefaults. Each size is screenWidth times a ratio over the reference width 1080, so the
 * defaults come out as 80, 1, 2, 12 and 30.
 */
package com.dorvano.skintest.skincore;

/**
 * 计算参数配置
 */

public class ComputationParam {

    public int screenWidth;
    public int barWidth;
    public int strokeWidth;
    public int lineWidth;
    public int margin;
    public int padding;
    public vec3 primaryColor;
    public float threshold;
    public float maxDistance;
    public vec3 tertiaryColor;
    public vec3 secondaryColor;

    public void initDefaults() {
        //设置计算参数配置
        screenWidth = 1080;
        // Multiplying before the integer division keeps precision; with screenWidth 720, barWidth
        // would be 80 * 720 / 1080 = 53.
        barWidth = screenWidth * 80 / 1080;
        strokeWidth = screenWidth * 1 / 1080;
        lineWidth = screenWidth * 2 / 1080;
        margin = screenWidth * 12 / 1080;
        padding = screenWidth * 30 / 1080;
        primaryColor = new vec3();
        primaryColor.set(144f, 224f, 249f);
        threshold = 100f;
        maxDistance = 400f;
        secondaryColor = new vec3();
        secondaryColor.set(203f, 160f, 135f);
        tertiaryColor = new vec3();
        tertiaryColor.set(209f, 146f, 129f);
    }
}
