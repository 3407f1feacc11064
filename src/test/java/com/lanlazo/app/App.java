package com.lanlazo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the program as its users do: the server replacement (stubs/server) once per JVM on this
 * machine, then screens under Robolectric, following each screen that the program starts.
 */
public final class App {
	static final int PORT = Integer.getInteger("lanlazo.port", 8090);
	static final List<String> serverLog = new ArrayList<>();
	private static Process server;
	/** The threads alive when the test began. */
	private static java.util.Set<Thread> runner;

	/** Before each test: starts the server replacement unless it already answers, with a fresh state. */
	public static synchronized void server() throws Exception {
		runner = Thread.getAllStackTraces().keySet();
		if (server != null || answers()) return;
		System.setProperty("lanlazo.url", "http://127.0.0.1:" + PORT + "/api/");
		File data = new File(System.getProperty("lanlazo.data", "target/server"));
		deleteAll(data);
		data.mkdirs();
		ProcessBuilder pb = new ProcessBuilder("python3", "-u", "stubs/server/server.py", "--port", "" + PORT);
		// the fixed host names of the services that the code calls: on 80 and 443 (as root)
		if (!"false".equals(System.getProperty("lanlazo.hosts"))) pb.command().add("--hosts");
		pb.environment().put("LANLAZO_DATA", data.getAbsolutePath());
		pb.redirectErrorStream(true);
		server = pb.start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
		Thread reader = new Thread(() -> {
			try {
				for (String line; (line = out.readLine()) != null; ) {
					synchronized (serverLog) { serverLog.add(line); }
				}
			} catch (Exception ignored) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		long end = System.currentTimeMillis() + 20000;
		while (!answers()) {
			if (System.currentTimeMillis() > end || !server.isAlive()) throw new IllegalStateException("server: " + serverLog);
			Thread.sleep(100);
		}
	}

	/**
	 * After each test: ends the threads that the program started, as Android ends an app's process.
	 * Those still at work get up to 10 s to finish, with the main thread running what they post; then
	 * the rest are stopped and what they posted runs, so that none posts to the main looper once
	 * Robolectric has reset it for the next test. Idle pool threads stay.
	 */
	@SuppressWarnings("removal")
	public static void settle() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		List<Thread> left;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			left = programThreads();
			if (System.currentTimeMillis() > end || left.stream().noneMatch(
					t -> t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)) break;
			Thread.sleep(30);
		}
		for (Thread t : left) t.stop();
		for (Thread t : left) t.join(1000);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The live threads that the test started, not counting daemons and pool threads that wait for work. */
	private static List<Thread> programThreads() {
		List<Thread> out = new ArrayList<>();
		for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			Thread t = e.getKey();
			if (runner.contains(t) || t.isDaemon() || !t.isAlive()) continue;
			if (java.util.Arrays.stream(e.getValue()).anyMatch(f -> f.getMethodName().equals("getTask"))) continue;
			out.add(t);
		}
		return out;
	}

	private static boolean answers() {
		try (Socket s = new Socket("127.0.0.1", PORT)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static void deleteAll(File f) {
		File[] in = f.listFiles();
		if (in != null) for (File c : in) deleteAll(c);
		f.delete();
	}

	/** The last line of the server's log that contains text, or null. */
	public static String logLine(String text) {
		synchronized (serverLog) {
			for (int i = serverLog.size() - 1; i >= 0; i--) if (serverLog.get(i).contains(text)) return serverLog.get(i);
		}
		return null;
	}

	/** A request to the server as the app makes it (form fields "k=v"), answering the body. */
	public static String post(String path, String... fields) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(main.url + path).openConnection();
		c.setDoOutput(true);
		StringBuilder b = new StringBuilder();
		for (String f : fields) {
			int i = f.indexOf('=');
			if (b.length() > 0) b.append('&');
			b.append(URLEncoder.encode(f.substring(0, i), "UTF-8")).append('=').append(URLEncoder.encode(f.substring(i + 1), "UTF-8"));
		}
		try (OutputStream o = c.getOutputStream()) {
			o.write(b.toString().getBytes(StandardCharsets.UTF_8));
		}
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Signs a seed user in at the server and saves the e-mail and token where the app keeps them. */
	public static String signIn(String qq) throws Exception {
		String reply = post("login.php", "email=" + qq + "@qq.com", "code=12345", "imei=test");
		String token = new org.json.JSONObject(reply).getString("token");
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		write(new File(dir, "email.so"), qq + "@qq.com");
		write(new File(dir, "token.so"), token);
		return token;
	}

	static void write(File f, String text) throws Exception {
		try (OutputStream o = new FileOutputStream(f)) {
			o.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Starts the program with the seed user qq signed in before, and follows it to the main window. */
	public static zhuye mainWindow(String qq) throws Exception {
		signIn(qq);
		open(main.class, new Intent());
		Activity a = follow(20000);
		org.junit.Assert.assertTrue(String.valueOf(a), a instanceof zhuye);
		return (zhuye) a;
	}

	/** The text of the text view id under root. */
	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Creates, starts and shows a screen. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// the install's own device id, which a phone has and the host leaves unset
		android.content.ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
		String id = android.provider.Settings.Secure.ANDROID_ID;
		if (android.provider.Settings.Secure.getString(r, id) == null)
			android.provider.Settings.Secure.putString(r, id, Long.toHexString(new java.util.Random().nextLong()));
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Lets the program's threads and the main thread run until done() holds; fails after the time. */
	public static void until(BooleanSupplier done, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(30);
		}
	}

	/** Lets the program run for a while. */
	public static void run(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
	}

	/** The screen that the program started last, not yet opened, or null. */
	public static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits for the program to start a screen, and opens it as Android would. */
	@SuppressWarnings("unchecked")
	public static Activity follow(long ms) throws Exception {
		Intent[] next = new Intent[1];
		until(() -> (next[0] = started()) != null, ms);
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
		return open(cls, next[0]);
	}

	/** The texts of the shown text views under v, in order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
		}
	}

	/** Draws the screen into a PNG file. */
	public static void shot(Activity a, File png) throws Exception {
		View d = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(d.getWidth(), 1), Math.max(d.getHeight(), 1), Bitmap.Config.ARGB_8888);
		d.draw(new Canvas(b));
		png.getParentFile().mkdirs();
		try (OutputStream o = new FileOutputStream(png)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
}
