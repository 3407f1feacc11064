/*
 * Shows the post list for one forum board, whose id is main.bbs_sz[4]. lb1's adapter spq1 is fed
 * from the reply's "top" array and lb2's adapter spq2 from its "rows" array. __layoutIsLoaded
 * wires the views, a sort menu whose two entries set order and start a refresh, and the refresh
 * layout's listeners, which call 刷新 and 加载. 刷新 starts over at page 1 with no cursor, while 加载 asks
 * for the next page and sends the next_cursor values kept from the previous reply. Both post the
 * same form fields to bbs.php's getArticleList inside a Thread handed to gj.xc, read the reply
 * inside a Runnable handed to gj.jmxc, and share load_gen, which ties each 加载 reply to the refresh
 * it followed.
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
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_4 extends iActivity {
	public final bbs_4 lei=this,类=this;
	
	/**
	 * Board id sent as fid on every request, read from main.bbs_sz at index 4 when the instance is
	 * built.
	 */
	public int fid = main.bbs_sz[4];
	/**
	 * Page number sent with each request: reset to 1 by 刷新 and raised by one at the start of each
	 * 加载.
	 */
	public int page = 1;
	/**
	 * Sort sent as order: 0 after the 最近回复 entry is picked, 1 after 最近发布; starts at 0.
	 */
	public int order = 0;

	public v7lb lb1;
	public v7lb lb2;
	public v7lb.UserAdapter spq1;
	/**
	 * Static, so all instances share this adapter and the refresh layout; whichever instance ran
	 * __layoutIsLoaded last is the one bbs_info uses. 刷新 and 加载 use their own instance's.
	 */
	public static v7lb.UserAdapter spq2;
	public static SmartRefreshLayout refreshLayout;
	/**
	 * Per-instance copies of spq2 and refreshLayout, taken in __layoutIsLoaded; 刷新, 加载 and the
	 * listeners use these, so another instance replacing the statics does not redirect this one's
	 * results.
	 */
	private v7lb.UserAdapter ownSpq2;
	private SmartRefreshLayout ownRefreshLayout;
	public wb wb3;
	public tx tx1;
	public xdbj xdbj4;
	
	/**
	 * Paging cursor from the last successful reply's next_cursor, sent by 加载; both are null after
	 * 刷新 until that reply is handled.
	 */
	private String cursor_sort_key = null;
	private String cursor_tid = null;
	// bumped by 刷新 so replies to an earlier 加载 are dropped
	private int load_gen = 0;
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The content view is set before the setup call, which runs __layoutIsLoaded.
		setContentView(R.layout.bbs_4);
		_$_viewAutomaticSettingEvent();
	}
	
	/*
	* 加载完成执行事件
	*/
	@Override 
	public void __layoutIsLoaded(final Activity self, View view) {
		// xml[0] is the root built for bbs_iyu; lb2, wb3, tx1, xdbj4, the menu entries and the
		// refresh layout are all taken from it, while lb1 comes from view.
		final View[] xml = st.hdct(view, R.id.hdct1).jm(new Class[]{bbs_iyu.class}, new int[]{ R.layout.bbs_iyu});
		lb1 = st.v7lb(view, R.id.v7lb1);
		lb2 = st.v7lb(xml[0], R.id.v7lb2);
		
		spq1=lb1.v7lbspq(bbs_top_item.class, R.layout.bbs_top_item);
		spq2=lb2.v7lbspq(bbs_item.class, R.layout.bbs_item);
		ownSpq2 = spq2;
		wb3 = st.wb(xml[0], R.id.wb3);
		tx1 = st.tx(xml[0], R.id.tx1);
		xdbj4 = st.xdbj(xml[0], R.id.xdbj4);
		
		// Clicking xdbj4 itself calls kjd(8) on it and sets the icon_bbs_daosanjiao icon, the same
		// state each sort entry leaves.
		xdbj4.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				xdbj4.kjd(8);
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);
			}
			
		
		});

		st.xdbj(xml[0], R.id.xdbj5).sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				// Toggles on the current kjd() value: 8 switches to 0 with icon_bbs_sanjiao,
				// anything else switches to 8 with icon_bbs_daosanjiao.
				if (xdbj4.kjd() == 8) {
					xdbj4.kjd(0);
					tx1.tx(R.mipmap.icon_bbs_sanjiao);
				} else {
					xdbj4.kjd(8);
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
				
			}
		});
	
		((xxbj) st.xxbj(xml[0], R.id.xxbj4)).sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				// Picking a sort stores order and calls autoRefresh, whose refresh listener then
				// runs 刷新, so the new order is sent with page 1.
				xdbj4.kjd(8);
				wb3.zf("最近回复");
				order = 0;
				ownRefreshLayout.autoRefresh();
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);
			}
		});
	
		((xxbj) st.xxbj(xml[0], R.id.xxbj5)).sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				xdbj4.kjd(8);
				order = 1;
				wb3.zf("最近发布");
				ownRefreshLayout.autoRefresh();
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);
			}
		});
		

		// Assigned after the click listeners that use ownRefreshLayout; they only read it when
		// clicked, by which point it is set.
		refreshLayout = xml[0].findViewById(R.id.v1);
		ownRefreshLayout = refreshLayout;
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout p1)
			{
				// 刷新数据
				ownRefreshLayout.finishLoadmore();
				刷新();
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
	
	//刷新
	public void 刷新() {
		// Reset before the Thread starts, so the request reads page 1; cursors are cleared so a
		// later 加载 does not reuse the previous listing's position.
		page = 1;
		load_gen++;
		// Local finals shadow the static spq2 and refreshLayout, so the Runnables below capture
		// this instance's adapter and layout.
		final v7lb.UserAdapter spq2 = ownSpq2;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
		spq1.sc();
		spq2.sc();
		cursor_tid = null;
		cursor_sort_key = null;
		
		gj.xc(new Thread(){
            @Override
            public void run()
            {
                // Fields are read when the Thread runs: zhuye's email and token plus this
                // instance's fid, order and page.
                String[] p ={
                    "email="+zhuye.email,
                    "token="+zhuye.token,
                    "fid="+fid,
                    "order="+order,
                    "page="+page
                };

                // wl.hq is called on the Thread; its result is read only inside the Runnable
                // passed to gj.jmxc.
                final String back = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",p,"utf-8");
                gj.jmxc(new Runnable(){
                    @Override
                    public void run()
                    {
                        try{
							String bank = data.jiemi(back);
							final json z = zf.json(bank);
							Object ob = z.hq(z.json,"code");
                            // Any code that zf.dy does not match against "false" counts as
                            // success.
                            if(!zf.dy(ob,"false")){
								
                                //上边的
								JSONArray array = z.dxlb(z.json, "top");
								int size = z.cd(array);
								if ( size > 0) {
									// Walks top backwards, so with 3 entries spq1.j receives index
									// 2, then 1, then 0; each call pairs R.id.wb2 with title and
									// -1 with tid.
									for (int i = size - 1; i >= 0; i--) {
										JSONObject od = z.dx(array, i);
										Object tid = z.hq(od,"tid");
										Object title = z.hq(od, "title");
										int[] wt = {R.id.wb2, -1};
										Object[] wtv={title, tid};
										spq1.j(wt,wtv);
									}
								}
								spq1.sx();
								//下边的
								JSONArray rows = z.dxlb(z.json, "rows");
                                int len = z.cd(rows);

                                
                                if(len > 0){
									for (int i = 0; i < len; i++) {
										JSONObject od = z.dx(rows, i);
										Object tid = z.hq(od,"tid");
										Object user = z.hq(od, "user");
										Object title = z.hq(od, "title");
										Object content = z.hq(od, "content");
										Object _new = z.hq(od, "new");
										Object hot = z.hq(od, "hot");
										Object money = z.hq(od, "payStatus");
										Object className = z.hq(od, "className");
										Object reward = z.hq(od, "reward");
										Object views = z.hq(od, "views");
										Object comments = z.hq(od, "comments");
										Object imageNum = z.hq(od, "imageNum");
										Object image = z.hq(od, "image");
										Object time = z.hq(od, "time");
										Object review = z.hq(od, "review");
										Object _pan = z.hq(od, "pan");
										
										// wt and wtv are parallel, 16 entries each: the value at
										// an index of wtv goes with the entry at the same index of
										// wt, for example R.id.wb3 with user and R.id.wb5 with
										// comments, so add or move fields in both together.
										final int[] wt = {-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
										final Object[] wtv={_pan, review, money, className, title, content, user, time, views, comments, tid, _new, hot, reward, imageNum, image};
										// Each row gets its own Runnable holding its own final
										// arrays, and each of those calls finishLoadmore after its
										// row.
										gj.jmxc(new Runnable(){
												@Override
												public void run()
												{
													spq2.j(wt,wtv);
													spq2.sx();
													refreshLayout.finishLoadmore();
												}
										});
									}
								}
								
								//设置下次刷新 参数
								JSONObject next_cursor = z.dx(z.json, "next_cursor");
								// String.valueOf stores whatever z.hq returns as text for the next
								// 加载 request.
								cursor_sort_key = String.valueOf(z.hq(next_cursor, "sort_key"));
								cursor_tid = String.valueOf(z.hq(next_cursor, "tid"));
								
								refreshLayout.finishRefresh();

                            }else{
                                // error
								Object msg = z.hq(z.json, "msg");
								gj.ts(msg);
								refreshLayout.finishRefresh();
							}

                        }catch(Throwable e){
                            // Any failure while reading the reply still calls finishRefresh, so
                            // the refresh indicator does not stay open.
                            gj.sc(e);
							refreshLayout.finishRefresh();
                        }
                    }
                });
            }
        });

	}
	
	//加载更多
	public void 加载() {
		// Raised before the request and never lowered, so a failed or empty load still moves the
		// next request on; from page 1 this request sends page=2.
		page++;
		final v7lb.UserAdapter spq2 = ownSpq2;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
		// Snapshot of load_gen: if 刷新 runs before this reply is handled, the two differ and the
		// reply is ignored without touching the adapter or the cursors.
		final int gen = load_gen;
		
		gj.xc(new Thread(){
            @Override
            public void run()
            {
                String[] p ={
                    "email="+zhuye.email,
                    "token="+zhuye.token,
                    "fid="+fid,
                    "order="+order,
                    "page="+page,
					"cursor_sort_key="+cursor_sort_key,
					"cursor_tid="+cursor_tid
                };

                final String back = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",p,"utf-8");
                gj.jmxc(new Runnable(){
                    @Override
                    public void run()
                    {
                        if(gen != load_gen) return;
                        try{
							String bank = data.jiemi(back);
							
							final json z = zf.json(bank);
							Object ob = z.hq(z.json,"code");
                            // Unlike 刷新, the failure code is checked first; it ends only the
                            // load-more.
                            if(zf.dy(ob,"false")){
								Object msg = z.hq(z.json, "msg");
								gj.ts(msg);
								refreshLayout.finishLoadmore();
                            }else{
								//下边的
								JSONArray rows = z.dxlb(z.json, "rows");
                                int len = z.cd(rows);

                                
                                if(len > 0){
									for (int i = 0; i < len; i++) {
										JSONObject od = z.dx(rows, i);
										
										Object tid = z.hq(od,"tid");
										Object user = z.hq(od, "user");
										Object title = z.hq(od, "title");
										Object content = z.hq(od, "content");
										Object _new = z.hq(od, "new");
										Object hot = z.hq(od, "hot");
										Object money = z.hq(od, "payStatus");
										Object className = z.hq(od, "className");
										Object reward = z.hq(od, "reward");
										Object views = z.hq(od, "views");
										Object comments = z.hq(od, "comments");
										Object imageNum = z.hq(od, "imageNum");
										Object image = z.hq(od, "image");
										Object time = z.hq(od, "time");
										Object review = z.hq(od, "review");
										Object _pan = z.hq(od, "pan");
										
										final int[] wt = {-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
										final Object[] wtv={_pan, review, money, className, title, content, user, time, views, comments, tid, _new, hot, reward, imageNum, image};
										gj.jmxc(new Runnable(){
												@Override
												public void run()
												{
													spq2.j(wt,wtv);
													spq2.sx();
													refreshLayout.finishLoadmore();
												}
											
										});
										}
									
									//设置下次刷新 参数
									JSONObject next_cursor = z.dx(z.json, "next_cursor");
									// The cursor moves only when rows came back; an empty page
									// keeps the previous cursor.
									cursor_sort_key = String.valueOf(z.hq(next_cursor, "sort_key"));
									cursor_tid = String.valueOf(z.hq(next_cursor, "tid"));
									
									refreshLayout.finishLoadmore();
								}else{
									// No rows: passes 没有更多了哦 to gj.ts and ends the load-more.
									gj.ts("没有更多了哦");
									refreshLayout.finishLoadmore();
								}

                            }

                        }catch(Throwable e){
                            gj.sc(e);
							refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        });

	}
	
	private void _$_viewAutomaticSettingEvent() {
		// Passes this activity and a null view, so __layoutIsLoaded receives view as null.
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		__layoutIsLoaded(activity, view);
	}
	
}
