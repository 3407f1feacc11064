/*
 * Screen with three tappable rows: xxbj2 calls gj.gb, xxbj7 passes a fixed notice string to gj.ts,
 * and xxbj9 sends the text of bjk1 to gift.php. onCreate also gives xxbj3 a dp value derived from
 * xt.pm().ztl, passes "#2a2a32" to ztl and tints tx1 white. The gift request runs on a worker
 * thread started through gj.xc. Its reply is handled inside gj.jmxc runnables that dismiss the
 * loading dialog and pass the reply's msg entry to gj.ts.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.zf.json;

public class carmy extends iActivity {
	public final carmy lei = this;
	public final carmy 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carmy);
		initEvents();

// ztl is read before the ztl("#2a2a32",0) call below, so old is derived from the prior value. The
// int from pxzdp gets "dp" appended, so 24 becomes "24dp".
int yanse=xt.pm().ztl;
int old=sj.zh(yanse).pxzdp();
st.xxbj(R.id.xxbj3).g(old+"dp");
int yansea= xt.pm().ztl;
xt.pm().ztl("#2a2a32",0);
      final tx iv =(tx) st.tx(R.id.tx1);
	ImageView img=iv.st;
// Applies an opaque white color filter to the tx1 image.
img.setColorFilter(Color.parseColor("#ffffffff"));
	}
	
	
	
	private void initEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	

public static BottomSheetDialog lstc;
public static View lsv;
public AlertDialog alertDialog;
	
	private void onBackClick(final View __v){
		gj.gb();
	}
	
	private void onNoticeClick(final View __v){
		gj.ts("请留意线报区的官方活动和公告！");
	}
	
	private void onGiftClick(final View __v){
		// The gift text is read on the calling thread before the worker starts, and kept as a
		// final local so the worker can use it.
		final String gift=st.bjk(R.id.bjk1).zf();
View view = View.inflate(lei, R.layout.loda, null);
// The dialog built by st.tc around the loda view gets a transparent window background and ignores
// taps outside it; it is dismissed only in the reply handler below.
final AlertDialog dialog = st.tc(null, view);
ColorDrawable background  = new ColorDrawable(Color.TRANSPARENT);
dialog.getWindow().setBackgroundDrawable(background);
dialog.setCanceledOnTouchOutside(false);
gj.xc(new Thread() {
					public void run() {

						// Parameters are "name=value" strings: email and token come from zhuye's
						// static fields, and gift comes from bjk1.
						final String urlKf = main.url + "gift.php";
						final String[] UrlParams = { "email=" + zhuye.email , "token=" + zhuye.token,"gift="+gift};
						final String tiaob = wl.hq(urlKf, UrlParams, "utf-8");
						gj.jmxc(new Runnable() {
							public void run() {
								final i.runlibrary.app.zf.json json = zf.json(tiaob);
								final Object msg = json.hq(json.json,"msg");
								// The reply is parsed in one gj.jmxc runnable, and the dismissal
								// and message are posted from a second runnable nested inside it.
								gj.jmxc(new Runnable() {
									public void run() {
										dialog.dismiss();
										gj.ts(msg);
									}
								});
							}
						});
					}
				});
	}
	
	
	
	private OnClickListener backClickListener = new OnClickListener(){
						public void onClick(View v) {
							onBackClick(v);
						}
					};
	private OnClickListener noticeClickListener = new OnClickListener(){
						public void onClick(View v) {
							onNoticeClick(v);
						}
					};
	private OnClickListener giftClickListener = new OnClickListener(){
						public void onClick(View v) {
							onGiftClick(v);
						}
					};
	@Override
	public  void _$_viewAutomaticSettingEvent(Activity __That, View __view) {
		
			LinearLayout xxbj2 =(LinearLayout) findViewById(__That, __view, R.id.xxbj2);
xxbj2.setOnClickListener(backClickListener);
LinearLayout xxbj7 =(LinearLayout) findViewById(__That, __view, R.id.xxbj7);
xxbj7.setOnClickListener(noticeClickListener);
LinearLayout xxbj9 =(LinearLayout) findViewById(__That, __view, R.id.xxbj9);
xxbj9.setOnClickListener(giftClickListener);
					__layoutIsLoaded(__That,__view);
				

		
		
	}
}
