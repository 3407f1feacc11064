/* Replaces Umeng's com.umeng.analytics.MobclickAgent (page and event statistics; no registry here serves it) with
 * a plain stand-in: the calls are accepted and nothing is collected or sent. */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
	public enum PageMode {
		AUTO
	}

	public static void setPageCollectionMode(PageMode mode) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
	}
}
