/*
 * Hosts the ViewPager hdct1 and the LinearLayout xxbj4. When a page is selected, the refreshLayout
 * of the matching list screen is refreshed automatically if that screen's adapter reports zs() ≤
 * 0. This relies on the static spq1 and refreshLayout fields of app_1 through app_7 being set
 * before the user swipes. Tapping xxbj4 shows a hint and passes main.客服区 under the key lj with
 * Browserr.class.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

public class appe extends i.app.iActivity {
	
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appe);
		_$_viewAutomaticSettingEvent();
	}
	
	public final appe lei = this;
	public final appe 类 = this;
//ViewPage
	private ViewPager.OnPageChangeListener vp = new ViewPager.OnPageChangeListener() {
	    	public void onPageSelected(int position){
	        	e3(position);
	    	}
			
			public void onPageScrolled(int arg0,float arg1,int arg2){
			    e1(arg0,arg1,arg2);
			}
			
			public void onPageScrollStateChanged(int arg0){
			    e2(arg0);
			}
	    	
		};
	

	private LinearLayout.OnClickListener onClick = new LinearLayout.OnClickListener() {
		@Override
		public void onClick(View view) {

            appe.this.onClick(view);

		}
	};
	/**
	 * The hint is shown first, then gj.tz is called with the single key/value pair lj → main.客服区.
	 */
	private void onClick(View view) {
		gj.ts("请回复“投稿”获取投稿说明！");	
		
		String[] Ps = {"lj"};
		String[] Vs = {main.客服区};
		gj.tz(Browserr.class,Ps,Vs);
	}
	
	private void e1(int arg0, float arg1, int arg2) {
	}
	
	private void e2(int arg0) {
	}
	
	/**
	 * Pages do not map to classes in order: 0→app_1, 1→app_7, 2→app_3, 3→app_4, 4→app_5, 5→app_2,
	 * 6→app_6. Positions outside 0–6 do nothing, and only position 0 also calls gj.sc.
	 */
	private void e3(int position) {
		if (position == 0) {
			gj.sc("刷新");
			if (app_1.spq1.zs() <= 0) {
				app_1.refreshLayout.autoRefresh();
			}
		} else if (position == 1) {
			if (app_7.spq1.zs() <= 0) {
				app_7.refreshLayout.autoRefresh();
			}
		} else if (position == 2) {
			if (app_3.spq1.zs() <= 0) {
				app_3.refreshLayout.autoRefresh();
			}
		} else if (position == 3) {
			if (app_4.spq1.zs() <= 0) {
				app_4.refreshLayout.autoRefresh();
			}
		} else if (position == 4) {
			if (app_5.spq1.zs() <= 0) {
				app_5.refreshLayout.autoRefresh();
			}
		} else if (position == 5) {
			if (app_2.spq1.zs() <= 0) {
				app_2.refreshLayout.autoRefresh();
			}
		} else if (position == 6) {
			if (app_6.spq1.zs() <= 0) {
				app_6.refreshLayout.autoRefresh();
			}
		} 
    	
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((LinearLayout) findViewById(activity, view, R.id.xxbj4)).setOnClickListener(onClick);
		((ViewPager) findViewById(activity, view, R.id.hdct1)).setOnPageChangeListener(vp);
		__layoutIsLoaded(activity, view);
	}
}
