/*
 * Sets the link layout as content and runs the shared setup chain, which has no views to bind and
 * goes straight to __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class link extends iActivity {
    public final link lei = this;
    public final link 类 = this;



    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.link);
        _$_viewAutomaticSettingEvent();





    }

    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){

        // Called last so the hook runs after any bindings above it; here there are none.
        __layoutIsLoaded(activity,viewxx);
    }
}
