/*
 * Activity that only sets R.layout.sign_tc and runs the shared chain bindViewEvents, then
 * _$_viewAutomaticSettingEvent, then __layoutIsLoaded, with no listeners or lookups of its own.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class sign_tc extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_tc);



	  bindViewEvents();}





	public final sign_tc lei=this;
	public final sign_tc 类=this;

	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity a,View activityView){


		__layoutIsLoaded(a,activityView);}



}
