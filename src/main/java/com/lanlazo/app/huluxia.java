package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;

/**
 * 葫芦侠 page of the software tab: zhuye puts huluxia_1 … huluxia_6 into its pager hdct1 and their
 * titles into v1. A page that is selected while its list is empty is refreshed.
 */
public class huluxia extends iActivity {
	public final huluxia lei = this;
	public final huluxia 类 = this;
	/** The window that shows this page (zhuye), which holds the pages' roots in waruan_ym3. */
	private Activity host;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huluxia);
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity sf, View vw) {
		host = sf;
	}

	private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			handlePageSelected(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * The page's list v7lb1 and its SmartRefreshLayout v1 (huluxia_6's layout) are found in the
	 * page root, as zhuye finds them for "back to top".
	 */
	private void handlePageSelected(int position) {
		View page = ((zhuye) host).waruan_ym3[position];
		if (st.v7lb(page, R.id.v7lb1).st.getAdapter().getItemCount() <= 0)
			((SmartRefreshLayout) page.findViewById(R.id.v1)).autoRefresh();
	}

	//被自动加载
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	//被自动加载
	@Override
	public void _$_viewAutomaticSettingEvent(Activity sf, View vw) {
		((ViewPager) findViewById(sf, vw, R.id.hdct1)).setOnPageChangeListener(pageListener);
		__layoutIsLoaded(sf, vw);
	}
}
