/*
 * Shows a paged, refreshable list of goods drawn from the history-low-price endpoint.
 * __layoutIsLoaded binds the views, then wires pull-to-refresh to 刷新 and load-more to 加载. Both
 * build the same signed query for page ye with 20 items, get the response from wl.hq inside a
 * Thread handed to gj.xc, and parse it in a Runnable passed to gj.jmxc. Each kept item becomes a
 * row through adapter.j, and each row is bound by quan_list. The field ye is the shared page
 * counter: 刷新 resets it to 1, and 加载 raises it before asking.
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
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class quan_5 extends iActivity
{
	public final quan_5 lei=this;
	public final quan_5 类=this;


	private v7lb.UserAdapter adapter;
	private v7lb recycler;
	private wb emptyView;

	private SmartRefreshLayout refreshLayout;
	/**
	 * Sent as pageId. It starts at 1, is reset to 1 by 刷新, is raised by 加载, and is lowered only in
	 * 加载's catch.
	 */
	public int ye =1;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quan_5);
		//注册视图(包括控件);
		_$_viewAutomaticSettingEvent();
	}


	@Override

	public void __layoutIsLoaded(Activity self, final View view)
	{
		recycler = st.v7lb(view, R.id.v7lb1);
		// The adapter is made from the quan_list class and layout, so quan_list.__layoutIsLoaded
		// binds each row from the values passed to adapter.j.
		adapter = recycler.v7lbspq(quan_list.class, R.layout.quan_list);

		emptyView = st.wb(view, R.id.wb1);

		refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.v1);
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout p1)
				{
					// Ends any load-more still running before the refresh starts, so the two do
					// not overlap on the same layout.
					refreshLayout.finishLoadmore();
					刷新(recycler, refreshLayout, view);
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


	
	public void 刷新(final v7lb recycler, final SmartRefreshLayout layout, final View view)
	{
		// adapter.sc() runs and ye goes back to 1 before the request is built, so the first page
		// is the one asked for.
		adapter.sc();
		ye = 1;
		gj.xc(new Thread(){
				@Override


				public void run()
				{
					long nonce = zf.sjs(100000, 999999);
					String timer = xt.sj(4);
					// The signed string joins appKey, timer, nonce and main.appsecret in that
					// order. Its sj.md5 result, passed through zf.zhdx, is sent as signRan, while
					// the secret itself never appears in the query.
					String md5Sign = sj.md5("appKey=" + main.appkey + "&timer=" + timer + "&nonce=" + nonce + "&key=" + main.appsecret);
					String sign = zf.zhdx(md5Sign);
					// sort=0 and pageSize=20 are fixed. Only pageId varies, taken from ye as it
					// stands when this line runs.
					String query = "?appKey=" + main.appkey + "&nonce=" + nonce + "&version=v1.0.0&sort=0&pageId=" + ye + "&pageSize=20&signRan=" + sign + "&timer=" + timer;
					String url = "https://openapi.dataoke.com/api/goods/get-history-low-price-list" + query;
					final String response = wl.hq(url, "utf-8");

					// All parsing and view updates happen in this Runnable; response is final so
					// that it can be captured here.
					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								try
								{
									i.runlibrary.app.zf.json result = zf.json(response);
									JSONObject root = result.json;
									Object msg = result.hq(root, "msg");
									// A msg matching the not-found text means there is no data, so
									// the refresh ends and the empty view is shown.
									if (zf.dy(msg, "未查询到对应信息"))
									{
										refreshLayout.finishRefresh();
										emptyView.kjd("visible");
									}
									else
									{
										Object data = result.hq(root, "data");
										i.runlibrary.app.zf.json dataJson=zf.json(data);

										JSONArray list = dataJson.dxlb(dataJson.json, "list");
										int count = dataJson.cd(list);
										if (count > 0)
										{
											// The loop counts down, so rows are added from the
											// last list item to the first; with count 3 it reads
											// indices 2, 1 and then 0.
											while (count > 0)
											{
												count--;                                

												JSONObject item = dataJson.dx(list, count);

												Object tp = dataJson.hq(item, "mainPic");
												Object title = dataJson.hq(item, "title");
												String kymoney = String.valueOf(dataJson.hq(item, "couponPrice"));

												Object actualPrice = dataJson.hq(item, "actualPrice");
												Object shopType = dataJson.hq(item, "shopType");

												Object ljz = dataJson.hq(item, "couponLink");
												Object id = dataJson.hq(item, "goodsId");
												Object fl = dataJson.hq(item, "cid");

												// Items for which zf.dy(kymoney, "0") holds are
												// skipped. A non-empty list can therefore add no
												// rows, yet the empty view is still set to gone
												// below.
												if (!zf.dy(kymoney, "0"))
												{
													// Ids and values are paired by index. tx1, wb1 and
													// wb2 get the picture, title and price text, and wb4
													// gets the coupon text. The negative keys -1, -2, -3
													// and -4 carry shopType, couponLink, goodsId and
													// cid, which quan_list reads back with lbcfsj.
													int[] v7lbz = new int[]{R.id.tx1, R.id.wb1, R.id.wb2, -1, -2, R.id.wb4, -3, -4};
													Object[] values = new Object[]{tp, title, "抢购价:" + actualPrice, shopType, ljz, "领" + kymoney + "元券", id, fl};
													adapter.j(v7lbz, values);
												}
											}

											// adapter.sx() runs once after all rows are added, not
											// once per row.
											adapter.sx();
											emptyView.kjd("gone");
											refreshLayout.finishRefresh();
										}
										else
										{
											refreshLayout.finishRefresh();
											emptyView.kjd("visible");
										}
									}

								}
								catch (Throwable e)
								{
									// Any Throwable thrown while parsing or binding lands here;
									// the empty view is shown and the refresh is ended, so the
									// refresh does not stay open.
									emptyView.kjd("visible");
									refreshLayout.finishRefresh();
								}
							}
						});

				}


			});
	}

	public void 加载()
	{
		// ye is raised before the request is built. On the not-found and empty-list paths it is
		// not lowered, so a later load asks for page ye + 1.
		ye ++;
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					long nonce = zf.sjs(100000, 999999);
					String timer = xt.sj(4);
					String md5Sign = sj.md5("appKey=" + main.appkey + "&timer=" + timer + "&nonce=" + nonce + "&key=" + main.appsecret);
					String sign = zf.zhdx(md5Sign);
					String query = "?appKey=" + main.appkey + "&nonce=" + nonce + "&version=v1.0.0&sort=0&pageId=" + ye + "&pageSize=20&signRan=" + sign + "&timer=" + timer;
					String url = "https://openapi.dataoke.com/api/goods/get-history-low-price-list" + query;
					final String response = wl.hq(url, "utf-8");

					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								try
								{
									i.runlibrary.app.zf.json result = zf.json(response);
									JSONObject root = result.json;
									Object msg = result.hq(root, "msg");
									// Here the not-found text ends load-more and hands the
									// end-of-list text to gj.ts; the empty view is left as it is.
									if (zf.dy(msg, "未查询到对应信息"))
									{
										refreshLayout.finishLoadmore();
										gj.ts("已经到底了");
									}
									else
									{
										Object data = result.hq(root, "data");
										i.runlibrary.app.zf.json dataJson=zf.json(data);

										JSONArray list = dataJson.dxlb(dataJson.json, "list");
										int count = dataJson.cd(list);
										if (count > 0)
										{
											while (count > 0)
											{
												count--;                                

												JSONObject item = dataJson.dx(list, count);

												Object tp = dataJson.hq(item, "mainPic");
												Object title = dataJson.hq(item, "title");
												String kymoney = String.valueOf(dataJson.hq(item, "couponPrice"));

												Object actualPrice = dataJson.hq(item, "actualPrice");
												Object shopType = dataJson.hq(item, "shopType");

												Object ljz = dataJson.hq(item, "couponLink");
												Object id = dataJson.hq(item, "goodsId");
												Object fl = dataJson.hq(item, "cid");

												if (!zf.dy(kymoney, "0"))
												{
													int[] v7lbz = new int[]{R.id.tx1, R.id.wb1, R.id.wb2, -1, -2, R.id.wb4, -3, -4};
													Object[] values = new Object[]{tp, title, "抢购价:" + actualPrice, shopType, ljz, "领" + kymoney + "元券", id, fl};
													adapter.j(v7lbz, values);
												}
											}

											// Unlike 刷新, no adapter.sc() call comes before these
											// rows, and loading ends with finishLoadmore rather
											// than finishRefresh.
											emptyView.kjd("gone");
											adapter.sx();


											refreshLayout.finishLoadmore();
										}
										else
										{
											refreshLayout.finishLoadmore();
											gj.ts("已经到底了");
										}
									}


								}
								catch (Throwable e)
								{
									// On failure load-more is ended and the page number is stepped
									// back so the same page is asked again; the list stays as it is.
									ye--;
									refreshLayout.finishLoadmore();
								}
							}
						});

				}


			});
	}
	private void _$_viewAutomaticSettingEvent()
	{
		// The no-argument overload passes this activity and a null view; the two-argument overload
		// forwards straight to __layoutIsLoaded.
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View view)
	{
		__layoutIsLoaded(self, view);
	}



}
