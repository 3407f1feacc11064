/*
 * Fills one list row: turns a timestamp into a relative-age label joined to the 大小浏览 string, shows
 * a pin or arrow badge, styles the row as 会员 or 免费, and loads an image with Glide.
 * _$_viewAutomaticSettingEvent binds the xxbj1 click listener and then calls __layoutIsLoaded.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class app_list extends i.app.iActivity {
	
	
	public final app_list lei = this;
	public final app_list 类 = this;

	@Override
	public void __layoutIsLoaded(Activity mActivity, View view) {String rq = "";
		String zd = String.valueOf(sj.lb(view).lbcfsj(-1));
		// Appending three zeros multiplies the number by 1000, so 1600000000 becomes 1600000000000
		// and shares a scale with ms2.
		zd = zd + "000";
		long ms = sj.zh(zd).zlong();
		
		wb wb = st.wb(view, R.id.大小浏览);
		String big = wb.zf();
		rq = xt.sj(4); 
		long ms2 = sj.zh(rq).zlong();
		long ss1 = (ms2-ms);
	
		// The ladder below uses 365-day years and 30-day months with strict > tests. For example,
		// 90000 gives 90000/86400 = 1, so the label is 1天前, and exactly 60 gives 60秒前. Any gap at
		// or below 1, including a negative one, gives 1秒前.
		ss1 = (ss1 / 1000);
		
		//相对时间
		if(ss1>31536000){shortTime = (ss1 /31536000+"年前");}
		else if(ss1>2592000){shortTime = (ss1 /2592000+"个月前");}
		else if(ss1>86400){shortTime = (ss1 /86400+"天前");}
		else if(ss1>3600){shortTime = (ss1 /3600+"小时前");}
		else if(ss1>60){shortTime =( ss1 /60+"分钟前");}
		else if(ss1>1){shortTime =( ss1+"秒前");}
		else {shortTime ="1秒前";}
		wb.zf(big+" / "+shortTime);

		wb = st.wb(view, R.id.时间);
		String fd = wb.zf();
		
		
		String button = zf.qc(fd, null, "[");
		String top = zf.qc(fd, "[", "]");
		
		//置顶
		tx av7 = st.tx(view, R.id.tx2);
		
		// top is tested first, so when both flags are "true" only zhiding shows; 0 and 8 are the
		// values of View.VISIBLE and View.GONE.
		if (zf.dy(top, "true")) {
			av7.tx(R.mipmap.zhiding);
			av7.kjd(0);
		} else if (zf.dy(button, "true")) {
			av7.tx(R.mipmap.jt);
			av7.kjd(0);
		} else {
			av7.kjd(8);
		}
		//会员
		wb = st.wb(view, R.id.会员);
		String hy = wb.zf();
		if (zf.dy(hy, "true")) {
			xxbj xx = st.xxbj(view, R.id.xxbj3);
			xx.bj(R.drawable.bg_vip);
			wb wb2 = st.wb(view, R.id.wb1);
			wb2.zf("会员");
			wb2.zfys("#ff0000");
		} else {
			xxbj xx = st.xxbj(view, R.id.xxbj3);
			xx.bj(R.mipmap.bg_shape_circular);
			wb wb2 = st.wb(view, R.id.wb1);
			wb2.zf("免费");
			wb2.zfys("#4e4e4e");
		}
		//已填坑
		xxbj xx = st.xxbj(view, R.id.xxbj5);
		wb wb2 = st.wb(view, R.id.wb2);
		String tk = wb2.zf();
		xx.bj(R.mipmap.bg_shape_vip);
		//头像
		tx av = (tx)st.tx(view, R.id.tx1);
		ImageView img = av.st;
		wb wbimg = st.wb(view, R.id.图片);
		String pic = wbimg.zf();
		
		// pic is read again from the TextView, and this value, not the one from wbimg, is what
		// Glide loads into tx1.
		TextView wbtx = (TextView)view.findViewById(R.id.图片);
		pic = wbtx.getText().toString();
		ImageView tx = (ImageView)view.findViewById(R.id.tx1);			
		Glide.with(mActivity).load(pic).into(tx);	
		
	}
	
	
	/**
	 * Static, so every app_list instance shares one label, which keeps the last row's value after
	 * each call.
	 */
	public static String shortTime="";
	
	private LinearLayout.OnClickListener onClick = new LinearLayout.OnClickListener() {
		@Override
		public void onClick(View view) {
			//跳转至详情界面
            app_list.this.onClick(view);
		}
	};
	private void onClick(View view) {
		xxbj xx = st.xxbj(view);
		View v = xx.fkj();
		wb wb = st.wb(v, R.id.ID);
		String id = wb.zf();
		wb = st.wb(v, R.id.大小浏览);
		String data = wb.zf();
		gj.tz(app_details.class, new String[]{"appid", "data"}, new String[]{id, data});
		
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((LinearLayout) findViewById(activity, view, R.id.xxbj1)).setOnClickListener(onClick);
		RelativeLayout layout = (RelativeLayout) findViewById(activity, view, R.id.xdbj2);
		__layoutIsLoaded(activity, view);
	}
	

}
