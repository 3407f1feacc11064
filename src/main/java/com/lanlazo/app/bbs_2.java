/*
 * Shows a forum's post list for the board id in main.bbs_sz[2], with pinned posts in lb1 through
 * spq1 and ordinary posts in lb2 through spq2, inside a SmartRefreshLayout. Pulling down calls 刷新,
 * which resets paging, clears both adapters and requests page 1 from bbs.php getArticleList on a
 * new Thread. Pulling up calls 加载, which requests the next page with the cursor saved from the
 * previous reply's next_cursor. Each reply is passed through data.jiemi and parsed inside a
 * Runnable handed to gj.jmxc. The two menu entries set order to 0 or 1 and start a refresh, and
 * page, order and the cursor fields are shared by both request paths.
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
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_2 extends iActivity
{
	/**
	 * Read once when the instance is built and sent as the fid parameter by both 刷新 and 加载.
	 */
	public int fid=main.bbs_sz[2];
	public v7lb lb1;
	public static v7lb.UserAdapter spq2;
	public v7lb lb2;
	public v7lb.UserAdapter spq1;
	
	public tx tx1;
	/**
	 * Static, so a newer bbs_2 instance replaces this layout for every instance; spq2 is shared
	 * the same way. 刷新 and 加载 use their own instance's.
	 */
	public static SmartRefreshLayout refreshLayout;
	private v7lb.UserAdapter ownSpq2;
	private SmartRefreshLayout ownRefreshLayout;
	public xdbj xdbj4;
	public wb wb3;
	
	/**
	 * Reset to 1 by 刷新 and raised by 加载 before its request is sent. The worker threads read it
	 * when they run, not when they are started.
	 */
	public int page=1;
	/**
	 * 0 is set by the "最近回复" entry and 1 by the "最近发布" entry. It stays in effect for later 加载
	 * calls until another entry is picked.
	 */
	public int order=0;
	/**
	 * Both cursor fields stay null until a 刷新 reply succeeds. Until then, string concatenation in
	 * 加载 sends the literal text "cursor_sort_key=null".
	 */
	private String cursor_sort_key=null;
	private String cursor_tid=null;
	// bumped by 刷新 so replies to an earlier 加载 are dropped
	private int load_gen=0;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_2);
        // setContentView runs first so the layout is in place before __layoutIsLoaded looks up
        // widgets. The view argument passed here is null.
        _$_viewAutomaticSettingEvent();
    }
	
	public final bbs_2 lei=this;
	public final bbs_2 类 = this;
	/**
	 * 布局加载完毕后初始化控件与事件
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View root)
	{View[]views;
        // views[0] belongs to the single bbs_iyu class and layout pair. lb2, wb3, tx1, xdbj4, both
        // menu entries and the refresh layout are all looked up under it, while lb1 is looked up
        // under root.
        views=st.hdct(root,R.id.hdct1).jm(new Class<?>[]{bbs_iyu.class},new int[]{R.layout.bbs_iyu});
        lb1=st.v7lb(root,R.id.v7lb1);
        lb2=st.v7lb(views[0],R.id.v7lb2);
        
        spq1=lb1.v7lbspq(bbs_top_item.class,R.layout.bbs_top_item);
        spq2=lb2.v7lbspq(bbs_item.class,R.layout.bbs_item);
        // Taken right after spq2 is assigned, so ownSpq2 holds the adapter built for this
        // instance's lb2.
        ownSpq2=spq2;

        wb3=st.wb(views[0],R.id.wb3);
        tx1=st.tx(views[0],R.id.tx1);
        xdbj4=st.xdbj(views[0],R.id.xdbj4);
        // Tapping xdbj4 itself hides it and sets tx1 back to icon_bbs_daosanjiao, which is the
        // same state that the xdbj5 toggle's else branch produces.
        xdbj4.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					xdbj4.kjd(View.GONE);
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		st.xdbj(views[0],R.id.xdbj5).sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					// Toggles xdbj4 between View.GONE and View.VISIBLE. tx1 shows icon_bbs_sanjiao
					// while xdbj4 is visible and icon_bbs_daosanjiao while it is hidden.
					if(xdbj4.kjd() == View.GONE)
					{
						xdbj4.kjd(View.VISIBLE);
						tx1.tx(R.mipmap.icon_bbs_sanjiao);
					}else
					{
						xdbj4.kjd(View.GONE);
						tx1.tx(R.mipmap.icon_bbs_daosanjiao);
					}
				}
			});
		((xxbj)st.xxbj(views[0],R.id.xxbj4)).sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					xdbj4.kjd(View.GONE);
					wb3.zf("最近回复");
					// order is assigned before autoRefresh, so the 刷新 that autoRefresh triggers
					// sends the new value.
					order = 0;
					ownRefreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		((xxbj)st.xxbj(views[0],R.id.xxbj5)).sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					xdbj4.kjd(View.GONE);
					order = 1;
					wb3.zf("最近发布");
					ownRefreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		// The click handlers above read ownRefreshLayout only when clicked, by which time it is set
		// here.
		refreshLayout= (SmartRefreshLayout)views[0].findViewById(R.id.v1);
		ownRefreshLayout=refreshLayout;
		refreshLayout.setOnRefreshListener(new OnRefreshListener()
			{

				@Override
				public void onRefresh(RefreshLayout layout)
				{
					// Ends any load-more in progress before 刷新 raises load_gen. The reply to that
					// load is then dropped by its generation check.
					ownRefreshLayout.finishLoadmore();
					刷新();
				}
			});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener()
			{

				@Override
				public void onLoadmore(RefreshLayout layout)
				{
					加载();
				}
			});
	}
	
	public void 刷新()
	{
		page=1;
		// Any 加载 started before this point now holds a stale generation, so its reply is ignored.
		load_gen++;
		// The local copies shadow the static fields, so the Runnables below capture this
		// instance's adapter and layout.
		final v7lb.UserAdapter spq2=ownSpq2;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		// Both lists are emptied right away, before the request is sent, so they stay empty if the
		// request fails.
		spq1.sc();
		spq2.sc();
		cursor_sort_key=cursor_tid=null;
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					final String[]params=new String[]{
						"email=" +zhuye.email,
						"token=" +zhuye.token,
						"fid=" +fid,
						"order=" +order,
						"page=" +page
					};
					// Runs on the worker thread. Decoding and parsing happen in the Runnable given
					// to gj.jmxc.
					final String back=wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",params,"utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								try{
									final String decoded=data.jiemi(back);
									zf.json json= zf.json(decoded);
									JSONObject result=json.json;
									Object code=json.hq(result,"code");
									// Any code for which zf.dy reports a match with "false" takes
									// the msg branch. Every other code is handled as success.
									if(!zf.dy(code,"false"))
									{
										JSONArray top=json.dxlb(result,"top");
										int topcount=json.cd(top);
										JSONObject item;
										// The loop walks top from the last index down to 0. With 3
										// pinned entries they are added at indexes 2, 1, then 0.
										// Each entry pairs R.id.wb2 with the title and key -1 with
										// the tid.
										if(topcount > 0)
											while(topcount > 0)
											{
												topcount--;
												item=json.dx(top,topcount);
												final Object topid=json.hq(item,"tid");
												final Object toptitle=json.hq(item,"title");
												int[] topIds=new int[]{
													R.id.wb2,
													-1,
												};
												final Object[] topValues=new Object[]{
													toptitle,
													topid,
												};
												spq1.j(topIds,topValues);
											}
										// spq1.sx is called once, after all pinned entries are
										// added, even when top is empty.
										spq1.sx();
										
										JSONArray rows=json.dxlb(result,"rows");
										int count=json.cd(rows);
										JSONObject row;
										if(count > 0)
											for(int i=0;i < count;i++)
											{
												row=json.dx(rows,i);
												final Object tid=json.hq(row,"tid");
												final Object userName=json.hq(row,"user");
												final Object title=json.hq(row,"title");
												final Object body=json.hq(row,"content");
												final Object isNew=json.hq(row,"new");
												final Object isHot=json.hq(row,"hot");
												final Object payStatus=json.hq(row,"payStatus");
												final Object className=json.hq(row,"className");
												final Object reward=json.hq(row,"reward");
												final Object views=json.hq(row,"views");
												final Object comments=json.hq(row,"comments");
												final Object imageNum=json.hq(row,"imageNum");
												final Object image=json.hq(row,"image");
												final Object time=json.hq(row,"time");
												final Object review=json.hq(row,"review");
												final Object pan=json.hq(row,"pan");
												// 键与 rows_value 按位置一一对应
												final int[] rows_ids=new int[]{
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
												final Object[] rows_value=new Object[]{
													pan,
													review,
													payStatus,
													className,
													title,
													body,
													userName,
													time,
													views,
													comments,
													tid,
													isNew,
													isHot,
													reward,
													imageNum,
													image,
												};
												// Each row gets its own Runnable holding that
												// iteration's final arrays. Each Runnable adds one
												// row, then calls sx and finishLoadmore.
												gj.jmxc(new Runnable(){

														@Override
														public void run()
														{
															spq2.j(rows_ids,rows_value);
															spq2.sx();
															refreshLayout.finishLoadmore();
														}
													});
											}
										// The cursor for the next 加载 is taken from next_cursor.
										// String.valueOf turns the two values into text for the
										// next request.
										JSONObject next_cursor=json.dx(result,"next_cursor");
										cursor_sort_key=String.valueOf(json.hq(next_cursor,"sort_key"));
										cursor_tid=String.valueOf(json.hq(next_cursor,"tid"));
										refreshLayout.finishRefresh();
									}else
									{
										Object msg=json.hq(result,"msg");
										gj.ts(msg);
										refreshLayout.finishRefresh();
									}
								}catch(Throwable e)
								{
									// Any Throwable from decoding or parsing goes to gj.sc, and
									// the refresh is finished so the layout leaves its refreshing
									// state.
									gj.sc(e);
									refreshLayout.finishRefresh();
								}
							}
						});
				}
			});
	}
	
	public void 加载()
	{
		page++;
		final v7lb.UserAdapter spq2=ownSpq2;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		// Captured on the calling thread so the reply can be compared with load_gen after any
		// later 刷新.
		final int gen=load_gen;
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					final String[]params=new String[]{
						"email=" +zhuye.email,
						"token=" +zhuye.token,
						"fid=" +fid,
						"order=" +order,
						"page=" +page,
						"cursor_sort_key=" + cursor_sort_key,
						"cursor_tid=" + cursor_tid
					};
					final String back=wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",params,"utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								// A stale reply returns before parsing. It adds no rows, leaves
								// both cursors unchanged and does not call finishLoadmore.
								if(gen!=load_gen)return;
								try{
									final String decoded=data.jiemi(back);
									zf.json json= zf.json(decoded);
									JSONObject result=json.json;
									Object code=json.hq(result,"code");
									// This is the reverse of the test in 刷新: a match with "false"
									// shows msg through gj.ts and ends the load early.
									if(zf.dy(code,"false"))
									{
										Object msg=json.hq(result,"msg");
										gj.ts(msg);
										refreshLayout.finishLoadmore();
										return;
									}
									
									JSONArray rows=json.dxlb(result,"rows");
									int count=json.cd(rows);
									JSONObject row;
									if(count > 0)
										for(int i=0;i < count;i++)
										{
											row=json.dx(rows,i);
											final Object tid=json.hq(row,"tid");
											final Object userName=json.hq(row,"user");
											final Object title=json.hq(row,"title");
											final Object body=json.hq(row,"content");
											final Object isNew=json.hq(row,"new");
											final Object isHot=json.hq(row,"hot");
											final Object payStatus=json.hq(row,"payStatus");
											final Object className=json.hq(row,"className");
											final Object reward=json.hq(row,"reward");
											final Object views=json.hq(row,"views");
											final Object comments=json.hq(row,"comments");
											final Object imageNum=json.hq(row,"imageNum");
											final Object image=json.hq(row,"image");
											final Object time=json.hq(row,"time");
											final Object review=json.hq(row,"review");
											final Object pan=json.hq(row,"pan");
											// 键与 rows_value 按位置一一对应
											final int[] rows_ids=new int[]{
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
											final Object[] rows_value=new Object[]{
												pan,
												review,
												payStatus,
												className,
												title,
												body,
												userName,
												time,
												views,
												comments,
												tid,
												isNew,
												isHot,
												reward,
												imageNum,
												image,
											};
											gj.jmxc(new Runnable(){

													@Override
													public void run()
													{
														spq2.j(rows_ids,rows_value);
														spq2.sx();
														refreshLayout.finishLoadmore();
													}
												});
										}
									else{
										// An empty rows array returns before next_cursor is read,
										// so the cursor fields keep their previous values. page
										// has still been raised by this call.
										gj.ts("没有更多了哦");
										refreshLayout.finishLoadmore();
										return;
									}
									// The cursor is reached only after at least one row has been
									// queued.
									JSONObject next_cursor=json.dx(result,"next_cursor");
									cursor_sort_key=String.valueOf(json.hq(next_cursor,"sort_key"));
									cursor_tid=String.valueOf(json.hq(next_cursor,"tid"));
									refreshLayout.finishLoadmore();
								}catch(Throwable e)
								{
									gj.sc(e);
									refreshLayout.finishLoadmore();
								}
							}
						});
				}
			});
	}

	/**
	 * The no-argument form passes this activity and a null view.
	 */
	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
	/**
	 * 布局控件自动初始化与简单的事件绑定
	 * */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity,final View view){
		// Called from onCreate after setContentView, so widget lookup and event wiring happen once
		// the layout is set.
		__layoutIsLoaded(activity,view);
	}

}
