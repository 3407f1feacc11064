// Replaces i.runlibrary.app.wl of the app builder's runtime (not available): blocking HTTP
// (form POST / GET, multipart upload, download) and opening a URL in the browser.
package i.runlibrary.app;

import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class wl {
	private final AppInfo info;

	public wl(AppInfo info) {
		this.info = info;
	}

	/** Opens String.valueOf(url) in the browser. */
	public void fw(Object url) {
		info.activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url))));
	}

	/** GET; the body decoded with charset, null on a network error. */
	public String hq(String url, String charset) {
		return hq(url, null, charset, null, true, null, 0, 0, null);
	}

	/** Form POST of the "key=value" entries of data; GET when data is null. */
	public String hq(String url, String[] data, String charset) {
		return hq(url, data, charset, null, true, null, 0, 0, null);
	}

	/** Same; the callers always pass (null, true) for the last two, which change nothing. */
	public String hq(String url, String[] data, String charset, String p4, boolean p5) {
		return hq(url, data, charset, p4, p5, null, 0, 0, null);
	}

	/**
	 * Same with headers "Name=value||Name=value" and the connect/read timeouts in ms (0 = none).
	 * p4, p5 and p9 are always null, true and null in the callers and change nothing.
	 */
	public String hq(Object url, String[] data, String charset, String p4, boolean p5, String headers,
			int connectTimeout, int readTimeout, Object p9) {
		HttpURLConnection c = null;
		try {
			c = open(String.valueOf(url), headers);
			if (connectTimeout > 0) {
				c.setConnectTimeout(connectTimeout);
			}
			if (readTimeout > 0) {
				c.setReadTimeout(readTimeout);
			}
			if (data != null) {
				StringBuilder form = new StringBuilder();
				for (String kv : data) {
					if (form.length() > 0) {
						form.append('&');
					}
					int eq = kv.indexOf('=');
					form.append(eq < 0 ? kv : kv.substring(0, eq + 1) + URLEncoder.encode(kv.substring(eq + 1), charset));
				}
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
				OutputStream out = c.getOutputStream();
				out.write(form.toString().getBytes(charset));
				out.close();
			}
			return body(c, charset);
		} catch (IOException e) {
			return null;
		} finally {
			if (c != null) {
				c.disconnect();
			}
		}
	}

	public String scwj(String url, String[] fields, String[] files, String charset) {
		return scwj(url, fields, files, charset, null);
	}

	/** Multipart POST of the "key=value" fields and the local files (part name "file"). */
	public String scwj(String url, String[] fields, String[] files, String charset, String headers) {
		String boundary = "----iApp" + System.currentTimeMillis();
		HttpURLConnection c = null;
		try {
			c = open(url, headers);
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = c.getOutputStream();
			if (fields != null) {
				for (String kv : fields) {
					int eq = kv.indexOf('=');
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + kv.substring(0, eq)
							+ "\"\r\n\r\n" + kv.substring(eq + 1) + "\r\n").getBytes(charset));
				}
			}
			for (String path : files) {
				File f = new File(path);
				String type = URLConnection.guessContentTypeFromName(f.getName());
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
						+ f.getName() + "\"\r\nContent-Type: " + (type != null ? type : "application/octet-stream")
						+ "\r\n\r\n").getBytes(charset));
				InputStream in = new FileInputStream(f);
				copy(in, out);
				in.close();
				out.write("\r\n".getBytes(charset));
			}
			out.write(("--" + boundary + "--\r\n").getBytes(charset));
			out.close();
			return body(c, charset);
		} catch (IOException e) {
			return null;
		} finally {
			if (c != null) {
				c.disconnect();
			}
		}
	}

	/** Downloads url to savePath: 0 on success, -1 on failure (b is always true in the callers). */
	public int xz(String url, String savePath, boolean b) {
		HttpURLConnection c = null;
		try {
			c = open(url, null);
			if (c.getResponseCode() >= 400) {
				return -1;
			}
			File f = new File(savePath);
			if (f.getParentFile() != null) {
				f.getParentFile().mkdirs();
			}
			InputStream in = c.getInputStream();
			OutputStream out = new FileOutputStream(f);
			copy(in, out);
			out.close();
			in.close();
			return 0;
		} catch (IOException e) {
			return -1;
		} finally {
			if (c != null) {
				c.disconnect();
			}
		}
	}

	private static HttpURLConnection open(String url, String headers) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (headers != null) {
			for (String h : headers.split("\\|\\|")) {
				int eq = h.indexOf('=');
				if (eq > 0) {
					c.setRequestProperty(h.substring(0, eq).trim(), h.substring(eq + 1));
				}
			}
		}
		return c;
	}

	private static String body(HttpURLConnection c, String charset) throws IOException {
		InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		copy(in, buf);
		in.close();
		return buf.toString(charset);
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) != -1; ) {
			out.write(b, 0, n);
		}
	}
}
