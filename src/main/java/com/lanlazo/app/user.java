/*
 * Shows another user's profile page and, for the signed-in user, lets them follow that user and
 * open related lists. It reads the viewed email under the key "data" and sends it to the server on
 * a worker thread. The reply is decoded and parsed back on the main thread, where it fills the
 * labels, the medal and title lists, the avatar and the follow button. A collapsing app bar
 * switches the status bar and toolbar between a transparent look and a white look. Three tab pages
 * sit in a pager, and clicking a count either opens a statistics dialog after a second request or
 * opens the fans or following screen.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.v.zdgjlbj;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class user extends iActivity
{
	/**
	 * The email of the profile being viewed, sent as "viewed" or "follow" in every request.
	 * Because the field is static, another instance of this activity can overwrite it, so
	 * onRestart restores it from wb14, which holds this page's copy.
	 */
	public static String toemail;
	public hdct hd1;
	public kp kp3;
	public kp kp4,kp5,kp6;
	public wb wb3;
	public wb wb7;
	public xdbj xdbj6;
	public wb wb5;
	public wb wb20;
	public wb wb2;
	public wb wb9;
	public wb wb19;
	public xxbj xxbj11;
	public tx tx3;
	public tx tx1;
	public wb wb11;
	public wb wb12;
	public wb wb13;
	public wb wb14;
	public wb wb16;
	public wb wb18;
	public wb wb1;
	public v7lb lb1;
	public UserAdapter spq1;
	public v7lb lb2;
	public UserAdapter spq2;
	/**
	 * Progress dialog created hidden in __layoutIsLoaded. Only 用户统计 shows it, and every path of
	 * that reply handler dismisses it again.
	 */
	public AlertDialog load;
	/**
	 * Written by the 用户统计 reply and read by onStatsDialogClick to build the dialog text.
	 */
	public String article_count,comments_count,assess_count,time;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user);
		// Binds every click and page listener and ends by calling __layoutIsLoaded. The load
		// dialog therefore exists before any click can reach 用户统计.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000",0);
		// The status bar height is converted to dp and used below as a size on xxbj1 and zdgjlbj1,
		// so the header lines up with the transparent status bar set on the previous line.
		int statusBarHeight = xt.pm().ztl;
		int statusBarHeightDp = sj.zh(statusBarHeight).pxzdp();
		xxbj xxbj1=st.xxbj(R.id.xxbj1);
		xxbj1.wbjsb(statusBarHeightDp+"dp");
		xdbj6=st.xdbj(R.id.xdbj6);
		wb20=st.wb(R.id.wb20);
		tx1=st.tx(R.id.tx1);
		xxbj11=st.xxbj(R.id.xxbj11);
		kp3=st.kp(R.id.kp3);
		kp4=st.kp(R.id.kp4);
		kp5=st.kp(R.id.kp5);
		kp6=st.kp(R.id.kp6);
		
		tx3=st.tx(R.id.tx3);
		wb1=st.wb(R.id.wb1);
		wb2=st.wb(R.id.wb2);
		wb3=st.wb(R.id.wb3);
		wb5=st.wb(R.id.wb5);
		wb7=st.wb(R.id.wb7);
		wb9=st.wb(R.id.wb9);
		wb11=st.wb(R.id.wb11);
		wb12=st.wb(R.id.wb12);
		wb13=st.wb(R.id.wb13);
		wb14=st.wb(R.id.wb14);
		wb16=st.wb(R.id.wb16);
		wb18=st.wb(R.id.wb18);
		wb19 = st.wb(R.id.wb19);
		lb1 = st.v7lb(R.id.v7lb1);
		// Each list gets an adapter built from a row class and its layout. spq1 holds medals and
		// spq2 holds titles, and both are refilled by the loaders further down.
		spq1 = lb1.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
		lb2 = st.v7lb(R.id.v7lb2);
		spq2 = lb2.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
		hd1=st.hdct(R.id.hdct1);
		// Page order here fixes the indices used by the tab clicks (hd1.zsjm 0, 1, 2) and by
		// handlePageSelected.
		Class<?>[] pageClasses = new Class[]{ userPost.class, userComments.class, userCollect.class };
		int[] pageLayouts = new int[]{ R.layout.userPost, R.layout.userComments, R.layout.userCollect };
		hd1.jm(pageClasses, pageLayouts);
		// wb14 keeps this page's email so that onRestart can recover it after the static toemail
		// has changed.
		toemail = sj.hqtz("data");
		wb14.zf(toemail);
		加载用户数据();
		zdgjlbj zdgjlbj1=st.zdgjlbj(R.id.zdgjlbj1);
		zdgjlbj1.zxg(statusBarHeightDp+0+"dp");
		AppBarLayout yylbj1 = (AppBarLayout) findViewById(R.id.yylbj1);
		// AppBarLayout reports offset 0 when fully expanded and minus the total scroll range when
		// fully collapsed. With a range of 300, an offset of -300 makes the sum 0 and counts as
		// collapsed. The range is cached on the first callback.
		yylbj1.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){
				boolean isShow = true;
				int scrollRange = -1;

				@Override
				public void onOffsetChanged(AppBarLayout app, int offset)
				{
					// isShow starts true, so the first callback that is not fully collapsed
					// applies 折叠前 once. After that, 折叠前 runs again only after a collapse has set
					// isShow back to true, while 折叠后 runs on every callback that arrives while
					// collapsed.
					if (scrollRange == -1)
					scrollRange = app.getTotalScrollRange();
					//工具栏完全折叠
					if (scrollRange + offset == 0)
					{
						折叠后();
						isShow = true;
					}
					else
					{
						if (isShow)
						{
							折叠前();
							isShow = false;
						}
					}
				}
			});
	}

	/**
	 * Collapsed look: white status bar and toolbar background, wb20 shown, and tx1 tinted black so
	 * the back icon stays visible on white. 折叠前 undoes each of these four settings.
	 */
	public void 折叠后()
	{
		xt.pm().ztl("#ffffff", 1);
		xdbj6.bj("#ffffff");
		wb20.kjd("visible");
		tx1.zs("#000000");
	}

	public void 折叠前()
	{
		xt.pm().ztl("#00000000", 0);
		xdbj6.bj("#00000000");
		wb20.kjd("gone");
		tx1.zs("#ffffff");
	}

	/**
	 * Shows the load dialog and then requests getUserCount on a worker thread. The reply is
	 * handled through gj.jmxc, so views are touched on the main thread.
	 */
	public void 用户统计() {
		load.show();
		gj.xc(new Thread(){
				public void run(){
					String imei=xt.sbxx().id();
					String[] params={"email=" + zhuye.email, "token=" + zhuye.token, 
						"viewed=" + toemail,
						"imei=" + imei};
					final String back=wl.hq(main.url + "bbs.php?act=user&mod=getUserCount",params, "utf-8", null, true);

					gj.jmxc(new Runnable(){
							public void run(){
								try
								{
									String decoded = data.jiemi(back);
									json json=zf.json(decoded);
									JSONObject jo=json.json;
									Object code=json.hq(jo, "code");
									Object msg=json.hq(jo, "msg");
									// A code equal to false means the server refused the request,
									// and msg is shown as a toast.
									if(zf.dy(code, false)){
										//失败
										gj.ts(msg);
										load.dismiss();
									}else{
										//成功
										article_count = String.valueOf(json.hq(jo, "article_count"));
										comments_count = String.valueOf(json.hq(jo, "comments_count"));
										assess_count = String.valueOf(json.hq(jo, "assess_count"));
										time = String.valueOf(json.hq(jo, "time"));
										load.dismiss();
										// The counts must be assigned before this click. R.id.wb19
										// is bound to onStatsDialogClick, which builds the
										// dialog text from these fields.
										wb19.st.performClick();
									}
								}
								catch (Throwable e)
								{
									load.dismiss();
									gj.sc(e);
								}
							}
						});
				}
			});
	}

	/**
	 * Clears spq2, then adds one row per title with the text, text colour and background colour,
	 * matched by position to ids. Because i counts down, a count of 3 visits indices 2, 1 and 0,
	 * so rows appear in reverse array order. A count of 0 leaves the list empty, and the
	 * horizontal layout manager is set after the refresh.
	 */
	public void 加载称号列表(json json, int i, JSONArray nick){
		spq2.sc();
		while(0 < i--){
			Object nick_ = json.hq(nick, i);
			Object name = json.hq(nick_, "text");
			Object textColor = json.hq(nick_, "textColor");
			Object bgColor = json.hq(nick_, "bgColor");
			int[] ids = {R.id.wb1,-1,-2};
			Object[] objs = {name,textColor,bgColor};
			spq2.j(ids, objs);
		}
		spq2.sx();
		LinearLayoutManager layoutManager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		lb2.st.setLayoutManager(layoutManager);
	}

	/**
	 * Same pattern as the title loader, but for medals: icon, width, height and padding, paired by
	 * position with ids. It also walks the array from the last entry to the first.
	 */
	public void 加载勋章列表(json json, int i, JSONArray medal){
		spq1.sc();
		while(0 < i--){
			Object medal_ = json.hq(medal, i);
			Object icon = json.hq(medal_, "icon");
			Object width = json.hq(medal_, "width");
			Object height = json.hq(medal_, "height");
			Object padding = json.hq(medal_, "padding");
			int[] ids = {R.id.img,-1,-2,-3};
			Object[] objs = {icon,width,height,padding};
			spq1.j(ids, objs);
		}
		spq1.sx();
		LinearLayoutManager layoutManager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		lb1.st.setLayoutManager(layoutManager);
	}
	
	/**
	 * Requests getUserDetails on a worker thread and fills the whole header on the main thread. It
	 * runs once from onCreate and again on every onRestart, so each step must tolerate being
	 * repeated.
	 */
	public void 加载用户数据(){
		gj.xc(new Thread(){

				public void run(){
					String imei=xt.sbxx().id();
					String[] params={"email=" + zhuye.email, "token=" + zhuye.token, 
						"viewed=" + toemail,
						"imei=" + imei};
					final String back=wl.hq(main.url + "bbs.php?act=user&mod=getUserDetails",params, "utf-8", null, true);
					
					gj.jmxc(new Runnable(){
							public void run(){
								try
								{
									String decoded = data.jiemi(back);
									json json=zf.json(decoded);
									JSONObject jo=json.json;
									Object code=json.hq(jo, "code");
									Object msg=json.hq(jo, "msg");
									if(zf.dy(code, false)){
										//操作失败时
										gj.ts(msg);
									}else{
										//操作成功时
										Object img = json.hq(jo, "img");
										Object name = json.hq(jo, "name");
										String.valueOf(json.hq(jo, "vip_state"));
										Object lv = json.hq(jo, "lv");
										Object coin = json.hq(jo, "coin");
										Object fans = json.hq(jo, "fans");
										Object follow = json.hq(jo, "follow");
										Object follow_state = json.hq(jo, "follow_state");
										Object article=json.hq(jo, "article");
										Object comments=json.hq(jo, "comments");
										String gender = String.valueOf(json.hq(jo, "gender"));
										String nick_color = String.valueOf(json.hq(jo, "nick_color"));
										// Only the exact value "男" selects main.蓝色 for kp2. Any
										// other gender value, including a missing one, gets
										// main.粉色.
										if(zf.dy(gender, "男")){
											kp kp2=st.kp(R.id.kp2);
											kp2.kpbjys(main.蓝色);
										}else{
											kp kp2=st.kp(R.id.kp2);
											kp2.kpbjys(main.粉色);
										}
										
										// The length from json.cd is passed as the starting index
										// of the countdown loop in each loader.
										JSONArray medal = json.dxlb(jo, "medal");
										int medalCount = json.cd(medal);
										加载勋章列表(json, medalCount, medal);
										JSONArray nick = json.dxlb(jo, "callname");
										int nickCount = json.cd(nick);
										加载称号列表(json, nickCount, nick);
										
										
										ImageView view=((tx)tx3).st;
										// The avatar URL is built by zf.th from img and the two
										// main domain fields. Glide shows R.mipmap.error_image if
										// loading fails.
										final String imgurl=zf.th(img,main.默认图片域名,main.图片域名);
										Glide.with(lei)
											.load(imgurl)
											.error(R.mipmap.error_image)
											.into(view);
										wb1.zf(name);
										wb2.zf(lv);
										wb5.zf(coin);
										wb7.zf(fans);
										wb9.zf(follow);
										wb16.zf(article);
										wb18.zf(comments);
										wb1.zfys(nick_color);
										//判断按钮状态
										if(zf.dy(toemail, zhuye.email)){
											kp3.kjd("gone");
										}
										// A follow_state equal to true shows the grey "already
										// following" style. Anything else shows the "follow now"
										// style.
										if(zf.dy(follow_state, true)){
											kp3.kpbjys("#d5d5d5");
											wb3.zf("已关注");
											wb3.zfys("#999999");
										}else{
											kp3.kpbjys("#f4f4f4");
											wb3.zf("立即关注");
											wb3.zfys("#000000");
										}
										// xxbj11 is hidden only after a successful reply. On a
										// failure code or an exception it stays visible.
										xxbj11.kjd("gone");
									}
								}
								catch (Throwable e)
								{
									// Any parse or view error is handed to gj.sc, and the header
									// keeps whatever it showed before.
									gj.sc(e);
								}
							}
						});
				}
			});
	}

	@Override
	public void __layoutIsLoaded(Activity param1, View param2)
	{
		// The loading dialog gets a transparent window background, and a tap outside it does not
		// close it. It is dismissed right away so it starts hidden.
		View load_ = View.inflate(lei, R.layout.loda, null);
		load = st.tc(null, load_);
		ColorDrawable colorDrawable = new ColorDrawable();
		load.getWindow().setBackgroundDrawable(colorDrawable);
		load.setCanceledOnTouchOutside(false);
		load.dismiss();
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		// Restores this page's email before reloading, because toemail is static and may point at
		// another profile by now.
		toemail = wb14.zf();
		加载用户数据();
	}

	private View.OnClickListener statsDialogClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onStatsDialogClick(p1);
		}
		};
	private View.OnClickListener backClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onBackClick(p1);
		}
		};
	private View.OnClickListener collectTabClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onCollectTabClick(p1);
		}
		};
	private View.OnClickListener commentsTabClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onCommentsTabClick(p1);
		}
		};
	private View.OnClickListener postsTabClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onPostsTabClick(p1);
		}
		};
	private View.OnClickListener commentsCountClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onCommentsCountClick(p1);
		}
		};
	private View.OnClickListener commentsLabelClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onCommentsLabelClick(p1);
		}
		};
	private View.OnClickListener postsCountClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onPostsCountClick(p1);
		}
		};
	private View.OnClickListener postsLabelClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onPostsLabelClick(p1);
		}
		};
	private View.OnClickListener followingCountClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onFollowingCountClick(p1);
		}
		};
	private View.OnClickListener followingLabelClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onFollowingLabelClick(p1);
		}
		};
	private View.OnClickListener fansCountClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onFansCountClick(p1);
		}
		};
	private View.OnClickListener fansLabelClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onFansLabelClick(p1);
		}
		};
	private View.OnClickListener nameClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onNameClick(p1);
		}
		};
	private View.OnClickListener followClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
		onFollowClick(p1);
		}
		};

	/**
	 * Only page selection does work here. The scroll callbacks forward to empty handlers.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){
		@Override
		public void onPageSelected(int index)
		{
		handlePageSelected(index);
		}

		@Override
		public void onPageScrolled(int param1, float param2, int param3)
		{
		handlePageScrolled(param1, param2, param3);
		}

		@Override
		public void onPageScrollStateChanged(int param1)
		{

		handlePageScrollStateChanged(param1);
		}
		};
/**
 * Both fields refer to this activity and serve as the Context for Glide, inflation and the layout
 * managers.
 */
