// Replaces i.runlibrary.app.xt of the app builder's runtime (not available): screen and status bar,
// device info, time, clipboard, permissions, content picker.
package i.runlibrary.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class xt {
	private final AppInfo info;

	public xt(AppInfo info) {
		this.info = info;
	}

	public pm pm() {
		return new pm(info.activity());
	}

	public sbxx sbxx() {
		return new sbxx(info.activity());
	}

	public gn gn() {
		return new gn(info.activity());
	}

	public qxgl qxgl() {
		return new qxgl(info.activity());
	}

	/** Copies String.valueOf(text) to the clipboard. */
	public void jqbxr(Object text) {
		ClipboardManager cm = (ClipboardManager) info.activity().getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, String.valueOf(text)));
	}

	/** The current time formatted with java.util.Formatter syntax ("%1$tY%1$tm%1$td"). */
	public String sj(String format) {
		return String.format(format, new Date());
	}

	/** 2: the current date "yyyy-MM-dd"; 4: the current time in milliseconds. */
	public String sj(int type) {
		switch (type) {
			case 2:
				return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
			case 4:
				return String.valueOf(System.currentTimeMillis());
			default:
				throw new IllegalArgumentException("xt.sj(" + type + ")");
		}
	}

	/** Screen: width k and status-bar height ztl in px; status-bar colour and visibility. */
	public static class pm {
		private final Activity a;
		public int k;
		public int ztl;

		pm(Activity a) {
			this.a = a;
			k = a.getResources().getDisplayMetrics().widthPixels;
			int id = a.getResources().getIdentifier("status_bar_height", "dimen", "android");
			ztl = id != 0 ? a.getResources().getDimensionPixelSize(id) : 0;
		}

		/** Status-bar colour; mode 1 = dark icons. A transparent colour lets the layout draw under it. */
		public void ztl(String color, int mode) {
			int c = Color.parseColor(color);
			Window w = a.getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(c);
			View d = w.getDecorView();
			int f = d.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			if (mode == 1) {
				f |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
			if (Color.alpha(c) == 0) {
				f |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			}
			d.setSystemUiVisibility(f);
		}

		/** Shows or hides the status bar. */
		public void ztl(boolean show) {
			if (show) {
				a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
	}

	/** Device info: Android version, brand, model, id. */
	public static class sbxx {
		private final Activity a;
		public String bb = Build.VERSION.RELEASE;
		public String pp = Build.BRAND;
		public String xh = Build.MODEL;

		sbxx(Activity a) {
			this.a = a;
		}

		public String id() {
			return Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	}

	/** Picker: the result comes to onActivityResult with request code 63931. */
	public static class gn {
		private final Activity a;

		gn(Activity a) {
			this.a = a;
		}

		public void xcxz(String mime) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType(mime);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			a.startActivityForResult(i, 63931);
		}
	}

	/** Permissions. */
	public static class qxgl {
		private final Activity a;

		qxgl(Activity a) {
			this.a = a;
		}

		/** True if the permission is granted (it is not requested). */
		public boolean qx(String permission) {
			return a.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
		}
	}
}
