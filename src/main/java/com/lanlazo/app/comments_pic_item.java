package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class comments_pic_item extends iActivity {
	public final comments_pic_item lei = this;
	public final comments_pic_item 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comments_pic_item);
		initEvents();
	}
	
	
	
	
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	

	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
					// Nothing is attached here; it only calls the inherited __layoutIsLoaded,
					// which gets a null view when reached from initEvents.
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
