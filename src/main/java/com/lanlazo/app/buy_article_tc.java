/*
 * Shows the buy_article_tc layout with no behavior of its own: onCreate sets the view, and
 * initEvents runs _$_viewAutomaticSettingEvent, which only forwards to __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class buy_article_tc extends iActivity {
	public final buy_article_tc lei = this;
	public final buy_article_tc 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_article_tc);
		initEvents();
	}
	
	
	
	
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	

	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
