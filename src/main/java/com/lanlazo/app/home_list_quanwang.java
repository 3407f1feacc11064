/*
 * Sets the home_list_quanwang layout, attaches a click listener to its home_list_quanwang_v
 * LinearLayout, then picks an image for tx1 in __layoutIsLoaded. The value from lb.lbcfsj(-2)
 * decides the image: a fixed image address or "-" gives the bundled mipmap mo, and anything else
 * is passed to tx1 as is. A click lands in onItemClick, which copies lbcfsj(-1) into the TextView
 * of tc_wb6 and, unless one of four checks on zhuye.email and zhuye.token holds, puts the text of
 * wb1 into tc_wb7 and fires the click of tc_wb6.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

public class home_list_quanwang extends iActivity
{



	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			onItemClick(view);
		}

	};

	public final home_list_quanwang lei=this;

	public final home_list_quanwang 类=this;

	//自动添加的注释（加载布局）
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_list_quanwang);

		//自动加载组件配置事件 layoutEventSettings
		_$_viewAutomaticSettingEvent();

	}


	@Override
	public void __layoutIsLoaded(Activity activity,View viewz)
	{
		lb lb = sj.lb(viewz);
		Object tx=lb.lbcfsj(-2);
		tx tx1=st.tx(viewz,R.id.tx1);

		// Both the address match and "-" fall back to R.mipmap.mo; only other values reach
		// tx1.tx(tx).
		if(zf.cz(tx,"http://www.lanzout.com/images/type/apk.gif"))
		{
			tx1.tx(R.mipmap.mo);
		}else if (zf.dy(tx,"-"))
		{
			tx1.tx(R.mipmap.mo);
		}else
		{
			tx1.tx(tx);
		}

	}


	//自动添加的注释（单击列表事件）
	private void onItemClick(View viewz)
	{
		try{
			// tc_wb6 and tc_wb7 are looked up without the clicked view, unlike wb1 below.
			wb nr=st.wb(R.id.tc_wb6);
			TextView jsnr=nr.st;
			Object nrstr=sj.lb(viewz).lbcfsj(-1);

			gj.sc(nrstr);

			// The cast throws ClassCastException if the value is not a CharSequence; the catch
			// below then passes it to gj.sc.
			jsnr.setText((CharSequence) nrstr);

			wb id=st.wb(R.id.tc_wb7);

			wb name=st.wb(viewz, R.id.wb1);

			String shuju=name.zf();
			if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)) {
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");
			}else {
				id.zf(shuju);
				// performClick runs any click listener on the tc_wb6 TextView synchronously, after
				// tc_wb7 has been given the text.
				jsnr.performClick();
			}
		}catch (Throwable e){
			gj.sc(e);
		}

	}


	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}


	//布局事件构造器
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View viewz)
	{
		//单击事件 home_list_quanwang_v
		{
			View view=findViewById(activity,viewz,R.id.home_list_quanwang_v);
			LinearLayout linear=(LinearLayout)view;
			linear.setOnClickListener(clickListener);
		}
		__layoutIsLoaded(activity,viewz);

	}

}
