/*
 * Runs a membership purchase screen. onCreate sizes and tints the header, loads three prices into
 * wb2, wb4 and wb6, and fills the v7lb1 list with five entries parsed from a literal. It also
 * counts down the seconds between main.vipTimeStamp and the current time in wb15, and shows kp5
 * only when zhuye.vip_state is "1". The field value holds the plan chosen by the three option
 * rows, and each payment button reads it when building the link handed to Browserr under the key
 * "lj". The quick-pay path uses the fixed value four instead.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj.zh;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import org.json.JSONObject;

/**
 * 开通会员页
 */

public class Open extends iActivity
{
	/**
	 * Chosen plan key, "one", "two" or "three". The payment listeners read it at click time, so
	 * the link reflects the row selected when the button is pressed, not when the sheet opened.
	 */
	public String value;
	/**
	 * 视图被创建
	 * @param savedInstanceState 临时恢复数据
	 */
  	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Open);
		// Must follow setContentView, because the binding looks up the layout's rows by id.
		_$_viewAutomaticSettingEvent();
		int ztl = xt.pm().ztl;
		// The height passed to g is pxzdp's number followed by "dp", e.g. 24 becomes "24dp".
		int height = sj.zh(ztl).pxzdp();//获取高度
		st.xxbj(R.id.xxbj1).g(height + "dp");//设置高
		ztl = xt.pm().ztl;
		xt.pm().ztl("#2a2a32", 0);
		tx av_tx1 = (tx) st.tx(R.id.tx1);//获取图像
		av_tx1.st.setColorFilter(Color.parseColor("#ffffffff"));//设置色
		// Starts in the same state that onFirstOptionClick sets, matching the first row's initial
		// marker.
		value = "one";

            //获取价格
            gj.xc(new Thread(){@Override public void run(){
					
					String zd = "api";
					String jk = "index.php?type=get";
					// The base is zf.th's result for main.url, "api" and "pay", with the query
					// suffix appended. onPayClick and onQuickPayClick rebuild the same base for
					// their requests and links.
					final String b = zf.th(main.url , zd , "pay") + jk;//拼接文件地址
					// result is final so the inner Runnable can read it. Every view write is done
					// in that Runnable, not in this Thread's body.
					final String result = wl.hq(b,"utf-8");//获取数据
					
				gj.jmxc(new Runnable(){@Override public void run(){
							
							// One parse serves all three lookups. Keys "one", "two" and "three" go
							// to wb2, wb4 and wb6 with a "￥ " prefix, so a price of 9.9 shows as
							// "￥ 9.9".
							json api_json = zf.json(result);//加载返回内容
							String jz = "one";//定值名称
							JSONObject data = api_json.json;//获取内容
							// This local shadows the field value, so filling the prices never
							// changes the selected plan.
							String value = String.valueOf(api_json.hq(data , jz));//获取价格
							st.wb(R.id.wb2).zf("￥ " + value);//写入数据
							jz = "two";//定值名称
							data = api_json.json;//获取内容
							value = String.valueOf(api_json.hq(data , jz));//获取价格
							st.wb(R.id.wb4).zf("￥ " + value);//写入数据
							jz = "three";//定值名称
							data = api_json.json;//获取内容
							value = String.valueOf(api_json.hq(data , jz));//获取价格
							st.wb(R.id.wb6).zf("￥ " + value);//写入数据
							
						}});
					
				}});
        
        // 写入列表
        final UserAdapter userAdapter = st.v7lb(R.id.v7lb1).v7lbspq(open_list.class,R.layout.open_list);//启用单一适配器
        // 会员权益列表，各项之间用"|"分隔
        String data = "{01 独享功能}(会员可以无限制下载APP内所有的软件。)|{02 专属内部群}(永久会员内部专属群，超多福利资源，你懂的！)|{03 超炫标识}(会员可获得一个超酷的会员标识)|{04 无限收藏}(可无限次的收藏软件)|{05 无限下载}(开通会员后可以无限畅享全网资源区，普通用户一天只能下载3次)";
        // The literal holds five entries separated by "|", each with a title in braces and a
        // description in parentheses.
        String[] keys = zf.fg(data, "|");
        // 遍历分割后的数组，对每个元素进行处理
        for (String key : keys)
		{
            // 取花括号内的标题和圆括号内的说明
            String line = zf.qc(key, "{", "}");
            String line2 = zf.qc(key, "(", ")");
            // A fresh id/bind pair is made for each entry so each Runnable captures its own
            // arrays. Positions pair up: wb1 receives the title and wb2 the description.
            final int[] id = { R.id.wb1 , R.id.wb2};
            final String[] bind = { line, line2 };
            // 更新UI（在主线程中）
            gj.jmxc(new Runnable()
			{
					@Override
					public void run()
					{
						// Each Runnable passes one entry to j and then calls sx, so five entries
						// produce five such calls.
						userAdapter.j(id, bind);
						userAdapter.sx();
					}
				});   
        }
        
        // Final so the countdown Thread and its Runnables can reach the label.
        final wb textView = st.wb(R.id.wb15);
		gj.xc(new Thread(){@Override public void run(){
            
			zh hc = sj.zh();
            // The piece taken here must parse as a long, or Long.parseLong throws
            // NumberFormatException inside this Thread.
            String sj = zf.qc(xt.sj(4) , 0 , 10);
            // Remaining seconds are main.vipTimeStamp minus the parsed current value, narrowed to
            // int. For example, 5000 minus 1400 gives 3600, which the loop then counts down.
            int targetTimestamp = hc.zint((int) (hc.zlong(main.vipTimeStamp , 0L) - hc.zlong(Long.parseLong(sj))));

            // 剩余时间大于0时显示倒计时
            if (targetTimestamp > 0)
			{
				// The label is made visible before the loop starts, and the else branch hides it
				// instead.
				gj.jmxc(new Runnable(){@Override public void run(){
							textView.kjd("visible");
						}});
				//每秒刷新一次剩余时间
                while (targetTimestamp > 0 && !lei.isFinishing())
                {
                    //等待
                    gj.zt(1000);
                    // The text is built before the decrement and captured as a final string. The
                    // Runnable therefore shows this pass's value even if it runs after the counter
                    // has changed.
                    final String currentTimeStr = formatSeconds(targetTimestamp);
					gj.jmxc(new Runnable(){@Override public void run(){
								textView.zf("[限时特价]" + currentTimeStr + " 后恢复原价");
							}});
                    // Display happens before the decrement, so with 3600 the first text reads
                    // 0天1小时0分0秒. The loop also ends early once the Activity is finishing.
                    targetTimestamp--;
                }

            }
			else
			{
					// A count of 0 or less hides the countdown label altogether.
					gj.jmxc(new Runnable(){@Override public void run(){
								textView.kjd("gone");
							}});
            }

        }});
        // kp5 is made visible when zhuye.vip_state matches "1" and set gone for any other value.
        if (zf.dy(zhuye.vip_state, "1")){
			st.kp(R.id.kp5).kjd("visible");
        }else{
			st.kp(R.id.kp5).kjd("gone");
		}

	}

	/**
	 * Splits seconds into days, hours, minutes and seconds with no zero padding. For example,
	 * 90061 is 86400 + 3600 + 60 + 1, giving 1天1小时1分1秒. Negative input yields negative parts.
	 */
	public String formatSeconds(int totalSeconds) {
		int days = totalSeconds / (3600 * 24);
		int hours = (totalSeconds % (3600 * 24)) / 3600;
		int minutes = (totalSeconds % 3600) / 60;
		int seconds = totalSeconds % 60;
		return days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
	}
	/**
	 * Aliases of this for use inside anonymous classes, such as the dialog context and the
	 * isFinishing check.
	 */
	public final Open lei = this;
	public final Open 类 = this;
	//返回
	private void onBackClick(View p1)
	{
		gj.gb();
	}
	//选中第一项
    private void onFirstOptionClick(View _view)
	{
		// xz marks the chosen row and wxz the other two. Each option handler sets all three
		// images, so only one row shows xz.
		st.tx(R.id.tx2).tx(R.mipmap.xz);
		st.tx(R.id.tx3).tx(R.mipmap.wxz);
		st.tx(R.id.tx4).tx(R.mipmap.wxz);
		value = "one";
	}
	//选中第二项
	private void onSecondOptionClick(View _view){
		st.tx(R.id.tx3).tx(R.mipmap.xz);
		st.tx(R.id.tx2).tx(R.mipmap.wxz);
		st.tx(R.id.tx4).tx(R.mipmap.wxz);
		value = "two";
	}
	//选中第三项
	private void onThirdOptionClick(View _view){
		st.tx(R.id.tx4).tx(R.mipmap.xz);
		st.tx(R.id.tx3).tx(R.mipmap.wxz);
		st.tx(R.id.tx2).tx(R.mipmap.wxz);
		value = "three";
	}
	//加载三个按钮
    private void onPayClick(View _view)
	{
        // A new sheet is built on every click. It is shown only inside the Runnable that runs
        // after the payment-state request returns, not immediately.
        final BottomSheetDialog dialog = new BottomSheetDialog(lei);
        View dialogView = dialog.getLayoutInflater().inflate(R.layout.pay_pupo, null);
        dialog.setContentView(dialogView);
        // Clears the background of the sheet container with id design_bottom_sheet, so only
        // dialogView's own drawing is visible.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

		//加载控件
		
		final xxbj xxbj10 = st.xxbj(dialogView ,R.id.xxbj10);final xxbj xxbj8 = st.xxbj(dialogView ,R.id.xxbj8);final xxbj xxbj6 = st.xxbj(dialogView ,R.id.xxbj6);
        //获取接口返回内容
		gj.xc(new Thread(){@Override public void run(){
					
					String basePrefix = "api";
					String paySuffix = "index.php?type=get_pay_state";
					
                    final String finalUrl = zf.th(main.url, basePrefix, "pay") + paySuffix;
                    final String result = wl.hq(finalUrl, "utf-8");
				gj.jmxc(new Runnable(){@Override public void run(){
							try{
								// A key whose value renders as "false" hides its row, while any
								// other value, "true" included, leaves the row visible. Any
								// Throwable here is reported through gj.sc, and every row then
								// stays visible.
								json api_json = zf.json(result);
								JSONObject data = api_json.json;//数据解析
								final String zfb_state = String.valueOf(api_json.hq(data , "zfb"));//取支付宝
								final String wx_state = String.valueOf(api_json.hq(data , "wx"));//取微信
								final String qq_state = String.valueOf(api_json.hq(data , "qq"));//取QQ
								if(zf.dy(zfb_state,String.valueOf(false))){
									xxbj10.kjd("gone");

								}
								if(zf.dy(wx_state,String.valueOf(false))){
									xxbj8.kjd("gone");
								}
								if(zf.dy(qq_state,String.valueOf(false))){
									xxbj6.kjd("gone");
								}
							}catch(Throwable e){
								gj.sc("出错了");
							}
						
						// Placed outside the try, so the sheet opens even when parsing fails.
						dialog.show();
						}});
                }});
				
	//窗口关闭
				xxbj xxbj15 = st.xxbj(dialogView ,R.id.xxbj4);
				// xxbj4 closes the sheet without starting a payment.
				xxbj15.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							dialog.dismiss();
						}
				});
				
				
	//QQ支付
	final String url = zf.th(main.url, "api", "pay");
	xxbj xxbj11 = st.xxbj(dialogView ,R.id.qq);
	xxbj11.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				
				// value is read from the field at click time; with the second row chosen, the link
				// ends "&value=two&type=qqpay". gj.tz receives the key array {"lj"} and the value
				// array {jz}, which are paired by position.
				final String jz = url + "?email=" + zhuye.email + "&token=" + zhuye.token + "&value=" + value + "&type=qqpay";
				String[] lj = new String[]{ "lj" };
				String[] lj1 = new String[]{ jz };
				gj.tz(Browserr.class, lj, lj1);
				dialog.dismiss();
			}
	});
	
	//微信支付
	xxbj xxbj12 = st.xxbj(dialogView ,R.id.wx);
	xxbj12.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				// Same link as the QQ row except for type=wxpay.
				final String jz = url + "?email=" + zhuye.email + "&token=" + zhuye.token + "&value=" + value + "&type=wxpay";
				String[] lj = new String[]{ "lj" };
				String[] lj1 = new String[]{ jz };
				gj.tz(Browserr.class, lj, lj1);
				dialog.dismiss();
			}
	});
	
	//支付宝
	xxbj xxbj13 = st.xxbj(dialogView ,R.id.zfb);
	xxbj13.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				// Same link as the QQ row except for type=alipay.
				final String jz = url + "?email=" + zhuye.email + "&token=" + zhuye.token + "&value=" + value + "&type=alipay";
				String[] lj = new String[]{ "lj" };
				String[] lj1 = new String[]{ jz };
				gj.tz(Browserr.class, lj, lj1);
				dialog.dismiss();
			}
	});


	}
	
	//一键开通
	private void onQuickPayClick(View _view)
	{
        // Unlike onPayClick, the sheet opens immediately and no payment-state request is made, so
        // all three payment rows stay visible.
        final BottomSheetDialog dialog = new BottomSheetDialog(lei);
        View dialogView = dialog.getLayoutInflater().inflate(R.layout.pay_pupo, null);
        dialog.setContentView(dialogView);
        dialog.show();
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		
		xxbj xxbj15 = st.xxbj(dialogView ,R.id.xxbj4);
		xxbj15.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					dialog.dismiss();
				}
		});
		
		
		//QQ支付
		final String url = zf.th(main.url, "api", "pay");
		xxbj xxbj11 = st.xxbj(dialogView ,R.id.qq);
		xxbj11.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{

					// value=four is written into the link, so the selected plan has no effect on
					// this path.
					final String jz = url + "?email=" + zhuye.email + "&token=" + zhuye.token + "&value=four&type=qqpay";
					String[] lj = new String[]{ "lj" };
					String[] lj1 = new String[]{ jz };
					gj.tz(Browserr.class, lj, lj1);
					dialog.dismiss();
				}
		});

		//微信支付
		xxbj xxbj12 = st.xxbj(dialogView ,R.id.wx);
		xxbj12.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					final String jz = url + "?email=" + zhuye.email + "&token=" + zhuye.token + "&value=four&type=wxpay";
					String[] lj = new String[]{ "lj" };
					String[] lj1 = new String[]{ jz };
					gj.tz(Browserr.class, lj, lj1);
					dialog.dismiss();
				}
		});

		//支付宝
		xxbj xxbj13 = st.xxbj(dialogView ,R.id.zfb);
		xxbj13.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					final String jz = url + "?email=" + zhuye.email + "&token=" + zhuye.token + "&value=four&type=alipay";
					String[] lj = new String[]{ "lj" };
					String[] lj1 = new String[]{ jz };
					gj.tz(Browserr.class, lj, lj1);
					dialog.dismiss();
				}
		});
	}

  /**
   * These listeners are initialised as fields, so they exist before onCreate calls the binding
   * method.
   */
  private View.OnClickListener backClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onBackClick(p1);}};

  private View.OnClickListener firstOptionClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onFirstOptionClick(p1);}};

  private View.OnClickListener secondOptionClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onSecondOptionClick(p1);}};

  private View.OnClickListener thirdOptionClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onThirdOptionClick(p1);}};

  private View.OnClickListener payClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onPayClick(p1);}};

  private View.OnClickListener quickPayClickListener = new View.OnClickListener() {@Override public void onClick(View p1){onQuickPayClick(p1);}};

  /**
    * 初始化自动绑定
    * @param activityRef 绑定的容器
    */
    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
   /**
    * Resolves each row through iActivity's findViewById with this Activity and a null root view. A
    * view at one of these ids that is not a LinearLayout makes the cast throw ClassCastException.
    */
   @Override
   public void _$_viewAutomaticSettingEvent(final Activity activityRef , final View classRootView){((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj3)).setOnClickListener(backClickListener);
   final LinearLayout miyao =(LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj6);
   ((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj5)).setOnClickListener(firstOptionClickListener);
   ((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj9)).setOnClickListener(secondOptionClickListener);
   ((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj13)).setOnClickListener(thirdOptionClickListener);
   ((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj17)).setOnClickListener(payClickListener);
   ((LinearLayout)findViewById(activityRef,classRootView,R.id.xxbj19)).setOnClickListener(quickPayClickListener);
   // Called only after every listener has been attached.
   __layoutIsLoaded(activityRef,classRootView);}}
