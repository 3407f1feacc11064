/*
 * Shows the user_edit_tc layout; its setup hook looks up the three EditText fields bjk1 to bjk3
 * and then hands control to __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import i.app.iActivity;

public class user_edit_tc extends iActivity {
	
	public final user_edit_tc lei = this;
	public final user_edit_tc 类 = this;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_edit_tc);
        _$_viewAutomaticSettingEvent();
    }

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
    }
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity $this, final View windowContentView)
	{
        // The lookups go through findViewById($this, windowContentView, id), which covers the null
        // windowContentView passed from onCreate.
        final EditText bjk1 = (EditText) findViewById($this, windowContentView, R.id.bjk1);
        final EditText bjk2 = (EditText) findViewById($this, windowContentView, R.id.bjk2);
        final EditText bjk3 = (EditText) findViewById($this, windowContentView, R.id.bjk3);
        // Called last, after the three lookups.
        __layoutIsLoaded($this, windowContentView);
	}
	

}
