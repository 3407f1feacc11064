/*
 * Sets the home_list_new layout as content, attaches one click listener to its home_list_new_v
 * LinearLayout, and then runs __layoutIsLoaded to fill the view. __layoutIsLoaded turns the gap
 * between two values into a Chinese "ago" label, stores it in the static shortTime and appends it
 * to the 大小浏览 text; it also toggles wb3 and wb4 by the value of lb.lbcfwz(). A click goes through
 * clickListener to onItemClick, which branches on four checks of zhuye.email and zhuye.token.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.wb;

public class home_list_new extends iActivity
{
	/**
	 * Static, so every instance shares it and each __layoutIsLoaded call overwrites the label left
	 * by the previous one.
	 */
	public  static String shortTime="";

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			onItemClick(view);
		}

	};

	public final home_list_new lei=this;

	public final home_list_new 类=this;

	//自动添加的注释（加载布局）
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_list_new);

		//自动加载组件配置事件 layoutEventSettings
		_$_viewAutomaticSettingEvent();

	}


	@Override
	public void __layoutIsLoaded(Activity activity,View viewz)
	{
		lb lb = sj.lb(viewz);

		//秒级时间戳补三位0 转换成毫秒
		String shijianchuo=lb.lbcfsj(-1)+"000";
		//转换成long型时间戳
		long shijien=sj.zh(shijianchuo).zlong();
		//获取文字框内容
		wb wb2=st.wb(viewz, R.id.大小浏览);
		String zhong=wb2.zf();
		//获取现在的时间戳
		String shijiananme=xt.sj(4);
		long shijiar=sj.zh(shijiananme).zlong();
		// This division truncates, and so do the ones below; thresholds are in seconds, with a
		// year taken as 365 days (31536000) and a month as 30 days (2592000). Example: jg = 90000
		// skips the first two branches, passes 86400 and gives 90000/86400 = 1, so "1天前".
		long jg=(shijiar-shijien)/1000;
		if(jg>31536000)
		{
			shortTime=((jg/31536000)+"") +"年前";
		}else if (jg>2592000)
		{
			shortTime= (jg/2592000)+"个月前";
		}else if (jg>86400)
		{
			shortTime= (jg/86400)+"天前";
		}else if (jg>3600)
		{
			shortTime=(jg/3600)+"小时前";
		}else if (jg>60)
		{
			shortTime=(jg/60)+"分钟前";
		}else if (jg>1)
		{
			shortTime=jg+"秒前";
		}else
		{
			// Reached when jg is 1 or less, including zero or a negative gap, so the label never
			// shows fewer than one second.
			shortTime="1秒前";
		}
		// The value read from 大小浏览 earlier is passed back joined with " / " and shortTime.
		wb2.zf(zhong+" / "+shortTime);


		wb wb7=st.wb(viewz, R.id.wb3);
		wb wb8=st.wb(viewz, R.id.wb4);
		// wb3 gets "invisible" only when lb.lbcfwz() is 0, and wb4 only when it is 9; lbcfwz() is
		// called once per check.
		if (lb.lbcfwz() == 0) {
			wb7.kjd("invisible");
		} else {
			wb7.kjd("visible");
		}
		if (lb.lbcfwz() == 9) {
			wb8.kjd("invisible");
		} else {
			wb8.kjd("visible");
		}

	}





	//自动添加的注释（单击列表事件）
	private void onItemClick(View viewz)
	{
		// If any of the four checks holds, logon.class and the prompt go to gj; otherwise the
		// texts of ID and 大小浏览 under the root from lbxmst() go to gj.tz with app_details.class
		// under the keys appid and data.
		if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)) {
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
		}else {
			View root = sj.lb(viewz).lbxmst();
			wb ID=st.wb(root, R.id.ID);
			wb t1=st.wb(root, R.id.大小浏览);
			gj.tz(app_details.class,new String[]{"appid","data"},new String[]{ID.zf(),t1.zf()});
		}
	}


	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}


	//布局事件构造器
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View viewz)
	{
		//单击事件 home_list_new_v
		{
			View view=findViewById(activity,viewz,R.id.home_list_new_v);
			LinearLayout linear=(LinearLayout)view;
			linear.setOnClickListener(clickListener);
		}
		// Runs after the listener is set; on the onCreate path viewz is null here.
		__layoutIsLoaded(activity,viewz);

	}

}
