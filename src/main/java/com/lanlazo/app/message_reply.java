/*
 * Screen that sets the message_reply layout in onCreate and runs view setup, which binds no views
 * and only calls __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class message_reply extends iActivity {
    public final message_reply lei = this;
    public final message_reply 类 = this;



    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.message_reply);
        _$_viewAutomaticSettingEvent();





    }

    /**
     * Supplies this activity and a null view to the overridden setup.
     */
    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){

        __layoutIsLoaded(activity,viewxx);
    }
}
