/*
 * Screen that loads R.layout.feedback, then through bindViews looks up the R.id.an1 button and
 * hands the activity and a null view to the inherited __layoutIsLoaded hook.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import i.app.iActivity;

public class feedback extends iActivity {
	public final feedback lei = this;
	public final feedback 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        bindViews();
    }

    private void bindViews() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View vv) {
       Button wb2 = (Button) findViewById(activity, vv, R.id.an1 );
       // Runs after the lookup, so the hook sees the layout onCreate already set.
       __layoutIsLoaded(activity, vv);
    }
}
