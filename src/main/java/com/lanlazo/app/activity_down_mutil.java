/*
 * Shows the activity_down_mutil layout without any listeners of its own, and its view setup passes
 * straight on to __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class activity_down_mutil extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_down_mutil);
		_$_viewAutomaticSettingEvent();
	}



	/**
	 * lei and 类 both hold this same instance.
	 */
	public final activity_down_mutil lei=this;

	public final activity_down_mutil 类=this;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View v) {
		__layoutIsLoaded(activity,v);
	}

}
