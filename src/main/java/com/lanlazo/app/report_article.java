/*
 * Shows a paged list of reported posts. Pull-to-refresh calls 刷新 and pull-up calls 加载. Each builds
 * email, token and page parameters and passes them with the reportList URL to wl.hq inside a
 * Thread handed to gj.xc. It then hands a Runnable to gj.jmxc, which runs the response through
 * data.jiemi and zf.json. Each row's fields are paired with view ids or negative keys and added to
 * the bbs_item adapter through spq2.j. Both paths share the page field: 刷新 resets it to 1, and 加载
 * steps it forward and undoes the step when the load fails.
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
 * 帖子列表举报
 */
public class report_article extends iActivity 
{
	/**
	 * Page number sent as the page parameter. 加载 raises it before the request and lowers it again
	 * on a msg response or exception, so a failed load leaves it on the last page that loaded.
	 */
	public int page = 1;

	public v7lb lb2;
	/**
	 * Static, so the adapter and refresh layout assigned last by any instance are the ones report
	 * uses. 刷新 and 加载 use their own instance's.
	 */
	public static v7lb.UserAdapter spq2;
	public static SmartRefreshLayout refreshLayout;
	/**
	 * These are this instance's adapter and layout, copied from the static fields in
	 * __layoutIsLoaded. 刷新, 加载 and the refresh listener read them, so a later instance overwriting
	 * the statics does not redirect this screen's results.
	 */
	private v7lb.UserAdapter ownSpq2;
	private SmartRefreshLayout ownRefreshLayout;

