/*
 * Binds a pinned-topic row and forwards its id on tap. On load, the row's first value is written
 * into the row's tid text view. On click, that same view is read back and sent under key tid to
 * gj.tz with bbs_details.class. The row's own view therefore carries the id from binding to click.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;

public class bbs_top_item extends iActivity {
	public final bbs_top_item lei = this;
	public final bbs_top_item 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_top_item);
		initEvents();
	}
	
	
	
	
	@Override
	public  void __layoutIsLoaded(final Activity __That,final View __view) {
				i.runlibrary.app.sj.lb lb = sj.lb(__view);
Object id=lb.lbcfsj(-1);
// lbxmst gives the row's item view, so the id lands in that row's own tid view, which onItemClick
// later reads from the tapped row.
View item=lb.lbxmst();
st.wb(item,R.id.tid).zf(id);
		


		
	}
	
	private void onItemClick(final View __v){
		// Any failure while reading the id or inside gj.tz is caught and dropped, so a failed tap
		// ends silently.
		try {
i.runlibrary.app.sj.lb lb = sj.lb(__v);
View item=lb.lbxmst();
String tid=st.wb(item,R.id.tid).zf();
String[] keys=new String[1];
keys[0]="tid";
String[] values=new String[1];
values[0]=tid;
gj.tz(bbs_details.class,keys,values);
} catch (Throwable __t) {					
		}

	}
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	private OnClickListener itemClickListener = new OnClickListener(){
						public void onClick(View v) {
							onItemClick(v);
						}
					};
	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
			LinearLayout item =(LinearLayout) findViewById(__That, __view, R.id.bbs_top_item_v);
item.setOnClickListener(itemClickListener);
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
