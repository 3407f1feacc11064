/*
 * Shows the reg_tc layout and then runs the inherited __layoutIsLoaded with this activity and a
 * null view, adding no handlers of its own.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class reg_tc extends iActivity
{
    public final reg_tc lei = this;
    public final reg_tc 类 = this;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reg_tc);

		  _$_viewAutomaticSettingEvent();
    }


private void _$_viewAutomaticSettingEvent(){
 _$_viewAutomaticSettingEvent(this,null);
}
@Override
public void _$_viewAutomaticSettingEvent(final Activity p0,android.view.View p1){
 __layoutIsLoaded(p0, p1);
}

}
