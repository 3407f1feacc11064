/*
 * Shows forum posts for forum main.bbs_sz[1] in two lists: pinned posts in lb1 and ordinary posts
 * in lb2, which sits inside a refreshable page. __layoutIsLoaded finds the views, wires the sort
 * menu, and binds pull-to-refresh to 刷新 and load-more to 加载. 刷新 clears both adapters and asks for
 * page 1. Each successful reply stores next_cursor, which 加载 sends back with the next page number.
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
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Refresh layout and spq2 are static, so every instance of this screen shares them and the latest
 * layout load replaces them. 刷新 and 加载 use their own instance's.
 */
public class bbs_1 extends iActivity
{
	public v7lb lb1;
	public v7lb lb2;
	public UserAdapter spq1;
	public static UserAdapter spq2;

	public tx tx1;
	public wb wb3;
	public xdbj xdbj4;
	public static SmartRefreshLayout refreshLayout;
	/**
	 * Snapshot taken in __layoutIsLoaded right after the static field is set; sort taps, refresh
	 * replies and load-more replies all go through it.
	 */
	private UserAdapter ownSpq2;
	private SmartRefreshLayout ownRefreshLayout;

	/**
	 * order is 0 after the 最近回复 choice and 1 after 最近发布; 加载 raises page before each request.
	 */
	public int fid = main.bbs_sz[1],page = 1,order = 0;
	/**
	 * Filled from next_cursor by each successful reply and cleared by 刷新; while null, the string
	 * concatenation in 加载 sends the literal text null.
	 */
	private String cursor_sort_key = null,cursor_tid = null;
	// bumped by 刷新 so replies to an earlier 加载 are dropped
	private int load_gen = 0;

	public final bbs_1 lei = this;  //类本身
	public final bbs_1 类 = this;  //再次定义，方法中调用类本身
	
