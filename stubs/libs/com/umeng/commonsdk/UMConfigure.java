/* Replaces Umeng's com.umeng.commonsdk.UMConfigure (analytics SDK set-up; no registry here serves it) with a
 * plain stand-in: the calls are accepted and nothing is collected or sent. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
	public static final int DEVICE_TYPE_PHONE = 1;

	public static void preInit(Context context, String appKey, String channel) {
	}

	public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
	}

	public static void setLogEnabled(boolean enabled) {
	}

	public static void setProcessEvent(boolean enabled) {
	}
}
