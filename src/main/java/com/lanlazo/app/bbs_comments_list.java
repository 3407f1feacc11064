/*
 * Screen for one comment and its sub-comments. onCreate sets the bbs_comments_list layout and
 * calls the no-argument _$_viewAutomaticSettingEvent, which passes this activity and a null view
 * to the two-argument version.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;

public class bbs_comments_list extends iActivity {

	public final bbs_comments_list lei = this;
	public final bbs_comments_list 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bbs_comments_list);
        _$_viewAutomaticSettingEvent();
	}

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// Looks up four views by id through findViewById with the given activity and view, then
		// hands on to the inherited __layoutIsLoaded.
		LinearLayout bbs_details_v = (LinearLayout) findViewById(activity, view, R.id.bbs_details_v);
		ImageView tc_tx4 = (ImageView) findViewById(activity, view, R.id.tc_tx4);//用户头像
		RecyclerView v7lb4 = (RecyclerView) findViewById(activity, view, R.id.v7lb4);//子评论列表
		ImageView tx2 = (ImageView) findViewById(activity, view, R.id.tx2);
		__layoutIsLoaded(activity, view);
	}

}
