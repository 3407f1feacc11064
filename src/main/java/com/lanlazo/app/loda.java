/*
 * Shows the loda layout in onCreate and runs the shared view setup, which binds nothing and only
 * forwards the activity and a null view to __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class loda extends iActivity {
    public final loda lei = this;
    public final loda 类 = this;


    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.loda);
        _$_viewAutomaticSettingEvent();



    }







    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){

        __layoutIsLoaded(activity,viewxx);
    }
}
