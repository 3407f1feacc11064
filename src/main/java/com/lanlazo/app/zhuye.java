/*
 * Builds the app's main screen and keeps it in step with the signed-in account. onCreate inflates
 * five top-level pages, each holding nested pagers with tab strips, and then loads the profile.
 * The profile comes either from the stored "data" value or from posting the saved email and token
 * to logon.php. Static fields such as email, token, coin and invite hold that account, and every
 * later request reads them. Each request runs inside a Thread body handed to gj.xc and applies its
 * reply in a Runnable handed to gj.jmxc.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qt.box.tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import gl.xz_2;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

/**
 * 主窗口
 */
public class zhuye extends iActivity{

	/**
	 * State for the sign-in calendar. 本月签到列表 and 上月签到列表 hold the JSON text of the "list" and
	 * "last_list" fields from the userSign reply, and 补签次数 holds its "num" field. signed and day
	 * hold the status and day of the calendar cell tapped last, which onSupplementSignClick sends.
	 * notice holds the text that onNoticeClick shows.
	 */
	public String 本月签到列表,上月签到列表,补签次数,signed,day,notice;
	public boolean useThemestatusBarColor = false;
	public boolean useStatusBarColor = true;

	/**
	 * The prefixes tell which page a view was looked up on. home_ views come from page 0 (sye),
	 * waruan_ from page 1 (rjy), bbs_ from page 2 and my_ from page 4 (wode). The same pattern
	 * holds for the wb fields below, where the wd and my_ names also come from wode.
	 */
	public kp home_kp8,waruan_kp6,bbs_kp1,my_kp3,my_kp11,my_kp4,my_kp14,my_kp12;
	public wb waruan_wb9,wdvip,my_wb45,wduser,wdwb42,wdwb43,wdwb34,wdwb36,wdwb38,wdwb46,wdwb48,my_wb56,wb16,wb19,sign_wb12,sign_list_wb1,vipkj,vipbt,vipkt,home_wb7,my_wb10,bbs_wb2,
	wb2,wb4,wb6,wb3,wb1,my_wb44;
	/**
	 * Account values are static, so any class can read the current login. coin, invite, token and
	 * email start as "0" or empty until 我的资料 or 更新会员状态 fills them from server JSON. message_type
	 * goes back to "0" when the unread count is zero. zt is polled by the reward countdown, and
	 * setting it to "false" ends that countdown at its next check.
	 */
	public static String coin="0",invite="",vipnr="",vip_state,lv,token="",email="",用户昵称,用户头像,message_type="0",moder,zt="true";
	public xxbj my_xxbj29,my_xxbj39,my_xxbj51,my_xxbj54,bar,my_xxbj66,my_xxbj60,my_xxbj59,xxbj51;
	public v7lb my_lb1, my_lb2;
	public v7lb.UserAdapter my_spq1,my_spq2;
	public static String viptime;
	/**
	 * hdct is the top-level pager whose zsjm value the tab handlers compare and set. app_hd is the
	 * pager inside page 1, and bbs_info_hd is the pager inside the first community sub-page.
	 */
	public static hdct shouyeye,app_hd,bbs_info_hd,hdct;
	public tx tx1, tx2, tx3,tx4,tx5;
	public tool uu;
	/**
	 * sye, rjy, bbs, xby and wode are the views for pager positions 0 to 4. waruan, bbs_ym,
	 * bbs_info_ym and xbyym hold the nested pages. views receives whatever ViewPagerUtils reports
	 * as loaded in onBbsTabClick.
	 */
	public View sye,rjy,wode,xby,waruan[],bbs_ym[],bbs_info_ym[],xbyym[],ym[],bbs,views[];
	public wb 我的文本;
	/**
	 * Each nested pager is paired with the page array its jm call returned. waruan_hd1/waruan_ym1
	 * have seven pages, waruan_hd2/waruan_ym2 three and waruan_hd3/waruan_ym3 six, so an index
	 * read from a pager's zsjm() selects the matching view.
	 */
	public hdct waruan_hd1,waruan_hd2,waruan_hd3,bbs_hd,xbyhd;
	public View[] waruan_ym1,waruan_ym2,waruan_ym3;
	public jdt wdjdt1;
	public static SmartRefreshLayout sx_1;

	public static ArrayList<String> 最近发布评论 = new ArrayList<>();
	/**
	 * null means no recent back press. onKeyDown sets it to 0, and a helper thread puts null back
	 * after gj.zt(1500), so only a second press made before that reset closes the screen.
	 */
	public Object out = null;

