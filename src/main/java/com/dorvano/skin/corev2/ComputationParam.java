/*
 * Holds tuning values for skin computation: a radius, four frequencies, a reference blue colour
 * and skin colour bounds. All of them are set by the void method ComputationParam, which the
 * constructor calls.
 */
package com.dorvano.skin.corev2;

public class ComputationParam {

	/**
	 * 在 basicCompuation中使用的反射半径
	 */
	public int	skinRadius;
	/**
	 * 在评分部分的高通需要干一些事情
	 * 比如色斑的灰化。
	 * 这时用到如下这组量 ,
	 * 但是一般而已 freq1,2要有一个跟 skin radius较为接近
	 * 比如大约是 2/3 的关系
	 * 这个freq可 与不同传感器的光学频率。还有拍摄距离有关系
	 */
	public int	freq0,freq1,freq2,freq3;

	public vec3 blueColor;
	public float skinColorMinOri;
	public float skinColorMaxOri;
	public vec3  skinColorMax;
	public vec3  skinColorMin;

	/// 要完成具体计算时原图像的宽度
	public int		srcWidth;

	public ComputationParam()
	{
		ComputationParam();
	}

	// 建立一组函数来更新 反射距离，频率。 色斑的平滑系数。
	public void ComputationParam()
	{
		srcWidth = 1080;
		// With srcWidth 1080 each scale factor is 1, giving skinRadius 80 and freq0 to freq3 of 1,
		// 2, 12 and 30; the division is integer, so a width of 540 would make freq0 0.
		skinRadius = 80*srcWidth/1080;
		freq0 = 1*srcWidth/1080;
		freq1 =	2*srcWidth/1080;
		freq2 =	12*srcWidth/1080;
		freq3 =	30*srcWidth/1080;

		blueColor = new vec3();
	    blueColor.initRGB(144.f, 224.f, 249.f);
		skinColorMinOri = 100.f;
		skinColorMaxOri = 400.f;
		skinColorMax = new vec3();
		skinColorMax.initRGB(203.f,160.f,135.f);
		skinColorMin = new vec3();
		skinColorMin.initRGB(209.f,146.f,129.f);

	}

}
