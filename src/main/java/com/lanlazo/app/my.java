/*
 * An Android Activity for the signed-in user's "my" page: onCreate inflates R.layout.my, attaches
 * a click listener to each tappable view by resource id, and then __layoutIsLoaded caches a few
 * views and writes a cache-size label. Most handlers share one guard on the static zhuye.email and
 * zhuye.token values: if either fails the zf.dy checks, the handler passes logon.class and a
 * "please log in first" string to gj; otherwise it passes its own target Activity class to gj.tz.
 * Two handlers do network work. Each runs wl.hq inside a Thread given to gj.xc and parses the
 * reply in a Runnable given to gj.jmxc. The exchange flow posts a type code. The VIP-resources
 * flow fetches a second page and extracts fid, uid, t and k values into instance fields before
 * forwarding them. The static kg view and the down.so file under main.file are the state shared by
 * the browser-download toggle.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf.json;
import i.runlibrary.app.zf.zzbds;

import org.json.JSONObject;

public class my extends iActivity 
{
  /**
   * Two final aliases of this instance, fixed at construction. Code inside the anonymous listener
   * classes can use them to refer to the Activity.
   */
  public final my lei = this;
  public final my 类 = this;

  

  /**
   * Set from R.id.wb56 in __layoutIsLoaded. onLoginClick reads its text to decide whether a login
   * tap is refused. It stays null if that lookup throws, because the lookup is the first step in
   * the try block.
   */
  private wb statusText;

  

  // Props
  public kp kp12;

  /**
   * Static, so it holds the view from whichever instance most recently ran __layoutIsLoaded.
   * onBrowserDownloadClick swaps its image, and a null value there falls into that handler's catch
   * block.
   */
  public static tx kg;

  public tool uu;
  /**
   * These four fields start empty and are written only by the regex steps in onVipResourcesClick.
   * A pattern that finds no match leaves the value from an earlier run in place, so a later
   * request can forward a stale fid, uid, t or k.
   */
  private String fid = "";
  private String uid = "";
  private String timeToken = "";
  private String keyToken = "";

  /**
   * Passes a title, the fixed disclaimer text, one button label and a
   * DialogInterface.OnClickListener to st.tc. Only that one button has a listener here.
   */
  private void onDisclaimerClick(View v) {
    st.tc(null, "免责声明", 
    "挖软APP提供的资源，都来自网络，版权争议与本站无关，所有内容及软件仅限用于学习和研究目的。不得将上述内容用于商业或者非法用途，否则，一切后果请用户自负，我们不保证内容的长久可用性，通过使用本ap内容随之而来的风险与本APP无关，您必须在下载后的24个小时之内，从您的电脑/手机中彻底删除上述内容。如果您喜欢该程序，请支持正版软件，购买注册，得到更好的正版服务。\n\n侵删/商务合作请联系TG:@example_support 或点击联系客服按钮说明合作内容并留下联系方式（微信/QQ），我们会主动与您取得联系！", 
    "知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2)
				{
					gj.sc("感谢使用");
				}
    });
  }

  /**
   * Clears nothing itself. It calls performClick on the st view of the wb found by R.id.tc_wb11,
   * so the real behaviour lives in whatever listener that view carries.
   */
  private void onClearCacheClick(View v) {
    ((wb) st.wb(Integer.valueOf(R.id.tc_wb11))).st.performClick();
  }

  private void onBackToDesktopClick(View v) {
    gj.xszm();
  }

  /**
   * Both paths are built by concatenating the main.file prefix with a fixed file name, and each is
   * passed to wj.sc.
   */
  private void onLogoutClick(View v) {
    String _email = main.file + "email.so";
    String _token = main.file + "token.so";
    
    wj.sc(_email);
    wj.sc(_token);

    // Nulling these statics feeds the null comparisons in every login guard in this class. The
    // order is: files first, then statics, then gj.tz(main.class), then gj.gb.
    zhuye.email = null;
    zhuye.token = null;

    gj.tz(main.class);
    gj.gb();
    
    
  }

  /**
   * The shared text is the fixed app-name prefix followed directly by main.邀请地址, with nothing
   * between them.
   */
  private void onShareAppClick(View v) {
    tool.分享文本("挖软APP：" + main.邀请地址);
  }

  private void onExchangeVipClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }

    // zhuye.coin is read at tap time, so the points figure is the value held at that moment and is
    // not fetched fresh. The three numbered lines are fixed text.
    String _alt_msg = "10积分兑换一天会员，20积分兑换三天会员，您当前拥有" +  zhuye.coin + "积分！\n\n" +
    "1.每邀请一位好友可以获得7积分\n" +
    "2.挖宝页面每天浏览30秒获得2积分\n" +
    "3.应用详细界面反馈失效软件获取3积分";

    // The three listeners are passed in the same order as the three labels "兑换一天", "兑换三天" and
    // "取消". The first posts type=5, the second type=10, and the third only calls gj.sc.
    st.tc(null, "兑换会员", _alt_msg, "兑换一天", "兑换三天", "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2)
				{
					// The request body is an array of "key=value" strings that wl.hq receives
					// as-is. zhuye.email is concatenated without any encoding step in this code.
					String _url = main.url + "exchange_vip.php";
					String[] _post = {"email=" + zhuye.email, "type=5"};

					// _url and _post are effectively final locals, which Java requires before the
					// anonymous Thread and Runnable can capture them.
					gj.xc(new Thread() {
							@Override
							public void run()
							{
								String _json = wl.hq(_url, _post, "utf-8");
								gj.jmxc(new Runnable(){
										@Override
										public void run()
										{
											i.runlibrary.app.zf.json json = zf.json(_json);

											JSONObject jobj = json.json;

											// The code and msg fields are pulled from the parsed
											// object. Both branches pass _msg to gj.ts, so what
											// the user sees is the server's text whether or not
											// code matches "true".
											Object _code = json.hq(jobj, "code");
											Object _msg = json.hq(jobj, "msg");

											if(zf.dy(_code, "true"))
											{
												gj.ts(_msg);
											}
											else
											{
												gj.ts(_msg);
											}
										}
									});
							}
						});
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2)
				{
					// This is the same request as the first button, differing only in type=10.
					String _url = main.url + "exchange_vip.php";
					String[] _post = {"email=" + zhuye.email, "type=10"};

					gj.xc(new Thread() {
							@Override
							public void run()
							{
								String _json = wl.hq(_url, _post, "utf-8");
								gj.jmxc(new Runnable(){
										@Override
										public void run()
										{
											i.runlibrary.app.zf.json json = zf.json(_json);

											JSONObject jobj = json.json;

											Object _code = json.hq(jobj, "code");
											Object _msg = json.hq(jobj, "msg");

											if(zf.dy(_code, "true"))
											{
												gj.ts(_msg);
											}
											else
											{
												gj.ts(_msg);
											}
										}
									});
							}
						});
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2)
				{
					// The third, cancel-labelled button makes no request.
					gj.sc("按钮3");
				}
			});
  }

  /**
   * The guard is written inverted here: a false flag means logged in, and the handler goes
   * straight to invite_ranking.class. Otherwise it falls through to the login redirect.
   */
  private void onInviteRankingClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(!_flag)
    {
      gj.tz(invite_ranking.class);
      return;
    }
    
    gj.tz(logon.class);
    gj.ts("请登录后再进行操作");
  }

  private void onWb55Click(View v) {
  }

  private void onWb33Click(View v) {
  }

  private void onInviteFriendsClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    // Built from three pieces. For instance, with 邀请文本 "Join with code " and zhuye.invite "AB12",
    // the text becomes "Join with code AB12\n下载地址：" followed by main.邀请地址.
    String text = main.邀请文本 + zhuye.invite + "\n下载地址：" + main.邀请地址;
    
    tool.分享文本(text);
    
    
  }

  private void onInviteCodeTextClick(View v) {
  }

  private void onDownloadManagerClick(View v) {
    gj.tz(download.class);
    
  }

  /**
   * Flips a text flag stored in main.file + "down.so". The image swap goes through the static kg.
   * Any Throwable, from the file calls or from kg being null, ends in the storage-permission
   * message.
   */
  private void onBrowserDownloadClick(View v) {
    try
    {
      if(wj.cz(main.file + "down.so"))
      {
        String content = wj.dqwb(main.file + "down.so");

        // The mapping as written: content "true" writes "false", shows kaiguankai and toasts
        // "已开启". Any other content writes "true", shows kaiguanguan and toasts "已关闭". So a tap on
        // a file holding "true" yields "false" with the 已开启 message.
        if(zf.dy(content , "true"))
        {
          wj.xrwb(main.file + "down.so" , "false");
          kg.tx(R.mipmap.kaiguankai);

          gj.ts("已开启");
        }
        else
        {
          wj.xrwb(main.file + "down.so" , "true");
          kg.tx(R.mipmap.kaiguanguan);

          gj.ts("已关闭");
        }
      }
      else
      {
        // When wj.cz reports the path absent, the first tap writes "true" and takes the 已关闭
        // branch, the same as non-"true" content does.
        wj.xrwb(main.file + "down.so" , "true");
        kg.tx(R.mipmap.kaiguanguan);

        gj.ts("已关闭");
      }
    }
    catch(Throwable e)
    {
      gj.ts("请求储存权限失败,无法更改设置");
    }
  }

  /**
   * Guarded navigation to report.class. A logged-out user gets the login redirect instead.
   */
  private void onReportReviewClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    gj.tz(report.class);
  }

  /**
   * When logged in, this delegates to the listener on the st view of the R.id.tc_wb10 wb through
   * performClick, rather than opening a screen directly.
   */
  private void onContactServiceClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(!_flag)
    {
      ((wb) st.wb(Integer.valueOf(R.id.tc_wb10))).st.performClick();
      return;
    }
    
    gj.tz(logon.class);
    gj.ts("请登录后再进行操作");
    
    
  }

  /**
   * Guarded navigation to carmy.class.
   */
  private void onCardRedeemClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    gj.tz(carmy.class);
  }

  /**
   * The "please wait" toast comes before the guard, so a logged-out user sees it and then the
   * login prompt as well.
   */
  private void onVipResourcesClick(View v) {
    gj.ts("获取中，请稍等...");
    
    
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    
    // This runs in two stages. First it posts to getvip.php and checks code in the gj.jmxc
    // Runnable. Only on "true" does it start a second Thread, which fetches the url field from
    // that reply.
    gj.xc(new Thread() {
				@Override
				public void run()
				{
					String _api = main.url + "getvip.php";
					// Unlike the exchange request, this body also carries the token, plus the
					// fixed type=qun.
					String[] post = {"email=" + zhuye.email, "token=" + zhuye.token, "type=qun"};
					String _json = wl.hq(_api, post, "utf-8");

					gj.jmxc(new Runnable() {
							@Override
							public void run()
							{
								i.runlibrary.app.zf.json json = zf.json(_json);

								JSONObject obj = json.json;

								Object _code = json.hq(obj, "code");
								Object _msg = json.hq(obj, "msg");

								// Any code other than "true" takes the else branch, which shows
								// the server's msg in a two-button dialog.
								if (zf.dy(_code , "true"))
								{
									final Object _url = json.hq(obj, "url");

									gj.xc(new Thread(){
											public void run()
											{
												// The header string joins name=value pairs with
												// "||". The two 20000 arguments and the other
												// positional values are passed straight to wl.hq.
												String _content = wl.hq(_url, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN", 20000, 20000, null);

												gj.jmxc(new Runnable() {
														public void run()
														{
															try
															{
																// All parsing below sits inside one try block, so a
																// Throwable anywhere skips the navigation and shows
																// the retry toast instead.
																gj.sc(_content);

																// 尝试多种可能的正则模式
																i.runlibrary.app.zf.zzbds zzbds_alt = zf.zzbds(_content, "'fid':'(\\d+)'", 0);
																// fid is tried in two shapes: quoted digits first,
																// then unquoted. For example, 'fid':'123' matches
																// the first pattern. 'fid':123 fails the first
																// pattern and matches the fallback, so both give
																// "123".
																if(zzbds_alt.pp())
																{
																	fid = zzbds_alt.zf(1);
																}
																else
																{
																	// 再尝试一种模式
																	i.runlibrary.app.zf.zzbds zzbds_alt2 = zf.zzbds(_content, "'fid':(\\d+)", 0);
																	if(zzbds_alt2.pp())
																	{
																		fid = zzbds_alt2.zf(1);
																	}
																}

																// uid is tried only in the quoted-digits shape, so
																// an unquoted value leaves uid unchanged.
																i.runlibrary.app.zf.zzbds zzbds2 = zf.zzbds(_content, "'uid':'(\\d+)'", 0);
																if(zzbds2.pp())
																{
																	uid = zzbds2.zf(1);
																}

																// This is a two-step lookup. The first regex lazily
																// captures the text between 't': and the next comma
																// as a variable name. That name is then spliced into
																// a second pattern searching for its var assignment.
																// For example, 't':abc, followed by var abc =
																// '1700'; sets timeToken to "1700". The name is used
																// verbatim, spaces included, and is not
																// regex-escaped.
																i.runlibrary.app.zf.zzbds zzbds_t = zf.zzbds(_content, "'t':(.*?),", 0);

																if(zzbds_t.pp())
																{
																	String zname = zzbds_t.zf(1);
																	i.runlibrary.app.zf.zzbds zzbds_t2 = zf.zzbds(_content, "var " + zname + " = '(\\d+)';", 0);

																	if(zzbds_t2.pp())
																	{
																		timeToken = zzbds_t2.zf(1);
																	}
																}

																// This follows the same two-step lookup as t, except
																// the assigned value may be any characters up to the
																// next "';", not just digits.
																i.runlibrary.app.zf.zzbds zzbds_k = zf.zzbds(_content, "'k':(.*?),", 0);

																if(zzbds_k.pp())
																{
																	String zname = zzbds_k.zf(1);
																	i.runlibrary.app.zf.zzbds zzbds_k2 = zf.zzbds(_content, "var " + zname + " = '(.*?)';", 0);

																	if(zzbds_k2.pp())
																	{
																		keyToken = zzbds_k2.zf(1);
																	}
																}


																// These are parallel key and value arrays matched by
																// index, so both must keep the same length and
																// order. "back" carries the whole fetched page, and
																// "type" is the fixed "1".
																String[] post = {"title", "fid", "uid", "t", "k", "back", "type"};
																String[] data = {"内部资源", fid, uid, timeToken, keyToken, _content, "1"};

																gj.tz(apps_iyu.class, post, data);
															}
															catch(Throwable ww)
															{
																// The Throwable goes to gj.sc, and then a retry
																// toast is shown. Fields already assigned earlier in
																// the try keep their new values.
																gj.sc(ww);
																gj.ts("获取失败，请稍后重试");
															}
														}
													});
											}
										});


								}
								else
								{
									// The first listener, paired with "取消", has an empty body. The
									// second, paired with "续费会员", passes Open.class to gj.tz.
									st.tc(null, "内部福利群", _msg, "取消", "续费会员", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface p1, int p2)
											{
												
											}
										}, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface p1, int p2)
											{
												gj.tz(Open.class);
											}
										});
								}
							}
						});
				}
			});
  }

  /**
   * When logged in, this passes user_fans.class with a single extra: key "data" holding
   * zhuye.email.
   */
  private void onMyFansClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(!_flag)
    {
      gj.tz(user_fans.class, new String[]{"data"}, new String[]{zhuye.email});
      return;
    }
    
    gj.tz(logon.class);
    gj.ts("请登录后再进行操作");
    
    
  }

  /**
   * This mirrors onMyFansClick, sending the same "data" extra to my_follow.class.
   */
  private void onMyFollowClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(!_flag)
    {
      gj.tz(my_follow.class, new String[]{"data"}, new String[]{zhuye.email});
      return;
    }
    
    gj.tz(logon.class);
    gj.ts("请登录后再进行操作");
    
  }

  /**
   * Guarded navigation to my_comment.class.
   */
  private void onMyCommentsClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    gj.tz(my_comment.class);
  }

  /**
   * Guarded navigation to my_collect.class.
   */
  private void onMyCollectClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    gj.tz(my_collect.class);
    
  }

  /**
   * Guarded navigation to my_article.class.
   */
  private void onMyArticlesClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    gj.tz(my_article.class);
  }

  private void onXxbj69Click(View v) {
  }

  /**
   * There is no email or token guard here. If statusText's text contains "获取中", the tap only shows
   * a wait toast. Otherwise it always goes to logon.class.
   */
  private void onLoginClick(View v) {
    String status = statusText.zf();
    if (zf.cz(status , "获取中"))
    {
      gj.ts("自动获取中，请稍后~");
      return;
    }
    gj.tz(logon.class);
    gj.ts("请登录后再进行操作");
    
  }

  /**
   * This handler and onRuandouClick have identical bodies, so two different views lead to
   * ruandou_huoqu.class.
   */
  private void onGetRuandouClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    if(!_flag)
    {
      gj.tz(ruandou_huoqu.class);
      return;
    }
    gj.tz(logon.class);
    gj.ts("请登录后再进行操作");
  }

  /**
   * This delegates to the listener of the view held by the R.id.sign_tc wb.
   */
  private void onSignClick(View v) {
    ((wb) st.wb(Integer.valueOf(R.id.sign_tc))).st.performClick();
  }

  private void onRuandouClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    if(!_flag)
    {
      gj.tz(ruandou_huoqu.class);
      return;
    }
    gj.tz(logon.class);
    gj.ts("请登录后再进行操作");
  }

  /**
   * The right, middle and left open-VIP handlers share one body: guard, then Open.class.
   */
  private void onRightOpenVipClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    gj.tz(Open.class);
    
  }

  private void onMiddleOpenVipClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    gj.tz(Open.class);
  }

  private void onLeftOpenVipClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    gj.tz(Open.class);
  }

  /**
   * Guarded navigation to user_info.class.
   */
  private void onProfileClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    gj.tz(user_info.class);
    
  }

  /**
   * The text is a fixed string. The single button's listener only calls gj.sc.
   */
  private void onExperienceRulesClick(View v) {
    String msg = "每日登录+50经验，回复+2经验（日上限20），发帖+15（日上限30，被删帖收回），点赞+1（日上10），首次完善资料奖励+50";
    
    st.tc(null, "经验获取规则", msg, "知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2)
				{
					gj.sc("努力升级吧，骚年！");
				}
			});
  }

  /**
   * After the guard, a zhuye.message_type of "3" goes to lxkf.class. Any other value, including
   * null, is forwarded to message.class under key "type".
   */
  private void onMessagesClick(View v) {
    boolean _flag = zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null);
    
    if(_flag)
    {
      gj.tz(logon.class);
      gj.ts("请登录后再进行操作");
      return;
    }
    
    if(zf.dy(zhuye.message_type, "3"))
    {
      gj.tz(lxkf.class);
      return;
    }
    
    gj.tz(message.class, new String[]{"type"}, new String[]{zhuye.message_type});
    
  }

  
  /**
   * setContentView must run before the wiring call, because every lookup there resolves ids in
   * R.layout.my.
   */
  @Override 
  public void onCreate(Bundle savedInstanceState) 
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my);
    _$_viewAutomaticSettingEvent();
  }
  
  /**
   * Every step shares one try with an empty catch. A failure stops all later steps silently; for
   * example, a throw at the kg lookup leaves the cache label unwritten.
   */
  @Override
  public void __layoutIsLoaded(Activity ac, View v) 
  {
    try
    {
      
      statusText = st.wb(v ,Integer.valueOf(R.id.wb56));
      
      uu = new tool();
      
      kg = st.tx(v, Integer.valueOf(R.id.tx8));
      
      
      wb clearCache = st.wb(v, Integer.valueOf(R.id.wb51));
      
      // The directory measured is the external storage root plus "/waruan/cache/".
      String path = Environment.getExternalStorageDirectory() + "/waruan/cache/";
      
      // whole kilobytes first, then megabytes
      double dx = wj.dx(path) / 1024L;
      
      // For example, when wj.dx returns an integral 1,572,864, the long division gives 1536, and
      // dividing by 1024.0 gives 1.5, which formats as "1.50M".
      dx /= 1024.0;
      
      // String.format without a Locale uses the device default, so some locales print a comma as
      // the decimal separator.
      String format = String.format("%.2f", dx);
      
      clearCache.zf(new StringBuilder().append(format).append("M").toString());
      
      
    }
    catch(Throwable th)
    {
    }
  }
  
  
  /**
   * This overload supplies this Activity and a null view to the two-argument version.
   */
  private void _$_viewAutomaticSettingEvent() 
  {
    _$_viewAutomaticSettingEvent(this, null);
  }
  
  /**
   * The listener fields used here are declared further down, but Java runs field initializers
   * during construction, before onCreate, so none are null at this point. Each id must exist in
   * R.layout.my with the type cast here.
   */
  @Override
  public void _$_viewAutomaticSettingEvent(Activity ac, View v) 
  {
    ((ImageView) findViewById(ac, v, R.id.tx9)).setOnClickListener(messagesClickListener);
    LinearLayout layout = (LinearLayout) findViewById(ac, v, R.id.xxbj7);
    ((RelativeLayout) findViewById(ac, v, R.id.xdbj1)).setOnClickListener(experienceRulesClickListener);
    LinearLayout layout1 = (LinearLayout) findViewById(ac, v, R.id.xxbj6);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj4)).setOnClickListener(profileClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj65)).setOnClickListener(leftOpenVipClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj12)).setOnClickListener(middleOpenVipClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj9)).setOnClickListener(rightOpenVipClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj49)).setOnClickListener(ruandouClickListener);
    TextView view1 = (TextView) findViewById(ac, v, R.id.wb45);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj60)).setOnClickListener(signClickListener);
    CardView view2 = (CardView) findViewById(ac, v, R.id.kp12);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj50)).setOnClickListener(getRuandouClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj70)).setOnClickListener(loginClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj69)).setOnClickListener(xxbj69ClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj55)).setOnClickListener(myArticlesClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj56)).setOnClickListener(myCollectClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj57)).setOnClickListener(myCommentsClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj61)).setOnClickListener(myFansClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj62)).setOnClickListener(myFollowClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj18)).setOnClickListener(vipResourcesClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj15)).setOnClickListener(cardRedeemClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj16)).setOnClickListener(contactServiceClickListener);
    LinearLayout layout2 = (LinearLayout) findViewById(ac, v, R.id.xxbj72);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj59)).setOnClickListener(reportReviewClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj20)).setOnClickListener(browserDownloadClickListener);
    LinearLayout layout3 = (LinearLayout) findViewById(ac, v, R.id.xxbj26);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj25)).setOnClickListener(downloadManagerClickListener);
    ((TextView) findViewById(ac, v, R.id.wb16)).setOnClickListener(inviteCodeTextClickListener);
    LinearLayout layout4 = (LinearLayout) findViewById(ac, v, R.id.xxbj31);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj29)).setOnClickListener(inviteFriendsClickListener);
    ((TextView) findViewById(ac, v, R.id.wb33)).setOnClickListener(wb33ClickListener);
    LinearLayout layout5 = (LinearLayout) findViewById(ac, v, R.id.xxbj53);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj51)).setOnClickListener(enterInviteCodeClickListener);
    LinearLayout layout6 = (LinearLayout) findViewById(ac, v, R.id.xxbj67);
    ((TextView) findViewById(ac, v, R.id.wb55)).setOnClickListener(wb55ClickListener);
    LinearLayout layout7 = (LinearLayout) findViewById(ac, v, R.id.xxbj68);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj66)).setOnClickListener(inviteRankingClickListener);
    LinearLayout layout8 = (LinearLayout) findViewById(ac, v, R.id.xxbj34);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj32)).setOnClickListener(exchangeVipClickListener);
    LinearLayout layout9 = (LinearLayout) findViewById(ac, v, R.id.xxbj42);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj41)).setOnClickListener(shareAppClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj44)).setOnClickListener(logoutClickListener);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj2)).setOnClickListener(backToDesktopClickListener);
    LinearLayout layout10 = (LinearLayout) findViewById(ac, v, R.id.xxbj63);
    ((LinearLayout) findViewById(ac, v, R.id.xxbj19)).setOnClickListener(clearCacheClickListener);
    ((TextView) findViewById(ac, v, R.id.wb14)).setOnClickListener(disclaimerClickListener);

    // Runs last, after every listener is attached, so the view caching and cache label happen once
    // wiring is done.
    __layoutIsLoaded(ac, v);
  }

  
  /**
   * Each listener field below is an anonymous View.OnClickListener that forwards its view to the
   * matching private handler.
   */
  private View.OnClickListener disclaimerClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onDisclaimerClick(v);
    }
    
  };

  
  private View.OnClickListener clearCacheClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onClearCacheClick(v);
    }
    
  };

  
  private View.OnClickListener backToDesktopClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onBackToDesktopClick(v);
    }
    
  };

  
  private View.OnClickListener logoutClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onLogoutClick(v);
    }
    
  };

  
  private View.OnClickListener shareAppClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onShareAppClick(v);
    }
    
  };

  
  private View.OnClickListener exchangeVipClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onExchangeVipClick(v);
    }
    
  };

  
  private View.OnClickListener inviteRankingClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onInviteRankingClick(v);
    }
    
  };

  
  private View.OnClickListener wb55ClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onWb55Click(v);
    }
    
  };

  
  /**
   * The handler it calls is declared right below it, unlike the others, which sit above onCreate.
   */
  private View.OnClickListener enterInviteCodeClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onEnterInviteCodeClick(v);
    }
    
  };

  
  /**
   * This delegates to the listener of the view held by the R.id.tc_wb8 wb.
   */
  private void onEnterInviteCodeClick(View v) {
    ((wb) st.wb(Integer.valueOf(R.id.tc_wb8))).st.performClick();
  }

  
  private View.OnClickListener wb33ClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onWb33Click(v);
    }
    
  };

  
  private View.OnClickListener inviteFriendsClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onInviteFriendsClick(v);
    }
    
  };

  
  private View.OnClickListener inviteCodeTextClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onInviteCodeTextClick(v);
    }
    
  };

  
  private View.OnClickListener downloadManagerClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onDownloadManagerClick(v);
    }
    
  };

  
  /**
   * This one is attached to R.id.xxbj20 and drives the down.so toggle.
   */
  private View.OnClickListener browserDownloadClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onBrowserDownloadClick(v);
    }
    
  };

  
  private View.OnClickListener reportReviewClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onReportReviewClick(v);
    }
    
  };

  
  private View.OnClickListener contactServiceClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onContactServiceClick(v);
    }
    
  };

  
  private View.OnClickListener cardRedeemClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onCardRedeemClick(v);
    }
    
  };

  
  /**
   * This one is attached to R.id.xxbj18 and starts the two-stage getvip.php flow.
   */
  private View.OnClickListener vipResourcesClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onVipResourcesClick(v);
    }
    
  };

  
  private View.OnClickListener myFollowClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onMyFollowClick(v);
    }
    
  };

  
  private View.OnClickListener myFansClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onMyFansClick(v);
    }
    
  };

  
  private View.OnClickListener myCommentsClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onMyCommentsClick(v);
    }
    
  };

  
  private View.OnClickListener myCollectClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onMyCollectClick(v);
    }
    
  };

  
  private View.OnClickListener myArticlesClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onMyArticlesClick(v);
    }
    
  };

  
  private View.OnClickListener xxbj69ClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onXxbj69Click(v);
    }
    
  };

  
  /**
   * This one is attached to R.id.xxbj70 and is checked against statusText before redirecting.
   */
  private View.OnClickListener loginClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onLoginClick(v);
    }
    
  };

  
  private View.OnClickListener getRuandouClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onGetRuandouClick(v);
    }
    
  };

  
  private View.OnClickListener signClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onSignClick(v);
    }
    
  };

  
  private View.OnClickListener ruandouClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onRuandouClick(v);
    }
    
  };

  
  private View.OnClickListener rightOpenVipClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onRightOpenVipClick(v);
    }
    
  };

  
  private View.OnClickListener middleOpenVipClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onMiddleOpenVipClick(v);
    }
    
  };

  
  private View.OnClickListener leftOpenVipClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onLeftOpenVipClick(v);
    }
    
  };

  
  private View.OnClickListener profileClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onProfileClick(v);
    }
    
  };

  
  private View.OnClickListener experienceRulesClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onExperienceRulesClick(v);
    }
    
  };

  
  /**
   * The last listener, attached to the R.id.tx9 ImageView, leads to the message_type routing in
   * onMessagesClick.
   */
  private View.OnClickListener messagesClickListener = new View.OnClickListener() 
  {
    
    @Override public void onClick(View v) 
    {
      onMessagesClick(v);
    }
    
  };

  
}
