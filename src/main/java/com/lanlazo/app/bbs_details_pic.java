/*
 * Image viewer for one picture. __layoutIsLoaded takes the image address from the view with id img
 * through st.wb and zf, adds a PinchImageView to the xx layout, and has Glide load that address
 * into it.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;

public class bbs_details_pic extends iActivity {

	public final bbs_details_pic lei = this;
	public final bbs_details_pic 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bbs_details_pic);
        _$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(final Activity 此, View gm) {
		String url = st.wb(gm, R.id.img).zf();
		LinearLayout xx = gm.findViewById(R.id.xx);
		PinchImageView pic = new PinchImageView(此);
		// A width and height of -1 are MATCH_PARENT, so the image view fills xx. A failed load
		// shows error_image instead.
		xx.addView(pic, -1, -1);
		Glide.with(此).load(url).error(R.mipmap.error_image).into(pic);
		
	}

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }

}
