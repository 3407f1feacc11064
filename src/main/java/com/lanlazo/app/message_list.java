/*
 * Loads the message_list layout, then setup looks up the bbs_details_v LinearLayout by id from the
 * given activity and view before calling __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class message_list extends iActivity {
    public final message_list lei = this;
    public final message_list 类 = this;





    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.message_list);
        // Must follow setContentView, since the lookup in setup needs the inflated layout.
        _$_viewAutomaticSettingEvent();





    }

    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){
        LinearLayout bbs_details_v = (LinearLayout)findViewById(activity,viewxx,R.id.bbs_details_v);

        __layoutIsLoaded(activity,viewxx);
    }
}
