/*
 * Shows the posts of the board chosen by fid: a pinned list on top and a paged main list, both
 * filled from the getArticleList reply. __layoutIsLoaded, reached from onCreate, finds the views,
 * wires the sort menu and hooks the refresh layout's pull-down to 刷新 and its pull-up to 加载. 刷新
 * clears both lists, asks for page 1 and keeps the reply's next_cursor; 加载 sends the next page
 * number with that cursor and appends rows. They share page, order, the cursor pair and loadGen,
 * which lets 加载 drop replies that arrive after a newer 刷新.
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

//论坛版块的帖子列表页面
public class bbs_7 extends iActivity{
	
	/**
	 * Static, so every instance of this activity shares it; each instance copies its own value
	 * into ownRefreshLayout and its callbacks use that copy.
	 */
	public static SmartRefreshLayout refreshLayout;
	
	//置顶帖子列表
	//v7lb列表绑定类
	public v7lb lb1;
	
	
	//帖子列表
	//v7lb列表绑定类
	public v7lb lb2;
	
	
	
	//排序方式标题
	//TextView文本绑定类
	public wb wb3;
	
	
	//XDBJ绑定类,展开排序选择菜单
	public xdbj xdbj4;
	
	//排序菜单的三角图标
	public tx tx1;
	
	/**
	 * Read once when the instance is built; every request of this page sends it as fid.
	 */
	public int fid = main.bbs_sz[7];
	/**
	 * 刷新 resets it to 1 and 加载 raises it before its request, so the first 加载 after a refresh asks
	 * for page 2.
	 */
	public int page = 1;
	/**
	 * 0 pairs with the "最近回复" title and 1 with "最近发布"; the sort handlers set it before starting a
	 * refresh.
	 */
	public int order = 0;
	
	/**
	 * Both cursor fields stay null until a 刷新 reply carries next_cursor; 加载 sends them as text.
	 */
	private String cursor_sort_key = null;
	private String cursor_tid = null;
	
	// Bumped by each 刷新, so a 加载 reply from before it is dropped.
	private int loadGen = 0;
	
	public v7lb.UserAdapter spq1;
	/**
	 * Static like refreshLayout; 刷新 and 加载 write through ownSpq2 instead, so another instance
	 * replacing this field cannot redirect this page's rows.
	 */
	public static v7lb.UserAdapter spq2;
	private v7lb.UserAdapter ownSpq2;
	private SmartRefreshLayout ownRefreshLayout;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before __layoutIsLoaded runs, since every view it binds is looked
		// up in it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_7);
		_$_viewAutomaticSettingEvent();
	}
	
	public final bbs_7 lei = this;
	public final bbs_7 类 = this;
	
	@Override
	public void __layoutIsLoaded(Activity mainActivity, View activityView) {
		// Only element 0 is used; lb2, wb3, tx1, xdbj4, xdbj5 and the refresh layout are all found
		// inside it, while lb1 comes from activityView.
		View[] hdct1IdLayouts = st.hdct(activityView, R.id.hdct1).jm(new Class<?>[]{bbs_iyu.class}, new int[]{R.layout.bbs_iyu});
		lb1 = st.v7lb(activityView, R.id.v7lb1);
		lb2 = st.v7lb(hdct1IdLayouts[0], R.id.v7lb2);
		spq1 = lb1.v7lbspq(bbs_top_item.class, R.layout.bbs_top_item);
		spq2 = lb2.v7lbspq(bbs_item.class, R.layout.bbs_item);
		ownSpq2 = spq2;
		wb3 = st.wb(hdct1IdLayouts[0], R.id.wb3);
		tx1 = st.tx(hdct1IdLayouts[0], R.id.tx1);
		xdbj4 = st.xdbj(hdct1IdLayouts[0], R.id.xdbj4);
		// Tapping the open menu itself closes it and turns tx1 back to icon_bbs_daosanjiao.
		xdbj4.sj.dj(
			(view)->{
				xdbj4.kjd(8);
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);
			}
		);
		xdbj clickShowPanel = st.xdbj(hdct1IdLayouts[0], R.id.xdbj5);
		clickShowPanel.sj.dj(
			(view)->{
				// Any kjd() value other than 8 counts as open, so a tap shows the menu only from
				// state 8 and hides it otherwise.
				if(xdbj4.kjd() == 8){
					xdbj4.kjd(View.VISIBLE);
					tx1.tx(R.mipmap.icon_bbs_sanjiao);
				}else{
					xdbj4.kjd(8);
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			}
		);
		xxbj orderBy1 = (xxbj) st.xxbj(hdct1IdLayouts[0], R.id.xxbj4);
		orderBy1.sj.dj(
			(view)->{
				xdbj4.kjd(8);
				wb3.zf("最近回复");
				order = 0;
				// autoRefresh goes through the OnRefreshListener set below, so the new order
				// reaches the server through 刷新 with page reset to 1.
				ownRefreshLayout.autoRefresh();
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);
			}
		);
		xxbj orderBy2 = (xxbj) st.xxbj(hdct1IdLayouts[0], R.id.xxbj5);
		orderBy2.sj.dj(
			(view)->{
				xdbj4.kjd(8);
				order = 1;
				wb3.zf("最近发布");
				ownRefreshLayout.autoRefresh();
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);
			}
		);
		// This static field and ownRefreshLayout are set only here. The sort handlers above read
		// ownRefreshLayout, but only when clicked, which happens after this assignment.
		refreshLayout = hdct1IdLayouts[0].findViewById(R.id.v1);
		ownRefreshLayout = refreshLayout;
		refreshLayout.setOnRefreshListener(
			new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout RefreshLayout){
					// Ends a pull-up still in progress; its late reply is then discarded by the
					// loadGen check in 加载.
					ownRefreshLayout.finishLoadmore();
					刷新();
				}
			}
		);
		refreshLayout.setOnLoadmoreListener(
			new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout RefreshLayout){
					加载();
				}
			}
		);
	}
	
	
	public void 刷新(){
		page = 1;
		// Raising the counter makes every 加载 started before this call discard its reply.
		loadGen++;
		// Local copies keep the callbacks on this instance's adapter and layout even if the static
		// fields change.
		final v7lb.UserAdapter spq2 = ownSpq2;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
		spq1.sc();
		spq2.sc();
		cursor_sort_key = null;
		cursor_tid = null;
		gj.xc(
			new Thread(){
				@Override
				public void run(){
					// fid, order and page are read when the thread runs, not when 刷新 is called.
					String[] app_param = new String[]{
						"email="+zhuye.email,
						"token="+zhuye.token,
						"fid="+fid,
						"order="+order,
						"page="+page
					};
					final String back = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList", app_param, "utf-8");
					gj.jmxc(
						new Runnable(){
							@Override
							public void run(){
								try{
									// Any Throwable from decoding, parsing or binding lands in the
									// catch below, which passes it to gj.sc and still closes the
									// refresh indicator.
									String back_c = data.jiemi(back);
									i.runlibrary.app.zf.json backDataJson = zf.json(back_c);
									JSONObject _json = backDataJson.json;
									Object code = backDataJson.hq(_json,"code");
									if(!zf.dy(code,"false")){
										JSONArray top = backDataJson.dxlb(_json, "top");
										int _top_size = backDataJson.cd(top);
										if(_top_size > 0){
											// Walks the pinned items from last to first; with
											// three items j is called for index 2, then 1, then 0.
											for(int i = _top_size - 1; i >= 0; i--){
												JSONObject _top_item1 = backDataJson.dx(top, i);
												Object _top_title = backDataJson.hq(_top_item1, "title");
												Object _top_tid = backDataJson.hq(_top_item1, "tid");
												
												// The title goes to R.id.wb2 and the tid is paired
												// with -1, the same key the main rows use for tid.
												int[] _top_title_attrs = {R.id.wb2, -1};
												Object[] _top_title_values = {_top_title, _top_tid};
												spq1.j(_top_title_attrs, _top_title_values);
											}
										}
										spq1.sx();
										
										JSONArray list = backDataJson.dxlb(_json, "rows");
										int _size = backDataJson.cd(list);
										if(_size > 0){
											for(int i = 0; i < _size; i++){
												JSONObject _item = backDataJson.dx(list, i);
												Object tid = backDataJson.hq(_item, "tid");
												Object userName = backDataJson.hq(_item, "user");
												Object title = backDataJson.hq(_item, "title");
												Object content = backDataJson.hq(_item, "content");
												Object new1 = backDataJson.hq(_item, "new");
												Object hot = backDataJson.hq(_item, "hot");
												Object payStatus = backDataJson.hq(_item, "payStatus");
												Object className = backDataJson.hq(_item, "className");
												Object reward = backDataJson.hq(_item, "reward");
												Object views = backDataJson.hq(_item, "views");
												Object comments = backDataJson.hq(_item, "comments");
												Object imageNum = backDataJson.hq(_item, "imageNum");
												Object image = backDataJson.hq(_item, "image");
												Object time = backDataJson.hq(_item, "time");
												Object review = backDataJson.hq(_item, "review");
												Object pan = backDataJson.hq(_item, "pan");
												
												// The attrs and values arrays are matched by
												// position, 16 each. 加载 uses the same
												// pairing and must change with this one.
												final int[] attrs = {-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
												final Object[] values = {pan, review, payStatus, className, title, content, userName, time, views, comments, tid, new1, hot, reward, imageNum, image};
												// Each row is posted in its own Runnable, so j, sx
												// and finishLoadmore run once per row, in row order.
												gj.jmxc(
													new Runnable() {
														@Override
														public void run() {
															spq2.j(attrs, values);
															spq2.sx();
															refreshLayout.finishLoadmore();
														}
													}
												);
											}
										}
										
										// Stored only on the success path; a failed reply leaves
										// the cursor cleared by this call.
										JSONObject next_cursor = backDataJson.dx(_json, "next_cursor");
										cursor_sort_key = String.valueOf(backDataJson.hq(next_cursor, "sort_key"));
										cursor_tid = String.valueOf(backDataJson.hq(next_cursor, "tid"));
										refreshLayout.finishRefresh();
									}else{
										Object msg = backDataJson.hq(_json,"msg");
										gj.ts(msg);
										refreshLayout.finishRefresh();
									}
								}catch(Throwable e){
									gj.sc(e);
									refreshLayout.finishRefresh();
								}
							}
						}
					);
				}
			}
		);
	}
	
	
	public void 加载(){
		// Raised before the thread starts, so two quick pulls send pages 2 and 3 even if the first
		// has not answered.
		page++;
		// The counter value at call time; a 刷新 in between makes it differ and the reply is
		// dropped.
		final int gen = loadGen;
		final v7lb.UserAdapter spq2 = ownSpq2;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
		gj.xc(
			new Thread(){
				@Override
				public void run(){
					// Unlike 刷新, the cursor pair is sent too; it holds whatever the last reply
					// stored.
					String[] app_param = new String[]{
						"email="+zhuye.email,
						"token="+zhuye.token,
						"fid="+fid,
						"order="+order,
						"page="+page,
						"cursor_sort_key="+cursor_sort_key,
						"cursor_tid="+cursor_tid
					};
					final String back = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList", app_param, "utf-8");
					gj.jmxc(
						new Runnable(){
							@Override
							public void run(){
								// Checked before parsing so a stale reply neither binds rows nor
								// moves the cursor.
								if(gen != loadGen) return;
								try{
									String back_c = data.jiemi(back);
									i.runlibrary.app.zf.json backDataJson = zf.json(back_c);
									JSONObject _json = backDataJson.json;
									Object code = backDataJson.hq(_json,"code");
									if(zf.dy(code,"false")){
										Object msg = backDataJson.hq(_json,"msg");
										gj.ts(msg);
										refreshLayout.finishLoadmore();
									}else{
										JSONArray list = backDataJson.dxlb(_json, "rows");
										int _size = backDataJson.cd(list);
										if(_size > 0){
											for(int i = 0; i < _size; i++){
												JSONObject _item = backDataJson.dx(list, i);
												Object tid = backDataJson.hq(_item, "tid");
												Object userName = backDataJson.hq(_item, "user");
												Object title = backDataJson.hq(_item, "title");
												Object content = backDataJson.hq(_item, "content");
												Object new1 = backDataJson.hq(_item, "new");
												Object hot = backDataJson.hq(_item, "hot");
												Object payStatus = backDataJson.hq(_item, "payStatus");
												Object className = backDataJson.hq(_item, "className");
												Object reward = backDataJson.hq(_item, "reward");
												Object views = backDataJson.hq(_item, "views");
												Object comments = backDataJson.hq(_item, "comments");
												Object imageNum = backDataJson.hq(_item, "imageNum");
												Object image = backDataJson.hq(_item, "image");
												Object time = backDataJson.hq(_item, "time");
												Object review = backDataJson.hq(_item, "review");
												Object pan = backDataJson.hq(_item, "pan");
												
												// Same 16-position pairing as in 刷新; change both
												// together.
												int[] attrs = {-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
												Object[] values = {pan, review, payStatus, className, title, content, userName, time, views, comments, tid, new1, hot, reward, imageNum, image};
												gj.jmxc(
													new Runnable() {
														@Override
														public void run() {
															// Checked again because each row runs later on its
															// own and a 刷新 may have cleared the list in the
															// meantime.
															if(gen != loadGen) return;
															spq2.j(attrs, values);
															spq2.sx();
															refreshLayout.finishLoadmore();
														}
													}
												);
											}
											
											// Updated only when rows came back, so an empty page
											// keeps the previous cursor for the next pull.
											JSONObject next_cursor = backDataJson.dx(_json, "next_cursor");
											cursor_sort_key = String.valueOf(backDataJson.hq(next_cursor, "sort_key"));
											cursor_tid = String.valueOf(backDataJson.hq(next_cursor, "tid"));
											refreshLayout.finishLoadmore();
										}else{
											// An empty rows array ends paging with a message, but
											// page has already been raised for this call.
											gj.ts("没有更多了哦");
											refreshLayout.finishLoadmore();
										}
									}
								}catch(Throwable e){
									gj.sc(e);
									refreshLayout.finishLoadmore();
								}
							}
						}
					);
				}
			}
		);
	}
	/**
	 * Passes this and a null view, so __layoutIsLoaded receives null as activityView for the
	 * lookups it makes there.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	/**
	 * Forwards straight to __layoutIsLoaded with the same two arguments.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity mainActivity, View activityView){
		__layoutIsLoaded(mainActivity, activityView);
	}
}
