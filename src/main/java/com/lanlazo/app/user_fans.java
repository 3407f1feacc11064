/*
 * Shows a paged list of users for the account passed in under the key "data", fetched from bbs.php
 * with mod=getUserFriend, with pull-to-refresh and load-more. onCreate loads the layout, hooks the
 * back button and sets up the row adapter spq1. Its getView callback fills each row, including two
 * nested horizontal lists (titles and medals) built from JSON embedded in the row. 刷新 and 加载 share
 * the page counter and spq1. Each sends its request inside a Thread given to gj.xc, then parses
 * the reply and updates the list and refreshLayout in a Runnable given to gj.jmxc.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class user_fans extends iActivity
{

	// 初始代码块 开始
	private void bindViewEvents()
    {
        // Passing null as the view leaves the activity as the only source for the lookups. It must
        // run after setContentView, because it looks up tx1 in the loaded layout.
        _$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		((ImageView) findViewById(activity, view,R.id.tx1)).setOnClickListener(backClickListener);
		__layoutIsLoaded(activity,view);
	}
	// 初始代码块 结束
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 加载布局文件
		setContentView(R.layout.user_fans);
		
		// 运行初始代码块事件
		bindViewEvents();
		
		// 调节主题
		xt.pm().ztl("#ffffff", 1);
	
		// toemail is sent as the viewed parameter of every request made by 刷新 and 加载.
		toemail = sj.hqtz("data");
		
		lb1 = st.v7lb(R.id.v7lb1);
        spq1 = lb1.v7lbspq(bbs_fans_list.class, R.layout.bbs_fans_list,
				new v7lb.OnUserAdapterView()
				{
					// Called once per row view v. Each lbcfsj read uses one of the negative keys
					// that 刷新 and 加载 pass in the first array of spq1.j.
					@Override
					public void getView(v7lb.UserAdapter adp, int i, View v)
					{
						
						i.runlibrary.app.sj.lb lb = sj.lb(v);
						View xmsj = lb.lbxmst();
						// Both loaders always store the string "0" under key -3, so dj is "0" for
						// every row filled by this screen.
						String dj = String.valueOf(lb.lbcfsj(-3));
						kp kp1 = st.kp(xmsj, R.id.kp2);
						
						if (zf.dy(dj, "0"))
						{
							kp1.kjd("gone");
						}
						else
						{

							kp1.kjd("visible");
							
						}

						// Declared final so the click listener below can capture it. The user page
						// gets it under "data", the same key this screen reads toemail from.
						final Object email = lb.lbcfsj(-1);
						String.valueOf(lb.lbcfsj(-2));
						Object userMedal = lb.lbcfsj(-5);//勋章
						Object userTitleList = lb.lbcfsj(-6);//称呼、头衔array
						xxbj xxbj = (xxbj) st.xxbj(xmsj, R.id.xxbj1);
						xxbj.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1)
								{
									
									// 跳转到用户页
									gj.tz(user.class, new String[]{"data"}, new Object[]{email});
								}


							});

						Object vipObj = lb.lbcfsj(-7);

						kp kp8 = st.kp(xmsj, R.id.kp8);

						if (zf.dy(vipObj, "0"))
						{

							kp8.kpbjys(main.蓝色);

						}
						else
						{

							kp8.kpbjys(main.粉色);

						}

						//用户称号列表序列

						v7lb rlb01 = st.v7lb(xmsj, R.id.v7lb2);
						final v7lb.UserAdapter adpuserTitleList = rlb01.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
						// Wraps the raw value so the array can be pulled out by key. For example,
						// [{"text":"A"}] becomes {"userCallName":[{"text":"A"}]}, and a null value
						// becomes {"userCallName":null} through string concatenation.
						i.runlibrary.app.zf.json jsonuserTitleList = zf.json("{\"userCallName\":" + userTitleList + "}");
						JSONArray mybbs = jsonuserTitleList.dxlb(jsonuserTitleList.json, "userCallName");
						int leixngt=jsonuserTitleList.cd(mybbs);
						加载称号列表(jsonuserTitleList, leixngt, mybbs, rlb01, adpuserTitleList);

						//勋章列表序列

						v7lb rlb02 = st.v7lb(xmsj, R.id.v7lb1);
						final v7lb.UserAdapter adpuserMedal = rlb02.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
						// Uses the same wrapping as the title list, under the key userMedal.
						i.runlibrary.app.zf.json jsonuserMedal = zf.json("{\"userMedal\":" + userMedal + "}");
						JSONArray userMedals = jsonuserMedal.dxlb(jsonuserMedal.json, "userMedal");
						int userMedalCount=jsonuserMedal.cd(userMedals);
						加载勋章列表(jsonuserMedal, userMedalCount, userMedals, rlb02, adpuserMedal);

						st.wb(xmsj, R.id.wb8).zfys(lb.lbcfsj(-8));

						//头像
						Object momo = lb.lbcfsj(-9);
						String tx = zf.th(momo, main.默认图片域名, main.图片域名);
						ImageView imgLogo = (ImageView) v.findViewById(R.id.tx3);

						// Inside the anonymous callback, this is the callback itself, so the
						// activity is reached through lei.
						Glide.with(user_fans.this.lei)
							.load((Object) tx)
							.error(R.mipmap.error_image)
							.into(imgLogo);

					
					}

				});
		refreshLayout = (SmartRefreshLayout) lei.findViewById(R.id.v1);

        //刷新
        refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {

                @Override
                public void onRefresh(RefreshLayout refreshLayout1) {
					// Ends a load-more that is still showing before 刷新 resets page to 1.
					refreshLayout.finishLoadmore();
                    刷新();
                }
            });
		
		//加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

				@Override
				public void onLoadmore(RefreshLayout refreshLayout1) {
					加载();
				}
            });
	}//createEnd
	
	public v7lb lb1;
	public v7lb.UserAdapter spq1;
	public String toemail="";
	
	public SmartRefreshLayout refreshLayout;
	/**
	 * A 1-based page number sent with every request. 刷新 sets it to 1, and 加载 raises it before its
	 * request and lowers it again on failure.
	 */
	public int page=1;

	/**
	 * Both fields point to this activity, so anonymous classes can reach it without writing
	 * user_fans.this.
	 */
	public final user_fans lei = this;
	public final user_fans 类 = this;

	public void 刷新(){
		
		// Set before the thread starts, so the request built inside run sends page=1.
		page=1;
		gj.xc(new Thread(){
			
				public void run(){

					//执行网络请求在次列队
					String tkstmp[]=new String[]{
						"email="+zhuye.email,
						"token="+zhuye.token,
						"viewed="+toemail,
						"page="+page,
						"type=0"
					};
					// This blocking call runs inside the Thread's run. The reply is handled only
					// in the Runnable below, where spq1 and refreshLayout are touched.
					final String back = wl.hq(main.url+"bbs.php?act=user&mod=getUserFriend", tkstmp, "utf-8");
					
					//处理返回数据至UI
					gj.jmxc(new Runnable(){
							
							public void run(){

								//清除列表
								spq1.sc();
								try
								{

									//解密
									String nr = data.jiemi(back);

														i.runlibrary.app.zf.json jsonS = zf.json(nr);
														JSONObject dxlbdj = jsonS.json;
														
									//json数据
									Object codeObj = jsonS.hq(dxlbdj, "code");

									if (!zf.dy(codeObj, false))
									{

										//解析
										JSONArray rows = jsonS.dxlb(dxlbdj, "rows");
										int dxcd = jsonS.cd(rows);
										
										// Counts down from the last index, so the row at the
										// highest index is added first. With 3 rows, the order is
										// 2, 1, 0.
										while(dxcd > 0){
											dxcd--;
											JSONObject obj = jsonS.dx(rows, dxcd);
											
											Object email = jsonS.hq(obj, "email");
											Object momo  = jsonS.hq(obj, "name");
											Object img   = jsonS.hq(obj, "img");
											Object gj    = jsonS.hq(obj, "lv");
											Object vip    = jsonS.hq(obj, "vip");
											Object medal  = jsonS.hq(obj, "medal");
											Object callname  = jsonS.hq(obj, "callname");
											Object gender  = jsonS.hq(obj, "gender");
											Object nick_color  = jsonS.hq(obj, "nick_color");
											
											// Keys and values pair up by position. -1 gets email,
											// -9 gets img, -2 gets vip and -3 gets the constant
											// "0", while R.id.wb23 and R.id.wb8 get lv and name.
											spq1.j(
												new int[]{-8,-7,R.id.wb23,-1,R.id.wb8,-5,-6,-9,-2,-3},//注册当前数据对应的ID。-1：email；-2：vip
												new Object[]{nick_color,gender,gj,email,momo,medal,callname,img,vip,"0"}
											);

										}
										
										//完成返回
										spq1.sx();
										

									}
									else
									{

										//失败时提示
										Object msg = jsonS.hq(dxlbdj, "msg");
										gj.ts(msg);

									}
									
									// finishRefresh is called both here and in the catch block, so
									// the refresh indicator stops whether or not parsing succeeds.
									refreshLayout.finishRefresh();
								}
								catch (Throwable e)
								{

									//抓取错误信息
									gj.sc(e);
									refreshLayout.finishRefresh();
									
								}
								
							}
							
							
						});
					
				}
				
				
			});
			
			
		
	}
	
	public void 加载(){
		
		// Raised before the request. For example, going from 2 to 3 makes the request ask for
		// page=3.
		page += 1;
		
		gj.xc(new Thread(){

				public void run(){

					//执行网络请求在次列队
					String tkstmp[]=new String[]{
						"email="+zhuye.email,
						"token="+zhuye.token,
						"viewed="+toemail,
						"page="+page,
						"type=0"
					};
					final String back = wl.hq(main.url+"bbs.php?act=user&mod=getUserFriend", tkstmp, "utf-8");

					//处理返回数据至UI
					gj.jmxc(new Runnable(){

							public void run(){
			
								try
								{

									//解密
									String nr = data.jiemi(back);

														i.runlibrary.app.zf.json jsonS = zf.json(nr);
														JSONObject dxlbdj = jsonS.json;
														
									Object codeObj = jsonS.hq(dxlbdj, "code");

									if (!zf.dy(codeObj, "false"))
									{

										//将后续数据接入
										JSONArray rows = jsonS.dxlb(dxlbdj, "rows");
										int dxcd = jsonS.cd(rows);
										// When no rows come back, only the message is shown and
										// page keeps its raised value.
										if (dxcd > 0)
										{

											while (dxcd > 0)
											{
												dxcd--;
												JSONObject obj = jsonS.dx(rows, dxcd);

												Object email = jsonS.hq(obj, "email");
												Object momo  = jsonS.hq(obj, "name");
												Object img   = jsonS.hq(obj, "img");
												Object gj    = jsonS.hq(obj, "lv");
												Object vip    = jsonS.hq(obj, "vip");
												Object medal  = jsonS.hq(obj, "medal");
												Object callname  = jsonS.hq(obj, "callname");
												Object gender  = jsonS.hq(obj, "gender");
												Object nick_color  = jsonS.hq(obj, "nick_color");

												spq1.j(
													new int[]{-8,-7,R.id.wb23,-1,R.id.wb8,-5,-6,-9,-2,-3},//注册当前数据对应的ID。-1：email；-2：vip
													new Object[]{nick_color,gender,gj,email,momo,medal,callname,img,vip,"0"}
												);

											}

											//完成返回
											spq1.sx();

										}
										else
										{

											gj.ts("没有更多了哦");

										}

										refreshLayout.finishLoadmore();

									}
									else
									{

										//错误代码
										Object msg = jsonS.hq(dxlbdj, "msg");
										gj.ts(msg);
										// Taking page back means the next 加载 asks for the same
										// page again. For example, if page 3 fails, page returns
										// to 2, and the next call asks for 3.
										page -= 1;
										refreshLayout.finishLoadmore();
										
									}

								}
								catch (Throwable e)
								{

									//抓取错误信息
									gj.sc(e);
									// Taken back here as well, so an exception while parsing does
									// not skip a page.
									page -= 1;
									refreshLayout.finishLoadmore();

								}
			
							}


						});
					
				}
				
				
			});
			
		
	}
	// 称号列表加载代码块
	public void 加载称号列表(i.runlibrary.app.zf.json jsonS, int dxcd, JSONArray rows, v7lb rlb01, v7lb.UserAdapter adpuserTitleList)
	{
		
		adpuserTitleList.sc();
		// Counts down, so the last title is added first. A count of 0 adds nothing, but the layout
		// manager below is still set.
		while (dxcd > 0)
		{
			dxcd--;
			Object obj = jsonS.hq(rows, dxcd);

			Object text = jsonS.hq(obj, "text");
			Object textColor = jsonS.hq(obj, "textColor");
			Object bgColor  = jsonS.hq(obj, "bgColor");

			// R.id.wb1 gets text, -1 gets textColor and -2 gets bgColor.
			adpuserTitleList.j(
				new int[]{R.id.wb1,-1,-2},
				new Object[]{text,textColor,bgColor}
			);

		}			

		adpuserTitleList.sx();
		
		// 横向排列
		LinearLayoutManager llm = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL, false);
		// A new horizontal LinearLayoutManager is created on every call, so the titles sit in one
		// row.
		rlb01.st.setLayoutManager(llm);
		
	}
	
	// 勋章列表加载代码块
	public void 加载勋章列表(i.runlibrary.app.zf.json jsonS, int dxcd, JSONArray rows, v7lb rlb02, v7lb.UserAdapter adpuserMedal)
	{

		adpuserMedal.sc();
		while (dxcd > 0)
		{
			dxcd--;
			Object obj = jsonS.hq(rows, dxcd);

			Object icon = jsonS.hq(obj, "icon");
			Object width = jsonS.hq(obj, "width");
			Object height  = jsonS.hq(obj, "height");
			Object padding  = jsonS.hq(obj, "padding");
			// R.id.img gets icon, -1 gets width, -2 gets height and -3 gets padding.
			adpuserMedal.j(
				new int[]{R.id.img,-1,-2,-3},
				new Object[]{icon,width,height,padding}
			);

		}			

		adpuserMedal.sx();
			
			
		// 横向排列
		LinearLayoutManager llm = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL, false);
		// Lays the medals out in one horizontal row, the same way as the title list.
		rlb02.st.setLayoutManager(llm);

	}
	

	
	
	
	
	
	/**
	 * Registered on tx1 in _$_viewAutomaticSettingEvent. Field initializers run at construction,
	 * before onCreate, so this is already set when bindViewEvents runs.
	 */
	private View.OnClickListener backClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onBackClick(v);
		}
	};
	private void onBackClick(View v){
		gj.gb();
	}
	
}
