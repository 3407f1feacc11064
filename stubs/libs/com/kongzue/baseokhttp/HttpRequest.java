/* Replaces BaseOkHttp V3's com.kongzue.baseokhttp.HttpRequest (no registry here serves it). Written from the
 * project's calls: build(context, url), headers, file parameters, then doPost() sends one multipart/form-data
 * POST with HttpURLConnection on a worker thread and reports progress and the answer on the main thread. */
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * In this stub the context passed to build is not used, and an answer with status 400 or more
 * reaches the response listener as a null response together with an IOException that holds the
 * status and the answer body.
 */
public class HttpRequest {
	private final String url;
	private final Map<String, String> headers = new LinkedHashMap<>();
	private final Map<String, File> files = new LinkedHashMap<>();
	private UploadProgressListener uploadListener;
	private ResponseListener responseListener;
	private final Handler main = new Handler(Looper.getMainLooper());

	private HttpRequest(String url) {
		this.url = url;
	}

	public static HttpRequest build(Context context, String url) {
		return new HttpRequest(url);
	}

	public HttpRequest addHeaders(String name, String value) {
		headers.put(name, value);
		return this;
	}

	public HttpRequest addParameter(String name, File file) {
		files.put(name, file);
		return this;
	}

	public HttpRequest setUploadProgressListener(UploadProgressListener listener) {
		uploadListener = listener;
		return this;
	}

	public HttpRequest setResponseListener(ResponseListener listener) {
		responseListener = listener;
		return this;
	}

	public void doPost() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				Exception error = null;
				try {
					body = post();
				} catch (Exception e) {
					error = e;
				}
				final String b = body;
				final Exception x = error;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (responseListener != null) responseListener.onResponse(b, x);
					}
				});
			}
		}).start();
	}

	private String post() throws IOException {
		String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
		long total = 0;
		for (Map.Entry<String, File> p : files.entrySet())
			total += head(boundary, p.getKey(), p.getValue()).length + p.getValue().length() + 2;
		byte[] tail = ("--" + boundary + "--\r\n").getBytes("UTF-8");
		total += tail.length;

		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(BaseOkHttp.TIME_OUT_DURATION * 1000);
		c.setReadTimeout(BaseOkHttp.TIME_OUT_DURATION * 1000);
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		c.setFixedLengthStreamingMode(total);
		long sent = 0;
		int lastPercent = -1;
		byte[] buf = new byte[8192];
		try (OutputStream out = c.getOutputStream()) {
			for (Map.Entry<String, File> p : files.entrySet()) {
				byte[] head = head(boundary, p.getKey(), p.getValue());
				out.write(head);
				sent += head.length;
				try (InputStream in = new FileInputStream(p.getValue())) {
					for (int n; (n = in.read(buf)) > 0; ) {
						out.write(buf, 0, n);
						sent += n;
						int percent = (int) (sent * 100 / total);
						if (percent != lastPercent) {
							lastPercent = percent;
							progress(sent, total, false);
						}
					}
				}
				out.write("\r\n".getBytes("UTF-8"));
				sent += 2;
			}
			out.write(tail);
		}
		progress(total, total, true);

		int code = c.getResponseCode();
		InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		if (in != null) {
			try (InputStream i = in) {
				for (int n; (n = i.read(buf)) > 0; ) answer.write(buf, 0, n);
			}
		}
		c.disconnect();
		String body = answer.toString("UTF-8");
		if (code >= 400) throw new IOException("HTTP " + code + ": " + body);
		return body;
	}

	private static byte[] head(String boundary, String name, File f) throws IOException {
		String type = URLConnection.guessContentTypeFromName(f.getName());
		return ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + f.getName()
				+ "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8");
	}

	private void progress(final long sent, final long total, final boolean done) {
		if (uploadListener == null) return;
		main.post(new Runnable() {
			@Override
			public void run() {
				uploadListener.onUpload(total == 0 ? 1 : (float) sent / total, sent, total, done);
			}
		});
	}
}
