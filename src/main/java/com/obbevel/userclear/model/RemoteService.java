/*
 * Runs as an Android service: the constructor builds one binder that onBind returns for every
 * bind, and onCreate obtains the RemoteDispatcher instance for this service. The KEY_ strings name
 * init values.
 */
package com.obbevel.userclear.model;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obbevel.userclear.service.ServiceBinder;

/**
 * Remote service
 */
public class RemoteService extends Service {

	ServiceBinder binder;
	RemoteDispatcher _dispatcher;
	// Keys of init values
	public static final String KEY_APPKEY = "init_appkey";
	public static final String KEY_CHANNEL = "init_channel";
	public static final String KEY_BASEURL = "init_baseurl";
	public static final String KEY_DEBUG = "init_debug";
	public static final String KEY_GEO="init_geo";
	
	public RemoteService(){
		binder = new RemoteServiceBinder(this);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		Logger.log("RemoteService_onBind", "");
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		_dispatcher = RemoteDispatcher.getInstance(this);
	}

	@Override
	public void onRebind(Intent intent) {
		Logger.log("RemoteService_onRebind", "");
		super.onRebind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int i, int j) {
		super.onStartCommand(intent, i, j);
		// If the process is killed, this asks the system to restart the service and deliver the
		// pending intent again.
		return Service.START_REDELIVER_INTENT;
	}
}
