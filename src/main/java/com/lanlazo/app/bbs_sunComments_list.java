/*
 * Sets up the sub-comment row layout. onCreate inflates bbs_sunComments_list, and through
 * initEvents, _$_viewAutomaticSettingEvent looks up the tx2 image and the bbs_details_v container
 * before calling __layoutIsLoaded. No listeners or data binding are attached in this class.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;

public class bbs_sunComments_list extends iActivity {
	public final bbs_sunComments_list lei = this;
	public final bbs_sunComments_list 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_sunComments_list);
		initEvents();
	}
	
	
	
	
	
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	

	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
			ImageView tx2 =(ImageView) findViewById(__That, __view, R.id.tx2);
LinearLayout __bbs_sunComments_list_c =(LinearLayout) findViewById(__That, __view, R.id.bbs_details_v);
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
