/*
 * Lists goods page by page from a signed HTTPS query and supports both pull-to-reload and
 * scroll-to-load-more. onCreate loads the layout and reaches __layoutIsLoaded by way of
 * _$_viewAutomaticSettingEvent. That method binds the list, the adapter built from quan_list, the
 * empty view and the refresh layout, then routes refresh to 刷新 and load-more to 加载. Each request
 * runs inside a Thread given to gj.xc, and its reply is parsed in a Runnable given to gj.jmxc that
 * feeds rows into the shared goodsAdapter. The field ye carries the page number between the two
 * methods.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class quan_4 extends iActivity
{
	private v7lb goodsList;
	private SmartRefreshLayout refreshLayout;
	private UserAdapter goodsAdapter;
	private wb emptyView;
	/**
	 * Current pageId. 刷新 resets it to 1, 加载 increments it before each request, and the load-more
	 * failure path decrements it, so a failed page 2 leaves it at 1.
	 */
	public int ye = 1;
	public final quan_4 lei = this;
	public final quan_4 类 = this;
	/**
	 * 方法名称: onCreate
	 * 方法作用: 启动Activity载入布局
	 */
	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quan_4);
		_$_viewAutomaticSettingEvent();
	}
	
	/**
	 * 方法名称: __layoutIsLoaded
	 * 方法作用: 布局载入完毕
	 */
	@Override public void __layoutIsLoaded(Activity activity,final View vv)
	{
		goodsList = st.v7lb(vv, R.id.v7lb1);

		goodsAdapter = goodsList.v7lbspq(quan_list.class, R.layout.quan_list);
		emptyView = st.wb(vv,R.id.wb1);
		refreshLayout = vv.findViewById(R.id.v1);
		// Triggers the first refresh without waiting for a user pull.
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener(){

				@Override
				public void onRefresh(RefreshLayout refreshLayout)
				{
					// Ends any load-more still in progress before the refresh rebuilds the list.
					quan_4.this.refreshLayout.finishLoadmore();
					刷新(goodsList,quan_4.this.refreshLayout,vv);
				}

			});
		refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener(){

				@Override
				public void onLoadmore(RefreshLayout refreshLayout)
				{
					加载();
				}

			});
	}
	public void 刷新(v7lb goodsList,final SmartRefreshLayout layout,final View vv)
	{
		goodsAdapter.sc();
		// Reset before the thread starts, so the pageId read inside the thread is 1.
		ye = 1;
		gj.xc(new Thread(){
				public void run(){
					final long nonce = zf.sjs(100000,999999);
					final String timer = xt.sj(4);
					// The signed string orders its fields appKey, timer, nonce, key, while the
					// query string uses its own order. The sj.md5 output passes through zf.zhdx
					// before it is sent as signRan.
					final String sign = zf.zhdx(sj.md5("appKey=" + main.appkey + "&timer=" + timer + "&nonce=" + nonce + "&key=" + main.appsecret));
					// pageSize stays 20 and pageId is taken from ye, e.g. ye = 2 gives
					// pageId=2&pageSize=20.
					final String arg = "?appKey=" + main.appkey +"&nonce="+ nonce+ "&version=v1.0.0&pageId="+ye+"&pageSize=20&signRan="+sign+ "&timer="+ timer;
					final String strURL = "https://openapi.dataoke.com/api/goods/singlePage/list-height-commission" + arg;
					// Fetched on this thread with "utf-8"; views change only in the Runnable
					// below.
					final String response = wl.hq(strURL,"utf-8");
					gj.jmxc(new Runnable(){
							public void run(){
								try{
									zf.json json = zf.json(response);
									JSONObject jsonObject =json.json ;
									Object msg = json.hq(jsonObject,"msg");
									// A reply whose msg satisfies zf.dy against the not-found text
									// stops the refresh and shows the empty view.
									if(zf.dy(msg,"未查询到对应信息")){
										refreshLayout.finishRefresh();
										emptyView.kjd("visible");
									}else{
										
										final Object data = json.hq(jsonObject,"data");

										zf.json json1 = zf.json(data);
										JSONArray jSONArray = json1.dxlb(json1.json,"list" );
										int length = json1.cd(jSONArray);
										if(length>0 ){
											// Counts down from the last index, so a 20-row page
											// reaches the adapter as index 19 first and index 0
											// last.
											while (length > 0) {
												length--;
												final  JSONObject jSONObject = json1.dx(jSONArray, length);
												Object mainPic = json1.hq(jSONObject, "mainPic");

												Object title = json1.hq(jSONObject, "title" );
												// A null value becomes the string "null" and is not
												// filtered by the check below.
												final String couponPrice = String.valueOf(json1.hq(jSONObject, "couponPrice" ));
												Object actualPrice = json1.hq(jSONObject, "actualPrice");
												Object shopType = json1.hq(jSONObject, "shopType" );
												Object couponLink = json1.hq(jSONObject, "couponLink" );
												Object goodsId = json1.hq(jSONObject, "goodsId" );
												Object  cid = json1.hq(jSONObject, "cid" );
												// Only rows where zf.dy does not hold with "0" are
												// added, so a page of all-zero coupons adds nothing
												// yet still hides the empty view.
												if(!(zf.dy(couponPrice,"0"))){

													// Matched by position with items. The view ids tx1,
													// wb1, wb2 and wb4 take the picture, the title, the
													// price label and the coupon label. The values -1 to
													// -4 go with shopType, couponLink, goodsId and cid.
													final int[] temp = {
														R.id.tx1,
														R.id.wb1,
														R.id.wb2,
														-1,
														-2,
														R.id.wb4,
														-3,
														-4};
													// Labels are built here: an actualPrice of 19.9
													// shows as 抢购价:19.9, and a couponPrice of 10 as
													// 领10元券.
													final Object[] items = new Object []{
														mainPic,
														title,
														"抢购价:"+actualPrice,
														shopType,
														couponLink,
														"领"+couponPrice+"元券",
														goodsId,
														cid};
													goodsAdapter.j(temp,items);
												}
											}

											// Here the empty view is hidden before sx is called,
											// and the refresh is finished last.
											emptyView.kjd("gone");
											goodsAdapter.sx();
											refreshLayout.finishRefresh();

										}else{
											refreshLayout.finishRefresh();
											emptyView.kjd("visible");
										}}
								} catch (Throwable e) {
									// Whatever throws, the empty view shows and the refresh still
									// finishes.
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
		// Incremented before the thread starts, so the request after page 1 uses pageId=2.
		ye += 1;
		gj.xc(new Thread(){
				public void run(){
					final long nonce = zf.sjs(100000,999999);
					final String timer = xt.sj(4);
					final String sign = zf.zhdx(sj.md5("appKey=" + main.appkey + "&timer=" + timer + "&nonce=" + nonce + "&key=" + main.appsecret));
					final String arg = "?appKey=" + main.appkey +"&nonce="+ nonce+ "&version=v1.0.0&pageId="+ye+"&pageSize=20&signRan="+sign+ "&timer="+ timer;
					final String strURL = "https://openapi.dataoke.com/api/goods/singlePage/list-height-commission" + arg;
					final String response = wl.hq(strURL,"utf-8");
					gj.jmxc(new Runnable(){
							public void run(){
								try{
									zf.json json = zf.json(response);
									JSONObject jsonObject =json.json ;
									Object msg = json.hq(jsonObject,"msg");
									if(zf.dy(msg,"未查询到对应信息")){
										refreshLayout.finishLoadmore();
										// The end-of-list text is passed to gj.ts, and ye is left
										// raised.
										gj.ts("已经到底了");
									}else{
										final Object data = json.hq(jsonObject,"data");
										zf.json json1 = zf.json(data);
										JSONArray jSONArray = json1.dxlb(json1.json,"list" );
										int length = json1.cd(jSONArray);
										if(length>0 ){
											while (length > 0) {
												length--;
												final  JSONObject jSONObject = json1.dx(jSONArray, length);
												Object mainPic = json1.hq(jSONObject, "mainPic");
												Object title = json1.hq(jSONObject, "title" );
												final String couponPrice = String.valueOf(json1.hq(jSONObject, "couponPrice" ));
												Object actualPrice = json1.hq(jSONObject, "actualPrice" );
												Object shopType = json1.hq(jSONObject, "shopType");
												Object couponLink = json1.hq(jSONObject, "couponLink");
												Object goodsId = json1.hq(jSONObject, "goodsId" );
												Object  cid = json1.hq(jSONObject, "cid");
												if(!(zf.dy(couponPrice,"0"))){
													final int[] temp = {
														R.id.tx1,
														R.id.wb1,
														R.id.wb2,
														-1,
														-2,
														R.id.wb4,
														-3,
														-4};
													final Object[] items = new Object []{
														mainPic,
														title,
														"抢购价:"+actualPrice,
														shopType,
														couponLink,
														"领"+couponPrice+"元券",
														goodsId,
														cid};
													goodsAdapter.j(temp,items);
												}
											}

											emptyView.kjd("gone");
											goodsAdapter.sx();
											refreshLayout.finishLoadmore();
										}else{
											// A page with zero rows ends load-more with the same
											// end-of-list text.
											refreshLayout.finishLoadmore();
											gj.ts("已经到底了");
										}}
								} catch (Throwable e) {
									// On failure the load-more indicator stops and ye steps back,
									// so the same page is requested again.
									ye--;
									refreshLayout.finishLoadmore();
								}

							}
						});
				}
			});

	}
	/**
	 * The no-argument form passes this activity and a null view to the override, which calls
	 * __layoutIsLoaded with them.
	 */
	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}    @Override public void _$_viewAutomaticSettingEvent(Activity activity,final View vv) {__layoutIsLoaded(activity,vv);}
}
