/*
 * Fills a pull-to-refresh list of app entries from a paged server endpoint. __layoutIsLoaded binds
 * the list adapter and the SmartRefreshLayout, starts an automatic refresh and links pull-down to
 * 刷新 and pull-up to 加载. Both send type, page, email and token to main.url + app.php in a thread
 * passed to gj.xc. They then pass the body through base64.base64 and parse its list array inside
 * gj.jmxc, adding one row per item. 刷新 clears the list and restarts at page 1, while 加载 advances
 * ye and drops replies that arrive after a newer 刷新.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class app_1 extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_1);
		_$_viewAutomaticSettingEvent();
	}


	public v7lb lb;

	/**
	 * These are static, so a newer instance overwrites them. Threads still running from an older
	 * instance report into their own instance's list and refresh layout.
	 */
	public static v7lb.UserAdapter spq1;

	public static SmartRefreshLayout refreshLayout;
	private v7lb.UserAdapter ownSpq1;
	private SmartRefreshLayout ownRefreshLayout;

	/**
	 * The last page requested by 加载, set back to 1 by 刷新.
	 */
	public int ye=1;

	private int 刷新次数=0;

	@Override
	public void __layoutIsLoaded(Activity activity,final View vv) {
		spq1= st.v7lb(vv,R.id.v7lb1).v7lbspq(app_list.class, R.layout.app_list);
		// 刷新 and 加载 work on ownSpq1 and ownRefreshLayout rather than on the static fields.
		ownSpq1=spq1;



		refreshLayout = (SmartRefreshLayout)vv.findViewById(R.id.v1);
		ownRefreshLayout=refreshLayout;

		// Starts the first load without the user pulling.
		refreshLayout.autoRefresh();

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout paramRefreshLayout) {
				// Any unfinished load-more is ended before the list is refilled.
				ownRefreshLayout.finishLoadmore();
					刷新(lb,refreshLayout,vv);
				}
			});

		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout refreshlayout){
				加载();
				}
			});
	}


	public void 刷新(v7lb listView,SmartRefreshLayout layout,View 组件){
		// Setting ye to 1 and raising 刷新次数 makes earlier 加载 replies stale, and spq1.sc() runs
		// before the request is sent.
		ye=1;
		刷新次数++;
		final v7lb.UserAdapter spq1=ownSpq1;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		spq1.sc();
		gj.xc(new Thread(){

				@Override
				public void run()
				{
					String 地址=main.url + "app.php";

					String[] ps = {"type=0", "page=1"
								   ,"email=" + zhuye.email, "token=" + zhuye.token};

					final String body = wl.hq(地址, ps, "utf-8");

					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try{
									String b64zf= base64.base64(body,true);

									zf.json json=zf.json(b64zf);

									JSONArray list= json.dxlb(json.json, "list");

									// Items are added from the last index down, so a list of 3
									// adds indices 2, 1 and 0. Each row is posted in its own
									// Runnable, and each Runnable ends the refresh indicator.
									int 循环ii = json.cd(list);
									if (循环ii > 0) {
										while (循环ii > 0) {
											循环ii--;
											JSONObject item = json.dx(list, 循环ii);

											Object 标题 = json.hq(item, "name");
											Object 内容 = json.hq(item, "content");
											Object 大小 = json.hq(item, "size");
											Object 浏览 = json.hq(item, "wes");
											Object 图片 = json.hq(item, "img");
											Object 会员 = json.hq(item, "mem");
											Object 时间 = json.hq(item, "date");
											Object ID = json.hq(item, "appid");
											Object 类型 = json.hq(item, "status");
											Object 状态 = json.hq(item, "time");
											// ids and vus pair by position: status goes to
											// R.id.wb2, time to -1, name to R.id.标题, and so on
											// through appid to R.id.ID.
											final int[] ids = new int[]{R.id.wb2,-1,R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};

											final Object[] vus = new Object[]{类型,状态,标题, 内容, 大小, 图片, 会员, 时间, ID};

											gj.jmxc(new Runnable(){

													@Override
													public void run()
													{
														spq1.j(ids, vus);
														spq1.sx();
														refreshLayout.finishRefresh();
													}
												});
										}
									} else {
										// An empty list still ends the refresh indicator.
										refreshLayout.finishRefresh();
									}

								} catch (Throwable e) {
									// Parse failures are logged through gj.sc and also end the
									// refresh indicator.
									gj.sc(e);
									refreshLayout.finishRefresh();
								}
							}
						});
				}
			});
	}


	public void 加载(){
		// ye is raised before the request and is not rolled back on an empty page, so a later 加载
		// asks for the page after it. A failed page is rolled back so it is asked for again.
		ye++;
		// 页 and gen freeze this request's page and refresh count. For example, ye goes from 1 to
		// 2, so 页 is 2 and gen equals the current 刷新次数.
		final int 页 = ye;
		final int gen = 刷新次数;
		final v7lb.UserAdapter spq1=ownSpq1;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		gj.xc(new Thread(){

				@Override
				public void run()
				{
					String 地址=main.url + "app.php";

					String[] ps = {"type=0", "page=" + ye
								   ,"email=" + zhuye.email, "token=" + zhuye.token};

					final String body = wl.hq(地址, ps, "utf-8");

					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								// Rows requested before a later 刷新 are dropped.
								if (gen != 刷新次数) return;
								try
								{
									String b64zf= base64.base64(body,true);

									zf.json json=zf.json(b64zf);

									JSONArray list= json.dxlb(json.json, "list");

									int 循环ii = json.cd(list);
									if (循环ii > 0) {
										while (循环ii > 0) {
											循环ii--;
											JSONObject item = json.dx(list, 循环ii);

											Object 标题 = json.hq(item, "name");
											Object 内容 = json.hq(item, "content");
											Object 大小 = json.hq(item, "size");
											Object 浏览 = json.hq(item, "wes");
											Object 图片 = json.hq(item, "img");
											Object 会员 = json.hq(item, "mem");
											Object 时间 = json.hq(item, "date");
											Object ID = json.hq(item, "appid");
											Object 类型 = json.hq(item, "status");
											Object 状态 = json.hq(item, "time");
											final int[] ids = new int[]{R.id.wb2,-1,R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};

											final Object[] vus = new Object[]{类型,状态,标题, 内容, 大小, 图片, 会员, 时间, ID};

											gj.jmxc(new Runnable(){

													@Override
													public void run()
													{
														spq1.j(ids, vus);
														spq1.sx();
														refreshLayout.finishLoadmore();
													}
												});
										}
									} else {
										// An empty page ends the load-more indicator and shows
										// 到底了.
										refreshLayout.finishLoadmore();
										gj.ts("到底了");
									}

								}
								catch (Throwable e)
								{

									// Failures are logged as in 刷新, the page counter is rolled
									// back and the load-more indicator is still ended.
									gj.sc(e);
									// ye is rolled back only if nothing has changed it since this
									// request. For example, ye 3 with 页 3 returns to 2, but ye 1
									// after a 刷新 stays 1.
									if (ye == 页) {
										ye--;
									}
									refreshLayout.finishLoadmore();
								}
							}
						});
				}
			});
	}


	/**
	 * lei and 类 both hold this same instance.
	 */
	public final app_1 lei=this;

	public final app_1 类=this;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View v) {
		// View setup goes straight to __layoutIsLoaded, which this class overrides to bind the
		// list.
		__layoutIsLoaded(activity,v);
	}
}
