/* Replaces Luban's top.zibin.luban.OnCompressListener (no registry here serves it): the compressor's callbacks,
 * one onStart and then onSuccess or onError per image, on the main thread. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
	void onStart();

	void onSuccess(File file);

	void onError(Throwable e);
}
