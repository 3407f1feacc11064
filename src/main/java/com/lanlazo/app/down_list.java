/*
 * Download list row whose tx2 icon and root RelativeLayout each get a click listener. Tapping the
 * icon passes the row's first value to wj.sc and obtains an adapter from v7lb1. It then adds one
 * entry for each name wj.lb returns over the path derived from downurl.so, giving each entry a
 * name, the path and a size. __layoutIsLoaded is overridden with an empty body, so rows bind
 * nothing on load.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.v7lb.UserAdapter;

public class down_list extends iActivity {
	public final down_list lei = this;
	public final down_list 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.down_list);
		initEvents();
	}
	
	@Override
	public  void __layoutIsLoaded(final Activity __That,final View __view) {
	}
	
	
	// Deletes the tapped file, then lists the APKs left in the download directory
	private void onIconClick(final View __v){
		i.runlibrary.app.sj.lb lbv = sj.lb(__v);
Object path=lbv.lbcfsj(-1);
wj.sc(path);
// The adapter is obtained from v7lb1 with down_list.class and R.layout.down_list before any
// entries are added.
i.runlibrary.app.v.v7lb.UserAdapter adapter =st.v7lb(R.id.v7lb1).v7lbspq(down_list.class,R.layout.down_list);
String dz = wj.dqwb(main.file + "downurl.so");
String Tn=zf.th(dz,"内部存储/","%");
gj.sc(Tn);
String ss=wj.hqml(Tn);

String[] o=wj.lb(ss,false);
gj.sc(o);
String zc="/";
String f = zf.qc(dz,zc,null);
// Entries are added only when wj.lb returned something other than null or ""; otherwise
// adapter.sx() is not called.
if (!zf.dy(o,null)&&!zf.dy(o,"")) {
for(String b : o) {
	gj.sc(b);
	// a is what zf.qc returns for b with the prefix f and ".apk", and it becomes the wb1 text.
	String a = zf.qc(b,f,".apk");
	gj.sc(a);
	
	// Megabytes to one decimal, as in download: 1,572,864 bytes gives 1.5, shown as "1.5M".
	double sizeMb = wj.dx(b) / 1024.0 / 1024.0;
	final double size = Math.round(sizeMb * 10) / 10.0;
	String b1 = (size + "M");
	   // ID and sx are parallel: a goes to wb1, the full path b to slot -1, and the size text to
	   // wb3. Both arrays are passed to adapter.j once per file.
	   int[] ID ={ R.id.wb1, -1, R.id.wb3};
        String [] sx ={a, b, b1};
       adapter.j(ID,sx);
}
// sx runs once, after every file has been passed to adapter.j.
adapter.sx();
}
}
	
	
	private void onRootClick(final View __v){
		
	}
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	private OnClickListener iconClickListener = new OnClickListener(){
						public void onClick(View v) {
							onIconClick(v);
						}
					};
	private OnClickListener rootClickListener = new OnClickListener(){
						public void onClick(View v) {
							onRootClick(v);
						}
					};
	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
			ImageView tx =(ImageView) findViewById(__That, __view, R.id.tx2);
tx.setOnClickListener(iconClickListener);
CardView menu =(CardView) findViewById(__That, __view, R.id.kp1);
RelativeLayout c =(RelativeLayout) findViewById(__That, __view, R.id.down_list_v);
c.setOnClickListener(rootClickListener);
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
