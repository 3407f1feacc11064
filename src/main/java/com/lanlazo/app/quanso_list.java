/*
 * Sets the quanso_list layout and looks up two LinearLayouts without attaching listeners, then
 * calls __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class quanso_list extends iActivity
{
	public final quanso_list lei=this;
	public final quanso_list 类=this;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quanso_list);
		//注册视图(包括控件)
		_$_viewAutomaticSettingEvent();
	}
	@Override

	public void _$_viewAutomaticSettingEvent(Activity self, View view)
	{
		// When reached from onCreate, view is null and self is this activity.
		LinearLayout xxbj1 = (LinearLayout) findViewById(self, view, R.id.xxbj1);
		LinearLayout quanso_list_v = (LinearLayout) findViewById(self, view, R.id.quanso_list_v);


		__layoutIsLoaded(self, view);
	}











	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
}
