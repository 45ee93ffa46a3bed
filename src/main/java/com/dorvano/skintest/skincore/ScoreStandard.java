/*
 * Holds six pairs of value and level tables that make up one scoring standard. Field initializers
 * give every instance its own default arrays. setValues replaces them with given rows. blend
 * overwrites the value arrays in place with a mix of two other standards and leaves the levels as
 * they are.
 */
package com.dorvano.skintest.skincore;

/**
 * 计算结果评分标准
 */

public class ScoreStandard {
	float values0[] = new float[]{68f, 160.4f, 314.4f, 345.2f, 376f};
	float levels0[] = new float[]{0f, 6.0f, 7.5f, 9.0f, 10f};
	float values1[] = new float[]{4.0f, 2.48f, 2.22f, 1.57f, 0.92f, 0.66f, 0.40f};
	float levels1[] = new float[]{0f, 5.0f, 6f, 7f, 8f, 9f, 10f};
	float values2[] = new float[]{0.4f, 0.28f, 0.08f, 0.04f, 0.00001f};
	float levels2[] = new float[]{0f, 6.0f, 7.5f, 9.0f, 10f};
	float values3[] = new float[]{0.2f, 0.14f, 0.09f, 0.04f, 0.02f, 0.00001f};
	float levels3[] = new float[]{0f, 6.0f, 7f, 8f, 9f, 10f};
	float values4[] = new float[]{0.6f, 0.42f, 0.27f, 0.233f, 0.111f, 0.00001f};
	float levels4[] = new float[]{0f, 6.0f, 7f, 8f, 9f, 10f};
	float values5[] = new float[]{0.03f, 0.0135f, 0.0095f, 0.0069f, 0.00001f};
	float levels5[] = new float[]{0f, 6.0f, 7f, 8.5f, 10f};

	/**
	 * Assigns the given arrays by reference, so later changes to them show up here. Rows past
	 * index 5 are ignored, missing rows keep their defaults, and mLevels needs at least as many
	 * rows as mValues.
	 */
	public void setValues(float mValues[][], float mLevels[][]) {
		for (int i = 0; i < mValues.length; i++) {
			switch (i) {
				case 0:
					values0 = mValues[i];
					levels0 = mLevels[i];
					break;
				case 1:
					values1 = mValues[i];
					levels1 = mLevels[i];
					break;
				case 2:
					values2 = mValues[i];
					levels2 = mLevels[i];
					break;
				case 3:
					values3 = mValues[i];
					levels3 = mLevels[i];
					break;
				case 4:
					values4 = mValues[i];
					levels4 = mLevels[i];
					break;
				case 5:
					values5 = mValues[i];
					levels5 = mLevels[i];
					break;
			}

		}
	}

	/** 按比例混合两套评分标准 */
	public void blend(ScoreStandard left, ScoreStandard right, float t) {
		// Loops run to this instance's lengths, so left and right need at least as many entries
		// per table. Levels keep their defaults, which equal the level rows ComputeStandard
		// passes. Example with t 0.25: values0[1] from 140.4 and 160.4 gives 0.75 * 140.4 + 0.25 *
		// 160.4 = 145.4.
		for (int i = 0; i < values0.length; i++) {
			values0[i] = (1 - t) * left.values0[i] + right.values0[i] * t;
		}

		// 以下各组使用 s = t 作为混合系数
		float s = t;
		for (int i = 0; i < values1.length; i++) {
			values1[i] = (1 - s) * left.values1[i] + right.values1[i] * s;
		}
		for (int i = 0; i < values2.length; i++) {
			values2[i] = (1 - s) * left.values2[i] + right.values2[i] * s;
		}
		for (int i = 0; i < values3.length; i++) {
			values3[i] = (1 - s) * left.values3[i] + right.values3[i] * s;
		}
		for (int i = 0; i < values4.length; i++) {
			values4[i] = (1 - s) * left.values4[i] + right.values4[i] * s;
		}
		for (int i = 0; i < values5.length; i++) {
			// The same mix written as left plus a share of the difference, equal to the form used
			// above.
			values5[i] = left.values5[i] + (right.values5[i] - left.values5[i]) * s;
		}
	}
}
