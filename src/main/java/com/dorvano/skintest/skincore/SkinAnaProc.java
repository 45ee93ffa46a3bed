/*
 * Turns a region of a bitmap into skin measurements and scores. analyzeBitmap loads the region
 * into sourceImage and calls analyze, which first recolors every pixel toward one target color
 * scaled by that pixel's brightness (transformed), then builds a gray intensity image, its
 * summed-area table and four box-mean layers of different radii. The per-feature methods read
 * those shared layers and write maps and ratios into attributes, several of them leaving part of
 * the image out of their totals according to score.faceSide. Finally score is filled from a
 * standard chosen by scale. The steps must run in analyze's order because each reads images
 * written by earlier ones.
 */
package com.dorvano.skintest.skincore;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class SkinAnaProc {
    /////////////////////////
    /// input && output
    /////////////////////////
    img sourceImage;           // original color image
    public img transformed;    // normalized image
    img intensity;             // intermediate result, gray image
    img mask;                  // intermediate result, gray image
    img baseLayer;             // intermediate result, gray image
    img blurLayer;             // intermediate result, gray image
    img detailLayer;           // intermediate result, gray image

    ComputationParam params;   // computation parameter
    public SkinAttr attributes;
    public SkinScore score;
    /**
     * Maximum scale stored by analyzeBitmap; analyze passes it to ComputeStandard.getStandard to
     * pick the score standard, so a direct call to analyze uses whatever was last stored (0 on a
     * fresh object).
     */
    float scale;

    /**
     * Allocates every image holder up front so later steps can call create, get and setValue on
     * them directly.
     */
    public SkinAnaProc() {
        params = new ComputationParam();
        // computeLayers reads the four box radii from these parameters and computeColorMap reads
        // the primary color.
        params.initDefaults();
        sourceImage = new img();
        transformed = new img();
        intensity = new img();
        mask = new img();
        baseLayer = new img();
        blurLayer = new img();
        detailLayer = new img();
        attributes = new SkinAttr();
        score = new SkinScore();
    };

    /**
     * Releases the seven working images held here; the map images inside attributes are separate
     * objects and are not touched.
     */
    public void clearImages() {
        sourceImage.release();
        transformed.release();
        intensity.release();
        mask.release();
        baseLayer.release();
        blurLayer.release();
        detailLayer.release();
    }
    // load the bitmap region as source image, then analyze it
    public Err analyzeBitmap(Bitmap bitmap, Rect bound, float sampling, float maxScale) {
        scale = maxScale;
        // A new img replaces the previous source before loading; bound and sampling go to img.load
        // unchanged.
        sourceImage = new img();
        sourceImage.load(bitmap, bound, sampling);
        return analyze();
    }

    // compute region mean from an integral image
    float regionMean(img integralImage, int left, int top, int right, int bottom) {
        // Mean over the inclusive box left..right by top..bottom using the summed-area identity;
        // the branches drop the terms that would index -1 at the top or left edge. Example:
        // left=2, top=3, right=5, bottom=6 gives S(5,6)+S(1,2)-S(5,2)-S(1,6), divided by 4×4=16.
        float sum = 0.0f;
        if (left == 0 && top == 0) {
            sum = integralImage.get(right, bottom).x;
        }
        else if (left == 0 && top != 0) {
            sum = integralImage.get(right, bottom).x;
            sum -= integralImage.get(right, top-1).x;
        }
        else if (left != 0 && top == 0) {
            sum = integralImage.get(right, bottom).x;
            sum -= integralImage.get(left -1, bottom).x;
        }
        else {
            sum = integralImage.get(right, bottom).x;
            sum += integralImage.get(left-1, top-1).x;
            sum -= integralImage.get(right, top-1).x;
            sum -= integralImage.get(left-1, bottom).x;
        }

        return sum / (right - left + 1) / (bottom - top + 1);
    }

    // compute intensity, integral image and box-filtered layers
    Err computeLayers() {
        // create intensity
        intensity.create(sourceImage.width, sourceImage.height, 1);
        // Intensity is the color length divided by sqrt(3), so a gray pixel (c,c,c) gets exactly
        // c; it reads transformed, so computeNormalizedImage must already have run.
        for (int j = 0; j < sourceImage.width; ++j) {
            for (int i = 0; i < sourceImage.height; ++i) {
                vec3 color = transformed.get(j,i);
                float value = (float) (color.length() / Math.sqrt(3));
                intensity.setValue(j, i, value);
            }
        }
        // create integralImage of intensity
        img integralImage = new img();
        // Summed-area table: each entry holds the intensity sum over the rectangle from the origin
        // to that entry, built from the entries above, to the left and diagonally.
        integralImage.create(sourceImage.width, sourceImage.height, 1);
        for (int j = 0; j < sourceImage.height; ++j) {
            for (int i = 0; i < sourceImage.width; ++i) {
                float value = intensity.get(j,i).x;
                if (j == 0) {
                    if (i == 0) {
                        integralImage.setValue(j, i, value);
                    } else {
                        value += integralImage.get(j, i-1).x;
                        integralImage.setValue(j, i, value);
                    }
                }
                else {
                    if (i == 0) {
                        value += integralImage.get(j-1, i).x;
                        integralImage.setValue(j, i, value);
                    }
                    else {
                        // The diagonal entry is included in both neighbours' sums, so it is
                        // subtracted once.
                        value += integralImage.get(j-1, i).x + integralImage.get(j, i-1).x
                                - integralImage.get(j-1, i-1).x;
                        integralImage.setValue(j, i, value);
                    }
                }
            }
        }
        // create mask/background/detail images, by integralImage
        int strokeWidth = params.strokeWidth;
        int lineWidth = params.lineWidth;
        int margin = params.margin;
        int padding = params.padding;
        mask.create(sourceImage.width, sourceImage.height, 1);
        blurLayer.create(sourceImage.width, sourceImage.height, 1);
        baseLayer.create(sourceImage.width, sourceImage.height, 1);
        detailLayer.create(sourceImage.width, sourceImage.height, 1);

        // Each pixel gets four box means of radius strokeWidth, lineWidth, margin and padding,
        // stored in mask, blurLayer, baseLayer and detailLayer. Boxes are clipped at the border,
        // so edge pixels average fewer samples: radius 3 at a corner covers 4×4=16 pixels instead
        // of 7×7=49.
        for (int j = 0; j < sourceImage.width; ++j) {
            for (int i = 0; i < sourceImage.height; ++i) {
                float value1 = regionMean(integralImage,
                        Math.max(j - strokeWidth, 0),
                        Math.max(i - strokeWidth, 0),
                        Math.min(j + strokeWidth, sourceImage.width - 1),
                        Math.min(i + strokeWidth, sourceImage.height - 1));
                float value2 = regionMean(integralImage,
                        Math.max(j - lineWidth, 0),
                        Math.max(i - lineWidth, 0),
                        Math.min(j + lineWidth, sourceImage.width - 1),
                        Math.min(i + lineWidth, sourceImage.height - 1));
                float value3 = regionMean(integralImage,
                        Math.max(j - margin, 0),
                        Math.max(i - margin, 0),
                        Math.min(j + margin, sourceImage.width - 1),
                        Math.min(i + margin, sourceImage.height - 1));
                float value4 = regionMean(integralImage,
                        Math.max(j - padding, 0),
                        Math.max(i - padding, 0),
                        Math.min(j + padding, sourceImage.width - 1),
                        Math.min(i + padding, sourceImage.height - 1));
                mask.setValue(j, i, value1);
                blurLayer.setValue(j, i, value2);
                baseLayer.setValue(j, i, value3);
                detailLayer.setValue(j, i, value4);
            }
        }
        // No failure path exists here; analyze still checks the result.
        return Err.SUCC_NO_ERROR;
    }

    // compute color mean
    void computeColorMean() {
        // compute sum
        attributes.meanColor = new vec3();
        // Sums transformed over all pixels while counting them, then scales the sum by 1/count.
        attributes.meanColor.set(0.0f, 0.0f, 0.0f);
        int count = 0;
        for (int i = 0; i < sourceImage.height; ++i) {
            for (int j = 0; j < sourceImage.width; ++j, ++count) {
                attributes.meanColor.add(transformed.get(i,j));
            }
        }
        // compute mean
        float scale = 1.0f / count;
        attributes.meanColor.multiply(scale);

        // meanBrightness is the length of the mean color, without the division by sqrt(3) used for
        // intensity.
        attributes.meanBrightness = (float) (attributes.meanColor.length());
    }
    // compute color map
    void computeColorMap() {
        // compute mean intensity
        float totalIntensity = 0.0f;
        for (int i = 0; i < sourceImage.width; ++i) {
            for (int j = 0; j < sourceImage.height; ++j) {
                totalIntensity += intensity.get(i,j).x;
            }
        }
        float meanIntensity = totalIntensity / (sourceImage.width * sourceImage.height);
        attributes.colorMap.create(sourceImage.width, sourceImage.height, 3);
        // create colormap
        float totalDifference = 0.0f;
        for (int i = 0; i < sourceImage.width; ++i) {
            for (int j = 0; j < sourceImage.height; ++j) {
                float value1 = baseLayer.get(i,j).x;
                float value2 = mask.get(i,j).x;
                float value = value2 - value1;
                totalDifference = (value > 2) ? totalDifference + value : totalDifference;

                // Each color-map pixel is the primary color scaled by intensity / meanIntensity
                // and clamped per channel; a pixel at 1.5 times the mean with a primary channel of
                // 200 gives 300, clamped to 255.
                value = intensity.get(i,j).x / meanIntensity;
                vec3 color = new vec3();
                color.set(params.primaryColor.x, params.primaryColor.y, params.primaryColor.z);
                color.multiply(value);
                color.x = skinSisCommon.clamp(color.x, 0.0f, 255.0f);
                color.y = skinSisCommon.clamp(color.y, 0.0f, 255.0f);
                color.z = skinSisCommon.clamp(color.z, 0.0f, 255.0f);
                attributes.colorMap.setColor(i, j, color);
            }
        }
        // faceSide picks the block filter: selection 0 or 1 for the two escaped side strings, 2
        // (no filtering) otherwise. faceSide must be non-null here, and computeSideRatio reads
        // mask, so computeLayers must come first.
        if (score.faceSide.equals("\u5de6\u9762\u988a")){
            computeSideRatio(0, 0.5f, 0.25f);
        }else if (score.faceSide.equals("\u53f3\u9762\u988a")){
            computeSideRatio(1, 0.5f, 0.25f);
        }else {
            computeSideRatio(2, 0.0f, 0.0f);
        }
    }

    // mean color deviation of the 16x16 blocks of the selected side that stay below 0.03
    void computeSideRatio(int selection, float ratio, float size){
        // Splits the image into 16×16 blocks with the last row and column truncated: width 40
        // gives ceil(2.5)=3 columns, the last spanning 32..39. Each kept block is scored by the
        // mean distance of its mask values from the block average, divided by 255.
        float totalDifference = 0;
        int count = 0;
        for(int i = 0; i < Math.ceil(sourceImage.width / 16.0); i++) {
            for(int j = 0; j < Math.ceil(sourceImage.height / 16.0); j++) {
                int left = i * 16;
                int right = Math.min(sourceImage.width, 16 + left);
                int top = j * 16;
                int bottom =  Math.min(sourceImage.height, 16 + top);
                if(selection ==0){
                    // Selection 0 drops blocks whose right+bottom exceeds height×(2−ratio) or
                    // whose bottom passes height×(1−size); with height 160, ratio 0.5 and size
                    // 0.25 that means right+bottom>240 or bottom>120.
                    if (right + bottom > sourceImage.height * (2 - ratio))
                        continue;
                    if (sourceImage.height * (1 - size) < bottom)
                        continue;
                }
                if (selection ==1){
                    // Selection 1 drops blocks whose right−top exceeds height×(1−ratio) or whose
                    // top lies above height×size; height 160 gives right−top>80 or top<40.
                    if (right - top > sourceImage.height * (1 - ratio))
                        continue;
                    if (sourceImage.height * size > top)
                        continue;
                }
                vec3 avg = new vec3();
                avg.set(0.0f, 0.0f, 0.0f);
                for(int x = left; x < right; x++){
                    for (int y = top; y < bottom; y++){
                        avg.add(mask.get(x, y));
                    }
                }
                // (right−left)×(bottom−top) is the real block area, so truncated edge blocks are
                // averaged correctly.
                avg.multiply(1.0f / ((right - left)* (bottom-top)));
                float dist = 0.0f;
                for(int x = left; x < right; x++){
                    for (int y = top; y < bottom; y++){
                        dist += avg.distance(mask.get(x, y));
                    }
                }
                float diff = dist / ((bottom - top) * (right - left) * 255);
                // Only blocks with a deviation below 0.03 enter the average, so the result stays
                // under 0.03 whenever any block qualifies.
                if (diff < 0.03){
                    count++;
                    totalDifference += diff;
                }
            }
        }

        // With no qualifying block the ratio falls back to the 0.03 threshold itself.
        float average = (count > 0) ? totalDifference / count : 0.03f;
        attributes.lowLightRatio = average;
    }

    // compute difference map
    void computeDifference() {
        // compute mean intensity
        float totalIntensity = 0.0f;
        // Mean of detailLayer, used as the midpoint of the difference map.
        for (int i = 0; i < sourceImage.width; ++i) {
            for (int j = 0; j < sourceImage.height; ++j) {
                totalIntensity += detailLayer.get(i,j).x;
            }
        }
        float meanIntensity = totalIntensity / (sourceImage.width * sourceImage.height);
        // create difference map
        attributes.differenceMap.create(sourceImage.width, sourceImage.height, 1);
        float totalDifference = 0.0f;
        for (int j = 0; j < sourceImage.height; ++j) {
            for (int i = 0; i < sourceImage.width; ++i) {
                float value1 = baseLayer.get(j, i).x;
                float value2 = detailLayer.get(j, i).x;
                float value = value1 - value2;
                // The map value is the detail mean plus ten times base−detail, clamped; a mean of
                // 120 and a difference of 3 give 150.
                float result = skinSisCommon.clamp(meanIntensity + value * 10.0f, 0.0f, 255.0f);
                attributes.differenceMap.setValue(j, i, result);

                // The map is written before these checks, so side filtering affects only the
                // total. For the first side string, pixels with (j+i)/2 ≥ 0.75×height (integer
                // halving) are left out; for the second, pixels with i−j ≥ 0.75×height.
                if (score.faceSide.equals("\u5de6\u9762\u988a"))
                {
                    if((j + i) / 2 >= sourceImage.height * 0.75)
                        continue;
                }
                else if(score.faceSide.equals("\u53f3\u9762\u988a") && (i - j >=sourceImage.height * 0.75))
                    continue;
                // Differences larger than 100 in magnitude add nothing, yet the total is still
                // divided by the full pixel count, not by the number of pixels counted.
                if (Math.abs(value) <= 100){
                    totalDifference += Math.abs(value);
                }
            }
        }
        // compute ratio
        attributes.colorDifference = totalDifference / (sourceImage.width * sourceImage.height);
    }

    // compute highlight map
    void computeHighlight() {
        attributes.highlightMap.create(sourceImage.width, sourceImage.height, 1);
        float highlightRatio = 0.0f;
        for (int j = 0; j < sourceImage.height; ++j) {
            for (int i = 0; i < sourceImage.width; ++i) {
                float value1 = baseLayer.get(j, i).x;
                float value2 = blurLayer.get(j, i).x;
                // Highlight is base minus blur less an offset of 4, floored at 0, times 50 clamped
                // to 255, with any nonzero result pulled into 64..192. A difference of 4.5 gives
                // 0.5→25→64; a difference of 10 gives 6→300→255→192.
                float value = value1 - value2;
                value -= 4.0f;
                value = (value < 0) ? 0.0f : value;
                value = skinSisCommon.clamp(value * 50.0f, 0.0f, 255.0f);
                value = (value != 0) ? skinSisCommon.clamp(value, 64.0f, 192.0f) : value;
                attributes.highlightMap.setValue(j, i, value);
                // Side filtering works as in computeDifference: excluded pixels keep their map
                // value but are not counted.
                if (score.faceSide.equals("\u5de6\u9762\u988a"))
                {
                    if((j + i) / 2 >= sourceImage.height * 0.75)
                        continue;
                }
                else if(score.faceSide.equals("\u53f3\u9762\u988a") && (i - j >=sourceImage.height * 0.75))
                    continue;
                // Counts every pixel with any highlight; the ratio divides by the full mask size.
                highlightRatio = (value > 0) ? highlightRatio + 1.0f : highlightRatio;
            }
        }
        // compute ratio
        attributes.highlightRatio = highlightRatio / mask.width / mask.height;
    }

    // compute shadow map
    void computeShadow() {
        attributes.shadowMap.create(sourceImage.width, sourceImage.height, 1);
        float shadowRation = 0.0f;
        for (int j = 0; j < sourceImage.height; ++j) {
            for (int i = 0; i < sourceImage.width; ++i) {
                float value1 = baseLayer.get(j, i).x;
                float value2 = mask.get(j, i).x;
                float value3 = blurLayer.get(j, i).x;
                // The map and the ratio use different differences. The map stores (blur−base)×20,
                // while the ratio counts pixels whose (base−mask)×15 exceeds 32, that is base−mask
                // above about 2.13.
                float value = value1 - value2;
                float value_a = value3 - value1;
                value = (value < 0) ? 0.0f : value;
                value_a = (value_a < 0) ? 0.0f : value_a;
                value = skinSisCommon.clamp(value * 15, 0, 255);
                value_a = skinSisCommon.clamp(value_a * 20, 0,255);
                attributes.shadowMap.setValue(j, i, value_a);
                // Side filtering works as in computeDifference; the map is already written for
                // excluded pixels.
                if (score.faceSide.equals("\u5de6\u9762\u988a"))
                {
                    if((j + i) / 2 >= sourceImage.height * 0.75)
                        continue;
                }
                else if(score.faceSide.equals("\u53f3\u9762\u988a") && (i - j >=sourceImage.height * 0.75))
                    continue;
                shadowRation = (value > 32) ? shadowRation + 1.0f : shadowRation;
            }
        }
        // compute ratio
        attributes.shadowRatio = shadowRation / blurLayer.width / blurLayer.height;
    }

    // compute texture map
    void computeTexture() {
        attributes.textureMap.create(sourceImage.width, sourceImage.height, 1);
        float texRatio = 0.0f;
        float texStrength = 0.0f;
        for (int j = 0; j < sourceImage.height; ++j) {
            for (int i = 0; i < sourceImage.width; ++i) {
                float value1 = baseLayer.get(j, i).x;
                float value2 = detailLayer.get(j, i).x;
                // The texture value is detail−base floored at 0; result and value_a are both that
                // value times 40, clamped to 0..255.
                float value = value2 - value1;
                value = (value < 0) ? 0.0f : value;
                float result = skinSisCommon.clamp(40.0f * value, 0.0f, 255.0f);
                float value_a = skinSisCommon.clamp(value * 40.0f, 0.0f, 255.0f);
                // Here the side check comes before setValue, so textureMap gets no value written
                // in this method for excluded pixels.
                if (score.faceSide.equals("\u5de6\u9762\u988a"))
                {
                    if((j + i) / 2 >= sourceImage.height * 0.75)
                        continue;
                }
                else if(score.faceSide.equals("\u53f3\u9762\u988a") && (i - j >=sourceImage.height * 0.75))
                    continue;
                // A pixel counts when its scaled value lies in 30..200, a raw difference between
                // 0.75 and 5, and it adds result/255 to the strength.
                if (result >= 30 && result <= 200) {
                    texRatio += 1.0f;
                    texStrength += result / 255.0f;
                }
                attributes.textureMap.setValue(j, i, value_a);
            }
        }
        // compute ratio and strength
        attributes.textureRatio = texRatio / mask.width / mask.height;
        // Strength is the mean of result/255 over counted pixels; it stays 0 when no pixel
        // counted, so no division by zero occurs.
        attributes.textureStrength = 0.0f;
        if (texRatio != 0.0f) {
            attributes.textureStrength = texStrength / texRatio;
        }
    }

    // compute contrast
    void computeContrast() {
        // Contrast is the mean absolute gap between each pixel's intensity and its mask box mean.
        float diff = 0.0f;
        for (int i = 0; i < mask.height; ++i) {
            for (int j = 0; j < mask.width; ++j) {
                diff += Math.abs(intensity.get(i,j).x - mask.get(i,j).x);
            }
        }
        attributes.contrast = diff / mask.width / mask.height;
    }

    // normalize the source image colors by its mean intensity
    Err computeNormalizedImage() {
        // compute mean intensity
        float totalIntensity = 0.0f;
        // Mean color-vector length of the source, the same brightness measure used per pixel
        // below.
        for (int i = 0; i < sourceImage.width; ++i) {
            for (int j = 0; j < sourceImage.height; ++j) {
                totalIntensity += sourceImage.get(i,j).length();
            }
        }
        float meanIntensity = totalIntensity / (sourceImage.width * sourceImage.height);
        // interpolate target color from mean intensity

        vec3 oX = new vec3();
        // The mean intensity is passed with the breakpoint array oS and each channel's table to
        // skinSisCommon.interpolate to get the target color oX.
        float[] oS = {0, 236.68312f, 298.74216f, 308.1325f, 442};
        float[] oYR = {0, 194.11569f, 235.39351f, 235.80911f, 255};
        oX.x = skinSisCommon.interpolate(oS, oYR, meanIntensity);
        float[] oYG = {0, 158.7778f, 192.43642f, 194.4975f, 255};
        oX.y = skinSisCommon.interpolate(oS, oYG, meanIntensity);
        float[] oYB = {0, 87.53896f, 126.73997f, 124.560104f, 255};
        oX.z = skinSisCommon.interpolate(oS, oYB, meanIntensity);

        // interpolate
        transformed.create(sourceImage.width, sourceImage.height, sourceImage.channels);
        // Every output pixel is oX scaled by its own length over the mean and clamped per channel,
        // so before clamping all pixels share oX's channel ratios; a pixel twice as long as the
        // mean gets 2×oX.
        for (int i = 0; i < sourceImage.width; ++i) {
            for (int j = 0; j < sourceImage.height; ++j) {
                float I = (float) sourceImage.get(i,j).length();
                vec3 value = new vec3();
                value.set(oX.x, oX.y, oX.z);
                value.multiply(I / meanIntensity);

                value.x = skinSisCommon.clamp(value.x, 0.0f, 255.0f);
                value.y = skinSisCommon.clamp(value.y, 0.0f, 255.0f);
                value.z = skinSisCommon.clamp(value.z, 0.0f, 255.0f);

                transformed.setColor(i, j, value);
            }
        }
        return Err.SUCC_NO_ERROR;
    }

    // do analyzing
    public Err analyze() {
        // The normalized image feeds computeLayers and computeColorMean, and the layers feed every
        // later step. A failure from either first step is returned without touching attributes or
        // score.
        Err ret = computeNormalizedImage();
        if (ret == Err.SUCC_NO_ERROR) {
            ret = computeLayers();
            if (ret == Err.SUCC_NO_ERROR) {
                // Several of these steps call equals on score.faceSide, so it must be set before
                // analyze runs; computeColorMap also produces lowLightRatio through
                // computeSideRatio.
                computeColorMean();
                computeDifference();
                computeColorMap();
                computeHighlight();
                computeShadow();
                computeTexture();
                computeContrast();
                ComputeStandard computeStandard = new ComputeStandard();
                // Scores come from the standard chosen by scale, not from computeScore's fixed
                // bounds.
                ScoreStandard scoreStandard = computeStandard.getStandard(scale);
                score.computeScoreByStandard(attributes, scoreStandard);
                return Err.SUCC_NO_ERROR;
            }
        }
        return ret;
    }

}
