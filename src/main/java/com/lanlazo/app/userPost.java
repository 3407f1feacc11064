/*
 * Shows, page by page, the posts of the user named in user.toemail, requested from bbs.php with
 * the getUserArticle action, much as userComments lists comments. __layoutIsLoaded builds a
 * bbs_item adapter, finds the SmartRefreshLayout, and asks for a first refresh. It then routes
 * pull-to-refresh to 刷新 and load-more to 加载. Both methods send zhuye.email, zhuye.token,
 * user.toemail and the shared page field. They read code, msg and rows inside a Runnable handed to
 * gj.jmxc. Instead of a refresh counter, 加载 remembers the page it asked for and rolls page back
 * only while the field still holds that value.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

public class userPost extends iActivity
{
	public final userPost lei=this,类=this;
	/**
	 * Static, so each newly created instance replaces the adapter and layout that the previous one
	 * stored. 刷新 and 加载 use their own instance's.
	 */
	public static v7lb.UserAdapter spq2;//这里是各种init的声明
	public qtgd qtgd1;
	public static SmartRefreshLayout refreshLayout;
	/**
	 * Set right after the static spq2; 刷新 and 加载 work only through this copy.
	 */
	private v7lb.UserAdapter ownSpq2;
	private SmartRefreshLayout ownRefreshLayout;
	public v7lb lb2;
	/**
	 * Page sent as page=, starting at 1. The request reads it when the thread body runs, and 加载
	 * lowers it only while it still equals the value that call set.
	 */
	public int page=1;//这里是各种你的声明
	@Override
	public void onCreate(Bundle savedInstanceState)//这个是创建活动，不用理会
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userPost);
		_$_viewAutomaticSettingEvent();
	}//界面布局读取完毕开始运行
	@Override
	public void __layoutIsLoaded(Activity context, View parent)
	{
		lb2=st.v7lb(parent, R.id.v7lb2);
		spq2=lb2.v7lbspq(bbs_item.class, R.layout.bbs_item);
		ownSpq2=spq2;
		refreshLayout=(SmartRefreshLayout)parent.findViewById(R.id.v1);
		ownRefreshLayout=refreshLayout;
// Unlike userComments, the first load is requested here, before the listeners below are attached.
refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
				@Override 
				public void onRefresh(RefreshLayout layout)
				{
					// Any load-more still running on this layout is finished before the list
					// restarts at page 1.
					ownRefreshLayout.finishLoadmore();
					刷新();

				}
			}
			);
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override 
				public void onLoadmore(RefreshLayout layout)
				{
					加载();

				}
			}
			);
	}
	public void 刷新(){

		page=1;
		// These final copies keep this instance's adapter and layout in the Runnable even after a
		// newer instance overwrites the static fields.
		final v7lb.UserAdapter spq2=ownSpq2;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		gj.xc(new Thread(){
				@Override public void run(){

						String json = wl.hq(main.url + "bbs.php?act=user&mod=getUserArticle",
											new String[]{"email=" + zhuye.email,
												"token=" + zhuye.token,
												"viewed=" + user.toemail,
												"page=" + page},
											"utf-8");
						gj.jmxc(new Runnable(){
								@Override public void run(){
									// This is called before the try, so it runs even when the
									// response cannot be parsed or reports a failure.
									spq2.sc();
									try{
										String s=data.jiemi(json);
										zf.json j=zf.json(s);
										JSONObject jb=j.json;
										Object obj=j.hq(jb, "code");
										// When code matches false under zf.dy, msg goes to gj.ts
										// and no rows are read. Otherwise spq2.sx() runs only if
										// at least one row was added. finishRefresh is reached on
										// every path, the catch included.
										if(zf.dy(obj, false)){
											Object msg=j.hq(jb, "msg");
											gj.ts(msg);
											refreshLayout.finishRefresh();
										}else{
											JSONArray array=j.dxlb(jb, "rows");
											int num=j.cd(array);
											if(num>0){
												// 倒序取出每一行并加入列表
												while(num>0){
													// Decrementing first walks from the last row to
													// index 0: with 2 rows, row 1 is added before row 0.
													num--;
													JSONObject item=j.dx(array, num);
													Object tid=j.hq(item, "tid");
													Object user=j.hq(item, "user");
													Object title=j.hq(item, "title");
													Object content=j.hq(item, "content");
													Object _new=j.hq(item, "new");
													Object hot=j.hq(item, "hot");
													Object payStatus=j.hq(item, "payStatus");
													Object className=j.hq(item, "className");
													Object reward=j.hq(item, "reward");
													Object views=j.hq(item, "views");
													Object comments=j.hq(item, "comments");
													Object imageNum=j.hq(item, "imageNum");
													Object image=j.hq(item, "image");
													Object time=j.hq(item, "time");
													Object review=j.hq(item, "review");
													Object pan=j.hq(item, "pan");
							
							// Both arrays hold 16 entries that line up by position: pan sits
							// beside -12, className beside R.id.wb13, user beside R.id.wb3,
							// comments beside R.id.wb5 and tid beside -1.
							spq2.j(new int[]{-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6}, 
							new Object[]{
							pan,
							review,
							payStatus,
							className,
							title,
							content,
							user,
							time, 
							views,
							comments, 
							tid,
							_new,
							hot,
							reward,
							imageNum,
							image});}
											spq2.sx();
											}
												
											refreshLayout.finishRefresh();
										}
									}catch(Throwable e){
										gj.sc(e);
										refreshLayout.finishRefresh();
									}
								}
							});

				}
			});
	}
	public void 加载(){

		// The page is rolled back on an error or an empty result, unless a refresh reset it
		// meanwhile. After page 3 comes back empty, the next pull asks for page 3 again.
		page+=1;
		final int p=page;
		final v7lb.UserAdapter spq2=ownSpq2;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		gj.xc(new Thread(){
				@Override public void run(){

					// page is read here when the thread body runs, not taken from p.
					String json = wl.hq(main.url + "bbs.php?act=user&mod=getUserArticle",
										new String[]{"email=" + zhuye.email,
											"token=" + zhuye.token,
											"viewed=" + user.toemail,
											"page=" + page},
										"utf-8");
					gj.jmxc(new Runnable(){
							@Override public void run(){
								try{
									String s=data.jiemi(json);
									zf.json j=zf.json(s);
									JSONObject jb=j.json;
									Object obj=j.hq(jb, "code");
									if(zf.dy(obj, "false")){
										Object msg=j.hq(jb, "msg");
										gj.ts(msg);
										if(page==p)page-=1;
										refreshLayout.finishLoadmore();
									}else{
										JSONArray array=j.dxlb(jb, "rows");
										int num=j.cd(array);
										if(num>0){
											// 倒序取出每一行并加入列表
											while(num>0){
												num--;
												JSONObject item=j.dx(array, num);
												Object tid=j.hq(item, "tid");
												Object user=j.hq(item, "user");
												Object title=j.hq(item, "title");
												Object content=j.hq(item, "content");
												Object _new=j.hq(item, "new");
												Object hot=j.hq(item, "hot");
												Object payStatus=j.hq(item, "payStatus");
												Object className=j.hq(item, "className");
												Object reward=j.hq(item, "reward");
												Object views=j.hq(item, "views");
												Object comments=j.hq(item, "comments");
												Object imageNum=j.hq(item, "imageNum");
												Object image=j.hq(item, "image");
												Object time=j.hq(item, "time");
												Object review=j.hq(item, "review");
												Object pan=j.hq(item, "pan");spq2.j(new int[]{-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6}, 
												new Object[]{
												pan,
												review,
												payStatus,
												className,
												title,
												content,
												user,
												time, 
												views,
												comments, 
												tid,
												_new,
												hot,
												reward,
												imageNum,
												image});}
											spq2.sx();
											}else{
												// An empty page passes a fixed notice to gj.ts and
												// lowers page like a failure does, but spq2.sx() is
												// not called.
												gj.ts("没有更多了哦");
												if(page==p)page-=1;
											}
										// This is reached after both the row branch and the empty
										// branch, so the load-more indicator is released either
										// way.
										refreshLayout.finishLoadmore();
									}
								}catch(Throwable e){
									gj.sc(e);
									if(page==p)page-=1;
									refreshLayout.finishLoadmore();
								}
							}
						});
				}

			});
	}
	/**
	 * Called from onCreate, it forwards to the two-argument override below, which runs
	 * __layoutIsLoaded.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View parent){
		RecyclerView recyclerView=(RecyclerView)findViewById(context, parent, R.id.v7lb2);
		__layoutIsLoaded(context, parent);
	}
}
