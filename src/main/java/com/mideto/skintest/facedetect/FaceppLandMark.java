package com.mideto.skintest.facedetect;

import com.facepp.http.HttpRequests;
import com.facepp.http.PostParameters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸关键点检测
 *
 */
public class FaceppLandMark {

	/** result is null when the request or the callback failed. */
	public interface LandmarkCallback{
		void onResult(JSONObject result) throws JSONException;
	}
	String apiKey;
	String apiSecret;
	LandmarkCallback callback = null;
	public FaceppLandMark(String apiKey,String apiSecret){
		this.apiKey = apiKey;
		this.apiSecret = apiSecret;
	}
	
	public void setLandmarkCallback(LandmarkCallback callback){
		this.callback = callback;
	}
	
	public void detect(String faceId){
		// The request runs on a new thread, and the callback is called on that thread.
		new Thread(new Runnable(){
			public void run() {
				try {
					HttpRequests client = new HttpRequests(apiKey,apiSecret, true, false);
					PostParameters parames = new PostParameters();
					parames.setFaceId(faceId);
					
					JSONObject ret = client.detectionLandmark(parames);
					if(callback!=null){
						callback.onResult(ret);
					}
				} catch (Exception e) {
					// On any failure the stack trace is printed and the callback gets a null result.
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
