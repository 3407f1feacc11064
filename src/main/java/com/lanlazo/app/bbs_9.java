/*
 * Lists forum posts in a SmartRefreshLayout with pull-to-refresh and load-more: a reply's "top"
 * entries go to spq1 and its "rows" entries to this instance's rows adapter. After onCreate sets
 * the layout, __layoutIsLoaded finds the views, wires the sort menu and routes refresh to 刷新 and
 * load-more to 加载. Each of these builds its parameters and calls wl.hq inside a Thread given to
 * gj.xc, then handles the reply in a Runnable given to gj.jmxc. 刷新 starts over from page 1. 加载
 * sends the cursors the last reply stored, and load_gen lets a refresh drop load-more replies
 * still in flight.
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

public class bbs_9 extends iActivity {
    /**
     * lb1 is found directly under gm and carries spq1. lb2 is found inside the first view returned
     * by the hdct call and carries the rows adapter.
     */
    public v7lb lb1;
    public v7lb lb2;
    public UserAdapter spq1;
    /**
     * Static, so bbs_info and every instance share the one most recently assigned in
     * __layoutIsLoaded. 刷新 and 加载 fill this page's own, ownSpq2.
     */
    public static UserAdapter spq2;
    public wb wb3;
    public tx tx1;
    public xdbj xdbj4;
    /**
     * Static like spq2, and shared the same way. The click listeners above read ownRefreshLayout
     * only when clicked, so it is set before they can use it.
     */
    public static SmartRefreshLayout refreshLayout;
    /**
     * These are per-instance copies taken right after the statics are set. This page's 刷新 and 加载
     * keep using its own adapter and layout even after another instance reassigns spq2 or
     * refreshLayout.
     */
    private UserAdapter ownSpq2;
    private SmartRefreshLayout ownRefreshLayout;
    /**
     * This is read once when the instance is built, and the value at index 9 is sent as fid in
     * every request.
     */
    public int fid = main.bbs_sz[9];
    public int page = 1;
    /**
     * Set to 0 by the 最近回复 option and 1 by 最近发布, and sent as it stands.
     */
    public int order = 0;
    /**
     * Null after 刷新 until its reply is handled. String concatenation in 加载 sends the text "null"
     * for each cursor in that window.
     */
    private String cursor_sort_key = null;
    private String cursor_tid = null;
    // bumped by 刷新 so replies to an earlier 加载 are dropped
    private int load_gen = 0;
    public final bbs_9 lei = this;
    public final bbs_9 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bbs_9);
        _$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(final Activity 此, View gm) {
        // The hdct call is given bbs_iyu with its layout and returns an array of views. Index 0 is
        // the root for every lookup below except lb1.
        View[] hdct1 = st.hdct(gm, R.id.hdct1).jm(new Class[]{bbs_iyu.class}, new int[]{R.layout.bbs_iyu});
		lb1 = st.v7lb(gm, R.id.v7lb1);
		lb2 = st.v7lb(hdct1[0], R.id.v7lb2);
		spq1 = lb1.v7lbspq(bbs_top_item.class, R.layout.bbs_top_item);
		spq2 = lb2.v7lbspq(bbs_item.class, R.layout.bbs_item);
		ownSpq2 = spq2;
		wb3 = st.wb(hdct1[0], R.id.wb3);
		tx1 = st.tx(hdct1[0], R.id.tx1);
		xdbj4 = st.xdbj(hdct1[0], R.id.xdbj4);
		// Tapping xdbj4 itself hides it and passes icon_bbs_daosanjiao to tx1.tx.
		xdbj4.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
					xdbj4.kjd(View.GONE);
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		st.xdbj(hdct1[0], R.id.xdbj5).sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
					// Toggles xdbj4 between GONE and VISIBLE. GONE always goes with
					// icon_bbs_daosanjiao and VISIBLE with icon_bbs_sanjiao, the same pairing the
					// other listeners keep.
					if(xdbj4.kjd() == View.GONE){
						xdbj4.kjd(View.VISIBLE);
						tx1.tx(R.mipmap.icon_bbs_sanjiao);
					} else {
						xdbj4.kjd(View.GONE);
						tx1.tx(R.mipmap.icon_bbs_daosanjiao);
					}
				}
			});
		((xxbj) st.xxbj(hdct1[0], R.id.xxbj4)).sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
					xdbj4.kjd(View.GONE);
					wb3.zf("最近回复");
					// order must change before autoRefresh, because the refresh listener runs 刷新,
					// whose thread reads order when it builds the parameters.
					order = 0;
					ownRefreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		((xxbj) st.xxbj(hdct1[0], R.id.xxbj5)).sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
					xdbj4.kjd(View.GONE);
					order = 1;
					wb3.zf("最近发布");
					ownRefreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});

		// Looked up inside the first hdct view, like lb2 and unlike lb1.
		refreshLayout = hdct1[0].findViewById(R.id.v1);
		ownRefreshLayout = refreshLayout;

		refreshLayout.setOnRefreshListener(new OnRefreshListener(){

                @Override
                public void onRefresh(RefreshLayout p1) {
                    // Ends any load-more still showing before 刷新 bumps load_gen. A 加载 reply
                    // dropped by that bump returns without calling finishLoadmore.
                    ownRefreshLayout.finishLoadmore();
                    刷新();
                }
            });
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
                @Override
                public void onLoadmore(RefreshLayout p1) {
                    加载();
                }
            });
		
	}
	

	
	/**
	 * Restarts the list. It resets page and the cursors and calls sc on both adapters, then
	 * requests page 1. load_gen is raised first so that a 加载 already in flight is ignored when its
	 * reply comes back.
	 */
	public void 刷新(){
        page = 1;
        load_gen++;
        // These locals shadow the statics of the same names. The Runnables below therefore use
        // this instance's adapter and layout, not whatever spq2 and refreshLayout hold when the
        // reply lands.
        final UserAdapter spq2 = ownSpq2;
        final SmartRefreshLayout refreshLayout = ownRefreshLayout;
        spq2.sc();
        spq1.sc();
        cursor_sort_key=null;
        cursor_tid=null;
        gj.xc(new Thread(){

                @Override
                public void run() {
                    // page, order and fid are read here, inside the thread's run, not when 刷新 is
                    // called.
                    String[] cs = new String[]{
						"email=" + zhuye.email,
						"token=" + zhuye.token,
						"fid=" + fid,
						"order=" + order,
						"page=" + page};
                    final String json_0 = wl.hq(main.url + "bbs.php?act=post&mod=getArticleList", cs, "utf-8");
                    gj.jmxc(new Runnable(){//切换到主线程执行
                            @Override
                            public void run() {
                                try {
                                    // The raw reply goes through data.jiemi before zf.json. Any
                                    // Throwable from here on lands in the catch, which still calls
                                    // finishRefresh.
                                    String json = data.jiemi(json_0);
                                    i.runlibrary.app.zf.json json2 = zf.json(json);
                                    JSONObject b = json2.json;
                                    Object com = json2.hq(b, "code");
                                    // Only a code that zf.dy matches against "false" takes the
                                    // error branch; every other value takes the success path.
                                    if (!(zf.dy(com, "false"))) {
                                        JSONArray arr1 = json2.dxlb(b, "top");
                                        // Counts down from the array length to 1 and reads index
                                        // i-1, so entries reach spq1.j from last to first. With
                                        // three entries the indices read are 2, 1, 0.
                                        for (int i = json2.cd(arr1); i > 0; i--) {
                                            JSONObject c = json2.dx(arr1, i-1);
                                            Object tid = json2.hq(c, "tid");
                                            Object title = json2.hq(c, "title");
                                            // Index-paired with dx: wb2 goes with title and -1
                                            // goes with tid.
                                            int[] ts = {
												R.id.wb2,
												-1};
                                            Object[] dx = {
												title,
												tid};
                                            spq1.j(ts, dx);
                                        }
                                        spq1.sx();

                                        JSONArray arr2 = json2.dxlb(b, "rows");
                                        int jjj = json2.cd(arr2);
                                        if (jjj > 0) {
                                            for (int i = 0; i < jjj; i++) {
                                                JSONObject c = json2.dx(arr2, i);
                                                Object tid = json2.hq(c, "tid");
                                                Object user = json2.hq(c, "user");
                                                Object title = json2.hq(c, "title");
                                                Object content = json2.hq(c, "content");
                                                Object new1 = json2.hq(c, "new");
                                                Object hot = json2.hq(c, "hot");
                                                Object payStatus = json2.hq(c, "payStatus");
                                                Object className = json2.hq(c, "className");
                                                Object reward = json2.hq(c, "reward");
                                                Object views = json2.hq(c, "views");
                                                Object comments = json2.hq(c, "comments");
                                                Object imageNum = json2.hq(c, "imageNum");
                                                Object image = json2.hq(c, "image");
                                                Object time = json2.hq(c, "time");
                                                Object review = json2.hq(c, "review");
                                                Object pan = json2.hq(c, "pan");
                                                // ts and dx are written in matching order, 16
                                                // entries each, so position k of one goes with
                                                // position k of the other. For example, R.id.wb13
                                                // goes with className, R.id.wb3 with user and -1
                                                // with tid. Reordering one array without the other
                                                // shifts every field after that point.
                                                int[] ts = {
													-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6
												};
                                                Object[] dx = {
													pan, review, payStatus, className, title, content, user, time, views, comments, tid, new1, hot, reward, imageNum, image
												};
                                                // These are final copies for the inner Runnable.
                                                // Each row gets its own gj.jmxc task, which calls j,
                                                // sx and finishLoadmore on the captured adapter and
                                                // layout.
                                                final int[] ts1 = ts;
                                                final Object[] dx1 = dx;
                                                gj.jmxc(new Runnable(){
                                                        @Override
                                                        public void run() {
                                                            spq2.j(ts1, dx1);
                                                            spq2.sx();
                                                            refreshLayout.finishLoadmore();
                                                        }
                                                    });
                                            }

                                        }
                                        // The cursors are stored on every successful reply, even
                                        // one with no rows, and the next 加载 sends them.
                                        // finishRefresh is reached on the success branch, the
                                        // error branch and the catch, so the header always closes.
                                        JSONObject next_cursor = json2.dx(b, "next_cursor");
                                        cursor_sort_key = String.valueOf((json2.hq(next_cursor, "sort_key")));
                                        cursor_tid = String.valueOf((json2.hq(next_cursor, "tid")));
                                        refreshLayout.finishRefresh();
                                    } else {
                                        Object msg = json2.hq(b, "msg");
                                        gj.ts(msg);
                                        refreshLayout.finishRefresh();
                                    }
                                } catch (Throwable e) {
                                    gj.sc(e);
                                    refreshLayout.finishRefresh();
                                }

                            }
                        });
                }
        
            }); 
		
	}
	/**
	 * Requests the next page with the stored cursors and appends its rows to this instance's
	 * adapter. gen keeps the load_gen value from the time of the call. A reply that arrives after
	 * a 刷新 is discarded unread, so old rows never land in a refreshed list.
	 */
	public void 加载(){
        // Raised before the thread starts, and no branch lowers it. A failed or empty load still
        // moves the next request on by one page.
        page++;
        final UserAdapter spq2 = ownSpq2;
        final SmartRefreshLayout refreshLayout = ownRefreshLayout;
        final int gen = load_gen;
        gj.xc(new Thread(){

                @Override
                public void run() {
                    String[] cs1 = new String[]{
						"email=" + zhuye.email,
						"token=" + zhuye.token,
						"fid=" + fid,
						"order=" + order,
						"page=" + page,
                        "cursor_sort_key=" + cursor_sort_key,
                        "cursor_tid=" + cursor_tid};
                    final String json_0 = wl.hq(main.url + "bbs.php?act=post&mod=getArticleList", cs1, "utf-8");
                    gj.jmxc(new Runnable(){//切换到主线程执行
                            @Override
                            public void run() {
                                // Returns without calling finishLoadmore. When the bump came
                                // through the refresh listener, that listener has already called
                                // finishLoadmore.
                                if (gen != load_gen) return;
                                try {
                                    String json = data.jiemi(json_0);
                                    i.runlibrary.app.zf.json json2 = zf.json(json);
                                    JSONObject b = json2.json;
                                    Object com = json2.hq(b, "code");
                                    // Here the failure check comes first, the reverse of 刷新. A
                                    // code that matches passes msg to gj.ts and closes the footer.
                                    if (zf.dy(com, "false")) {
                                        Object msg = json2.hq(b, "msg");
                                        gj.ts(msg);
                                        refreshLayout.finishLoadmore();
                                    } else {

                                        JSONArray arr2 = json2.dxlb(b, "rows");
                                        int jjj = json2.cd(arr2);
                                        // Only a non-empty rows array moves the cursors on. An
                                        // empty one keeps the old cursors and passes 没有更多了哦 to
                                        // gj.ts.
                                        if (jjj > 0) {
                                            for (int i = 0; i < jjj; i++) {
                                                JSONObject c0 = json2.dx(arr2, i);
                                                Object tid = json2.hq(c0, "tid");
                                                Object user = json2.hq(c0, "user");
                                                Object title = json2.hq(c0, "title");
                                                Object content = json2.hq(c0, "content");
                                                Object new1 = json2.hq(c0, "new");
                                                Object hot = json2.hq(c0, "hot");
                                                Object payStatus = json2.hq(c0, "payStatus");
                                                Object className = json2.hq(c0, "className");
                                                Object reward = json2.hq(c0, "reward");
                                                Object views = json2.hq(c0, "views");
                                                Object comments = json2.hq(c0, "comments");
                                                Object imageNum = json2.hq(c0, "imageNum");
                                                Object image = json2.hq(c0, "image");
                                                Object time = json2.hq(c0, "time");
                                                Object review = json2.hq(c0, "review");
                                                Object pan = json2.hq(c0, "pan");
                                                int[] ts = {
													-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6
												};
                                                Object[] dx = {
													pan, review, payStatus, className, title, content, user, time, views, comments, tid, new1, hot, reward, imageNum, image
												};
                                                final int[] ts1 = ts;
                                                final Object[] dx1 = dx;
                                                gj.jmxc(new Runnable(){
                                                        @Override
                                                        public void run() {
                                                            spq2.j(ts1, dx1);
                                                            spq2.sx();
                                                            refreshLayout.finishLoadmore();
                                                        }
                                                    });
                                            }
                                            // finishLoadmore runs here and again in each queued
                                            // row task, so two rows mean three calls for one load.
                                            JSONObject next_cursor = json2.dx(b, "next_cursor");
                                            cursor_sort_key = String.valueOf((json2.hq(next_cursor, "sort_key")));
                                            cursor_tid = String.valueOf((json2.hq(next_cursor, "tid")));
                                            refreshLayout.finishLoadmore();
                                        } else {
                                            gj.ts("没有更多了哦");
                                            refreshLayout.finishLoadmore();
                                        }
                                    }
                                } catch (Throwable e) {
                                    gj.sc(e);
                                    refreshLayout.finishLoadmore();
                                }

                            }
                        });
                }
            });
		
	}

    /**
     * onCreate calls this after setContentView. It passes a null view, so __layoutIsLoaded
     * receives gm as null on this path.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        // Forwards straight to __layoutIsLoaded with no view lookups of its own.
        __layoutIsLoaded(activity, view);
    }
}
