package com.mideto.skintest.facedetect;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.facepp.http.HttpRequests;
import com.facepp.http.PostParameters;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * 人脸检测
 *
 */
public class FaceppDetect {

	/** result is null when the request or the callback failed. */
	public interface DetectCallback{
		void onResult(JSONObject result) throws JSONException;
	}
	String apiKey;
	String apiSecret;
	DetectCallback callback = null;
	public FaceppDetect(String apiKey,String apiSecret){
		this.apiKey = apiKey;
		this.apiSecret = apiSecret;
	}
	
	public void setDetectCallback(DetectCallback callback){
		this.callback = callback;
	}
	
	public void detect(Bitmap image){
		
		// Detection runs on a new thread, so the callback is called on that thread, not the UI
		// thread.
		new Thread(new Runnable(){
			public void run() {
				try {
					HttpRequests httpRequests = new HttpRequests(apiKey,apiSecret, true, false);
					
					//Scale image down to at most 600px per side
					float scale = Math.min(1, Math.min(600f / image.getWidth(), 600f / image.getHeight()));
					// Scale is capped at 1, so small images are never enlarged. A 1200x800 image
					// gets min(0.5, 0.75) = 0.5 and becomes 600x400.
					Matrix matrix = new Matrix();
					matrix.postScale(scale, scale);
					Bitmap imgSmall = Bitmap.createBitmap(image, 0, 0, image.getWidth(),image.getHeight(), matrix, false);

					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// JPEG at quality 100, so only the resize reduces upload size.
					imgSmall.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					byte[] array = stream.toByteArray();
					
					// Detect
					PostParameters post = new PostParameters();
					post.setImg(array);
					JSONObject jsonObject = httpRequests.detectionDetect(post);
					// callback is read only after the request returns, so one set after detect()
					// started still gets the result.
					if(callback!=null){
						callback.onResult(jsonObject);
					}
					
				} catch (Exception e) {
					// Any failure, including a JSONException from the callback, is printed and
					// then told to the callback as a null result.
					e.printStackTrace();
					if(callback!=null){
						try {
							callback.onResult(null);
						} catch (JSONException ignored) {
						}
					}
				}
			}
		}).start();
	}
	
}
