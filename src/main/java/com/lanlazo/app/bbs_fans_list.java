/*
 * Activity that shows the bbs_fans_list layout and attaches no listeners: onCreate sets the
 * layout, then the setup routine looks up bbs_details_v as a LinearLayout and hands off to the
 * __layoutIsLoaded hook.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class bbs_fans_list extends iActivity
{
	public final bbs_fans_list lei = this;
	public final bbs_fans_list 类 = this;

	private void bindEvents()
	{
		this._$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View $view)
	{
		LinearLayout layout = (LinearLayout) this.findViewById(activity, $view, R.id.bbs_details_v);
		this.__layoutIsLoaded(activity, $view);
	}

	public void onCreate(Bundle extras)
	{
		super.onCreate(extras);
		this.setContentView(R.layout.bbs_fans_list);
		this.bindEvents();

	}


}
