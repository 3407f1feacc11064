// Replaces i.runlibrary.app.wj of the app builder's runtime (not available): files.
package i.runlibrary.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class wj {
	private final AppInfo info;

	public wj(AppInfo info) {
		this.info = info;
	}

	public boolean cz(String path) {
		return new File(path).exists();
	}

	public File wj(String path) {
		return new File(path);
	}

	/** Size in bytes of a file, or of all the files under a folder. */
	public long dx(String path) {
		return size(new File(path));
	}

	private static long size(File f) {
		File[] in = f.listFiles();
		if (in == null) {
			return f.length();
		}
		long n = 0;
		for (File c : in) {
			n += size(c);
		}
		return n;
	}

	/** The whole file as UTF-8 text, null when it cannot be read. */
	public String dqwb(String path) {
		return dqwb(path, "utf-8");
	}

	public String dqwb(String path, String charset) {
		try {
			InputStream in = new FileInputStream(path);
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			copy(in, buf);
			in.close();
			return buf.toString(charset);
		} catch (IOException e) {
			return null;
		}
	}

	/** Writes String.valueOf(content) as UTF-8, creating the parent folders. */
	public void xrwb(String path, Object content) {
		File f = new File(path);
		if (f.getParentFile() != null) {
			f.getParentFile().mkdirs();
		}
		try {
			OutputStream out = new FileOutputStream(f);
			out.write(String.valueOf(content).getBytes("utf-8"));
			out.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Deletes a file, or a folder with its content. */
	public void sc(Object path) {
		delete(new File(String.valueOf(path)));
	}

	/** Same (b is always true in the callers). */
	public void sc(String path, boolean b) {
		delete(new File(path));
	}

	private static void delete(File f) {
		File[] in = f.listFiles();
		if (in != null) {
			for (File c : in) {
				delete(c);
			}
		}
		f.delete();
	}

	/** The entries of a folder as full paths, null when it cannot be listed. */
	public String[] lb(String dir) {
		File[] in = new File(dir).listFiles();
		if (in == null) {
			return null;
		}
		String[] out = new String[in.length];
		for (int i = 0; i < in.length; i++) {
			out[i] = in[i].getPath();
		}
		return out;
	}

	/** Same (b is always false in the callers). */
	public String[] lb(String dir, boolean b) {
		return lb(dir);
	}

	/** A path starting with "%", or a relative one, is taken under the external storage root. */
	public String hqml(String path) {
		String root = Environment.getExternalStorageDirectory().getPath();
		if (path.startsWith("%")) {
			return root + "/" + path.substring(1);
		}
		return path.startsWith("/") ? path : root + "/" + path;
	}

	/** Moves from to to (replacing to when overwrite); true on success. */
	public boolean zy(String from, String to, boolean overwrite) {
		File src = new File(from);
		File dst = new File(to);
		if (!src.exists() || dst.exists() && !overwrite) {
			return false;
		}
		if (dst.getParentFile() != null) {
			dst.getParentFile().mkdirs();
		}
		dst.delete();
		if (src.renameTo(dst)) {
			return true;
		}
		try {
			InputStream in = new FileInputStream(src);
			OutputStream out = new FileOutputStream(dst);
			copy(in, out);
			out.close();
			in.close();
			return src.delete();
		} catch (IOException e) {
			return false;
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) != -1; ) {
			out.write(b, 0, n);
		}
	}

	/** Opens the file with the app that views its type (an APK: the installer). */
	public void dk(String path) {
		File f = new File(path);
		String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString());
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
		Uri uri = FileProvider.getUriForFile(info.activity(), info.activity().getPackageName() + ".fileprovider", f);
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(uri, type != null ? type : "*/*");
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		info.activity().startActivity(i);
	}
}
