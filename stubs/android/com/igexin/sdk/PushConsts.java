// Stand-in for the GeTui push SDK's com.igexin.sdk.PushConsts: the "action" values of the broadcasts
// that PushManager sends to the app (see PushManager).
package com.igexin.sdk;

public class PushConsts {
	public static final int GET_MSG_DATA = 10001;
	public static final int GET_CLIENTID = 10002;
}
