/*
 * Holds the results that SkinAnaProc.analyze writes: scalar means, ratios and strengths plus five
 * map images. The constructor allocates the five img objects, so the analysis can call create and
 * setValue on them directly.
 */
package com.dorvano.skintest.skincore;

public class SkinAttr {
    public vec3 meanColor;
    public float meanBrightness;
    public float lowLightRatio;
    public img colorMap;
    public float colorDifference;
    public img differenceMap;
    public float highlightRatio;
    public img highlightMap;
    public float shadowRatio;
    public img shadowMap;
    public float textureStrength;
    public float textureRatio;
    public img textureMap;
    public float contrast;

    public SkinAttr(){

        colorMap = new img();
        differenceMap = new img();
        highlightMap = new img();
        shadowMap = new img();
        textureMap = new img();
    }

}
