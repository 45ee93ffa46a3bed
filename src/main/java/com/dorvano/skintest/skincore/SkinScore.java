/*
 * Turns SkinAttr measurements into per-feature scores and a weighted total. computeScore maps each
 * measurement linearly between fixed bounds and clamps it to 0..10, while computeScoreByStandard
 * looks each one up in the arrays of a ScoreStandard. updateTotalScore recomputes only the total
 * from the current feature scores.
 */
package com.dorvano.skintest.skincore;

public class SkinScore {
    public double timestamp;
    public String faceSide;
    public float totalScore;
    public float brightnessScore;
    public float colorDifferenceScore;
    public float lowLightScore;
    public float highlightScore;
    public float shadowScore;
    public float textureScore;
    public float contrastFlag;
    public float spotScore;

    public SkinScore(){
        // SkinAnaProc calls equals on faceSide, so it must be non-null whenever analysis runs.
        faceSide = new String();
    }
    public void computeScore(SkinAttr attr){
        // Seconds since the epoch; the long division truncates before the result widens to double.
        timestamp = System.currentTimeMillis() / 1000;
        float minBrightness = 68.0f;
        float maxBrightness = 376.0f;
        // Linear map onto 0..10, then clamped: a brightness of 222 gives 10×154/308 = 5.
        brightnessScore = 10* (attr.meanBrightness - minBrightness) / (maxBrightness - minBrightness);
        brightnessScore = skinSisCommon.clamp(brightnessScore, 0.0f, 10.0f);

        float minLow = 3.0f;
        float maxLow = 0.8f;
        // When min exceeds max the scale is inverted, so smaller ratios score higher: 0.8 gives
        // 10, 3 gives 0 and 1.9 gives 5.
        lowLightScore = 10* (attr.lowLightRatio - minLow) / (maxLow - minLow);
        lowLightScore = skinSisCommon.clamp(lowLightScore, 0.0f, 10.0f);

        float minDiff = 4.0f;
        float maxDiff = 0.8f;
        colorDifferenceScore = 10* (attr.colorDifference - minDiff) / (maxDiff - minDiff);
        colorDifferenceScore = skinSisCommon.clamp(colorDifferenceScore, 0.0f, 10.0f);

        float minHighlight = 0.3f;
        float maxHighlight = 0.03f;
        highlightScore = 10* (attr.highlightRatio - minHighlight) / (maxHighlight - minHighlight);
        highlightScore = skinSisCommon.clamp(highlightScore, 0.0f, 10.0f);

        float minShadow = 0.5f;
        float maxShadow = 0.1f;
        shadowScore = 10*(attr.shadowRatio - minShadow) / (maxShadow - minShadow);
        shadowScore = skinSisCommon.clamp(shadowScore, 0.0f, 10.0f);

        float minTexture = 0.5f;
        float maxTexture = 0.1f;
        textureScore = 10* (attr.textureRatio - minTexture) / (maxTexture - minTexture);
        textureScore = skinSisCommon.clamp(textureScore, 0.0f, 10.0f);
        // contrastFlag only marks contrast above 3.5 and does not enter the total.
        contrastFlag = (attr.contrast > 3.5f) ? 1.0f : 0.0f;
        // The weights sum to 1.0, so with every feature clamped to 0..10 the total also stays
        // within 0..10; spotScore is not used.
        totalScore = (float) (0.2 * brightnessScore + 0.1f * colorDifferenceScore + 0.1f * shadowScore+
                0.2f * highlightScore + 0.2f * textureScore + 0.2f * lowLightScore);
    }

    public void computeScoreByStandard(SkinAttr attr, ScoreStandard scoreStandard){
        timestamp = System.currentTimeMillis() / 1000;
        // Each feature score is skinSisCommon.interpolate over that feature's value and level
        // arrays, from values0/levels0 for brightness to values5/levels5 for lowLight.
        brightnessScore = skinSisCommon.interpolate(scoreStandard.values0, scoreStandard.levels0, attr.meanBrightness);
        colorDifferenceScore = skinSisCommon.interpolate(scoreStandard.values1, scoreStandard.levels1, attr.colorDifference);
        shadowScore = skinSisCommon.interpolate(scoreStandard.values2, scoreStandard.levels2, attr.shadowRatio);
        highlightScore = skinSisCommon.interpolate(scoreStandard.values3, scoreStandard.levels3, attr.highlightRatio);
        textureScore = skinSisCommon.interpolate(scoreStandard.values4, scoreStandard.levels4, attr.textureRatio);
        lowLightScore = skinSisCommon.interpolate(scoreStandard.values5, scoreStandard.levels5, attr.lowLightRatio);
        contrastFlag = (attr.contrast > 3.5f) ? 1.0f : 0.0f;
        totalScore = (float) (0.2 * brightnessScore + 0.1 * colorDifferenceScore + 0.1 * shadowScore+
                0.2 * highlightScore + 0.2 * textureScore + 0.2 * lowLightScore);
    }

    /**
     * Uses the same weights as the two methods above; call it after changing a feature score
     * directly so that totalScore matches.
     */
    public void updateTotalScore(){
        totalScore = (float) (0.2 * brightnessScore + 0.1 * colorDifferenceScore + 0.1 * shadowScore+
                0.2 * highlightScore + 0.2 * textureScore + 0.2 * lowLightScore);
    }
}
