// Replaces i.app.iClass of the app builder's runtime (not available): base of the project's helper
// classes, with the same helper fields as iActivity, bound to the activity carried by AppInfo.
package i.app;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

public class iClass {
	public i.runlibrary.app.st st;
	public gj gj;
	public wl wl;
	public zf zf;
	public sj sj;
	public xt xt;
	public wj wj;

	public iClass(AppInfo appInfo) {
		st = new i.runlibrary.app.st(appInfo);
		gj = new gj(appInfo);
		wl = new wl(appInfo);
		zf = new zf(appInfo);
		sj = new sj(appInfo);
		xt = new xt(appInfo);
		wj = new wj(appInfo);
	}
}
