/*
 * Shows the app_push layout, loads the image whose address is the text of the img TextView into
 * tx1 with Glide, and binds a click listener on xxbj1. On a click, the ID string is read from the
 * view returned by xx.fkj(), passed to gj.sc, and then passed to gj.tz with app_details.class
 * under the key appid.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class app_push extends i.app.iActivity {
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView runs before _$_viewAutomaticSettingEvent, because that method looks up
		// xxbj1, img and tx1 by id in this layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_push);
		_$_viewAutomaticSettingEvent();
	}
	
	public final app_push lei = this;
	public final app_push 类 = this;

	@Override
	public void __layoutIsLoaded(Activity mActivity, View view) {
	
		TextView wbtx = (TextView)findViewById(mActivity, view, R.id.img);
		String pic = wbtx.getText().toString();
		ImageView tx = (ImageView)findViewById(mActivity, view, R.id.tx1);			
		Glide.with(mActivity).load(pic).into(tx);	
	}
	
	private LinearLayout.OnClickListener onClick = new LinearLayout.OnClickListener() {
		@Override
		public void onClick(View view) {
			//跳转至详情界面
            app_push.this.onClick(view);
		}
	};
	private void onClick(View view) {
		xxbj xx = st.xxbj(view);
		View v = xx.fkj();
		wb wb = st.wb(v, R.id.ID);
		String id = wb.zf();
		String[] p = {"appid"};
		gj.sc(id);
		gj.tz(app_details.class,p,new String[]{id});
		
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((LinearLayout) findViewById(activity, view, R.id.xxbj1)).setOnClickListener(onClick);
		__layoutIsLoaded(activity, view);
	}


}
