/*
 * Computes raw skin scores for one region of a picture and smooths the scores of a batch.
 * setOriImage stores the picture and brightness and creates a new SkinAnaProc, so it must run
 * before computeResult, which otherwise dereferences a null analyser. computeResult sets
 * brightness and position on the analyser's score and passes a crop width to ComputeNoCard; the
 * width is scaled to the rectangle and rounded down to a multiple of 8. postProcessStore then
 * corrects outliers in each score across several analysers with processResult and pulls them
 * toward the batch mean with postProcessResult, in place.
 */
package com.dorvano.skin.corev2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

public class computeResult {
    Bitmap oriImage;
	public SkinAnaProc skinAnaProc;
    float[] finalScoreArr;
    float picBrightness;
    float imgH;
    float imgW;
    public computeResult(){

    }
    public void setOriImage(Bitmap image, float brightness)
    {
        picBrightness = brightness;
        oriImage = image;
        imgH = oriImage.getHeight();
        imgW = oriImage.getWidth();
        skinAnaProc = new SkinAnaProc();
    }
    /**
     * True when value lies between the two bounds in either order, within a small tolerance: the
     * first clause covers X1 <= value <= X0, the second X0 <= value <= X1. Example: between(5, 10,
     * 0) is true.
     */
    boolean between(double value, double X0, double X1)
    {
        double temp1 = value - X0;
        double temp2 = value - X1;
        return (((temp1) < 1.0e-8) && ((temp2) > -1.0e-8)) || (((temp2) < 1e-6) && ((temp1) > -1.0e-8));
    }
    public Err computeResult(Rect posRect, String posStr)
    {
        Err err = Err.SUCC_NO_ERROR;
        // The scaled width is 480*w/(w+h). Example: a 500x300 rectangle gives s = 0.6 and a width
        // of 300, which the integer division by 8 rounds down to 296.
        float s = 480.0f / (posRect.width() + posRect.height());
        skinAnaProc.score.picBrightness = picBrightness;
        skinAnaProc.score.postion = posStr;
        // 计算宽度取8的倍数
        int computeWidth = (int)(posRect.width()*s) / 8 * 8;
        err = skinAnaProc.ComputeNoCard(oriImage, posRect, computeWidth, picBrightness);
        return err;
    }
    /**
     * Each of the six scores is gathered across all entries, run through processResult and then
     * postProcessResult, and written back in place. The list needs at least one entry, or
     * getMedianNum indexes past the end.
     */
    public void postProcessStore(ArrayList<SkinAnaProc> dataArr)
    {
        /*
        对于各项score结果分别处理：一. 去极值 二. 公平性（向平均值靠近）
         */
        // 1. colorScore
        float[] colorArr = new float[dataArr.size()];
        for(int i = 0; i < dataArr.size(); i++)
        {
            colorArr[i] = dataArr.get(i).score.colorScore;
        }
        // Shared thresholds: a value more than 3 from the median, or at most 1, counts as extreme,
        // and a corrected value keeps 5% of its own weight.
        float[] newColorArr = processResult(colorArr, 3, 1, 0.05f);
        // A factor of 0 leaves the values unchanged, so colorScore and moiScore get no pull toward
        // the mean; the other scores use 0.1 or 0.3.
        float[] fanialColorArr = postProcessResult(newColorArr, 0);
        for(int i = 0; i < dataArr.size(); i++)
        {
            dataArr.get(i).score.colorScore = fanialColorArr[i];
        }

        // 2. moiScore
        float[] moiScoreArr = new float[dataArr.size()];
        for(int i = 0; i < dataArr.size(); i++)
        {
            moiScoreArr[i] = dataArr.get(i).score.moiScore;
        }
        float[] newMoiScoreArr = processResult(moiScoreArr, 3, 1, 0.05f);
        float[] fanialMoiScoreArr = postProcessResult(newMoiScoreArr, 0);
        for(int i = 0; i < dataArr.size(); i++)
        {
            dataArr.get(i).score.moiScore = fanialMoiScoreArr[i];
        }
        // 3.1 uniScore
        float[] uniScoreArr = new float[dataArr.size()];
        for(int i = 0; i < dataArr.size(); i++)
        {
            uniScoreArr[i] = dataArr.get(i).score.uniScore;
        }
        float[] newUniScoreArr = processResult(uniScoreArr, 3, 1, 0.05f);
        float[] fanialUniScoreArr = postProcessResult(newUniScoreArr, 0.3f);
        for(int i = 0; i < dataArr.size(); i++)
        {
            dataArr.get(i).score.uniScore = fanialUniScoreArr[i];
        }
        // 3.2 holeScore
        float[] holeScoreArr = new float[dataArr.size()];
        for(int i = 0; i < dataArr.size(); i++)
        {
            holeScoreArr[i] = dataArr.get(i).score.holeScore;
        }
        float[] newHoleScoreArr = processResult(holeScoreArr, 3, 1, 0.05f);
        float[] fanialHoleScoreArr = postProcessResult(newHoleScoreArr, 0.1f);
        for(int i = 0; i < dataArr.size(); i++)
        {
            dataArr.get(i).score.holeScore = fanialHoleScoreArr[i];
        }
        // 3.3 groveScore
        float[] groveScoreArr = new float[dataArr.size()];
        for(int i = 0; i < dataArr.size(); i++)
        {
            groveScoreArr[i] = dataArr.get(i).score.groveScore;
        }
        float[] newGroveScoreArr = processResult(groveScoreArr, 3, 1, 0.05f);
        float[] fanialGroveScoreArr = postProcessResult(newGroveScoreArr, 0.1f);
        for(int i = 0; i < dataArr.size(); i++)
        {
            dataArr.get(i).score.groveScore = fanialGroveScoreArr[i];
        }
        // 3.4 stainScore
        float[] stainScoreArr = new float[dataArr.size()];
        for(int i = 0; i < dataArr.size(); i++)
        {
            stainScoreArr[i] = dataArr.get(i).score.stainScore;
        }
        float[] newStainScoreArr = processResult(stainScoreArr, 3, 1, 0.05f);
        float[] fanialStainScoreArr = postProcessResult(newStainScoreArr, 0.3f);
        for(int i = 0; i < dataArr.size(); i++)
        {
            dataArr.get(i).score.stainScore = fanialStainScoreArr[i];
        }




    }
    /**
     * Works in place and returns the same array. getMedianNum may first rewrite negative entries,
     * and the checks below then see the rewritten values. With 0 or more than 5 extremes no
     * further change is made.
     */
    private float[] processResult(float[] valueData, float v1, float v2, float alp)
    {
        /*
        * valueData：  分数列表
        * v1：         与中值的差大于该值当做极值
        * v2：         值小于等于该值当做极值
        * alp：        原值所占比例
        * return:      处理后的列表
        *
        * 去极值：极值出现1或2次时，非极值向其平均值靠近；出现3到5次时，
        * 用不小于v2的值的平均值修正小于v2的值。
        * */
        float media = skinSisCommon.getMedianNum(valueData);
        int ECount = 0;
        boolean[] resultRight = new boolean[valueData.length];
        for(int i = 0; i < valueData.length; i++)
        {
            float value = valueData[i];
            // 极值记为false
            if (Math.abs(value - media) > v1 || value <= v2)
            {
                resultRight[i] = false;
                ECount++;
            }
            else {
                resultRight[i] = true;
            }
        }
        // Non-extremes are blended toward their mean. Example: non-extremes 6,7,8,7 give a mean of
        // 7, and 8 becomes 0.95*7 +
        // 0.05*8 = 7.05.
        if (ECount == 1 || ECount == 2)
        {
            float sum = 0;
            for(int j = 0; j < resultRight.length; j++)
            {
                if(resultRight[j]) sum += valueData[j];
            }
            // When there are only one or two entries and all of them are extreme, this is 0/0, but
            // no entry is flagged true, so nothing is written.
            sum = sum / (valueData.length - ECount);
            for(int k = 0; k < resultRight.length; k++)
            {
                if(resultRight[k])
                {
                    float newValue = valueData[k];
                    newValue = (1 - alp)* sum + newValue * alp;
                    valueData[k] = newValue;
                }
            }
        }
        else if (ECount == 3 || ECount == 4 || ECount == 5)
        {
            float sum = 0, c2 = 0;
            for (int j = 0; j<valueData.length; j++)
            {
                float value = valueData[j];
                // The mean takes every value of at least v2. That includes median outliers and a
                // value equal to v2, although both were flagged; only values below v2 are
                // replaced. Example with v2 = 1: 0.5, 0.2, 0.8, 7, 8, 9 have median 7 and three
                // extremes, the mean of 7, 8, 9 is 8, and 0.5 becomes 7.625.
                if (value >= v2)
                {
                    sum += value;
                    c2++;
                }
            }
            if (c2 > 0)
            {
                sum=sum/c2;
            }
            else
                sum = 7.5f;
            for(int j=0; j<valueData.length; j++)
            {
                float value=valueData[j];
                if(value<v2)
                {
                    float newValue = (1-alp) * sum + value*alp;
                    valueData[j] = newValue;
                }
            }
        }
        return valueData;
    }

    /**
     * Moves each value the fraction v1 of the way toward the mean of all values, in place. Example
     * with v1 = 0.3: 6 and 8 have mean 7 and become 6.3 and 7.7.
     */
    private float[] postProcessResult(float[] valueData, float v1)
    {
        /*
        * 公平性  valueData：   输入的分数列表
        *         v1：          乘以的系数
        *         每个数据向平均值靠近一段距离
         */
        float sum = 0;
        for(int i = 0; i < valueData.length; i++)
        {
            float value = valueData[i];
            sum += value;
        }
        float avrValue = sum / valueData.length;
        for(int i = 0; i < valueData.length; i++)
        {
            float value = valueData[i];
            float newValue = value + v1 * (avrValue - value);
            valueData[i] = newValue;
        }
        return valueData;
    }


    /**
     * weightArr needs at least as many entries as valueData.
     */
    private float finalResult(float[] valueData, float[] weightArr)
    {
        // 拿到最终结果，参数是最后结果列表，权重列表
        float retResult = 0;
        for(int i = 0; i < valueData.length; i++)
        {
            retResult = retResult + valueData[i] * weightArr[i];
        }
        return retResult;
    }




}
