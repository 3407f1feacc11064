/*
 * Binds one row of the goods list and opens that row's coupon link when it is tapped. The list
 * adapter in quan_5 is built from this class, so __layoutIsLoaded reads the row's stored values by
 * negative key through sj.lb(view).lbcfsj. A click on xdbj1 takes the row's goodsId and builds a
 * signed request for its privilege link. It then passes couponClickUrl from the response, with the
 * goodsId, to WebViewActivity.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf.json;

import org.json.JSONObject;

public class quan_list extends iActivity
{
	public final quan_list lei=this;
	public final quan_list 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quan_list);
		//注册视图(包括控件)
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity self, View view)
	{
		i.runlibrary.app.sj.lb itemData = sj.lb(view);
		// Key -1 holds shopType and key -4 holds cid, as set by the arrays that quan_5 passes to
		// adapter.j; both are turned into strings before the checks.
		String shopType = String.valueOf(itemData.lbcfsj(-1));
		String cid = String.valueOf(itemData.lbcfsj(-4));

		// shopType 0 is Taobao, anything else Tmall
		wb shopTypeText = st.wb(view, R.id.wb3);
		if (zf.dy(shopType, "0"))
		{
			shopTypeText.zf("淘宝");
		}
		else
		{
			shopTypeText.zf("天猫");
		}

		// category name for the cid
		wb categoryText = st.wb(view, R.id.wb5);
		// When zf.dy matches none of the strings "1" to "14", categoryText is never set and keeps
		// whatever text it already had.
		if (zf.dy(cid, "1"))
		{
			categoryText.zf("女装");
		}
		else if (zf.dy(cid, "2"))
		{
			categoryText.zf("母婴");
		}
		else if (zf.dy(cid, "3"))
		{
			categoryText.zf("美妆");
		}
		else if (zf.dy(cid, "4"))
		{
			categoryText.zf("居家用品");
		}
		else if (zf.dy(cid, "5"))
		{
			categoryText.zf("鞋品");
		}
		else if (zf.dy(cid, "6"))
		{
			categoryText.zf("美食");
		}
		else if (zf.dy(cid, "7"))
		{
			categoryText.zf("文娱车品");
		}
		else if (zf.dy(cid, "8"))
		{
			categoryText.zf("数码家电");
		}
		else if (zf.dy(cid, "9"))
		{
			categoryText.zf("男装");
		}
		else if (zf.dy(cid, "10"))
		{
			categoryText.zf("内衣");
		}
		else if (zf.dy(cid, "11"))
		{
			categoryText.zf("箱包");
		}
		else if (zf.dy(cid, "12"))
		{
			categoryText.zf("配饰");
		}
		else if (zf.dy(cid, "13"))
		{
			categoryText.zf("户外运动");
		}
		else if (zf.dy(cid, "14"))
		{
			categoryText.zf("家装家纺");
		}
	}

	@Override

	public void _$_viewAutomaticSettingEvent(Activity self, View view)
	{
		CardView kp5 = (CardView) findViewById(self, view, R.id.kp5);
		RelativeLayout xdbj1 = (RelativeLayout) findViewById(self, view, R.id.xdbj1);
		LinearLayout quan_list_v = (LinearLayout) findViewById(self, view, R.id.quan_list_v);

		// Only xdbj1 is given clickListener, and __layoutIsLoaded runs after the listener is
		// attached.
		xdbj1.setOnClickListener(clickListener);
		__layoutIsLoaded(self, view);
	}










	/**
	 * As a field initializer, this is assigned during construction, so it already exists when
	 * _$_viewAutomaticSettingEvent attaches it.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			quan_list.this.onItemClick(p1);
		}
	};

	private void onItemClick(View view)
	{

		final i.runlibrary.app.sj.lb v7lbz = sj.lb(view);
		// sj.lb is called on the clicked view itself, and key -3 holds the goodsId that quan_5
		// stored for this row. The value is final so the nested thread and Runnables can capture
		// it.
		final Object goodsId = v7lbz.lbcfsj(-3);

		gj.xc(new Thread(){
				@Override
				public void run()
				{
					long nonce = zf.sjs(100000, 999999);
					String timer = xt.sj(4);
					String md5Sign = sj.md5("appKey=" + main.appkey + "&timer=" + timer + "&nonce=" + nonce + "&key=" + main.appsecret);
					String sign = zf.zhdx(md5Sign);
					// Uses the same signing steps as the list request in quan_5, but with version
					// v1.3.1 and goodsId in place of the paging parameters.
					String query = "?appKey=" + main.appkey + "&nonce=" + nonce + "&version=v1.3.1&goodsId=" + goodsId + "&signRan=" + sign + "&timer=" + timer;
					String url = "https://openapi.dataoke.com/api/tb-service/get-privilege-link" + query;
					final String response = wl.hq(url, "utf-8");

					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								i.runlibrary.app.zf.json result = zf.json(response);
								JSONObject root = result.json;

								Object data = result.hq(root, "data");

								i.runlibrary.app.zf.json dataJson=zf.json(data);
								// lj is couponClickUrl read from the data object of the response;
								// it is final so the inner Runnable can capture it.
								final Object lj = dataJson.hq(dataJson.json, "couponClickUrl");

								gj.jmxc(new Runnable(){
										@Override
										public void run()
										{
											// Keys and values are paired by index for gj.tz, so
											// "lj" carries the link and "goodsId" carries the
											// goods id.
											String[] xtz = new String[]{"lj","goodsId"};
											Object[] values = new Object[]{lj,goodsId};

											gj.tz(WebViewActivity.class, xtz, values);

										}
									});
							}
						});
				}

			});
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
}
