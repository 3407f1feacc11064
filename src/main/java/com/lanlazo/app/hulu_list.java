package com.lanlazo.app;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.wb;

/**
 * Tool row of the 葫芦侠 lists (huluxia_1 … huluxia_6, sousuo). The list fills 标题, 大小浏览 and tx1;
 * the row shows the category (-3) and the description (-4). A tap hands the download address (-1)
 * and the title to the host's tc_wb6/tc_wb7, whose click opens the download dialog.
 */
public class hulu_list extends iActivity {
	public final hulu_list lei = this;
	public final hulu_list 类 = this;

	// Slots in the row data: -1 download address, -3 category, -4 description
	private final int 地址ID = -1;
	private final int 分类ID = -3;
	private final int 简介ID = -4;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View vx) {
			handleClick(vx);
		}
	};

	@Override
	public void __layoutIsLoaded(Activity activity, View vx) {
		sj.lb $ = sj.lb(vx);
		st.wb(vx, R.id.wb1).zf($.lbcfsj(分类ID));
		st.wb(vx, R.id.wb2).zf($.lbcfsj(简介ID));
	}

	private void handleClick(View view) {
		wb wb6 = st.wb(R.id.tc_wb6);
		TextView textView = wb6.st;
		textView.setText(String.valueOf(sj.lb(view).lbcfsj(地址ID)));
		// The file name is the title; zhuye and sousuo add ".apk".
		st.wb(R.id.tc_wb7).zf(st.wb(sj.lb(view).lbxmst(), R.id.标题).zf());
		// Fired last, so the host's handler sees both texts filled.
		textView.performClick();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View vx) {
		((LinearLayout) findViewById(activity, vx, R.id.xxbj1)).setOnClickListener(clickListener);
		__layoutIsLoaded(activity, vx);
	}
}
