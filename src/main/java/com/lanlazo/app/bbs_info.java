/*
 * Reacts to page selection on the hdct1 ViewPager by calling autoRefresh on the static
 * refreshLayout of the class tied to that page. It does so only when that class's spq2.zs(), or
 * contentAdapter.zs() for page 3, returns zero or less. Revisiting a page whose value is positive
 * therefore triggers nothing. The listener is attached in _$_viewAutomaticSettingEvent, which then
 * calls the __layoutIsLoaded hook.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import i.app.iActivity;

public class bbs_info extends iActivity
{

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
	{
			public void onPageSelected(int position)
			{
				handlePageSelected(position);
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				handlePageScrolled(position, positionOffset, positionOffsetPixels);
			}

			public void onPageScrollStateChanged(int state)
			{
				handlePageScrollStateChanged(state);
			}
		};

	public final bbs_info lei = this;
	public final bbs_info 类 = this;

	/**
	 * Page order does not follow the class numbers: positions 0 to 8 map to bbs_0, bbs_1, bbs_2,
	 * bbs_8, bbs_9, bbs_3, bbs_4, bbs_5 and bbs_6, and any other position does nothing.
	 */
	private void handlePageSelected(int position)
	{
		if (position==0)
		{
			if (bbs_0.spq2.zs() <= 0)
			{
				bbs_0.refreshLayout.autoRefresh();
			}
		}
		else if (position==1)
		{
			if (bbs_1.spq2.zs() <= 0)
			{
				bbs_1.refreshLayout.autoRefresh();
			}
		}
		else if (position==2)
		{
			if (bbs_2.spq2.zs() <= 0)
			{
				bbs_2.refreshLayout.autoRefresh();
			}
		}
		else if (position==3)
		{
			// This branch checks contentAdapter where every other branch checks spq2.
			if (bbs_8.contentAdapter.zs() <= 0)
			{
				bbs_8.refreshLayout.autoRefresh();
			}
		}
		else if (position==4)
		{
			if (bbs_9.spq2.zs() <= 0)
			{
				bbs_9.refreshLayout.autoRefresh();
			}
		}
		else if (position==5)
		{
			if (bbs_3.spq2.zs() <= 0)
			{
				bbs_3.refreshLayout.autoRefresh();
			}
		}
		else if (position==6)
		{
			if (bbs_4.spq2.zs() <= 0)
			{
				bbs_4.refreshLayout.autoRefresh();
			}
		}
		else if (position==7)
		{
			if (bbs_5.spq2.zs() <= 0)
			{
				bbs_5.refreshLayout.autoRefresh();
			}
		}
		else if (position==8)
		{
			if (bbs_6.spq2.zs() <= 0)
			{
				bbs_6.refreshLayout.autoRefresh();
			}
		}
	}
	private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}
	private void handlePageScrollStateChanged(int state)
	{
	}
	
	private void bindEvents()
	{
		this._$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View $view)
	{
		((ViewPager) this.findViewById(activity, $view, R.id.hdct1)).setOnPageChangeListener(this.pageChangeListener);
		this.__layoutIsLoaded(activity, $view);
	}

}
