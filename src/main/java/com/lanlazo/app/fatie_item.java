/*
 * Shows the fatie_item layout: onCreate sets the content view and runs the binding hook, which
 * sets no listeners and only calls __layoutIsLoaded, while lei and 类 alias the activity.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class fatie_item extends iActivity {

	

	
	
	  
    @Override
    public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        setContentView(R.layout.fatie_item);
        _$_viewAutomaticSettingEvent();
	
	
	}
private void _$_viewAutomaticSettingEvent() {
            _$_viewAutomaticSettingEvent(this,null);
    }
        @Override
        public void _$_viewAutomaticSettingEvent(Activity self,View layout) {
            __layoutIsLoaded(self,layout);
    }


   public final fatie_item lei = this;
    public final fatie_item 类 = this;
}
