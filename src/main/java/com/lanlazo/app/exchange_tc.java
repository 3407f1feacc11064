/*
 * Shows the exchange_tc layout. The binding hook looks up the two edit fields bjk1 and bjk2 into
 * locals, sets no listeners and then calls __layoutIsLoaded, while lei and 类 alias the activity.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import i.app.iActivity;

public class exchange_tc extends iActivity {

	

	
	
	  
    @Override
    public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_tc);
        _$_viewAutomaticSettingEvent();
	
	
	}
private void _$_viewAutomaticSettingEvent() {
            _$_viewAutomaticSettingEvent(this,null);
    }
        @Override
        public void _$_viewAutomaticSettingEvent(Activity self,View layout) {
			EditText bjk1 = (EditText) findViewById(self,layout,R.id.bjk1);
			EditText bjk2 = (EditText) findViewById(self,layout,R.id.bjk2);
            __layoutIsLoaded(self,layout);
    }


   public final exchange_tc lei = this;
    public final exchange_tc 类 = this;
}
