/*
 * Fills four text views from extras once the layout is set, and wires the back row.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

/**
 * Shows one article or notice from the extras title, content, time and type (e.g. "文章" from
 * wrie_list, "广告" from app_details' ad dialog).
 */
public class wrie_details extends iActivity {
	public final wrie_details lei = this;
	public final wrie_details 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wrie_details);
		_$_viewAutomaticSettingEvent();
	}

	//布局载入完成
	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		// The keys match the name array wrie_list builds, where title comes from the server's name
		// and time comes from date.
		st.wb(R.id.wb1).zf(sj.hqtz("title"));
		st.wb(R.id.wb2).zf(sj.hqtz("type"));
		st.wb(R.id.wb3).zf(sj.hqtz("time"));
		st.wb(R.id.wb4).zf(sj.hqtz("content"));
	}

	private void onBackClick(View v) {
		gj.gb();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((LinearLayout) findViewById(activity, view, R.id.xxbj1)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackClick(v);
			}
		});
		// Runs after the listener is attached, so the texts are filled once.
		__layoutIsLoaded(activity, view);
	}
}
