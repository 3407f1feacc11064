/*
 * Binds a reward list row. The first row value is loaded by Glide as the image of tx3. Tapping tx3
 * passes article_reward.class to gj.tz with the single key tid, valued from the static
 * bbs_details.tid. Nothing in this class calls initEvents. The listener and the image are set when
 * _$_viewAutomaticSettingEvent runs, which attaches the listener first and then loads the image.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;

public class bbs_reward_list extends iActivity {
	public final bbs_reward_list lei = this;
	public final bbs_reward_list 类 = this;
	
	
	private void onAvatarClick(final View __v){
		String[] keys=new String[1];
keys[0]="tid";
String[] values=new String[1];
// The tid sent comes from bbs_details' static field, not from this row, so every row's tap carries
// whatever value that field holds at that moment.
values[0]=bbs_details.tid;
gj.tz(article_reward.class,keys,values);
	}
	
	@Override
	public  void __layoutIsLoaded(final Activity __That,final View __view) {
				i.runlibrary.app.sj.lb lb = sj.lb(__view);
Object tx=lb.lbcfsj(-1);
ImageView txt=(ImageView)__view.findViewById(R.id.tx3);
				// The row value is handed to Glide as an Object, exactly as lbcfsj returned it.
				Glide.with(__That).load(tx).into(txt);
			
		


		
	}
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	private OnClickListener avatarClickListener = new OnClickListener(){
						public void onClick(View v) {
							onAvatarClick(v);
						}
					};
	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
			ImageView avatar =(ImageView) findViewById(__That, __view, R.id.tx3);
avatar.setOnClickListener(avatarClickListener);
LinearLayout __bbs_reward_list_c =(LinearLayout) findViewById(__That, __view, R.id.bbs_details_v);
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
