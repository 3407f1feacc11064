/*
 * Static helpers plus a check of content scores. jiemi passes its string with the flag true to
 * base64.base64, and checkVpn returns VpnUtils.isVpnConnected. 鉴黄 parses a JSON reply and compares
 * its sexy, hentai and porn scores with three thresholds.
 */
package com.lanlazo.app;

import Armadillo.Utils.VpnUtils;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.sj.zh;
import i.runlibrary.app.zf.json;

import org.json.JSONObject;

public class data extends iClass {
	public final data lei = this;
	public final data 类 = this;


	public static String jiemi(String da){
return base64.base64(da,true);
}
public static boolean checkVpn() {
VpnUtils vpn=new VpnUtils();
		return vpn.isVpnConnected();
	}

	// Returns false as soon as any score reaches its configured threshold
	public  boolean 鉴黄(final String data,Exception e) {
i.runlibrary.app.sj.zh vr =sj.zh ();
// Each threshold is built by zdouble from a main field, with the literal 0.65, 0.65 or 0.58 as the
// second argument.
final double s=vr.zdouble(main.sexy权重,0.65);
final double h=vr.zdouble(main.hentai权重,0.65);
final double p=vr.zdouble(main.porn权重,0.58);
try {
i.runlibrary.app.zf.json json=zf.json(data);
final JSONObject jb=json.json;
double sexy=vr.zdouble(Double.parseDouble(String.valueOf(json. hq( jb,"sexy"))));
double hentai=vr.zdouble(Double.parseDouble(String.valueOf(json. hq( jb,"hentai"))));
double porn=vr.zdouble(Double.parseDouble(String.valueOf(json. hq( jb,"porn"))));


return (sexy < s) && (hentai < h) && (porn < p);
} catch (Throwable error) {
gj.sc(error);
}

return false;
}
	




	public data(AppInfo appinfo){
		super(appinfo);
	}
	

}
