/*
 * Shows a pull-to-refresh, paged list of app entries for category cat_id(), built from the
 * "app_list" array in the JSON text that wl.hq returns for a tools.huluxia.com list URL.
 * Pull-to-refresh calls 刷新, which resets the offset ye to 0 and asks for start=0. Load-more calls
 * 加载, which first adds 20 to ye and asks for that start. Both make the request inside a Thread
 * handed to gj.xc, then parse the reply in a Runnable passed to gj.jmxc and add one spq6 row per
 * item, leaving out titles for which check returns true.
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

public class huluxia_6 extends iActivity {
	public v7lb lb;
	public v7lb.UserAdapter spq6;
	public SmartRefreshLayout refreshLayout;
	/**
	 * Start offset for the next page request, moved in steps of 20 to match count=20 in the URL;
	 * e.g. it is 0 after a refresh and 40 after two successful loads.
	 */
	public int ye = 0;
	public final huluxia_6 lei = this;
	public final huluxia_6 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huluxia_6);
		_$_viewAutomaticSettingEvent();
	}
	@Override
	public  void __layoutIsLoaded(Activity activity,View xm){
		// Rows use the hulu_list layout and class; spq6 is the adapter that every later row add in
		// 刷新 and 加载 goes to.
		spq6=st.v7lb(xm,R.id.v7lb1).v7lbspq(hulu_list.class,R.layout.hulu_list);
		refreshLayout=(SmartRefreshLayout) xm.findViewById(R.id.v1);
		refreshLayout.autoRefresh();

		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
        @Override
        public void onRefresh(RefreshLayout refre){
		refreshLayout.finishLoadmore();
     		刷新(lb,refreshLayout,xm);
		}
		});
		refreshLayout.setOnLoadmoreListener(new  OnLoadmoreListener(){
			@Override
			public void onLoadmore(RefreshLayout refreshl){
				加载();
			
			}
		});
	}
	public static String tp = "";
	/** The category asked for (趣味搞笑); huluxia_1 … huluxia_5 return their own. */
	public int cat_id(){ return 127; }
	/**
	 * True when zf.cz(n, k) holds for any k in zhuye.keyWordsSz; an empty array or any Throwable
	 * gives false. Items that get true here are skipped and add no row.
	 */
	public boolean check(String n) {
		try {
			for (String k :zhuye.keyWordsSz) {
			  if(zf.cz(n,k)){
			  return true;
			}}
		} catch (Throwable e) {
		}
		return false;
	}
	
