/*
 * Shows a ranking list of users from the getInviteRanking endpoint under main.url, paged by page,
 * with pull-to-refresh and load-more. 刷新 sets page to 1 and 加载 adds one. Each sends email, token
 * and page from zhuye through wl.hq inside a Thread handed to gj.xc, passes the reply through
 * data.jiemi, and parses it in a Runnable passed to gj.jmxc. Each list item becomes one spq1 row:
 * its view ids get the visible fields, and its negative keys hold data that the row callback in
 * onCreate reads back with lbcfsj to set name colour, gender colour, title and medal sub-lists,
 * and avatar.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class invite_ranking extends iActivity {
	/**
	 * Number of the last page asked for. It is 1 after a refresh, raised by 加载, and lowered again
	 * when a load throws or the code test in 加载 matches "false".
	 */
	public int page = 1;
	public v7lb lb1;
	public SmartRefreshLayout refreshLayout;
	public v7lb.UserAdapter spq1;
	public final invite_ranking lei = this;
	public final invite_ranking 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_ranking);
		_$_viewAutomaticSettingEvent();
		// status bar color
		xt.pm().ztl("#ffffff",1);
		lb1=st.v7lb(R.id.v7lb1);
		spq1=lb1.v7lbspq(bbs_invite_ranking_list.class,R.layout.bbs_invite_ranking_list,
		new v7lb.OnUserAdapterView(){
			@Override
			public void getView(v7lb.UserAdapter userAdapter,int position,View view){
				sj.lb lb=sj.lb(view);
				View xmst =lb.lbxmst();
				Object bbs_user_medal=lb.lbcfsj(-5);
				Object bbs_user_callnames = lb.lbcfsj(-6);
				Object bbs_user_email=lb.lbcfsj(-1);
				String bbs_user_vip=String.valueOf(lb.lbcfsj(-2));
				((xxbj) st.xxbj(xmst,R.id.xxbj1)).sj.dj(new View.OnClickListener(){
					public void onClick(View view){
					// Tapping xxbj1 in the row hands user.class and the row's email, under the
					// name "data", to gj.tz.
					String[]csmc={"data"};Object[]csz={bbs_user_email};
					gj.tz(user.class,csmc,csz);
				}});
				Object bbs_user_gender = lb.lbcfsj(-7);
				// A gender equal to "0" picks main.蓝色 for kp8; any other value, including a
				// missing one, picks main.粉色.
				if(zf.dy(bbs_user_gender,"0")) {
					st.kp(xmst,R.id.kp8).kpbjys(main.蓝色);
				} else {
					st.kp(xmst, R.id.kp8).kpbjys(main.粉色);
				}
						v7lb bd_list = st.v7lb(xmst, R.id.v7lb2);
						v7lb.UserAdapter bd_nick_list = bd_list.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
						// callname is held as raw JSON array text, so it is wrapped as an object
						// field before parsing; e.g. [{...}] becomes {"userCallName":[{...}]}.
						// Medals get the same treatment below.
						String js = "{\"userCallName\":"+bbs_user_callnames+"}";
						zf.json jx = zf.json(js);
						JSONArray userCallName = jx.dxlb(jx.json, "userCallName");
						int 长度 = jx.cd(userCallName);
						加载称号列表(jx,长度,userCallName,bd_list,bd_nick_list);
						v7lb bd_medal = st.v7lb(xmst,R.id.v7lb1);
						v7lb.UserAdapter bd_medal_list = bd_medal.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);
					    js = "{\"userMedal\":"+bbs_user_medal+"}";
					    zf.json jxd = zf.json(js);
						JSONArray userMedal = jxd.dxlb(jxd.json, "userMedal");
						int mdl = jxd.cd(userMedal);
						加载勋章列表(jxd,mdl,userMedal,bd_medal,bd_medal_list);
						wb nameText = st.wb(xmst,R.id.wb8);
				// A vip of "1" gives #ff0000 name text, "2" gives #ff6600, and anything else gives
				// #000000.
				if(zf.dy(bbs_user_vip,"1")){
					nameText.zfys("#ff0000");
						} else if(zf.dy(bbs_user_vip,"2")) {
					nameText.zfys("#ff6600");
						}else{
				nameText.zfys("#000000");
						}
						Object img = lb.lbcfsj(-8);
						String imgUrl = zf.th(img, main.默认图片域名, main.图片域名);
						ImageView tx3 = (ImageView) view.findViewById(R.id.tx3);
						// Glide puts R.mipmap.error_image into tx3 when the image load fails.
						Glide.with(lei).load((Object) imgUrl).error(R.mipmap.error_image).into(tx3);
				}});
		gj.ts("每日0点更新邀请数据/发放奖励");
		refreshLayout=(SmartRefreshLayout) lei.findViewById(R.id.v1);
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
        @Override
        public void onRefresh(RefreshLayout refre){
		refreshLayout.finishLoadmore();
     		刷新();
		}
		});
		refreshLayout.setOnLoadmoreListener(new  OnLoadmoreListener(){
			@Override
			public void onLoadmore(RefreshLayout refreshl){
				加载();
			
			}
		});}
	
