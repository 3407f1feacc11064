/*
 * Runs the post list screen: a RecyclerView with two floating buttons, one that scrolls the list
 * to the top and one that passes fatie or logon to gj.tz depending on the stored login data.
 * _$_viewAutomaticSettingEvent attaches the scroll and click listeners, then calls
 * __layoutIsLoaded, which stores fdan2 and recyclerView for the handlers to use later.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.v.fddzan;

public class bbs_iyu extends iActivity
{
	
	/**
	 * Each listener object is made once and forwards to a private handler; listScrollListener
	 * overrides both scroll callbacks.
	 */
	private View.OnClickListener scrollToTopClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onScrollToTopClick(p1);}};
	private View.OnClickListener writePostClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onWritePostClick(p1);}};
	private RecyclerView.OnScrollListener listScrollListener=new RecyclerView.OnScrollListener(){@Override public void onScrolled(RecyclerView p1,int p2,int p3){onListScrolled(p1,p2,p3);}@Override public void onScrollStateChanged(RecyclerView p1,int p2){onListScrollStateChanged(p1,p2);}};
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
		super.setContentView(R.layout.bbs_iyu);
	this._$_viewAutomaticSettingEvent();}

	/**
	 * fdan2 and recyclerView stay null until this runs, and the scroll and scroll-to-top handlers
	 * read them.
	 */
	@Override
	public void __layoutIsLoaded(Activity hostViewActivity, final View var_viewRoot)
	{
		fdan2=st.fddzan(var_viewRoot,R.id.fddzan2);
		recyclerView=st.v7lb(var_viewRoot,R.id.v7lb2).st;		
	}
	public fddzan fdan2;
	public RecyclerView recyclerView;
	public final bbs_iyu lei=this;
	public final bbs_iyu 类=this;
	/**
	 * p3 is the vertical scroll amount and is final so the nested anonymous classes can read it;
	 * positive values hide fdan2, while zero or negative values show it.
	 */
	private void onListScrolled(RecyclerView p11,int p2,final int p3){
		// Hide the scroll-to-top button while scrolling down
		gj.xc(new Thread(){

				@Override
				public void run()
				{
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								if(p3>0){
									fdan2.kjd("gone");
								}else{
									fdan2.kjd("visible");
								}
							}});

				}});
	}

	private void onListScrollStateChanged(RecyclerView p1,int p2){
	}
	/**
	 * zhuye.email and zhuye.token must both be neither empty nor null; if either check fails,
	 * logon.class goes to gj.tz, followed by gj.ts with a message.
	 */
	private void onWritePostClick(View p1){
		if(!(zf.dy(zhuye.email,""))&&!(zf.dy(zhuye.token,""))&&!(zf.dy(zhuye.email,(String)null))&&!(zf.dy(zhuye.token,(String)null))==true)
		{

			gj.tz(fatie.class);
		}
		else
		{
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
		}
	}
	private void onScrollToTopClick(View p1){
		try
		{
			// Both the layout manager and the RecyclerView are told to scroll to position 0; a
			// missing layout manager or an unset recyclerView throws, and the error goes to gj.sc.
			recyclerView.getLayoutManager().scrollToPosition(0);
			recyclerView.scrollToPosition(0);
		}
		catch (Throwable e)
		{
			gj.sc(e);
		}
	}
	/**
	 * Called from onCreate with this activity and a null root.
	 */
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Listeners are attached before __layoutIsLoaded, which runs last, so fdan2 and recyclerView
	 * are set by the time this returns.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity hostActivity, final View contentView_layoutView)
	{
		RelativeLayout rootLayout=(RelativeLayout)findViewById(hostActivity, contentView_layoutView, R.id.xdbj5);
		((RecyclerView)findViewById(hostActivity, contentView_layoutView, R.id.v7lb2)).addOnScrollListener(this.listScrollListener);
		LinearLayout barLayout4=(LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj4);
		LinearLayout barLayout5=(LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj5);
		RelativeLayout innerLayout=(RelativeLayout)findViewById(hostActivity, contentView_layoutView, R.id.xdbj4);
		((FloatingActionButton)findViewById(hostActivity, contentView_layoutView, R.id.fddzan1)).setOnClickListener(this.writePostClickListener);
		((FloatingActionButton)findViewById(hostActivity, contentView_layoutView, R.id.fddzan2)).setOnClickListener(this.scrollToTopClickListener);
		this.__layoutIsLoaded(hostActivity, contentView_layoutView);
	}
}
