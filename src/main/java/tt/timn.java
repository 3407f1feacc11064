/*
 * Tries three date patterns, longest first, and returns the first successful parse as whole epoch
 * seconds in decimal text; if none parses, the last ParseException is rethrown.
 */
package tt;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class timn {

	private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

	/**
	 * 将"yyyy-MM-dd HH:mm:ss"（也可只到分或只有日期）格式的日期转为秒级时间戳
	 * @param s 日期
	 * @return 秒级时间戳
	 */
	public static String dateToStamp(String s) throws ParseException {
		ParseException last = null;
		for (String f : FORMATS) {
			try {
				long ms = new SimpleDateFormat(f).parse(s.trim()).getTime();
				return String.valueOf(ms / 1000);
			} catch (ParseException e) {
				last = e;
			}
		}
		throw last;
	}

}
