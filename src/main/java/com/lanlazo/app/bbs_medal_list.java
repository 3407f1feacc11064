/*
 * Styles a list row that shows one image. Three values read from the row through lbcfsj are
 * applied to the tx1 view through k, g and nbj. Glide then loads the address held as text in the
 * img view into that same tx1 view. Everything runs once, from onCreate through initEvents and
 * _$_viewAutomaticSettingEvent into __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.tx;

public class bbs_medal_list extends iActivity {
	public final bbs_medal_list lei = this;
	public final bbs_medal_list 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_medal_list);
		initEvents();
	}
	
	
	
	
	@Override
	public  void __layoutIsLoaded(final Activity __That,final View __view) {
				i.runlibrary.app.sj.lb lb = sj.lb(__view);
Object mmb=lb.lbcfsj(-1);
Object mgd=lb.lbcfsj(-2);
Object ygb=lb.lbcfsj(-3);
final tx avatar =st.tx(__view, R.id.tx1);
// Each value is skipped when zf.dy matches it against "", null or "0", and a skipped value leaves
// tx1 untouched. A value of 24 becomes the string "24dp".
if (!zf.dy(mmb,"")&&!zf.dy(mmb,null)&&!zf.dy(mmb,"0")) 
							{
							avatar.k(mmb+"dp");
}
if (!zf.dy(mgd,"")&&!zf.dy(mgd,null)&&!zf.dy(mgd,"0")) 
							{
							avatar.g(mgd+"dp");
}
if (!zf.dy(ygb,"")&&!zf.dy(ygb,null)&&!zf.dy(ygb,"0")) 
							{
							// The one value is passed for all four arguments of nbj.
							avatar.nbj(ygb,ygb,ygb,ygb);
}
// The image address comes from the text of the img view, not from the row values read above. tx1
// is both the tx wrapper's view and the ImageView that Glide fills.
String wtupian=((TextView)__view.findViewById(R.id.img)).getText().toString();
				ImageView img1=(ImageView)__view.findViewById(R.id.tx1);
				Glide.with(__That).load(wtupian).into(img1);
			
		


		
	}
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	

	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
