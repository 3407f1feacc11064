/*
 * Shows the app_details_recommend layout with no listeners of its own: onCreate sets it, and
 * bindEvents hands this activity and a null view to _$_viewAutomaticSettingEvent, which only calls
 * __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class app_details_recommend extends iActivity {
    public final app_details_recommend lei = this;
    public final app_details_recommend 类 = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_details_recommend);
        bindEvents();
    }


    private void bindEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }

}
