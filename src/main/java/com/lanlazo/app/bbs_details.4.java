package com.lanlazo.app;

import android.support.v7.widget.LinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_details extends iActivity
{
	/**
	 * Static, so every bbs_details instance shares one tid. Each request reads it when its thread
	 * runs.
	 */
	public static String tid;
	public kp kp11;
	public kp kp4;
	public kp kp5;
	public kp kp6;
	public kp kp7;
	public v7lb lb11;
	public v7lb lb6;
	public String pid;
	public SmartRefreshLayout refreshLayout;
	public SmartRefreshLayout refreshLayout2;
	public v7lb.UserAdapter spq11;
	public v7lb.UserAdapter spq6;
	public String sunPid;
	public String tpid;
	public tx tx12;
	public wb wb1;
	public wb wb19;
	public wb wb20;
	public wb wb21;
	public wb wb22;
	public wb wb23;
	public wb wb3;
	public wb wb30;
	public wb wb31;
	public wb wb33;
	public wb wb5;
	public wb wb8;
	public wb wb9;
	public xdbj xdbj19;
	public xxbj xxbj33;
	/**
	 * "0" selects pid in 举报. Any other value selects tpid.
	 */
	public String sxtype = "0";
	public int type = 0;
	public int page = 1;
	public int sunPage = 1;
	/**
	 * A final reference to the activity, for use where this would mean an anonymous inner object.
	 */
	public final bbs_details lei = this;

	
	public void 加载()
	{
		refreshLayout.finishRefresh();
		// page is advanced before the request is built, so the first load-more after a reset asks
		// for page 2. The thread reads the page field when it runs, not when it is created.
		page++;
		
		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"type=" + type,
					"page=" + page
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getCommentsList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);
							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							// When code matches false, the server's msg is shown and the load-more
							// indicator is closed.
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
								refreshLayout.finishLoadmore();
							}
							else
							{
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);
								// An empty page shows a toast and leaves the list as it is. page
								// has still been advanced.
								if (count <= 0) {
									gj.ts("没有更多了哦");
								}else{
									加载详情评论列表(json, count, rows);
								}
								refreshLayout.finishLoadmore();
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
							refreshLayout.finishLoadmore();
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	public void 加载评论列表()
	{
		// Both indicators are closed first, because this call can be triggered while a
		// pull-to-refresh or load-more is still showing.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadmore();
		
		// type picks one of four tabs. kp4..kp7 pair with wb19..wb22 by position. The chosen tab
		// gets a white background and black text, and the rest get transparent backgrounds and
		// grey text. A type outside 0–3 leaves the colours as they are but still sends the
		// request.
		if (type == 0)
		{
			kp4.kpbjys("#ffffffff");
			
			kp5.kpbjys("#00000000");
			
			kp6.kpbjys("#00000000");
			
			kp7.kpbjys("#00000000");
			
			wb19.zfys("#000000");
			
			wb20.zfys("#999999");
			
			wb21.zfys("#999999");
			
			wb22.zfys("#999999");
		}
		else if (type == 1)
		{
			kp5.kpbjys("#ffffffff");
			
			kp4.kpbjys("#00000000");
			
			kp6.kpbjys("#00000000");
			
			kp7.kpbjys("#00000000");
			
			wb20.zfys("#000000");
			
			wb19.zfys("#999999");
			
			wb21.zfys("#999999");
			
			wb22.zfys("#999999");
		}
		else if (type == 2)
		{
			kp6.kpbjys("#ffffffff");
			
			kp5.kpbjys("#00000000");
			
			kp4.kpbjys("#00000000");
			
			kp7.kpbjys("#00000000");
			
			wb21.zfys("#000000");
			
			wb20.zfys("#999999");
			
			wb19.zfys("#999999");
			
			wb22.zfys("#999999");
		}
		else if (type == 3)
		{
			kp7.kpbjys("#ffffffff");
			
			kp5.kpbjys("#00000000");
			
			kp6.kpbjys("#00000000");
			
			kp4.kpbjys("#00000000");
			
			wb22.zfys("#000000");
			
			wb20.zfys("#999999");
			
			wb21.zfys("#999999");
			
			wb19.zfys("#999999");
		}

		// The reset comes before the thread is created, so this request always reads page 1 unless
		// the field changes again before the thread runs.
		page = 1;
		
		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"type=" + type,
					"page=" + page
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getCommentsList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);

							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
							}
							else
							{
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);

								加载详情评论列表(json, count, rows);
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	public void 子评论列表刷新()
	{
		spq6.sc();

		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"pid=" + sunPid,
					"page=" + "1"
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getSunCommentsList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);
							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
								refreshLayout2.finishRefresh();
							}
							else
							{
								Object follow_state = json.hq(jsonObject, "follow_state");
								Object likeNum = json.hq(jsonObject, "likeNum");
								Object comments = json.hq(jsonObject, "comments");
								Object total = json.hq(jsonObject, "total");
								Object like_state = json.hq(jsonObject, "like_state");
								// Header counts and the follow and like state are refreshed from
								// every response, not only from the first page.
								if (zf.dy(follow_state, true))
								{
									kp11.kpbjys("#fafafa");
									
									wb9.zf("已关注");
									
									wb9.zfys("#000000");
								}
								else
								{
									kp11.kpbjys("#ff808080");
									
									wb9.zf("关注ta");
									
									wb9.zfys("#ffffff");
								}
								wb31.zf(likeNum);
								wb30.zf(comments);
								wb33.zf(total);
								// When like_state matches false, the unlike icon is drawn grey.
								// Otherwise the like icon is drawn red.
								if (zf.dy(like_state, false))
								{
									tx12.tx(R.mipmap.icon_bbs_unlike);
									
									tx12.zs("#FFB2B2B2");
								}
								else
								{
									tx12.tx(R.mipmap.icon_bbs_like);
									
									tx12.zs("#ffff5c5c");
								}
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);
								if (count > 0)
								{
									// Rows are walked from last to first. With 3 rows, count goes
									// 2, 1, 0, so each row is handed to spq6.j in reverse of the
									// server's order.
									while (count > 0)
									{
										count--;
										JSONObject datas = json.dx(rows, count);

										Object id = json.hq(datas, "id");
										Object email = json.hq(datas, "email");
										Object toemail = json.hq(datas, "toemail");
										Object content = json.hq(datas, "content");
										Object likeNum1 = json.hq(datas, "likeNum");
										Object tpcontent = json.hq(datas, "tpcontent");
										Object time = json.hq(datas, "time");
										Object name = json.hq(datas, "name");
										Object userimg = json.hq(datas, "userimg");
										Object toname = json.hq(datas, "toname");
										Object like_state1 = json.hq(datas, "like_state");
										Object landlord = json.hq(datas, "landlord");
										Object lv = json.hq(datas, "lv");
										Object medal = json.hq(datas, "medal");
										Object callname = json.hq(datas, "callname");
										Object vip = json.hq(datas, "vip");
										Object manage_del = json.hq(datas, "manage_del");
										Object image = json.hq(datas, "image");
										Object gender = json.hq(datas, "gender");
										Object nick_color = json.hq(datas, "nick_color");

										// ids and values are paired by position, so both arrays
										// must keep 20 entries in matching order. For example,
										// ids[8] (R.id.wb5) takes values[8] (likeNum1), and ids[0]
										// (-16) takes nick_color.
										int[] ids={
											-16,
											-14,
											-13,
											-12,
											-1,
											-2,
											-3,
											-4,
											R.id.wb5,
											-5,
											R.id.wb3,
											R.id.wb8,
											-15,
											-6,
											-7,
											R.id.wb23,
											-8,
											-9,
											-10,
											-11
										};
										Object[] values={
											nick_color,
											gender,
											image,
											manage_del,
											id,
											email,
											toemail,
											content,
											likeNum1,
											tpcontent,
											time,
											name,
											userimg,
											like_state1,
											landlord,
											lv,
											medal,
											callname,
											vip,
											toname
										};
										
										spq6.j(ids, values);
									}
									spq6.sx();
								}
								else
								{
									
									xxbj33.kjd("visible");
									
								}
								refreshLayout2.finishRefresh();
								
								xxbj33.kjd("gone");
								
								
								lb6.kjd("visible");
								
								
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
							refreshLayout2.finishRefresh();
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	public void 子评论列表加载更多()
	{
		// sunPage is advanced before the request, so the first load-more asks for page 2. The
		// refresh path sends page 1 as a literal and leaves sunPage as it is.
		sunPage++;
		
		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"pid=" + sunPid,
					"page=" + sunPage
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getSunCommentsList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);
							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
								refreshLayout2.finishLoadmore();
							}
							else
							{
								Object follow_state = json.hq(jsonObject, "follow_state");
								Object likeNum = json.hq(jsonObject, "likeNum");
								Object comments = json.hq(jsonObject, "comments");
								Object total = json.hq(jsonObject, "total");
								Object like_state = json.hq(jsonObject, "like_state");
								if (zf.dy(follow_state, true))
								{
									kp11.kpbjys("#fafafa");
									
									wb9.zf("已关注");
									
									wb9.zfys("#000000");
								}
								else
								{
									kp11.kpbjys("#ff808080");
									
									wb9.zf("关注ta");
									
									wb9.zfys("#ffffff");
								}
								wb31.zf(likeNum);
								wb30.zf(comments);
								wb33.zf(total);
								if (zf.dy(like_state, false))
								{
									tx12.tx(R.mipmap.icon_bbs_unlike);
									
									tx12.zs("#FFB2B2B2");
								}
								else
								{
									tx12.tx(R.mipmap.icon_bbs_like);
									
									tx12.zs("#ffff5c5c");
								}
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);
								if (count > 0)
								{
									// Same reverse walk as the refresh path, so appended pages
									// keep the same per-page ordering.
									while (count > 0)
									{
										count--;
										JSONObject datas = json.dx(rows, count);

										Object id = json.hq(datas, "id");
										Object email = json.hq(datas, "email");
										Object toemail = json.hq(datas, "toemail");
										Object content = json.hq(datas, "content");
										Object likeNum1 = json.hq(datas, "likeNum");
										Object tpcontent = json.hq(datas, "tpcontent");
										Object time = json.hq(datas, "time");
										Object name = json.hq(datas, "name");
										Object userimg = json.hq(datas, "userimg");
										Object toname = json.hq(datas, "toname");
										Object like_state1 = json.hq(datas, "like_state");
										Object landlord = json.hq(datas, "landlord");
										Object lv = json.hq(datas, "lv");
										Object medal = json.hq(datas, "medal");
										Object callname = json.hq(datas, "callname");
										Object vip = json.hq(datas, "vip");
										Object manage_del = json.hq(datas, "manage_del");
										Object image = json.hq(datas, "image");
										Object gender = json.hq(datas, "gender");
										Object nick_color = json.hq(datas, "nick_color");

										// This must stay position-for-position identical to the
										// ids/values pair in 子评论列表刷新. ids[10] (R.id.wb3) takes
										// time, ids[11] (R.id.wb8) takes name, and ids[15]
										// (R.id.wb23) takes lv.
										int[] ids={
											-16,
											-14,
											-13,
											-12,
											-1,
											-2,
											-3,
											-4,
											R.id.wb5,
											-5,
											R.id.wb3,
											R.id.wb8,
											-15,
											-6,
											-7,
											R.id.wb23,
											-8,
											-9,
											-10,
											-11
										};
										Object[] values={
											nick_color,
											gender,
											image,
											manage_del,
											id,
											email,
											toemail,
											content,
											likeNum1,
											tpcontent,
											time,
											name,
											userimg,
											like_state1,
											landlord,
											lv,
											medal,
											callname,
											vip,
											toname
										};

										spq6.j(ids, values);
									}
									spq6.sx();
								}
								else
								{
									// An empty page shows a toast, and the list is left unchanged.
									gj.ts("没有更多了哦");
									
								}
								refreshLayout2.finishLoadmore();

								xxbj33.kjd("gone");

								lb6.kjd("visible");


							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
							refreshLayout2.finishLoadmore();
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	public void 举报(final int type)
	{
		Thread t = new Thread(){
			@Override
			public void run(){
				String user;
				// sxtype "0" reports pid. Any other value reports tpid.
				if (zf.dy(sxtype, "0"))
				{
					user = pid;
				}
				else
				{
					user = tpid;
				}
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"type=" + type,
					"pid=" + user,
					"content="
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=report", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);
							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							Object msg = json.hq(jsonObject, "msg");
							// Both outcomes show the server's msg. The code check only separates
							// the branches.
							if (zf.dy(code, false))
							{
								gj.ts(msg);
							}
							else
							{
								gj.ts(msg);
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	public void 加载打赏列表()
	{
		spq11.sc();

		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"page=" + "1",
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getRewardList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);

							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
							}
							else
							{
								Object total = json.hq(jsonObject, "total");
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);
								if (count > 0)
								{
									// A header entry with the reward icon and "+total" goes in
									// before any reward rows. It is only added when at least one
									// row came back.
									int[] ids={
										-1,
										R.id.wb1
									};
									Object[] values={
										R.mipmap.icon_bbs_reward,
										("+" + total)
									};
									spq11.j(ids, values);

									while (count > 0)
									{
										count--;
										JSONObject datas = json.dx(rows, count);

										json.hq(datas, "name");
										Object img = json.hq(datas, "img");
										
										// The two replacements run in order, and the second works
										// on the result of the first. Swapping them would change
										// which host the second pattern sees.
										String imgUrl = zf.th(img, main.美图默认域名, main.美图图片域名);
										imgUrl = zf.th(imgUrl, main.默认图片域名, main.图片域名);
										
										json.hq(datas, "email");
										json.hq(datas, "content");
										Object num = json.hq(datas, "num");

										int[] ids2={
											-1,
											R.id.wb1
										};
										Object[] values2={
											imgUrl,
											num
										};
										spq11.j(ids2, values2);
									}
									spq11.sx();
									
									// lei is used rather than this because, inside the anonymous
									// Runnable, this would refer to the Runnable, not the
									// activity.
									LinearLayoutManager manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
									lb11.st.setLayoutManager(manager);
									// The reward section is shown only when the server returned
									// rows. Otherwise it is hidden.
									xdbj19.kjd("visible");
								}
								else
								{
									xdbj19.kjd("gone");
								}
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
						}
					}
				});
			}
		};
		gj.xc(t);
	}
	
}
