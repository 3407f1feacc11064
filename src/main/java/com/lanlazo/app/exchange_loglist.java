/*
 * Row class for exchange_log's list adapter, with no onCreate; its binding hook sets no listeners
 * and only calls __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

public class exchange_loglist extends iActivity {

	

	
	
	  
private void _$_viewAutomaticSettingEvent() {
            _$_viewAutomaticSettingEvent(this,null);
    }
        @Override
        public void _$_viewAutomaticSettingEvent(Activity self,View layout) {
            __layoutIsLoaded(self,layout);
    }


   public final exchange_loglist lei = this;
    public final exchange_loglist 类 = this;
}
