/*
 * Hosts a ViewPager whose page changes can refresh one of three lists, plus a view that opens a
 * browser page. _$_viewAutomaticSettingEvent attaches clickListener to xxbj4 and pageListener to
 * hdct1. pageListener forwards each ViewPager callback to a private handler, and handleClick
 * passes main.客服区 to Browserr under the key lj.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class quanwang extends iActivity
{
	public final quanwang lei=this;
	public final quanwang 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quanwang);
		//注册视图(包括控件)
		_$_viewAutomaticSettingEvent();
	}
	@Override

	public void _$_viewAutomaticSettingEvent(Activity self, View view)
	{
		LinearLayout xxbj4 = (LinearLayout) findViewById(self, view, R.id.xxbj4);
		ViewPager hdct1 = (ViewPager) findViewById(self, view, R.id.hdct1);

		xxbj4.setOnClickListener(clickListener);
		hdct1.setOnPageChangeListener(pageListener);
		__layoutIsLoaded(self, view);
	}




	/**
	 * Both listener fields are assigned during construction, so they already exist by the time
	 * onCreate attaches them.
	 */
	private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener(){

		@Override
		public void onPageSelected(int p1)
		{
			handlePageSelected(p1);
		}

		@Override
		public void onPageScrolled(int p1, float p2, int p3)
		{
			handlePageScrolled(p1, p2, p3);
		}

		@Override
		public void onPageScrollStateChanged(int p1)
		{
			handlePageScrollStateChanged(p1);
		}

	};

	private void handlePageScrollStateChanged(int state)
	{

	}

	private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{ 
	}

	/**
	 * Page 0 maps to quanwang_3, page 1 to quanwang_2 and page 2 to quanwang_1. A page refreshes
	 * on selection only while its spq6.zs() is zero or less. Other positions do nothing.
	 */
	private void handlePageSelected(int position)
	{
		if (position == 0)
		{
			if (quanwang_3.spq6.zs() <= 0)
				quanwang_3.refreshLayout.autoRefresh();
		}
		else if (position == 1)
		{
			if (quanwang_2.spq6.zs() <= 0)
				quanwang_2.refreshLayout.autoRefresh();
		}
		else if (position == 2)
		{
			if (quanwang_1.spq6.zs() <= 0)
				quanwang_1.refreshLayout.autoRefresh();
		}
	}
	private View.OnClickListener clickListener = new View.OnClickListener(){


		@Override
		public void onClick(View p1)
		{
			handleClick(p1);
		}

	};

	private void handleClick(View v)
	{
		// The text goes to gj.ts before gj.tz is called. Keys and values are paired by index, so
		// xtz and values must keep the same length.
		gj.ts("请回复“投稿”获取投稿说明！");
		String[] xtz=new String[]{"lj"};
		String[] values=new String[]{main.客服区};
		gj.tz(Browserr.class, xtz, values);
	}


	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}



}
