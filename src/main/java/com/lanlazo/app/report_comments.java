/*
 * Shows a paged list of reported replies, driven the same way as the post list. 刷新 resets page to
 * 1 and 加载 advances it. Each sends email, token, type=1 and page to the reportList URL through
 * wl.hq on a Thread given to gj.xc. The response is decoded via data.jiemi and zf.json in a
 * Runnable given to gj.jmxc, and each row is added to the user_comments_list adapter through
 * spq2.j. The static adapter and layout fields are overwritten by each new instance, while each
 * instance keeps its own copies for its refresh and load work.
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
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 回复列表举报
 */
public class report_comments extends iActivity 
{
	/**
	 * 加载 raises this before each request and lowers it on a msg response or exception. For
	 * example, 3 becomes 4 and falls back to 3 on failure.
	 */
	public int page = 1;

	public v7lb lb2;
	/**
	 * Static, so the values assigned by the latest instance are what report touches. 刷新 and 加载
	 * use their own instance's.
	 */
	public static v7lb.UserAdapter spq2;
	public static SmartRefreshLayout refreshLayout;
	/**
	 * These are copies of the statics made in __layoutIsLoaded. 刷新, 加载 and the refresh listener
	 * use them so their results stay on this instance's views.
	 */
	private v7lb.UserAdapter ownSpq2;
	private SmartRefreshLayout ownRefreshLayout;

