/*
 * Starts outside activities without a Context from the caller. Each call takes the application
 * object through context(), flags its intent for a new task, and turns a missing target app into a
 * short toast. The application is found once and kept in a static field shared by all instances
 * and the static methods.
 */
package com.qt.box;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * 加QQ群、分享文本、分享到QQ、通知图库。调用处不传Context，构造时记下应用的Context。
 */
public class tool {

	private static Context context;

	public tool() {
		context();
	}

	/**
	 * Reads ActivityThread.currentApplication by reflection; any failure there becomes an
	 * IllegalStateException.
	 */
	private static Context context() {
		if (context == null) {
			try {
				context = (Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null);
			} catch (Exception e) {
				throw new IllegalStateException("没有可用的Context", e);
			}
		}
		return context;
	}

	private static void start(Intent intent, String fail) {
		// Needed because the context is the Application, not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context(), fail, Toast.LENGTH_SHORT).show();
		}
	}

	/** 用QQ群的key打开手机QQ的加群页 */
	public static void QQ加群(String key) {
		// key is appended as given at the end of the already encoded address.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
				+ "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
		start(intent, "未安装手机QQ或安装的版本不支持");
	}

	/** 选择应用分享一段文本 */
	public static void 分享文本(String text) {
		start(Intent.createChooser(send(text), "分享到"), "没有可分享的应用");
	}

	/** 用手机QQ分享一段文本 */
	public void 调用QQ分享文本(String text) {
		Intent intent = send(text);
		// Limits the share to that one package; when it is not installed, start shows 未安装手机QQ.
		intent.setPackage("com.tencent.mobileqq");
		start(intent, "未安装手机QQ");
	}

	/** 通知系统扫描新文件，让它出现在图库里 */
	public static void 更新图库(String path) {
		context().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
	}

	private static Intent send(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}

}
