package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

/**
 * Deals tab (优惠): zhuye puts quan_2, quan_4, quan_5, quan_1 and quan_3 into its pager hdct1 with the
 * titles in v2, and runs the browse-reward countdown in xby_wb1; the page itself has nothing to wire.
 */
public class wrie extends iActivity {
	public final wrie lei = this;
	public final wrie 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wrie);
		_$_viewAutomaticSettingEvent();
	}

	//被自动加载
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	//被自动加载
	@Override
	public void _$_viewAutomaticSettingEvent(Activity sf, View vw) {
		__layoutIsLoaded(sf, vw);
	}
}
