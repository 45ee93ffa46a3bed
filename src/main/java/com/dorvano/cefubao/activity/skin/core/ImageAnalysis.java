/*
 * Measures skin features from a photo that shows a ring of color patches around a black-framed
 * center, and exposes the results as bitmaps and scores. initWithSourceImage must run first: it
 * builds a 360-wide working copy (oriImg), used to locate the pattern, and a 1080-wide copy
 * (sourceImg), from which the skin square is cut. doAllAnalysis then runs analysisColorTransform2,
 * generateSkinImg, doCalibrate, doThresholding2 and computeAllLevels in that order, stopping at
 * the first false. The steps pass data through fields: center, ct and tempPixels are each written
 * by one step and read by the next, so reordering the steps breaks the chain. Finally the
 * intermediate bitmaps are written as PNG files, and the getters parse the stored score strings
 * back to floats.
 */
package com.dorvano.cefubao.activity.skin.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageAnalysis
{
	/**
	 * True after resizeUIImage when the last bitmap was wider than tall, so its height, not its
	 * width, was scaled to the preferred size.
	 */
	boolean isFlip;
	/**
	 * Pixel size of the unscaled input bitmap, recorded by initWithSourceImage.
	 */
	int sImgW;
	int sImgH;

	
	
	//system usage
	int sysn = 0;

	/**
	 * Color transform built by analysisColorTransform2 from the sampled ring colors; doCalibrate
	 * calls it, so a successful pattern search must come first.
	 */
	ColorTransform	ct = null;
	/**
	 * 1080-wide copy that the skin square is cut from; initWithSourceImage replaces it only when
	 * rotateAngle is 0.
	 */
	MyImage			sourceImg				 = new MyImage();
	/**
	 * 360-wide working copy that every ray search samples.
	 */
	MyImage			oriImg 					 = null;
	/**
	 * Pattern center in oriImg coordinates, set to the image middle and then refined from the
	 * black frame.
	 */
	Point			center 					 = new Point();
	/**
	 * The same center scaled by reScale into sourceImg coordinates.
	 */
	Point			sCenter					 = new Point();
	

	/**
	 * oriImgUI backs oriImg; the other bitmaps are snapshots of each analysis step, returned by
	 * the getters and saved as PNG.
	 */
	Bitmap			oriImgUI;
	Bitmap			skinBeforeCaliUI;
    Bitmap        skinAfterCaliUI;
    Bitmap        skinAfterThresUI;
    Bitmap        skinAfterSmoothnessUI;
    Bitmap        stainImgUI;
    Bitmap        poreImgUI;
	
	
	
	/**
	 * Half-side of the square skin crop in sourceImg pixels; each per-pixel buffer holds (2 *
	 * skinRadius)^2 = 4 * skinRadius^2 entries.
	 */
	int				skinRadius;     
	/**
	 * satImg is a summed-area table of the gray crop in 0..1 units; hfImg and mfImg are per-pixel
	 * pore and stain responses on a 0..255 scale.
	 */
	float[]			satImg;
	float[]			hfImg;
	float[]			mfImg;
		
	/**
	 * stainPercent is the mean stain strength (0..1) over stain pixels; stainArea ends as the
	 * fraction of crop pixels counted as stain.
	 */
	float  stainPercent;
	float  stainArea;
	/**
	 * Average calibrated colors of stain pixels (weighted by strength) and of plain skin pixels.
	 */
	Scalar stainColor;
	Scalar skinColor;

	/**
	 * Raw measurements from doThresholding2, which computeAllLevels maps to scores.
	 */
	float  skinColorVarience;
	float  smoothness;
	float  skinBlackPercent;
	float  noise;

	
	//level results
	String stainLevel; 	
	/**
	 * Numeric scores are kept as float strings and parsed back by the getters; stainLevel and
	 * noiseLevel hold text labels instead.
	 */
	String stainColorLevel; 	
	String skinColorLevel; 	
	String smoothnessLevel; 	
	String skinColorVarienceLevel; 	
	String blackLevel; 	
	String noiseLevel; 	
	
	
	//image re-size constants 
	float reScale  ;
	/**
	 * Short-side sizes of the skin image and the pattern image; their ratio (3) converts center
	 * coordinates between the two.
	 */
	int oriPreferWidth1  ;
	int oriPreferWidth2  ;
	int minRadius;
	
	
	//constants for identifying square pattern
	float relaxArgu ;
	/**
	 * Seven reference colors filled by initConstants; analysisColorTransform2 also collects seven
	 * sampled colors, and both lists are passed together to ColorTransform.initWithColors.
	 */
	ArrayList<Scalar> predefinedColors;
	int   pans    ;  //the number of searching intevels 
	int   cycles  ;  //the number of color cycles

	//constants for finding black stroke center 
	float   black_searchStep;                 //pixel step for searching
	
	float   search_step;                 //pixel step for searching
	int   black_thres_init;                //initial black threshold for identifying black stroke 
	float   black_search_distThresMax;        //normalized black stroke distance threshold
	float   black_search_distThresMin;
	int   black_search_pixel_radius;       //pixel radius to take color info.
	
	//constants for retrieve colors along search line 
	int   maxRadius;                      //max search length from center
	int   steady_black_thres_max;         //two thresholds for identifying black strokes
	int   steady_black_thres_min;      
	int   steady_thres_length;            //length threshold for identifying steady colors
	int   steady_thres_pixel;             //pixel length threshold for identifying steady colors
	int   steady_search_pixel_radius;     //pixel radius to take color info.
	
	//constants for skin threshold and analysis parameters
	float   freq0;                        //frequence to take out to adjust global shading
	float   freq1; 
	float   freq2;
	
	/**
	 * Side result of searchImgAlongLine2: true when the first steady band on the line lies within
	 * 30 of that line's darkest sample, meaning the line starts on the black stroke. It keeps its
	 * old value when a search finds no band.
	 */
	boolean 	tempB;
	/**
	 * Shared ARGB buffer of the crop, row-major with width 2 * skinRadius; generateSkinImg fills
	 * it, and each later step rewrites it in place before taking a bitmap snapshot.
	 */
	int[]		tempPixels;
	
	
	/**
	 * Reset on each init; relTP, relSatImg, relSource and relOri are raised when tempPixels, the
	 * filter arrays, sourceImg and oriImg are built.
	 */
	boolean 	relOri;
	boolean 	relTP;
	boolean 	relSatImg;
	boolean 	relSkinAT;
	boolean 	relSkinAC;
	boolean 	relSkinB;
	boolean 	relSource;
	
	
	/**
	 * Sets every tuning value for the 360-wide pattern image and the 1080-wide skin image. Derived
	 * defaults: minRadius 180, search_step 2.5, black_search_pixel_radius 1,
	 * black_search_distThresMin 46.0, black_search_distThresMax 100 (integer arithmetic),
	 * maxRadius 162, steady_thres_length 15, steady_search_pixel_radius 2 (360 / 144 truncated)
	 * and skinRadius 105.
	 */
	void initConstants()
	{
		pans   = 8;
		cycles = 2;
		
		predefinedColors = new ArrayList<Scalar>();
		Scalar s1 = new Scalar();  s1.initW( 173, 112, 102, 255 );
		Scalar s2 = new Scalar();  s2.initW( 181, 165, 132, 255 );
		Scalar s3 = new Scalar();  s3.initW( 140, 99, 123, 255 );
		Scalar s4 = new Scalar();  s4.initW( 214, 173, 132, 255 );
		Scalar s5 = new Scalar();  s5.initW( 173, 102, 123, 255 );
		Scalar s6 = new Scalar();  s6.initW( 181, 140, 140, 255 );
		Scalar s7 = new Scalar();  s7.initW( 140, 107, 99, 255 );
		predefinedColors.add(s1);
		predefinedColors.add(s2);
		predefinedColors.add(s3);
		predefinedColors.add(s4);
		predefinedColors.add(s5);
		predefinedColors.add(s6);
		predefinedColors.add(s7);
		
		oriPreferWidth1 = 1080;
		oriPreferWidth2 = 360;
		minRadius = oriPreferWidth2 / 2;
		
		//constants for finding black stroke center 
		black_searchStep = 1.0f;                 //pixel step for searching
		search_step = oriPreferWidth2 * 5.0f / 720.0f;                 //pixel step for searching
		black_thres_init = 35;                //initial black threshold for identifying black stroke 
		black_search_pixel_radius = oriPreferWidth2 / 240;       //pixel radius to take color info.    
		black_search_distThresMin = (float) (oriPreferWidth2 * 9.2 / 72.0);
		black_search_distThresMax = (oriPreferWidth2 * 20 / 72);        //normalized black stroke distance threshold

		
		//constants for retrieve colors along search line 
		maxRadius = (int)( oriPreferWidth2 / 2 * 0.9);                      //max search length from center
		steady_black_thres_max = 50;         //two thresholds for identifying black strokes
		steady_black_thres_min = 20;      
		steady_thres_length = oriPreferWidth2 * 30 / 720;           //length threshold for identifying steady colors
		steady_thres_pixel = 20;             //pixel length threshold for identifying steady colors
		steady_search_pixel_radius = oriPreferWidth2 / 144;     //pixel radius to take color info.
		
		//constants for skin threshold and analysis parameters
		skinRadius = oriPreferWidth1 * 105 / 1080;                          //radius of skin square
		// Fractions of skinRadius that give the three box-filter radii used by doThresholding2.
		freq0 = 0.03f;                        //frequence paramters for image filtering
		freq1 = 0.15f; 
		freq2 = 0.9f;

		//parameter for skin color transform
		relaxArgu = 0;
	}
	
	
	

	//-----------------------------------------------------------------
	//   naive class utilities
	//-----------------------------------------------------------------
	Bitmap resizeUIImage(Bitmap srcImage, int preferWidth)
	{
		
		// Scales the bitmap so its shorter side becomes preferWidth, keeping the aspect ratio: a
		// 3000x4000 portrait at 360 becomes 360x480, and a 4000x3000 landscape becomes 480x360
		// with isFlip set.
		float sW = srcImage.getWidth(); 
		float sH = srcImage.getHeight();
		
		
		//check flip
		isFlip = false;

		if(sH < sW)
		{
			isFlip = true;
			float temp;
			temp = sW; sW = sH; sH = temp;
		}
		
		
	  float dW = preferWidth;
	  float dH = sH * dW / sW;
	  // reScale is short side / preferWidth, e.g. 3000 / 360 ≈ 8.33; each call overwrites it, and
	  // generateSkinImg later resets it.
	  reScale = sW / dW;
    	  		
	  if(isFlip)
		  return Bitmap.createScaledBitmap(srcImage, (int)dH, preferWidth, true);
	  return Bitmap.createScaledBitmap(srcImage, preferWidth, (int)dH, true);

	}
	
	/**
	 * Resets the buffer flags and constants, then builds the two working images. The 1080-wide
	 * sourceImg is rebuilt only when rotateAngle is 0; for other angles it keeps whatever it held
	 * before. Returns false if either MyImage cannot be initialized from its bitmap.
	 */
	public boolean initWithSourceImage(Bitmap srcImg, int rotateAngle)
	{
		if(this.sysn == 0) this.sysn = 1;
		
		relSatImg = false;
		relTP = false;
		relSkinAT = false;
		relSkinAC = false;
		relSkinB = false;
		relOri = false;
		relSource = false;
		
		initConstants();
		
		if (rotateAngle == 0)
		{ 
			sourceImg = new MyImage();
			Bitmap sourceImgUI = resizeUIImage(srcImg, oriPreferWidth1);
			if(false == sourceImg.initWithUIImage(sourceImgUI) )
			{
				return false;
			}
			relSource = true;
		}

		// Recorded from the unscaled input, after the possible early return.
		sImgW = srcImg.getWidth();
		sImgH = srcImg.getHeight();
		
		
		oriImgUI = resizeUIImage(srcImg, oriPreferWidth2);
		boolean succeeded = true;
		//create ori image UI  
		oriImg = new MyImage();
	
		if (  false == oriImg.initWithUIImage(oriImgUI))  
		{
		    succeeded = false;
		}
		else
		{
		   relOri = true;	
		}
		return succeeded;                                           
	}

	
	//-------------------------------------------------------------------------------
	//  
	// search along line2
	//-------------------------------------------------------------------------------
	ArrayList<Scalar> searchImgAlongLine2(Point startPoint, float searchAngle, float searchRadius )
	{
		// Walks outward from startPoint along searchAngle and returns the steady color bands it
		// crosses, or null. It first finds the black stroke with getBlackAlongLine, starting at
		// threshold 50 and lowering it by 5 whenever the hit leaves the image or lies beyond
		// searchRadius + 10. Sampling then starts 10 pixels before the stroke, so the stroke's own
		// color can form the first band.
		Point center = startPoint;
		float step = this.search_step;
	
		// Direction (-sin, -cos): angle 0 walks toward smaller y and PI / 2 toward smaller x;
		// getBlackAlongLine uses the same convention.
		float xStep = (float)( -step * Math.sin(searchAngle) );
		float yStep = (float)( -step * Math.cos(searchAngle) );  
		Point tempPoint = new Point(0,0);
		
	
		ArrayList<Scalar> rColor = null;
		boolean 	validated = false; 
		

		int thres = this.steady_black_thres_max;
		while(thres >= this.steady_black_thres_min)
		{
			tempPoint = this.getBlackAlongLine( center, searchAngle, step, thres);
			// thres is lowered before the checks below, so the comparison with
			// steady_black_thres_min sees the next value: a hit found at threshold 25 leaves thres
			// at 20 and ends the search with null.
			thres -= 5; 
	
			if(tempPoint.x <= 0 || tempPoint.x >= oriImg.width
			  || tempPoint.y <= 0 || tempPoint.y >= oriImg.height)
			{
				continue;
			}
			if( thres == this.steady_black_thres_min)
			{
				validated = false;
				rColor = null;
				break;
			}
			// Distance from the center to the stroke minus a 10-pixel margin; e.g. a stroke 60
			// pixels out gives 50.
			int searchRadiusSmall = (int)(Math.pow((Math.pow( (tempPoint.x-center.x), 2 ) + Math.pow( (tempPoint.y-center.y), 2 ) ), 0.5) - 10.0);
			
			if( searchRadius <= searchRadiusSmall)

			{
				continue;	
			}
			if(searchRadiusSmall < 0 ) searchRadiusSmall = 0;
	
			int i = (int)( searchRadiusSmall / step );
			
			int k = 0;
			
			// Samples run from searchRadiusSmall out to searchRadius in step units: with
			// searchRadius 162, a start of 50 and step 2.5, pointNum = (int)(112 / 2.5) = 44, and
			// sample n lies 50 + 2.5 * n pixels out.
			int pointNum = (int)((searchRadius - searchRadiusSmall) / step);
			ArrayList<Scalar> pointColor = new ArrayList<Scalar>( pointNum);
			float[] pointColorNorm = new float[pointNum];
			
			float minValue = 1000;
			for(int n=0; n<pointNum; n++)
			{
				float curStep =  (searchRadiusSmall / step + n * 1 );
				pointColor.add( oriImg.getAvgPixelValue( (int)( center.x + curStep *  xStep ) , (int)(center.y + curStep * yStep ),	steady_search_pixel_radius));
				pointColorNorm[n] = (float)pointColor.get(n).getNorm();
				if(pointColorNorm[n] < minValue)
					minValue = pointColorNorm[n];
			}
	
	
			//vote to identify steady colors
			int  lengthThres = this.steady_thres_length;     //length threshold for identifying steady colors
			int  normThres  = this.steady_thres_pixel ;   //pixel length threshold for identifying steady colors
			ArrayList<Scalar> tempColor = new ArrayList<Scalar>(20);
			// Run length in samples: 15 pixels / 2.5 = 6 consecutive samples make a steady color.
			int steady_thres_length = (int)(lengthThres / step);
	
			float tempNorm = 0; 		
			Scalar tempColor2 = new Scalar();
			tempColor2.initW(0,0,0,255);
			// The running band starts as black with count 1 and tempNorm 0, so the first samples
			// join it only if their norm is below 20.
			int   count = 1;
	
			for(i = k; i<pointNum; i++ )
			{
				// A sample within 20 of the previous sample's norm extends the band; the reference
				// moves with each sample, so a slow gradient stays in one band.
				if( Math.abs( pointColorNorm[i]- tempNorm ) < normThres )
				{
					count++;
					tempColor2.addS( pointColor.get(i) );
					tempNorm = pointColorNorm[i];
				}
				else
				{
					// The band has ended: its average is kept only if it lasted long enough, then
					// a new band starts at this sample.
					if( count >= steady_thres_length)
					{
						tempColor2.mulF((float)( 1.0 / (count)));
						Scalar tempColor3 = new Scalar();
						tempColor3.initS( tempColor2 );
						tempColor.add( tempColor3 );
					}
					tempColor2.initS( pointColor.get(i));
					count = 1;
					tempNorm = pointColorNorm[i];
				}
		
			}
			// Flushes the band still open at the end of the line.
			if( count >= steady_thres_length)
			{
				tempColor2.mulF((float)( 1.0 / (count)) );
				Scalar tempColor3 = new Scalar();
				tempColor3.initS( tempColor2 );
	
				tempColor.add( tempColor3);
			}
			
	
			float minDist = 30; 
			if(tempColor.size() == 0)
			{
				validated = false;
				rColor = null;
				break;
			}
			else
			{
				// Records whether the first band is within 30 of the darkest sample on the line;
				// analysisColorTransform2 reads tempB right after each call.
				float firstNorm = (float) (tempColor.get(0)).getNorm();
				if(tempColor.size() >= 1)
					if(Math.abs(firstNorm - minValue) < minDist)
					{
						this.tempB = true;
					}
					else
					{
						this.tempB = false;
					}
	
				// Enough bands for all cycles (2) ends the search with a result; a nonempty list
				// with fewer bands retries at a lower threshold.
				if(tempColor.size() >= this.cycles)
				{
					validated = true;
					rColor = tempColor;
					break;
				}
			}
		}
	   if( validated == false )
		   return null;
		return rColor;
	}

	
	/**
	 * Steps from begin by stepLength along angle, keeping the brightest averaged color seen so far
	 * as the reference. It stops at the first sample that is darker than the reference and farther
	 * than 2 * threshold from it in color distance. If no sample qualifies, the walk leaves the
	 * image, and the returned point has a coordinate at or past the edge, which callers treat as
	 * failure.
	 */
	Point getBlackAlongLine( Point begin, float angle, float stepLength, float threshold)
	{
		// Doubling turns the caller's threshold into a color distance, e.g. 35 becomes 70.
		threshold *= 2.0f;
		double xStep = -stepLength * Math.sin(angle);
		double yStep = -stepLength * Math.cos(angle);
		float xt = begin.x;
		float yt = begin.y;

		
		Scalar refColor = oriImg.getAvgPixelValue((int)xt, (int)yt, black_search_pixel_radius); 
		
		Scalar sColor;
	
		while(xt > 0  && xt < oriImg.width 
			  && yt > 0 && yt < oriImg.height)

		{
			sColor =  oriImg.getAvgPixelValue( (int)xt, (int)yt, black_search_pixel_radius  );
			float diff = (float)sColor.getDist(refColor);
			if( diff > threshold &&  sColor.getNorm() < refColor.getNorm() )
			    break;
			// Raising the reference to brighter samples makes the stop test relative to the
			// brightest background passed so far, not only to the starting pixel.
			if( sColor.getNorm() > refColor.getNorm() )
				refColor.initS(sColor);
			
			xt += xStep;
			yt += yStep; 
		}
		
		Point  result = new Point( (int)xt, (int)yt ); 
		return result;
	}
	
	
	
	/**
	 * Returns the cycles colors for the axis through ray seIdx. With 80 slots and 8 pans, noPerPan
	 * is 5 and size is 40, so the opposite ray is (seIdx + 20) % 40. If both rays succeeded, their
	 * colors are averaged per cycle. Otherwise the first succeeded ray found within offsets
	 * 0..radius - 1 is copied alone, and null is returned when none is found.
	 */
	public  ArrayList<Scalar> getIdxColor( ArrayList<Scalar> searchColors, boolean[] succeed, int seIdx, int radius )
	{
		    int i;
			int noPerPan = searchColors.size() / this.pans / this.cycles;
			ArrayList<Scalar> rColors = new ArrayList<Scalar>( this.cycles );
			for(i=0; i< this.cycles; i++)
			{
				Scalar tempColor = new Scalar();
				rColors.add(tempColor);
			}

			
			int idx = -1;
			
		    int size = this.pans * noPerPan;
		    idx = (seIdx + size / 2) % size;
		    
			boolean suc1, suc2;
			suc1 = succeed[seIdx];
			suc2 = succeed[(seIdx + size / 2) % size];
			
			if( suc1 == false || suc2 == false)
			{
				idx = -1;
				for(i=0; i<radius; i++)
				{ 
					if(succeed[(seIdx + i) % size] == true )
				    { idx = (seIdx + i) % size; break; }
					else if( succeed[(seIdx - i) % size] == true)
				    { idx = (seIdx - i) % size; break; }
					else if( succeed[(seIdx + i + size / 2) % size] == true)
					{ idx = (seIdx + i + size / 2) % size; break; }
					else if( succeed[(seIdx - i + size / 2) % size] == true)
				    { idx = (seIdx - i + size / 2) % size; break; }
		        }
				if(idx == -1 )
					return null;
        		for(i=0; i< this.cycles; i++)
        					{
					// The colors of ray d sit in slots d * cycles through d * cycles + cycles - 1.
					rColors.get(i).initS(  searchColors.get( idx * this.cycles + i  ) );
        					}
			}
			else
			{ 
				for(i=0; i< this.cycles; i++)
				{
					rColors.get(i).initS( searchColors.get( idx * this.cycles + i ) );
					rColors.get(i).addS( searchColors.get( seIdx * this.cycles + i ) );
					rColors.get(i).mulF( 0.5f );
				}
			}
			return rColors;
	}

	
	/**
	 * Cuts a 2 * skinRadius square (210 x 210 with the defaults) around the pattern center from
	 * sourceImg into tempPixels. center is in 360-wide coordinates, so it is scaled by 1080 / 360
	 * = 3; e.g. center (180, 240) maps to (540, 720), and the crop spans x 435..644 and y
	 * 615..824.
	 */
	boolean generateSkinImg()
	{
		reScale = (float)this.oriPreferWidth1 / this.oriPreferWidth2; 
		
		int radius = skinRadius;
		sCenter.x = (int)(center.x * reScale);
		sCenter.y = (int)(center.y * reScale);
	
		tempPixels = new int[radius * radius * 4]; 
		relTP = true;
 		int idx = 0;
 		
 		// y is the outer loop, so each run of 2 * radius entries in tempPixels holds one source
 		// row.
 		for(int i = -radius; i < radius; i++ )
		{

 			for(int j = -radius; j < radius; j++)
			{		
 				int pixel = this.sourceImg.image.getPixel(j + sCenter.x, i + sCenter.y);

				tempPixels[idx] = pixel;
				idx++;
			}
		}
        // Snapshot of the raw crop, taken before doCalibrate rewrites tempPixels.
        skinBeforeCaliUI = Bitmap.createBitmap(tempPixels, radius * 2, radius * 2, Bitmap.Config.ARGB_8888);

		return true;
	}
	
	/**
	 * Replaces each crop pixel with ct.calibrateColor of its RGB, keeping the original alpha; it
	 * needs ct from analysisColorTransform2 and tempPixels from generateSkinImg.
	 */
	boolean doCalibrate()
	{

		int radius = skinRadius;
		for(int i =0 ; i < radius * radius * 4; i++)
		{
			Scalar s = new Scalar();
			int pixel = tempPixels[i];
			int alpha = Color.alpha( pixel );
 			int red = Color.red( pixel );
 			int green = Color.green( pixel );
 			int blue = Color.blue( pixel );
			s.initW(red, green, blue, 255);
			Scalar calibrated =  ct.calibrateColor( s );
			tempPixels[i] = Color.argb( alpha, calibrated.r, calibrated.g, calibrated.b );
		}
        skinAfterCaliUI = Bitmap.createBitmap(tempPixels, radius * 2, radius * 2, Bitmap.Config.ARGB_8888);

		return true;
}
	
	
	//------------------------------------------------------------------------------
	//  locating the color pattern and building the color transform
	//--------------------------------

	public boolean analysisColorTransform2()
	{
		// Locates the pattern in oriImg and builds ct in three stages: refine the center from the
		// black frame, sample color bands along 40 rays, then vote for the black stroke's
		// direction and collect seven averaged colors starting from it.
		int i = 0;
		center.x = this.oriImg.width / 2;
		center.y = this.oriImg.height / 2;

		// Two opposite rays per pass: angles 0 and PI (up and down) first, then PI / 2 and 3 PI /
		// 2 (left and right).
		int orientation = 2;
		// Integer step: (int)2.5 = 2 pixels.
		int step = (int)this.search_step;
		int thres = this.black_thres_init;
		float distThresMax = this.black_search_distThresMax;
		float distThresMin = this.black_search_distThresMin;
		boolean succeeded = true;
		
		float centerXTemp = 0; float centerYTemp = 0;
		Point tempPoint; 
		
		//check camera orientation and black frame on the screen
		for(i = 0; i < orientation; i++)
		{
			float angle =  (float)((Math.PI * 2.0 / orientation) * i );
			tempPoint = this.getBlackAlongLine( center, angle , step, thres );
			float dist =(float) Math.sqrt(Math.pow((tempPoint.x-center.x), 2) + Math.pow((tempPoint.y-center.y), 2));
			{

				if( tempPoint.x > 0 && tempPoint.x < oriImg.width & tempPoint.y > 0 
					&& tempPoint.y < oriImg.height) {} else {succeeded = false;break;}
				// Each frame hit must lie 46..100 pixels from the start point; otherwise the image
				// is rejected.
				if(dist > distThresMax || dist < distThresMin) {succeeded = false;break;}
			
			}
			centerXTemp += tempPoint.x;
			centerYTemp += tempPoint.y;
		}
		
		if(succeeded == false)
			return false;
		
		// Midpoint of the two hits; e.g. hits at y 130 and 350 put center y at 240. The horizontal
		// pass below then sets x the same way.
		center.x = (int) (centerXTemp / orientation );
		center.y = (int) (centerYTemp / orientation );
		
		
		centerXTemp = 0; centerYTemp = 0;
		
		for( i=0; i<orientation; i++ )
		{
			float angle =  (float)(( Math.PI * 2.0 / orientation) * i + Math.PI / 2.0);
			tempPoint = this.getBlackAlongLine( center, angle , step, thres );
			float dist =(float) Math.sqrt( Math.pow((tempPoint.x-center.x), 2) + Math.pow(tempPoint.y-center.y, 2));
			{
    			if( tempPoint.x > 0 && tempPoint.x < oriImg.height & tempPoint.y > 0 
    				&& tempPoint.y < oriImg.width) {} else {succeeded = false;break;}
    			if(dist > distThresMax || dist < distThresMin) {succeeded = false;break;}
			}
			centerXTemp += tempPoint.x;
			centerYTemp += tempPoint.y;
		}
		
		if(succeeded == false)
			return false;
		
		center.x = (int)(centerXTemp / orientation );
		center.y = (int)(centerYTemp / orientation );
		
 
		
		// Five rays per pan and eight pans give 40 rays; each stores cycles (2) colors, so there
		// are 80 color slots.
		int noPerPan = 5;
		ArrayList<Scalar> searchColors = new ArrayList<Scalar>( this.pans * this.cycles * noPerPan );
		for(int slot = 0; slot < this.pans * this.cycles * noPerPan; slot++)
		{
			Scalar tempColor = new Scalar();
			tempColor.initW(0, 0, 0, 0);
			searchColors.add(tempColor);
		}

		
		boolean[] hasBlack = new boolean[this.pans * noPerPan];
		boolean[] succeed = new boolean[this.pans * noPerPan];


		for(int dir=0; dir < this.pans * noPerPan; dir++)
		{
			// Rays are offset by half a step: ray dir points at (dir + 0.5) * 9 degrees.
			float searchAngle = (float)( (Math.PI*2) / (this.pans * noPerPan) * ( dir + 0.5 ));
			ArrayList<Scalar> colors = this.searchImgAlongLine2( center, searchAngle, maxRadius );
			hasBlack[dir] = this.tempB;
			if( colors == null || colors.size() < this.cycles)
			{
				succeed[dir] = false;
				for(int j = 0; j < this.cycles; j++)
				{
					searchColors.get( dir * this.cycles + j ).initW(0,0,0,0);
				}
				continue;
			}

			if( hasBlack[dir] == true ) //drop the black stroke color stored first
				colors.remove(0);
			int j;
			for(j=0; j<this.cycles; j++)
			{
				if(j < colors.size())
					searchColors.get(dir * this.cycles + j ).initS(  colors.get(j) );
				else
					searchColors.get(dir * this.cycles + j ).initW(0, 0, 0, 0);
			}
			succeed[dir] = true; 
		}

		 
		
		int idx = 0;
		int blackIdx = -1;
		int candidateNum = 4;
		int vote[] = new int[candidateNum * this.pans * noPerPan / 2];
		int j;
		
		for(i=0; i < this.pans * noPerPan / 2; i++)
			vote[i] = 0;
		// Opposite rays share a bin: each ray that starts on black votes for bins (i - 2 .. i + 2)
		// mod 20, so rays i and i + 20 reinforce the same axis; e.g. rays 3 and 23 both vote for
		// bins 1..5.
		for(i = 0; i < this.pans * noPerPan; i++)
		{
			if(hasBlack[i] == true)
			{
				for(j = -2; j <= 2; j++)
				    vote[ ( i + j + this.pans * noPerPan /2 ) % (this.pans * noPerPan /2) ]++;
			}
		}
		int maxVote = 0;
		// blackIdx becomes the first bin with the strictly highest count, 0..19; with no black
		// rays it stays -1 and the search fails.
		for(i=0; i < this.pans * noPerPan /2; i++)
		{
			if(vote[i] > maxVote)
			{
				maxVote = vote[i];
				blackIdx = i;
			}
		} 
		if(blackIdx == -1)
			return false;
		// For rays at offsets 3..17 and 23..37 from blackIdx, a ray whose second color is brighter
		// than the first color in slot idx is marked failed and cleared.
		for(i=3; i<this.pans * noPerPan -2; i++)
		{
			if( i<this.pans*noPerPan/2-2 || i > this.pans*noPerPan/2+2 ) 
			{
				int idx1 = (i + blackIdx) % (this.pans * noPerPan);
				if( searchColors.get(idx*this.cycles).getNorm() < searchColors.get(idx1*this.cycles+1).getNorm() )
				{
					succeed[idx1] = false;
					for(j=0; j< this.cycles; j++)
						searchColors.get(idx1*this.cycles+j).initW(0,0,0,0);
				}
			}
		}
		// Seven colors in total: one from the black axis and two from each of three more axes.
		ArrayList<Scalar> sColors = new ArrayList<Scalar>( this.pans * this.cycles / 2 -1 );
		for(i=0; i<this.pans * this.cycles / 2 - 1; i++)
		{
			Scalar tempColor = new Scalar();
			sColors.add(tempColor);
		}
			
		idx = 0;
		ArrayList tColors = getIdxColor( searchColors, succeed, blackIdx, 1 );
		if(tColors == null) return false;
		// From the black axis only the first color is kept.
		for(i = 1; i < this.cycles; i++)
			sColors.get(idx++).initS( (Scalar)tColors.get(i-1) );					
		
		for(i=1; i<this.pans/2; i++)
		{
			// Axes are taken every 5 rays (45 degrees) from the black axis, e.g. blackIdx 4 gives
			// rays 9, 14 and 19 along with their opposites.
			int seIdx = (blackIdx + noPerPan * i) % ( noPerPan * this.pans );
			tColors = getIdxColor( searchColors, succeed, seIdx, 1 );
			if(tColors == null) return false;
			for(j=0; j<this.cycles; j++)
				sColors.get(idx++).initS( (Scalar)tColors.get(j) );					
		} 
		// The result of initWithColors becomes the method's result.
		ct = new ColorTransform();
		return ct.initWithColors( sColors, predefinedColors, relaxArgu);
	}
	
	

	/**
	 * Turns the calibrated crop into texture measurements. It converts the crop to gray, builds a
	 * summed-area table, and at each pixel takes box means at three radii (3, 15 and 94 with
	 * skinRadius 105): small minus medium gives the pore map hfImg, and large minus medium gives
	 * the stain map mfImg. It also computes noise, smoothness and color variance, takes bitmap
	 * snapshots, then sorts pixels into pore, skin and stain to average their colors and measure
	 * stain area.
	 */
	boolean doThresholding2()
	{
		int radius = this.skinRadius;
		int w = radius * 2;
		int h = radius * 2;

		//to change color pixels to gray
		int[] tempImg = new int[radius * radius * 4];
		for(int i=0; i < radius * radius * 4; i++)
		{	
			//change color pixels to gray
			Scalar s = new Scalar();
			int red = Color.red( tempPixels[i] );
			int green = Color.green( tempPixels[i] );
			int blue = Color.blue( tempPixels[i] );
			s.initW(  red, green, blue, 255);
			// Norm / sqrt(3) is the RMS of the channels, so a gray pixel (v, v, v) stays v.
			float value = (float) ( s.getNorm() / Math.sqrt(3) );
			// tempImg keeps the calibrated colors; the classification at the end reads them after
			// tempPixels has been overwritten.
			tempImg[i] = tempPixels[i];
			tempPixels[i] = Color.argb( 255, (int)value, (int)value, (int)value );
		}
			
		this.satImg = new float[ radius * radius * 4];
		this.hfImg = new float[ radius * radius * 4];
		this.mfImg = new float[ radius * radius * 4];
		
		
		relSatImg = true; 
		
		//do intergral
        int k = 0;
		// satImg[k] sums the gray values (0..1) over rows 0..i and columns 0..j, built from the
		// left, upper and upper-left entries.
		for(int i=0; i < h; i++)
			for(int j=0; j< w; j++)
			{
			k = i*w + j;
			int pixel = tempPixels[k];
			int red = Color.red( pixel );
			float kfloat = red / 255.0f;
			if(j == 0)
			{
				if(i == 0)
				{
			        this.satImg[k] = kfloat;
				}
				else
				{
					this.satImg[k] = satImg[k-w] + kfloat;
				}
				
			}
			else
				if(i == 0)
				{
					this.satImg[k] = satImg[k-1] + kfloat;
				}
				else
				{ 
		           	this.satImg[k] = satImg[k-1] + satImg[k-w] - satImg[k-w-1] + kfloat;
				}
			this.satImg[k] = satImg[k];
			}

		// (int) truncation: 105 * 0.03 = 3, 105 * 0.15 = 15 and 105 * 0.9 = 94.
		int rad0 = (int)( radius * this.freq0);
		int rad1 = (int)( radius * this.freq1 );
		int rad2 = (int)( radius * this.freq2 );


		this.noise = 0;
		this.smoothness = 0;
		
		float hfresTemp = -1;
		int   xmin, xmax, ymin, ymax;   
		float hfres, hifres, mfres;
        k = 0;
        int pixel = 0;
        for(int i=0; i<h; i++)
			for(int j=0; j< w; j++)
			{
				k = i*w + j;
				// Here the x bounds index rows (i) and the y bounds columns (j). The table
				// difference covers rows xmin + 1..xmax and columns ymin + 1..ymax, exactly (xmax
				// - xmin) * (ymax - ymin) pixels, so clamping at the edges still yields a true
				// mean.
				xmin = i - rad0 - 1; xmax = i + rad0; ymin = j - rad0 - 1; ymax = j + rad0;
				if(xmin < 0) xmin = 0; if(xmax >= h) xmax = h - 1;
				if(ymin < 0) ymin = 0; if(ymax >= w) ymax = w - 1;
				hifres = (satImg[xmax*w+ymax] + satImg[xmin*w+ymin]
						  - satImg[xmax*w+ymin] - satImg[xmin*w+ymax]) /(ymax - ymin) /(xmax - xmin);
			  
			  
				xmin = i - rad1 - 1; xmax = i + rad1; ymin = j - rad1 - 1; ymax = j + rad1;
				if(xmin < 0) xmin = 0; if(xmax >= h) xmax = h - 1;
				if(ymin < 0) ymin = 0; if(ymax >= w) ymax = w - 1;
				hfres = ( satImg[xmax*w+ymax] + satImg[xmin*w+ymin]
						  - satImg[xmax*w+ymin] - satImg[xmin*w+ymax] ) /(ymax - ymin) /(xmax - xmin);
			  
				xmin = i - rad2 - 1; xmax = i + rad2; ymin = j - rad2 - 1; ymax = j + rad2;
				if(xmin < 0) xmin = 0; if(xmax >= h) xmax = h - 1;
				if(ymin < 0) ymin = 0; if(ymax >= w) ymax = w - 1;
				mfres = (satImg[xmax*w+ymax] + satImg[xmin*w+ymin] 
						 - satImg[xmax*w+ymin] - satImg[xmin*w+ymax]) /(ymax - ymin) /(xmax - xmin);
				// Pore response is |small - medium mean| * 12750. Below 150 (a difference under
				// about 0.0118) it becomes 0; 150..255 is rescaled to 0..178.5, so a difference of
				// 0.016 gives 204 and then 91.8; above 255 it is clamped to 255.
				this.hfImg[k] = (float)(Math.abs(hifres - hfres) * 50 * 255.0);
				if(this.hfImg[k] < 150 ) this.hfImg[k] = 0;
				else  if(this.hfImg[k] > 255)  this.hfImg[k] = 255;
				else    this.hfImg[k] = (float)((this.hfImg[k] - 150) * 255.0 / 150.0);

				// The stain response is positive only where the medium box is darker than the
				// large one; a difference of 0.02 gives 102, clamped to 0..255.
				this.mfImg[k] = (float)((mfres - hfres) * 20 * 255.0);
				if(this.mfImg[k] < 0) this.mfImg[k] = 0;
				if(this.mfImg[k] > 255) this.mfImg[k] = 255;
				

				
				
				
				int pixelIdx = k;
				pixel = tempPixels[k];
				// noise accumulates |pixel - 3-radius mean| in 0..1 units and is later averaged
				// and scaled by 255.
				int red = Color.red( pixel ) ;
							
	
			
				//noise level
			  	noise +=  Math.abs( red / 255.0f - hifres);
			
				//smoothness 
			  	if(j == 0) hfresTemp = -1;
			  	// Smoothness sums the changes in hfres between horizontal neighbors; hfresTemp is
			  	// reset at each row start, so no difference spans two rows.
			  	if(hfresTemp >= 0 )
				{
			  		smoothness +=  Math.abs( hfres - hfresTemp );  
				}
			  	hfresTemp = hfres;

			  	
			  	
			  	//mid-frequency response as gray pixel
			  	int result = (int)( mfres * 255 ); 
		    	// tempPixels now holds the large-box mean as gray, which becomes
		    	// skinAfterSmoothnessUI and the input to the variance step.
		    	tempPixels[pixelIdx] = Color.argb( 255, result, result, result);

				
					
			}

		// Mean neighbor change, scaled to 0..255 units.
		smoothness =  255 * smoothness / (  h * w );


        skinAfterSmoothnessUI = Bitmap.createBitmap(tempPixels, radius * 2, radius * 2, Bitmap.Config.ARGB_8888);

		
        this.noise = this.noise /(  h * w ) * 255;
        
        
        
		float colorVar = 0; 	
        float colorAve = 0; 	
		for(int i=0; i<h; i++)
			for(int j=0; j< w; j++)
			{
				k = i*w + j;
				pixel = tempPixels[k];
				int red = Color.red( pixel ); 				  	
				colorAve += (float)red;
			}	
	    // colorAve is the mean of that smoothed gray.
	    colorAve = colorAve / (float) (  h * w );
        
        
		for(int i=0; i<h; i++)
			for(int j=0; j< w; j++)
			{
			k = i*w + j;
			pixel = tempPixels[k];
			int red = Color.red( pixel ); 				  	
			int alpha = Color.alpha( pixel );
			// Variance is accumulated in 0..1 units, then each pixel is stretched: (red - mean),
			// truncated to int, times 15, around 128, clamped to 0..255; e.g. a mean of 120 and
			// red 125 give 203.
			colorVar += Math.pow( (red - colorAve) / 255.0f, 2 );
			
			//improve skinThres image local contrast
	    	red =  (int)(red - colorAve) * 15 + 128; 
	    	if( red > 255) red = 255; 
	    	if( red < 0) red = 0; 
	    	tempPixels[k] = Color.argb( alpha, red, red, red); 
 
			}	

    	// Standard deviation in 0..1 units, times 10.
    	this.skinColorVarience = ( (float)( Math.pow( (colorVar / (h * w)  ), 0.5 ) * 10.0 ));     
			
        skinAfterThresUI = Bitmap.createBitmap(tempPixels, radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        
        
        for (int i=0; i < radius * radius * 4; i++)

		{
        	// The pore and stain bitmaps show their maps at 80% brightness, so the maximum is
        	// (int)(255 * 0.8) = 204.
        	int result = (int)(hfImg[i] * 0.8); 
        	tempPixels[i] = Color.argb( 255, result, result, result);
		}

        poreImgUI = Bitmap.createBitmap(tempPixels, radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
       
       
        for (int i=0; i < radius * radius * 4; i++)
		{
        	int result = (int)(mfImg[i] * 0.8); 
        	tempPixels[i] = Color.argb( 255, result, result, result);
		}
        stainImgUI = Bitmap.createBitmap(tempPixels, radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
      
      
        Scalar stainC = new Scalar();
        stainC.initW(0,0,0,255);
        Scalar skinC = new Scalar();
        skinC.initW(0,0,0,255);
        
        float skinPixels = 0;
		float stainPixels = 0;
		float porePixels = 0; 
		stainArea = 0;
		
		Scalar stemp = new Scalar();
        int idx1 = 0;
        int red = 0, green = 0, blue =0;
		for(int i = 0; i < h; i++)
		{
			for(int j = 0; j < w; j++)
			{
				int idx = i * w + j;
				// Pixels with any pore response count as pore and are excluded from skin and
				// stain; the rest are skin if mfImg < 10 and stain if mfImg > 30, and values in
				// 10..30 count as neither.
				if(  this.hfImg[idx] > 0 )
				{
					porePixels++;
					continue;
				}
				
				if( mfImg[idx] < 10)
				{
					skinPixels++;
					// idx1 equals idx because w is 2 * radius; the color comes from the calibrated
					// copy tempImg.
					idx1 = i * radius * 2 + j;
					pixel = tempImg[idx1];
 					red = Color.red( pixel ); 				  	
 					green = Color.green( pixel ); 				  	
 					blue = Color.blue( pixel ); 				  	
					stemp.initW(red, green, blue, 255 );
					skinC.addS(stemp);
				}
				
				if( mfImg[idx] > 30)
				{
					stainArea++;
					// Stain colors are weighted by strength d = mfImg / 255, and stainPixels sums
					// the weights.
					float d = (float)( mfImg[idx] / 255.0 );
					stainPixels += d;
					idx1 = i * radius * 2 + j;
					pixel = tempImg[idx1];
 					red = Color.red( pixel ); 				  	
 					green = Color.green( pixel ); 				  	
 					blue = Color.blue( pixel ); 				  	
					stemp.initW(red, green, blue, 255 );
					stemp.mulF(d);
					stainC.addS(stemp);
				}
				
			}
		}

		// An empty class keeps a black average instead of dividing by zero.
		if(stainPixels > 0) stainC.mulF(1.0f / stainPixels);
		if(skinPixels > 0) skinC.mulF(1.0f / skinPixels);

		skinColor = new Scalar();
		skinColor.initS( skinC );
		stainColor = new Scalar();
		stainColor.initS( stainC );
		

		// stainPercent is the mean strength per stain pixel; stainArea and skinBlackPercent become
		// fractions of all 4 * radius^2 pixels.
		if(stainArea == 0)
			stainPercent = 0;
		else
			stainPercent = stainPixels / stainArea;
		
		 
		stainArea = stainArea / h / w;
		skinBlackPercent = porePixels / h / w;
        
	    return true;
	}
	
	
	/**
	 * Maps each measurement linearly onto a 0..10 scale between two anchors, raises negatives to
	 * 0, adds 2 to anything under 3 and caps at 10, so scores lie in 2..10 and raw values 0..3
	 * move to 2..5. Anchors with max below min make a larger measurement give a lower score.
	 */
	boolean computeAllLevels(){
		
		int level;
		
		float value = (float)skinColor.getNorm();
		float minV = 68;
		float maxV = 376;
		float levels = 10;
		// E.g. a skin color norm of 222 gives (222 - 68) * 10 / 308 = 5.0; a norm of 100 gives
		// 1.04, which is raised to 3.04.
		level = (int)( (value - minV) *  levels / (maxV - minV) );
	    float levelf =  ( ( value - minV) *levels / (maxV - minV) );
		if( levelf < 0) levelf = 0;
		if( levelf < 3) levelf += 2;
	    if(levelf > levels) levelf = levels;
	    skinColorLevel = (levelf) + "";
	
		
		
		//smoothness level
		value = this.smoothness;
		minV = (float)0.45;
		maxV = (float)-0.05;
		levels = 10;
		// Smoothness 0.2 gives (0.2 - 0.45) * 10 / -0.5 = 5.0; values above 0.45 score 0 before
		// the +2.
		levelf =  ( ( value - minV) *levels / (maxV - minV) );
		if( levelf < 0) levelf = 0;
		if( levelf < 3) levelf += 2;
	    if(levelf > levels) levelf = levels;
	    smoothnessLevel = (levelf) + "";
		
		//skinColorVarience level
		value = this.skinColorVarience;
		minV = (float)-0.23;
		maxV = (float)0.27;
		levels = 10;
		// A variance of 0.1 gives (0.1 + 0.23) * 10 / 0.5 = 6.6.
		levelf =  ( ( value - minV) * levels / (maxV - minV) );
		if( levelf < 0) levelf = 0;
		if( levelf < 3) levelf += 2;
	    if(levelf > levels) levelf = levels;
	    skinColorVarienceLevel = (levelf) + "";
	
		//black level
		value = this.skinBlackPercent;
		minV = (float)0.5;
		maxV = (float)0.0;
		levels = 10;
		// A pore fraction of 0.1 gives (0.1 - 0.5) * 10 / -0.5 = 8.0.
		levelf =  ( ( value - minV) * levels / (maxV - minV) );
		if( levelf < 0) levelf = 0;
		if( levelf < 3) levelf += 2;
	    if(levelf > levels) levelf = levels;
	    blackLevel = (levelf) + "";
	    
		//stain level
		float stainPThres = (float)0.33;
		float stainAreaThres = (float)0.26;

		// The two thresholds split stain strength and area into four quadrants; each non-NaN pair
		// falls into exactly one branch.
		if(this.stainPercent > stainPThres && this.stainArea > stainAreaThres ) //dark big
		{
			    level = 0; 
		}
		else if(this.stainPercent <= stainPThres && this.stainArea >  stainAreaThres){// light big
			    level = 1;
		}
		else if(this.stainPercent > stainPThres && this.stainArea <= stainAreaThres){// dark small
			    level = 2;
		}
		else if(this.stainPercent <= stainPThres && this.stainArea <= stainAreaThres){ //light small
			    level = 3;
		}

		// level picks one of four text labels, in the order of the quadrant comments above.
		switch (level)
		{
			case 0:{stainLevel = "深/大";} break;
			case 1:{stainLevel = "浅/大";} break;
			case 2:{stainLevel = "深/小";} break;
			case 3:{stainLevel = "浅/小";} break;
		}


		
	    
	    // Combined stain score: up to 6 points scale with strength below 0.57 and 4 with area
	    // below 0.57; e.g. strength 0.4 and area 0.1 give 0.17 / 0.37 * 6 + 0.47 / 0.47 * 4 ≈
	    // 6.76, then the same clamp and +2 rule apply.
	    float stainLevelTemp =  (float)( ( 0.57 - stainPercent) / 0.36999999999999994 * 6.0 + ( 0.57 - this.stainArea) / 0.47 * 4.0 );
		if( stainLevelTemp < 0) stainLevelTemp = 0;
		if( stainLevelTemp < 3) stainLevelTemp += 2;
		if( stainLevelTemp > 10) stainLevelTemp = 10;
		stainColorLevel = (stainLevelTemp)+"";
		

		//light noise level
		float lightNoiseThres = (float)3.5;
		// Mean noise above 3.5 on the 0..255 scale selects the first of the two labels.
		if(this.noise > lightNoiseThres )
	    {
	    	noiseLevel = "光线暗";
	    }
	    
	    else
	    {
	    	noiseLevel = "光线充足";
	    }
	    

	    
		return true;
	}

	/**
	 * Runs the steps in the order their shared fields require and returns false at the first
	 * failing step; of these, only analysisColorTransform2 has a false path. Images are saved only
	 * after every step has passed.
	 */
	public boolean doAllAnalysis()
	{
		if(false == this.analysisColorTransform2())
		{
			return false;
		}
		if(false == this.generateSkinImg())
		{
			return false;
		}
		if(false == this.doCalibrate())
		{
			return false;
		}
		if(false == this.doThresholding2())
		{
			return false;
		}
		if(false == this.computeAllLevels())
		{
			return false;
		}
		this.saveAllImages();
			
		return true;
	}
	
	
	
	
	//--------------------------------------------------------------------
	// several query methods
	//---------------------------------------------------------------------
	
	public Bitmap getSkinBeforeCaliUI()
	{
		return skinBeforeCaliUI;
	}
	public Bitmap getSkinAfterCaliUI()
	{
		return skinAfterCaliUI;
	}
	public Bitmap getSkinAfterThresUI()
	{
		return skinAfterThresUI;
	}
	public Bitmap getSkinAfterSmoothnessUI()
	{
		return skinAfterSmoothnessUI;
	}
	public Bitmap getStainImgUI()
	{
		return stainImgUI;
	}
	public Bitmap getPoreImgUI()
	{
		return poreImgUI;
	}
	


	/**
	 * Parses the score string written by computeAllLevels; before that method has run the string
	 * is null and Float.parseFloat throws.
	 */
	public float getSkinColorValue()
	{
		return Float.parseFloat(skinColorLevel);   
	}
	
	public float getSkinColorVarience()
	{
		return Float.parseFloat(skinColorVarienceLevel);
	}

	public float getSmoothnessValue()
	{
		return Float.parseFloat(smoothnessLevel);
	}

	public float getSkinBlackValue()
	{
		return Float.parseFloat(blackLevel);					
	}

	/**
	 * Returns the combined stain score, not the stainLevel label.
	 */
	public float getStrainValue()
	{
		return Float.parseFloat(stainColorLevel);
	}
	
	
	
	
	/**
	 * Writes bmp as a PNG at the root of external storage, replacing any existing file of that
	 * name; the quality argument 90 has no effect for PNG. I/O failures are only printed, so
	 * callers cannot tell whether the file was written.
	 */
	public void saveBitmap( Bitmap bmp, String filename)
	{
		File f = new File(Environment.getExternalStorageDirectory().getPath(),filename);
		if (f.exists())
		{
		    f.delete();
		}

		FileOutputStream out;
		try {
			  out = new FileOutputStream(f);
			  bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
			  out.flush();
			  out.close();
			} catch (FileNotFoundException e) {
			  e.printStackTrace();
			} catch (IOException e) {
			  e.printStackTrace();
			}
	}
	
	/**
	 * Saves the six analysis snapshots under fixed names, so each run overwrites the files from
	 * the previous run.
	 */
	public void saveAllImages()
	{
		saveBitmap(skinAfterSmoothnessUI, "skinAfterSmoothnessUI.png");
		saveBitmap(skinBeforeCaliUI, "skinBeforeCaliUI.png");
		saveBitmap(skinAfterCaliUI, "skinAfterCaliUI.png");
		saveBitmap(skinAfterThresUI, "skinAfterThresUI.png");
		saveBitmap(poreImgUI, "poreImgUI.png");
		saveBitmap(stainImgUI, "stainImgUI.png");
	}
	

}
