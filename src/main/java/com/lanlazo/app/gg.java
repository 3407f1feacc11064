/*
 * Screen that loads R.layout.gg, then through bindViews looks up the R.id.xxbj5 layout and hands
 * the activity and a null view to the inherited __layoutIsLoaded hook.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class gg extends iActivity {
	public final gg lei = this;
	public final gg 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gg);
        bindViews();
    }

    private void bindViews() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View vv) {
       LinearLayout xxbj5 = (LinearLayout) findViewById(activity, vv, R.id.xxbj5 );
       // Runs after the lookup, so the hook sees the layout onCreate already set.
       __layoutIsLoaded(activity, vv);
    }
}
