/*
 * Sets the apps_tc layout in onCreate, then calls __layoutIsLoaded through the automatic event
 * method with this activity and a null view. No click listener is bound here.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class apps_tc extends iActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps_tc);
		_$_viewAutomaticSettingEvent(  );
		
	}

	
	/**自动生成的控件事件*/
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent( this, null );
	}
	/**自动生成的控件事件*/
	@Override
	public void _$_viewAutomaticSettingEvent(Activity this_class, View this_View) {
		
		__layoutIsLoaded( this_class, this_View );
	}
	
	
	
	
	public final apps_tc lei = this;
	public final apps_tc 类 = this;
	
}
