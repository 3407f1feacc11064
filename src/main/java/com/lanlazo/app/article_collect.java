/*
 * Shows the rows of the getUserCollect request in a paged list inside a SmartRefreshLayout.
 * __layoutIsLoaded builds the bbs_item adapter spq1 on v7lb1, starts an automatic refresh, and
 * wires pull-to-refresh to 刷新 and load-more to 加载. Both methods send email, token, viewed and page
 * from a Thread. Then, in a Runnable, they pass the reply through data.jiemi, read code, msg and
 * rows, and hand each row's sixteen fields to spq1. page is the shared cursor: 刷新 sets it to 1 and
 * 加载 advances it.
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
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class article_collect extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_collect);
		_$_viewAutomaticSettingEvent(  );
		
	}
	/**
	 * The request string is built inside the thread, so it uses page as it stands at that moment.
	 */
	public int page = 1;
	public v7lb lb1;
	public v7lb.UserAdapter spq1;
	public SmartRefreshLayout refreshLayout;
	public void 刷新(){
		page = 1;
		gj.xc(new Thread(){
			public void run() {
				// spq1.sc() is called before the request is sent, so it runs even when the reply
				// later fails.
				spq1.sc();
				final String pphg = wl.hq(main.url + "bbs.php?act=user&mod=getUserCollect",new String[]{"email="+zhuye.email,"token="+zhuye.token,"viewed="+zhuye.email,"page="+page},"utf-8");
				gj.jmxc( new Runnable() {
					public void run() {
						
						try {
							String jiemi = data.jiemi(pphg);
							i.runlibrary.app.zf.json js = zf.json(jiemi);
							JSONObject jp = js.json;
							final Object pd = js.hq(jp,"code");
							// Rows are read only when the zf.dy check of code against the boolean
							// false does not hold; otherwise msg is shown.
							if(! zf.dy(pd,false) ){
								final JSONArray data = js.dxlb(jp,"rows");
								int lev = js.cd(data);
								// lev counts down, so rows are handed over last first: with three
								// rows the indices go 2, 1, 0. A count of zero skips the loop.
								while(lev > 0){
									lev--;
									final JSONObject dat = js.dx(data,lev);
									final Object tid = js.hq(dat,"tid");
									final Object user = js.hq(dat,"user");
									final Object title = js.hq(dat,"title");
									final Object content = js.hq(dat,"content");
									final Object new1 = js.hq(dat,"new");
									final Object hot = js.hq(dat,"hot");
									final Object payStatus = js.hq(dat,"payStatus");
									final Object className = js.hq(dat,"className");
									final Object reward = js.hq(dat,"reward");
									final Object views = js.hq(dat,"views");
									final Object comments = js.hq(dat,"comments");
									final Object imageNum = js.hq(dat,"imageNum");
									final Object image = js.hq(dat,"image");
									final Object time = js.hq(dat,"time");
									final Object review = js.hq(dat,"review");
									final Object pan = js.hq(dat,"pan");
									// The id array and the value array pair up by position,
									// sixteen entries each: -12 with pan, R.id.wb13 with
									// className, R.id.wb3 with user. An entry added to one array
									// must go at the same index in the other.
									spq1.j(new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6}, new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,new1,hot,reward,imageNum,image});
								}
								spq1.sx();
								// finishRefresh is called on the success branch, the msg branch
								// and the catch, so the refresh indicator stops whatever the
								// reply.
								refreshLayout.finishRefresh();
								}
							else{
								final Object C1 = js.hq(jp,"msg");
								gj.ts( C1 );
								refreshLayout.finishRefresh();
								}
							}catch (Throwable e) {
							gj.sc( e );
								refreshLayout.finishRefresh();;
							}
						
					}
				} );
			}
		});
	}
	public void 加载(){
		// page is advanced before the thread builds the request, so the first load after a refresh
		// asks for page=2.
		page++;
		gj.xc( new Thread(){
			public void run() {
				
				final String pphg = wl.hq(main.url + "bbs.php?act=user&mod=getUserCollect",new String[]{"email="+zhuye.email,"token="+zhuye.token,"viewed="+zhuye.email,"page="+page},"utf-8");
				gj.jmxc( new Runnable() {
					public void run() {
						
						try {
							String jiemi = data.jiemi(pphg);
							i.runlibrary.app.zf.json js = zf.json(jiemi);
							JSONObject jp = js.json;
							Object pd = js.hq(jp,"code");
							// This check passes the string "false", where 刷新 passes the boolean
							// false.
							if(!zf.dy(pd,"false")) {
								JSONArray data = js.dxlb(jp,"rows");
								int lev = js.cd(data);
								// With no rows, spq1.j and spq1.sx are skipped and only the notice
								// is shown.
								if(lev > 0){
									while(lev > 0){
										lev--;
										JSONObject dat = js.dx(data,lev);
										final Object tid = js.hq(dat,"tid");
										final Object user = js.hq(dat,"user");
										final Object title = js.hq(dat,"title");
										final Object content = js.hq(dat,"content");
										final Object new1 = js.hq(dat,"new");
										final Object hot = js.hq(dat,"hot");
										final Object payStatus = js.hq(dat,"payStatus");
										final Object className = js.hq(dat,"className");
										final Object reward = js.hq(dat,"reward");
										final Object views = js.hq(dat,"views");
										final Object comments = js.hq(dat,"comments");
										final Object imageNum = js.hq(dat,"imageNum");
										final Object image = js.hq(dat,"image");
										final Object time = js.hq(dat,"time");
										final Object review = js.hq(dat,"review");
										final Object pan = js.hq(dat,"pan");
										spq1.j(new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6}, new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,new1,hot,reward,imageNum,image});
									}
									spq1.sx();
									}
								else{
									gj.ts("没有更多了哦");
								}
								
								// finishLoadmore runs after both the empty and the non-empty row
								// case, and also in the else branch and the catch.
								refreshLayout.finishLoadmore();
								}
							else{
								Object C2 = js.hq(jp,"msg");
								gj.ts( C2 );
								refreshLayout.finishLoadmore();
								}
							}catch (Throwable e) {
							gj.sc( e );
								refreshLayout.finishLoadmore();
							}
						
					}
				} );
			}
		} );
	}
	@Override
	public void __layoutIsLoaded(Activity activity, View v ){
		lb1 = st.v7lb( v ,R.id.v7lb1 );
		spq1 = (lb1).v7lbspq(bbs_item.class, R.layout.bbs_item);
		refreshLayout = (SmartRefreshLayout)v.findViewById(R.id.v1);
		refreshLayout.autoRefresh();
		
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){public void onRefresh(RefreshLayout rf) {
			// Any load-more in progress is finished before a refresh starts, so the two indicators
			// are never open together.
			refreshLayout.finishLoadmore();
			刷新();
		}
		}
		);
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){public void onLoadmore(RefreshLayout rf) {
			加载();
		}
		}
		);
		
	}

	
	/**自动生成的控件事件*/
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent( this, null );
	}
	/**自动生成的控件事件*/
	@Override
	public void _$_viewAutomaticSettingEvent(Activity this_class, View this_View) {
		
		__layoutIsLoaded( this_class, this_View );
	}
	
	
	
	
	public final article_collect lei = this;
	public final article_collect 类 = this;
	
}
