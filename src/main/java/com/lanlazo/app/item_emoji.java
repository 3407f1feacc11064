/*
 * View setup for the item_emoji layout finds the item_emoji_v LinearLayout from the given activity
 * and view, then calls __layoutIsLoaded; no onCreate is defined here.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class item_emoji extends iActivity {
    public final item_emoji lei = this;
    public final item_emoji 类 = this;






    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){
        LinearLayout item_emoji_v = (LinearLayout)findViewById(activity,viewxx,R.id.item_emoji_v);

        __layoutIsLoaded(activity,viewxx);
    }
}
