package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class quanwang_2 extends iActivity {
	
	
	public v7lb lb;
	
	/**
	 * Static, so each new layout of this activity replaces it. 刷新 and 加载 use their own
	 * instance's, ownRefreshLayout, not their parameter.
	 */
	public static SmartRefreshLayout refreshLayout;
	
	public static UserAdapter spq6;
	private SmartRefreshLayout ownRefreshLayout;
	private UserAdapter ownSpq6;
	
	public int ye = 1;
	
	public static String tp="";
	
	public final quanwang_2 lei = this;
	public final quanwang_2 类= this;
	
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.quanwang_2);
			_$_viewAutomaticSettingEvent();
		}


	@Override
	public void __layoutIsLoaded(Activity activity,final View vv)
	{
		// 刷新 and 加载 both use spq6, so it is assigned before either listener is attached.
		spq6 = st.v7lb(vv, R.id.v7lb1).v7lbspq(quanwang_list1.class,R.layout.quanwang_list1);
		refreshLayout = (SmartRefreshLayout) vv.findViewById(R.id.v1);
		ownSpq6 = spq6;
		ownRefreshLayout = refreshLayout;
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			
				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					// Any load-more still running is finished before paging restarts from page
					// one.
					ownRefreshLayout.finishLoadmore();
					quanwang_2.this.刷新(quanwang_2.this.lb,quanwang_2.refreshLayout,vv);
				}
			
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			
				@Override
				public void onLoadmore(RefreshLayout refreshLayout) {
					quanwang_2.this.加载();
				
			}
		});
		
	}
	
	
	/**
	 * Returns true when the name matches any entry of zhuye.keyWordsSz, and such items are left
	 * out. Any Throwable, including a null keyword array, counts as no match, so the item is kept.
	 */
	public boolean check(String filename)
	{
		try{
		for(String key : zhuye.keyWordsSz)
		{
		   if(zf.cz(filename,key))
		   {
		     return true;
		   }
		}
				}catch(Throwable e) {}
		
		return false;
	}
	



	public void 刷新(v7lb obj,final SmartRefreshLayout s,final View vv)
	{         
		// Paging restarts at 1, and each later 加载 asks for 2, 3 and so on.
		ye =1;
		final UserAdapter spq6 = ownSpq6;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
		spq6.sc();
		gj.xc(new Thread(){

				@Override
				public void run(){
		    String url ="https://company.1foo.com/app/listView?cate=recommend&page="+ye;
		 
		    final String data = wl.hq(url,null,"utf-8");
	
		    gj.jmxc(new Runnable(){

						@Override
						public void run()
						{
							try{
		    json j = zf.json(data);
		    	
		    JSONArray shuzu = j.dxlb(j.json,"data");
		    
		    int cd = j.cd(shuzu);
		  
			// A count of zero ends the refresh at once. A parse error does the same through the
			// catch below.
			if(cd>0){
				for(int i=0;i<cd;i++){
		     
				final JSONObject dx = j.dx(shuzu,i);
		     
		    final String 名称 = zf.th(j.hq(dx,"app_name"),".apk","");
			    
			    if(!check(String.valueOf(名称)))
		    {
		   
		     final Object 大小 = j.hq(dx,"size");
		     final Object 图标 = j.hq(dx,"app_icon");
		     final Object 内容 = j.hq(dx,"time");
				final Object ID = j.hq(dx,"app_id");
		    
		   
		    
				 // Stays position-for-position with vus: ID goes to -1, 图标 to -2, and the rest to
				 // views. Change both arrays together.
				 final int[] id = {-1,R.id.标题,R.id.大小浏览,-2,R.id.内容};
			        final Object[] vus = {ID,名称,大小,图标,内容};
			 
                                    // Unlike 加载, rows are added directly inside the outer gj.jmxc
                                    // runnable, with no second gj.jmxc.
                                    spq6.j(id,vus);
						     spq6.sx();
				              refreshLayout.finishRefresh();
				
				
				
				
				
				}}refreshLayout.finishRefresh();}else{refreshLayout.finishRefresh();}
			
				}catch(Throwable e){refreshLayout.finishRefresh();}


			}
			});
			
      }});
		
}

	public void 加载()
	{
	    // ye is advanced before the request and is rolled back only on a failed page.
	    ye++;
		final UserAdapter spq6 = ownSpq6;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
	    final int page = ye;
		gj.xc(new Thread(){

				@Override
				public void run(){
		    String url ="https://company.1foo.com/app/listView?cate=recommend&page="+ye;
		 
		    final String data = wl.hq(url,null,"utf-8");
		    gj.jmxc(new Runnable(){

						@Override
						public void run()
						{
							try{
		    json j = zf.json(data);
		    	
		    JSONArray shuzu = j.dxlb(j.json,"data");
		    
		    int cd = j.cd(shuzu);
			// Only an empty page passes 到底了 to gj.ts. An exception ends the load and steps ye back.
			if(cd>0){

			for(int i=0;i<cd;i++){
		      
			final JSONObject dx = j.dx(shuzu,i);
		     
		    final String 名称 = zf.th(j.hq(dx,"app_name"),".apk","");
			    if(!check(String.valueOf(名称)))
		    {
		       
		     final Object 大小 = j.hq(dx,"size");
		     final Object 图标 = j.hq(dx,"app_icon");
		     final Object 内容 = j.hq(dx,"time");
		    final Object ID = j.hq(dx,"app_id");
				 final int[] id = {-1,R.id.标题,R.id.大小浏览,-2,R.id.内容};
			            final Object[] vus = {ID,名称,大小,图标,内容};gj.jmxc(new Runnable(){

									@Override
									public void run()
									{
										 spq6.j(id,vus);
								spq6.sx();
								 refreshLayout.finishLoadmore();
									}
								});
			
				
				
				
				
			}}refreshLayout.finishLoadmore();}else{refreshLayout.finishLoadmore();gj.ts("到底了");}
			}catch(Throwable e){if(ye==page)ye--;refreshLayout.finishLoadmore();}


			}
			});

				}});

}


 

	
		/**
		 * Every key-down is reported as unhandled and never reaches Activity.onKeyDown, so its
		 * default back-key handling does not start here.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			return false;
		}
	
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View vv)
	{
		__layoutIsLoaded(activity,vv);
	}

}
