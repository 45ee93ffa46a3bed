/*
 * Sends typed JSON requests and reports results to a caller's listener or to a Handler.
 * buildAndAddRequest wraps a RequestEntity in a GsonRequest tagged with mTagObject and adds it to
 * the Volley queue, so cancelAll can drop every pending request this builder queued. Results reach
 * the handler as a Message whose what is the caller's category: success carries the parsed object,
 * failure carries null. httpRequestByPostFile sends multipart uploads separately with Apache
 * HttpClient on a new thread.
 */
package com.dorvano.cefubao.net;

import android.os.Handler;
import android.os.Message;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.GsonUtil;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class RequestBuilder {

    public static final String TAG = "net";

    /**
     * Tag put on every queued request; cancelAll uses it to cancel them as a group.
     */
    private Object mTagObject;
    private RequestQueue mRequestQueue;
    private Handler mHandler;

    private Gson mGson;

    public RequestBuilder(Object tagObject, RequestQueue requestQueue, Handler handler) {
        mRequestQueue = requestQueue;
        mHandler = handler;
        mTagObject = tagObject;
        mGson = GsonUtil.getDefaultGson();
    }

	public <T> void buildAndAddRequest(final RequestEntity requestEntity, final Class<T> clazz, final int category, Response.Listener<T> l) {
		LogUtil.i(TAG, "url=" + requestEntity.getUrl());
		LogUtil.i(TAG, "params=" + requestEntity.getParams());
		// With no listener, success posts what=category, obj=response; for category 5 a success
		// arrives as what 5 with the object and a failure as what 5 with obj null, so handlers
		// tell them apart by obj.
		if (l == null) {
			l = new Response.Listener<T>() {
				@Override
                public void onResponse(T response) {
                    mHandler.sendMessage(Message.obtain(null, category, response));
                }
            };
		}
		// Errors always go to the handler, even when the caller supplied its own success listener.
		ErrorListenerAdapter eListener = new ErrorListenerAdapter(category);
		GsonRequest<T> gsonRequest = new GsonRequest<T>(requestEntity, clazz, l, eListener);
		gsonRequest.setTag(mTagObject);
		// Lets Volley store the response under the cache headers parsed in GsonRequest.
		gsonRequest.setShouldCache(true);
		mRequestQueue.add(gsonRequest);
	}

    /**
     * Same as above with no listener, so success also goes to the handler.
     */
    public <T> void buildAndAddRequest(final RequestEntity requestEntity, Class<T> clazz, final int category) {
        buildAndAddRequest(requestEntity, clazz, category, null);
    }

    /**
     * Runs on its own thread outside the Volley queue. It is not tagged, so cancelAll does not
     * stop it, and nothing is cached. The listener is called on this background thread and must
     * not be null. A failure is logged and posted to the handler with a null obj, as on the Volley
     * error path.
     */
    public <T> void httpRequestByPostFile(final RequestEntity requestEntity, final Class<T> clazz, final int category, final Response.Listener<T> l) {
        LogUtil.i(TAG, "url=" + requestEntity.getUrl());
        LogUtil.i(TAG, "params=" + requestEntity.getParams());
        new Thread() {
            @Override
            public void run() {
                // A new client per call; the finally block shuts its connection manager down
                // whether or not the upload succeeded.
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(requestEntity.getUrl());

                MultipartEntity entity = new MultipartEntity();
                try {
                    for (Map.Entry<String, String> p : requestEntity.getParams().entrySet()) {
                        // Parameters with null values are left out of the multipart body; the rest
                        // are sent as UTF-8 text parts.
                        if (p.getValue() != null) {
                            entity.addPart(p.getKey(), new StringBody(p.getValue(), Charset.forName("UTF-8")));
                        }
                    }
                    for (Map.Entry<String, File> p : requestEntity.getFiles().entrySet()) {
                        // Null files are skipped; each remaining file becomes a file part under
                        // its key.
                        if (p.getValue() != null) {
                            entity.addPart(p.getKey(), new FileBody(p.getValue()));
                        }
                    }
                    httpPost.setEntity(entity);
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity httpEntity = response.getEntity();
                    // The status code is not checked, so any body is parsed. With no entity,
                    // neither the listener nor the handler is called.
                    if (httpEntity != null) {
                        InputStream is = null;
                        try {
                            is = httpEntity.getContent();
                            String responseString = CommonUtils.convertStreamToString(is);
                            LogUtil.i(TAG, "response=" + responseString);
                            // An exception thrown by the listener itself is caught below and
                            // reported as a failure too.
                            l.onResponse(mGson.fromJson(responseString, clazz));

                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                            mHandler.sendMessage(Message.obtain(null, category, null));
                        } finally {
                            // Closes the content stream on both success and failure.
                            CommonUtils.closeQuietly(is);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                    mHandler.sendMessage(Message.obtain(null, category, null));
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }.start();
	}

    public void cancelAll() {
        mRequestQueue.cancelAll(mTagObject);
    }

    private class ErrorListenerAdapter implements Response.ErrorListener {

        private final int mCategory;

        public ErrorListenerAdapter(int category) {
            mCategory = category;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Posted before the type checks so the caller sees the failure whatever the error
            // type.
            mHandler.sendMessage(Message.obtain(null, mCategory, null));
            // Each known error type passes its own string resource to ToastUtil.show; ServerError
            // gets no call, and any other error appends error.toString() to the generic text.
            if (error instanceof NoConnectionError) {
                ToastUtil.show(App.get(), R.string.error_no_connection);
            } else if (error instanceof TimeoutError) {
                ToastUtil.show(App.get(), R.string.error_time_out);
            } else if (error instanceof ServerError) {
                // server errors are not shown to the user
            } else if (error instanceof ParseError) {
                ToastUtil.show(App.get(), R.string.error_parse);
            } else {
                ToastUtil.show(App.get(), App.get().getResources().getString(R.string.error_other) + error.toString());
            }
        }

    }
}
