package com.lanlazo.app;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.InputMethodManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Post detail screen. The static tid is read when the detail request is built in 刷新, so it must be
 * set before that request runs.
 */
public class bbs_details extends iActivity{
	public static String tid;
	public String assess, collect, comments, content, controller, image, imageNum, likeNum, lock, price, share, text, toemail, top_2;
	public String manage_all_top, manage_del, manage_edit, manage_lock, manage_top;
	public kp kp13, kp2;
	public v7lb lb1, lb2, lb3;
	public SmartRefreshLayout refreshLayout;
	public UserAdapter spq1, spq2, spq3, spq4;
	public tx tx3, tx6, tx7;
	public wb wb1, wb11, wb13, wb15, wb16, wb17, wb18, wb23, wb3, wb38, wb40, wb41, wb45, wb5, wb6, wb8;
	public xxbj xxbj35, xxbj37, xxbj39, xxbj40;
	public Richtext Richtext = new Richtext(_APPINFO);
	public int type = 0;
	public int page = 1;
	public final bbs_details lei = this;

	// Joins the values of all text elements found in the rich-text markup
	public String loadText(String str) {
		text = "";
		// Takes the value of every text element in markup order and joins them. Any other element
		// is skipped. Input with no text element returns "". The result is also left in the field
		// text.
		for (String t : zf.fg(str, "<#fvs")) {
			if (zf.cz(t, ":text# ")) {
				String value = zf.qc(t, ":text# value=", " /#text#>");
				text = text + value;
			}
		}
		return text;
	}

	public void 初始化富文本组件颜色() {
		// The map is assigned before it is filled, so the puts land in the same map. Every key
		// must be present before init() runs.
		HashMap<String, String> map = new HashMap<>();
		Richtext.Richtext_color = map;
		map.put("color_title", "#9D6A4D");
		map.put("color", "#545454");
		map.put("bg", "#F4F4F4");
		map.put("bg_code", "#F7F8FA");
		map.put("color_code", "#4E4F4F");
		map.put("bg_block", "#EFF0F4");
		map.put("bgs_block", "#DEDFE4");
		map.put("color_block", "#999999");
		map.put("color_name", "#ff000000");
		map.put("color_sign", "#999999");
		map.put("color_url", "#999999");
		Richtext.init();
	}

