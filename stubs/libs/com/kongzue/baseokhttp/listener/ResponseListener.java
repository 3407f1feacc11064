/* Replaces BaseOkHttp V3's com.kongzue.baseokhttp.listener.ResponseListener (no registry here serves it):
 * receives the answer body, or null and the error, on the main thread. */
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {
	void onResponse(String response, Exception error);
}
