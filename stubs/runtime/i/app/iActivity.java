// Replaces i.app.iActivity of the app builder's runtime (not available): base of every screen,
// list row and pager page; gives them the helper fields and the layout hooks.
package i.app;

import android.app.Activity;
import android.view.View;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

public class iActivity extends Activity {
	public AppInfo _APPINFO;
	public i.runlibrary.app.st st;
	public gj gj;
	public wl wl;
	public zf zf;
	public sj sj;
	public xt xt;
	public wj wj;

	public iActivity() {
		_APPINFO = new AppInfo(this);
		st = new i.runlibrary.app.st(_APPINFO);
		gj = new gj(_APPINFO);
		wl = new wl(_APPINFO);
		zf = new zf(_APPINFO);
		sj = new sj(_APPINFO);
		xt = new xt(_APPINFO);
		wj = new wj(_APPINFO);
	}

	/** Binds an instance made by the runtime (list row, pager page) to the activity that shows it. */
	public void __attach(Activity host) {
		_APPINFO.setHost(host);
		if (getBaseContext() == null) {
			attachBaseContext(host);
		}
	}

	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		__layoutIsLoaded(activity, view);
	}

	public void __layoutIsLoaded(Activity activity, View view) {
	}

	public View findViewById(Activity activity, View view, int id) {
		return view != null ? view.findViewById(id) : activity.findViewById(id);
	}
}
