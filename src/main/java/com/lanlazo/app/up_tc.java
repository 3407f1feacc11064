/*
 * Activity showing R.layout.up_tc. Its view binding looks up wb9, xxbj6, wb3 and xxbj3 but sets no
 * listeners on them, then calls __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;

public class up_tc extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.up_tc);



	  bindViewEvents();}





	public final up_tc lei=this;
	public final up_tc 类=this;

	private void bindViewEvents(){
		// Passes null as the view argument, so the lookups use the inherited findViewById(a, null,
		// id).
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity a,View activityView){


TextView wb9=(TextView)findViewById(a,activityView,R.id.wb9);
LinearLayout xxbj6=(LinearLayout)findViewById(a,activityView,R.id.xxbj6);
TextView wb3=(TextView)findViewById(a,activityView,R.id.wb3);
LinearLayout xxbj3=(LinearLayout)findViewById(a,activityView,R.id.xxbj3);
		__layoutIsLoaded(a,activityView);}



}
