/*
 * Runs a paged list screen. 刷新 and 加载 both request main.url+"getLanzouUrl.php", decode the reply
 * with base64.base64(…, true), read its "list" JSON array, and add each entry to spq1 as a row of
 * five id/value pairs. The request runs inside the Thread given to gj.xc, and parsing runs in the
 * Runnable given to gj.jmxc. 刷新 always asks for page 1 and increments 刷新次数. 加载 advances ye and, by
 * comparing 刷新次数, discards its result if a refresh started after it.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class apps extends i.app.iActivity {
	
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps);
		_$_viewAutomaticSettingEvent();
	}
	
	public final apps lei = this;
	public final apps 类 = this;

	@Override
	public void __layoutIsLoaded(Activity mActivity, View view) {
	
		spq1 = (v7lb.UserAdapter)st.v7lb(view, R.id.v7lb1).v7lbspq(apps_list.class, R.layout.apps_list);
		
		refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.v1);
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout p1)
			{
				// Ending any pending load-more here matters because a 加载 result made stale by this
				// refresh returns early without calling finishLoadmore itself.
				refreshLayout.finishLoadmore();
				刷新(lb, refreshLayout, view);
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
			@Override
			public void onLoadmore(RefreshLayout p1)
			{
				加载();
			}
		});
		
	}
	
	public v7lb lb;
	public SmartRefreshLayout refreshLayout;
	public v7lb.UserAdapter spq1;
	/**
	 * Page number of the most recent 加载 request; 刷新 resets it to 1.
	 */
	public int ye = 1;
	/**
	 * Generation counter: only 刷新 increments it, and only 加载 reads it to detect that a refresh
	 * overtook its request.
	 */
	private int 刷新次数 = 0;
	
	/**
	 * @param list  装载数据的 {@link v7lb}
	 * @param refreshLayout  装载内容的 {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}
	 */
	public void 刷新(final v7lb list, final SmartRefreshLayout refreshLayout, final View view) {
		ye = 1;
		刷新次数++;
		spq1.sc();
		gj.xc(new Thread(){
				public void run() {
					String furl = main.url+"getLanzouUrl.php";
					final String[] p = {"page="+1};
					final String response = wl.hq(furl,p,"utf-8");
					gj.jmxc(new Runnable(){
							public void run() {
								try{
									String ret = base64.base64(response, true);
									i.runlibrary.app.zf.json r = zf.json(ret);
									final JSONArray array = r.dxlb(r.json, "list");
									int leng = r.cd(array);
									// The array is walked from its last index down to 0 because
									// leng is decremented before r.dx, so for three entries the
									// rows are added in the order 2, 1, 0.
									if(leng>0){
										while(leng>0){
											final JSONObject obj;
											leng--;
											obj = r.dx(array, leng);
											
											final Object title = r.hq(obj, "title");
											final String url = String.valueOf(r.hq(obj, "url"));
											final Object time = r.hq(obj, "time");
											// url2 is built from zf.qc(url, 0, url.length()-3)
											// followed by "***", and the full url is also stored
											// twice, under id -1 and under R.id.wb8.
											final int n = url.length() - 3;
											final String url2 = zf.qc(url, 0,n)+"***";
											int[] id = new int[5]; 
											Object[] values = new Object[5];
											id[0] = R.id.wb1; 
											values[0] = title;
											id[1] = -1; 
											values[1] = url;
											id[2] = R.id.wb2; 
											values[2] = time;
											id[3] = R.id.wb3; 
											values[3] = url2;
											id[4] = R.id.wb8; 
											values[4] = url;
											gj.jmxc(new Runnable(){
													@Override
													public void run() {
														spq1.j(id, values);
														spq1.sx();
														// finishRefresh is called once per added row here,
														// and also on an empty list or an exception, so
														// every path ends the refresh.
														refreshLayout.finishRefresh();
													}
														
												});															
										
											}
									} else {
										
										refreshLayout.finishRefresh();
									}												
								} catch (Throwable e){
									gj.sc(e);
									refreshLayout.finishRefresh();
								}
										
							}
							
						});
				}
				
			});
			
	}
	public void 加载() {
						
		// The page is advanced before the request and rolled back only after a failed page, so
		// after an empty page the next load-more asks for the following one.
		ye += 1;
		final int page = ye;
		// For example, 加载 captures gen = 2; if the user then refreshes, 刷新次数 becomes 3, and the
		// arriving response is ignored because 2 ≠ 3.
		final int gen = 刷新次数;
		gj.xc(new Thread(){
				public void run() {
					String furl = main.url+"getLanzouUrl.php";
					// The page is captured when 加载 is called, not when the thread runs.
					final String[] p = {"page="+page};
					final String response = wl.hq(furl,p,"utf-8");
					gj.jmxc(new Runnable(){
							public void run() {
								// Rows requested before a later refresh are dropped.
								if (gen != 刷新次数) return;
								try{
									String ret = base64.base64(response, true);
									i.runlibrary.app.zf.json r = zf.json(ret);
									final JSONArray array = r.dxlb(r.json, "list");
									int leng = r.cd(array);
									if(leng>0){
										while(leng>0){
											final JSONObject obj;
											leng--;
											obj = r.dx(array, leng);
											
											final Object title = r.hq(obj, "title");
											final String url = String.valueOf(r.hq(obj, "url"));
											final Object time = r.hq(obj, "time");
											final int n = url.length() - 3;
											final String url2 = zf.qc(url, 0,n)+"***";
											int[] id = new int[5]; 
											Object[] values = new Object[5];
											id[0] = R.id.wb1; 
											values[0] = title;
											id[1] = -1; 
											values[1] = url;
											id[2] = R.id.wb2; 
											values[2] = time;
											id[3] = R.id.wb3; 
											values[3] = url2;
											id[4] = R.id.wb8; 
											values[4] = url;
											gj.jmxc(new Runnable(){
													@Override
													public void run() {
														spq1.j(id, values);
														spq1.sx();
														refreshLayout.finishLoadmore();
													}
														
												});															
										
											}
									} else {
										
										refreshLayout.finishLoadmore();
										// An empty page shows 到底了 and leaves ye unchanged.
										gj.ts("到底了");
									}												
								} catch (Throwable e){
									
									gj.sc(e);
									// Steps back so the failed page is requested again.
									ye = page - 1;
									refreshLayout.finishLoadmore();
								}
										
							}
							
						});
				}
				
			});
	}
		
	
	

	private View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			apps.this.onClick(view);
		}
	};
	/**
	 * The click is forwarded by performClick to the TextView from tc_wb9 only if zhuye.email and
	 * zhuye.token each fail zf.dy against both "" and null. Otherwise gj.tz is called with
	 * logon.class and a prompt is shown.
	 */
	private void onClick(View view) {

		wb wb = (wb)st.wb(R.id.tc_wb9);
		TextView tx = wb.st;
		if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null)) {
			tx.performClick();
		} else {
			//未登录
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
		}
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((FloatingActionButton) findViewById(activity, view, R.id.fddzan1)).setOnClickListener(onClick);
		__layoutIsLoaded(activity, view);
	}
	
	
	

}
