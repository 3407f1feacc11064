/*
 * Row view for the list that sign_ranking builds with sign_list.class and R.layout.sign_list.
 * __layoutIsLoaded fills a row from values stored against its view. A tap on the avatar tx3 passes
 * the row's -2 value to gj.tz with user.class under the name "data".
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class sign_list extends iActivity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_list);



	  bindViewEvents();}

	@Override
	public void __layoutIsLoaded(Activity a,View v){
		// Keys follow sign_ranking's ids array: -1 holds the row's img value and -2 holds its
		// email.
		sj.lb card=sj.lb(v);
		Object username=card.lbcfsj(-1);
    // The img value goes to zf.th together with main.默认图片域名 and main.图片域名 before Glide loads the
    // result; a failed load shows R.mipmap.error_image.
    String avatarUrl = zf.th(String.valueOf(username), main.默认图片域名, main.图片域名);
    ImageView avatarView = (ImageView) v.findViewById(R.id.tx3);
    Glide.with(a).load(avatarUrl).error(R.mipmap.error_image).into(avatarView);
    // Shows lbcfwz() plus one in wb5, so 0 is shown as 1.
    int i=card.lbcfwz()+1;
		st.wb(v,R.id.wb5).zf(i);
	}

	private View.OnClickListener onAvatarClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
		onAvatarClick(p1);
		}
	};
	
	private void onAvatarClick(View v){
		Object name=sj.lb(v).lbcfsj(-2);
gj.tz(user.class,new String[]{"data"},new Object[]{name});}
	
	
	public final sign_list lei=this;
	public final sign_list 类=this;

	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity a,View activityView){

		ImageView tx3=(ImageView)findViewById(a,activityView,R.id.tx3);
tx3.setOnClickListener(onAvatarClickListener);
LinearLayout bbs_details_v=(LinearLayout)findViewById(a,activityView,R.id.bbs_details_v);
		__layoutIsLoaded(a,activityView);}



}
