/*
 * Fills a row's hidden fields from the text of a web request and opens apps_iyu with them. After
 * layout, the text of view wb8 is kept as url and passed to wl.hq inside a Thread's run. A nested
 * Runnable then stores the whole result in wb9 and uses regular expressions to pull fid, uid, t
 * and k into wb4 to wb7. A click on xxbj1 reads those views back and hands them, with names, to
 * gj.tz.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf.zzbds;

public class apps_list extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps_list);
		_$_viewAutomaticSettingEvent(  );
		
	}

	@Override
	public void __layoutIsLoaded(Activity activity, View v ){
		View b = sj.lb(v).lbxmst();
		final wb back = st.wb( b ,R.id.wb8  ) ;
		final wb fid = st.wb( b ,R.id.wb4  ) ;
		final wb uid = st.wb( b ,R.id.wb5  ) ;
		final wb t = st.wb( b ,R.id.wb6  ) ;
		final wb k = st.wb( b ,R.id.wb7  ) ;
		final wb fd = st.wb( b ,R.id.wb9  ) ;
		// url is read before the thread starts, so the check in the callback compares the row's
		// current wb8 text with the text this request used.
		final String url = back.zf() ;
		gj.xc( new Thread(){public void run() {
			final String pphg = wl.hq( url, null,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN",20000,20000,null );
			gj.jmxc(  new Runnable() { public void run() {
				// A row rebound to another folder meanwhile is left to that folder's fetch.
				if (!zf.dy( back.zf(), url )) return;
				try {
					fd.zf( pphg );
					// Each pattern reads group 1. When pp() is false for a pattern, its view is
					// not written and keeps its earlier text.
					i.runlibrary.app.zf.zzbds zzbds_s = zf.zzbds(pphg,"'fid':(\\d+)",0);
					if (zzbds_s.pp()) {
						String z = zzbds_s.zf(1);
						fid.zf( z );
					}
					zzbds_s = zf.zzbds(pphg,"'uid':'(\\d+)'",0);
					if (zzbds_s.pp()) {
						String z = zzbds_s.zf(1);
						uid.zf( z );
					}
					// t takes two steps. The first pattern takes the text between 't': and the
					// next comma as a variable name, and the second finds that variable's quoted
					// digits. For a page with 't':ts, and var ts = '42'; the view wb6 gets 42.
					zzbds_s = zf.zzbds(pphg,"'t':([^,]*),",0);
					if (zzbds_s.pp()) {
						String m = zzbds_s.zf(1);
						i.runlibrary.app.zf.zzbds value_s = zf.zzbds(pphg,"var " + m +  " = '(\\d+)';",0);
						if (value_s.pp()) {
							String z = value_s.zf(1);
							t.zf( z );
						}
					}
					zzbds_s = zf.zzbds(pphg,"'k':([^,]*),",0);
					if (zzbds_s.pp()) {
						String m = zzbds_s.zf(1);
						// Unlike t, k accepts any characters here. Because (.*) is greedy, it ends
						// at the last "';" it can reach rather than the first.
						i.runlibrary.app.zf.zzbds value_s = zf.zzbds(pphg,"var " + m +  " = '(.*)';",0);
						if (value_s.pp()) {
							String z = value_s.zf(1);
							k.zf( z );
						}
					}
					
				} catch (Throwable e) {
					gj.sc(  e );
				}
			}
			}
			);
		}
		}
		);
		
		
	}

	private View.OnClickListener onItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onItemClick( view );
		}
	};
	/**
	 * xxbj1
	 */
	private void onItemClick(View this_View) {
		// The first branch runs only when none of the four zf.dy checks on zhuye.email and
		// zhuye.token holds.
		if (! ( zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null) ) ) {
			View b = sj.lb(this_View).lbxmst();
			st.wb( b ,R.id.wb3  ).zf() ;
			final String title = st.wb( b ,R.id.wb1  ).zf() ;
			final String back = st.wb( b ,R.id.wb9  ).zf() ;
			final wb fid = st.wb( b ,R.id.wb4  ) ;
			final wb uid = st.wb( b ,R.id.wb5  ) ;
			final wb t = st.wb( b ,R.id.wb6  ) ;
			final wb k = st.wb( b ,R.id.wb7  ) ;
			String fidValue = fid.zf() ;
			String uidValue = uid.zf() ;
			String tValue = t.zf() ;
			String kValue = k.zf() ;
			// The two arrays pair up by position as title, fid, uid, t, k and back, so a new value
			// must go at the same index in both.
			gj.tz( apps_iyu.class  ,new String[] {"title","fid","uid","t","k","back"} ,new String[] {title,fidValue,uidValue,tValue,kValue,back} );
		}
		else {
			gj.tz( logon.class  );
			gj.ts( "请登录后再进行操作" );
			
		}
		
	}
	/**自动生成的控件事件*/
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent( this, null );
	}
	/**自动生成的控件事件*/
	@Override
	public void _$_viewAutomaticSettingEvent(Activity this_class, View this_View) {
		LinearLayout itemLayout = (LinearLayout)findViewById(this_class, this_View, R.id.xxbj1);
		itemLayout.setOnClickListener(onItemClickListener);
		__layoutIsLoaded( this_class, this_View );
	}
	
	
	
	public final apps_list lei = this;
	public final apps_list 类 = this;
	 
	 
}
