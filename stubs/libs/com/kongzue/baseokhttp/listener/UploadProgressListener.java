/* Replaces BaseOkHttp V3's com.kongzue.baseokhttp.listener.UploadProgressListener (no registry here serves it):
 * receives upload progress on the main thread. */
package com.kongzue.baseokhttp.listener;

public interface UploadProgressListener {
	/** fraction is 0..1 of the whole body; sent and total are bytes; done is true once all is sent. */
	void onUpload(float fraction, long sent, long total, boolean done);
}
