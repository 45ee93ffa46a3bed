/*
 * Volley request whose method, URL, form parameters and headers come from a RequestEntity, and
 * whose response body becomes a T through the shared Gson from GsonUtil. parseNetworkResponse
 * decodes the bytes, gunzipping when Content-Encoding is gzip and otherwise using the header
 * charset, then returns a success with cache headers or a ParseError. Volley passes a success to
 * deliverResponse, which hands the object to the listener; errors go to the constructor's error
 * listener.
 */
package com.dorvano.cefubao.net;

import android.text.TextUtils;

import com.dorvano.cefubao.util.GsonUtil;
import com.dorvano.cefubao.util.LogUtil;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class GsonRequest<T> extends Request<T> {

	private final Gson mGson;
	private final Class<T> mClazz;
	private RequestEntity mRequestEntity;

	private final Response.Listener<T> mListener;

	/**
	 * Builds a request from the entity and parses the JSON response into an object of the given class.
	 */
	public GsonRequest(RequestEntity requestEntity, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(requestEntity.methodCode, requestEntity.url, errorListener);
		mRequestEntity = requestEntity;
		mClazz = clazz;
		mListener = listener;
		mGson = GsonUtil.getDefaultGson();
	}

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Read from the entity each time Volley asks, not copied at construction.
        return mRequestEntity.getParams();
    }

    @Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return mRequestEntity.getHeaders();
	}

    @Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = null;
			String contentEncoding = response.headers.get("Content-Encoding");
			// The comparison is case-sensitive; any other value or a missing header takes the
			// charset branch.
			if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.equals("gzip")) {
				json = getRealString(response.data);
				// getRealString reports any read or gunzip failure as null.
				if (json == null) {
					return Response.error(new ParseError(response));
				}
			} else {
				json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			}
			LogUtil.i("net", "response=" + json);
			// Only encoding, decompression and JSON syntax failures become a ParseError. Any other runtime
			// exception from parsing is not caught here.
			return Response.success(mGson.fromJson(json, mClazz), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	private int getShort(byte[] data) {
		// Joins two bytes big-endian: 0x1f and 0x8b give (0x1f << 8) | 0x8b = 0x1f8b. The first
		// byte is not masked, so one at 0x80 or above gives a negative value.
		return (data[0] << 8) | data[1] & 0xFF;
	}

	private String getRealString(byte[] data) {
        // Needs at least two bytes; a shorter body throws ArrayIndexOutOfBoundsException here,
        // outside the try, and it is not caught in parseNetworkResponse either.
        byte[] headers = { data[0], data[1] };
        int header = getShort(headers);
        // gzip magic number
        boolean isGzip = (header == 0x1f8b) ? true : false;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            // Without the gzip magic the bytes are read as they are, even though the header said
            // gzip.
            InputStream is = isGzip ? new GZIPInputStream(bais) : bais;
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr, 1000);
            // readLine drops line breaks, so the lines are joined with nothing between them.
            String line = br.readLine();
            while (line != null) {
                stringBuilder.append(line);
                line = br.readLine();
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return stringBuilder.toString();
	}
}
