/*
 * Shows the app_star_tc layout; onCreate sets the content view and then calls the inherited
 * __layoutIsLoaded through _$_viewAutomaticSettingEvent with this activity and a null view,
 * binding no listeners of its own.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class app_star_tc extends i.app.iActivity {
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_star_tc);
		_$_viewAutomaticSettingEvent();
	}
	
	public final app_star_tc lei = this;
	public final app_star_tc 类 = this;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		__layoutIsLoaded(activity, view);
	}
}
