/* Replaces Luban (top.zibin.luban.Luban, an image compressor), which no registry here serves. Written from the
 * project's calls: with(context).load(files)...launch() decodes each image at a reduced size (BitmapFactory
 * inSampleSize, turned upright from its EXIF orientation), writes it as a JPEG of lower quality into the target
 * folder, and reports each result on the main thread. Images that the filter refuses, or not above ignoreBy KB,
 * are passed on unchanged. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
	/** Longest side, in pixels, that a compressed image keeps at most. */
	private static final int MAX_SIDE = 1280;
	private static final int QUALITY = 60;

	public static Builder with(Context context) {
		return new Builder(context);
	}

	public static class Builder {
		private final Context context;
		private final List<File> files = new ArrayList<>();
		private int ignoreKb;
		private String targetDir;
		private boolean focusAlpha;
		private CompressionPredicate filter;
		private OnRenameListener renameListener;
		private OnCompressListener compressListener;

		Builder(Context context) {
			this.context = context;
		}

		public Builder load(List<File> list) {
			files.addAll(list);
			return this;
		}

		/** Images of at most this many KB are not compressed. */
		public Builder ignoreBy(int kb) {
			ignoreKb = kb;
			return this;
		}

		public Builder setTargetDir(String dir) {
			targetDir = dir;
			return this;
		}

		/** true keeps transparency by writing PNG instead of JPEG. */
		public Builder setFocusAlpha(boolean keepAlpha) {
			focusAlpha = keepAlpha;
			return this;
		}

		public Builder filter(CompressionPredicate predicate) {
			filter = predicate;
			return this;
		}

		public Builder setRenameListener(OnRenameListener listener) {
			renameListener = listener;
			return this;
		}

		public Builder setCompressListener(OnCompressListener listener) {
			compressListener = listener;
			return this;
		}

		public void launch() {
			final Handler main = new Handler(Looper.getMainLooper());
			new Thread(new Runnable() {
				@Override
				public void run() {
					for (final File f : files) {
						main.post(new Runnable() {
							@Override
							public void run() {
								if (compressListener != null) compressListener.onStart();
							}
						});
						File out = null;
						Throwable error = null;
						try {
							out = compress(f);
						} catch (Throwable e) {
							error = e;
						}
						final File result = out;
						final Throwable e = error;
						main.post(new Runnable() {
							@Override
							public void run() {
								if (compressListener == null) return;
								if (e == null) compressListener.onSuccess(result);
								else compressListener.onError(e);
							}
						});
					}
				}
			}).start();
		}

		private File compress(File src) throws IOException {
			String path = src.getAbsolutePath();
			if (filter != null && !filter.apply(path) || src.length() <= ignoreKb * 1024L) return src;
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			decode(path, o);
			if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + path);
			o.inSampleSize = 1;
			while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
			o.inJustDecodeBounds = false;
			Bitmap bitmap = decode(path, o);
			if (bitmap == null) throw new IOException("cannot decode " + path);
			int orientation;
			try (InputStream in = new FileInputStream(src)) {
				orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			}
			int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
					: orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
					: orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
			if (degrees != 0) {
				Matrix m = new Matrix();
				m.postRotate(degrees);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
			}
			File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
			dir.mkdirs();
			String name = renameListener == null ? null : renameListener.rename(path);
			if (TextUtils.isEmpty(name)) name = System.currentTimeMillis() + (focusAlpha ? ".png" : ".jpg");
			File out = new File(dir, name);
			try (FileOutputStream os = new FileOutputStream(out)) {
				bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, os);
			}
			bitmap.recycle();
			return out;
		}

		private static Bitmap decode(String path, BitmapFactory.Options o) throws IOException {
			try (InputStream in = new FileInputStream(path)) {
				return BitmapFactory.decodeStream(in, null, o);
			}
		}
	}
}
