/*
 * Fills one row of a list from the sj.lb data attached to its view. Key -1 gives an image address,
 * passed twice through zf.th with the main domain fields and loaded into tx3 by Glide. Key -3
 * gives text, run through loadText and shown in wb23. Clicking tx3 goes through handleClick, which
 * passes key -2 to the user screen when email and token are set, and otherwise opens logon.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

/**
 * 悬赏大厅列表
 */
public class reward_list extends iActivity 
{
	public final reward_list lei = this;
	public final reward_list 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reward_list);

		_$_viewAutomaticSettingEvent();

		return;
	}

	@Override                         //laythis 子类布局对象,viewid 指定布局id或对象
	public void __layoutIsLoaded(final Activity laythis, View viewid)
	{
		String data;

		// viewData is read from the same viewid given to this method. Keys -1 and -3 are read from
		// it, and handleClick reads -2 from the clicked view.
		sj.lb viewData = sj.lb(viewid);
 
		data = String.valueOf(viewData.lbcfsj(-1));
		data = zf.th(data, main.美图默认域名, main.美图图片域名);
		data = zf.th(data, main.默认图片域名, main.图片域名);
		//加载头像图片
		ImageView iv3 = (ImageView) viewid.findViewById(R.id.tx3);
		// Glide loads the address into tx3 and shows R.mipmap.error_image when loading fails.
		Glide.with(laythis).load(data).error(R.mipmap.error_image).into(iv3);
		
		View scrollerList = viewData.lbxmst();
		
		
		// 动态设置控件属性
		data = String.valueOf(viewData.lbcfsj(-3));
		st.wb(scrollerList, R.id.wb23).zf(loadText(data));
		
		

	}
	
	public String text;
	public String loadText(String s){
		// text is reset on each call, so results never build up across calls. For each piece zf.fg
		// gives for "<#fvs" that passes zf.cz with ":text# ", zf.qc's result between the two
		// markers is added with a newline. Two such pieces, a and b, give "a\nb\n".
		text = "";
		for (String n : zf.fg(s,"<#fvs")){
			if (zf.cz(n,":text# ")){
				String name = zf.qc(n,":text# value=" ," /#text#>");
				text = text + name + "\n";
			}
		}
		return text;
	}

	/*
	悬赏点击事件
	*/
	private void handleClick(View v){
		// All four zf.dy checks must fail, for "" and null on both email and token, before the
		// user screen is opened.
		if (!zf.dy(zhuye.email,"") && !zf.dy(zhuye.token,"") && !zf.dy(zhuye.email,null) && !zf.dy(zhuye.token,null)) 
		{
			// 绑定数据给intent 本地多窗口共享数据
			sj.lb lbs = sj.lb(v);
			Object lnrs = lbs.lbcfsj(-2);
			{
				// 调用窗口
				String[] bds = new String[] {"data"};
				Object[] data = new Object[]{lnrs};
				// The value under key -2 is passed under the single name "data".
				gj.tz(user.class,bds,data);

			}
		}
		else
		{
			// 调用窗口
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
		}
	}
	
	// 定义全局事件处理对象
	private View.OnClickListener clickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v)
		{
			handleClick(v);
		}
	};

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity laythis,View viewid)
	{
		ImageView imageView = (ImageView) findViewById(laythis,viewid,R.id.tx3);
		// clickListener is set by a field initializer, so it exists before onCreate reaches this
		// line. The click is attached before __layoutIsLoaded runs.
		imageView.setOnClickListener(clickListener);
		LinearLayout lpsz = (LinearLayout) findViewById(laythis,viewid,R.id.bbs_details_v);
		//解析布局，查找相关控件
		__layoutIsLoaded(laythis,viewid);

	} 
	
	
}
