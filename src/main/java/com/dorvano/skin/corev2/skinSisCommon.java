/*
 * Static helpers for scoring: the middle of three numbers, the median of an array, and three
 * piecewise-linear maps from a measured value to a score. Each map walks a list of thresholds. It
 * returns 0 at or beyond the first threshold and 10 at or beyond the last. Otherwise it
 * interpolates between the level scores of the two thresholds that enclose the value.
 */
package com.dorvano.skin.corev2;

import java.util.Arrays;

public class skinSisCommon {
    /*
    * 返回三个数中的中间值
    * */
    public  static float getMiddleNum(float first, float second, float third)
    {
        // Returns whichever argument lies between the other two, so ties are handled. Example: (5,
        // 2, 9) gives 5.
        float retNum=first;
        if ((first >= second && first <= third) || (first >= third && first <= second))
            retNum = first;
        else if ((second >= first && second <= third) || (second >= third && second <= first))
            retNum = second;
        else
            retNum = third;

        return retNum;
    }
    /*
    * 将小于0的值与当前最小值交换，然后返回排序后的中值
    * */
    public static float getMedianNum(float[] values){
        // The median is taken from a sorted copy. Example: [3,-2,5,-4,1] becomes [3,0,5,-2,1], and
        // its median is 1. The caller's array is changed, and at least one element is needed.
        float min = 0;
        int count = values.length;
        for(int i =0;i <values.length;i++){
            if(values[i]<min){
                float temp=values[i];
                values[i]=min;
                min=temp;
            }
        }
        float[] sorted = Arrays.copyOf(values, count);
        Arrays.sort(sorted);
        // For an even count this is the upper of the two middle values; four sorted values give
        // index 2.
        return sorted[count/2];
    }
    /**
     * Expects ascending thresholds and a levelArr at least as long as valueArr. A value equal to
     * the first threshold scores 0 and one equal to the last scores 10, because those checks run
     * before the equality test; a value that falls in no interval also returns 0. Example:
     * thresholds 10, 20, 30 with levels 2, 5, 8 and colorNorm 25 land in the second interval,
     * giving 5/10*3 + 5 = 6.5.
     */
    public static float calculateColor(float[] valueArr, float[] levelArr, float colorNorm)
    {
        /*
        * 利用valueArr和levelArr，判断colorNorm在哪一段，在相应区间内按比例插值，
        * 再加上前面的level得出最终分数。如果小于等于第一个value，分数就是0；
        * 如果大于等于最后一个value，则得分10
        * */
        float retVaule = 0;
        for (int i = 0; i< valueArr.length; i++)
        {
            float valueSmall = valueArr[i];
            float valueBig;
            if (i == valueArr.length - 1) //如果这个valuearr是最后一个
                valueBig = valueSmall;
            else
                valueBig = valueArr[i+1];
            if (i==0 && colorNorm<=valueSmall)
            {
                retVaule = 0;//最左侧是0分
                break;
            }
            if (i == valueArr.length - 1 && colorNorm >= valueBig) //如果最右侧
            {
                retVaule = 10;//最右侧是10分
                break;
            }
            if (valueSmall == colorNorm)
            {
                retVaule = levelArr[i];//取当前的分数等级
                break;
            }
            if (colorNorm > valueSmall && colorNorm < valueBig)
            {
                // 中间区域：按colorNorm在区间内的位置对level插值
                float currentScoreLevel = levelArr[i+1] - levelArr[i];   //当前的分数差距
                retVaule = (colorNorm - valueSmall) / (valueBig - valueSmall)
                        * currentScoreLevel + levelArr[i];
                break;
            }
        }
        return retVaule;
    }

    /**
     * Reads exactly five thresholds and five levels. getMiddleNum tests whether colorNorm lies
     * between the two thresholds in either order. One interpolation formula serves both orders
     * because numerator and denominator change sign together. Example: thresholds 0, 10, 20, 30,
     * 40 with levels 0, 2.5, 5, 7.5, 10 and colorNorm 15 skip the first interval and give 5/10*2.5
     * + 2.5 = 3.75 in the second.
     */
    public static float NoCardcalculateColor(float[] valueArr, float[] levelArr, float colorNorm)
    {
        /*
        * 固定5段的插值计算：判断colorNorm在哪一段，在相应区间内按比例插值，
        * 再加上前面的level得出最终分数。如果小于等于第一个value，分数就是0；
        * 如果大于等于最后一个value，则得分10。
        * 区间可能是递减的，所以用中间值判断colorNorm是否落在该区间内
        * */
        float retVaule = 0;
        for (int i = 0; i< 5; i++)
        {
            float valueSmall = valueArr[i];
            float valueBig;
            if (i == 4) //如果这个valuearr是最后一个
                valueBig = valueSmall;
            else
                valueBig = valueArr[i+1];
            if (i==0 && colorNorm<=valueSmall)
            {
                retVaule = 0;//最左侧是0分
                break;
            }
            if (i == 4 && colorNorm >= valueBig) //如果最右侧
            {
                retVaule = 10;//最右侧是10分
                break;
            }
            if (valueSmall == colorNorm)
            {
                retVaule = levelArr[i];//取当前的分数等级
                break;
            }
            float minValue = getMiddleNum(colorNorm,valueSmall,valueBig);//取中间值
            if(minValue!=colorNorm)
                continue;
            if (valueBig >= valueSmall)
            {
                float currentScoreLevel = levelArr[i+1] - levelArr[i];   //当前的分数差距
                retVaule = (colorNorm - valueSmall) / (valueBig - valueSmall)
                        * currentScoreLevel + levelArr[i];
            }
            else
            {
                float currentScoreLevel = levelArr[i+1] - levelArr[i];   //当前的分数差距
                retVaule = (colorNorm - valueSmall) / (valueBig - valueSmall)
                        * currentScoreLevel + levelArr[i];
            }
            break;
        }
        return retVaule;
    }

    /**
     * Mirror of calculateColor for descending thresholds: values at or above the first threshold
     * score 0, and values at or below the last score 10. Example: thresholds 30, 20, 10 with
     * levels 2, 5, 8 and value 15 give (15-20)/(10-20)*3 + 5 = 6.5.
     */
    public static float calculateNotColor(float[] valueArr, float[] levelArr, float value)
    {
        /*
        * 与calculateColor相同，但valueArr是递减的：判断value在哪一段，在相应区间内按比例插值，
        * 再加上前面的level得出最终分数。如果大于等于第一个value，分数就是0；
        * 如果小于等于最后一个value，则得分10
        * */
        float retVaule = 0;
        for (int i = 0; i< valueArr.length; i++)
        {
            float valueSmall = valueArr[i];
            float valueBig;
            if (i == valueArr.length - 1) //如果这个valuearr是最后一个
                valueBig = valueSmall;
            else
                valueBig = valueArr[i+1];
            if (i==0 && value>=valueSmall)
            {
                retVaule = 0;//最左侧是0分
                break;
            }
            if (i == valueArr.length - 1 && value <= valueBig) //如果最右侧
            {
                retVaule = 10;//最右侧是10分
                break;
            }
            if (valueSmall == value)
            {
                retVaule = levelArr[i];//取当前的分数等级
                break;
            }
            if (value < valueSmall && value > valueBig)
            {
                float currentScoreLevel = levelArr[i+1] - levelArr[i];   //当前的分数差距
                retVaule = (value - valueSmall) / (valueBig - valueSmall)
                        * currentScoreLevel + levelArr[i];
                break;
            }
        }
        return retVaule;
    }
}
