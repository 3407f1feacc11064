/*
 * Applies two row values to a list item: lbcfsj(-1) goes to the wb1 wrapper through zfys and
 * lbcfsj(-2) goes to the kp1 wrapper through kpbjys. Both are read when the layout loads, reached
 * from onCreate through initEvents and _$_viewAutomaticSettingEvent.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;

public class bbs_nick_list extends iActivity {
	public final bbs_nick_list lei = this;
	public final bbs_nick_list 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_nick_list);
		initEvents();
	}
	
	
	
	
	@Override
	public  void __layoutIsLoaded(final Activity __That,final View __view) {
				i.runlibrary.app.sj.lb lb = sj.lb(__view);
Object mc=lb.lbcfsj(-1);
Object yanse=lb.lbcfsj(-2);
final wb wb =st.wb(__view, R.id.wb1);
final kp kp =st.kp(__view, R.id.kp1);
// Unlike the medal row, "0" is not filtered here; only "" and null leave the view as it is.
if (!zf.dy(mc,"")&&!zf.dy(mc,null)) {
wb.zfys(mc);
}
if (!zf.dy(yanse,"")&&!zf.dy(yanse,null)) {
kp.kpbjys(yanse);
}
		


		
	}
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	

	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
