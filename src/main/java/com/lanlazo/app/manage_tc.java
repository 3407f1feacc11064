/*
 * Screen that loads the manage_tc layout in onCreate and then runs the shared setup, which has no
 * views to bind and only calls __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class manage_tc extends iActivity {
    public final manage_tc lei = this;
    public final manage_tc 类 = this;




    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.manage_tc);
        _$_viewAutomaticSettingEvent();





    }

    /**
     * Used by onCreate; supplies this activity and a null view to the overridden form.
     */
    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){

        __layoutIsLoaded(activity,viewxx);
    }
}
