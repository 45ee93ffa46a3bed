/*
 * Declares a binder interface with two two-string event calls and flush; each may throw
 * RemoteException across processes.
 */
package com.obbevel.userclear.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface AIDLService extends IInterface {

	public abstract void onEvent(String s, String s1) throws RemoteException;

	public abstract void onPageEvent(String s, String s1) throws RemoteException;

	public abstract void flush() throws RemoteException;
}
