package com.lanlazo.app;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

// 启动页: holds the app's settings, opens the emoji table, then signs in with the saved e-mail and token.
public class main extends iActivity {
	public final main lei = this;
	public final main 类 = this;

	// The one setting that points the app at its server: -Dlanlazo.url=http://host:port/api/
	public static String url = System.getProperty("lanlazo.url", "http://127.0.0.1:8090/api/");
	// The server's root, with the other services under their own folders.
	public static String 站点 = url.substring(0, url.length() - "api/".length());
	public static String tpurl = 站点 + "tp/";
	public static String 客服域名 = 站点 + "kf/";
	public static String 客服区 = 站点;
	public static String 卡密购买 = 站点;
	public static String 邀请地址 = 站点;
	public static String 邀请文本 = "一起来软件社区，我的邀请码：";
	public static String 图床链接 = 站点 + "tc/";
	public static String 图床token = System.getProperty("lanlazo.imageToken", "YOUR_IMAGE_HOST_TOKEN");
	public static String 储存策略ID = "1";
	public static String 相册ID = "1";
	public static String 美图相册ID = "2";
	public static String 美图储存策略ID = "1";
	public static String 头像相册ID = "3";
	public static String 鉴黄api = 站点 + "jh/";
	public static String sexy权重 = "0.65";
	public static String hentai权重 = "0.65";
	public static String porn权重 = "0.58";
	// Addresses from the server come with its own host, so the rewrite changes nothing here.
	public static String 图片域名 = 站点;
	public static String 默认图片域名 = 站点;
	public static String 美图图片域名 = 站点;
	public static String 美图默认域名 = 站点;
	public static String appkey = "YOUR_API_KEY";
	public static String appsecret = "YOUR_API_SECRET";
	public static String 官方群聊 = "YOUR_QQ_GROUP_KEY";
	public static String 蓝色 = "#2196F3";
	public static String 粉色 = "#E91E63";
	// fid of each board tab bbs_0 … bbs_9
	public static int[] bbs_sz = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
	public static String vipTimeStamp = "0";
	public static String utw = "服务器暂时无法连接，请稍后再试";
	public static String go = 站点;
	public static String text1 = "浏览器";
	public static String text2 = "输入法";
	public static String text3 = "壁纸";
	public static String text4 = "剪辑";
	public static String text5 = "工具";
	public static String file;
	public static String emoji_db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loda);
		_$_viewAutomaticSettingEvent();
		file = getFilesDir().getAbsolutePath() + "/";
		emoji_db = file + "emoji.db";
		// Recently used emoji: the screens count and list them in this table.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(emoji_db, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS emoji(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, value TEXT, num INTEGER)");
		db.close();
		// The download folder that down_lj sets and the download screens read: a default until one is set.
		if (!wj.cz(file + "downurl.so")) wj.xrwb(file + "downurl.so", "内部存储/Download/");
		new u(_APPINFO, this).um初始化();
		new code(_APPINFO).login();
	}

	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){
		__layoutIsLoaded(activity,viewxx);
	}
}
