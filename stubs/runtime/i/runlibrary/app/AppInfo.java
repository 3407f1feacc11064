// Replaces i.runlibrary.app.AppInfo of the app builder's runtime (not available): carries the
// activity that the helpers (st, gj, wl, zf, sj, xt, wj) act on.
package i.runlibrary.app;

import android.app.Activity;

public class AppInfo {
	private final Activity owner;
	private Activity host;

	public AppInfo(Activity owner) {
		this.owner = owner;
	}

	/** The host set by setHost (rows and pages made by the adapter/pager), else the owner. */
	public Activity activity() {
		return host != null ? host : owner;
	}

	public void setHost(Activity host) {
		this.host = host;
	}
}
