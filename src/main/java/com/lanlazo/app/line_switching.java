/*
 * Screen that sets the line_switching layout in onCreate and then runs view setup, which binds no
 * views and only calls __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class line_switching extends iActivity {
    public final line_switching lei = this;
    public final line_switching 类 = this;




    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.line_switching);
        _$_viewAutomaticSettingEvent();



    }

    /**
     * The no-argument form passes this activity and a null view into the overridden setup.
     */
    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){

        __layoutIsLoaded(activity,viewxx);
    }
}
