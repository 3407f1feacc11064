/*
 * Screen that sets the item_down layout and runs the shared view setup; with no views to bind,
 * that setup only reaches __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class item_down extends iActivity {
    public final item_down lei = this;
    public final item_down 类 = this;



    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.item_down);
        _$_viewAutomaticSettingEvent();





    }

    /**
     * Empty override, so the hook called at the end of view setup has no effect on this screen.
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
