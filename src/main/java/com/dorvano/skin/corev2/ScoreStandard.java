/*
 * Holds six threshold tables, for color, uni, grove, hole, stain and moi, each a value array
 * paired with a level array of the same length in the defaults. By default the color values rise
 * while the other value arrays fall, and every level array runs from 0 up to 10. InitializeValue
 * swaps in tables supplied by the caller, and interplate overwrites this object's value arrays
 * with a blend of two other standards, leaving the level arrays as they are.
 */
package com.dorvano.skin.corev2;

public class ScoreStandard
{
	float[] colorValueArr;
	float[] colorLevelArr;

	float[] uniValueArr;
	float[] uniLevelArr;

	float[] groveValueArr;
	float[] groveLevelArr;

	float[] holeValueArr;
	float[] holeLevelArr;

	float[] moiValueArr;
	float[] moiLevelArr;

	float[] stainValueArr;
	float[] stainLevelArr;
	public ScoreStandard()
	{
		colorValueArr = new float[]{ 68.f,160.4f,314.4f,345.2f,376.0f};
		colorLevelArr = new float[]{ 0, 6, 7.5f, 9, 10 };

		uniValueArr = new float[]{ 4.00f,2.48f,2.22f,1.57f ,0.92f,0.66f,0.40f};
		uniLevelArr = new float[]{ 0,  5, 6, 7, 8,9,10 };

		groveValueArr = new float[]{ 0.4f,0.28f,0.08f, 0.04f,0.00001f};
		groveLevelArr = new float[]{ 0,   6,   7.5f,  9,  10 };

		holeValueArr = new float[]{ 0.2f,0.14f,0.09f,0.04f, 0.02f, 0.00001f};
		holeLevelArr = new float[]{ 0,6,7,8, 9, 10};

		stainValueArr = new float[]{ 0.6f,0.42f,0.270f,0.233f, 0.111f,0.00001f};
		stainLevelArr = new float[]{ 0,6,7,8, 9, 10};

		moiValueArr = new float[]{ 0.03f,0.0135f,0.0095f, 0.0069f, 0.00001f};
		moiLevelArr = new float[]{ 0,   6,  7,  8.5f, 10 };
	}


	public void InitializeValue(float[][] standardValue,float[][] scoreLevel)
	{
		// An empty outer array keeps the defaults; rows are read in the order color, uni, grove,
		// hole, stain, moi, rows past index 5 are ignored, scoreLevel needs at least as many rows
		// as standardValue, and rows are kept by reference, so later interplate calls write into
		// the caller's arrays.
		if(standardValue.length==0)
			return;

		for(int i=0;i<standardValue.length;i++){
			switch(i){
				case 0:
					colorValueArr=standardValue[i];
					colorLevelArr=scoreLevel[i];
					break;
				case 1:
					uniValueArr=standardValue[i];
					uniLevelArr=scoreLevel[i];
					break;
				case 2:
					groveValueArr=standardValue[i];
					groveLevelArr=scoreLevel[i];
					break;
				case 3:
					holeValueArr=standardValue[i];
					holeLevelArr=scoreLevel[i];
					break;
				case 4:
					stainValueArr=standardValue[i];
					stainLevelArr=scoreLevel[i];
					break;
				case 5:
					moiValueArr=standardValue[i];
					moiLevelArr=scoreLevel[i];
					break;
			}
		}
	}


	public void interplate(ScoreStandard standarDwn,ScoreStandard standarUp,float ratio)
	{
		// Loop lengths come from this object's arrays, so both inputs need arrays at least as
		// long.
		float rt = (float)(ratio);
		for (int i = 0; i < colorValueArr.length; i++)
			colorValueArr[i] = (1-rt)*standarDwn.colorValueArr[i] + rt*standarUp.colorValueArr[i];
		// the remaining items use the complementary weight
		rt = 1 - rt;
		for (int i = 0; i < uniValueArr.length; i++)
			uniValueArr[i]  = (1-rt)*standarDwn.uniValueArr[i] + rt*standarUp.uniValueArr[i];
		for (int i = 0; i < groveValueArr.length; i++)
			groveValueArr[i] = (1-rt)*standarDwn.groveValueArr[i] + rt*standarUp.groveValueArr[i];
		for (int i = 0; i < holeValueArr.length; i++)
			holeValueArr[i]  = (1-rt)*standarDwn.holeValueArr[i] + rt*standarUp.holeValueArr[i];
		for (int i = 0; i < stainValueArr.length; i++)
			stainValueArr[i] = (1-rt)*standarDwn.stainValueArr[i] + rt*standarUp.stainValueArr[i];

		// This equals ratio*Up + (1-ratio)*Dwn, the same weighting as color: with ratio 0.25, rt
		// is 0.75, so moi takes 0.25 of Up while uni takes 0.75 of Up.
		for (int i = 0; i < moiValueArr.length; i++)
			moiValueArr[i]   = standarUp.moiValueArr[i] + (standarDwn.moiValueArr[i] - standarUp.moiValueArr[i])*rt;
	}
}