	public qtgd qtgd1;
	public final report_comments lei = this;
	public final report_comments 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_comments);

		_$_viewAutomaticSettingEvent();

		return;
	}

	@Override                         //laythis 子类布局对象,viewid 指定布局id或对象
	public void __layoutIsLoaded(final Activity laythis, View viewid)
	{
		//绑定列表及适配器
		lb2 = st.v7lb(viewid, R.id.v7lb2);
		// Rows use the user_comments_list class and layout. The adapter is stored in the static
		// first, then copied to ownSpq2.
		spq2 = lb2.v7lbspq(user_comments_list.class, R.layout.user_comments_list);
		ownSpq2 = spq2;
		qtgd1 = st.qtgd(viewid, R.id.qtgd1);
		
		//绑定下拉刷新
		refreshLayout = (SmartRefreshLayout)viewid.findViewById(R.id.v1);
		ownRefreshLayout = refreshLayout;
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refresh)
				{
					// Ends any pending load-more before starting a refresh.
					ownRefreshLayout.finishLoadmore();
					刷新();
				}
			});
		//扩展上拉加载
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout refresh)
				{
					加载();
				}
			});
			qtgd1.st.setNestedScrollingEnabled(false);
		lb2.st.setHasFixedSize(true);
		// Marks the list as not resizing with its contents and turns off nested scrolling on both
		// st views.
		lb2.st.setNestedScrollingEnabled(false);
		
	}

	public void 刷新(){
		page = 1;
		// These locals shadow the statics so the worker and callback keep this instance's adapter
		// and layout.
		final v7lb.UserAdapter spq2 = ownSpq2;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					// type=1 is the only parameter beyond those sent for reported posts. page is
					// read when the thread body runs.
					String[] post = {"email=" + zhuye.email, "token=" + zhuye.token, "type=1", "page=" + page};
					final String back = wl.hq(main.url + "bbs.php?act=system&mod=reportList", post, "utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								// spq2.sc() runs before decoding and outside the try, so the list
								// is emptied even if the response fails to parse.
								spq2.sc();
								String s;
								try
								{
									s = data.jiemi(back);
									zf.json j = zf.json(s);
									JSONObject jsonObject = j.json;
									Object code = j.hq(jsonObject, "code");
									// When zf.dy(code, false) holds, msg goes to gj.ts and no rows
									// are read.
									if (zf.dy(code, false)) 
									{
										Object msg = j.hq(jsonObject, "msg");
										gj.ts(msg);
										refreshLayout.finishRefresh();
									}
									else
									{
										JSONArray array = j.dxlb(jsonObject, "rows");
										int count = j.cd(array);
										// With no guard on count, an empty rows array skips the
										// loop, and spq2.sx() and finishRefresh still run. Rows
										// are read from the last index down, so 2 rows give order
										// 1, 0.
										while (count > 0)
										{
											count -= 1;    
											JSONObject value = (JSONObject)j.dx(array, count);
											Object tid = j.hq(value, "tid");
											Object name = j.hq(value, "name");
											Object img = j.hq(value, "img");
											Object title = j.hq(value, "title");
											Object content = j.hq(value, "content");
											Object lv = j.hq(value, "lv");
											Object medal = j.hq(value, "medal");
											Object callname = j.hq(value, "callname");
											Object time = j.hq(value, "time");
											Object image = j.hq(value, "image");
											Object gender = j.hq(value, "gender");
											Object nick_color = j.hq(value, "nick_color");
											Object review = j.hq(value, "review");


											Object report_time = j.hq(value, "report_time"); 
											Object report_name = j.hq(value, "report_name");
											Object report_text = j.hq(value, "report_text");
											Object report_id = j.hq(value, "report_id");
											Object type = j.hq(value, "type");
											
											// These are parallel 18-entry arrays. R.id.wb12 gets
											// report_name, wb15 report_time, wb13 report_text,
											// wb23 lv, wb8 name, wb3 time and R.id.img img.
											// Negative keys hold the rest, such as -14 for type,
											// -13 for report_id, -9 for image and -2 for tid. Both
											// arrays must change together.
											final int[] lbbds = {-14,R.id.wb12,R.id.wb15,R.id.wb13, -13, -12, -11, -10, -9, R.id.wb23, R.id.wb8, R.id.wb3, R.id.img, -3, -4, -5, -6, -2};
											final Object[] lnrs = new Object[]{type, report_name, report_time, report_text, report_id, review, nick_color, gender, image, lv, name, time, img, title, content, medal, callname, tid};

											spq2.j(lbbds,lnrs);


										}
										spq2.sx();
										refreshLayout.finishRefresh();
									}
								} catch (Throwable e) {
									// Any Throwable goes to gj.sc and the refresh indicator is
									// still finished.
									gj.sc(e);
									refreshLayout.finishRefresh();
								}

							}

						});
				}

			});
	}

	public void 加载(){
		page = page + 1;
		final v7lb.UserAdapter spq2 = ownSpq2;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					String[] post = {"email=" + zhuye.email, "token=" + zhuye.token, "type=1", "page=" + page};
					final String back = wl.hq(main.url + "bbs.php?act=system&mod=reportList", post, "utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								String s;
								try
								{
									s = data.jiemi(back);
									zf.json j = zf.json(s);
									JSONObject jsonObject = j.json;
									Object code = j.hq(jsonObject, "code");
									// Here code is tested against the string "false". On that
									// branch msg goes to gj.ts and page is stepped back before
									// load-more ends.
									if (zf.dy(code, "false")) 
									{
										Object msg = j.hq(jsonObject, "msg");
										gj.ts(msg);
										page = page - 1;
										refreshLayout.finishLoadmore();
									}
									else
									{
										JSONArray array = j.dxlb(jsonObject, "rows");
										int count = j.cd(array);
										// An empty rows array shows no message and leaves page
										// raised. After an empty page 4, the next load asks for
										// page 5.
										while (count > 0)
										{
											count -= 1;    
											JSONObject value = (JSONObject)j.dx(array, count);
											Object tid = j.hq(value, "tid");
											Object name = j.hq(value, "name");
											Object img = j.hq(value, "img");
											Object title = j.hq(value, "title");
											Object content = j.hq(value, "content");
											Object lv = j.hq(value, "lv");
											Object medal = j.hq(value, "medal");
											Object callname = j.hq(value, "callname");
											Object time = j.hq(value, "time");
											Object image = j.hq(value, "image");
											Object gender = j.hq(value, "gender");
											Object nick_color = j.hq(value, "nick_color");
											Object review = j.hq(value, "review");


											Object report_time = j.hq(value, "report_time"); 
											Object report_name = j.hq(value, "report_name");
											Object report_text = j.hq(value, "report_text");
											Object report_id = j.hq(value, "report_id");
											Object type = j.hq(value, "type");
											
											final int[] lbbds = {-14,R.id.wb12,R.id.wb15,R.id.wb13, -13, -12, -11, -10, -9, R.id.wb23, R.id.wb8, R.id.wb3, R.id.img, -3, -4, -5, -6, -2};
												final Object[] lnrs = new Object[]{type, report_name, report_time, report_text, report_id, review, nick_color, gender, image, lv, name, time, img, title, content, medal, callname, tid};

											spq2.j(lbbds,lnrs);


										}
										spq2.sx();
										refreshLayout.finishLoadmore();
									}
								} catch (Throwable e) {
									gj.sc(e);
									// Steps page back so the same page is asked for again on the
									// next load.
									page = page - 1;
									refreshLayout.finishLoadmore();
								}

							}

						});
				}

			});
	}

	private void _$_viewAutomaticSettingEvent(){
		// Passes this activity and a null view through to __layoutIsLoaded.
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity laythis,View viewid)
	{
		//解析布局，查找相关控件
		__layoutIsLoaded(laythis,viewid);
	} 
}