	public qtgd qtgd1;
	public final report_article lei = this;
	public final report_article 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_article);

		_$_viewAutomaticSettingEvent();

		return;
	}

	@Override                         //laythis 子类布局对象,viewid 指定布局id或对象
	public void __layoutIsLoaded(final Activity laythis, View viewid)
	{
		//绑定列表及适配器
		lb2 = st.v7lb(viewid, R.id.v7lb2);
		// The adapter goes to the static field first and is then copied to ownSpq2. The refresh
		// layout follows the same pattern below.
		spq2 = lb2.v7lbspq(bbs_item.class, R.layout.bbs_item);
		ownSpq2 = spq2;
		qtgd1 = st.qtgd(viewid, R.id.qtgd1);
		
		//绑定下拉刷新
		refreshLayout = (SmartRefreshLayout)viewid.findViewById(R.id.v1);
		ownRefreshLayout = refreshLayout;
		// autoRefresh is called before the listeners are registered in this same method. The
		// refresh listener routes to 刷新, which resets page and rebuilds the list.
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refresh)
				{
					// Ends any pending load-more before the refresh starts, so the two indicators
					// are not left active together.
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
		// setHasFixedSize tells the list that its own size does not change with adapter contents.
		// Nested scrolling is switched off on both st views.
		lb2.st.setHasFixedSize(true);
		lb2.st.setNestedScrollingEnabled(false);
		
	}

	public void 刷新(){
		page = 1;
		// These locals shadow the static fields, so the worker and callback below use this
		// instance's adapter and layout, captured when 刷新 is called.
		final v7lb.UserAdapter spq2 = ownSpq2;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					// page is read from the field when this body runs, not when 刷新 was called.
					String[] post = {"email=" + zhuye.email, "token=" + zhuye.token, "page=" + page};
					final String back = wl.hq(main.url + "bbs.php?act=system&mod=reportList", post, "utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								// spq2.sc() runs before parsing and outside the try, so it also
								// happens on the msg, empty and exception paths.
								spq2.sc();
								String s;
								try
								{
								s = data.jiemi(back);
								zf.json j = zf.json(s);
								JSONObject jsonObject = j.json;
								Object code = j.hq(jsonObject, "code");
								// When zf.dy(code, false) holds, the server's msg goes to gj.ts
								// and the refresh ends with no rows added.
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
									if (count > 0) 
									{
										while (count > 0)
										{
											// count is lowered before each read, so rows are taken
											// from the last index down to 0. With 3 rows the order
											// is 2, 1, 0, and each row reaches spq2.j in that
											// order.
											count -= 1;    
											JSONObject value = (JSONObject)j.dx(array, count);
											Object tid = j.hq(value, "tid");
											Object user = j.hq(value, "user");
											Object title = j.hq(value, "title");
											Object content = j.hq(value, "content"); 
											Object _new = j.hq(value, "new");  
											Object hot = j.hq(value, "hot"); 
											Object payStatus = j.hq(value, "payStatus");  
											Object className = j.hq(value, "className");   
											Object reward = j.hq(value, "reward");    
											Object views = j.hq(value, "views"); 
											Object comments = j.hq(value, "comments");     
											Object imageNum = j.hq(value, "imageNum"); 
											Object image = j.hq(value, "image");   
											Object time = j.hq(value, "time");
											Object review = j.hq(value, "review");

											Object report_time = j.hq(value, "report_time"); 
											Object report_name = j.hq(value, "report_name");
											Object report_text = j.hq(value, "report_text");
											Object report_id = j.hq(value, "report_id");
											Object pan = j.hq(value, "pan");
											
											// lbbds and lnrs are parallel 20-entry arrays matched
											// by position. R.id.wb19 gets report_time, wb16
											// report_name, wb17 report_text, wb13 className, wb3
											// user, wb4 time, wb6 views and wb5 comments. The
											// negative keys carry the rest, such as -12 for pan,
											// -11 for report_id, -1 for tid and -6 for image. A
											// change to one array needs the matching change in the
											// other.
											final int[] lbbds = {-12, -11, R.id.wb19, R.id.wb16, R.id.wb17, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
											final Object[] lnrs = {pan, report_id, report_time, report_name, report_text, review, payStatus, className, title, content, user, time, views, comments, tid, _new, hot, reward, imageNum, image};
											spq2.j(lbbds, lnrs);

										}
										// spq2.sx() runs once after all rows, and only when at
										// least one row came back. The refresh is finished either
										// way.
										spq2.sx();
									}
									refreshLayout.finishRefresh();
								}
								} catch (Throwable e) {
									// Any Throwable from decoding, parsing or the row loop goes to
									// gj.sc, and the refresh indicator is still finished.
									gj.sc(e);
									refreshLayout.finishRefresh();
								}
								
							}
							
						});
				}
				
			});
	}
	
	public void 加载(){
		// page is raised before the request. For example, from 2 it asks for page 3, and on a msg
		// response or exception it returns to 2.
		page = page + 1;
		final v7lb.UserAdapter spq2 = ownSpq2;
		final SmartRefreshLayout refreshLayout = ownRefreshLayout;
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					String[] post = {"email=" + zhuye.email, "token=" + zhuye.token, "page=" + page};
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
								// Here code is tested against the string "false". On that branch
								// msg goes to gj.ts, page is stepped back and load-more ends with
								// nothing appended.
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
									if (count > 0) 
									{
										while (count > 0)
										{
											count -= 1;    
											JSONObject value = (JSONObject)j.dx(array, count);
											Object tid = j.hq(value, "tid");
											Object user = j.hq(value, "user");
											Object title = j.hq(value, "title");
											Object content = j.hq(value, "content"); 
											Object _new = j.hq(value, "new");  
											Object hot = j.hq(value, "hot"); 
											Object payStatus = j.hq(value, "payStatus");  
											Object className = j.hq(value, "className");   
											Object reward = j.hq(value, "reward");    
											Object views = j.hq(value, "views"); 
											Object comments = j.hq(value, "comments");     
											Object imageNum = j.hq(value, "imageNum"); 
											Object image = j.hq(value, "image");   
											Object time = j.hq(value, "time");
											Object review = j.hq(value, "review");


											Object report_time = j.hq(value, "report_time"); 
											Object report_name = j.hq(value, "report_name");
											Object report_text = j.hq(value, "report_text");
											Object report_id = j.hq(value, "report_id");
											Object pan = j.hq(value, "pan");

											final int[] lbbds = {-12, -11, R.id.wb19, R.id.wb16, R.id.wb17, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
											final Object[] lnrs = {pan, report_id, report_time, report_name, report_text, review, payStatus, className, title, content, user, time, views, comments, tid, _new, hot, reward, imageNum, image};


											spq2.j(lbbds, lnrs);

										}
										// No spq2.sc() call appears in this path, so new rows are
										// added after what is already listed.
										spq2.sx();
										refreshLayout.finishLoadmore();
									}
									else
									{

										// An empty rows array leaves page raised. After an empty
										// page 4, the next load asks for page 5.
										gj.ts("没有更多了哦");
										refreshLayout.finishLoadmore();
									}
								}
								} catch (Throwable e) {
									gj.sc(e);
									page = page - 1;
									refreshLayout.finishLoadmore();
								}
								
							}
							
						});
				}

			});
	}

	private void _$_viewAutomaticSettingEvent(){
		// Passes this activity and a null view, so __layoutIsLoaded runs from onCreate after
		// setContentView.
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity laythis,View viewid)
	{
		//解析布局，查找相关控件
		__layoutIsLoaded(laythis,viewid);
	} 
}
