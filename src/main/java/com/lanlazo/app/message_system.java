/*
 * Loads the message_system layout and runs setup, which reaches __layoutIsLoaded; that hook is
 * overridden with an empty body, so nothing further happens after the layout is set.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class message_system extends iActivity {
    public final message_system lei = this;
    public final message_system 类 = this;



    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.message_system);
        _$_viewAutomaticSettingEvent();





    }

    /**
     * Empty body: setup still calls it, it just does no work.
     */
    @Override
    public void __layoutIsLoaded(Activity activity,View viewxx){

    }

    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){

        __layoutIsLoaded(activity,viewxx);
    }
}
