/*
 * Shows the user_count_tc layout and registers no listeners of its own; its setup hook goes
 * straight to __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class user_count_tc extends iActivity {
	
	public final user_count_tc lei = this;
	public final user_count_tc 类 = this;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_count_tc);
        // Must follow setContentView so that __layoutIsLoaded finds the inflated views.
        _$_viewAutomaticSettingEvent();
    }

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
    }
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity $this, final View windowContentView)
	{
        __layoutIsLoaded($this, windowContentView);
	}
	

}
