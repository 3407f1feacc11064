/*
 * Sets the autoReply_list layout in onCreate, then calls __layoutIsLoaded through the automatic
 * event method with this activity and a null view. No click listener is bound here.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class autoReply_list extends iActivity {
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autoReply_list);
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
	
	
	
	
	public final autoReply_list lei = this;
	public final autoReply_list 类 = this;
	 
	
}
