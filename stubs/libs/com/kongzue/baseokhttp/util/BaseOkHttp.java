/* Replaces BaseOkHttp V3's com.kongzue.baseokhttp.util.BaseOkHttp (no registry here serves it): holds the
 * timeout that HttpRequest uses. */
package com.kongzue.baseokhttp.util;

public class BaseOkHttp {
	/** Connect and read timeout of every later request, in seconds. */
	public static int TIME_OUT_DURATION = 10;
}
