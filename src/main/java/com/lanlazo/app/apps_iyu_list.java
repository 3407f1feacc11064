/*
 * Shows the apps_iyu_list layout; onCreate sets the content view and then calls the inherited
 * __layoutIsLoaded through _$_viewAutomaticSettingEvent with this activity and a null view,
 * binding no listeners of its own.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

  public class apps_iyu_list extends i.app.iActivity {
	
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps_iyu_list);
		_$_viewAutomaticSettingEvent();
	}
	
	public final apps_iyu_list lei = this;
	public final apps_iyu_list 类 = this;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		__layoutIsLoaded(activity, view);
	}


}
