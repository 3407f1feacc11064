/*
 * Loads the message_system_list layout, then setup looks up the bbs_details_v LinearLayout by id
 * from the given activity and view and finally calls __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class message_system_list extends iActivity {
    public final message_system_list lei = this;
    public final message_system_list 类 = this;





    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.message_system_list);
        // Runs after setContentView so the lookup in setup can find the inflated view.
        _$_viewAutomaticSettingEvent();





    }

    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){
        LinearLayout bbs_details_v = (LinearLayout)findViewById(activity,viewxx,R.id.bbs_details_v);

        __layoutIsLoaded(activity,viewxx);
    }
}