/*
*刷新  写如加载时自动加载刷新
*参数(列表,自动刷新view)
*/
public void 刷新(){
page=1;
	Thread ok = new Thread(){
		@Override
		public void run() {
			String[] params = {"email="+ zhuye.email,"token="+ zhuye.token,"page="+page};
	String info = wl.hq(main.url+"bbs.php?act=user&mod=getInviteRanking",params,"utf-8");
			gj.jmxc(new Runnable() {
					 public void run(){
		// These two calls come before the try, so they run even when the reply cannot be parsed.
		spq1.sc();
		spq1.sx();
		try {
			String result = data.jiemi(info);
			zf.json jx = zf.json(result);
		JSONObject a = jx.json;
		Object code = jx.hq(a,"code");
		// Rows are added only when zf.dy(code, false) returns false; otherwise msg is passed to
		// gj.ts and no rows are added.
		if(zf.dy(code,false) == false) {
		JSONArray js = jx.dxlb(a,"list");
		int b = jx.cd(js);
		int i = 0;
		while (i < b) {
		JSONObject item = jx.dx(js,i);
		Object email = jx.hq(item,"email");
		Object name = jx.hq(item,"name");
		Object img = jx.hq(item,"img");
		Object lv = jx.hq(item,"lv");
		Object vip = jx.hq(item,"vip");
		Object medal = jx.hq(item,"medal");
		Object callname = jx.hq(item,"callname");
		Object gender = jx.hq(item,"gender");
		Object num = jx.hq(item,"num");
		Object reward = jx.hq(item,"reward");
		// ids and xas pair by position: num to wb3, reward to wb6, lv to wb23 and name to wb8,
		// with the rest under negative keys and -3 fixed at "0".
		int ids[] = {R.id.wb3, R.id.wb6, -7, R.id.wb23, -1, R.id.wb8, -5, -6, -8, -2,-3
		};
		Object xas[] = {num, reward, gender, lv, email, name, medal, callname, img, vip, "0"};
		spq1.j(ids,xas);

		i++;
		}
		spq1.sx();
		refreshLayout.finishRefresh();

		} else {
		Object msg = jx.hq(a,"msg");
		gj.ts(msg);
		refreshLayout.finishRefresh();
		}
		} catch(Throwable e) {
		gj.sc(e);
		refreshLayout.finishRefresh();
		}}});
		}};
		 gj.xc(ok);
}
public void 加载() {
		// Page is raised before the request so the body asks for the following page. It is put
		// back when the code test matches or parsing throws; e.g. a failed step from 2 to 3
		// returns page to 2.
		page = page+1;
		Thread ok = new Thread(){
			@Override
			public void run() {
				String[] params = {"email="+ zhuye.email,"token="+ zhuye.token,"page="+page};
				String info = wl.hq(main.url+"bbs.php?act=user&mod=getInviteRanking",params,"utf-8");
				gj.jmxc(new Runnable() {
					public void run(){
						try {
							String result = data.jiemi(info);
							zf.json jx = zf.json(result);
							JSONObject a = jx.json;
							Object code = jx.hq(a,"code");
							if(zf.dy(code,"false")) {
								Object msg = jx.hq(a,"msg");
								gj.ts(msg);
								page = page-1;
								refreshLayout.finishLoadmore();
							} else {
								JSONArray js = jx.dxlb(a,"list");
								int b = jx.cd(js);
								int i = 0;
								// An empty list keeps the raised page and passes "没有更多了哦" to
								// gj.ts.
								if (b > 0) {
									while (i < b) {
										JSONObject item = jx.dx(js,i);
										Object email = jx.hq(item,"email");
										Object name = jx.hq(item,"name");
										Object img = jx.hq(item,"img");
										Object lv = jx.hq(item,"lv");
										Object vip = jx.hq(item,"vip");
										Object medal = jx.hq(item,"medal");
										Object callname = jx.hq(item,"callname");
										Object gender = jx.hq(item,"gender");
										Object num = jx.hq(item,"num");
										Object reward = jx.hq(item,"reward");
										int ids[] = {R.id.wb3, R.id.wb6, -7, R.id.wb23, -1, R.id.wb8, -5, -6, -8, -2,-3
										};
										Object xas[] = {num, reward, gender, lv, email, name, medal, callname, img, vip, "0"};
										spq1.j(ids,xas);
										i++;
									}
									spq1.sx();

								} else {
									gj.ts("没有更多了哦");
								}
								refreshLayout.finishLoadmore();
							}
						}catch (Throwable e){
							gj.sc(e);
							page = page-1;
							refreshLayout.finishLoadmore();
						}
					}
				});

		}};
		gj.xc(ok);
	}
	/**
	 * Adds one row per callname entry to listAdapter and lays out listHolder horizontally. Entries
	 * run from the last down to index 0, so three entries are added as 2, 1, 0. Each row puts text
	 * on wb1 and keeps textColor under -1 and bgColor under -2. A length of 0 adds no rows but
	 * still calls sc and sx and sets the layout manager.
	 */
	public void 加载称号列表(final zf.json jsx,int 长度,JSONArray callname,v7lb listHolder,v7lb.UserAdapter listAdapter){
		final zf.json jx = jsx;
		int c = 长度;
		JSONArray js = callname;
		final v7lb bd_list = listHolder;
		v7lb.UserAdapter bd_nick_list  = listAdapter;

		bd_nick_list.sc();

		while(c > 0){
			Object item = jx.hq(js,--c);
			Object text=jx.hq(item,"text");
			Object textColor=jx.hq(item,"textColor");
			Object bgColor=jx.hq(item,"bgColor");

			int[]ca={R.id.wb1,-1,-2};
			Object[]cao={text,textColor,bgColor};
			bd_nick_list.j(ca,cao);
		}

		bd_nick_list.sx();
		LinearLayoutManager mLayoutManager =
				new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL, false);
		bd_list.st.setLayoutManager(mLayoutManager);
	}

	/**
	 * Follows the same steps as 加载称号列表 for medals: entries in reverse order, icon on R.id.img,
	 * width, height and padding under -1, -2 and -3, and a horizontal LinearLayoutManager on the
	 * list's st.
	 */
	public void 加载勋章列表(final zf.json jsx,int 长度,JSONArray medal,v7lb listHolder,v7lb.UserAdapter listAdapter){
		final zf.json jx = jsx;
		int c = 长度;
		JSONArray js = medal;
		final v7lb bd_list = listHolder;
		v7lb.UserAdapter bd_nick_list  = listAdapter;

		bd_nick_list.sc();

		while(c > 0){
			Object item = jx.hq(js,--c);
			Object icon=jx.hq(item,"icon");
			Object width=jx.hq(item,"width");
			Object height=jx.hq(item,"height");
			Object padding=jx.hq(item,"padding");

			int[]ca={R.id.img,-1,-2,-3};
			Object[]cao={icon,width,height,padding};
			bd_nick_list.j(ca,cao);
		}

		bd_nick_list.sx();
		LinearLayoutManager mLayoutManager =
				new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL, false);
		bd_list.st.setLayoutManager(mLayoutManager);
	}

/**
 * Bound to tx1 in _$_viewAutomaticSettingEvent; a tap calls gj.gb().
 */
private View.OnClickListener tx1ClickListener=new View.OnClickListener(){
@Override
public void onClick(View view){
 onTx1Click(view);
}
};
private void onTx1Click(View view){
 	gj.gb();
}
private void _$_viewAutomaticSettingEvent(){
 _$_viewAutomaticSettingEvent(lei,null);
}
@Override
public  void _$_viewAutomaticSettingEvent(Activity self,View view){
 ((ImageView)findViewById(self,view,R.id.tx1)).setOnClickListener(tx1ClickListener);
 __layoutIsLoaded(self,view);
}
}
