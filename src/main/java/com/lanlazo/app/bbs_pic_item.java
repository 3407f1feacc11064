/*
 * Binds an image card in a picture list and handles taps on it. When the layout loads, the address
 * held by the img text wrapper is passed through zf.th with main.默认图片域名 and main.图片域名. Glide loads
 * the result into tx1 and shows error_image if the load fails. A tap on the kp1 card reads three
 * row values and the row position, then passes them under the keys wz, num and data to gj.tz along
 * with bbs_details_pic_iyu.class. _$_viewAutomaticSettingEvent attaches the click listener before
 * __layoutIsLoaded runs.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

public class bbs_pic_item extends iActivity {
	public final bbs_pic_item lei = this;
	public final bbs_pic_item 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_pic_item);
		initEvents();
	}
	
	
	
	
	@Override
	public  void __layoutIsLoaded(final Activity __That,final View __view) {
				
final tx iv =(tx) st.tx(__view, R.id.tx1);
ImageView img=iv.st;
final wb wb1 =st.wb(__view, R.id.img);
String img1=wb1.zf();
// Swap the default image host for the configured one
String img2=zf.th(img1,main.默认图片域名,main.图片域名);
				ImageView img3=(ImageView)__view.findViewById(R.id.tx1);
				Glide.with(__That).load(img2).error(R.mipmap.error_image).into(img3);
			
		


		
	}
	
	private void onKpClick(final View __v){
		i.runlibrary.app.sj.lb lb = sj.lb(__v);
Object qx=lb.lbcfsj(-1);
int wz=lb.lbcfwz();
Object wz1=lb.lbcfsj(-2);
Object img=lb.lbcfsj(-3);
// The tap does anything only when the first row value matches 1 under zf.dy; any other value ends
// the handler with no effect.
if (zf.dy(qx,1)) 
							{
// keys and values are parallel arrays: the position from lbcfwz pairs with wz, lbcfsj(-2) with
// num, and lbcfsj(-3) with data.
String[] keys=new String[3];
keys[0]="wz";
keys[1]="num";
keys[2]="data";
Object[] values=new Object[3];
values[0]=wz;
values[1]=wz1;
values[2]=img;
gj.tz(bbs_details_pic_iyu.class,keys,values);
}
	}
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	

	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
			CardView kp =(CardView) findViewById(__That, __view, R.id.kp1);
OnClickListener kp_click0 = new OnClickListener(){
						public void onClick(View v) {
							onKpClick(v);
						}
					};
kp.setOnClickListener(kp_click0);
RelativeLayout xdbj =(RelativeLayout) findViewById(__That, __view, R.id.xdbj1);
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
