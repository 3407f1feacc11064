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

/**
 * Software tab (软件): its pager hdct1 holds appe, quanwang, huluxia and apps, which zhuye puts in.
 * Here are the four tab labels over the pager, the message icon (zhuye shows the unread count in
 * kp6/wb9) and the "new" mark kp1 on the 葫芦侠 tab.
 */
public class waruan extends iActivity {
	public final waruan lei = this;
	public final waruan 类 = this;
	private hdct pager;
	private wb[] labels;
	private wb[] lines;
	private kp newMark;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waruan);
		_$_viewAutomaticSettingEvent();
	}

	//布局载入完成
	@Override
	public void __layoutIsLoaded(Activity sf, View vw) {
		pager = st.hdct(vw, R.id.hdct1);
		labels = new wb[]{st.wb(vw, R.id.wb1), st.wb(vw, R.id.wb2), st.wb(vw, R.id.wb3), st.wb(vw, R.id.wb4)};
		lines = new wb[]{st.wb(vw, R.id.wb5), st.wb(vw, R.id.wb6), st.wb(vw, R.id.wb7), st.wb(vw, R.id.wb8)};
		newMark = st.kp(vw, R.id.kp1);
	}

	/**
	 * Tab position of the pager: its label turns black and larger with its line shown, the others
	 * grey. Opening 葫芦侠 (2) writes new.so, after which zhuye no longer shows the mark kp1.
	 */
	private void onPageSelected(int pos) {
		for (int i = 0; i < labels.length; i++) {
			if (i == pos) {
				labels[i].zfys("#000000");
				labels[i].ztdx(16);
				lines[i].kjd(0);
			} else {
				labels[i].zfys("#8e8e8e");
				labels[i].ztdx(14);
				lines[i].kjd(8);
			}
		}
		if (pos == 2 && !wj.cz(main.file + "new.so")) {
			wj.xrwb(main.file + "new.so", "true");
			newMark.kjd(View.GONE);
		}
	}

	private void onMessageClick(View v) {
		// Either email or token being empty or null counts as signed out.
		if (zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)) {
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
		} else if (zf.dy(zhuye.message_type, "3")) {
			gj.tz(lxkf.class);
		} else {
			gj.tz(message.class, new String[]{"type"}, new String[]{zhuye.message_type});
		}
	}

	//被自动加载
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, (View) null);
	}

	//被自动加载
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity sf, View vw) {
		int[] tabs = {R.id.xxbj1, R.id.xxbj2, R.id.xxbj3, R.id.xxbj4};
		for (int i = 0; i < tabs.length; i++) {
			final int page = i;
			((LinearLayout) findViewById(sf, vw, tabs[i])).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pager.zsjm(page);
				}
			});
		}
		((ImageView) findViewById(sf, vw, R.id.tx2)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onMessageClick(v);
			}
		});
		((ViewPager) findViewById(sf, vw, R.id.hdct1)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int pos) {
				waruan.this.onPageSelected(pos);
			}

			public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {
			}

			public void onPageScrollStateChanged(int state) {
			}
		});
		// Assigns the fields the listeners above use; they are read only when an event fires.
		__layoutIsLoaded(sf, vw);
	}
}
