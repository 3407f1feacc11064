/*
 * Shows a paged list from the getRewardList request for the tid and pid read with sj.hqtz.
 * onCreate sets the layout and binds the tx1 close handler. It then builds the reward_list adapter
 * spq1, reads tid and pid, starts an automatic refresh, and wires pull-to-refresh to 刷新 and
 * load-more to 加载. Both methods send email, token, tid, pid and page from a Thread, then in a
 * Runnable pass the reply through data.jiemi and hand each row's five fields to spq1. A failed
 * load steps page back.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class article_reward extends iActivity {
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_reward);
		_$_viewAutomaticSettingEvent(  );
		//自定义颜色
		xt.pm().ztl("#ffffff",1);
		
		lb1 = st.v7lb( R.id.v7lb1 );
		spq1 = (lb1).v7lbspq(reward_list.class, R.layout.reward_list);
		// tid and pid are read before autoRefresh, because both request builders put them into the
		// request string.
		tid = sj.hqtz("tid");
		pid = sj.hqtz("pid");
		refreshLayout = (SmartRefreshLayout)lei.findViewById(R.id.v1);
		refreshLayout.autoRefresh();
		
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){public void onRefresh(RefreshLayout rf) {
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
	public int page = 1;
	public v7lb lb1;
	public SmartRefreshLayout refreshLayout;
	public v7lb.UserAdapter spq1;
	public String tid ;
	public String pid ;
	public void 刷新(){
		page = 1;
		gj.xc(new Thread(){
			public void run() {
				final String pphg=wl.hq(main.url + "bbs.php?act=post&mod=getRewardList",new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"pid="+pid,"page="+page},"utf-8",null,true);
				gj.jmxc( new Runnable() {
					public void run() {
						// spq1.sc() runs on every reply before parsing, including a reply that
						// later throws or carries an error code.
						spq1.sc();
						try {
							String jiemi = data.jiemi( pphg );
							i.runlibrary.app.zf.json js = zf.json(jiemi);
							JSONObject jp = js.json;
							final Object pd = js.hq(jp,"code");
							// When the zf.dy check of code against false holds, only msg is shown.
							// Otherwise the rows are read.
							if( zf.dy(pd,false) ){
								final Object e1 = js.hq(jp,"msg");
								gj.ts( e1 );
								refreshLayout.finishRefresh();
								}
							else{
								js.hq(jp,"total");
								final JSONArray data = js.dxlb(jp,"rows");
								int lev = js.cd(data);
								if( lev > 0){
									// Rows go from the last index down to 0, so with two rows
									// index 1 goes first. spq1.sx() runs only when at least one
									// row came back.
									while(lev > 0){
										lev--;
										final JSONObject dat = js.dx(data,lev);
										final Object name = js.hq(dat,"name");
										final Object img = js.hq(dat,"img");
										final Object e2 = js.hq(dat,"email");
										final Object re = js.hq(dat,"content");
										final Object re1 = js.hq(dat,"num");
										// Ids and values pair by position: -1 with img, R.id.wb2
										// with num, R.id.wb8 with name, -2 with email and -3 with
										// content.
										spq1.j(new int[]{-1,R.id.wb2,R.id.wb8,-2,-3},new Object[]{img,re1,name,e2,re});
									}
									spq1.sx();
									}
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
		// page goes up before the request is built. Both failure paths below take it back down, so
		// after a failed step from 2 to 3 the next load asks for page 3 again.
		this.page += 1;
		gj.xc( new Thread(){
			public void run() {
				
				final String pphg = wl.hq(main.url + "bbs.php?act=post&mod=getRewardList",new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"pid="+pid,"page="+page},"utf-8",null,true);
				gj.jmxc( new Runnable() {
					public void run() {
						
						try {
							String jiemi = data.jiemi( pphg);
							i.runlibrary.app.zf.json js = zf.json(jiemi);
							JSONObject jp = js.json;
							final Object pd = js.hq(jp,"code");
							if(zf.dy(pd,false) ){
								final Object e1 = js.hq(jp,"msg");
								gj.ts( e1 );
								page -= 1;
								refreshLayout.finishLoadmore();
								//刷新已完成
								}
							else{
								js.hq(jp,"total");
								final JSONArray data = js.dxlb(jp,"rows");
								int lev = js.cd(data);
								if( lev > 0){
									while(lev > 0){
										lev--;
										final JSONObject dat = js.dx(data,lev);
										final Object name = js.hq(dat,"name");
										final Object img = js.hq(dat,"img");
										final Object e2 = js.hq(dat,"email");
										final Object re = js.hq(dat,"content");
										final Object re1 = js.hq(dat,"num");
										spq1.j(new int[]{-1,R.id.wb2,R.id.wb8,-2,-3},new Object[]{img,re1,name,e2,re});
										}
									spq1.sx();
									//数据集更新
									}
								refreshLayout.finishLoadmore();
								//刷新已完成
								}
							}catch (Throwable e) {
							gj.sc(e);
								page -= 1;
								refreshLayout.finishLoadmore();;
							}
						
					}
					
				} );
			}
		});
	}

	private View.OnClickListener onCloseClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onCloseClick( view );
		}
	};
	/**
	 * tx1
	 */
	private void onCloseClick(View this_View) {
		gj.gb();
	}
	/**自动生成的控件事件*/
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent( this, null );
	}
	/**自动生成的控件事件*/
	@Override
	public void _$_viewAutomaticSettingEvent(Activity this_class, View this_View) {
		// tx1 gets its listener before __layoutIsLoaded runs. This path starts from onCreate with
		// this_View null.
		ImageView closeButton = (ImageView)findViewById(this_class, this_View, R.id.tx1);
		closeButton.setOnClickListener(onCloseClickListener);
		
		__layoutIsLoaded( this_class, this_View );
	}
	
	
	
	

	public final article_reward lei = this;
	public final article_reward 类 = this;

	
}
