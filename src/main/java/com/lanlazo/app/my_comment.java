/*
 * Lists the comments posted by the account in zhuye.email, requested page by page from bbs.php
 * (act=user, mod=getUserComment) under main.url and shown through spq1 inside a
 * SmartRefreshLayout. Pull-to-refresh runs 刷新, which sets page back to 1 and calls spq1.sc()
 * before adding rows; pull-up runs 加载, which asks for the next page and adds rows without that
 * call. Both do their work in two stages: a Thread passed to gj.xc builds the request, and a
 * Runnable passed to gj.jmxc decodes the reply with data.jiemi, parses it with zf.json and hands
 * each row to spq1.j. The page field and spq1 are the state the two methods share.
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
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class my_comment extends iActivity {
	////// 该区域的代码自动生成，为了防止冲突请不要修改。 Generated start
	public v7lb lb1;
	public UserAdapter spq1;
	public SmartRefreshLayout refreshLayout;
	/**
	 * Value sent as page= in each request; 刷新 sets it to 1, and 加载 adds one before its request and
	 * takes it back on failure.
	 */
	public int page = 1;

	////// Generated end

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_comment);

		// controller code start 不要修改注释 don't update
		bindEvents();
		// controller code end 不要修改注释 don't update

		// custom code
		// 这里是运行开始的地方
		xt.pm().ztl("#ffffff", 1);
		lb1 = st.v7lb(R.id.v7lb1);
		// spq1 is built for user_comments_list rows with the user_comments_list layout, and both
		// loaders fill it.
		spq1 = lb1.v7lbspq(user_comments_list.class,
				R.layout.user_comments_list);
		refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.v1);
		refreshLayout.autoRefresh();
		// onRefresh calls finishLoadmore first, so an open load-more is closed before 刷新 resets
		// page to 1.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				refreshLayout.finishLoadmore();
				刷新();
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				加载();
			}
		});
	}

	public void 刷新() {
		page = 1;
		// page is read when run() builds parms, not when 刷新 is called, so a 加载 that raises page
		// before this point changes which page is requested.
		gj.xc(new Thread() {
			public void run() {
				final String[] parms = new String[] { "email=" + zhuye.email,
						"token=" + zhuye.token,
						"viewed=" + zhuye.email,
						"page=" + page,
				};
				final String result = wl.hq(main.url + "bbs.php?act=user&mod=getUserComment", parms, "utf-8");
				gj.jmxc(new Runnable() { public void run() {
					// spq1.sc() sits before the try, so it runs even when the reply fails to
					// decode or parse.
					spq1.sc();
					try {
						final String jsonString_ = data.jiemi(result);

						gj.sc(jsonString_);

						zf.json json = zf.json(jsonString_);
						JSONObject zhen = json.json;

						Object code = json.hq(zhen, "code");
						// The rows branch runs only when zf.dy(code, false) returns false;
						// otherwise the reply's msg goes to gj.ts.
						if (!zf.dy(code, false)) {
							JSONArray array = json.dxlb(zhen, "rows");
							int count = json.cd(array);
							// Walks the array from its last index down to 0, so rows reach spq1.j
							// in reverse order: with 3 rows it takes index 2, then 1, then 0.
							while (count > 0) {
								count--;
								JSONObject object = json.dx(array, count);

								Object id = json.hq(object, "id");
								Object tid = json.hq(object, "tid");
								Object name = json.hq(object, "name");
								Object img = json.hq(object, "img");
								Object title = json.hq(object, "title");
								Object content = json.hq(object, "content");
								Object lv = json.hq(object, "lv");
								Object medal = json.hq(object, "medal");
								Object callname = json.hq(object, "callname");
								Object toname = json.hq(object, "toname");
								Object pcontent = json.hq(object, "pcontent");
								Object time = json.hq(object, "time");
								Object image = json.hq(object, "image");
								Object gender = json.hq(object, "gender");
								Object nick_color = json.hq(object, "nick_color");
								Object review = json.hq(object, "review");
								Object type = json.hq(object, "type");

								// viewId and adds are parallel arrays of 17 entries, adds[i]
								// pairing with viewId[i]: lv with R.id.wb23, name with R.id.wb8,
								// time with R.id.wb3, img with R.id.img, id with -1 and type with
								// -14. Reordering one array without the other sends every later
								// field to the wrong entry.
								int[] viewId = new int[] { -14, -12, -11, -10, -9, R.id.wb23, -1, -2, R.id.wb8, R.id.wb3, R.id.img, -3, -4, -5, -6, -7,-8 };
								Object[] adds = new Object[]{type, review, nick_color, gender, image, lv, id,tid, name,time, img, title, content, medal, callname, toname, pcontent};
								spq1.j(viewId, adds);
							}
							// spq1.sx() is called once after all rows are added, not once per row.
							spq1.sx();
							refreshLayout.finishRefresh();
						} else {
							Object msg = json.hq(zhen, "msg");
							gj.ts(msg);
							refreshLayout.finishRefresh();
						}
					} catch (Throwable e) {
						// Any Throwable from decoding or parsing goes to gj.sc, and finishRefresh
						// still runs so the refresh header is not left open.
						gj.sc(e);
						refreshLayout.finishRefresh();
					}
				}});
			}
		});
	}
	/**
	 * Fetches the next page and adds its rows. page is lowered again on an error code or an
	 * exception, so the next attempt asks for the same page; not on an empty page.
	 */
	public void 加载() {
		// page goes up before the worker starts, so from 2 the request asks for page=3.
		page = page+1;
		gj.xc(new Thread() {
			public void run() {
				final String[] parms = new String[] { "email=" + zhuye.email,
						"token=" + zhuye.token,
						"viewed=" + zhuye.email,
						"page=" + page,
				};
				final String result = wl.hq(main.url + "bbs.php?act=user&mod=getUserComment", parms, "utf-8");
				gj.jmxc(new Runnable() { public void run() {
					try {
						final String jsonString_ = data.jiemi(result);

						zf.json json = zf.json(jsonString_);
						JSONObject zhen = json.json;

						Object code = json.hq(zhen, "code");
						// Here code is tested with zf.dy against the string "false"; when that
						// returns true the message is shown and page goes back, for example from 3
						// to 2.
						if (zf.dy(code,"false")) {
						    Object msg = json.hq(zhen, "msg");
                            gj.ts(msg);
                            page = page-1;
                            refreshLayout.finishLoadmore();
                        } else {
                            JSONArray array = json.dxlb(zhen, "rows");
                            int count = json.cd(array);
                            // Because page is kept after an empty page, an empty page 4 leaves
                            // page at 4 and the next pull-up asks for page 5.
                            if (count > 0) {
                                while (count > 0) {
                                    count--;
                                    JSONObject object = json.dx(array, count);

                                    Object id = json.hq(object, "id");
                                    Object tid = json.hq(object, "tid");
                                    Object name = json.hq(object, "name");
                                    Object img = json.hq(object, "img");
                                    Object title = json.hq(object, "title");
                                    Object content = json.hq(object, "content");
                                    Object lv = json.hq(object, "lv");
                                    Object medal = json.hq(object, "medal");
                                    Object callname = json.hq(object, "callname");
                                    Object toname = json.hq(object, "toname");
                                    Object pcontent = json.hq(object, "pcontent");
                                    Object time = json.hq(object, "time");
                                    Object image = json.hq(object, "image");
                                    Object gender = json.hq(object, "gender");
                                    Object nick_color = json.hq(object, "nick_color");
                                    Object review = json.hq(object, "review");
                                    Object type = json.hq(object, "type");

                                    // Same 17-entry pairing as in 刷新; both copies must stay in the
                                    // same order.
                                    int[] viewId = new int[] { -14, -12, -11, -10, -9, R.id.wb23, -1, -2, R.id.wb8, R.id.wb3, R.id.img, -3, -4, -5, -6, -7,-8 };
                                    Object[] adds = new Object[]{type, review, nick_color, gender, image, lv, id,tid, name,time, img, title, content, medal, callname, toname, pcontent};
                                    spq1.j(viewId, adds);
                                }
                                spq1.sx();

                            } else {
                                gj.ts("没有更多了哦");
                            }
                            // Runs after both the filled and the empty page, so the load-more
                            // footer always closes on this branch.
                            refreshLayout.finishLoadmore();
                        }
					} catch (Throwable e) {
						gj.sc(e);
						page = page-1;
						refreshLayout.finishLoadmore();
					}
				}});
			}
		});
	}

	////// 该区域的代码自动生成，为了防止冲突请不要修改。generated by xml to java start

	private View.OnClickListener backClickListener = new View.OnClickListener() { // tx1
		@Override
		public void onClick(View v) {
			onBackClick(v);
		}
	};


	/**
	 * Runs through backClickListener when R.id.tx1 is tapped.
	 */
	private void onBackClick(View v) {
		gj.gb();
	}


	

	public final my_comment lei = this;
	public final my_comment 类 = this;

	/**
	 * Called from onCreate right after setContentView(R.layout.my_comment), so R.id.tx1 is looked
	 * up once that layout is set.
	 */
	private void bindEvents() { _$_viewAutomaticSettingEvent(this, null); }

	/**
	 * Sets backClickListener on the ImageView R.id.tx1, then passes the same activity and root to
	 * __layoutIsLoaded; bindEvents passes null as the root.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View ___rootLayout) {
		((ImageView)findViewById(activity, ___rootLayout, R.id.tx1)).setOnClickListener(this.backClickListener);
		__layoutIsLoaded(activity, ___rootLayout);
	}
	////// Generated end
}
