/*
 * Shows one folder of a file-sharing page as two lists: apk entries fetched page by page as JSON,
 * and subfolders scraped from the page HTML passed in as the "back" extra. The extras title, fid,
 * uid, t, k, back and type fill the fields that 刷新 and 加载 send as form parameters. Each subfolder
 * row fetches its own page in the background and pulls those same values into hidden text views,
 * and tapping the row reopens this activity with them. Pull-to-refresh resets page ye to 1 and
 * rebuilds both lists, while load-more advances ye and appends. Tapping tc_wb6 opens a dialog
 * whose buttons ask other_down.php for a link, then download it, open it in a browser or copy it.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import gl.xz_2;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class apps_iyu extends iActivity{
	public static String tp = "";
	/**
	 * fid, uid, t and k go with every page request; data holds the folder page HTML that 文件夹
	 * parses.
	 */
	public String fid, uid, t, k, data;
	/**
	 * Page number sent as pg: 刷新 sets it to 1, and 加载 raises it before fetching and lowers it
	 * again when the page is empty or fails.
	 */
	public int ye = 1;
	public SmartRefreshLayout refreshLayout;
	/**
	 * spq6 drives the apk list in v7lb1, and spq2 the subfolder list in v7lb2.
	 */
	public v7lb.UserAdapter spq6, spq2;
	/**
	 * "1" turns off the keyword filter in check and hides the quota bar in the dialog; the value
	 * is passed unchanged to subfolders.
	 */
	public String type = "0";
	/**
	 * Both fields point at this activity, so anonymous classes below can reach it where this means
	 * the inner object.
	 */
	public final apps_iyu lei = this;
	public final apps_iyu 类 = this;
	
	@Override
	public void onCreate(Bundle bundle) {
		
		super.onCreate(bundle);
		setContentView(R.layout.apps_iyu);
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#ffffff", 1);
		
		// 控件初始化
		String title = sj.hqtz("title");
		st.wb(R.id.wb1).zf(title);
		
		fid = sj.hqtz("fid");
		uid = sj.hqtz("uid");
		t = sj.hqtz("t");
		k = sj.hqtz("k");
		data = sj.hqtz("back");
		type = sj.hqtz("type");
		
		// A missing type extra becomes "0", so the keyword filter applies unless the caller passes
		// "1".
		if (zf.dy(type, null)) type = "0";
		
		final v7lb fileList = st.v7lb(R.id.v7lb1);
		spq6 = fileList.v7lbspq(quanwang_list1.class, R.layout.quanwang_list1);
		
		final v7lb folderList = st.v7lb(R.id.v7lb2);
		// getView runs each time a row is bound, so every binding starts a new fetch of that row's
		// folder page.
		spq2 = folderList.v7lbspq(apps_iyu_list.class, R.layout.apps_iyu_list, new v7lb.OnUserAdapterView() {
				@Override
				public void getView(v7lb.UserAdapter adapter, int position, View itemView) {
					sj.lb Lget = sj.lb(itemView);
					View v = Lget.lbxmst();
					final wb titleText = st.wb(v, R.id.wb1);
					xxbj bar = st.xxbj(v, R.id.xxbj1);
					// Column -1 holds the absolute folder URL that 文件夹 stored for this row.
					final Object url = Lget.lbcfsj(-1);
					final wb fidText = st.wb(v, R.id.wb4);
					final wb uidText = st.wb(v, R.id.wb5);
					final wb tText = st.wb(v, R.id.wb6);
					final wb kText = st.wb(v, R.id.wb7);
					final wb backText = st.wb(v, R.id.wb9);
					
					bar.sj.dj( // 组件点击事件
					new View.OnClickListener() {
						@Override 
						public void onClick(View clicked) {
							// The tap forwards whatever the hidden fields hold at that moment, so
							// a tap before the fetch below finishes sends their earlier text.
							String s1 = titleText.zf();
							String s2 = fidText.zf();
							String s3 = uidText.zf();
							String s4 = tText.zf();
							String s5 = kText.zf();
							String s6 = backText.zf();
							// Keys and values pair by index, and the seven keys are exactly the
							// extras onCreate reads back.
							String[] t = { "title", "fid", "uid", "t", "k", "back", "type" };
							String[] j = { s1, s2, s3, s4, s5, s6, type };
							
							gj.tz(apps_iyu.class, t, j);
						}
					});
					gj.xc( // 多线程
					new Thread() {
						@Override
						public void run() {
							final String back = wl.hq(url, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
							gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
							new Runnable() {
								@Override
								public void run() {
									// A row rebound to another folder meanwhile is left to that folder's fetch.
									if (!zf.dy(sj.lb(itemView).lbcfsj(-1), url)) return;
									try {
										
										// The whole page is kept so that the opened subfolder can
										// give it to 文件夹 as its "back" extra.
										backText.zf(back);
										
										// fid may appear unquoted or quoted in the page script;
										// the unquoted form is tried first.
										zf.zzbds p4 = zf.zzbds(back, "'fid':(\\d+)", 0);
										if (p4.pp()) {
											String p4b = p4.zf(1);
											fidText.zf(p4b);
										} else {
											zf.zzbds p5 = zf.zzbds(back, "'fid':'(\\d+)'", 0);
											if (p5.pp()) {
												String p5b = p5.zf(1);
												fidText.zf(p5b);
											}
										}
										
										zf.zzbds p5 = zf.zzbds(back, "'uid':'(\\d+)'", 0);
										
										if (p5.pp()) {
											String p5b = p5.zf(1);
											uidText.zf(p5b);
										}
										
										// The page gives t and k as names of script variables, so
										// a second regex looks up that variable's value: with
										// 't':abc, and var abc = '123'; in the page, tText gets
										// 123.
										zf.zzbds p6 = zf.zzbds(back, "'t':([^,]*),", 0);
										if (p6.pp()) {
											String p6b = p6.zf(1);
											
											zf.zzbds p61 = zf.zzbds(back, "var " + p6b + " = '(\\d+)';", 0);
											if (p61.pp()) {
												String p61b = p61.zf(1);
												tText.zf(p61b);
											}
										}
										
										zf.zzbds p7 = zf.zzbds(back, "'k':([^,]*),", 0);
										if (p7.pp()) {
											String p7b = p7.zf(1);
											
											// Unlike t, whose value must be digits, k's value may
											// be any characters between the quotes.
											zf.zzbds p71 = zf.zzbds(back, "var " + p7b + " = '(.*)';", 0);
											
											
											if (p71.pp()) {
												String p71b = p71.zf(1);
												kText.zf(p71b);
											}
										}
									} catch (Throwable ex) {
										gj.sc(ex);
									}
								}
							});
						}
					});
					// The hidden img view holds the icon URL that 文件夹 put in the row.
					String img = ((TextView)itemView.findViewById(R.id.img)).getText().toString();
					ImageView i1 = (ImageView) itemView.findViewById(R.id.tx1);
					Glide.with(lei).load(img).into(i1);
				}
			});
		
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.v1);
		
		// 初始加载
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout layout) {
					// 刷新逻辑
					refreshLayout.finishLoadmore();
					刷新(fileList, refreshLayout);
					// 文件夹 needs no network and parses data on the UI thread.
					文件夹();
				}
			});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout layout) {
					加载();
				}
			});
		st.qtgd(R.id.qtgd1).st.setNestedScrollingEnabled(false);
		
		// 关键设置
		RecyclerView recycler = fileList.st;
		recycler.setHasFixedSize(true); // item高度固定
		recycler.setNestedScrollingEnabled(false); // 关键：禁用嵌套滚动
		
		RecyclerView recycler2 = folderList.st;
		recycler2.setHasFixedSize(true); // item高度固定
		recycler2.setNestedScrollingEnabled(false); // 关键：禁用嵌套滚动
	}

	/**
	 * Returns true when zf.cz holds for s and some keyword of zhuye.keyWordsSz after zf.qctwkg. An
	 * empty keyword is skipped because it cannot mark a name as blocked. Any exception in the loop
	 * yields false, so the name is kept.
	 */
	public boolean check(final String s) {
		try {
			for (String s1: zhuye.keyWordsSz) {
				String s2 = zf.qctwkg(s1);
				
				if (zf.cz(s, s2)) {
					if (!zf.dy(s2, "")) {
						
						// 返回值：屏蔽，禁止添加到列表
						return true;
					}
				}
			}
		} catch (Throwable ex) {}
		return false;
	}
	/**
	 * Clears spq6, sets ye to 1 and fetches page 1 in the background. The reply's "text" array is
	 * read on the UI thread, and only entries whose icon is "apk" become rows.
	 */
	public void 刷新(final v7lb fileList, final SmartRefreshLayout refresher) {
		ye = 1;
		spq6.sc();
		gj.xc( // 多线程
		new Thread() {
			@Override
			public void run() {
				String[] ss = { "lx=2", "fid=" + fid, "uid=" + uid, "pg=" + ye, "rep=0", "t=" + t, "k=" + k, "up=1", "vip=0", "webfoldersign=" };
				final String wz = wl.hq("https://wwkp.lanzoum.com/filemoreajax.php", ss, "utf-8", null, true, "User-Agent=Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
				
				gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
				new Runnable() {
					@Override
					public void run() {
						try {
							
							zf.json data = zf.json(wz);
							
							JSONArray text = data.dxlb(data.json, "text");
							int size = data.cd(text);
							gj.sc(size);
							if (size > 0) {
								for(int i = 0; i < size; i++) {
									JSONObject js = data.dx(text, i);
									Object type = data.hq(js, "icon");
									if (zf.dy(type, "apk")) {
										Object ns = data.hq(js, "name_all");
										Object bnst = zf.th(ns, ".apk", "");
										Object daxiao = data.hq(js, "size");
										Object ico2 = data.hq(js, "ico");
										Object p_ico2 = data.hq(js, "p_ico");
										Object ico2b;
										// A p_ico of 1 means the file has its own icon, named by
										// ico and loaded with a resize query; any other value uses
										// the generic apk image.
										if (zf.dy(p_ico2, 1)) {
											ico2b = "https://image.woozooo.com/image/ico/" + ico2 + "?x-oss-process=image/auto-orient,1/resize,m_fill,w_100,h_100/format,png";
										} else {
											ico2b = "https://assets.woozooo.com/assets/images/type/apk.gif";
										}
										Object shikong = data.hq(js, "time");
										Object id = String.valueOf(data.hq(js, "id"));
										// The file id is stored base64-encoded in the row.
										String idx = base64.base64(String.valueOf(id), false);
										
										// id2 and nrarr pair by index; -1 and -2 carry the encoded
										// id and the icon URL rather than naming a view of this
										// layout.
										int[] id2 = { -1, R.id.标题, R.id.大小浏览, -2, R.id.内容 };
										Object[] nrarr = { idx, bnst, daxiao, ico2b, shikong };
										
										// With type "1" every apk entry is added; otherwise names
										// that check matches are dropped.
										if (zf.dy(apps_iyu.this.type, "1")) {
											spq6.j(id2, nrarr);
										} else {
											if (!check(String.valueOf(bnst))) {
												spq6.j(id2, nrarr);
											}
										}
									}
								}
								gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
								new Runnable() {
									@Override
									public void run() {
										// The adapter is redrawn and the spinner stopped only
										// after all rows of the page are added.
										spq6.sx();
										refreshLayout.finishRefresh();
									}
								});
							} else {
								refreshLayout.finishRefresh();
							}
						} catch (Throwable ex) {
							// A reply that fails to parse shows a toast and still stops the
							// refresh spinner.
							gj.sc(ex);
							gj.ts("加载失败");
							refreshLayout.finishRefresh();
						}
					}
				});
			}
		});
	}
	/**
	 * Fetches page ye + 1 and appends its apk rows with the same rules as 刷新. On an empty or
	 * failed page ye drops back, so the next load-more asks for the same page again: ye 3 becomes
	 * 4, and an empty reply brings it back to 3.
	 */
	public void 加载() {
		ye++;
		gj.xc( // 多线程
		new Thread() {
			@Override
			public void run() {
				String[] ss = { "lx=2", "fid=" + fid, "uid=" + uid, "pg=" + ye, "rep=0", "t=" + t, "k=" + k, "up=1", "vip=0", "webfoldersign=" };
				final String wz = wl.hq("https://wwkp.lanzoum.com/filemoreajax.php", ss, "utf-8", null, true, "User-Agent=Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
				
				gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
				new Runnable() {
					@Override
					public void run() {
						
						try {
							zf.json data = zf.json(wz);
							
							JSONArray text = data.dxlb(data.json, "text");
							int size = data.cd(text);
							if (size > 0) {
								for(int i = 0; i < size; i++) {
									JSONObject js = data.dx(text, i);
									Object type = data.hq(js, "icon");
									if (zf.dy(type, "apk")) {
										Object ns = data.hq(js, "name_all");
										Object bnst = zf.th(ns, ".apk", "");
										Object daxiao = data.hq(js, "size");
										Object ico2 = data.hq(js, "ico");
										Object p_ico2 = data.hq(js, "p_ico");
										Object ico2b;
										if (zf.dy(p_ico2, 1)) {
											ico2b = "https://image.woozooo.com/image/ico/" + ico2 + "?x-oss-process=image/auto-orient,1/resize,m_fill,w_100,h_100/format,png";
										} else {
											ico2b = "https://assets.woozooo.com/assets/images/type/apk.gif";
										}
										Object shikong = data.hq(js, "time");
										Object id = String.valueOf(data.hq(js, "id"));
										String idx = base64.base64(String.valueOf(id), false);
										
										int[] id2 = { -1, R.id.标题, R.id.大小浏览, -2, R.id.内容 };
										Object[] nrarr = { idx, bnst, daxiao, ico2b, shikong };
										
										if (zf.dy(apps_iyu.this.type, "1")) {
											spq6.j(id2, nrarr);
										} else {
											
											if (!check(String.valueOf(bnst))) {
												spq6.j(id2, nrarr);
											}
										}
									}
								}
								gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
								new Runnable() {
									@Override
									public void run() {
										spq6.sx();
										refreshLayout.finishLoadmore();
									}
								});
							} else {
								ye--;
								refreshLayout.finishLoadmore();
							}
						} catch (Throwable ex) {
							ye--;
							refreshLayout.finishLoadmore();
						}
					}
				});
			}
		});
	}
	/**
	 * Rebuilds spq2 from data: it cuts the part between the file-box div and the infos div, then
	 * splits it at each folder marker. A piece becomes a row only when its link, icon and name are
	 * all non-null.
	 */
	public void 文件夹() {
		
		try {
			
			spq2.sc();
			
			String t2 = zf.qc(data, "<div class=\"file-box\">", "<div id=\"infos\"></div>");
			String[] s2s = zf.fg(t2, "<div class=\"mbx mbxfolder\">");
			
			for(String s2: s2s) {
				String s1 = zf.qc(s2, "<a href=\"", "\"");
				String s3 = zf.qc(s2, "style=\"background:url(", ");");
				String s4 = zf.qc(s2, "<div class=\"filename\">", "<div");
				
				// The href is relative, so it is joined to the site root to form the URL the row
				// fetches.
				String s = "https://www.lanzoux.com" + s1;
				if (!zf.dy(s4, null)) {
					if (!zf.dy(s3, null)) {
						if (!zf.dy(s1, null)) {
							// Column -1 keeps the URL that getView reads back, and the img view
							// gets the icon URL for Glide.
							int[] id2 = { -1, R.id.wb1, R.id.img };
							String[] nrarr = { s, s4, s3 };
							spq2.j(id2, nrarr);
						}
					}
				}
			}
			spq2.sx();
		} catch (Throwable ex) {
			gj.sc(ex);
		}
	}
	public String[] value;
	
	
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view){
			onDownloadClick(view);
		}
	};
	
	private View.OnClickListener closeClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view){
			onCloseClick(view);
		}
	};
	
	private void onCloseClick(View _view){
		gj.gb();
	}
	
	/**
	 * Builds a dialog from down_tc for the file whose code is the text of tc_wb6. In the
	 * background it fetches the file page for the intro text and, unless type is "1", asks
	 * other_down.php with type=get whether the user is a member. Each of the three action buttons
	 * then asks the same endpoint with type=down.
	 */
	private void onDownloadClick(View _view){
		final AlertDialog dialog;
		View view = View.inflate(lei, R.layout.down_tc, null); 
		
		dialog = st.tc(null, view);
		ColorDrawable colorDrawable = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(colorDrawable);
		dialog.setCanceledOnTouchOutside(false);
		
		final wb introText = st.wb(view, R.id.wb11);
		final String t = st.wb(R.id.tc_wb6).zf();
		// t itself goes to the server as url=, while the page URL uses t converted with
		// base64.base64 and the true flag.
		final String t1 = base64.base64(t, true);
		gj.xc(new Thread() {
				@Override 
				public void run() {
					final String html = wl.hq("https://www.lanzoux.com/" + t1, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);

					gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
					new Runnable() {
						@Override 
						public void run() {
							try {
								// Line breaks are removed from the intro, and it is shown only
								// when something is left.
								String s = zf.qc(html, "<div class=\"appdes\">", "</div>");
								String s1 = zf.th(s, "<br />", "");
								String bs = zf.qctwkg(zf.th(s1, "\n", ""));
								if (!zf.dy(bs, null)) {
									if (!zf.dy(bs, "")) {
										introText.zf(bs);
										introText.kjd(0);
									}
								}
							} catch (Throwable ex) {gj.sc(ex);}
						}
					});
				}
			});

		final xxbj bar = st.xxbj(view, R.id.xxbj7);
		final wb bdwz = st.wb(view, R.id.wb5);
		st.wb(view, R.id.wb1).zf("软件介绍");
		final xxbj bar2 = st.xxbj(view, R.id.xxbj2);
		final wb jm_52apk = st.wb(R.id.tc_wb7);

		final wb wb3 = st.wb(view, R.id.wb3);
		final wb wb2 = st.wb(view, R.id.wb2);

		// Under type "1" the quota bar and wb3 are hidden and a notice is shown; otherwise the
		// server reply chooses between bar and bar2.
		if (zf.dy(type,"1")) {
			bar.kjd("gone");
			wb3.kjd("gone");
			wb2.zf("会员内部资源禁止外传，一经发现取消会员资格");
		} else {
			gj.xc(new Thread() {
					@Override 
					public void run() {
						String texts = main.url + "other_down.php";
						String[] s = {"url=" + t, "email=" + zhuye.email, "token="+zhuye.token, "type=get"};
						final String back = wl.hq(texts, s, "utf-8");
						gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
						new Runnable() {
							@Override 
							public void run() {
								zf.json jsonresult_rs = zf.json(back);
								JSONObject json = jsonresult_rs.json;
								Object vip = jsonresult_rs.hq(json, "vip");
								if (zf.dy(vip, "true")) {
									bar2.kjd("gone");
									bar.kjd("visible");
								} else {
									Object num = jsonresult_rs.hq(json, "num");
									bar2.kjd("visible");
									bar.kjd("gone");
									// A num of 2 reads as "2/3".
									bdwz.zf(num + "/3");
								}
							}
						});
					}
				});

		}
		st.kp(view, R.id.kp5).sj.dj(new View.OnClickListener() {
				@Override 
				public void onClick(View v){ 
					dialog.dismiss();
				}
			});
		wb3.sj.dj(new View.OnClickListener() {
				@Override 
				public void onClick(View v){ 
					gj.tz(Open.class);
					dialog.dismiss();
				}
			});
		st.kp(view, R.id.kp2).sj.dj(new View.OnClickListener() {
				@Override 
				public void onClick(View v){ 
					// Without write permission only a toast is shown, and the dialog stays open.
					if(!xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")){
						gj.ts("写入文件权限未授权,请使用浏览器下载!");
					}else{
						dialog.dismiss();
						View loda = View.inflate(lei, R.layout.loda, null); 
						final AlertDialog loda_dialog = st.tc(null, loda);
						ColorDrawable colorDrawable1 = new ColorDrawable();
						loda_dialog.getWindow().setBackgroundDrawable(colorDrawable1);
						loda_dialog.setCanceledOnTouchOutside(false);
						gj.xc(new Thread() {
								@Override 
								public void run() {
									try {
										final String jm = jm_52apk.zf();
										final String jm1 = jm + ".apk";
										// The download folder path is read from downurl.so under
										// main.file with the "内部存储/" prefix removed, so
										// "内部存储/Download/" becomes "Download/".
										String j = main.file + "downurl.so";
										String nr = wj.dqwb(j);
										final String path = zf.th(nr, "内部存储/", "");
										wj.hqml(path);
										gj.sc(path);
										String texts = main.url + "other_down.php";
										String[] s = {"url=" + t, "email=" + zhuye.email, "token="+zhuye.token, "type=down"};
										final String back = wl.hq(texts, s, "utf-8");
										gj.sc(back);
										gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
										new Runnable() {
											@Override 
											public void run() {
												zf.json jsonresult_rs = zf.json(back);
												JSONObject json = jsonresult_rs.json;
												Object code = jsonresult_rs.hq(json, "code");
												// Only a code of "true" starts the download, with
												// data as the link and the tc_wb7 text plus ".apk"
												// as the file name.
												if (zf.dy(code, "true")) {

													Object data = jsonresult_rs.hq(json, "data");

													String link = sj.zh(data).zstring(data);

													xz_2.download(path, jm1, link, apps_iyu.this);
													gj.ts("开始下载");
													loda_dialog.dismiss();
												} else {
													gj.ts("解析失败，请选择浏览器下载");
													loda_dialog.dismiss();
												}
											}
										});


									}
									catch (Throwable t) { 
										// Any exception in the thread ends in the storage toast,
										// and the loading dialog closes.
										gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
										new Runnable() {
											@Override 
											public void run() {
												gj.ts("授权储存权限失败，请使用浏览器下载!");
												loda_dialog.dismiss();
											}
										});
									}
								}
							});
					}
				}
			});
		// Opens the returned data in a browser whatever the code is, and falls back to msg only
		// when data is empty or null.
		st.kp(view, R.id.kp3).sj.dj(new View.OnClickListener() {
				@Override 
				public void onClick(View v){ 

					dialog.dismiss();
					View loda = View.inflate(lei, R.layout.loda, null); 
					final AlertDialog loda_dialog = st.tc(null, loda);
					ColorDrawable colorDrawable1 = new ColorDrawable();
					loda_dialog.getWindow().setBackgroundDrawable(colorDrawable1);
					loda_dialog.setCanceledOnTouchOutside(false);
					gj.xc(new Thread() {
							@Override 
							public void run() {
								String texts = main.url + "other_down.php";
								String[] s = {"url=" + t, "email=" + zhuye.email, "token="+zhuye.token, "type=down"};
								final String back = wl.hq(texts, s, "utf-8");
								gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
								new Runnable() {
									@Override 
									public void run() {
										zf.json jsonresult_rs = zf.json(back);
										JSONObject json = jsonresult_rs.json;
										jsonresult_rs.hq(json, "code");
										Object data = jsonresult_rs.hq(json, "data");
										// A failed parse still gives the file's own page in data, for the browser.
										if (!zf.dy(data, "") && !zf.dy(data, null)) {
											wl.fw(data);
										} else {
											Object msg = jsonresult_rs.hq(json, "msg");
											gj.ts(msg);
										}
										loda_dialog.dismiss();
									}
								});


							}
						});

				}
			});
		// Copies the link when code is "true"; otherwise it shows the server's msg.
		st.kp(view, R.id.kp4).sj.dj(new View.OnClickListener() {
				@Override 
				public void onClick(View v){ 

					dialog.dismiss();
					View loda = View.inflate(lei, R.layout.loda, null); 
					final AlertDialog loda_dialog = st.tc(null, loda);
					ColorDrawable colorDrawable1 = new ColorDrawable();
					loda_dialog.getWindow().setBackgroundDrawable(colorDrawable1);
					loda_dialog.setCanceledOnTouchOutside(false);
					gj.xc(new Thread() {
							@Override 
							public void run() {
								String texts = main.url + "other_down.php";
								String[] s = {"url=" + t, "email=" + zhuye.email, "token="+zhuye.token, "type=down"};
								final String back = wl.hq(texts, s, "utf-8");
								gj.jmxc( // 主线程 和安卓官方接口 : android.app.Activity.runOnUiThread(Runnable) 一样
								new Runnable() {
									@Override 
									public void run() {
										zf.json jsonresult_rs = zf.json(back);
										JSONObject json = jsonresult_rs.json;
										Object code = jsonresult_rs.hq(json, "code");
										if (zf.dy(code, "true")) {
											Object data = jsonresult_rs.hq(json, "data");
											xt.jqbxr(data);
											gj.ts("复制成功");
											loda_dialog.dismiss();
										}else{
											Object msg = jsonresult_rs.hq(json, "msg");
											gj.ts(msg);
											loda_dialog.dismiss();
										}
									}
								});


							}
						});

				}
			});

	}
	
	/**
	 * Binds tx1 to closing the screen and tc_wb6 to the download dialog; it looks the views up, so
	 * it must run after setContentView.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
		((ImageView) findViewById(_activity, _view, R.id.tx1)).setOnClickListener(closeClickListener);
		((TextView) findViewById(_activity, _view, R.id.tc_wb6)).setOnClickListener(downloadClickListener);
		__layoutIsLoaded(_activity, _view);
	}

}