/*
*刷新  写如加载时自动加载刷新
*参数(列表,自动刷新view,当前view)
*/
public void 刷新( v7lb listHolder,  SmartRefreshLayout layout, View view){
	ye = 0;
	spq6.sc();
	Thread ok = new Thread(){
		@Override
		public void run() {
			 String url = "http://tools.huluxia.com/game/tool/list/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.1.0.8&versioncode=20141459&market_id=floor_tencent&_key=YOUR_API_KEY&device_code=YOUR_DEVICE_CODE&phone_brand_type=MI&cat_id="+cat_id()+"&type_id=1&order_type=1&start=0&count=20";
			 String info = wl.hq(url,null,"utf-8");
			 gj.jmxc(new Runnable() {
					 public void run(){
		try {
		zf.json jx = zf.json(info);
		JSONObject a = jx.json;
		JSONArray appList= jx.dxlb(a, "app_list");
		 int js = jx.cd(appList);
		if(js>0) {
	  // The index is decremented before use, so items go from the last down to 0 and rows are
	  // added in reverse of the reply's order; e.g. three items give indices 2, 1, 0.
	  while(js>0) {
		JSONObject item = jx.dx(appList,--js);
		 Object appTitle=jx.hq(item,"apptitle");
		if(check(String.valueOf(appTitle))){
      }else{
		 Object appDesc=jx.hq(item,"appdesc");
		 Object appSize=jx.hq(item,"appsize");
		 Object appLogo=jx.hq(item,"applogo");
		 jx.hq(item,"updatetime");
		 Object localUrl=jx.hq(item,"localurl");
		 Object categoryName=jx.hq(item,"categoryname");
		 Object appId=jx.hq(item,"appid");
		appDesc=(zf.th(zf.th(appDesc,"<br />","\n"),"<br>","\n"));
		// Keys and values pair by position: -1 holds localUrl, the three view ids get title, size
		// and logo, and -3, -4 and -2 hold category, description and app id.
		int[] idsss={-1,R.id.标题,R.id.大小浏览,R.id.tx1,-3,-4,-2};
		// The size gets an "M" suffix, so an appsize of 35 becomes "35M".
		Object[] valuee={localUrl,appTitle,(appSize+"M"),appLogo,categoryName,appDesc,appId};
				// Each kept row is added in its own Runnable passed to gj.jmxc, and each of these
				// also calls finishRefresh.
				gj.jmxc(new Runnable() {
		 @Override
					 public void run(){
		spq6.j(idsss,valuee);
		spq6.sx();
		refreshLayout.finishRefresh();
		
		 }});}
	  }
		refreshLayout.finishRefresh();
		}
		else{
		
		refreshLayout.finishRefresh();
		}
		}catch(Throwable e) {
			// Any Throwable stops the loop, and the refresh is still ended.
			refreshLayout.finishRefresh();
		}}});
		}};
		 gj.xc(ok);
}
/*
*加载 写入加载更多内容
*/
public void 加载(){
	// The offset moves forward before the request so the URL asks for the next 20 items; the catch
	// below puts it back if parsing fails.
	ye += 20;
	Thread ok = new Thread(){
		@Override
		public void run() {
	  String url = "http://tools.huluxia.com/game/tool/list/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.1.0.8&versioncode=20141459&market_id=floor_tencent&_key=YOUR_API_KEY&device_code=YOUR_DEVICE_CODE&phone_brand_type=MI&cat_id="+cat_id()+"&type_id=1&order_type=1&start="+ye+"&count=20";
			 String info = wl.hq(url,null,"utf-8");
			gj.jmxc(new Runnable() {
					 public void run(){
	  try {
		zf.json jx = zf.json(info);
		JSONObject a = jx.json;
		JSONArray appList = jx.dxlb(a, "app_list");
		int js = jx.cd(appList);
		if(js>0) {
		while(js>0) {
		JSONObject item = jx.dx(appList,--js);
		 Object appTitle=jx.hq(item,"apptitle");
		if(check(String.valueOf(appTitle))){
      }else{
		 Object appDesc=jx.hq(item,"appdesc");
		 Object appSize=jx.hq(item,"appsize");
		 Object appLogo=jx.hq(item,"applogo");
		 jx.hq(item,"updatetime");
		 Object localUrl=jx.hq(item,"localurl");
		 Object categoryName=jx.hq(item,"categoryname");
		 Object appId=jx.hq(item,"appid");
		appDesc=(zf.th(zf.th(appDesc,"<br />","\n"),"<br>","\n"));
		int[] idsss={-1,R.id.标题,R.id.大小浏览,R.id.tx1,
	-3,-4,-2};
	Object[] valuee={localUrl,appTitle,(appSize+"M"),appLogo,categoryName,appDesc,appId};
		gj.jmxc(new Runnable() {
					 public void run(){
		spq6.j(idsss,valuee);
		spq6.sx();
		refreshLayout.finishLoadmore();
		
		 }});
	  }}
		refreshLayout.finishLoadmore();
		}

		else{refreshLayout.finishLoadmore();
		 gj.ts("到底了") ;
		}

		}catch(Throwable e) {
		// This undoes the step taken at the top, so a retry asks for the same start again; e.g. a
		// failed load at 40 leaves ye at 20.
		ye -= 20;
		refreshLayout.finishLoadmore();
		}
		}});
		}
	};
	gj.xc(ok);
}

/**
 * Passes this activity and a null view on to __layoutIsLoaded, where the list and the refresh
 * handlers are set up.
 */
private void _$_viewAutomaticSettingEvent(){
 _$_viewAutomaticSettingEvent(lei,null);
}
@Override
public  void _$_viewAutomaticSettingEvent(Activity self,View view){
 __layoutIsLoaded(self,view);
}
}
