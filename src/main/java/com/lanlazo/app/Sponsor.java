/*
 * Runs a sponsorship screen. onCreate sets the layout, binds four click listeners, sizes the
 * header xxbj1 from xt.pm().ztl and tints image tx1 white. Rows xxbj5, xxbj6 and xxbj7 swap the
 * single image tx5 between the zf_wx, zf_qq and zf_zfb drawables, and xxbj3 calls gj.gb. Binding
 * must come after setContentView, because it finds the rows by id.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

//赞助页

public class Sponsor extends iActivity
{

	/**
	 * 视图被创建
	 * @param savedInstanceState 临时恢复数据
	 */
  	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Sponsor);
		_$_viewAutomaticSettingEvent();
		int ztl = xt.pm().ztl;
		int height = sj.zh(ztl).pxzdp();//获取高度
		// The height string is pxzdp's number plus "dp", e.g. 24 gives "24dp".
		st.xxbj(R.id.xxbj1).g(height + "dp");//设置高
		ztl = xt.pm().ztl;
		xt.pm().ztl("#2a2a32", 0);
		tx av_tx1 = (tx) st.tx(R.id.tx1);//获取图像
		av_tx1.st.setColorFilter(Color.parseColor("#ffffffff"));//设置色

	}


	/**
	 * Aliases of this, available to anonymous classes.
	 */
	public final Sponsor lei = this;
	public final Sponsor 类 = this;
	//返回
	private void onBackClick(View p1)
	{
		gj.gb();
	}
	//微信
	private void onWechatClick(View _view){
		// Each handler only replaces tx5's image, so the last row tapped decides what is shown and
		// no other state is kept.
		st.tx(R.id.tx5).tx(R.mipmap.zf_wx);
	}
	//QQ
	private void onQqClick(View _view)
	{
		st.tx(R.id.tx5).tx(R.mipmap.zf_qq);
	}
	//支付宝
    private void onAlipayClick(View _view)
	{
		st.tx(R.id.tx5).tx(R.mipmap.zf_zfb);
	}

  /**
   * Created as fields, so they exist before onCreate invokes the binding.
   */
  private View.OnClickListener alipayClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onAlipayClick(p1);}};

  private View.OnClickListener qqClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onQqClick(p1);}};

  private View.OnClickListener wechatClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onWechatClick(p1);}};

  private View.OnClickListener backClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onBackClick(p1);}};

  /**
    * 初始化自动绑定
    * @param activityRef 绑定的容器
    */
    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
   /**
    * Maps xxbj3 to back, and xxbj5, xxbj6 and xxbj7 to the zf_wx, zf_qq and zf_zfb handlers. A
    * view that is not a LinearLayout at any of these ids fails the cast.
    */
   @Override
   public void _$_viewAutomaticSettingEvent(final Activity activityRef , final View classRootView){((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj3)).setOnClickListener(backClickListener);
   ((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj5)).setOnClickListener(wechatClickListener);
   ((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj6)).setOnClickListener(qqClickListener);
   ((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj7)).setOnClickListener(alipayClickListener);
   __layoutIsLoaded(activityRef,classRootView);}}
