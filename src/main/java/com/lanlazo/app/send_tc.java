/*
 * Shows the send_tc layout. Its no-arg _$_viewAutomaticSettingEvent then passes this activity and
 * a null parent to the override, which only calls __layoutIsLoaded; no listeners or requests are
 * set up.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class send_tc extends iActivity {
    public final send_tc lei=this;
    public final send_tc 类=this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_tc);
        _$_viewAutomaticSettingEvent();
    }


    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity,View parentView){
        __layoutIsLoaded(activity,parentView);
    }
}
