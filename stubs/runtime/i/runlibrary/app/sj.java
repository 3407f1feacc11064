// Replaces i.runlibrary.app.sj of the app builder's runtime (not available): list-row data,
// converters, intent extras, MD5, picked-file paths, SQLite.
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class sj {
	private final AppInfo info;

	public sj(AppInfo info) {
		this.info = info;
	}

	/** The row data of the list row that holds v (v itself or one of its parents carries the tag). */
	public lb lb(View v) {
		for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
			Object tag = ((View) p).getTag(lb.TAG);
			if (tag instanceof lb) {
				return (lb) tag;
			}
		}
		return null;
	}

	/** A string extra of the (host) activity's intent, null when absent. */
	public String hqtz(String key) {
		return info.activity().getIntent().getStringExtra(key);
	}

	/** Lower-case hex MD5 of the UTF-8 bytes of s. */
	public String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("utf-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : d) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A file path for the picked content (intent.getData()): the file itself for file:// Uris, else a
	 * copy in the cache folder. Null when nothing was picked.
	 */
	public String hquri(Intent data) {
		if (data == null || data.getData() == null) {
			return null;
		}
		Uri uri = data.getData();
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Activity a = info.activity();
		String name = "picked";
		Cursor c = a.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null);
		if (c != null) {
			if (c.moveToFirst() && c.getString(0) != null) {
				name = c.getString(0);
			}
			c.close();
		}
		File f = new File(a.getCacheDir(), System.currentTimeMillis() + "_" + name);
		try {
			InputStream in = a.getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(f);
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) != -1; ) {
				out.write(b, 0, n);
			}
			out.close();
			in.close();
			return f.getPath();
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	public zh zh() {
		return new zh(info, null);
	}

	public zh zh(Object value) {
		return new zh(info, value);
	}

	/** Opens (creating it when missing) the SQLite database file at dbPath. */
	public sjk sjk(String dbPath) {
		File f = new File(dbPath);
		if (f.getParentFile() != null) {
			f.getParentFile().mkdirs();
		}
		return new sjk(SQLiteDatabase.openOrCreateDatabase(f, null));
	}

	/** The data of one list row; the list adapter sets it as tag TAG on the row's root view. */
	public static class lb {
		public static final int TAG = 0x7e0a0001;
		private final Map<Integer, Object> data;
		private int position;
		private final View root;

		public lb(Map<Integer, Object> data, int position, View root) {
			this.data = data;
			this.position = position;
			this.root = root;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		/** The value stored for key (a view id or a negative data-only key). */
		public Object lbcfsj(int key) {
			return data.get(key);
		}

		/** The row's position in the adapter. */
		public int lbcfwz() {
			return position;
		}

		/** The row's root view. */
		public View lbxmst() {
			return root;
		}
	}

	/** Conversions; zh(value) wraps a value for the no-argument forms. */
	public static class zh {
		private final AppInfo info;
		private final Object v;

		zh(AppInfo info, Object v) {
			this.info = info;
			this.v = v;
		}

		/** The wrapped px value in dp. */
		public int pxzdp() {
			float density = info.activity().getResources().getDisplayMetrics().density;
			return (int) (((Number) v).floatValue() / density + 0.5f);
		}

		public String zstring() {
			return String.valueOf(v);
		}

		public String zstring(Object o) {
			return String.valueOf(o);
		}

		public long zlong() {
			return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(String.valueOf(v).trim());
		}

		public long zlong(long l) {
			return l;
		}

		public long zlong(String s, long def) {
			try {
				return Long.parseLong(s.trim());
			} catch (RuntimeException e) {
				return def;
			}
		}

		public double zdouble() {
			return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v).trim());
		}

		public double zdouble(double d) {
			return d;
		}

		public double zdouble(String s, double def) {
			try {
				return Double.parseDouble(s.trim());
			} catch (RuntimeException e) {
				return def;
			}
		}

		public int zint(int i) {
			return i;
		}

		public float zfloat(float f) {
			return f;
		}

		/** true/"true" and false/"false", else def. */
		public boolean zboolean(Object o, boolean def) {
			String s = String.valueOf(o);
			if (s.equals("true") || s.equals("false")) {
				return Boolean.parseBoolean(s);
			}
			return def;
		}
	}

	/** A SQLite database. */
	public static class sjk {
		private final SQLiteDatabase db;

		sjk(SQLiteDatabase db) {
			this.db = db;
		}

		public cxsj cxsj(String sql) {
			return new cxsj(db.rawQuery(sql, null));
		}

		/** INSERT INTO table(columns) VALUES(values); values are the caller's SQL literals. */
		public void cjsj(String table, String columns, String values) {
			db.execSQL("INSERT INTO " + table + "(" + columns + ") VALUES(" + values + ")");
		}

		/** UPDATE table SET set WHERE where. */
		public void gxsj(String table, String set, String where) {
			db.execSQL("UPDATE " + table + " SET " + set + " WHERE " + where);
		}

		/** Deletes the rows matching where, every row when where is null. */
		public void scsj(String table, String where) {
			db.delete(table, where, null);
		}
	}

	/** A query result. */
	public static class cxsj {
		private final Cursor c;

		cxsj(Cursor c) {
			this.c = c;
		}

		public int cxhs() {
			return c.getCount();
		}

		public boolean xyh() {
			return c.moveToNext();
		}

		public String sj(int col) {
			return c.getString(col);
		}
	}
}
