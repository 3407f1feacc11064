/*
 * Opens the item1 layout and wires both tap and long press on its item_v container. A tap reads
 * the value stored under key -1 on the tapped view and hands it to gj.tz as "lj" along with
 * Browserr.class. A long press returns false.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class item1 extends iActivity {

	public final item1 lei = this;
	public final item1 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item1);
		_$_viewAutomaticSettingEvent();
	}
	private View.OnClickListener itemClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View view){
			onItemClick(view);
		}
	};
	private void onItemClick(View view){
		sj.lb lb=sj.lb(view);
		Object pc=lb.lbcfsj(-1);
		String[]en={"lj"};
		Object[]values={pc};
		gj.tz(Browserr.class,en,values );
	}
	private View.OnLongClickListener itemLongClickListener=new View.OnLongClickListener(){
		@Override
		public boolean onLongClick(View view){
			return onItemLongClick(view);
		}
	};
	/**
	 * Returning false tells Android that the long press was not consumed.
	 */
	private boolean onItemLongClick(View view){
		return false;
	}
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(lei,null);
	}
	@Override
	public  void _$_viewAutomaticSettingEvent(Activity self,View view){
		LinearLayout item_v=(LinearLayout)findViewById(self,view,R.id.item_v);
		item_v.setOnClickListener(itemClickListener);
		item_v.setOnLongClickListener(itemLongClickListener);
		__layoutIsLoaded(self,view);
	}
}
