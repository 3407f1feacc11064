/*
 * Starts a down transfer of url into a file and shows a long toast with the path when downok
 * fires; progress callbacks are ignored.
 */
package gl;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import xz.down;

/**
 * 后台下载到dir下的fileName，下载完成时提示
 */
public class xz_2 {

	public static void download(String dir, String fileName, String url, Activity activity) {
		// The callback keeps only the application context, not the Activity.
		final Context context = activity.getApplicationContext();
		down d = new down();
		d.setondown(new down.ondown() {
			@Override
			public void downing(int size, int downloadedSize) {
			}

			@Override
			public void downok(String path) {
				Toast.makeText(context, "下载完成：" + path, Toast.LENGTH_LONG).show();
			}
		});
		// 调用方给的是相对外部存储的目录（如 "Download/"）
		File folder = dir.startsWith("/") ? new File(dir) : new File(Environment.getExternalStorageDirectory(), dir);
		d.dowmFile(url, new File(folder, fileName).getPath());
	}

}
