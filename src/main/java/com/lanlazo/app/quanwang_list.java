/*
 * Binds one list item. The icon comes from slot -2, with R.mipmap.mo as the fallback, and slot -3
 * labels the section as 经典区 or 纯净区. A click on xxbj1 passes the slot -1 value to gj.sc and the
 * tc_wb6 text view, copies the item's 标题 text to tc_wb7, and then fires tc_wb6's own click.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

public class quanwang_list extends iActivity {

    public static String shortTime = ""; 


    private View.OnClickListener clickListener = new View.OnClickListener() {
	@Override
	public void onClick(View vx) {
	    handleClick(vx);
	}
    };

    public final quanwang_list lei = this;
    public final quanwang_list 类 = this;

    @Override
    public void __layoutIsLoaded(android.app.Activity activity, final View vx)
	{
		sj.lb $ = sj.lb(vx);
        tx tx1;
		final Object 图标 = $.lbcfsj(图标ID);
		
		tx1 =st.tx(vx,R.id.tx1);
		 // R.mipmap.mo is used when zf.cz matches the gif URL or zf.dy matches "-"; any other
		 // value goes to tx1.tx unchanged.
		 if(zf.cz(图标,"http://www.lanzout.com/images/type/apk.gif")) {
		     tx1.tx(R.mipmap.mo);
		 } else {
		  if(zf.dy(图标,"-"))
		  {
				tx1.tx(R.mipmap.mo);
		 } else {
			tx1.tx(图标);
		 }
		}
		 final wb wb2=st.wb(vx,R.id.wb2);
		 final Object 内容 = $.lbcfsj(内容ID);
		 // Values other than jd or cj leave wb2's text as it was.
		 if(zf.dy(内容,"jd"))
		 {
			 wb2.zf("经典区");
		 }else if(zf.dy(内容,"cj"))
		 {
			 wb2.zf("纯净区");
		 }

     }
     	// Slots in the list item data: -2 icon, -3 section type, -1 copied text
     	private final int 图标ID=-2;
		
		private final int 内容ID=-3;
	private final int 名称ID=-1;

		private void handleClick(final View view)
		{
			wb wb6 = (wb)st.wb(R.id.tc_wb6);
			TextView textView = wb6.st; 
			final Object 名称 = sj.lb(view).lbcfsj(名称ID);
			gj.sc(名称);
			// The cast needs slot -1 to hold a CharSequence or null, or the click stops here.
			textView.setText((CharSequence) 名称);
			
			wb wb7 = (wb)st.wb(R.id.tc_wb7);
			wb7.zf(st.wb(view,R.id.标题).zf());
			
			
			
			// Both texts are set first, so tc_wb6's own listener sees them.
			textView.performClick();
			
	    		return;
			}


	  
		private void _$_viewAutomaticSettingEvent()
		{
			_$_viewAutomaticSettingEvent(this,null);
		}
		@Override
		public void _$_viewAutomaticSettingEvent(android.app.Activity activity, View vx)
		{
		    LinearLayout xxbj1 = (LinearLayout)findViewById(activity, vx, R.id.xxbj1);
        RelativeLayout xdbj2 = (RelativeLayout)findViewById(activity, vx, R.id.xdbj2);
					    xxbj1.setOnClickListener(clickListener);
		

			__layoutIsLoaded(activity,vx);
		}
}