public final user lei=this;
public final user 类=this;

/**
 * Highlights the tab for the selected index in blue and clears the other two. If that page's
 * static adapter holds no items, it triggers that page's auto refresh, so each page loads on its
 * first visit. An index outside 0 to 2 changes nothing.
 */
private void handlePageSelected(int index){
	if(index == 0){
		wb11.zfys("#FF5187F4");
		wb12.zfys("#ff000000");
		wb13.zfys("#ff000000");
		kp4.kpbjys("#FF5187F4");
		kp5.kpbjys("#00000000");
		kp6.kpbjys("#00000000");
		if(userPost.spq2.zs() <= 0)
			userPost.refreshLayout.autoRefresh();
	}else if(index == 1){
		wb11.zfys("#ff000000");
		wb12.zfys("#FF5187F4");
		wb13.zfys("#ff000000");
		kp4.kpbjys("#00000000");
		kp5.kpbjys("#FF5187F4");
		kp6.kpbjys("#00000000");
		if(userComments.spq2.zs() <= 0)
			userComments.refreshLayout.autoRefresh();
	}else if(index == 2){
		wb11.zfys("#ff000000");
		wb12.zfys("#ff000000");
		wb13.zfys("#FF5187F4");
		kp4.kpbjys("#00000000");
		kp5.kpbjys("#00000000");
		kp6.kpbjys("#FF5187F4");
		if(userCollect.spq2.zs() <= 0)
			userCollect.refreshLayout.autoRefresh();
	}
};

