/*
 * Shows one forum board as two lists inside a SmartRefreshLayout: pinned posts go into spq1 and a
 * paged post list goes into spq2. A refresh, or picking a sort order from the xdbj4 panel, runs
 * 刷新. 刷新 resets page and cursor, calls sc on both adapters, and posts email, token, fid, order and
 * page to the getArticleList endpoint. Loading more runs 加载, which also sends the saved cursor.
 * Both replies pass through data.jiemi and zf.json, and each row becomes a pair of parallel id and
 * value arrays for the adapter. The instance fields page, order, cursor and load_gen are shared
 * across these calls.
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

public class bbs_3 extends iActivity
{
	/**
	 * Static fields are shared by every bbs_3, and each new layout load overwrites them. 刷新 and
	 * 加载 use their own instance's.
	 */
	public static SmartRefreshLayout refreshLayout;
	public static UserAdapter spq2;
	/**
	 * These are copied right after the statics are assigned in __layoutIsLoaded. The sort-order
	 * click handlers also go through ownRefreshLayout rather than the static.
	 */
	private SmartRefreshLayout ownRefreshLayout;
	private UserAdapter ownSpq2;
	public v7lb lb1,lb2;
	public UserAdapter spq1;
	public tx tx1;
	public wb wb3;
	public xdbj xdbj4;
	/**
	 * fid is read once from main.bbs_sz at index 3 when the activity is built. order is 0 or 1, as
	 * set by the two sort options. page is 1 after 刷新 and rises by one per 加载, so the first 加载
	 * sends page=2.
	 */
	public int fid=main.bbs_sz[3],page=1,order=0;
	// cursor for the next page, sent by 加载
	private String cursor_sort_key=null,cursor_tid=null;
	// bumped by 刷新 so replies to an earlier 加载 are dropped
	private int load_gen=0;
	public final bbs_3 lei=this;
	public final bbs_3 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_3);
		// Runs __layoutIsLoaded through the two-step _$_viewAutomaticSettingEvent chain, after
		// setContentView so the layout is in place before views are looked up.
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity activity, View rootView)
	{
		// st.hdct(...).jm receives bbs_iyu with its layout and returns views. Only views[0] is
		// used: lb2, wb3, tx1, xdbj4 and the refresh layout are all looked up inside it, while lb1
		// comes from rootView.
		View[] views=st.hdct(rootView, R.id.hdct1).jm(new Class[]{bbs_iyu.class},new int[]{R.layout.bbs_iyu});
		lb1=st.v7lb(rootView, R.id.v7lb1);
		lb2=st.v7lb(views[0], R.id.v7lb2);
		spq1=lb1.v7lbspq(bbs_top_item.class,R.layout.bbs_top_item);
		// spq2 is the shared static, so ownSpq2 is copied on the next line before another
		// instance's layout load can replace it.
		spq2=lb2.v7lbspq(bbs_item.class,R.layout.bbs_item);
		ownSpq2=spq2;
		wb3=st.wb(views[0], R.id.wb3);
		tx1=st.tx(views[0],R.id.tx1);
		xdbj4=st.xdbj(views[0], R.id.xdbj4);
		xdbj4.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					// Clicking the panel itself hides it and sets tx1 back to icon_bbs_daosanjiao.
					xdbj4.kjd(View.GONE);
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		st.xdbj(views[0], R.id.xdbj5).sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					// Toggles xdbj4 between GONE and VISIBLE and switches tx1 between
					// icon_bbs_sanjiao (shown) and icon_bbs_daosanjiao (hidden), so each toggle
					// keeps the icon in step with the panel.
					if(xdbj4.kjd()==View.GONE){
						xdbj4.kjd(View.VISIBLE);
						tx1.tx(R.mipmap.icon_bbs_sanjiao);
					}
					else{
						xdbj4.kjd(View.GONE);
						tx1.tx(R.mipmap.icon_bbs_daosanjiao);
					}
				}
			});
		((xxbj)st.xxbj(views[0], R.id.xxbj4)).sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					xdbj4.kjd(View.GONE);
					wb3.zf("最近回复");
					// The new order goes into the next request body. autoRefresh fires the
					// OnRefreshListener below, which finishes any load-more and runs 刷新 with this
					// order.
					order=0;
					ownRefreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		((xxbj)st.xxbj(views[0], R.id.xxbj5)).sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					xdbj4.kjd(View.GONE);
					// Same as the xxbj4 handler but with order=1; wb3 shows the chosen label.
					order=1;
					wb3.zf("最近发布");
					ownRefreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		
		refreshLayout=(SmartRefreshLayout)views[0].findViewById(R.id.v1);
		ownRefreshLayout=refreshLayout;
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){

				@Override
				public void onRefresh(RefreshLayout refreshlayout)
				{
					// Ending a load-more first matters because a 加载 still waiting when this
					// refresh starts is dropped by the load_gen check before it can call
					// finishLoadmore itself.
					ownRefreshLayout.finishLoadmore();
					刷新();
				}
			});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){

				@Override
				public void onLoadmore(RefreshLayout refreshlayout)
				{
					加载();
				}
			});
		
	}
	/**
	 * Starts the list over. page goes back to 1 and load_gen is bumped so pending 加载 replies are
	 * ignored. Both adapters get sc, and the cursor is cleared. The locals shadow the static
	 * fields so the callbacks keep this instance's adapter and layout.
	 */
	public void 刷新()
	{
		page=1;
		load_gen++;
		final UserAdapter spq2=ownSpq2;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		spq1.sc();
		spq2.sc();
		cursor_tid=null;
		cursor_sort_key=null;
		gj.xc(new Thread(){
				public void run(){
					String[] body={
						"email="+zhuye.email,
						"token="+zhuye.token,
						"fid="+fid,
						"order="+order,
						"page="+page
					};
					final String back= wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",body,"utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								try{
									String s=data.jiemi(back);
									i.runlibrary.app.zf.json js=zf.json(s);
									JSONObject json=js.json;
									Object o_code=js.hq(json,"code");
									// When zf.dy matches code against false, msg is shown via
									// gj.ts and the refresh is finished; the adapters keep
									// whatever state sc left.
									if(zf.dy(o_code,"false")){
										Object o_msg=js.hq(json,"msg");
										gj.ts(o_msg);
										refreshLayout.finishRefresh();
									}
									else{
										// Pinned items are read from the last index down. With
										// three entries, count goes 3, 2, 1, 0, reading index 2,
										// then 1, then 0. Each adds title under R.id.wb2 and tid
										// under -1.
										JSONArray array_top=js.dxlb(json,"top");
										int count=js.cd(array_top);
										while(count>0){
											count--;
											JSONObject top=js.dx(array_top,count);
											Object o_tid=js.hq(top,"tid");
											Object o_title=js.hq(top,"title");
											int[] ids={R.id.wb2,-1};
											Object[] value={o_title,o_tid};
											spq1.j(ids,value);
											
										}
										// sx runs once after all pinned rows, including when top
										// is empty.
										spq1.sx();
										JSONArray androw=js.dxlb(json,"rows");
										int address=js.cd(androw);
										if(address>0){
											for(int i2=0;i2 < address;i2++){
												JSONObject o=js.dx(androw,i2);
												final Object o_tid=js.hq(o,"tid");
												final Object o_user=js.hq(o,"user");
												final Object o_title=js.hq(o,"title");
												final Object o_content=js.hq(o,"content");
												final Object o_news=js.hq(o,"new");
												final Object o_hot=js.hq(o,"hot");
												final Object o_cost=js.hq(o,"payStatus");
												final Object o_class=js.hq(o,"className");
												final Object o_reward=js.hq(o,"reward");
												final Object o_views=js.hq(o,"views");
												final Object o_comments=js.hq(o,"comments");
												final Object o_imageNumber=js.hq(o,"imageNum");
												final Object o_image=js.hq(o,"image");
												final Object o_time=js.hq(o,"time");
												final Object o_review=js.hq(o,"review");
												final Object o_pan=js.hq(o,"pan");
												// rows_ids and rows_value are parallel: entry k of
												// one pairs with entry k of the other, e.g. -12 with
												// pan, R.id.wb13 with className, R.id.wb3 with user
												// and -1 with tid. Reordering one array without the
												// other sends values to the wrong slots. 加载 builds
												// the same pairs, so both must stay alike.
												final int[] rows_ids={
													
													-12,
													-10,
													-9,
													R.id.wb13,
													-7,
													-8,
													R.id.wb3,
													R.id.wb4,
													R.id.wb6,
													R.id.wb5,
													-1,
													-2,
													-3,
													-4,
													-5,
													-6
												};
												final Object[] rows_value={
												 	o_pan,
													o_review,
													o_cost,
													o_class,
													o_title,
													o_content,
													o_user,
													o_time,
													o_views,
													o_comments,
													o_tid,
													o_news,
													o_hot,
													o_reward,
													o_imageNumber,
													o_image
												};
												// Each row gets its own Runnable handed to gj.jmxc,
												// which calls j with that row's arrays, then sx,
												// then finishLoadmore, so a reply of n rows runs
												// these n times. The values are final because the
												// anonymous class captures them.
												gj.jmxc(new Runnable(){
														public void run(){
															spq2.j(rows_ids,rows_value);
															spq2.sx();
															refreshLayout.finishLoadmore();}
													});
												
											}
										}
										JSONObject cursor=js.dx(json,"next_cursor");
										// String.valueOf gives the text null for a null value, and
										// 加载 sends both cursor fields as they are.
										cursor_sort_key=String.valueOf(js.hq(cursor,"sort_key"));
										cursor_tid=String.valueOf(js.hq(cursor,"tid"));
										refreshLayout.finishRefresh();
									}
								}catch(Throwable e){
									// Any Throwable from decoding, parsing or the adapters goes to
									// gj.sc, and finishRefresh still runs so the header does not
									// stay in the refreshing state.
									gj.sc(e);
									refreshLayout.finishRefresh();
								}
							}

						});
				}
			});
	}
	/**
	 * page is raised before the request and is not lowered on failure or an empty reply. gen keeps
	 * the load_gen in force at call time.
	 */
	public void 加载(){
		page++;
		final int gen=load_gen;
		final UserAdapter spq2=ownSpq2;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		gj.xc(new Thread(){
			public void run(){
				String[] body={
					"email="+zhuye.email,
					"token="+zhuye.token,
					"fid="+fid,
					"order="+order,
					"page="+page,
					"cursor_sort_key="+cursor_sort_key,
					"cursor_tid="+cursor_tid
					
				};
				final String back= wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",body,"utf-8");
				gj.jmxc(new Runnable(){

						@Override
						public void run()
						{
							// If 刷新 ran after this call, load_gen has moved on. For example, gen 4
							// against load_gen 5 returns here without touching spq2, the cursor or
							// the layout.
							if(gen!=load_gen)return;
							try{
								String s=data.jiemi(back);
								i.runlibrary.app.zf.json js=zf.json(s);
								JSONObject json=js.json;
								Object o_code=js.hq(json,"code");
								if(zf.dy(o_code,"false")){
									Object o_msg=js.hq(json,"msg");
									gj.ts(o_msg);
									refreshLayout.finishLoadmore();
								}
								else{
									JSONArray androw=js.dxlb(json,"rows");
									int address=js.cd(androw);
									// An empty rows array skips the adapter and cursor updates,
									// shows the message below and only finishes the load-more, so
									// the previous cursor stays in place.
									if(address>0){
										for(int i2=0;i2 < address;i2++){
											JSONObject o=js.dx(androw,i2);
											final Object o_tid=js.hq(o,"tid");
											final Object o_user=js.hq(o,"user");
											final Object o_title=js.hq(o,"title");
											final Object o_content=js.hq(o,"content");
											final Object o_news=js.hq(o,"new");
											final Object o_hot=js.hq(o,"hot");
											final Object o_cost=js.hq(o,"payStatus");
											final Object o_class=js.hq(o,"className");
											final Object o_reward=js.hq(o,"reward");
											final Object o_views=js.hq(o,"views");
											final Object o_comments=js.hq(o,"comments");
											final Object o_imageNumber=js.hq(o,"imageNum");
											final Object o_image=js.hq(o,"image");
											final Object o_time=js.hq(o,"time");
											final Object o_review=js.hq(o,"review");
											final Object o_pan=js.hq(o,"pan");
											final int[] rows_ids={
												
												-12,
												-10,
												-9,
												R.id.wb13,
												-7,
												-8,
												R.id.wb3,
												R.id.wb4,
												R.id.wb6,
												R.id.wb5,
												-1,
												-2,
												-3,
												-4,
												-5,
												-6
											};
											final Object[] rows_value={
												 o_pan,
												o_review,
												o_cost,
												o_class,
												o_title,
												o_content,
												o_user,
												o_time,
												o_views,
												o_comments,
												o_tid,
												o_news,
												o_hot,
												o_reward,
												o_imageNumber,
												o_image
											};
											// Same per-row posting as in 刷新. finishLoadmore runs
											// once per row here and once more after the cursor
											// update.
											gj.jmxc(new Runnable(){
													public void run(){
														spq2.j(rows_ids,rows_value);
														spq2.sx();
														refreshLayout.finishLoadmore();}
												});
											
										}
										JSONObject cursor=js.dx(json,"next_cursor");
										cursor_sort_key=String.valueOf(js.hq(cursor,"sort_key"));
										cursor_tid=String.valueOf(js.hq(cursor,"tid"));
										refreshLayout.finishLoadmore();
										
									}
									else
									{
										gj.ts("没有更多了哦");
										refreshLayout.finishLoadmore();
									} 	
									
								}
							}catch(Throwable e){
								// Failures are handled as in 刷新, but this path ends the load-more
								// instead of the refresh.
								gj.sc(e);
								refreshLayout.finishLoadmore();
							}
						}

					});
			}
		});}

	private void _$_viewAutomaticSettingEvent()
	{
		// This is the entry from onCreate, and it passes null as the view.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view)
	{
		// Overrides the iActivity hook so it lands in __layoutIsLoaded with the same activity and
		// view.
		__layoutIsLoaded(activity, view);
	}}
