package com.lanlazo.app;

import android.util.Base64;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class base64 extends iClass {
	
	
	/**
	 * decode true decodes, false encodes. Base64.DEFAULT output carries line breaks, including a
	 * trailing newline.
	 */
	public static String base64(String text,boolean decode) {
		if(decode)
			return new String(Base64.decode(text.getBytes(),Base64.DEFAULT));
		else
			return Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
	}
	
	
	public base64(AppInfo appInfo) {
		super(appInfo);
	}

	
	public final base64 lei = this;
	public final base64 类 = this;
	 
}
