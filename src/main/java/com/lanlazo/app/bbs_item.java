/*
 * Binds one forum-post row and handles its taps. __layoutIsLoaded reads twelve values from the row
 * by negative slot (-1 to -12), then shows or hides the score, like, reply, view and pin badges,
 * the download buttons, the xxbj17 marker and up to three thumbnails, and pads the title with
 * spaces for the visible badges. The body text comes from loadText. Each tap handler reads the
 * slot it needs again from the tapped view, so no per-row data is kept between calls. The only
 * fields that carry state are ayy, set while binding and used by the download handlers, and text.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

public class bbs_item extends iActivity
{
	
	/**
	 * Each listener is created once per instance and forwards to its private handler, so
	 * _$_viewAutomaticSettingEvent can attach the same object to its view.
	 */
	private View.OnClickListener articleViolationClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onArticleViolationClick(p1);}};
	private View.OnClickListener notViolationClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onNotViolationClick(p1);}};
	private View.OnClickListener threadClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onThreadClick(p1);}};
	private View.OnClickListener feijiClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onFeijiClick(p1);}};
	private View.OnClickListener caiyunClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onCaiyunClick(p1);}};
	private View.OnClickListener ucClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onUcClick(p1);}};
	private View.OnClickListener xunleiClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onXunleiClick(p1);}};
	private View.OnClickListener quarkClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onQuarkClick(p1);}};
	private View.OnClickListener baiduClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onBaiduClick(p1);}};
	private View.OnClickListener pan123ClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onPan123Click(p1);}};
	private View.OnClickListener lanzouClickListener=new View.OnClickListener(){@Override public void onClick(View p1){onLanzouClick(p1);}};
	
	/**
	 * The no-argument wiring passes this activity and a null root, so listeners are attached and
	 * __layoutIsLoaded runs with a null contentView_layoutView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_item);
		_$_viewAutomaticSettingEvent();}

	@Override
	public void __layoutIsLoaded(Activity hostActivity, final View contentView_layoutView)
	{
		// Stored for the download handlers, which run later and pass it to zhuye.dj.
		this.ayy=hostActivity;
			i.runlibrary.app.sj.lb viewBinding=sj.lb(contentView_layoutView);	
		// Slots -1 to -12 hold the row's fields; most counters are turned into strings so they can
		// be compared with "0" below.
		Object tid=viewBinding.lbcfsj(-1);
		String praisenum=String.valueOf(viewBinding.lbcfsj(-2));
		String scorenum=String.valueOf(viewBinding.lbcfsj(-3));
		String reply=String.valueOf(viewBinding.lbcfsj(-4));
		Object picnum=viewBinding.lbcfsj(-5);
		Object thumb=viewBinding.lbcfsj(-6);
		Object subject=viewBinding.lbcfsj(-7);
		Object content=viewBinding.lbcfsj(-8);
		Object views=viewBinding.lbcfsj(-9);
		String istop=String.valueOf(viewBinding.lbcfsj(-10));
		String p=String.valueOf(viewBinding.lbcfsj(-11));
		Object 下载地址=viewBinding.lbcfsj(-12);
		View lbxmst=viewBinding.lbxmst();
		final kp k3=st.kp(lbxmst,R.id.kp3);
		kp k2=st.kp(lbxmst,R.id.kp2);
		kp k4=st.kp(lbxmst,R.id.kp4);
		kp k9=st.kp(lbxmst,R.id.kp9);
		final kp k10=st.kp(lbxmst,R.id.kp10);
		wb wb9=st.wb(lbxmst,R.id.wb9);
		final TextView w1=st.wb(lbxmst,R.id.wb1).st;
		wb wb2=st.wb(lbxmst,R.id.wb2);
		xxbj xxbj18=st.xxbj(lbxmst,R.id.xxbj18);
		final kp k14=st.kp(lbxmst,R.id.kp14);
		final kp k16=st.kp(lbxmst,R.id.kp16);
		final kp k18=st.kp(lbxmst,R.id.kp18);
		final kp k20=st.kp(lbxmst,R.id.kp20);
		final kp k22=st.kp(lbxmst,R.id.kp22);
		final kp k24=st.kp(lbxmst,R.id.kp24);
		final kp k26=st.kp(lbxmst,R.id.kp26);
		final kp k28=st.kp(lbxmst,R.id.kp28);
		xxbj xxbj17=st.xxbj(lbxmst,R.id.xxbj17);
		wb d=st.wb(lbxmst,R.id.tid);
		wb wb11=st.wb(lbxmst,R.id.wb11);

		try
		{
			// The download block runs only when slot -12 is not empty, null or the text "null";
			// otherwise the download buttons keep whatever state they already had.
			if(!(zf.dy(下载地址,""))&&!(zf.dy(下载地址,(String)null))&&!(zf.dy(下载地址,"null"))==true)
			{
			i.runlibrary.app.zf.json 下载地址_json=zf.json(下载地址);
				String 蓝奏=String.valueOf(下载地址_json.hq(下载地址_json.json,"lanzou"));
				String 数字123=String.valueOf(下载地址_json.hq(下载地址_json.json,"123"));
				String 百度=String.valueOf(下载地址_json.hq(下载地址_json.json,"baidu"));
				String 夸克=String.valueOf(下载地址_json.hq(下载地址_json.json,"quark"));
				String 迅雷=String.valueOf(下载地址_json.hq(下载地址_json.json,"xunlei"));
				String 彩云=String.valueOf(下载地址_json.hq(下载地址_json.json,"caiyun"));
				String uc=String.valueOf(下载地址_json.hq(下载地址_json.json,"uc"));
				String 飞机=String.valueOf(下载地址_json.hq(下载地址_json.json,"feiji"));

				// Counts the shown download buttons; from quark on, at most three are shown
				int shownCount=0;
				// The first three keys are shown whenever they have a value and always add to
				// shownCount; each later key is shown only while fewer than three are visible.
				// Example: keys one and two plus the keys checked fourth, fifth and sixth all set
				// gives 2, the fourth key raises it to 3, and the fifth and sixth are hidden.
				if(!(zf.dy(蓝奏, "null"))&&!(zf.dy(蓝奏, (String)null))&&!(zf.dy(蓝奏, ""))==true)
				{
					shownCount=shownCount+1;
					k14.kjd("visible");
				}else
				{
					k14.kjd("gone");
				}

				if(!(zf.dy(数字123, "null"))&&!(zf.dy(数字123, (String)null))&&!(zf.dy(数字123, ""))==true)
				{
					shownCount=shownCount+1;
					k16.kjd("visible");
				}else
				{
					k16.kjd("gone");
				}

				if(!(zf.dy(百度, "null"))&&!(zf.dy(百度, (String)null))&&!(zf.dy(百度, ""))==true)
				{
					shownCount=shownCount+1;
					k18.kjd("visible");
				}else
				{
					k18.kjd("gone");
				}

				// Once shownCount reaches 3, this key and every later one stay hidden even when
				// they hold a value.
				if(!(zf.dy(夸克, "null"))&&!(zf.dy(夸克, (String)null))&&!(zf.dy(夸克, ""))==true)
				{
					if(shownCount<3)
					{
						shownCount=shownCount+1;
						k20.kjd("visible");
					}else
					{
						k20.kjd("gone");
					}

				}else
				{
					k20.kjd("gone");
				}
				if(!(zf.dy(迅雷, "null"))&&!(zf.dy(迅雷, (String)null))&&!(zf.dy(迅雷, ""))==true)
				{
					if(shownCount<3)
					{
						shownCount=shownCount+1;
						k22.kjd("visible");
					}else{
						k22.kjd("gone");
					}

				}else
				{
					k22.kjd("gone");
				}
				if(!(zf.dy(uc, "null"))&&!(zf.dy(uc, (String)null))&&!(zf.dy(uc, ""))==true)
				{
					if(shownCount<3)
					{
						shownCount=shownCount+1;
						k24.kjd("visible");
					}
					else
					{
						k24.kjd("gone");
					}

				}else
				{
					k24.kjd("gone");
				}
				if(!(zf.dy(彩云, "null"))&&!(zf.dy(彩云, (String)null))&&!(zf.dy(彩云, ""))==true)
				{
					if(shownCount<3)
					{
						shownCount=shownCount+1;
						k26.kjd("visible");
					}else
					{
						k26.kjd("gone");
					}

				}else
				{
					k26.kjd("gone");
				}
				if(!(zf.dy(飞机, "null"))&&!(zf.dy(飞机, (String)null))&&!(zf.dy(飞机, ""))==true)
				{
					if(shownCount<3)
					{
						shownCount=shownCount+1;
						k28.kjd("visible");
					}else
					{
						k28.kjd("gone");
					}

				}else
				{
					k28.kjd("gone");
				}
			}

			// The tid is written into the row's tid view so onThreadClick can read it back from
			// the same row.
			d.zf(tid);
			// Leading spaces keep the title clear of the badges shown in front of it
			w1.setText("");

			// Each visible badge appends spaces to the title in badge order (score, like, reply,
			// views, pin), and the subject is appended only after all of them.
			if(zf.dy(scorenum,"0")==true)
			{
				k4.kjd("gone");

			}else
			{
				k4.kjd("visible");
				w1.append("     ");

			}
			if(zf.dy(praisenum,"0")==true)
			{
				k2.kjd("gone");
			}else
			{
				k2.kjd("visible");
				w1.append("     ");

			}
			if(zf.dy(reply,"0")==true)
			{
				k3.kjd("gone");
			}
			else
			{
				k3.kjd("visible");
				wb9.zf("+"+reply);
				// The reply badge shows "+" and the count, so its padding follows the digit count:
				// 2 digits give 7 spaces, 3 give 9, 4 give 10, and 1 digit or 5 or more give 6.
				// Example: reply "37" shows "+37" and adds 7 spaces.
				if(reply.length()==2)
				{
					w1.append("       ");

				}else if(reply.length()==3)
				{
					w1.append("         ");

				}else if(reply.length()==4)
				{
					w1.append("          ");

				}else
				{
					w1.append("      ");

				}

			}
			// views is compared as read from slot -9, without the String.valueOf the other
			// counters get.
			if(zf.dy(views,"0")==true)
			{
				k9.kjd("gone");
			}
			else
			{
				k9.kjd("visible");
				w1.append("     ");
			}
			// Only istop equal to "1" shows the pin badge; any other value hides it.
			if(zf.dy(istop,"1")==true)
			{
				k10.kjd("visible");
				w1.append("     ");
			}else
			{
				k10.kjd("gone");
			}
			// The cast needs subject to be a CharSequence; any other type throws
			// ClassCastException and the catch ends the method before the images and body are set.
			w1.append((CharSequence)subject);

			// p comes from slot -11, the same slot the violation handlers copy into report.id.
			if(!(zf.dy(p, (String)null))&&!(zf.dy(p, ""))&&!(zf.dy(p, "null"))==true)
			{
				xxbj17.kjd("visible");
			}else
			{
				xxbj17.kjd("gone");
			}

			// Two successive zf.th calls with the main domain pairs give thumb3, which is then
			// split on commas into one entry per image.
			String thumb2=zf.th(thumb,main.美图默认域名,main.美图图片域名);
			String thumb3=zf.th(thumb2,main.默认图片域名,main.图片域名);
			final String[] thumb4= zf.fg(thumb3,",");
			xxbj xxbj2=st.xxbj(lbxmst,R.id.xxbj2);
			wb11.zf(picnum+"图");
			// parseInt throws when picnum is not a plain integer, for example null, which becomes
			// "null"; the catch then ends the method, so the body text is not set.
			int picpandunlv=sj.zh().zint(Integer.parseInt(String.valueOf(picnum)));
			// Three or more pictures use tx4 to tx6 and hide the single-image block; one or two
			// use only tx1; zero or less hides both. Example: picnum 2 shows "2图" and loads
			// thumb4[0] into tx1.
			if(picpandunlv>=3)
			{
				xxbj2.kjd("gone");
				xxbj18.g("-2");
				// thumb4 needs at least three entries here; fewer throws an index error that the
				// catch below handles.
				String count0 = zf.qctwkg( thumb4[0]);
				String count1 = zf.qctwkg( thumb4[1]);
				String count2 = zf.qctwkg( thumb4[2]);

				ImageView image4=(ImageView)contentView_layoutView.findViewById(R.id.tx4);
				// Glide shows error_image in the view when a load fails.
				Glide.with(hostActivity).load(count0).error(R.mipmap.error_image).into(image4);
				ImageView k5=(ImageView)contentView_layoutView.findViewById(R.id.tx5);
				Glide.with(hostActivity).load(count1).error(R.mipmap.error_image).into(k5);
				ImageView k6=(ImageView)contentView_layoutView.findViewById(R.id.tx6);
				Glide.with(hostActivity).load(count2).error(R.mipmap.error_image).into(k6);
			}else if(picpandunlv<3&&picpandunlv>0)
			{
				xxbj2.kjd("visible");
				xxbj18.g("0dp");
				String count0 = zf.qctwkg( thumb4[0]);

				ImageView k1=(ImageView)contentView_layoutView.findViewById(R.id.tx1);
				Glide.with(hostActivity).load(count0).error(R.mipmap.error_image).into(k1);
			}else
			{
				xxbj2.kjd("gone");
				xxbj18.g("0dp");
			}

			wb2.zf(loadText(String.valueOf(content)));
		}
		catch (Throwable e)
		{
			// Any failure above lands here, so widgets updated before it keep their new state and
			// the rest keep their old state.
			gj.sc(e);
		}
	}

	/**
	 * Reset at the start of each loadText call, so output from one row never carries into the
	 * next.
	 */
	public String text;
	/**
	 * Works from the pieces zf.fg gives for the <#fvs marker. Each piece that passes the ":text# "
	 * check adds the zf.qc result for the value and closing markers, plus a newline. When no piece
	 * matches, the result is an empty string.
	 */
	public String loadText(String html)
	{
		text="";
		String[] h=zf.fg(html,"<#fvs");
		for(String hh:h){
			if(zf.cz(hh,":text# "))
			{
				String textt=zf.qc(hh,":text# value=" ," /#text#>");
				text+=textt+"\n";
			}		
		}

		return text;
	}

	/**
	 * Set in __layoutIsLoaded; the download handlers need binding to have run first, since they
	 * pass it to zhuye.dj.
	 */
	public Activity ayy;
	public final bbs_item lei=this;
	public final bbs_item 类=this;
	/**
	 * Each download handler parses slot -12 from the tapped row and passes the value under its own
	 * key to zhuye.dj; if hq returns null, String.valueOf passes the text "null".
	 */
	private void onLanzouClick(View p1){
		Object 下载地址=sj.lb(p1).lbcfsj(-12);
		i.runlibrary.app.zf.json 下载地址_json=zf.json(下载地址);
		String 蓝奏=String.valueOf(下载地址_json.hq(下载地址_json.json,"lanzou"));
		zhuye.dj(ayy,蓝奏);
	}

	private void onPan123Click(View p1){
		Object 下载地址=sj.lb(p1).lbcfsj(-12);
		i.runlibrary.app.zf.json 下载地址_json=zf.json(下载地址);
		String 数字123=String.valueOf(下载地址_json.hq(下载地址_json.json,"123"));
		zhuye.dj(ayy,数字123);
	}

	private void onBaiduClick(View p1){
		Object 下载地址=sj.lb(p1).lbcfsj(-12);
		i.runlibrary.app.zf.json 下载地址_json=zf.json(下载地址);
		String 百度=String.valueOf(下载地址_json.hq(下载地址_json.json,"baidu"));
		zhuye.dj(ayy,百度);
	}

	private void onQuarkClick(View p1){
		Object 下载地址=sj.lb(p1).lbcfsj(-12);
		i.runlibrary.app.zf.json 下载地址_json=zf.json(下载地址);
		String 夸克=String.valueOf(下载地址_json.hq(下载地址_json.json,"quark"));
		zhuye.dj(ayy,夸克);
	}

	private void onXunleiClick(View p1){
		Object 下载地址=sj.lb(p1).lbcfsj(-12);
		i.runlibrary.app.zf.json 下载地址_json=zf.json(下载地址);
		String 迅雷=String.valueOf(下载地址_json.hq(下载地址_json.json,"xunlei"));
		zhuye.dj(ayy,迅雷);
	}

	/**
	 * Here and in the next two handlers the variable name is reused from onLanzouClick, but the
	 * key read is the handler's own.
	 */
	private void onUcClick(View p1){
		Object 下载地址=sj.lb(p1).lbcfsj(-12);
		i.runlibrary.app.zf.json 下载地址_json=zf.json(下载地址);
		String 蓝奏=String.valueOf(下载地址_json.hq(下载地址_json.json,"uc"));
		zhuye.dj(ayy,蓝奏);
	}

	private void onCaiyunClick(View p1){
		Object 下载地址=sj.lb(p1).lbcfsj(-12);
		i.runlibrary.app.zf.json 下载地址_json=zf.json(下载地址);
		String 蓝奏=String.valueOf(下载地址_json.hq(下载地址_json.json,"caiyun"));
		zhuye.dj(ayy,蓝奏);
	}

	private void onFeijiClick(View p1){
		Object 下载地址=sj.lb(p1).lbcfsj(-12);
		i.runlibrary.app.zf.json 下载地址_json=zf.json(下载地址);
		String 蓝奏=String.valueOf(下载地址_json.hq(下载地址_json.json,"feiji"));
		zhuye.dj(ayy,蓝奏);
	}
	/**
	 * Passes the tid written into the row during binding, under the key "tid", with
	 * bbs_details.class to gj.tz; any error is swallowed, so a failed tap does nothing.
	 */
	private void onThreadClick(View p1){
		try
		{
			View  lbvm=sj.lb(p1).lbxmst();
			String c=st.wb(lbvm,R.id.tid).zf();
			String[] s=new String[]{"tid"};
			String[] q=new String[]{c};
			gj.tz(bbs_details.class,s,q);

		}
		catch (Throwable e)
		{}
	}
	/**
	 * report.id, state 0 and type 0 must be set before performClick, so the 不违规 view's own handler
	 * reads this row's values.
	 */
	private void onNotViolationClick(View p1){

		TextView notHaveShielding_wb1=st.wb(R.id.不违规).st;
		report.id=String.valueOf(sj.lb(p1).lbcfsj(-11));
		report.state=String.valueOf(0);
		report.type=String.valueOf(0);					

		notHaveShielding_wb1.performClick();
	}
	/**
	 * Same as onNotViolationClick but with state 1 and the 文章违规 view.
	 */
	private void onArticleViolationClick(View p1){
		TextView haveShielding_wb1=st.wb(R.id.文章违规).st;
		report.id=String.valueOf(sj.lb(p1).lbcfsj(-11));
		report.state=String.valueOf(1);
		report.type=String.valueOf(0);				

		haveShielding_wb1.performClick();
	}

	/**
	 * Called from onCreate with this activity and a null root.
	 */
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Attaches every listener first and calls __layoutIsLoaded last, so listeners and bound values
	 * are both in place when this returns.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity hostActivity, final View contentView_layoutView)
	{
		((LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj20)).setOnClickListener(this.lanzouClickListener);
		((LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj21)).setOnClickListener(this.pan123ClickListener);
		((LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj22)).setOnClickListener(this.baiduClickListener);
		((LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj23)).setOnClickListener(this.quarkClickListener);
		((LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj24)).setOnClickListener(this.xunleiClickListener);
		((LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj25)).setOnClickListener(this.ucClickListener);
		((LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj26)).setOnClickListener(this.caiyunClickListener);
		((LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj27)).setOnClickListener(this.feijiClickListener);
		((LinearLayout)findViewById(hostActivity, contentView_layoutView, R.id.xxbj1)).setOnClickListener(this.threadClickListener);
		((TextView)findViewById(hostActivity, contentView_layoutView, R.id.wb20)).setOnClickListener(this.notViolationClickListener);
		((TextView)findViewById(hostActivity, contentView_layoutView, R.id.wb22)).setOnClickListener(this.articleViolationClickListener);
		RelativeLayout rootLayout=(RelativeLayout)findViewById(hostActivity, contentView_layoutView, R.id.bbs_item_v);
		this.__layoutIsLoaded(hostActivity, contentView_layoutView);
	}
}
