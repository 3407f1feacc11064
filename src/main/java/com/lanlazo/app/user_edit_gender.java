/*
 * Shows the user_edit_gender layout and attaches no listeners; its setup hook goes straight to
 * __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class user_edit_gender extends iActivity {
	
	public final user_edit_gender lei = this;
	public final user_edit_gender 类 = this;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_edit_gender);
        // Runs after setContentView with a null content view, as __layoutIsLoaded expects.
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
