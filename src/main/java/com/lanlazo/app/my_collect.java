/*
 * Hosts a two-page swipe view built from the article_collect and app_colle classes, with a back
 * icon and two tab headers. Tapping a header jumps hdct1 to page 0 or 1. Each page selection swaps
 * which indicator, kp1 or kp2, is visible and which label, wb3 or wb5, is black rather than grey.
 * The listeners are bound in _$_viewAutomaticSettingEvent during onCreate, and the indicator and
 * label fields are looked up right after.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;

public class my_collect extends iActivity{
	/**
	 * hd wraps hdct1; kp1 and wb3 mark page 0, and kp2 and wb5 mark page 1.
	 */
	public hdct hd;
	public kp kp1;
	public kp kp2;
	public wb wb3;
	public wb wb5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_collect);
		_$_viewAutomaticSettingEvent();

		// 设置状态栏颜色
		xt.pm().ztl("#ffffff",1);
		// These four fields are read by handlePageSelected and are assigned just after the page
		// listener has been bound.
		kp1 = st.kp(R.id.kp1);
		kp2 = st.kp(R.id.kp2);
		wb3 = st.wb(R.id.wb3);
		wb5 = st.wb(R.id.wb5);
		hd = st.hdct(R.id.hdct1);
		// Array order sets the page indices: article_collect is page 0 and app_colle is page 1,
		// matching the 0 and 1 used by the tab handlers and handlePageSelected.
		Class[]classes={article_collect.class,app_colle.class};
		hd.jm(classes,new int[]{R.layout.article_collect,R.layout.app_colle});
	}public final my_collect lei = this;
	public final my_collect 类 = this;

					//--------------设置自动监听 Start----------------

	private void onBackClick(android.view.View v) {
	// Runs when the tx1 icon is tapped.
	gj.gb();
	}

	private void onLeftTabClick(android.view.View v) {
		/*
		* 跳转到页面0
		*/
		hd.zsjm(0);
	}

	private void onRightTabClick(android.view.View v) {
		/*
		* 跳转到页面1
		*/
		hd.zsjm(1);
	}

	private void handlePageSelected(int position) {
		// Position 0 shows kp1, hides kp2, turns wb3 black (#000000) and turns wb5 grey (#999999);
		// any other position does the reverse.
		if(position==0){
			kp1.kjd("visible");
			kp2.kjd("gone");
			wb3.zfys("#000000");
			wb5.zfys("#999999");
		}else{
			kp1.kjd("gone");
			kp2.kjd("visible");
			wb3.zfys("#999999");
			wb5.zfys("#000000");
		}
	}

	private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	private void handlePageScrollStateChanged(int state) {
	}

	/**
	 * Each ViewPager callback is forwarded to the matching handle method; only handlePageSelected
	 * changes the view.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){
						@Override
						public void onPageSelected(int item) {
						handlePageSelected(item);
						}

						@Override
						public void onPageScrolled(int i, float v, int i1) {
						handlePageScrolled(i,v,i1);
						}

						@Override
						public void onPageScrollStateChanged(int i) {
						handlePageScrollStateChanged(i);
						}
						};

				private View.OnClickListener backClickListener=new View.OnClickListener(){
					@Override
					public void onClick(View view){
						onBackClick(view);
					}
				};

				private View.OnClickListener leftTabClickListener=new View.OnClickListener(){
					@Override
					public void onClick(View view){
						onLeftTabClick(view);
					}
				};

				private View.OnClickListener rightTabClickListener=new View.OnClickListener(){
					@Override
					public void onClick(View view){
						onRightTabClick(view);
					}
				};

		//--------------自动绑定监听 Start----------------
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Binds tx1 to back, xxbj2 and xxbj3 to the left and right tabs, and hdct1, as a ViewPager, to
	 * the page listener, then calls __layoutIsLoaded.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity __act, View viewMap){
							((ImageView) findViewById(__act,viewMap,R.id.tx1)).setOnClickListener(backClickListener);
							((LinearLayout) findViewById(__act,viewMap,R.id.xxbj2)).setOnClickListener(leftTabClickListener);
							((LinearLayout) findViewById(__act,viewMap,R.id.xxbj3)).setOnClickListener(rightTabClickListener);

							((ViewPager) findViewById(__act,viewMap,R.id.hdct1)).setOnPageChangeListener(pageChangeListener);

	__layoutIsLoaded(__act, viewMap);
	}

	//--------------自动绑定监听End----------------

}
