/*
 * Shows the signed-in user's exchange records, fetched page by page from main.url +
 * "bbs.php?act=user&mod=userExchangeList" with the email and token from zhuye. Pull to refresh
 * runs 刷新, which resets ye to 1 and reloads page 1. Scrolling to the end runs 加载, which fetches
 * the next page and appends it. Each request runs on a thread started by gj.xc, and the reply is
 * handled in a Runnable passed to gj.jmxc, where it is decrypted with data.jiemi, parsed and added
 * to spq.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class exchange_log extends iActivity {

	

	
	/**
	 * Last page requested: 刷新 sets it to 1, and 加载 raises it, then lowers it again if that page
	 * fails.
	 */
	public int ye = 1;
	public v7lb lb;
	public SmartRefreshLayout refreshLayout;//刷新控件
	public v7lb.UserAdapter spq;
	  
    @Override
    public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_log);
        _$_viewAutomaticSettingEvent();
		//改变顶栏高度
		int tbgd = sj.zh(xt.pm().ztl).pxzdp();
		st.xxbj(R.id.xxbj3).g(String.valueOf(tbgd).concat("dp"));
		xt.pm().ztl("#00000000",0);
		
		
		
		((tx)st.tx(R.id.tx1)).st.setColorFilter(Color.parseColor("#ffffffff"));
		lb = st.v7lb(R.id.v7lb1);
		
		// Rows use exchange_loglist and its layout, and both 刷新 and 加载 append to this adapter.
		spq = lb.v7lbspq(exchange_loglist.class,R.layout.exchange_loglist);
		refreshLayout = ((SmartRefreshLayout)lei.findViewById(R.id.v1));
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout layout) {
				refreshLayout.finishLoadmore();
				刷新();
			}});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
			@Override
			public void onLoadmore(RefreshLayout layout) {
				加载();
				
			}});
	}
	public void 刷新(){
		ye = 1;
		spq.sc();
		gj.xc(new Thread(){
			public void run() {
				final String url = main.url + "bbs.php?act=user&mod=userExchangeList";
				String [] myString = new String[]{"email=" + zhuye.email,"token=" + zhuye.token,"page=1"};
				// wl.hq returns the reply text, so the request finishes on this thread before
				// gj.jmxc is called.
				final String wz = wl.hq(url, myString, "utf-8");
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							//用纯文本获取加密代码，然后调用data.jiemi解密。再放到.json框 变成json对象
									int jsonObject1;
							try {
								String wz1 = data.jiemi(wz);
								i.runlibrary.app.zf.json jsonMap = zf.json(wz1);
								JSONArray jsonArray = jsonMap.dxlb(jsonMap.json, "list");
								jsonObject1 = jsonMap.cd(jsonArray);
								// An empty list stops the spinner and adds nothing.
								if(jsonObject1 <= 0) {
									refreshLayout.finishRefresh();
									return;
								}
								// Indexes run from the last one down to 0, so rows are added in
								// reverse of the array order: a list of 3 adds items 2, 1, then 0.
								while(jsonObject1 > 0) { 
									jsonObject1--;
									final JSONObject json = jsonMap.dx(jsonArray,jsonObject1);
									String name = String.valueOf(jsonMap.hq(json,"name"));
									String type = String.valueOf(jsonMap.hq(json,"type"));
									String state = String.valueOf(jsonMap.hq(json,"state"));
									String remark = "用户备注：" + jsonMap.hq(json,"remark");
									String notes = "管理员备注：" + jsonMap.hq(json,"notes");
									String time = String.valueOf(jsonMap.hq(json,"time"));
									String update_time = String.valueOf(jsonMap.hq(json,"update_time"));
									// The seven ids and seven values are paired by position, so
									// wb2 gets type and wb7 gets update_time.
									spq.j(new int[]{R.id.wb2,R.id.wb3,R.id.wb14,R.id.wb18,R.id.wb5,R.id.wb4,R.id.wb7},new String[]{type,name,remark,notes,state,time,update_time});
								}
								spq.sx();
								refreshLayout.finishRefresh();
							} catch(Throwable 错误) {
								gj.sc(错误);
								gj.ts("网络错误");
								refreshLayout.finishRefresh();
			
							}
						}
					});
				
				}});
	
	
	
	
	
	
	
	
	
	
	
	
	
	}

	public void 加载(){
		// ye is raised before the thread starts, and 本页 keeps the value this call set, for the
		// rollback below.
		ye += 1;
		final int 本页 = ye;
		gj.xc(new Thread(){
			public void run() {
				final String url = main.url + "bbs.php?act=user&mod=userExchangeList";
				String [] myString = new String[]{"email=" + zhuye.email,"token=" + zhuye.token,"page=" + ye};
				final String wz = wl.hq(url, myString, "utf-8");
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							//用纯文本获取加密代码，然后调用data.jiemi解密。再放到.json框 变成json对象
									int jsonObject1;
							try {
								String wz1 = data.jiemi(wz);
								i.runlibrary.app.zf.json jsonMap = zf.json(wz1);
								JSONArray jsonArray = jsonMap.dxlb(jsonMap.json, "list");
								jsonObject1 = jsonMap.cd(jsonArray);
								// An empty page ends the load-more animation, and ye stays at the
								// new value.
								if(jsonObject1 <= 0) {
									refreshLayout.finishLoadmore();
									return;
								}
								while(jsonObject1 > 0) { 
									jsonObject1--;
									final JSONObject json = jsonMap.dx(jsonArray,jsonObject1);
									String name = String.valueOf(jsonMap.hq(json,"name"));
									String type = String.valueOf(jsonMap.hq(json,"type"));
									String state = String.valueOf(jsonMap.hq(json,"state"));
									String remark = "用户备注：" + jsonMap.hq(json,"remark");
									String notes = "管理员备注：" + jsonMap.hq(json,"notes");
									String time = String.valueOf(jsonMap.hq(json,"time"));
									String update_time = String.valueOf(jsonMap.hq(json,"update_time"));
									spq.j(new int[]{R.id.wb2,R.id.wb3,R.id.wb14,R.id.wb18,R.id.wb5,R.id.wb4,R.id.wb7},new String[]{type,name,remark,notes,state,time,update_time});
								}
								spq.sx();
								refreshLayout.finishLoadmore();
							} catch(Throwable 错误) {
								// Rolls back only if no later 刷新 or 加载 has changed ye. With ye
								// raised from 2 to 3, a failure returns it to 2, but if 刷新 has
								// since set it to 1 it stays 1.
								if (ye == 本页) ye -= 1;
								gj.sc(错误);
								gj.ts("网络错误");
								refreshLayout.finishLoadmore();
			
							}
						}
					});
				
				}});
	}
	
	
	private View.OnClickListener backClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onBackClick(v);
		}
	};
	private void onBackClick(View v) {
		gj.gb();//关闭当前页面
	}
private void _$_viewAutomaticSettingEvent() {
            _$_viewAutomaticSettingEvent(this,null);
    }
        @Override
        public void _$_viewAutomaticSettingEvent(Activity self,View layout) {
			((LinearLayout) findViewById(self,layout,R.id.xxbj2)).setOnClickListener(backClickListener);

            __layoutIsLoaded(self,layout);
    }


   public final exchange_log lei = this;
    public final exchange_log 类 = this;
}
