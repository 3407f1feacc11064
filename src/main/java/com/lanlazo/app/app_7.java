/*
 * Shows a paged list of rows fetched with type=1. Refreshing clears back to page 1, and scrolling
 * to the end requests the next page. Each reply is passed through base64.base64, parsed as JSON,
 * and the elements of its list array are added to the adapter one by one. __layoutIsLoaded creates
 * the adapter, finds the SmartRefreshLayout and connects its refresh and load-more listeners to 刷新
 * and 加载. Both use the shared counters ye and loadGen; a refresh raises loadGen so any load-more
 * reply from before it is thrown away.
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

public class app_7 extends iActivity {
	public final app_7 lei=this;
	public final app_7 类=this;
	/**
	 * Static references set in __layoutIsLoaded; another instance may replace them, which is why
	 * the request code uses the private copies.
	 */
	public static SmartRefreshLayout refreshLayout;
    public v7lb lb;
	public static v7lb.UserAdapter spq1;
	/**
	 * Instance-owned copies captured by the request callbacks, so each reply updates the views of
	 * the activity that asked.
	 */
	private SmartRefreshLayout ownRefreshLayout;
	private v7lb.UserAdapter ownSpq1;
	/**
	 * Page counter: reset to 1 by 刷新, raised by 加载 before each request, and lowered back if that
	 * reply throws.
	 */
	public int ye=1;
	/**
	 * Bumped by each 刷新; 加载 compares it with the value saved at its start and ignores stale
	 * replies.
	 */
	private int loadGen=0;
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setting layout app_7 before the wiring call means the content is in place when it runs.
		setContentView(R.layout.app_7);
		_$_viewAutomaticSettingEvent();
	}
	
	//刷新
	public void 刷新(v7lb adapterHolder,SmartRefreshLayout layout,View rootView){
		// Resetting ye and advancing loadGen before the request means an older load-more reply is
		// discarded on arrival.
		ye=1;
		loadGen++;
		// Locals shadowing the static fields, so this request works on the views this instance
		// owns.
		final v7lb.UserAdapter spq1=ownSpq1;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		spq1.sc();
		gj.xc(new Thread(){
			public void run(){
        		String url= String.valueOf(main.url)+"app.php";
        		// Page is fixed at 1 rather than taken from ye; type=1 is also what 加载 sends, so
        		// both page through one list.
        		String[] data={"type=1","page=1","email="+zhuye.email,"token="+zhuye.token};
        		final String binary=wl.hq(url,data,"utf-8");
        		gj.jmxc(new Runnable(){
        			public void run(){
        			// Decoding, parsing or row errors all reach the catch. The catch passes 加载失败
        			// to gj.ts and calls finishRefresh so the indicator does not hang.
        			try{
					String json=base64.base64(binary,true);
					
					zf.json zfjson=zf.json(json);
					JSONArray jsonArray = zfjson.dxlb(zfjson.json, "list");
					final int jsonArrayLength = zfjson.cd(jsonArray);
					if(jsonArrayLength>0){
						// Reverse walk: 2 elements give i = 2 then 1, reading indices 1 then 0, so
						// rows are queued last-to-first.
						for(int i=jsonArrayLength;i>0;i--){
							JSONObject item =zfjson.dx(jsonArray,i-1);
							
							
							//读取JSON结构里键的值
							Object name = zfjson.hq(item, "name");    //标题
							Object content = zfjson.hq(item, "content");   //内容
							Object size = zfjson.hq(item, "size");   //浏览
							zfjson.hq(item, "wes");
							Object img = zfjson.hq(item, "img");   //图片
							Object mem = zfjson.hq(item, "mem");   //会员
							Object date = zfjson.hq(item, "date");
							Object appid = zfjson.hq(item, "appid");   //id
							Object time = zfjson.hq(item, "time");
							Object status = zfjson.hq(item, "status");   //app状态

							//赋值到VIEW
							final int[] id={
							    R.id.wb2, //状态
							    -1,
							    R.id.标题,
							    R.id.内容,
							    R.id.大小浏览,
							    R.id.图片,
							    R.id.会员,
							    R.id.时间,
							    R.id.ID
							};
							// value matches id slot by slot: status with R.id.wb2, time with the
							// -1 slot, name with R.id.标题. Both arrays hold nine entries and must
							// change together.
							final Object[] value={
								status, //状态
								time, //时间
							    name, //标题
							    content, //内容
							    size,  //浏览
							    img,  //图片
							    mem,  //会员
							    date,
							    appid  //APPid
							};
							
							// Posting each row separately means finishRefresh runs after every row
							// rather than once.
							gj.jmxc(new Runnable(){
									public void run(){
										spq1.j(id,value);
										spq1.sx();
										refreshLayout.finishRefresh();
									}
								});
                			
						}
					}else{
						// An empty reply adds nothing but still ends the refresh.
						refreshLayout.finishRefresh();
					}
				
				
			}
			catch(Throwable e){
				e.printStackTrace();
				gj.ts("加载失败");
				refreshLayout.finishRefresh();
			}
        			}
        		});
        	
        	
        	}
			})
        	;
	}

	//加载更多
	public void 加载(){
		// Raised before the thread starts; the thread reads the current ye when it builds page=.
		ye++;
		// Saved generation, compared with loadGen once the reply is back.
		final int gen=loadGen;
		final v7lb.UserAdapter spq1=ownSpq1;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		gj.xc(new Thread(){
			public void run(){
			String url=String.valueOf(main.url)+"app.php";
        	final String[] data={"type=1","page="+String.valueOf(ye),"email="+zhuye.email,"token="+zhuye.token};
        	final String binary=wl.hq(url,data,"utf-8");
        			
        	gj.jmxc(new Runnable(){
        			public void run(){
        			// A 刷新 in between makes this reply stale, so it returns without touching the
        			// list or the indicator; onRefresh already ended the indicator.
        			if(gen!=loadGen) return;
        			try{
					String json=base64.base64(binary,true);
					zf.json zfjson=zf.json(json);
					JSONArray jsonArray = zfjson.dxlb(zfjson.json, "list");
					final int jsonArrayLength = zfjson.cd(jsonArray);
					if(jsonArrayLength>0){
						for(int i=jsonArrayLength;i>0;i--){
							JSONObject item =zfjson.dx(jsonArray,i-1);
							
							
							//读取JSON结构里键的值
							Object name = zfjson.hq(item, "name");    //标题
							Object content = zfjson.hq(item, "content");   //内容
							Object size = zfjson.hq(item, "size");   //浏览
							zfjson.hq(item, "wes");
							Object img = zfjson.hq(item, "img");   //图片
							Object mem = zfjson.hq(item, "mem");   //会员
							Object date = zfjson.hq(item, "date");
							Object appid = zfjson.hq(item, "appid");   //id
							Object status = zfjson.hq(item, "status");   //app状态
							Object time = zfjson.hq(item, "time");

							//赋值到VIEW
							final int[] id={
							    R.id.wb2, //状态
							    -1,
							    R.id.标题,
							    R.id.内容,
							    R.id.大小浏览,
							    R.id.图片,
							    R.id.会员,
							    R.id.时间,
							    R.id.ID
							};
							final Object[] value={
								status, //状态
								time, //时间
							    name, //标题
							    content, //内容
							    size,  //浏览
							    img,  //图片
							    mem,  //会员
							    date,
							    appid  //APPid
							};
							
							gj.jmxc(new Runnable(){
									public void run(){
										spq1.j(id,value);
										spq1.sx();
										refreshLayout.finishLoadmore();
									}
								});
                			
						}
					}else{
						refreshLayout.finishLoadmore();
						// Last page reached: ends the load and passes 到底了 to gj.ts, while ye keeps
						// its raised value.
						gj.ts("到底了");
					}
			}
			catch(Throwable e){
				// Rolls the page back so the next load-more retries it; no message goes to gj.ts
				// here, unlike the catch in 刷新.
				ye--;
				refreshLayout.finishLoadmore();
			}
              			
        			}
        		});
        	
        	}
		});
		
		
    }
    
	/**
	 * Hands this activity and no root view to the overload below, which calls __layoutIsLoaded
	 * directly.
	 */
	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
  
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View rootView){__layoutIsLoaded(activity,rootView);}
	
	@Override
	public void __layoutIsLoaded(Activity activity, final View rootView) {
		// Builds the adapter on R.id.v7lb1 with app_list and R.layout.app_list, then stores it and
		// the layout in the private fields used by 刷新 and 加载.
		spq1=st.v7lb(rootView,R.id.v7lb1).v7lbspq(app_list.class,R.layout.app_list);
      refreshLayout=(SmartRefreshLayout)rootView.findViewById(R.id.v1);
      ownSpq1=spq1;
      ownRefreshLayout=refreshLayout;
      
        refreshLayout.setOnRefreshListener(new OnRefreshListener(){
				public void onRefresh(RefreshLayout layout) {
					// Any load-more in flight is ended first, since one dropped by the generation
					// check would never call finishLoadmore itself.
					ownRefreshLayout.finishLoadmore();
					刷新(lb,refreshLayout,rootView);
				}
			});
        
          refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
            	public void onLoadmore(RefreshLayout layout) {
					加载();
				}
			});
	}
	

	
}