private void handlePageScrolled(int param1, float param2, int param3){};

private void handlePageScrollStateChanged(int param1){};

/**
 * The fan count is read from wb7 before the request so it can be adjusted locally without
 * reloading.
 */
private void onFollowClick(View p1){
		final int 粉丝=sj.zh().zint(Integer.parseInt(wb7.zf()));
		gj.xc(new Thread(){
				public void run(){
					String imei=xt.sbxx().id();
					String[] params={"email=" + zhuye.email, "token=" + zhuye.token, 
						"follow=" + toemail,
						"imei=" + imei};
					final String back=wl.hq(main.url + "bbs.php?act=user&mod=addUserFollow",params, "utf-8", null, true);

					gj.jmxc(new Runnable(){
							public void run(){
								try
								{
									String decoded = data.jiemi(back);
									json json=zf.json(decoded);
									JSONObject jo=json.json;
									Object code=json.hq(jo, "code");
									Object msg=json.hq(jo, "msg");
									if(zf.dy(code, false)){
										//失败
										gj.ts(msg);
									}else{
										//成功
										gj.ts(msg);
										// Success counts as "followed" only when msg equals
										// "关注成功". Any other success message is treated as an
										// unfollow. With 10 fans the label becomes 11 in the first
										// case and 9 in the other.
										if(zf.dy(msg, "关注成功")){
											kp3.kpbjys("#d5d5d5");
											wb3.zf("已关注");
											wb3.zfys("#999999");
											wb7.zf(粉丝+1);
										}else{
											kp3.kpbjys("#f4f4f4");
											wb3.zf("立即关注");
											wb3.zfys("#000000");
											wb7.zf(粉丝-1);
										}

									}
								}
								catch (Throwable e)
								{
									gj.sc(e);
								}
							}
						});
				}
			});
	}

	private void onNameClick(View p1){
		// Passes the displayed name to xt.jqbxr and then confirms with a toast.
		xt.jqbxr(wb1.zf());
		gj.ts("复制成功");
	}

	/**
	 * The fans label and the fans count both open user_fans, passing toemail under the key "data".
	 */
	private void onFansLabelClick(View p1){
		String[] data={"data"};
		String[] name={toemail};
		gj.tz(user_fans .class, data, name);
	}

	private void onFansCountClick(View p1){
		String[] data={"data"};
		String[] name={toemail};
		gj.tz(user_fans .class, data, name);
	}

	/**
	 * The following label and count both open user_follow, passing toemail under "data" and "0"
	 * under "type".
	 */
	private void onFollowingLabelClick(View p1){
		String[] data={"data", "type"};
		String[] name={toemail, "0"};
		gj.tz(user_follow .class, data, name);
	}

	private void onFollowingCountClick(View p1){
		String[] data={"data", "type"};
		String[] name={toemail, "0"};
		gj.tz(user_follow .class, data, name);
	}

	/**
	 * Clicking any of the four post or comment labels and counts starts 用户统计. The dialog appears
	 * only once the reply arrives.
	 */
	private void onPostsLabelClick(View p1){
		用户统计();
	}

	private void onPostsCountClick(View p1){
		用户统计();
	}

	private void onCommentsLabelClick(View p1){
		用户统计();
	}

	private void onCommentsCountClick(View p1){
		用户统计();
	}

	/**
	 * Tab clicks only ask hd1 to show a page. The colour and refresh work is done in
	 * handlePageSelected.
	 */
	private void onPostsTabClick(View p1){
		hd1.zsjm(0);
	}

	private void onCommentsTabClick(View p1){
		hd1.zsjm(1);
	}

	private void onCollectTabClick(View p1){
		hd1.zsjm(2);
	}

	private void onBackClick(View p1){
		gj.gb();
	}

	/**
	 * Builds the statistics dialog from the four fields filled by 用户统计. Its OK view (R.id.wb2)
	 * closes it, and a tap outside does not.
	 */
	private void onStatsDialogClick(final View p1){
		final View view = View.inflate(lei, R.layout.user_count_tc, null);
		final AlertDialog tc=st.tc(null, view);
		ColorDrawable cd = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);
		wb time_=st.wb(view, R.id.wb3);
		wb ok=st.wb(view, R.id.wb2);
		wb text=st.wb(view, R.id.wb1);
		text.zf("发帖"+article_count+"条，回复"+comments_count+"条，测评"+assess_count+"条。");
		time_.zf("数据截止"+time);
		ok.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p2)
				{
					tc.dismiss();
				}
			});
	}

	
	/**
	 * The no-argument form passes this activity and a null view to the overload below.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){
		// Each view is found by id and given its listener. wb14 is looked up but gets no listener.
		ViewPager hdct1=(ViewPager) findViewById(activity, view, R.id.hdct1);
		hdct1.setOnPageChangeListener(pageChangeListener);
		LinearLayout xxbj8=(LinearLayout) findViewById(activity, view, R.id.xxbj8);
		xxbj8.setOnClickListener(followClickListener);
		TextView wb1=(TextView) findViewById(activity, view, R.id.wb1);
		wb1.setOnClickListener(nameClickListener);
		TextView wb6=(TextView) findViewById(activity, view, R.id.wb6);
		wb6.setOnClickListener(fansLabelClickListener);
		TextView wb7=(TextView) findViewById(activity, view, R.id.wb7);
		wb7.setOnClickListener(fansCountClickListener);
		TextView wb8=(TextView) findViewById(activity, view, R.id.wb8);
		wb8.setOnClickListener(followingLabelClickListener);
		TextView wb9=(TextView) findViewById(activity, view, R.id.wb9);
		wb9.setOnClickListener(followingCountClickListener);
		TextView wb15=(TextView) findViewById(activity, view, R.id.wb15);
		wb15.setOnClickListener(postsLabelClickListener);
		TextView wb16=(TextView) findViewById(activity, view, R.id.wb16);
		wb16.setOnClickListener(postsCountClickListener);
		TextView wb17=(TextView) findViewById(activity, view, R.id.wb17);
		wb17.setOnClickListener(commentsLabelClickListener);
		TextView wb18=(TextView) findViewById(activity, view, R.id.wb18);
		wb18.setOnClickListener(commentsCountClickListener);
		RelativeLayout xdbj3=(RelativeLayout) findViewById(activity, view, R.id.xdbj3);
		xdbj3.setOnClickListener(postsTabClickListener);
		RelativeLayout xdbj4=(RelativeLayout) findViewById(activity, view, R.id.xdbj4);
		xdbj4.setOnClickListener(commentsTabClickListener);
		RelativeLayout xdbj5=(RelativeLayout) findViewById(activity, view, R.id.xdbj5);
		xdbj5.setOnClickListener(collectTabClickListener);
		ImageView tx1=(ImageView) findViewById(activity, view, R.id.tx1);
		tx1.setOnClickListener(backClickListener);
		TextView wb14=(TextView) findViewById(activity, view, R.id.wb14);
		TextView wb19=(TextView) findViewById(activity, view, R.id.wb19);
		wb19.setOnClickListener(statsDialogClickListener);
		// Runs last, after all listeners are attached, and creates the hidden load dialog.
		__layoutIsLoaded(activity, view);
	}
}
