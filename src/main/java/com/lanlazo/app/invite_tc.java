/*
 * Opens the invite_tc layout and runs the view-setup hook, which only passes this activity and a
 * null view on to __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class invite_tc extends iActivity {
	public final invite_tc lei = this;
	public final invite_tc 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_tc);
		_$_viewAutomaticSettingEvent();}
private void _$_viewAutomaticSettingEvent(){
 _$_viewAutomaticSettingEvent(lei,null);
}
@Override
public  void _$_viewAutomaticSettingEvent(Activity self,View view){
 __layoutIsLoaded(self,view);
}
}
