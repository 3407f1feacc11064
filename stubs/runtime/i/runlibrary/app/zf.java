// Replaces i.runlibrary.app.zf of the app builder's runtime (not available): strings, JSON (org.json)
// and regular expressions.
package i.runlibrary.app;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class zf {
	private static final Random RANDOM = new Random();

	public zf(AppInfo info) {
	}

	/** Equal: both null, equals, or the same text. */
	public boolean dy(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.equals(b) || String.valueOf(a).equals(String.valueOf(b));
	}

	public int cd(Object s) {
		return String.valueOf(s).length();
	}

	/** String.valueOf(s) contains part. */
	public boolean cz(Object s, String part) {
		return String.valueOf(s).contains(part);
	}

	/** Last index of part in s. */
	public int dc(String s, String part) {
		return s.lastIndexOf(part);
	}

	/** Splits on the literal separator sep. */
	public String[] fg(Object s, String sep) {
		return String.valueOf(s).split(Pattern.quote(sep));
	}

	/** Replaces every literal from by to. */
	public String th(Object s, String from, String to) {
		return String.valueOf(s).replace(from, to);
	}

	/** The text after the first start and before the next end; null start/end = from the beginning/to the end; null when not found. */
	public String qc(Object s, String start, String end) {
		if (s == null) {
			return null;
		}
		String t = String.valueOf(s);
		int b = 0;
		if (start != null) {
			b = t.indexOf(start);
			if (b < 0) {
				return null;
			}
			b += start.length();
		}
		if (end == null) {
			return t.substring(b);
		}
		int e = t.indexOf(end, b);
		return e < 0 ? null : t.substring(b, e);
	}

	public String qc(String s, int begin, int end) {
		return s.substring(begin, end);
	}

	public String qctwkg(String s) {
		return s == null ? null : s.trim();
	}

	public String zhdx(String s) {
		return s.toUpperCase();
	}

	/** A random number in [min, max]. */
	public int sjs(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	/** Parses String.valueOf(text) as a JSON object (json stays null when it is not one). */
	public json json(Object text) {
		return new json(String.valueOf(text));
	}

	public zzbds zzbds(String text, String regex, int flags) {
		return new zzbds(Pattern.compile(regex, flags).matcher(text));
	}

	public static class json {
		public JSONObject json;

		json(String text) {
			try {
				json = new JSONObject(text);
			} catch (JSONException e) {
				json = null;
			}
		}

		/** The value of key in obj (a JSONObject), null when missing or JSON null. */
		public Object hq(Object obj, String key) {
			return obj instanceof JSONObject ? value(((JSONObject) obj).opt(key)) : null;
		}

		public Object hq(JSONArray arr, int i) {
			return value(arr.opt(i));
		}

		private static Object value(Object v) {
			return v == JSONObject.NULL ? null : v;
		}

		public int cd(JSONArray arr) {
			return arr.length();
		}

		public JSONObject dx(JSONArray arr, int i) {
			return arr.optJSONObject(i);
		}

		public JSONObject dx(JSONObject obj, String key) {
			return obj.optJSONObject(key);
		}

		public JSONArray dxlb(JSONObject obj, String key) {
			return obj.optJSONArray(key);
		}

		/** Puts key = value into obj and returns obj. */
		public JSONObject sz(JSONObject obj, String key, Object value) {
			try {
				return obj.put(key, value);
			} catch (JSONException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}

	public static class zzbds {
		private final Matcher m;

		zzbds(Matcher m) {
			this.m = m;
		}

		/** Finds the next match. */
		public boolean pp() {
			return m.find();
		}

		/** Group n of the last match. */
		public String zf(int group) {
			return m.group(group);
		}
	}
}
