// Replaces i.runlibrary.app.gj of the app builder's runtime (not available): threads, toasts, log,
// navigation of the (host) activity.
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.Toast;

public class gj {
	private final AppInfo info;

	public gj(AppInfo info) {
		this.info = info;
	}

	/** Shows String.valueOf(msg) as a toast. */
	public void ts(Object msg) {
		Toast.makeText(info.activity(), String.valueOf(msg), Toast.LENGTH_SHORT).show();
	}

	/** Debug log. */
	public void sc(Object o) {
		if (o instanceof Throwable) {
			Log.e("gj", String.valueOf(o), (Throwable) o);
		} else {
			Log.d("gj", o instanceof Object[] ? java.util.Arrays.toString((Object[]) o) : String.valueOf(o));
		}
	}

	/** Starts the given thread. */
	public void xc(Thread t) {
		t.start();
	}

	/** Runs r on the UI thread. */
	public void jmxc(Runnable r) {
		info.activity().runOnUiThread(r);
	}

	/** Finishes the (host) activity. */
	public void gb() {
		info.activity().finish();
	}

	/** Goes to the launcher. */
	public void xszm() {
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		info.activity().startActivity(home);
	}

	/**
	 * Sleeps ms milliseconds: until the uptime clock that Android's timers keep (SystemClock) or the
	 * real time has gone on by ms, whichever comes first (on a device both go together).
	 */
	public void zt(int ms) {
		long up = SystemClock.uptimeMillis() + ms;
		long end = System.nanoTime() / 1000000 + ms;
		try {
			while (SystemClock.uptimeMillis() < up && System.nanoTime() / 1000000 < end) {
				Thread.sleep(Math.max(1, Math.min(10, end - System.nanoTime() / 1000000)));
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void tz(Class<?> c) {
		info.activity().startActivity(new Intent(info.activity(), c));
	}

	/** Starts c with the string extras keys[i] = String.valueOf(values[i]). */
	public void tz(Class<?> c, String[] keys, Object[] values) {
		start(new Intent(info.activity(), c), keys, values);
	}

	/** Same, the class given by its simple name in the app's package. */
	public void tz(String className, String[] keys, Object[] values) {
		Activity a = info.activity();
		start(new Intent().setClassName(a, a.getPackageName() + "." + className), keys, values);
	}

	private void start(Intent intent, String[] keys, Object[] values) {
		for (int i = 0; i < keys.length; i++) {
			intent.putExtra(keys[i], String.valueOf(values[i]));
		}
		info.activity().startActivity(intent);
	}

	public Animationx dh() {
		return new Animationx();
	}

	/** An animation to build up and hand to a view wrapper (View.startAnimation). */
	public static class Animationx extends AnimationSet {
		public Animationx() {
			super(true);
		}

		/** Adds a fade from one opacity to another. */
		public Animationx jbtm(double from, double to) {
			addAnimation(new AlphaAnimation((float) from, (float) to));
			return this;
		}

		/** Duration in ms. */
		public void cxsc(int ms) {
			setDuration(ms);
		}
	}
}