	/**
	 * One listener object forwards the three ViewPager callbacks to the private methods of the
	 * same names. This lets _$_viewAutomaticSettingEvent register it in a single call. Only
	 * onPageSelected does any work; the other two are empty.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			zhuye.this.onPageSelected(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			zhuye.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			zhuye.this.onPageScrollStateChanged(state);
		}
	};

	/**
	 * The steps run in a fixed order. setContentView must come before the click wiring and the st
	 * lookups. The profile load at the end must come after every wode view is looked up, because
	 * 登录 and 我的资料 write into those views.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.zhuye);
		_$_viewAutomaticSettingEvent();
		gj.sc( main.图片域名);
		// The value read from xt.pm().ztl after this call goes through sj.zh(...).pxzdp() and is
		// passed to bar.g with a "dp" suffix. onPageSelected repeats this for pages 0 to 3 and
		// passes 0 for page 4.
		xt.pm().ztl("#00000000", 1);
		int yheight = sj.zh(xt.pm().ztl).pxzdp();
		bar = st.xxbj(R.id.xxbj6);
		bar.g(yheight+"dp");
		uu = new tool();
		tx1 = st.tx(R.id.tx1);
		tx2 = st.tx(R.id.tx2);
		tx3 = st.tx(R.id.tx3);
		tx4 = st.tx(R.id.tx4);
		tx5 = st.tx(R.id.tx5);
		wb1= st.wb(R.id.wb1);
		wb2= st.wb(R.id.wb2);
		wb6= st.wb(R.id.wb6);
		wb3= st.wb(R.id.wb3);
		wb4= st.wb(R.id.wb4);

		// token and email are loaded from token.so and email.so under main.file. If either read
		// throws, the message goes to gj.sc and the static fields keep their earlier values.
		try {
			zhuye.token = wj.dqwb(main.file + "token.so");
			zhuye.email = wj.dqwb(main.file + "email.so");
		} catch (Throwable th) {
			gj.sc("报错"+th);
		}
		// This only starts the keyword request, so keyWordsSz stays null until the reply has been
		// applied.
		关键词();
		hdct = st.hdct(R.id.hdct1);
		// The class and layout arrays are parallel: entry n of each describes page n, and the
		// returned views use the same order. That order is what makes sye to wode match positions
		// 0 to 4 in the tab handlers and in onPageSelected. Adding a page means extending both
		// arrays together with those index checks.
		Class[] class1 = new Class[]{home.class, waruan.class, bbs.class, wrie.class, my.class};
		int[] i = new int[]{R.layout.home, R.layout.waruan, R.layout.bbs, R.layout.wrie, R.layout.my};
		ym = hdct.jm(class1, i);
		sye = ym[0];
		rjy = ym[1];
		bbs = ym[2];
		xby = ym[3];
		wode = ym[4];
		//=================================首页==========================================
		home_kp8 = st.kp(sye,R.id.kp8);
		home_wb7 = st.wb(sye,R.id.wb7);
		//=================================软件==========================================
		waruan_kp6 = st.kp(rjy,R.id.kp6);
		waruan_wb9 = st.wb(rjy,R.id.wb9);
		app_hd = st.hdct(rjy,R.id.hdct1);
		Class[] class_waruan = new Class[]{appe.class, quanwang.class, huluxia.class,apps.class};
		int[] i_waruan = new int[]{R.layout.appe, R.layout.quanwang, R.layout.huluxia,R.layout.apps};
		waruan = app_hd.jm(class_waruan, i_waruan);
		app_hd.zsjm(0);

		// The kp1 badge on page 1 is hidden once new.so exists under main.file. If the check
		// throws, the badge stays as the layout defines it.
		kp kp = st.kp(rjy,R.id.kp1);
		try {
			boolean 是否存在 = wj.cz(main.file + "new.so");
			if (是否存在) {
				kp.kjd(View.GONE);
			}
		} catch (Throwable th) {
		}
		//==========================软件==========================
		View view = waruan[0];
		waruan_hd1 = st.hdct(view,R.id.hdct1);
		Class[] class1_ = new Class[]{app_1.class, app_7.class, app_3.class, app_4.class, app_5.class, app_2.class,app_6.class};
		int[] i1_ = new int[]{R.layout.app_1, R.layout.app_7, R.layout.app_3, R.layout.app_4, R.layout.app_5, R.layout.app_2,R.layout.app_6};
		waruan_ym1 = waruan_hd1.jm(class1_, i1_);
		MagicIndicator magicIndicator = view.findViewById(R.id.v1);
		String[] title = {"全部软件", "VIP专属", "实用软件", "电脑软件", "影视音乐", "漫画小说","其他软件"};
		db.xg9(magicIndicator, waruan_hd1.st, title, this);
		//==========================全网==========================
		View view1 = waruan[1];
		waruan_hd2 = st.hdct(view1,R.id.hdct1);
		Class[] class2_ = new Class[]{quanwang_3.class, quanwang_2.class, quanwang_1.class};
		int[] i2_ = new int[]{R.layout.quanwang_3, R.layout.quanwang_2, R.layout.quanwang_1};
		waruan_ym2 = waruan_hd2.jm(class2_, i2_);
		MagicIndicator m2 = view1.findViewById(R.id.v1);
		String[] t2 = {"挖软采集", "其他采集", "无广采集"};
		db.xg9(m2, waruan_hd2.st, t2, this);
		//==========================葫芦侠==========================
		View view2 = waruan[2];
		waruan_hd3 = st.hdct(view2,R.id.hdct1);
		Class[] class3_ = new Class[]{huluxia_1.class, huluxia_2.class,
				huluxia_3.class, huluxia_4.class, huluxia_5.class,
				huluxia_6.class};
		int[] i3_ = new int[]{R.layout.huluxia_1, R.layout.huluxia_2,
				R.layout.huluxia_3, R.layout.huluxia_4, R.layout.huluxia_5,
				R.layout.huluxia_6};
		waruan_ym3 = waruan_hd3.jm(class3_, i3_);
		MagicIndicator m3 = view2.findViewById(R.id.v1);
		String[] t3 = {"全部分类", "手机工具", "视听阅记", "黑科技", "生活日常", "趣味搞笑"};
		db.xg9(m3, waruan_hd3.st, t3, this);
		//=================================社区==========================================
		bbs_kp1 = st.kp(bbs,R.id.kp1);
		bbs_wb2 = st.wb(bbs,R.id.wb2);
		bbs_hd = st.hdct(bbs,R.id.hdct1);
		Class[] class_sq = new Class[]{bbs_info.class, bbs_7.class};
		int[] i_sq = new int[]{R.layout.bbs_info, R.layout.bbs_7};
		bbs_ym = bbs_hd.jm(class_sq, i_sq);
		bbs_info_hd = st.hdct(bbs_ym[0],R.id.hdct1);
		Class[] class_sq1 = new Class[]{bbs_0.class, bbs_1.class
				, bbs_2.class, bbs_8.class, bbs_9.class, bbs_3.class, bbs_4.class, bbs_5.class, bbs_6.class};
		int[] i_sq1 = new int[]{R.layout.bbs_0, R.layout.bbs_1, R.layout.bbs_2, R.layout.bbs_8,
				R.layout.bbs_9, R.layout.bbs_3, R.layout.bbs_4, R.layout.bbs_5, R.layout.bbs_6};
		bbs_info_ym = bbs_info_hd.jm(class_sq1, i_sq1);
		MagicIndicator magicIndicator_sq = bbs_ym[0].findViewById(R.id.v1);
		String[] title_sq = {"全部", "软件资源", "实用网站", "游戏推荐", "活动线报", "闲聊灌水", "挖粉互助", "举报反馈", "公告专区"};
		db.xg9(magicIndicator_sq, bbs_info_hd.st, title_sq, this);
		//=================================优惠==========================================
		xbyhd = st.hdct(xby,R.id.hdct1);
		Class[] class_lb = new Class[]{quan_2.class, quan_4.class, quan_5.class, quan_1.class, quan_3.class};
		int[] i_lb = new int[]{R.layout.quan_2, R.layout.quan_4, R.layout.quan_5, R.layout.quan_1, R.layout.quan_3};
		xbyym = xbyhd.jm(class_lb, i_lb);
		MagicIndicator magicIndicator_lb = xby.findViewById(R.id.v2);

		String[] title_lb = {"9.9包邮", "限时抢购", "超级低价", "每日爆品","实时优惠"};
		db.xg8(magicIndicator_lb, xbyhd.st, title_lb, this);
		//=================================我的==========================================

		// 初始化称号列表
		my_lb1 = st.v7lb(wode,R.id.v7lb1);
		my_spq1 = my_lb1.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);
		// 初始化勋章列表
		my_lb2 = st.v7lb(wode,R.id.v7lb2);
		my_spq2 = my_lb2.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);
		my_wb10 = st.wb(wode,R.id.wb10);
		my_kp3= st.kp(wode,R.id.kp3);
		// Discount countdown. my_wb10 is shown only while the difference below is positive. The
		// thread returns early once isFinishing() reports the activity is closing, so it never
		// touches a finished screen.
		gj.xc(new Thread() {
			public void run() {
				final sj.zh qc = sj.zh();
				// The difference is main.vipTimeStamp minus Long.parseLong of zf.qc(xt.sj(4), 0,
				// 10). It is then narrowed to an int, so a long difference outside the int range
				// does not keep its value.
				long vip到达里面时间秒 = qc.zlong( main.vipTimeStamp, 0L) - qc.zlong(Long.parseLong(zf.qc(xt.sj(4), 0, 10)));
				int 几秒 = qc.zint((int)(vip到达里面时间秒));
				if ( 几秒 > 0) {
					gj.jmxc(new Runnable() {
						public void run() {
							my_wb10.kjd("visible");
						}
					});
					// i runs from the full difference down to 1, with gj.zt(1000) before each
					// update. Each label uses formatSeconds. For example, 3725 gives "0天1小时2分5秒"
					// on the first pass, and after the pass for 1 the label is hidden.
					for (int i = 几秒; i > 0; i--) {
						gj.zt(1000);
						if (zhuye.this.isFinishing()) {
							return;
						}
						final String ess = formatSeconds(i);
						gj.jmxc( new Runnable() {
							public void run() {
								my_wb10.zf("[折扣]" + ess + " 后恢复原价");
							}
						});
					}
					gj.jmxc(new Runnable() {
						public void run() {
							my_wb10.kjd("gone");
						}
					});
				} else {
					gj.jmxc(new Runnable() {
						public void run() {
							my_wb10.kjd("gone");
						}
					});
				}
			}
		});
		my_kp11= st.kp(wode,R.id.kp11);
		my_wb44= st.wb(wode,R.id.wb44);
		xxbj51= st.xxbj(wode,R.id.xxbj51);
		my_kp12= st.kp(wode,R.id.kp12);
		my_xxbj60= st.xxbj(wode,R.id.xxbj60);
		my_wb45= st.wb(wode,R.id.wb45);
		我的文本 = st.wb(wode,R.id.wb13);
		// downurl.so holds text that is shown in wb13 here. onDownloadClick reads the same file
		// again to build the directory for in-app downloads.
		try {
			String 读取DOWNURL = wj.dqwb(main.file + "downurl.so");
			我的文本.zf(读取DOWNURL);

		} catch (Throwable th) {
			gj.sc("e"+th);
		}
		wdvip= st.wb(wode,R.id.wb3);
		vipkj= st.wb(wode,R.id.wb5);
		vipbt= st.wb(wode,R.id.wb4);
		vipkt= st.wb(wode,R.id.wb6);
		tx vr8= st.tx(wode, R.id.tx8);
		// down.so chooses the tx8 image: "true" gives kaiguanguan and any other text gives
		// kaiguankai. When the file is missing it is created with "true", so a first run shows
		// kaiguanguan.
		try {
			boolean 是否存在 = wj.cz(main.file + "down.so");
			if (是否存在) {
				String 读取DOWNURL = wj.dqwb(main.file + "down.so");

				if(zf.dy(读取DOWNURL,"true")) {
					vr8.tx(R.mipmap.kaiguanguan);
				}else{
					vr8.tx(R.mipmap.kaiguankai);
				}
			} else {
				wj.xrwb(main.file + "down.so", "true");
				vr8.tx(R.mipmap.kaiguanguan);
			}
		} catch (Throwable th) {
			gj.sc("ee"+th);
		}
		wb16= st.wb(wode,R.id.wb16);
		wb19= st.wb(wode,R.id.wb19);
		wduser= st.wb(wode,R.id.wb2);
		wdwb42= st.wb(wode,R.id.wb42);
		wdwb43= st.wb(wode,R.id.wb43);
		wdwb34= st.wb(wode,R.id.wb34);
		wdwb36= st.wb(wode,R.id.wb36);
		wdwb38= st.wb(wode,R.id.wb38);
		wdwb46= st.wb(wode,R.id.wb46);
		wdwb48= st.wb(wode,R.id.wb48);
		wdjdt1= st.jdt(wode,R.id.jdt1);
		my_xxbj39= st.xxbj(wode,R.id.xxbj39);
		my_kp14= st.kp(wode,R.id.kp14);
		my_xxbj54= st.xxbj(wode,R.id.xxbj54);
		my_kp4= st.kp(wode,R.id.kp4);
		my_xxbj29= st.xxbj(wode,R.id.xxbj29);
		my_xxbj51= st.xxbj(wode,R.id.xxbj51);
		my_xxbj66= st.xxbj(wode,R.id.xxbj66);
		my_xxbj59= st.xxbj(wode,R.id.xxbj59);
		my_wb56= st.wb(wode,R.id.wb56);
		// The logged-in blocks start hidden and my_kp14 starts visible. 我的资料 reverses this once it
		// has profile data, so with no profile the page keeps this layout.
		my_xxbj39.kjd("gone");
		my_xxbj54.kjd("gone");
		my_xxbj29.kjd("gone");
		my_xxbj51.kjd("gone");
		my_xxbj66.kjd("gone");
		my_kp4.kjd("gone");
		my_kp14.kjd("visible");
		// A null or empty stored "data" value sends the load to the server through 登录. Otherwise
		// the stored text is parsed directly by 我的资料.
		String 本地资料 = sj.hqtz("data");
		if (zf.dy(本地资料, null) || zf.dy(本地资料, "")) {
			登录();
		} else {
			我的资料(本地资料);
		}
	}



	/**
	 * Acts only when both email.so and token.so exist; otherwise nothing happens and the page
	 * keeps its logged-out layout. The saved email and token are posted to logon.php with the
	 * given headers, and the reply is handled in the Runnable passed to gj.jmxc.
	 */
	public void 登录() {
		String E邮箱 = main.file + "email.so";
		String Token = main.file + "token.so";
		boolean 是否存在5 = wj.cz(E邮箱);
		boolean 是否存在6 = wj.cz(Token);
		if (是否存在5 == true && 是否存在6 == true) {
			my_wb56.zf("获取中，请稍后...");
			gj.xc(new Thread() {
				public void run() {
					String 了解token = main.file + "token.so";
					String 了解邮箱 = main.file + "email.so";
					String 邮箱 = wj.dqwb(了解邮箱);
					String 登录口令 = wj.dqwb(了解token);
					String 链接 = main.url + "logon.php";
					String[] 数据 = {"email=" + 邮箱, "token=" + 登录口令};
					// The two Integer arguments of 20000 are passed as the timeouts of this
					// request.
					final String wz = wl.hq(链接, 数据, "utf-8", null, Boolean.valueOf(true), "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", Integer.valueOf(20000), Integer.valueOf(20000), null);
					gj.jmxc( new Runnable() {
						public void run() {
							// 如果返回空
							if (zf.dy(wz, null) || zf.dy(wz, "")) {
								st.tc(null, "温馨提示", main.utw, "确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface di, int whichButton) {
										wl.fw(main.go);
									}
								});
							} else {
								zf.json vj = zf.json(wz);
								JSONObject val = vj.json;
								Object 状态值 = vj.hq(val, "code");
								// On code "true", the user, time, notice, token and email values
								// are written back to their files. The full reply text then goes
								// to 我的资料, so the files and the screen are refreshed from the same
								// response.
								if (zf.dy(状态值, "true")) {
									Object 数据 = vj.hq(val, "user");
									Object 时间戳 = vj.hq(val, "time");
									Object 口令 = vj.hq(val, "token");
									notice =String.valueOf(vj.hq(val, "notice"));
									Object 邮箱 = vj.hq(val, "email");
									// All five writes share one try. If one throws, the writes
									// after it are skipped without a message, but 我的资料 still runs.
									try {
										wj.xrwb(main.file + "user.so", 数据);
										wj.xrwb(main.file + "time.so", 时间戳);
										wj.xrwb(main.file + "notice.so", notice);
										wj.xrwb(了解token, 口令);
										wj.xrwb(了解邮箱, 邮箱);
									} catch (Throwable th) {
									}
									我的资料(wz);
								} else if (zf.dy(状态值, "error")) {
									Object ts1 = vj.hq(val, "msg");
									Object release_time = vj.hq(val, "release_time");
									st.tc(null, "提示", "您的账户因为:" + ts1 + "\n已被管理员禁止登录。\n解封时间:" + release_time, "知道了", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface di, int i) {
											gj.xszm();
											gj.gb();
										}
									});
								} else {
									// Any other code shows msg, passes logon.class to gj.tz and
									// calls gj.gb.
									Object ts1 = vj.hq(val, "msg");
									gj.ts(ts1);
									gj.tz(logon.class);
									gj.gb();
								}
							}
						}
					});
				}
			});
		}
	}

	/**
	 * Parses one profile JSON text into the wode views and the static account fields. An empty or
	 * null argument returns before any view changes. Otherwise the logged-in blocks are shown and
	 * my_kp14 is hidden. email, token, notice, coin, invite, moder, vipnr (from "user") and
	 * viptime (from "time") are copied into fields that later requests reuse. At the end, 更新会员状态
	 * refreshes the same views from getVip.
	 */
	public void 我的资料(String 资料数据) {
		if (zf.dy(资料数据, "") || zf.dy(资料数据, null)) {
			return;
		}
		my_xxbj39.kjd("visible");
		my_xxbj54.kjd("visible");
		my_xxbj29.kjd("visible");
		my_xxbj51.kjd("visible");
		my_xxbj66.kjd("visible");
		my_kp4.kjd("visible");
		my_kp14.kjd("gone");
		zf.json vj1 = zf.json(资料数据);
		JSONObject val1 = vj1.json;
		email = String.valueOf(vj1.hq(val1, "email"));
		token = String.valueOf(vj1.hq(val1, "token"));
		notice =String.valueOf(vj1.hq(val1, "notice"));
		Object state = vj1.hq(val1, "invite_state");
		Object qq = vj1.hq(val1, "name");
		Object img = vj1.hq(val1, "img");
		Object experience = vj1.hq(val1, "experience");
		Object lv = vj1.hq(val1, "lv");
		Object experienceMax = vj1.hq(val1, "experienceMax");
		Object article = vj1.hq(val1, "article");
		Object collect = vj1.hq(val1, "collect");
		Object comment = vj1.hq(val1, "comment");
		coin = String.valueOf(vj1.hq(val1, "coin"));
		invite = String.valueOf(vj1.hq(val1, "invite"));
		moder = String.valueOf(vj1.hq(val1, "moder"));
		vipnr = String.valueOf(vj1.hq(val1, "user"));
		viptime = String.valueOf(vj1.hq(val1, "time"));
		// An invite_state of "1" hides xxbj51. onInviteClick hides the same block after a
		// successful invite.
		if(zf.dy(state,"1")) {
			xxbj51.kjd("gone");
		}
		// The notice opens automatically unless gg.so exists and holds the current xt.sj(2) value.
		// A missing file or a read error also opens it, by clicking wb5, which runs onNoticeClick.
		// The notice dialog's buttons write that value, so later profile loads with the same value
		// skip the dialog.
		try
		{
			String 公告通知 = main.file + "gg.so";
			boolean 是否存在 = wj.cz(公告通知);
			if (是否存在) {
				String 读取公告 = wj.dqwb(公告通知);
				if(zf.dy(读取公告,xt.sj(2))) {
				}else {
					st.wb(R.id.wb5).v.performClick();
				}
			} else {
				st.wb(R.id.wb5).v.performClick();
			}
		} catch (Throwable th) {
			st.wb(R.id.wb5).v.performClick();
		}
		// The img value passes through zf.th with main.默认图片域名 and main.图片域名 before it is stored in
		// 用户头像. Glide then loads it into four image views (tx1 of pages 0, 3 and 1, and tx2 of
		// page 4), with error_image as the fallback. These locals shadow the tx fields.
		String jpgs = zf.th(img, main.默认图片域名, main.图片域名);
		String jpg = String.valueOf(jpgs);
		用户头像 =jpg;
		if (zf.dy(moder , "true")) {
			my_xxbj59.kjd("visible");
		}
		wduser.zf(qq);
		wdwb42.zf(lv);
		wdwb43.zf(experience + "/" + experienceMax);
		// experience and experienceMax must be integer text. Otherwise Integer.parseInt throws,
		// this method does not catch it, and every step after it is skipped, including 更新会员状态 and
		// the avatar loads.
		int val1AsInt = sj.zh().zint(Integer.parseInt(String.valueOf(experience)));
		int val2AsInt = sj.zh().zint(Integer.parseInt(String.valueOf(experienceMax)));
		wdjdt1.jdz(val1AsInt);
		wdjdt1.sxz(val2AsInt);
		wdwb34.zf(article);
		wdwb36.zf(collect);
		wdwb38.zf(comment);
		// Only the "true" branch sets vipbt, vipkt and vipkj. The else branch sets wdvip alone, so
		// those three keep whatever text they already had.
		if (zf.dy(vipnr,"true")) {
			wdvip.zf("高级用户");
			vipbt.zf("续费会员");
			vipkt.zf("续费会员");
			vipkj.zf(viptime+",会员到期");
		} else {
			wdvip.zf("普通用户");
		}
		wb16.zf("邀请码:" + invite);
		wb19.zf("软豆:" + coin);
		更新会员状态();
		ImageView tx1 = sye.findViewById(R.id.tx1);
		ImageView tx2 = wode.findViewById(R.id.tx2);
		ImageView tx3 = xby.findViewById(R.id.tx1);
		ImageView tx4 = rjy.findViewById(R.id.tx1);
		Glide.with(lei).load(jpgs).error(R.mipmap.error_image).into(tx1);
		Glide.with(lei).load(jpgs).error(R.mipmap.error_image).into(tx2);
		Glide.with(lei).load(jpgs).error(R.mipmap.error_image).into(tx3);
		Glide.with(lei).load(jpgs).error(R.mipmap.error_image).into(tx4);
	}


	public boolean isUrl(String 网址) {
		//网址合理化
		boolean bol = true;
		try {
			new URL(网址);
		} catch (Throwable th) {
			gj.sc(th);
			bol = false;
		}
		return bol;
	}

	/**
	 * Integer division and remainders split the count into days, hours, minutes and seconds. Every
	 * unit is always printed. For example, 90061 gives "1天1小时1分1秒" (86400 + 3600 + 60 + 1), and 59
	 * gives "0天0小时0分59秒".
	 */
	public  String formatSeconds(int seconds) {
		int day = seconds / (3600 * 24);
		int hour = (seconds % (3600 * 24)) / 3600;
		int minute = (seconds % 3600) / 60;
		int second = seconds % 60;
		return new StringBuilder()
				.append(day).append("天")
				.append(hour).append("小时")
				.append(minute).append("分")
				.append(second).append("秒")
				.toString();
	}

	/**
	 * The address is handed to gj.tz with Browserr.class under the name "lj", the same key that dj
	 * puts into its Intent for WebViewActivity.
	 */
	public void 浏览器打开(String 网址) {
		String[] 消息头 = {"lj"};
		String[] 数值 = {网址};
		gj.tz(Browserr.class, 消息头, 数值);
	}

	/**
	 * keywords.txt is fetched from main.url, and the reply is split by zf.fg on ",". The array is
	 * stored in keyWordsSz only once the Runnable runs. If zf.fg throws, the message goes to gj.sc
	 * and the previous array stays.
	 */
	public void 关键词() {
		gj.xc(new Thread() {
			public void run() {
				String 链接 = main.url + "keywords.txt";
				final String 数据 = wl.hq(链接, "utf-8");
				gj.jmxc( new Runnable() {
					public void run() {
						try {
							keyWordsSz = zf.fg(数据, ",");
						} catch (Throwable th) {
							gj.sc(th);
						}
					}
				});
			}
		});
	}

	/**
	 * Static and null until the first keyword reply has been applied.
	 */
	public static String[] keyWordsSz;

	/**
	 * Returns at once when email or token is empty or null. The getMessageNum reply passes through
	 * data.jiemi before JSON parsing, and its code is compared with boolean true rather than the
	 * text "true".
	 */
	public void 获取消息数量() {
		if (zf.dy(email, "") || zf.dy(email, null) || zf.dy(token, "") || zf.dy(token, null)) {
			return;
		}
		gj.xc(new Thread() {
			public void run() {
				String 链接 = main.url + "bbs.php?act=post&mod=getMessageNum";
				String[] 数据集 = {"email=" + email, "token=" + token};
				final String 数据 = wl.hq(链接, 数据集, "utf-8");
				gj.jmxc( new Runnable() {
					public void run() {
						try {
							String 解析后数据 = data.jiemi(数据);
							zf.json vj = zf.json(解析后数据);
							JSONObject val = vj.json;
							Object 状态值 = vj.hq(val, "code");
							Object 提示 = vj.hq(val, "msg");
							if (zf.dy(状态值, true)) {
								Object 消息数量 = vj.hq(val, "num");
								message_type = String.valueOf(vj.hq(val, "type"));
								// num must be integer text. Anything else throws into the catch,
								// and the badges keep their previous state.
								int i = sj.zh().zint(Integer.parseInt(String.valueOf(消息数量)));
								// A count above zero shows the same number on the four badges of
								// pages 2, 4, 0 and 1. Zero hides all four and resets
								// message_type.
								if (i > 0) {
									bbs_kp1.kjd("visible");
									bbs_wb2.zf(消息数量);
									my_kp11.kjd("visible");
									my_wb44.zf(消息数量);
									home_kp8.kjd("visible");
									home_wb7.zf(消息数量);
									waruan_kp6.kjd("visible");
									waruan_wb9.zf(消息数量);

								} else {
									bbs_kp1.kjd("gone");
									my_kp11.kjd("gone");
									home_kp8.kjd("gone");
									waruan_kp6.kjd("gone");
									message_type = "0";
								}
							}
						} catch (Throwable th) {
							gj.sc(th);
						}
					}
				});
			}
		});
	}

	/**
	 * Always calls 获取消息数量 first. Only email decides the logged-out case, which fills the
	 * logged-out placeholder texts. With an email set, getVip is requested, and the reply, after
	 * data.jiemi, rewrites the profile views and the static fields. The same refresh runs from
	 * onRestart, 我的资料, sign-in, invite and the download buttons.
	 */
	public void 更新会员状态() {
		获取消息数量();
		if (zf.dy(email, "") || zf.dy(email, null)) {
			wduser.zf("点击 登录/注册");
			wdvip.zf("登录后畅享更多精彩！");
			wb16.zf("获取邀请码");
			wb19.zf("软豆:0");
		} else {
			gj.xc(new Thread() {
				public void run() {
					String 链接 = main.url + "bbs.php?act=user&mod=getVip";
					String[] 数据集 = {"email=" + email, "token=" + token};
					final String 数据 = wl.hq(链接, 数据集, "utf-8");
					gj.jmxc( new Runnable() {
						public void run() {
							try {
								String 解析后数据 = data.jiemi(数据);
								zf.json vj = zf.json(解析后数据);
								JSONObject val = vj.json;
								Object 状态值 = vj.hq(val, "code");
								Object 提示 = vj.hq(val, "msg");
								// On success, vip, name, img, lv, vip_state, invite and coin
								// replace the static values. serviceApi is copied into main.客服域名.
								if (zf.dy(状态值, true)) {
									Object 会员状态 = vj.hq(val, "vip");
									vipnr = String.valueOf(会员状态);
									Object 用户昵称 = vj.hq(val, "name");
									zhuye.用户昵称 = String.valueOf(用户昵称);
									Object jpg = vj.hq(val, "img");
									String jpgs = zf.th(jpg, main.默认图片域名, main.图片域名);
									zhuye.用户头像 =String.valueOf(jpgs);
									Object experience = vj.hq(val, "experience");
									lv = String.valueOf(vj.hq(val, "lv"));
									Object experienceMax = vj.hq(val, "experienceMax");
									Object article = vj.hq(val, "article");
									Object collect = vj.hq(val, "collect");
									Object comment = vj.hq(val, "comment");
									Object fans = vj.hq(val, "fans");
									Object follow = vj.hq(val, "follow");
									vip_state = String.valueOf(vj.hq(val, "vip_state"));
									Object callname = vj.hq(val, "callname");
									// callname is wrapped so dxlb can read it as an array. For
									// example, [{"text":"a"}] becomes
									// {"userCallName":[{"text":"a"}]}. medal is wrapped the same
									// way just below.
									String s = "{\"userCallName\":" + callname + "}";
									zf.json vj1 = zf.json(s);
									JSONArray userCallName = vj1.dxlb(vj1.json, "userCallName");
									int cd = vj1.cd(userCallName);
									加载称号列表(vj1, cd, userCallName,my_lb1,my_spq1);
									Object medal = vj.hq(val, "medal");
									String s1 = "{\"userMedal\":" + medal + "}";
									zf.json vj2 = zf.json(s1);
									JSONArray userMedal = vj2.dxlb(vj2.json, "userMedal");
									int cd1 = vj2.cd(userMedal);
									加载勋章列表(vj2, cd1, userMedal,my_lb2,my_spq2);
									// A vip_state of "2" hides my_kp3 and my_wb10, and any other
									// value shows them. This can make my_wb10 visible again after
									// the countdown thread in onCreate has hidden it. kp13 is
									// visible only for "1".
									if (zf.dy(vip_state,"2")) {
										my_kp3.kjd("gone");
										my_wb10.kjd("gone");
									}else{
										my_kp3.kjd("visible");
										my_wb10.kjd("visible");
									}
									if (zf.dy(vip_state, "1")) {
										kp kp13 = st.kp(wode,R.id.kp13);
										kp13.kjd("visible");
									} else {
										kp kp13 = st.kp(wode,R.id.kp13);
										kp13.kjd("gone");
									}
									invite = String.valueOf(vj.hq(val, "invite"));
									coin = String.valueOf(vj.hq(val, "coin"));
									Object 签到 = vj.hq(val, "sign");
									main.客服域名 = String.valueOf(vj.hq(val, "serviceApi"));
									wb16.zf("邀请码:" + invite);
									wb19.zf("软豆:" + coin);
									// The name "软件库用户" is shown as "未填写", and any other name is
									// shown as it is.
									if (zf.dy(用户昵称, "软件库用户")) {
										wduser.zf("未填写");
									} else {
										wduser.zf(用户昵称);
									}
									wdwb42.zf(lv);
									wdwb46.zf(fans);
									wdwb48.zf(follow);
									wdwb43.zf(experience + "/" + experienceMax);
									int val1AsInt = sj.zh().zint(Integer.parseInt(String.valueOf(experience)));
									int val2AsInt = sj.zh().zint(Integer.parseInt(String.valueOf(experienceMax)));
									wdjdt1.jdz(val1AsInt);
									wdjdt1.sxz(val2AsInt);
									wdwb34.zf(article);
									wdwb36.zf(collect);
									wdwb38.zf(comment);
									// viptime is refreshed only for VIP accounts; others keep the
									// value from 我的资料.
									if (zf.dy(vipnr, "true")) {
										Object vipnr = vj.hq(val, "viptime");
										viptime =String.valueOf(vipnr);
										wdvip.zf("高级用户");
										vipbt.zf("续费会员");
										vipkt.zf("续费会员");
										vipkj.zf(viptime+",会员到期");
									} else {
										wdvip.zf("普通用户");
									}
									// A sign value of false shows the sign-in prompt on my_wb45.
									// Any other value shows the signed text.
									if (zf.dy(签到, false)) {
										my_wb45.zf("立即签到");
									} else {
										my_wb45.zf("已签到");
									}
									ImageView tx1 = sye.findViewById(R.id.tx1);
									ImageView tx2 = wode.findViewById(R.id.tx2);
									ImageView tx3 = xby.findViewById(R.id.tx1);
									ImageView tx4 = rjy.findViewById(R.id.tx1);
									// These loads set no error image, unlike the ones in 我的资料, so
									// a failed load leaves whatever Glide shows by default.
									Glide.with(lei).load(jpgs).into(tx1);
									Glide.with(lei).load(jpgs).into(tx2);
									Glide.with(lei).load(jpgs).into(tx3);
									Glide.with(lei).load(jpgs).into(tx4);
								}
							} catch (Throwable th) {
								gj.sc("出错"+th);
							}
						}
					});
				}
			});
		}
	}

	/**
	 * Static helper that opens WebViewActivity with the address under the extra "lj". It depends
	 * on nothing but the passed Context.
	 */
	public static void dj(Context context, String lj) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("lj", lj);
		context.startActivity(intent);
	}

	/**
	 * Calls sc on the adapter, then calls j once for each entry, reading indexes from cd-1 down to
	 * 0. Three entries are added as 2, 1, 0. Each row gives text to R.id.wb1, and textColor and
	 * bgColor under -1 and -2. After sx, the list gets a horizontal LinearLayoutManager.
	 */
	public void 加载称号列表(final zf.json vj1, int cd,JSONArray userCallName,v7lb 列表视图, v7lb.UserAdapter 列表适配器){
		列表适配器.sc();
		while(cd>0) {
			cd--;
			Object callname1 = vj1.hq(userCallName, cd);
			Object text = vj1.hq(callname1, "text");
			Object textColor = vj1.hq(callname1, "textColor");
			Object bgColor = vj1.hq(callname1, "bgColor");
			列表适配器.j(new int[]{R.id.wb1,-1,-2},new Object[]{text,textColor,bgColor});
		}
		列表适配器.sx();
		LinearLayoutManager 布局方式 = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		列表视图.st.setLayoutManager(布局方式);
	}
	/**
	 * Same flow as 加载称号列表: sc, then j for indexes cd-1 down to 0, then sx and a horizontal layout.
	 * Each row passes icon to R.id.img and width, height and padding under -1, -2 and -3.
	 */
	public void 加载勋章列表(final zf.json vj1, int cd,JSONArray userMedal,v7lb 列表视图, v7lb.UserAdapter 列表适配器){
		列表适配器.sc();
		while(cd>0) {
			cd--;
			Object medal1 = vj1.hq(userMedal, cd);
			Object m_icon = vj1.hq(medal1, "icon");
			Object m_icon_width = vj1.hq(medal1, "width");
			Object m_icon_height = vj1.hq(medal1, "height");
			Object m_icon_padding = vj1.hq(medal1, "padding");
			列表适配器.j(new int[]{R.id.img,-1,-2,-3},new Object[]{m_icon,m_icon_width,m_icon_height,m_icon_padding});
		}
		列表适配器.sx();
		LinearLayoutManager 布局方式 = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		列表视图.st.setLayoutManager(布局方式);
	}


	/**
	 * Returns how many blank cells go before day 1 in a Sunday-first, 7-column calendar.
	 * DayOfWeek.getValue() runs 1 (Monday) to 7 (Sunday), and Sunday is mapped to 0, so the result
	 * is always 0 to 6. For example, a month starting on Wednesday gives 3 blanks. The month must
	 * be 1 to 12, or LocalDate.of throws DateTimeException. The year is the current one, or the
	 * previous one when the month is later than the current month.
	 */
	public  int getFirstDayOfWeekOfMonth(int month) {
		int year = LocalDate.now().getYear();
		if (month > LocalDate.now().getMonthValue()) {
			year--;
		}
		LocalDate firstDay = LocalDate.of(year, month, 1);
		int dayOfWeek = firstDay.getDayOfWeek().getValue();
		return dayOfWeek == 7 ? 0 : dayOfWeek;
	}



	/**
	 * Refreshes the account views each time the activity comes back from being stopped.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		更新会员状态();
	}

	/**
	 * Key code 4 is KeyEvent.KEYCODE_BACK. A first press with out null arms out and starts the
	 * reset thread; a press while out is set calls gj.gb and gj.xszm. The method returns false for
	 * every key without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (keyCode == 4) {
			if (zf.dy(out, null)) {
				out = 0;
				gj.ts("再返回一次即可退出！");
				gj.xc(new Thread() {
					public void run() {
						gj.zt(1500);
						out = null;
					}
				});
			} else {
				gj.gb();
				gj.xszm();
			}
		}
		return false;
	}
	/**
	 * Shared by all five tab handlers. A first tap on the tab that is already current sets 双击 to
	 * 1, and a thread puts 0 back after gj.zt(500). A tap while it is 1 scrolls that page to the
	 * top.
	 */
	public int 双击 = 0;
	/**
	 * Generation counter for the reward countdown. Each countdown captures the value after ++ and
	 * stops looping and updating once the field has moved on. Leaving and re-entering page 3
	 * therefore lets only the newest countdown write to the banner. It is volatile so the loop
	 * thread sees increments made by onPageSelected.
	 */
	private volatile int 倒计时代 = 0;


	/**
	 * Both fields point at this activity. lei is the Context that anonymous classes pass to Glide,
	 * View.inflate and the layout managers.
	 */
	public final zhuye lei = this;
	public final zhuye 类 = this;

    /**
     * Acts only when page 0 is already current. The first tap shows the hint and arms 双击, and a
     * second tap before the reset scrolls qtgd1 to (0, 0). It always ends by passing 0 to
     * hdct.zsjm, whether or not the page changed.
     */
    private void onHomeTabClick(View v) {
        if (hdct.zsjm() == 0) {
            if (双击 == 0) {
                gj.ts("再点一次回到顶部");
                双击 = 1;
                gj.xc(new Thread() {
                    public void run() {
                        gj.zt(500);
                        双击 = 0;
                    }
                });
            } else {
				st.qtgd(sye, R.id.qtgd1).st.scrollTo(0, 0);
            }
        }
        hdct.zsjm(0);
    }

    /**
     * On the second tap, yylbj1 on page 1 is expanded and the visible list is scrolled to position
     * 0. For sub-pages 0 to 2 that list is v7lb1 inside the nested pager's current page. For
     * sub-page 3 it is v7lb1 directly in waruan[3].
     */
    private void onAppTabClick(View v) {
        if (hdct.zsjm() == 1) {
            if (双击 == 0) {
                gj.ts("再点一次回到顶部");
                双击 = 1;
                gj.xc(new Thread() {
                    public void run() {
                        gj.zt(500);
                        双击 = 0;
                    }
                });
            } else {
                st.yylbj(rjy,R.id.yylbj1).st.setExpanded( true, true);
                int zsjm = app_hd.zsjm();
                View view1;
                if (zsjm == 0) {
                    int i = waruan_hd1.zsjm();
                    view1 = waruan_ym1[i];
					v7lb v7 = st.v7lb(view1,R.id.v7lb1);
                    v7.st.scrollToPosition(0);
                } else if (zsjm == 1) {
                    int i = waruan_hd2.zsjm();
                    view1 = waruan_ym2[i];
					v7lb v7 = st.v7lb(view1,R.id.v7lb1);
					v7.st.scrollToPosition(0);
                }else if (zsjm == 2) {
					int i = waruan_hd3.zsjm();
					view1 = waruan_ym3[i];
					v7lb v7 = st.v7lb(view1,R.id.v7lb1);
					v7.st.scrollToPosition(0);
				}else if (zsjm == 3) {
					view1 = waruan[zsjm];
					v7lb v7 = st.v7lb(view1,R.id.v7lb1);
					v7.st.scrollToPosition(0);
				}
            }
        }
        hdct.zsjm(1);
    }

    /**
     * On the second tap, the expanded header and the list scrolled to position 0 are inside the
     * current community sub-page. The list is v7lb2 in the first view that
     * ViewPagerUtils.getLoadedViews returns for the inner pager. An empty array or a missing view
     * throws inside the try and goes to gj.sc.
     */
    private void onBbsTabClick(View v) {
        if (hdct.zsjm() == 2) {
            if (双击 == 0) {
                gj.ts("再点一次回到顶部");
                双击 = 1;
                gj.xc(new Thread() {
                    public void run() {
                        gj.zt(500);
                        双击 = 0;
                    }
                });
            } else {
                try {
                    int i1 = bbs_hd.zsjm();
                    View view1;
                    if (i1 == 0) {
                        int i = bbs_info_hd.zsjm();
                        view1 = bbs_info_ym[i];
						st.yylbj(view1,R.id.yylbj1).st.setExpanded( true, true);
                        hdct xby_hd = st.hdct(view1,R.id.hdct1);
                        views = ViewPagerUtils.getLoadedViews(xby_hd.st);
						v7lb dx3 = st.v7lb(views[0],R.id.v7lb2);
                        dx3.st.scrollToPosition(0);
                    } else if (i1 == 1) {
                        view1 = bbs_ym[i1];
                        st.yylbj(view1,R.id.yylbj1).st.setExpanded( true, true);
                        hdct xby_hd = st.hdct(view1,R.id.hdct1);
                        views = ViewPagerUtils.getLoadedViews(xby_hd.st);
                        final v7lb dx3 = st.v7lb(views[0],R.id.v7lb2);
                        dx3.st.scrollToPosition(0);
                    }
                } catch (Throwable th) {
                    gj.sc(th);
                }
            }
        }
        hdct.zsjm(2);
    }

    /**
     * On the second tap, yylbj1 on page 3 is expanded and v7lb1 of the current xbyym page is
     * scrolled to position 0. Failures go to gj.sc.
     */
    private void onQuanTabClick(View v) {
        if (hdct.zsjm() == 3) {
            if (双击 == 0) {
                gj.ts("再点一次回到顶部");
                双击 = 1;
                gj.xc(new Thread() {
                    public void run() {
                        gj.zt(500);
                        双击 = 0;
                    }
                });
            } else {
                try {
                    st.yylbj(xby,R.id.yylbj1).st.setExpanded( true, true);
                    int i = xbyhd.zsjm();
					v7lb dx3 = st.v7lb(xbyym[i] ,R.id.v7lb1);
                    dx3.st.scrollToPosition(0);
                } catch (Throwable th) {
                    gj.sc(th);
                }
            }
        }
        hdct.zsjm(3);
    }

    /**
     * On the second tap, gd1 on page 4 is scrolled to (0, 0). This page has no nested pager to
     * consult.
     */
    private void onMineTabClick(View v) {
        if (hdct.zsjm() == 4) {
            if (双击 == 0) {
                gj.ts("再点一次回到顶部");
                双击 = 1;
                gj.xc(new Thread() {
                    public void run() {
                        gj.zt(500);
                        双击 = 0;
                    }
                });
            } else {
                try {
					st.gd(wode,R.id.gd1).st.scrollTo(0, 0);
                } catch (Throwable th) {
                    gj.sc(th);
                }
            }
        }
        hdct.zsjm(4);
    }

    /**
     * Pages 0 to 3 call ztl with 1 and reapply the bar height, while page 4 calls it with 0 and
     * passes 0 to bar.g. The selected tab's icon and label get #FF5187F4 and the rest get
     * #ffb0b0b0. The icons are tx1 to tx5 in page order, and the labels are wb1, wb2, wb6, wb3 and
     * wb4 for positions 0 to 4.
     */
    private void onPageSelected(final int position) {
        if (position == 0) {
            xt.pm().ztl("#00000000", 1);
            int yheight = sj.zh(xt.pm().ztl).pxzdp();
            bar = st.xxbj(R.id.xxbj6);
            bar.g(yheight+"dp");
            tx1.zs("#FF5187F4");
            tx2.zs("#ffb0b0b0");
            tx3.zs("#ffb0b0b0");
            tx4.zs("#ffb0b0b0");
            tx5.zs("#ffb0b0b0");
            wb1.zfys("#FF5187F4");
            wb2.zfys("#ffb0b0b0");
            wb6.zfys("#ffb0b0b0");
            wb3.zfys("#ffb0b0b0");
            wb4.zfys("#ffb0b0b0");
        } else if (position == 1) {
            xt.pm().ztl("#00000000", 1);
            int yheight = sj.zh(xt.pm().ztl).pxzdp();
            bar = st.xxbj(R.id.xxbj6);
            bar.g(yheight+"dp");
            tx1.zs("#ffb0b0b0");
            tx2.zs("#FF5187F4");
            tx3.zs("#ffb0b0b0");
            tx4.zs("#ffb0b0b0");
            tx5.zs("#ffb0b0b0");
            wb2.zfys("#FF5187F4");
            wb1.zfys("#ffb0b0b0");
            wb6.zfys("#ffb0b0b0");
            wb3.zfys("#ffb0b0b0");
            wb4.zfys("#ffb0b0b0");
        } else if (position == 2) {
            xt.pm().ztl("#00000000", 1);
            int yheight = sj.zh(xt.pm().ztl).pxzdp();
            bar = st.xxbj(R.id.xxbj6);
            bar.g(yheight+"dp");
            tx1.zs("#ffb0b0b0");
            tx2.zs("#ffb0b0b0");
            tx3.zs("#FF5187F4");
            tx4.zs("#ffb0b0b0");
            tx5.zs("#ffb0b0b0");
            wb6.zfys("#FF5187F4");
            wb2.zfys("#ffb0b0b0");
            wb1.zfys("#ffb0b0b0");
            wb3.zfys("#ffb0b0b0");
            wb4.zfys("#ffb0b0b0");
        } else if (position == 3) {
            xt.pm().ztl("#00000000", 1);
            int yheight = sj.zh(xt.pm().ztl).pxzdp();
            bar = st.xxbj(R.id.xxbj6);
            bar.g(yheight+"dp");
            tx1.zs("#ffb0b0b0");
            tx2.zs("#ffb0b0b0");
            tx3.zs("#ffb0b0b0");
            tx4.zs("#FF5187F4");
            tx5.zs("#ffb0b0b0");
            wb3.zfys("#FF5187F4");
            wb2.zfys("#ffb0b0b0");
            wb6.zfys("#ffb0b0b0");
            wb1.zfys("#ffb0b0b0");
            wb4.zfys("#ffb0b0b0");
        } else if (position == 4) {
            xt.pm().ztl("#00000000", 0);
            bar.g(0);
            tx1.zs("#ffb0b0b0");
            tx2.zs("#ffb0b0b0");
            tx3.zs("#ffb0b0b0");
            tx4.zs("#ffb0b0b0");
            tx5.zs("#FF5187F4");
            wb4.zfys("#FF5187F4");
            wb2.zfys("#ffb0b0b0");
            wb6.zfys("#ffb0b0b0");
            wb3.zfys("#ffb0b0b0");
            wb1.zfys("#ffb0b0b0");
        }
		// The reward banner on page 3 is updated on every page change, not only when page 3 is
		// selected. Without email and token it shows a login hint. Without WRITE_EXTERNAL_STORAGE
		// it shows a permission hint. Otherwise date.so decides whether the reward was already
		// collected today.
		final wb wb1 = st.wb(xby,R.id.xby_wb1);
		if (zf.dy(email, "") || zf.dy(token, "")
                || zf.dy(email, null) || zf.dy(token, null)) {
			wb1.zf("登录后浏览可获取软豆!");
		} else {
			boolean 有无查看权限 = xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE");
			if (!有无查看权限) {
				wb1.zf("储存权限未授权,授权后浏览可获取软豆!");
			} else {
				final String path = main.file + "date.so";
				boolean 是否存在 = wj.cz(path);
				if (是否存在) {
					// The pattern uses java.util.Formatter conversions for the four-digit year,
					// two-digit month and two-digit day. The reward reply writes the same form, so
					// an equal value hides the banner for the rest of that day.
					String 日期 = xt.sj("%1$tY%1$tm%1$td");
					String 读取日期 = wj.dqwb(path);
					if (zf.dy(读取日期, 日期)) {
						wb1.kjd("gone");
					} else {
						wb1.kjd("visible");
						// Selecting page 3 sets zt to "true" and starts a countdown for i from 30
						// down to 0, which is 31 passes. Each pass checks zt and the generation,
						// calls gj.zt(1000) and then posts the banner text with ii. Only the pass
						// with ii equal to 0 hides the banner and posts to reward_cion.php.
						if (position == 3) {
							zt = "true";
							final int 代 = ++倒计时代;
							gj.xc(new Thread() {
								public void run() {
									gj.sc( position);
									for (int i = 30; i >= 0; i--) {
										gj.sc( i);
										if (zf.dy(zt, "false") || 代 != 倒计时代) {
											break;
										}
										gj.zt(1000);
										final int ii = i;
										gj.jmxc( new Runnable() {
											public void run() {
												if (代 != 倒计时代) {
													return;
												}
												wb1.zf("浏览" + ii + "秒后可以获得5软豆，软豆可以在“我的”界面兑换VIP！");
												if (ii == 0) {
													wb1.zf("感谢浏览，软豆+5！");
													wb1.kjd("gone");
													final String url =main.url + "reward_cion.php";
													final String[] 数值 = {"email=" + email, "token=" + token};
													gj.xc(new Thread() {
														public void run() {
															final String 结果 = wl.hq(url, 数值, "utf-8");
															gj.jmxc( new Runnable() {
																public void run() {
																	zf.json vj = zf.json(结果);
																	JSONObject val = vj.json;
																	Object 状态值 = vj.hq(val, "code");
																	Object 提示 = vj.hq(val, "msg");
																	// Only a code of "true" writes today's value to
																	// date.so, so a failed reward leaves the banner to
																	// appear again on the next page change.
																	if (zf.dy(状态值, "true")) {
																		gj.ts(提示);
																		String 日期 = xt.sj("%1$tY%1$tm%1$td");
																		wj.xrwb(path, 日期);
																	} else {
																		gj.ts(提示);
																	}
																}
															});
														}
													});
												}
											}
										});
									}
								}
							});
						} else {
							// Any other page sets zt to "false", which ends a running countdown at
							// its next check, and resets the banner to the 30-second text.
							zt = "false";
							wb1.zf("浏览30秒后可以获得5软豆，软豆可以在“我的”界面兑换VIP！");
						}
					}
				} else {
					wb1.kjd("visible");
					if (position == 3) {
						zt = "true";
						final int 代 = ++倒计时代;
						gj.xc(new Thread() {
							public void run() {
								gj.sc( position);
								for (int i = 30; i >= 0; i--) {
									gj.sc( i);
									if (zf.dy(zt, "false") || 代 != 倒计时代) {
										break;
									}
									gj.zt(1000);
									final int ii = i;
									gj.jmxc( new Runnable() {
										public void run() {
											if (代 != 倒计时代) {
												return;
											}
											wb1.zf("浏览" + ii + "秒后可以获得5软豆，软豆可以在“我的”界面兑换VIP！");
											if (ii == 0) {
												wb1.zf("感谢浏览，软豆+5！");
												wb1.kjd("gone");
												final String url = main.url + "reward_cion.php";
												final String[] 数值 = {"email=" + email, "token=" + token};
												gj.xc(new Thread() {
													public void run() {
														final String 结果 = wl.hq(url, 数值, "utf-8");
														gj.jmxc( new Runnable() {
															public void run() {
																zf.json vj = zf.json(结果);
																JSONObject val = vj.json;
																Object 状态值 = vj.hq(val, "code");
																Object 提示 = vj.hq(val, "msg");
																if (zf.dy(状态值, "true")) {
																	gj.ts(提示);
																	String 日期 = xt.sj("%1$tY%1$tm%1$td");
																	wj.xrwb(path, 日期);
																} else {
																	gj.ts(提示);
																}
															}
														});
													}
												});
											}
										}
									});
								}
							}
						});
					} else {
						zt = "false";
						wb1.zf("浏览30秒后可以获得5软豆，软豆可以在“我的”界面兑换VIP！");
					}
				}
			}
		}

    }





    /**
     * Empty; it exists only so pageChangeListener has something to forward to.
     */
    private void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void onPageScrollStateChanged(int state) {

    }

    /**
     * Shows notice in a dialog built from the gg layout. The background is a plain new
     * ColorDrawable, whose colour is 0, so it is fully transparent. All three buttons dismiss the
     * dialog and write the current xt.sj(2) value to gg.so, which 我的资料 compares before opening the
     * notice again. xxbj5 also calls the tool group method with main.官方群聊.
     */
    private void onNoticeClick(View v) {
		final View view=View.inflate(lei, R.layout.gg,null);
		final AlertDialog tc = st.tc(null, view);
		ColorDrawable cd=new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);
		wb wb2=st.wb(view, R.id.wb2);
		wb2.zf(notice);
		final String 公告 = main.file + "gg.so";
		xxbj xxbj2=st.xxbj(view, R.id.xxbj2);
		xxbj xxbj5=st.xxbj(view, R.id.xxbj5);
		xxbj xxbj4=st.xxbj(view, R.id.xxbj4);
		xxbj5.sj.dj(new View.OnClickListener() {
			public void onClick(View p1) {
						tool.QQ加群(main.官方群聊);
						tc.dismiss();
						String 读取日期 = xt.sj(2);
						try {
							wj.xrwb(公告,读取日期);
						} catch (Throwable th) {
						}

				}
		});
		xxbj4.sj.dj(new View.OnClickListener() {
			public void onClick(View p1) {
				tc.dismiss();
				String 读取日期 = xt.sj(2);
				try {
					wj.xrwb(公告,读取日期);
				} catch (Throwable th) {
				}
			}
		});
		xxbj2.sj.dj(new View.OnClickListener() {
				public void onClick(View p1) {
					tc.dismiss();
					String 读取日期 = xt.sj(2);
					try {
						wj.xrwb(公告,读取日期);
					} catch (Throwable th) {
					}
				}
		});

    }

    /**
     * Download choices for the address shown in tc_wb6, read once when the dialog opens; the
     * tc_wb7 text is read later as the file name. kp2, kp3 and kp4 each dismiss this dialog, open
     * a loading dialog and post url, email, token and type=workDown to other_down.php. They differ
     * in where the returned data goes: xz_2.download, wl.fw, or xt.jqbxr.
     */
    private void onDownloadClick(View v) {
		final View view=View.inflate(lei, R.layout.down_tc,null);
		final AlertDialog tc = st.tc(null, view);//创建对话框
		ColorDrawable cd=new ColorDrawable();
		// 清除边角方法
		tc.getWindow().setBackgroundDrawable(cd);
		final wb gl=st.wb(R.id.tc_wb6);
		final String lj=gl.zf();

		xxbj xxbj7=st.xxbj(view, R.id.xxbj7);
		wb jzd=st.wb(view, R.id.wb5);
		xxbj xxbj2=st.xxbj(view, R.id.xxbj2);
		final wb tc_wb7=st.wb(R.id.tc_wb7);
		wb wb3=st.wb(view, R.id.wb2);
		// The coin count shown here is copied from wb19's current text, so it is only as fresh as
		// the last profile refresh.
		wb3.zf("此专区下载1次消耗1软豆\n\n当前"+wb19.zf());
		wb3.sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					// Logged-out users are sent to logon. Everyone else goes to ruandou_huoqu.
					if (zf.dy(email, "") || zf.dy(token, "")
							|| zf.dy(email, null) || zf.dy(token, null)) {
						gj.tz(logon.class);
						gj.ts("请登录后再进行操作");
						return;
					}
					gj.tz(ruandou_huoqu.class);
				}
		});
		st.kp(view, R.id.kp5).sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					tc.dismiss();
				}
		});
		st.wb(view, R.id.wb3).sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					
					gj.tz(Open.class);
					tc.dismiss();
				}
		});
		st.kp(view, R.id.kp2).sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					// An in-app download needs WRITE_EXTERNAL_STORAGE. Without it, only a hint is
					// shown and the dialog stays open.
					boolean 有无查看权限 = xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE");
					if (!有无查看权限){
						gj.ts("写入文件权限未授权,请使用浏览器下载!");
						return;
					}
					tc.dismiss();
					// The inner view and tc shadow the outer ones, so every dismiss below acts on
					// the loading dialog.
					final View view=View.inflate(lei, R.layout.loda,null);
					final AlertDialog tc = st.tc(null, view);//创建对话框
					ColorDrawable cd=new ColorDrawable();
					// 清除边角方法
					tc.getWindow().setBackgroundDrawable(cd);
					tc.setCanceledOnTouchOutside(false);//禁止提示框外点击提示框消失
					gj.xc(new Thread(){
							public void run()
							{
								try
								{
									String name=tc_wb7.zf();
									// The file name is the tc_wb7 text plus ".apk". The directory
									// is the downurl.so text after zf.th with "内部存储/" and "", and
									// it is passed to wj.hqml before the request.
									final String urles= name+".apk";
									String 下载地址=main.file + "downurl.so";
									final String 存储地址=zf.th(wj.dqwb(下载地址), "内部存储/", "");
									wj.hqml(存储地址);
									String 链接 = main.url + "other_down.php";
									String[] 数值 = {"url=" + lj, "email=" + email, "token=" + token, "type=workDown"};
									final String 配置 = wl.hq(链接, 数值, "utf-8");
									gj.jmxc( new Runnable() {
											public void run()
											{
												zf.json vj=zf.json(配置);
												JSONObject val=vj.json;
												Object 状态值=vj.hq(val, "code");
												Object 提示=vj.hq(val, "msg");
												// On success, the directory, file name and returned
												// data are handed to xz_2.download with this
												// activity, and the account views are refreshed. On
												// failure, a msg that zf.cz matches with "解析失败" also
												// passes the data field to wl.fw.
												if (zf.dy(状态值, "true")) {
													Object 数据=vj.hq(val, "data");
													String url=sj.zh(数据).zstring(数据);
													xz_2.download(存储地址,urles,url, zhuye.this);
													更新会员状态();
													gj.ts(提示);
													tc.dismiss();
												}else{
													tc.dismiss();
													if(zf.cz(提示,"解析失败")){
														Object zdz = vj.hq(val, "data");
														wl.fw(zdz);
													}
													gj.ts(提示);
												}
											}
										});
									}
									catch (Throwable th)
									{
										// Any throwable in the try, including one raised before
										// the first request, lands here. The same other_down.php
										// request is then made, and its data goes to wl.fw instead
										// of the in-app download.
										String 链接 = main.url + "other_down.php";
										String[] 数值 = {"url=" + lj, "email=" + email, "token=" + token, "type=workDown"};
										final String 配置 = wl.hq(链接, 数值, "utf-8");
										gj.jmxc( new Runnable() {
												public void run()
												{
													gj.ts("授权失败，使用浏览器下载");
													zf.json vj=zf.json(配置);
													JSONObject val=vj.json;
													Object 状态值=vj.hq(val, "code");
													Object 提示=vj.hq(val, "msg");
													if (zf.dy(状态值, "true")) {
														Object 数据=vj.hq(val, "data");
														wl.fw(数据);
														更新会员状态();
														gj.ts(提示);
														tc.dismiss();
													}else{
														gj.ts(提示);
														tc.dismiss();
														if(zf.cz(提示,"解析失败")){
															Object zdz = vj.hq(val, "data");
															wl.fw(zdz);
														}
													}
												}
											});
									}
								}
						});
				}
		});
		// This branch passes the returned data straight to wl.fw instead of downloading it.
		st.kp(view, R.id.kp3).sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					tc.dismiss();
					final View view=View.inflate(lei, R.layout.loda,null);
					final AlertDialog tc = st.tc(null, view);//创建对话框
					ColorDrawable cd=new ColorDrawable();
					// 清除边角方法
					tc.getWindow().setBackgroundDrawable(cd);
					tc.setCanceledOnTouchOutside(false);//禁止提示框外点击提示框消失
					gj.xc(new Thread(){
							public void run()
							{
								String 链接 = main.url + "other_down.php";
								String[] 数值 = {"url=" + lj, "email=" + email, "token=" + token, "type=workDown"};
								final String 配置 = wl.hq(链接, 数值, "utf-8");
								gj.jmxc( new Runnable() {
										public void run()
										{
											zf.json vj=zf.json(配置);
											JSONObject val=vj.json;
											Object 状态值=vj.hq(val, "code");
											Object 提示=vj.hq(val, "msg");

											if (zf.dy(状态值, "true")) {
												Object 数据=vj.hq(val, "data");
												wl.fw(数据);
												更新会员状态();
												gj.ts(提示);
												tc.dismiss();
											}else{
												gj.ts(提示);
												tc.dismiss();
												if(zf.cz(提示,"解析失败")){
													Object zdz = vj.hq(val, "data");
													wl.fw(zdz);
												}
											}
										}
									
								});
							}
					});
				}
		});
		// This branch passes the returned data to xt.jqbxr and shows the copy toast before msg.
		st.kp(view, R.id.kp4).sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					tc.dismiss();
					final View view=View.inflate(lei, R.layout.loda,null);
					final AlertDialog tc = st.tc(null, view);//创建对话框
					ColorDrawable cd=new ColorDrawable();
					// 清除边角方法
					tc.getWindow().setBackgroundDrawable(cd);
					tc.setCanceledOnTouchOutside(false);//禁止提示框外点击提示框消失
					gj.xc(new Thread(){
							public void run()
							{
								String 链接 = main.url + "other_down.php";
								String[] 数值 = {"url=" + lj, "email=" + email, "token=" + token, "type=workDown"};
								final String 配置 = wl.hq(链接, 数值, "utf-8");
								gj.jmxc( new Runnable() {
										public void run()
										{
											zf.json vj=zf.json(配置);
											JSONObject val=vj.json;
											Object 状态值=vj.hq(val, "code");
											Object 提示=vj.hq(val, "msg");

											if (zf.dy(状态值, "true")) {
												Object 数据=vj.hq(val, "data");
												xt.jqbxr(数据);
												gj.ts("复制成功");
												更新会员状态();
												gj.ts(提示);
												tc.dismiss();
											}else{
												gj.ts(提示);
												tc.dismiss();
												if(zf.cz(提示,"解析失败")){
													Object zdz = vj.hq(val, "data");
													wl.fw(zdz);
												}
											}
										}

									});
							}
					});
				}
		});
    }

    /**
     * Invite dialog. kp7 asks code.php to send a code to the email shown in wb11. kp2 posts the
     * code from bjk1 and the invite code from bjk2 to invite.php. A successful invite closes the
     * dialog, hides xxbj51 and refreshes the account. A reply that cannot be parsed shows the
     * retry text instead of msg.
     */
    private void onInviteClick(View v) {
		final View view=View.inflate(lei, R.layout.invite_tc,null);
		final AlertDialog tc = st.tc(null, view);//创建对话框
		ColorDrawable cd=new ColorDrawable();
		// 清除边角方法
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);//禁止提示框外点击提示框消失
		wb wb11=st.wb(view, R.id.wb11);
		wb11.zf("验证码发送到邮箱:"+email);
		kp kp6=st.kp(view, R.id.kp7);
		kp6.sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					gj.xc(new Thread(){
							public void run()
							{
								String 地址 = main.url + "code.php";
								String[] 数值 = {"email=" + email, "token=" + token};
								final String 数据 = wl.hq(地址, 数值, "utf-8");
								gj.jmxc( new Runnable() {
										public void run()
										{
											try
											{
												zf.json vj=zf.json(数据);
												JSONObject val=vj.json;
												Object 状态值=vj.hq(val, "code");
												Object 提示=vj.hq(val, "msg");
												// Both branches show msg; the code only decides
												// nothing more here.
												if (zf.dy(状态值, "true")) {
													gj.ts(提示);
												}
												else
												{
													gj.ts(提示);
												}
											}
											catch (Throwable th)
											{
												gj.ts("接口返回错误请重试");
											}
										}
									});
							}
					});
				}
		});
		kp kp= st.kp(view, R.id.kp2);
		final bjk bjk1=st.bjk(view, R.id.bjk1);
		final bjk bjk2=st.bjk(view,  R.id.bjk2);
		kp.sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					gj.xc(new Thread(){
							public void run()
							{
								String myjl=bjk1.zf();
								String gz=bjk2.zf();
								String url = main.url + "invite.php";
								String[] 数值 = {"email=" + email, "token=" + token, "code=" + myjl, "invite_code=" + gz};
								final String 数据 = wl.hq(url, 数值, "utf-8");
								gj.jmxc( new Runnable() {
										public void run()
										{
											try
											{
												zf.json vj=zf.json(数据);
												JSONObject val=vj.json;
												Object 状态值=vj.hq(val, "code");
												Object 提示=vj.hq(val, "msg");
												if (zf.dy(状态值, "true")) {
												
													gj.ts(提示);
													tc.dismiss();
													xxbj51.kjd("gone");
													更新会员状态();
												}
												else
												{
													gj.ts(提示);
												}
											}
											catch (Throwable th)
											{
												gj.ts("接口返回错误请重试");
											}
										}
									});
							}
					});
				}
		});
		kp kp1= st.kp(view, R.id.kp5);
		kp1.sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					tc.dismiss();
				}
		});
    }

    /**
     * Submits a title and link to add_lanzou.php. The length check rejects a title under 2
     * characters or a link under 10, so a 1-character title or a 9-character link never reaches
     * the server.
     */
    private void onAddLinkClick(View v) {
		final View view=View.inflate(lei, R.layout.apps_tc,null);
		final AlertDialog tc = st.tc(null, view);//创建对话框
		ColorDrawable cd=new ColorDrawable();
		// 清除边角方法
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);//禁止提示框外点击提示框消失
		final bjk bjk1=st.bjk(view, R.id.bjk1);
		final bjk bjk2=st.bjk(view, R.id.bjk2);
		wb wb3= st.wb(view, R.id.wb3);
		wb3.sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					final String 标题 = bjk1.zf();
					final String 链接 = bjk2.zf();
					if (标题.length() < 2 || 链接.length() < 10) {
						gj.ts("请确保标题大于2个字符！链接大于10个字符!");
						return;
					}
					gj.xc(new Thread(){
							public void run()
							{
								// The dialog is dismissed inside the Thread body, before the
								// request, so the user sees no loading state while it runs.
								tc.dismiss();
								String 网址 = main.url + "add_lanzou.php";
								String[] 数值集 = {"email=" + email, "token=" + token, "title=" + 标题, "url=" + 链接};
								final String 数据 = wl.hq(网址, 数值集, "utf-8");
								gj.jmxc( new Runnable() {
										public void run()
										{
											try
											{
												zf.json vj=zf.json(数据);
												JSONObject val=vj.json;
												Object 状态值=vj.hq(val, "code");
												Object 提示=vj.hq(val, "msg");
												if (zf.dy(状态值, "true")) {
													gj.ts(提示);
												}
												else
												{
													gj.ts(提示);
												}
											}
											catch (Throwable th)
											{
												gj.ts("提交出错了，请重试一下吧!");
											}
										}
									});
							}
					});
				}
		});
    }

    /**
     * Reuses the getVip request to decide access to lxkf. A VIP value of "true" opens it directly.
     * Otherwise the lv text goes through zf.qc with "Lv." and null and then Integer.parseInt. A
     * code that is not true only closes the loading dialog, with no message.
     */
    private void onServiceClick(View v) {
		final View view=View.inflate(lei, R.layout.loda,null);
		final AlertDialog tc = st.tc(null, view);//创建对话框
		ColorDrawable cd=new ColorDrawable();
		// 清除边角方法
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);//禁止提示框外点击提示框消失
		gj.xc(new Thread() {
				public void run() {
					String 链接 = main.url + "bbs.php?act=user&mod=getVip";
					String[] 数值混合 = {"email=" + email, "token=" + token};
					final String 数据 = wl.hq(链接, 数值混合, "utf-8");
					gj.jmxc(new Runnable() {
							public void run() {
								try {
									String 解析后数据 = data.jiemi(数据);
									zf.json vj = zf.json(解析后数据);
									JSONObject val = vj.json;
									Object 状态值 = vj.hq(val, "code");
									Object 提示 = vj.hq(val, "msg");
									if (zf.dy(状态值, true)) {
										Object 会员状态 = vj.hq(val, "vip");
										Object currentLevel = vj.hq(val, "lv");
										if (zf.dy(会员状态, "true")) {
											gj.tz(lxkf.class);
											tc.dismiss();
										} else {
											String s1 = zf.qc(currentLevel, "Lv.", null);
											int level2 = sj.zh().zint(Integer.parseInt(s1));
											// Non-VIP users need a level above 4 (5 or more). A
											// level that does not parse as an integer goes to the
											// catch, which logs and closes the loading dialog.
											if (level2 > 4) {
												gj.tz(lxkf.class);
												tc.dismiss();
											} else {
												gj.ts("会员或4级以上用户才可联系在线客服");
												tc.dismiss();
											}
										}
									} else {
										tc.dismiss();
									}
								} catch (Throwable th) {
									gj.sc("出错" + th);
									tc.dismiss();
								}
							}
						});
				}
		});
    }

    /**
     * Runs synchronously, with no Thread. It calls scsj("emoji", null) on main.emoji_db, then
     * lists /waruan/cache/ under external storage. Each name for which zf.cz with ".nomedia" is
     * false is passed to wj.sc, and wb51 is reset to "0.00M".
     */
    private void onClearCacheClick(View v) {
		final View view=View.inflate(lei, R.layout.loda,null);
		final AlertDialog tc = st.tc(null, view);//创建对话框
		ColorDrawable cd=new ColorDrawable();
		// 清除边角方法
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);//禁止提示框外点击提示框消失
		try
		{
			sj.sjk(main.emoji_db).scsj("emoji", null);
			String 缓存路径 = Environment.getExternalStorageDirectory() + "/waruan/cache/";
			String[] 局部路径 = wj.lb(缓存路径, false);
			for (String 临时文件名:局部路径) {
				boolean 是否为nomedia = zf.cz(临时文件名, ".nomedia");
				if (!是否为nomedia) {
					wj.sc(临时文件名);
				}
			}
			st.wb(wode,R.id.wb51).zf("0.00M");
			tc.dismiss();
			gj.ts("清理完成");
		}
		catch (Throwable th)
		{
			tc.dismiss();
			gj.ts( "清理完成");
		}
    }

    /**
     * Logged-out users are sent to logon. Otherwise userSign is posted, and the reply passes
     * through data.jiemi and is compared with boolean true. On success, the list, last_list and
     * num fields are stored first, because the calendar dialog reads only those fields. So the
     * calendar has content only after this reply.
     */
    private void onSignClick(View v) {
		final View view=View.inflate(lei, R.layout.loda,null);
		final AlertDialog tc = st.tc(null, view);//创建对话框
		ColorDrawable cd=new ColorDrawable();
		// 清除边角方法
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);//禁止提示框外点击提示框消失
		if (zf.dy(email, "") || zf.dy(token, "") || zf.dy(email, null) || zf.dy(token, null)) {
			tc.dismiss();
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
		} else {
			gj.xc(new Thread() {
					public void run() {
						String 链接 = main.url + "bbs.php?act=user&mod=userSign";
						String[] 数值 = {"email=" + email, "token=" + token};
						final String 数据 = wl.hq(链接, 数值, "utf-8");
						gj.jmxc(new Runnable() {
								public void run() {
									try {
										String 解析后数据 = data.jiemi(数据);
										zf.json vj = zf.json(解析后数据);
										JSONObject val = vj.json;
										Object 状态值 = vj.hq(val, "code");
										Object 提示 = vj.hq(val, "msg");
										if (zf.dy(状态值, true)) {
											本月签到列表 =String.valueOf(vj.hq(val, "list"));
											上月签到列表 =String.valueOf(vj.hq(val, "last_list"));
											补签次数 =String.valueOf(vj.hq(val, "num"));
											// A msg matching "签到成功" marks my_wb45 as signed and
											// refreshes the account. Any other success message
											// clicks 签到统计弹窗, which opens the calendar with the
											// lists just stored.
											if(zf.cz(提示,"签到成功")) {
												my_wb45.zf("已签到");
												gj.ts(提示);
												更新会员状态();
											} else {
												wb 签到统计弹窗 = st.wb(R.id.签到统计弹窗);
												签到统计弹窗.st.performClick();

											}
											tc.dismiss();
										} else {
											gj.ts(提示);
											tc.dismiss();
										}
									} catch (Throwable th) {
										gj.ts("返回异常");
										tc.dismiss();
									}
								}
							});
					}
				});
		}
    }

	/**
	 * Shared by the calendar toggle and the supplement request. It is reset to "本月" when the
	 * dialog opens.
	 */
	public String 签到列表状态 = "本月";
    /**
     * Builds two seven-column grids in one dialog: v7lb1 from 本月签到列表 and v7lb2 from 上月签到列表. Each
     * grid is padded with blank cells from getFirstDayOfWeekOfMonth. Each cell stores its day
     * under wb1 and -2 and its is_signed_in value under -1. Tapping the month label or tx2 swaps
     * which grid is visible and flips 签到列表状态.
     */
    private void onSignCalendarClick(View v) {
		View view = View.inflate(lei, R.layout.sign_tc, null);
		签到列表状态 = "本月";
		final AlertDialog tc = st.tc(null, view);
		ColorDrawable colorDrawable = new ColorDrawable();
		Window window = tc.getWindow();
		window.setBackgroundDrawable(colorDrawable);
		tc.setCanceledOnTouchOutside(true);

		try {
			wb 签到规则 = st.wb(view,R.id.wb3);
			final wb 签到月份 = st.wb(view,R.id.wb14);
			final tx jl = st.tx(view,R.id.tx2);
			签到规则.sj.dj(new View.OnClickListener(){
					public void onClick(View p1)
					{
						gj.tz(sign_ranking.class);
						tc.dismiss();
					}
			});
			sign_wb12 = st.wb(view,R.id.wb12);
			sign_wb12.zf(补签次数);
			final v7lb 列表格对象 = st.v7lb(view,R.id.v7lb1);
			final v7lb.UserAdapter adapter = 列表格对象.v7lbspq(date_list.class,R.layout.date_list, new v7lb.OnUserAdapterView() {
					@Override
					public void getView(v7lb.UserAdapter 适配器, int 当前索引, View 当前测量视图) {
						final sj.lb lb = sj.lb(当前测量视图);
						Object is_signed_in = lb.lbcfsj(-1);
						final View gkb= lb.lbxmst();
						final wb wb1 = st.wb(gkb, R.id.wb1);
						// A cell whose is_signed_in is "0" shows "补" in #000000, and "1" gets
						// #FF5187F4. Blank padding cells hold "" and stay unstyled.
						if (zf.dy(is_signed_in, "0")) {
							wb1.zf("补");
							wb1.zfys("#000000");
						} else if (zf.dy(is_signed_in, "1")) {
							wb1.zfys("#FF5187F4");
						}
						xxbj date_list_v =st.xxbj(gkb, R.id.date_list_v);
						// Tapping any cell, including a blank one, stores its day and status,
						// keeps its wb1 in sign_list_wb1 for later restyling and clicks 补签按钮. A
						// blank cell stores "", so onSupplementSignClick only closes its loading
						// dialog.
						date_list_v.sj.dj(new View.OnClickListener() {
								public void onClick(View p1) {
									day = String.valueOf(lb.lbcfsj(-2));
									signed = String.valueOf(lb.lbcfsj(-1));
									sign_list_wb1 = st.wb(gkb, R.id.wb1);
									wb 补签按钮 = st.wb(R.id.补签按钮);
									补签按钮.st.performClick();
								}
							});
					}
				});
			final v7lb 列表格对象1 = st.v7lb(view,R.id.v7lb2);
			final v7lb.UserAdapter adapter1 = 列表格对象1.v7lbspq(date_list.class,R.layout.date_list, new v7lb.OnUserAdapterView() {
					@Override
					public void getView(v7lb.UserAdapter 适配器, int 当前索引, View 当前测量视图) {

						final sj.lb lb = sj.lb(当前测量视图);
						Object is_signed_in = lb.lbcfsj(-1);
						final View gkb= lb.lbxmst() ;
						final wb wb1 = st.wb(gkb, R.id.wb1);
						if (zf.dy(is_signed_in, "0")) {
							wb1.zf("补");
							wb1.zfys("#000000");
						} else if (zf.dy(is_signed_in, "1")) {
							wb1.zfys("#FF5187F4");
						}
						xxbj date_list_v =st.xxbj(gkb,  R.id.date_list_v);
						date_list_v.sj.dj(new View.OnClickListener() {
								public void onClick(View p1) {
									day = String.valueOf(lb.lbcfsj(-2));
									signed = String.valueOf(lb.lbcfsj(-1));
									sign_list_wb1 = st.wb(gkb, R.id.wb1);
									wb 补签按钮 = st.wb(R.id.补签按钮);
									补签按钮.st.performClick();
									}
							});
					}
				});
			签到月份.sj.dj(new View.OnClickListener() {
					public void onClick(View p1) {
						jl.st.performClick();
					}
				});
			 jl.sj.dj(new View.OnClickListener() {
					public void onClick(View p1) {
						// The month label is reread from the month field of the list's JSON each
						// time. Integer.parseInt throws if that field is not integer text.
						if (zf.dy(签到列表状态, "本月")) {
							签到列表状态 = "上月";
							String 之前签到记录 = 上月签到列表;
							zf.json vj = zf.json(之前签到记录);
							JSONObject val = vj.json;
							int month = sj.zh().zint(Integer.parseInt(String.valueOf(vj.hq(val, "month"))));
							签到月份.zf(month + "月");
							列表格对象1.kjd("visible");
							列表格对象.kjd("gone");
						} else {
							签到列表状态 = "本月";
							String 之前签到记录 = 本月签到列表;
							zf.json vj = zf.json(之前签到记录);
							JSONObject val = vj.json;
							int month = sj.zh().zint(Integer.parseInt(String.valueOf(vj.hq(val, "month"))));
							签到月份.zf(month + "月");
							列表格对象.kjd("visible");
							列表格对象1.kjd("gone");
						}
					}
				});
			// The grid shown first is the one built from 本月签到列表. With 3 blank cells and 30 days it
			// holds 33 cells, which is five rows of seven. When no userSign reply has been stored
			// yet, parsing fails, the error goes to gj.sc and the dialog stays partly filled.
			String 签到记录 = 本月签到列表;
			zf.json vj = zf.json(签到记录);
			JSONObject val = vj.json;
			JSONArray list = vj.dxlb(val, "list");
			int length = vj.cd(list);
			int month = sj.zh().zint(Integer.parseInt(String.valueOf(vj.hq(val, "month"))));
			签到月份.zf(month + "月");
			int firstDayOfWeek = getFirstDayOfWeekOfMonth(month);
			while(firstDayOfWeek>0) {
				firstDayOfWeek--;
				adapter.j(new int[]{R.id.wb1,-1,-2}, new String[]{"", "",""});
				adapter.sx();
			}
			for (int i = 0; i < length; i++) {
				JSONObject object = vj.dx(list, i);
				String day = String.valueOf(vj.hq(object, "day"));
				String isSignedIn = String.valueOf(vj.hq(object, "is_signed_in"));
				adapter.j(new int[]{R.id.wb1,-1,-2}, new String[]{day, isSignedIn, day});
				adapter.sx();
			}
			GridLayoutManager layoutManager = new GridLayoutManager(lei, 7);
			列表格对象.st.setLayoutManager(layoutManager);
			String 签到记录1 = 上月签到列表;
			zf.json vj10 = zf.json(签到记录1);
			JSONObject val10 = vj10.json;
			JSONArray list10 = vj10.dxlb(val10, "list");
			int length10 = vj10.cd(list10);
			// The second grid's blank count uses the month from 上月签到列表, so a December value read
			// in January is placed in the previous year.
			int firstDayOfWeek10 = getFirstDayOfWeekOfMonth(sj.zh().zint(Integer.parseInt(String.valueOf(vj10.hq(val10, "month")))));
			while(firstDayOfWeek10>0) {
				firstDayOfWeek10--;
				adapter1.j(new int[]{R.id.wb1,-1,-2}, new String[]{"", "",""});
				adapter1.sx();
			}
			for (int i10 = 0; i10 < length10; i10++) {
				JSONObject object10 = vj10.dx(list10, i10);
				String day = String.valueOf(vj10.hq(object10, "day"));
				String isSignedIn = String.valueOf(vj10.hq(object10, "is_signed_in"));
				adapter1.j(new int[]{R.id.wb1,-1,-2}, new String[]{day, isSignedIn, day});
				adapter1.sx();
				}
			GridLayoutManager layoutManager1 = new GridLayoutManager(lei, 7);
			列表格对象1.st.setLayoutManager(layoutManager1);
	} catch (Throwable th)
	{
			gj.sc(th);
	}
		// tx1 opens a fixed rules dialog whose button listener does nothing.
		st.tx(view,R.id.tx1).sj.dj(new View.OnClickListener(){
				public void onClick(View p1)
				{
					st.tc( null, 
													 "签到规则", 
													 "普通用户1/2/3/3/3/3/3（连续签到3封顶，中断重来，20软豆补签）\n\n会员用户1/2/3/4/5/5/5（连续签到5封顶，中断重来，20软豆补签）\n\n永久会员1/3/5/8/10/10（连续签到10封顶，中断重来，20软豆补签）\n\n补签不加软豆",  
													 "知道了", 
													 new DialogInterface.OnClickListener(){
														public void onClick(DialogInterface di, int i)
														{

																 }
															 }
												);
				}
		});
    }

    /**
     * Logged-out users go to logon. A request is made only when signed is "0", the status of a
     * cell marked "补". type is 1 when the last_list grid is showing and 0 otherwise. A success
     * writes the new num to sign_wb12 and restyles sign_list_wb1 with the day in #FF5187F4. Both
     * views come from the calendar dialog, so that dialog must have run first.
     */
    private void onSupplementSignClick(View v) {
		final View view=View.inflate(lei, R.layout.loda,null);
		final AlertDialog tc = st.tc(null, view);//创建对话框
		ColorDrawable cd=new ColorDrawable();
		// 清除边角方法
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);//禁止提示框外点击提示框消失
		if (zf.dy(email, "") || zf.dy(token, "") || zf.dy(email, null) || zf.dy(token, null)) {
			tc.dismiss();
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
			return;
		}
		if(zf.dy(signed, "0")) {
			gj.xc(new Thread() {
					public void run() {
						String 链接 = main.url + "bbs.php?act=user&mod=userSupplementarySign";
						int type = 0;
						if (zf.dy(签到列表状态, "上月")) {
							type = 1;
						}
						String[] 数值 = {"email=" + email, "token=" + token, "day=" + day, "type=" + type};
						final String 数据 = wl.hq(链接, 数值, "utf-8");
						gj.jmxc(new Runnable() {
								public void run() {
									try {
										String 解析后数据 = data.jiemi(数据);
										zf.json vj = zf.json(解析后数据);
										JSONObject val = vj.json;
										Object 状态值 = vj.hq(val, "code");
										Object 提示 = vj.hq(val, "msg");
										if (zf.dy(状态值, true)) {
											tc.dismiss();
											补签次数 = String.valueOf(vj.hq(val, "num"));
											sign_wb12.zf(补签次数);
											gj.ts(提示);
											sign_list_wb1.zf(day);
											sign_list_wb1.zfys("#FF5187F4");
										} else {
											tc.dismiss();
											gj.ts(提示);
										}
									} catch (Throwable th) {
										tc.dismiss();
										gj.ts("返回异常");
									}
								}
							});
					}
				});
		} else {
			tc.dismiss();
		}
    }

    /**
     * Wires the views on this activity's own layout. Call it after setContentView, because every
     * lookup goes through findViewById.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Connects each tab, pager and button to its handler. tc_wb7 is looked up but gets no
     * listener, because only its text is read in onDownloadClick. __layoutIsLoaded runs last,
     * after every listener is in place.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        LinearLayout 按钮组 = (LinearLayout) findViewById(activity, view, R.id.xxbj2);
        按钮组.setOnClickListener(v -> onHomeTabClick(v));

        LinearLayout 按钮夹 = (LinearLayout) findViewById(activity, view, R.id.xxbj3);
        按钮夹.setOnClickListener(v -> onAppTabClick(v));

        LinearLayout 按钮组1 = (LinearLayout) findViewById(activity, view, R.id.xxbj7);
        按钮组1.setOnClickListener(v -> onBbsTabClick(v));

        LinearLayout 按钮夹1 = (LinearLayout) findViewById(activity, view, R.id.xxbj4);
        按钮夹1.setOnClickListener(v -> onQuanTabClick(v));

        LinearLayout 我的按钮 = (LinearLayout) findViewById(activity, view, R.id.xxbj5);
        我的按钮.setOnClickListener(v -> onMineTabClick(v));

        ViewPager 滑动加载框 = (ViewPager) findViewById(activity, view, R.id.hdct1);
        滑动加载框.setOnPageChangeListener(pageChangeListener);

        TextView 通知 = (TextView) findViewById(activity, view, R.id.wb5);
        通知.setOnClickListener(v -> onNoticeClick(v));

        TextView 下载 = (TextView) findViewById(activity, view, R.id.tc_wb6);
        下载.setOnClickListener(v -> onDownloadClick(v));

        TextView 返回夹 = (TextView) findViewById(activity, view, R.id.tc_wb7);

        TextView 加群 = (TextView) findViewById(activity, view, R.id.tc_wb8);
        加群.setOnClickListener(v -> onInviteClick(v));

        TextView 提交 = (TextView) findViewById(activity, view, R.id.tc_wb9);
        提交.setOnClickListener(v -> onAddLinkClick(v));

        TextView 客服 = (TextView) findViewById(activity, view, R.id.tc_wb10);
        客服.setOnClickListener(v -> onServiceClick(v));

        TextView 清理缓存 = (TextView) findViewById(activity, view, R.id.tc_wb11);
        清理缓存.setOnClickListener(v -> onClearCacheClick(v));

        TextView sign_tc = (TextView) findViewById(activity, view, R.id.sign_tc);
        sign_tc.setOnClickListener(v -> onSignClick(v));

        TextView 签到统计弹窗 = (TextView) findViewById(activity, view, R.id.签到统计弹窗);
        签到统计弹窗.setOnClickListener(v -> onSignCalendarClick(v));

        TextView 补签按钮 = (TextView) findViewById(activity, view, R.id.补签按钮);
        补签按钮.setOnClickListener(v -> onSupplementSignClick(v));
		__layoutIsLoaded(activity, view);
    }
}
