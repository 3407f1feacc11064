/*
 * Re-checks a saved login. On a worker thread from gj.xc, login() passes the email.so and token.so
 * paths under main.file to wj.dqwb. It sends the results as email and token parameters to
 * logon.php through wl.hq, then handles the reply inside gj.jmxc. When the reply's code matches
 * "true", the returned token and email are written back through wj.xrwb, and the account fields go
 * to gj.tz with "zhuye". Otherwise gj.tz receives logon.class. Both branches pass msg to gj.ts and
 * end with gj.gb.
 */
package com.lanlazo.app;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.zf.json;

import org.json.JSONObject;

public class code extends iClass {
	public final code lei = this;
	public final code 类 = this;


	public void login() {
		gj.xc(new Thread() {
					public void run() {
						final String tokenFile = main.file + "token.so";
final String emailFile = main.file + "email.so";
String mail=wj.dqwb(emailFile);
String token=wj.dqwb(tokenFile);
						final String urlKf = main.url + "logon.php";
						final String[] UrlParams = { "email=" + mail , "token=" + token};
						final String tb = wl.hq(urlKf, UrlParams, "utf-8");
						gj.jmxc(new Runnable() {
							public void run() {
								final i.runlibrary.app.zf.json json = zf.json(tb);
								
final JSONObject jb=json.json;
Object code=json.hq(jb,"code");
// Success is decided by comparing code with the string "true" through zf.dy.
Boolean bool=zf.dy(code,"true");
if (bool) {
Object user=json.hq(jb,"user");
Object date=json.hq(jb,"time");
Object token=json.hq(jb,"token");
wj.xrwb(tokenFile,token);

Object email=json.hq(jb,"email");
wj.xrwb(emailFile,email);
Object notice=json.hq(jb,"notice");
// k and v are parallel: each key pairs with the value at the same index, so "token" goes with the
// token just written to tokenFile.
String[] k={"email","token","user","time","notice"};
Object[] v={email,token,user,date,notice};
gj.jmxc(new Runnable() {
							public void run() {
Object msg=json.hq(jb,"msg");
gj.ts(msg);
gj.tz("zhuye",k,v);
gj.gb();
}});

} else {
Object msg=json.hq(jb,"msg");
gj.ts(msg);
gj.tz(logon.class);
gj.gb();
}
}});}});}


	public code(AppInfo appinfo){
		super(appinfo);
	}
	

}