	/**
	 * Sets the layout, then goes through _$_viewAutomaticSettingEvent, which reaches
	 * __layoutIsLoaded with a null view.
	 */
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_1);
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded (Activity it, View v)
	{
		// i[0] is the root of the bbs_iyu page; every view below except lb1 is looked up inside
		// it.
		View[] i = st.hdct(v,R.id.hdct1)
		.jm(new Class[]{bbs_iyu.class},new int[]{R.layout.bbs_iyu});
		lb1 = st.v7lb(v,R.id.v7lb1);
		lb2 = st.v7lb(i[0],R.id.v7lb2);
		spq1 = lb1.v7lbspq(bbs_top_item.class,R.layout.bbs_top_item);
		// Reassigns the shared static adapter, so it is copied at once into ownSpq2.
		spq2 = lb2.v7lbspq(bbs_item.class,R.layout.bbs_item);
		ownSpq2 = spq2;
		
		wb3 = st.wb(i[0],R.id.wb3);
		tx1 = st.tx(i[0],R.id.tx1);
		xdbj4 = st.xdbj(i[0],R.id.xdbj4);
		// Tapping the menu itself closes it with kjd(8) and sets the icon_bbs_daosanjiao image.
		xdbj4.sj.dj(new View.OnClickListener(){
				public void onClick(View v)
				{
					xdbj4.kjd(8);
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		// Toggles the menu: if kjd() reads 8 it passes 0 and shows icon_bbs_sanjiao, otherwise it
		// passes 8 and shows icon_bbs_daosanjiao.
		st.xdbj(i[0],R.id.xdbj5).sj.dj(new View.OnClickListener(){
				public void onClick(View v)
				{
					if(xdbj4.kjd() == 8){
						xdbj4.kjd(0);
						tx1.tx(R.mipmap.icon_bbs_sanjiao);
					}else{
						xdbj4.kjd(8);
						tx1.tx(R.mipmap.icon_bbs_daosanjiao);
					}
				}
			});
			
		((xxbj)st.xxbj(i[0],R.id.xxbj4)).sj.dj(new View.OnClickListener(){
				public void onClick(View v)
				{
					// order is set before autoRefresh because the refresh it starts reads order
					// when building the request.
					xdbj4.kjd(8);
					wb3.zf("最近回复");
					order = 0;
					类.ownRefreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		((xxbj)st.xxbj(i[0],R.id.xxbj5)).sj.dj(new View.OnClickListener(){
				public void onClick(View v)
				{
					// Same as the 最近回复 choice, but with order 1.
					xdbj4.kjd(8);
					order = 1;
					wb3.zf("最近发布");
					类.ownRefreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		类.refreshLayout = (SmartRefreshLayout)i[0].findViewById(R.id.v1);
		类.ownRefreshLayout = 类.refreshLayout;
		类.refreshLayout.setOnRefreshListener(new OnRefreshListener(){
				public void onRefresh(RefreshLayout layout)
				{
					// Ends any load-more still showing before 刷新 clears the list.
					类.ownRefreshLayout.finishLoadmore();
					类.刷新();
				}
				
			});
		类.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				public void onLoadmore(RefreshLayout layout)
				{
					类.加载();
				}
			});
	}
	
	/**
	 * Clears spq1, ownSpq2 and both cursors before the request, so reply rows are not mixed with
	 * earlier ones.
	 */
	public void 刷新(){
		page = 1;
		load_gen++;
		spq1.sc();
		ownSpq2.sc();
		cursor_tid = null;
		cursor_sort_key = null;
		类.gj.xc(new Thread(){
				public void run()
				{
					final String[] value = {"email="+zhuye.email,"token="+zhuye.token,"fid="+fid,"order="+order,"page="+page};
					final String response = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",value,"utf-8");
					类.gj.jmxc(new Runnable(){
							public void run()
							{
								try{
									String dt = data.jiemi(response);
									i.runlibrary.app.zf.json j0 = zf.json(dt);
									final JSONObject j00 = j0.json;
									// The else branch shows the reply's msg and only ends the
									// refresh, leaving both lists empty.
									if(!zf.dy(j0.hq(j00,"code"),"false")){
										JSONArray t = j0.dxlb(j00,"top");
										int l = j0.cd(t);
										if(l > 0){
											// Walks top from the last index down to 0. With l = 3,
											// the pre-decrement yields 2, 1, 0, and the loop stops
											// when --l gives -1.
											while(--l >= 0){
												final JSONObject i = j0.dx(t,l);
												final Object tid = j0.hq(i,"tid");
												final Object title = j0.hq(i,"title");
												// wb2 gets the title, and the -1 key carries tid.
												final int[] d0 = {R.id.wb2,-1};
												final Object[] d1 = {title,tid};
												类.spq1.j(d0,d1);
											}
										}
										类.spq1.sx();
										JSONArray r = j0.dxlb(j00,"rows");
										int s = j0.cd(r);
										if(s > 0){
											for(int a = 0;a < s;a++){
												JSONObject f = j0.dx(r,a);
												final Object tid = j0.hq(f,"tid");
												final Object user = j0.hq(f,"user");
												final Object title = j0.hq(f,"title");
												final Object content = j0.hq(f,"content");
												final Object md = j0.hq(f,"new");
												final Object hot = j0.hq(f,"hot");
												final Object payStatus = j0.hq(f,"payStatus");
												final Object className = j0.hq(f,"className");
												final Object price = j0.hq(f,"reward");
												final Object views = j0.hq(f,"views");
												final Object comments = j0.hq(f,"comments");
												final Object imgNum = j0.hq(f,"imageNum");
												final Object image = j0.hq(f,"image");
												final Object timestamp = j0.hq(f,"time");
												final Object reviewStatus = j0.hq(f,"review");
												final Object panStatus = j0.hq(f,"pan");
												// id and data are parallel 16-entry arrays. Position
												// 3 pairs wb13 with className; positions 6 to 9 pair
												// wb3, wb4, wb6 and wb5 with user, timestamp, views
												// and comments; the negative keys carry the other
												// fields, such as tid at -1.
												final int[] id = {-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
												final Object[] data = {panStatus,reviewStatus,payStatus,className,title,content,user,timestamp,views,comments,tid,md,hot,price,imgNum,image};
												// Each row is appended in its own Runnable handed to
												// gj.jmxc, which calls j, sx and finishLoadmore for
												// that row.
												类.gj.jmxc(new Runnable(){
														public void run()
														{
															类.ownSpq2.j(id,data);
															类.ownSpq2.sx();
															类.ownRefreshLayout.finishLoadmore();
														}
													});
											}
										}
										// sort_key and tid become the cursor for the next 加载;
										// String.valueOf turns a null value into the text null.
										JSONObject nx = j0.dx(j00,"next_cursor");
										类.cursor_sort_key = String.valueOf(j0.hq(nx,"sort_key"));
										类.cursor_tid = String.valueOf(j0.hq(nx,"tid"));
										// Every outcome ends with finishRefresh, so the header
										// leaves its refreshing state.
										类.ownRefreshLayout.finishRefresh();
									}else{
										Object msg = j0.hq(j00,"msg");
										类.gj.ts(msg);
										类.ownRefreshLayout.finishRefresh();
									}
								}catch(Throwable e){
									// On any failure, gj.sc gets the Throwable and the lists stay
									// cleared.
									类.gj.sc(e);
									类.ownRefreshLayout.finishRefresh();
								}
							}
						});
				}
			});
	}
	
	/**
	 * page is raised before the request, so the first call after 刷新 sends page 2 together with the
	 * stored cursor.
	 */
	public void 加载(){
		page++;
		final int gen = load_gen;
		类.gj.xc(new Thread(){
				public void run()
				{
					final String[] value = {"email="+zhuye.email,"token="+zhuye.token,"fid="+fid,"order="+order,"page="+page,"cursor_sort_key="+cursor_sort_key,"cursor_tid="+cursor_tid};
					final String response = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",value,"utf-8");
					类.gj.jmxc(new Runnable(){
							public void run()
							{
								// A reply to a load started before the latest 刷新 is ignored
								// without touching page or the list.
								if(gen != load_gen) return;
								try{
									String dt = data.jiemi(response);
									i.runlibrary.app.zf.json j0 = zf.json(dt);
									final JSONObject j00 = j0.json;
									if(!zf.dy(j0.hq(j00,"code"),"false")){
										JSONArray r = j0.dxlb(j00,"rows");
										int s = j0.cd(r);
										if(s > 0){
											for(int a = 0;a < s;a++){
												JSONObject f = j0.dx(r,a);
												final Object tid = j0.hq(f,"tid");
												final Object user = j0.hq(f,"user");
												final Object title = j0.hq(f,"title");
												final Object content = j0.hq(f,"content");
												final Object md = j0.hq(f,"new");
												final Object hot = j0.hq(f,"hot");
												final Object payStatus = j0.hq(f,"payStatus");
												final Object className = j0.hq(f,"className");
												final Object price = j0.hq(f,"reward");
												final Object views = j0.hq(f,"views");
												final Object comments = j0.hq(f,"comments");
												final Object imgNum = j0.hq(f,"imageNum");
												final Object image = j0.hq(f,"image");
												final Object timestamp = j0.hq(f,"time");
												final Object reviewStatus = j0.hq(f,"review");
												final Object panStatus = j0.hq(f,"pan");
												final int[] id = {-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
												final Object[] data = {panStatus,reviewStatus,payStatus,className,title,content,user,timestamp,views,comments,tid,md,hot,price,imgNum,image};
												类.gj.jmxc(new Runnable(){
														public void run()
														{
															类.ownSpq2.j(id,data);
															类.ownSpq2.sx();
															类.ownRefreshLayout.finishLoadmore();
														}
													});
											}
										}else{
											// An empty rows array shows a notice and returns
											// early, so the cursor fields keep their previous
											// values.
											类.gj.ts("没有更多了哦");
											类.ownRefreshLayout.finishLoadmore();
											return;
										}
										JSONObject nx = j0.dx(j00,"next_cursor");
										类.cursor_sort_key = String.valueOf(j0.hq(nx,"sort_key"));
										类.cursor_tid = String.valueOf(j0.hq(nx,"tid"));
										类.ownRefreshLayout.finishLoadmore();
									}else{
										Object msg = j0.hq(j00,"msg");
										类.gj.ts(msg);
										// page goes back one on an error reply or exception, so a
										// retry asks for the same page: a failed page 3 leaves
										// page at 2, and the next 加载 sends 3 again.
										类.page--;
										类.ownRefreshLayout.finishLoadmore();
									}
								}catch(Throwable e){
									类.gj.sc(e);
									类.page--;
									类.ownRefreshLayout.finishLoadmore();
								}
							}
						});
				}
			});
	}

	/**
	 * Called only from onCreate; it supplies this activity and a null view.
	 */
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent (Activity activity, View view)
	{
		// Forwards straight to __layoutIsLoaded, so every call repeats the view wiring.
		__layoutIsLoaded(activity, view);
	}
}
