/*
 * Shows a paged list of goods in a pull-to-refresh layout, filled from the reply to a signed https
 * URL. __layoutIsLoaded binds the list, its adapter, the empty view and the refresh layout, then
 * wires pull-down to 刷新 and pull-up to 加载. Both methods build and send the request inside the
 * Thread given to gj.xc, then parse the reply inside the Runnable given to gj.jmxc, add rows to
 * the shared adapter and close their own indicator. The field ye is the page number both send as
 * pageId: 刷新 resets it to 1 after clearing the adapter, and 加载 raises it before each request.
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
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class quan_1 extends iActivity{
	private v7lb list;
	private UserAdapter adapter;
	private wb emptyView;
	private SmartRefreshLayout refreshLayout;
	/**
	 * Page number sent as pageId, starting at 1; it is read when the query string is built inside
	 * the Thread, not when 刷新 or 加载 is called.
	 */
	public int ye=1;
	public final quan_1 lei=this;
	public final quan_1 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quan_1);
		_$_viewAutomaticSettingEvent();  //初始化监听事件
	}

	@Override
	public void __layoutIsLoaded(final Activity __activity,final View view) {
		list=st.v7lb( view, R.id.v7lb1);
		adapter=list.v7lbspq(quan_list.class,R.layout.quan_list);
		emptyView=st.wb(view,R.id.wb1);
		refreshLayout=view.findViewById(R.id.v1);
		refreshLayout.autoRefresh();//第一次进入触发自动刷新
		//下拉刷新
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshlayout) {
					// Ends a load-more that may still be showing before the list is rebuilt from
					// page 1.
					refreshLayout.finishLoadmore();
					刷新(list, refreshLayout, view );
				}
			});
		//上拉加载更多
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshlayout) {
					加载();
				}
			});
		
	}
	public void 刷新(  final v7lb list,  final SmartRefreshLayout layout,  final View view ) {
		// Clearing the adapter and resetting ye before the request makes page 1 replace the rows
		// shown instead of following them.
		adapter.sc();
		ye=1;
		gj.xc(new Thread() {
			public void run() {
				// The same nonce and timer go into the signed string and into the query, so both
				// must come from this one pass; the bounds passed give a six-digit nonce.
				long nonce=zf.sjs(100000, 999999);
				String timer=xt.sj(4);
				//签名
				String s="appKey="+main.appkey+"&timer="+timer+"&nonce="+nonce+"&key="+main.appsecret;
				String ms=zf.zhdx(sj.md5(s));
				String url,data="";
				data+="?appKey="+main.appkey;  //主体的data
				data+="&nonce="+nonce;
				data+="&version=v1.0.0";
				data+="&pageId="+ye;
				data+="&pageSize=20";
				data+="&signRan="+ms;
				data+="&timer="+timer;
				url="https://openapi.dataoke.com/api/goods/explosive-goods-list"+data;  //网址
				final String xnnr=wl.hq(url,"utf-8");  //获取网址内容
				gj.jmxc(new Runnable() {
						public void run() {
							try {
								// Any parse or lookup failure inside this try lands in the catch,
								// which shows the empty view and ends the refresh.
								i.runlibrary.app.zf.json  zjs=zf.json(xnnr);
								JSONObject jo=zjs. json;
								Object jmsg=  zjs.hq(jo,"msg");
								// A reply whose msg equals this fixed message adds nothing, ends
								// the refresh and shows the empty view.
								if (  zf.dy( jmsg,"未查询到对应信息")  ) {
									refreshLayout.finishRefresh();
									emptyView.kjd("visible");
								} else {
									Object data=  zjs.hq(jo,"data");
									i.runlibrary.app.zf.json zjs_data=zf.json(data);
									JSONArray ja_list=zjs_data.dxlb(  zjs_data.json , "list");
									int len=  zjs_data.cd(ja_list);
									if (len>0) {
										// len is counted down before each read, so rows are taken
										// from the last index to the first: a list of 3 reads
										// indices 2, 1, 0 and is added in reverse order.
										while (len>0) {
											len--;
											JSONObject jo_list=  zjs_data.dx(ja_list,len);
											Object mainPic=  zjs_data.hq(jo_list, "mainPic");
											Object title=  zjs_data.hq(jo_list, "title");
											// couponPrice is turned into a String here so it can
											// be checked against "0" and joined into the coupon
											// label.
											String couponPrice=String.valueOf(zjs_data.hq(jo_list, "couponPrice"));
											Object actualPrice=  zjs_data.hq(jo_list, "actualPrice");
											Object shopType=  zjs_data.hq(jo_list, "shopType");
											Object couponLink=  zjs_data.hq(jo_list, "couponLink");
											Object goodsId=  zjs_data.hq(jo_list, "goodsId");
											Object cid=  zjs_data.hq(jo_list, "cid");
											if (zf.dy(couponPrice,"0")){
												//优惠券为0的商品不显示
											} else {
												// The two arrays line up by position: tx1 gets
												// mainPic, wb1 the title, wb2 the price label, wb4
												// the coupon label, and the keys -1 to -4 carry
												// shopType, couponLink, goodsId and cid.
												adapter.j(new int[]{R.id.tx1, R.id.wb1, R.id.wb2, -1, -2, R.id.wb4, -3,-4}, new Object[]{mainPic, title, "抢购价:" + actualPrice, shopType, couponLink,"领"+couponPrice+"元券",goodsId,cid});
											}
										}
										// These run once per page, after the loop; if every row
										// was skipped the empty view is still hidden with nothing
										// added.
										emptyView.kjd("gone");
										adapter.sx();
										refreshLayout.finishRefresh();
									} else {
										// An empty page 1 shows the empty view, while the same
										// case in 加载 keeps the rows and shows a message instead.
										emptyView.kjd("visible");
										refreshLayout.finishRefresh();
									}
								}
							} catch (Throwable  e) {
								emptyView.kjd("visible");
								refreshLayout.finishRefresh();
							}
						}
					});
			}
		});
	}


	//加载更多
	public void 加载() {
		// ye moves forward before the request is built, so the query asks for the next page.
		ye++;
		gj.xc(new Thread() {
			@Override
			public void run() {
				long nonce=zf.sjs(100000, 999999);
				String timer=xt.sj(4);
				//签名
				String s="appKey="+main.appkey+"&timer="+timer+"&nonce="+nonce+"&key="+main.appsecret;
				String ms=zf.zhdx(sj.md5(s));
				 String url,data="";
				data+="?appKey="+main.appkey;  //主体的data
				data+="&nonce="+nonce;
				data+="&version=v1.0.0";
				data+="&pageId="+ye;
				data+="&pageSize=20";
				data+="&signRan="+ms;
				data+="&timer="+timer;
				url="https://openapi.dataoke.com/api/goods/explosive-goods-list"+data;  //网址
				final String xnnr=wl.hq(url,"utf-8");  //获取网址内容
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							try {
								i.runlibrary.app.zf.json  zjs=zf.json(xnnr);
								JSONObject jo=zjs. json;
								Object jmsg=  zjs.hq(jo,"msg");
								// Here the fixed message ends the load-more and shows a message;
								// ye is not stepped back on this path.
								if (  zf.dy( jmsg,"未查询到对应信息") ) {
									refreshLayout.finishLoadmore();
									gj.ts("已经到底了");
								} else {
									Object data=  zjs.hq(jo,"data");
									i.runlibrary.app.zf.json zjs_data=zf.json(data);
									JSONArray ja_list=zjs_data.dxlb(  zjs_data.json , "list");
									int len=  zjs_data.cd(ja_list);
									if (len>0) {
										while (len>0) {
											len--;
											JSONObject jo_list=  zjs_data.dx(ja_list,len);
											Object mainPic=  zjs_data.hq(jo_list, "mainPic");
											Object title=  zjs_data.hq(jo_list, "title");
											String couponPrice=String.valueOf(zjs_data.hq(jo_list, "couponPrice"));
											Object actualPrice=  zjs_data.hq(jo_list, "actualPrice");
											Object shopType=  zjs_data.hq(jo_list, "shopType");
											Object couponLink=  zjs_data.hq(jo_list, "couponLink");
											Object goodsId=  zjs_data.hq(jo_list, "goodsId");
											Object cid=  zjs_data.hq(jo_list, "cid");
											if (zf.dy(couponPrice,"0")){
												//优惠券为0的商品不显示
											} else {
												adapter.j(new int[]{R.id.tx1, R.id.wb1, R.id.wb2, -1, -2, R.id.wb4, -3,-4}, new Object[]{mainPic, title, "抢购价:" + actualPrice, shopType, couponLink,"领"+couponPrice+"元券",goodsId,cid});
											}
										}
										// Rows are appended after those already shown, since 加载
										// never calls sc on the adapter.
										emptyView.kjd("gone");
										adapter.sx();
										refreshLayout.finishLoadmore();
									} else {
										// An empty list on a later page ends the load-more with
										// the same message as the fixed reply.
										refreshLayout.finishLoadmore();
										gj.ts("已经到底了");
									}
								}
							
							} catch (Throwable   e) {
								// A failure here stops the indicator and steps the page back, with
								// no toast, and the items already shown stay in the list.
								ye--;
								refreshLayout.finishLoadmore();
							}
						}
					});
			}
		});
	}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	/**
	 * Runs from onCreate after setContentView, so the views looked up here and in __layoutIsLoaded
	 * are already inflated.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity __activity,View view) {
		RecyclerView v7lb1=(RecyclerView)findViewById(__activity,view,R.id.v7lb1);
		__layoutIsLoaded(__activity,view);
	}

}