	public void 设置评分(String str, wb scoreText, wb sourceText, tx star1, tx star2, tx star3, tx star4, tx star5) {
		String all = loadText(str);
		// The score and source are read from the flattened text between paired markers, e.g.
		// "[评分]4.0分[评分]" gives "4.0分".
		String score = zf.qc(all, "[评分]", "[评分]");
		String source = zf.qc(all, "[资源]", "[资源]");
		// Everything after the closing source marker is wrapped again as a single text element, so
		// only that remainder is rendered below.
		String body = "<#fvs:text# value=" + zf.qctwkg(zf.qc(all, "[资源]" + source + "[资源]", null)) + " /#text#>";
		scoreText.zf(score);
		sourceText.zf(source);
		if (zf.dy(score, "5.0分")) {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_star);
			star3.tx(R.mipmap.app_star);
			star4.tx(R.mipmap.app_star);
			star5.tx(R.mipmap.app_star);
		} else if (zf.dy(score, "4.0分")) {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_star);
			star3.tx(R.mipmap.app_star);
			star4.tx(R.mipmap.app_star);
			star5.tx(R.mipmap.app_un_star);
		} else if (zf.dy(score, "3.0分")) {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_star);
			star3.tx(R.mipmap.app_star);
			star4.tx(R.mipmap.app_un_star);
			star5.tx(R.mipmap.app_un_star);
		} else if (zf.dy(score, "2.0分")) {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_star);
			star3.tx(R.mipmap.app_un_star);
			star4.tx(R.mipmap.app_un_star);
			star5.tx(R.mipmap.app_un_star);
		} else {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_un_star);
			star3.tx(R.mipmap.app_un_star);
			star4.tx(R.mipmap.app_un_star);
			star5.tx(R.mipmap.app_un_star);
		}
		Richtext.initView(body, 15, lei);
	}

	public void 隐藏输入法() {
		((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
	}

	public void 加载文章图片列表(String n, String s) {
		// The list is cleared first, so an empty, null or "0" count leaves it empty instead of
		// showing the previous post's images.
		spq3.sc();
		if (zf.dy(n, "") || zf.dy(n, null) || zf.dy(n, "0"))
			return;
		String[] artimg = zf.fg(s, ",");
		for (String t:artimg) {
			t = zf.qctwkg(t);
			int[] keys = {R.id.img, -1, -2, -3};
			// Each row carries the constant 1, the count and the full comma-joined list alongside
			// its own trimmed URL.
			Object[] vals = {t, 1, n, s};
			spq3.j(keys, vals);
		}
		spq3.sx();
		// Three columns per row.
		GridLayoutManager manager = new GridLayoutManager(lei, 3, GridLayoutManager.VERTICAL, false);
		lb3.st.setLayoutManager(manager);
	}


	public void 加载详情评论列表(final zf.json json, int n, JSONArray l) {
		try {
			// Walks indices n-1 down to 0, so rows are added in reverse order. For n = 3 they are
			// 2, 1, 0. With n <= 0 nothing is added.
			while (n>0) {
				n--;
				JSONObject t = json.dx(l, n);
				Object spid = json.hq(t, "id");
				Object value = json.hq(t, "name");
				Object image = json.hq(t, "tx");
				Object vip = json.hq(t, "vip");
				Object nick = json.hq(t, "callname");
				Object medal = json.hq(t, "medal");
				Object handle = json.hq(t, "lv");
				Object pid =  json.hq(t, "pid");
				Object email = json.hq(t, "email");
				Object content = json.hq(t, "content");
				Object like_num =   json.hq(t, "likeNum");
				Object comment_num =   json.hq(t, "comments");
				Object top =   json.hq(t, "top");
				Object reward_time =   json.hq(t, "time");
				Object list = json.hq(t, "list");
				Object landlord = json.hq(t, "landlord");
				Object state = json.hq(t, "like_state");
				Object manage_top = json.hq(t, "manage_top");
				Object manage_del = json.hq(t, "manage_del");
				Object imgNum = json.hq(t, "image");
				Object rewardliststr = json.hq(t, "reward");
				Object reward = json.hq(t, "rewardList");
				Object gender = json.hq(t, "gender");
				Object c = json.hq(t, "nick_color");

				Object f = json.hq(t, "review");
				// Label text built from the reply count, e.g. 7 gives "查看更多回复(7)".
				Object del = "查看更多回复(" + comment_num + ")";

				// Keys and values pair by index (29 each). Adding a field means inserting at the
				// same position in both arrays. image and comment_num each fill two keys.
				int[] keys = {-22, -21, -19, R.id.wb10, -18, -17, -16, -14, -15, -13, R.id.wb8, -1, -20, -2, -3, -4, R.id.wb23, -5, -6, -7, R.id.wb5, R.id.wb4, -11, -8, R.id.wb3, -9, -10, R.id.wb6, -12};
				Object[] vals = {f, c, gender, rewardliststr, reward, rewardliststr, imgNum, manage_del, manage_top, image, value, spid, image, vip, nick, medal, handle, pid, email, content, like_num, comment_num, comment_num, top, reward_time, list, landlord, del, state};
				spq4.j(keys, vals);
			}
			spq4.sx();
			xxbj39.kjd("gone");
		} catch(Throwable e) {
			gj.sc(e);
		}
	}

	public void 加载称号列表(String str, v7lb v7listview, final UserAdapter adapter) {
		adapter.sc();
		// The incoming text is a bare array. It is wrapped as a field so it can be read from an
		// object, e.g. [..] becomes {"userCallName":[..]}.
		str = "{\"userCallName\":" + str + "}";
		final zf.json json = zf.json(str);
		JSONArray laberArryList = json.dxlb(json.json, "userCallName");
		int laber_length = json.cd(laberArryList);
		// Iterates backwards like the comment list, so items appear in reverse of the source
		// order.
		while (laber_length > 0) {
			laber_length--;
			Object t = json.hq(laberArryList, laber_length);
			Object text = json.hq(t, "text");
			Object textColor = json.hq(t, "textColor");
			Object color = json.hq(t, "bgColor");
			int[] keys = {R.id.wb1, -1, -2};
			Object[] vals = {text, textColor, color};
			adapter.j(keys, vals);
		}
		adapter.sx();
		LinearLayoutManager lbList2manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		v7listview.st.setLayoutManager(lbList2manager);
	}

	public void 加载勋章列表(String str, v7lb v7listview, final UserAdapter adapter) {
		adapter.sc();
		str = "{\"userMedal\":" + str + "}";
		final zf.json json = zf.json(str);
		JSONArray laberArryList = json.dxlb(json.json, "userMedal");
		int laber_length = json.cd(laberArryList);
		while (laber_length > 0) {
			laber_length--;
			Object t = json.hq(laberArryList, laber_length);
			Object text = json.hq(t, "icon");
			Object width = json.hq(t, "width");
			Object height = json.hq(t, "height");
			Object padding = json.hq(t, "padding");
			int[] keys = {R.id.img, -1, -2, -3};
			Object[] vals = {text, width, height, padding};
			adapter.j(keys, vals);
		}
		adapter.sx();
		LinearLayoutManager lbList2manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		v7listview.st.setLayoutManager(lbList2manager);
	}
	public void 加载评论打赏列表(String str, v7lb v7listview, final UserAdapter adapter) {
		adapter.sc();
		str = "{\"rewardList\":" + str + "}";
		final zf.json json = zf.json(str);
		JSONArray laberArryList = json.dxlb(json.json, "rewardList");
		int laber_length = json.cd(laberArryList);
		while (laber_length > 0) {
			laber_length--;
			Object t = json.hq(laberArryList, laber_length);
			json.hq(t, "email");
			Object text = json.hq(t, "num");
			Object img = json.hq(t, "img");
			// Both host replacements are applied in sequence to the same URL.
			img = zf.th(img, main.美图默认域名, main.美图图片域名);
			img = zf.th(img, main.默认图片域名, main.图片域名);
			// The amount is shown with a sign, e.g. 5 becomes "+5".
			text = "+" + text;
			int[] keys = {R.id.wb1, -1};
			Object[] vals = {text, img};
			adapter.j(keys, vals);
		}
		adapter.sx();
		LinearLayoutManager lbList2manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		v7listview.st.setLayoutManager(lbList2manager);
	}
	public void 刷新() {
		// The page is reset before the request is built, so a refresh always asks for the first
		// page.
		page = 1;
		refreshLayout.finishLoadmore();
		Thread mThread = new Thread() {
			@Override
			public void run() {
				// page and type are read when the thread runs, not when 刷新 is called.
				final String[] post = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "type=" + type, "page=" + page};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getArticleDetails", post, "utf-8", null, true);
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							try {
								refreshLayout.finishRefresh();
								String jiemitext = data.jiemi(back);
								zf.json json = zf.json(jiemitext);
								JSONObject jo = json.json;
								Object code =  json.hq(jo, "code");
								// A false code means the request failed. Only the message is shown
								// and no view is touched.
								if (zf.dy(code, false)) {
									Object msg =   json.hq(jo, "msg");
									gj.ts(msg);
									refreshLayout.finishRefresh();
								} else {
									Object title =   json.hq(jo, "title");
									comments = String.valueOf(json.hq(jo, "comments"));
									Object views =   json.hq(jo, "views");
									String className = String.valueOf(json.hq(jo, "className"));
									Object userImage =   json.hq(jo, "userImage");
									Object userName =   json.hq(jo, "userName");
									content = String.valueOf(json.hq(jo, "content"));
									imageNum = String.valueOf(json.hq(jo, "imageNum"));
									image = String.valueOf(json.hq(jo, "image"));
									likeNum = String.valueOf(json.hq(jo, "likeNum"));
									collect = String.valueOf(json.hq(jo, "collect"));
									share = String.valueOf(json.hq(jo, "share"));
									Object switchBuy = json.hq(jo, "buy_state");
									Object switchLink = json.hq(jo, "link");
									String switchTop = String.valueOf(json.hq(jo, "switchNum"));
									String genderName = String.valueOf(json.hq(jo, "gender"));
									
									if (zf.dy(genderName, "0"))
									{
										st.kp(R.id.kp8).kpbjys(main.蓝色);
									} else {
										st.kp(R.id.kp8).kpbjys(main.粉色);
									}
									
									if (zf.dy(switchTop, "0"))
									xxbj35.kjd("gone");
									else
									xxbj35.kjd("visible");
									// This branch comes after the top-switch check on purpose.
									// When buying is on, it hides xxbj35 again whatever switchNum
									// said.
									if (zf.dy(switchBuy, false))
									xxbj37.kjd("gone");
									else {
									xxbj35.kjd("gone");
									xxbj37.kjd("visible");
									wb41.zf(switchLink);
									Lanjie.interceptHyperLink(wb41.st, lei);
									Lanjie.removeHyperLinkUnderline(wb41.st);
									}
									price = String.valueOf(json.hq(jo, "price"));
									wb38.zf("支付" + price + "颗");
									Object buy = json.hq(jo, "buy");
									wb40.zf("已有" + buy + "位用户支付");
									json.hq(jo, "reward");
									json.hq(jo, "classModer");
									Object handle = json.hq(jo, "userLv");
									toemail = String.valueOf(json.hq(jo, "email"));
									String favoritesState = String.valueOf(json.hq(jo, "fav_state"));
									String likeState = String.valueOf(json.hq(jo, "like_state"));
									String followState = String.valueOf(json.hq(jo, "follow_state"));
									String selfState = String.valueOf(json.hq(jo, "user"));
									String.valueOf(json.hq(jo, "vip_state"));
									manage_top = String.valueOf(json.hq(jo, "manage_top"));
									manage_del = String.valueOf(json.hq(jo, "manage_del"));
									manage_lock = String.valueOf(json.hq(jo, "manage_lock"));
									manage_edit = String.valueOf(json.hq(jo, "manage_edit"));
									manage_all_top = String.valueOf(json.hq(jo, "manage_all_top"));
									top_2 = String.valueOf(json.hq(jo, "top"));
									Object rewardNum = json.hq(jo, "time");
									controller = String.valueOf(json.hq(jo, "controller"));
									lock = String.valueOf(json.hq(jo, "lock"));
									assess = String.valueOf(json.hq(jo, "assess"));
									
									if (zf.dy(lock, "0"))
									wb13.zf("写回复……");
									else
									wb13.zf("已锁定……");
									if (zf.dy(assess, "true"))
									kp13.kjd("visible");
									
									wb45.zf(rewardNum);
									wb1.zf(title);
									wb3.zf(comments);
									wb5.zf(views);
									wb6.zf(className);
									Object AvatarUrl = zf.th(userImage, main.默认图片域名, main.图片域名);
									设置图片(tx3, String.valueOf(AvatarUrl));
									wb8.zf(userName);
									Object v7c = json.hq(jo, "nick_color");
									wb8.zfys(v7c);
									wb23.zf(handle);
									// The follow control is hidden when the user already follows
									// the author or is the author.
									if (zf.dy(followState, "true"))
									kp2.kjd("gone");
									if (zf.dy(selfState, "true"))
									kp2.kjd("gone");

									// The loader view and colors are set up before initView
									// renders the body.
									Richtext.loader_view = st.xxbj(R.id.xxbj6);
									初始化富文本组件颜色();
									Richtext.initView(content, 15, lei);
									//加载底部数据
									wb11.zf("共 " + comments + "条 回复");
									wb15.zf(comments);
									wb16.zf(likeNum);
									wb17.zf(collect);
									wb18.zf(share);
									if (zf.dy(likeState, "true")) {
										tx6.tx(R.mipmap.icon_bbs_like);
										tx6.zs("#ffff5c5c");
									}
									if (zf.dy(favoritesState, "true")) {
										tx7.tx(R.mipmap.icon_bbs_collect);
										tx7.zs("#ffff5c5c");
									}

									//加载图片列表
									if (zf.cz(className, "美图"))
									image = zf.th(image, main.美图默认域名, main.美图图片域名);
									else
									image = zf.th(image, main.默认图片域名, main.图片域名);
									加载文章图片列表(imageNum, image);
									Object medal = json.hq(jo, "userMedal");
									加载勋章列表(String.valueOf(medal), lb1, spq1);
									Object nick = json.hq(jo, "userCallName");
									加载称号列表(String.valueOf(nick), lb2, spq2);
									xxbj40.kjd("gone");
								}
							} catch (Throwable e) {
								// The refresh indicator also stops when parsing or view updates
								// throw, so it never keeps spinning after a failure.
								gj.sc(e); 
								refreshLayout.finishRefresh();
							}
						}
					});
			}
		};
		gj.xc(mThread);
	}
}
