/*
 * Smooths a new SkinScore toward the previous one, score by score, to steady readings taken in
 * sequence. Each of six scores, color, uni, moi, hole, grove and stain, takes dealPara[0] to
 * dealPara[5] as the weight w of the new value in old*(1-w)+new*w, so dealPara needs at least six
 * entries. Blending happens only when the two readings are close; a score that fails its test
 * keeps netData's value. When picBrightness differs by less than 0.3 the weight is cut further, so
 * similar lighting leans more on the old value.
 */
package com.dorvano.skin.corev2;

public class ResultDeal
{
	public SkinScore DealOldData(SkinScore oldData, SkinScore netData, float[] dealPara)
	{
		SkinScore data = new SkinScore();
		// data refers to netData itself, so the blended scores are written into netData and that
		// same object is returned.
		data = netData;
		// Without a previous reading, netData is returned unchanged.
		if (oldData == null)
			return data;
		//呈现数据
		if (oldData.postion == netData.postion)
		{
            // Same postion: color is blended whenever scoreTime values differ by less than 300,
            // with no test on the score difference, while each other score needs its own
            // difference under 2 for uni, 0.5 for moi and 1 for the rest.
            if (Math.abs(oldData.scoreTime - netData.scoreTime) < 300)
            {
                float tmpColor = dealPara[0];
                if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
                {
                    tmpColor = (float) (tmpColor * 0.5);
                }
                // Example: dealPara[0] = 0.6 and brightness differs by 0.1, so w = 0.3; old 8 and
                // new 6 give 8*0.7 + 6*0.3 = 7.4.
                data.colorScore = oldData.colorScore * (1 - tmpColor) + netData.colorScore * tmpColor;
            }
            if (Math.abs(oldData.uniScore - netData.uniScore) < 2)
            {
                float tmpUni = dealPara[1];
                if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
                {
                    // Only uni is cut to a fifth instead of half when brightness is close.
                    tmpUni = (float) (tmpUni * 0.2);
                }
                data.uniScore = oldData.uniScore * (1 - tmpUni) + netData.uniScore * tmpUni;
            }

            if (Math.abs(oldData.moiScore - netData.moiScore) < 0.5)
            {
                float tmpMoi = dealPara[2];
                if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
                {
                    tmpMoi = (float) (tmpMoi * 0.5);
                }
                data.moiScore = oldData.moiScore * (1 - tmpMoi) + netData.moiScore * tmpMoi;
            }
            if (Math.abs(oldData.holeScore - netData.holeScore) < 1)
            {
                float tmpHole = dealPara[3];
                if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
                {
                    tmpHole = (float) (tmpHole * 0.5);
                }
                data.holeScore = oldData.holeScore * (1 - tmpHole) + netData.holeScore * tmpHole;
            }
            if (Math.abs(oldData.groveScore - netData.groveScore) < 1)
            {
                float tmpGrove = dealPara[4];
                if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
                {
                    tmpGrove = (float) (tmpGrove * 0.5);
                }
                data.groveScore = oldData.groveScore * (1 - tmpGrove) + netData.groveScore * tmpGrove;
            }
            if (Math.abs(oldData.stainScore - netData.stainScore) < 1)
            {
                float tmpStain = dealPara[5];
                if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
                {
                    tmpStain = (float) (tmpStain * 0.5);
                }
                data.stainScore = oldData.stainScore * (1 - tmpStain) + netData.stainScore * tmpStain;
            }
        }
		else
		{
			// Different postion: nothing is blended unless scoreTime values differ by less than
			// 600, and every weight is first scaled by 0.1.
			if (Math.abs(oldData.scoreTime - netData.scoreTime) < 600)
			{
				// Here color also needs its scores to differ by less than 1.
				if (Math.abs(oldData.colorScore - netData.colorScore) < 1)
				{
					float tmpColor = dealPara[0];
					// Example: dealPara[0] = 0.5 gives 0.05, then 0.025 with close brightness; old
					// 7 and new 7.8 give 7*0.975 + 7.8*0.025 = 7.02.
					tmpColor = (float) (tmpColor * 0.1);
					if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
					{
						tmpColor = (float) (tmpColor * 0.5);
					}
					data.colorScore = oldData.colorScore * (1 - tmpColor) + netData.colorScore * tmpColor;
				}
				if (Math.abs(oldData.uniScore - netData.uniScore) < 2)
				{
					float tmpUni = dealPara[1];
					tmpUni = (float) (tmpUni * 0.1);
					if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
					{
						// Unlike the same-postion branch, uni is halved here, not cut to a fifth.
						tmpUni = (float) (tmpUni * 0.5);
					}
					data.uniScore = oldData.uniScore * (1 - tmpUni) + netData.uniScore * tmpUni;
				}

				if (Math.abs(oldData.moiScore - netData.moiScore) < 0.5)
				{
					float tmpMoi = dealPara[2];
					tmpMoi = (float) (tmpMoi * 0.1);
					if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
					{
						tmpMoi = (float) (tmpMoi * 0.5);
					}
					data.moiScore = oldData.moiScore * (1 - tmpMoi) + netData.moiScore * tmpMoi;
				}
				if (Math.abs(oldData.holeScore - netData.holeScore) < 1)
				{
					float tmpHole = dealPara[3];
					tmpHole = (float) (tmpHole * 0.1);
					if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
					{
						tmpHole = (float) (tmpHole * 0.5);
					}
					data.holeScore = oldData.holeScore * (1 - tmpHole) + netData.holeScore * tmpHole;
				}
				if (Math.abs(oldData.groveScore - netData.groveScore) < 1)
				{
					float tmpGrove = dealPara[4];
					tmpGrove = (float) (tmpGrove * 0.1);
					if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
					{
						tmpGrove = (float) (tmpGrove * 0.5);
					}
					data.groveScore = oldData.groveScore * (1 - tmpGrove) + netData.groveScore * tmpGrove;
				}
				if (Math.abs(oldData.stainScore - netData.stainScore) < 1)
				{
					float tmpStain = dealPara[5];
					tmpStain = (float) (tmpStain * 0.1);
					if (Math.abs(oldData.picBrightness - netData.picBrightness) < 0.3)
					{
						tmpStain = (float) (tmpStain * 0.5);
					}
					data.stainScore = oldData.stainScore * (1 - tmpStain) + netData.stainScore * tmpStain;
				}
			}
		}

		return data;
	}
}
