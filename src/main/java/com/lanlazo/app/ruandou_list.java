/*
 * Supplies the class that ruandou_huoqu passes, together with R.layout.ruandou_list, to v7lbspq
 * for its five exchange lists. Run as an activity, it loads that layout and runs view wiring that
 * attaches nothing.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import i.app.iActivity;

public class ruandou_list extends iActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruandou_list);
        // 【工具类：控件自动设置】开始
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    public final ruandou_list lei = this;
    public final ruandou_list 类 = this;

    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View v) {


        this.__layoutIsLoaded(activity, v);
    }

}
