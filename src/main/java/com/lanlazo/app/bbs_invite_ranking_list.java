/*
 * Ranking list activity whose __layoutIsLoaded override writes a one-based rank into the wb10 view
 * found in lbHelper's item view, giving the first three ranks their own colors and all later ranks
 * one shared color.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.wb;

public class bbs_invite_ranking_list extends iActivity
{
	public final bbs_invite_ranking_list lei = this;
	public final bbs_invite_ranking_list 类 = this;

	private void bindEvents()
	{
		this._$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View $view)
	{
		LinearLayout layout = (LinearLayout) this.findViewById(activity, $view, R.id.bbs_details_v);
		this.__layoutIsLoaded(activity, $view);
	}

	public void onCreate(Bundle extras)
	{
		super.onCreate(extras);
		this.setContentView(R.layout.bbs_invite_ranking_list);
		this.bindEvents();


	}

	/**
	 * The rank is lbcfwz() plus one: 0 gives rank 1 and "#ff0000", 1 and 2 give the next two
	 * colors, and 4 gives rank 5, which falls through to "#000000".
	 */
	public void __layoutIsLoaded(Activity activity, View $view)
	{
		lb lbHelper= sj.lb($view);
		View xmst = lbHelper.lbxmst();
		wb wb10 = st.wb(xmst, R.id.wb10);
		int index = lbHelper.lbcfwz()+1;
		wb10.zf(index);
		if (index == 1)
		{
			wb10.zfys("#ff0000");
		}
		else if (index == 2)
		{
			wb10.zfys("#ffec800c");
		}
		else if (index == 3)
		{
			wb10.zfys("#ffc5a079");
		}
		else
		{
			wb10.zfys("#000000");
		}
	}
}
