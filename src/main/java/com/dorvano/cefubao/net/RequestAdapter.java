package com.dorvano.cefubao.net;

import android.content.Context;
import android.os.Message;

public class RequestAdapter {
    public interface DataCallback { void callback(Message msg); }
    public RequestAdapter(Object tag, Context ctx, DataCallback cb) {}
    public void cancelAll() {}
}
