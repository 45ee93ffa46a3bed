package com.dorvano.cefubao.net;

import com.android.volley.Request;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: a Volley method code, the url, its form fields, headers and file parts.
 * A null field value is never stored (Volley would throw while encoding it).
 */
public class RequestEntity {

    int methodCode = Request.Method.POST;
    String url;
    private final Map<String, String> mParams = new LinkedHashMap<String, String>();
    private final Map<String, String> mHeaders = new HashMap<String, String>();
    private final Map<String, File> mFiles = new LinkedHashMap<String, File>();

    public RequestEntity(String url) {
        this.url = url;
    }

    public RequestEntity put(String key, String value) {
        if (value != null) {
            mParams.put(key, value);
        }
        return this;
    }

    public RequestEntity putFile(String key, File file) {
        if (file != null) {
            mFiles.put(key, file);
        }
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public Map<String, File> getFiles() {
        return mFiles;
    }
}
