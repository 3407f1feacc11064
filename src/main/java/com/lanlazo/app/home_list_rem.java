/*
 * Sets the home_list_rem layout, attaches a click listener to its xxbj1 LinearLayout and then
 * calls __layoutIsLoaded. Clicks route through clickListener to onItemClick, which reads the text
 * of wb2 in the clicked view and passes it to gj.tz with Browserr.class under the key lj.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;

public class home_list_rem extends iActivity
{

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			onItemClick(view);
		}

	};

	public final home_list_rem lei=this;

	public final home_list_rem 类=this;

	//自动添加的注释（加载布局）
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_list_rem);

		//自动加载组件配置事件 layoutEventSettings
		_$_viewAutomaticSettingEvent();

	}



	//自动添加的注释（单击列表事件）
	private void onItemClick(View viewz)
	{
		try{
			// The result of sj.lb(viewz) is discarded; wb2 is looked up from the clicked view
			// itself.
			sj.lb(viewz);
		wb id=st.wb(viewz,R.id.wb2);
		String idtxt=id.zf();
		
		gj.sc(idtxt);
		
		gj.tz(Browserr.class ,new String[]{"lj"},new String[]{idtxt});
		}catch (Throwable e){
			gj.sc(e);
		}
		
	}


	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}


	//布局事件构造器
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View viewz)
	{
		//单击事件 xxbj1
		{
			View view=findViewById(activity,viewz,R.id.xxbj1);
			LinearLayout linear=(LinearLayout)view;
			linear.setOnClickListener(clickListener);
		}
		// This class does not override __layoutIsLoaded, so the inherited version runs, with viewz
		// null on the onCreate path.
		__layoutIsLoaded(activity,viewz);
		
	}

}
