/*
 * Wraps one Glide chain, tied to the given context, that loads a URL into an ImageView with
 * placeholder and error resources.
 */
package com.example.glidetest.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImgManager {

	/**
	 * 用Glide加载图片，加载中显示placeholder，失败时显示error
	 */
	public static void glideLoader(Context context, String url, int placeholder, int error, ImageView iv) {
		Glide.with(context).load(url).placeholder(placeholder).error(error).into(iv);
	}

}
