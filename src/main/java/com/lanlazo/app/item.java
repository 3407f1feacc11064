/*
 * Opens the item layout; its view-setup hook looks up the downan button, then passes this activity
 * and a null view on to __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import i.app.iActivity;

public class item extends iActivity {
	public final item lei = this;
	public final item 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item);
		_$_viewAutomaticSettingEvent();}
private void _$_viewAutomaticSettingEvent(){
 _$_viewAutomaticSettingEvent(lei,null);
}
@Override
public  void _$_viewAutomaticSettingEvent(Activity self,View view){
	Button downan=(Button)findViewById(self,view,R.id.downan);
		__layoutIsLoaded(self,view);
}
}
