/*
 * Downloads a URL to a file on a new thread, reporting progress and completion to one listener on
 * the main thread. save gets its connection from open, which follows redirects itself, copies the
 * body in 8 KB chunks, and posts downok only after the streams close. An IOException is printed
 * and the file at path deleted, and no downok is posted.
 */
package xz;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件：在后台线程下载，进度和完成在主线程回调
 */
public class down {

	public interface ondown {
		/** size为文件总大小（未知时为-1），downloadedSize为已下载的字节数 */
		void downing(int size, int downloadedSize);

		void downok(String path);
	}

	private ondown listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void setondown(ondown listener) {
		this.listener = listener;
	}

	public void dowmFile(final String url, final String path) {
		new Thread() {
			@Override
			public void run() {
				try {
					save(url, path);
				} catch (IOException e) {
					e.printStackTrace();
					new File(path).delete();
				}
			}
		}.start();
	}

	private void save(String url, final String path) throws IOException {
		HttpURLConnection conn = open(url);
		// This is -1 when the server sends no length, and it is passed to the listener as is.
		final int size = conn.getContentLength();
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = conn.getInputStream();
			out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int n, done = 0, last = -1;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done += n;
				// 每变化1%（大小未知时每64KB）回调一次，免得刷屏
				int step = size > 0 ? (int) (done * 100L / size) : done >> 16;
				if (step != last) {
					last = step;
					// Copied because done keeps growing before the posted callback runs.
					final int d = done;
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (listener != null) listener.downing(size, d);
						}
					});
				}
			}
		} finally {
			if (out != null) out.close();
			if (in != null) in.close();
			conn.disconnect();
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.downok(path);
			}
		});
	}

	/** 打开连接，跟随重定向（包括http与https之间的） */
	private static HttpURLConnection open(String url) throws IOException {
		URL u = new URL(url);
		// Six tries: at most five redirects are followed, and a sixth redirect ends in the error
		// below.
		for (int i = 0; i < 6; i++) {
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			conn.setInstanceFollowRedirects(false);
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			int code = conn.getResponseCode();
			if (code >= 300 && code < 400 && conn.getHeaderField("Location") != null) {
				// Resolved against the current URL, so a relative Location works.
				u = new URL(u, conn.getHeaderField("Location"));
				conn.disconnect();
				continue;
			}
			if (code >= 400) {
				conn.disconnect();
				throw new IOException("HTTP " + code + " " + u);
			}
			return conn;
		}
		throw new IOException("too many redirects " + url);
	}

}
