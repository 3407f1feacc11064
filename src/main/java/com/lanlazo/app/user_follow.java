/*
 * Shows a paged list of users for the account passed in under "data", reloading page 1 on
 * pull-down and requesting the next page on pull-up through a SmartRefreshLayout. 刷新 and 加载 share
 * the page counter and post the same getUserFriend request; each returned row becomes a pair of
 * parallel key and value arrays, and the row callback set up in onCreate reads the same keys back.
 * That callback fills the avatar, the gender color, and horizontal title and medal strips built by
 * 加载称号列表 and 加载勋章列表. It also wires a follow button that posts addUserFollow and restyles itself
 * from the reply, and the "type" extra decides whether that button is shown.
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
import i.runlibrary.app.zf;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import org.json.JSONArray;
import org.json.JSONObject;

public class user_follow extends iActivity {
	
	/**
	 * Page sent with each list request; 刷新 resets it to 1, and 加载 increments it before the request
	 * and decrements it again when the reply reports failure or cannot be parsed.
	 */
	public int page = 1;
	/**
	 * Sent as the "viewed" parameter, so it selects whose list is shown.
	 */
	public String toemail = "";
	public SmartRefreshLayout refreshLayout;
	public v7lb lb1;
	public v7lb.UserAdapter spq1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_follow);
		
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#ffffff",1);
		
		toemail = sj.hqtz("data");
		
		// Captured by the row callback below: a value of "0" hides the follow button on every row,
		// and any other value shows it.
		String type = sj.hqtz("type");
		
		lb1 = st.v7lb(R.id.v7lb1);
		spq1 = lb1.v7lbspq(
			bbs_fans_list.class, 
			R.layout.bbs_fans_list, 
			new v7lb.OnUserAdapterView() {

			@Override
			public void getView(final v7lb.UserAdapter adapter, final int position, final View view) {
				final sj.lb holder = sj.lb(view);
				final View xmst = holder.lbxmst();
				
				// The keys read here match the key arrays built in 刷新 and 加载, e.g. -4 is paired
				// there with "img" and here feeds the avatar URL; Glide falls back to
				// R.mipmap.error_image if the load fails.
				String tximg = String.valueOf(holder.lbcfsj(-4));
				String url = zf.th(tximg, main.默认图片域名, main.图片域名);
				ImageView tx = (ImageView)view.findViewById(R.id.tx3);
				Glide.with(lei).load(url).error(R.mipmap.error_image).into(tx);
				/*
				 性别为0显示蓝色，否则显示粉色
				 * */
				Object gender = holder.lbcfsj(-7);
				if (zf.dy(gender,"0")) {
					kp colorBlock = st.kp(xmst, R.id.kp8);
					colorBlock.kpbjys(main.蓝色);
				} else {
					kp colorBlock = st.kp(xmst, R.id.kp8);
					colorBlock.kpbjys(main.粉色);
				}
				
				//判断是否显示关注按钮
				final kp colorBlock = st.kp(xmst, R.id.kp2);
				if (zf.dy(type,"0")) {
					colorBlock.kjd("gone");
				} else {
					colorBlock.kjd("visible");
				}
				
				
				Object medal = holder.lbcfsj(-5);
				
				Object callname = holder.lbcfsj(-6);
				
				// Kept final because both click listeners below capture it: it is the "email"
				// value of the row.
				final Object addmail = holder.lbcfsj(-1);
				String.valueOf(holder.lbcfsj(-2));
				
				//点击事件
				xxbj barLayout = (xxbj)st.xxbj(xmst, R.id.xxbj1);
				// Passes this row's email under the key "data", the same key this activity reads
				// its own toemail from, so the opened screen receives the tapped user.
				barLayout.sj.dj(new View.OnClickListener(){
					@Override
					public void  onClick(View p1){
						String[] key ={"data"};
						Object[] values = {addmail};
						gj.tz(user.class,key,values);
					}
				});
				/*
				 称号类别
				 * */
				v7lb r1 = st.v7lb(xmst, R.id.v7lb2);
				v7lb.UserAdapter ufa = r1.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
				// callname is spliced in as raw text, so it must already be JSON text; if it is
				// null, string concatenation produces the literal null.
				String json = "{\"userCallName\":" + callname + "}";
				zf.json jsh = zf.json(json);
				JSONArray jsarr = jsh.dxlb(jsh.json, "userCallName");
				int count = jsh.cd(jsarr);
				加载称号列表(jsh, count, jsarr, r1, ufa);
				/*
				 勋章
				 * */
				v7lb r2 = st.v7lb(xmst, R.id.v7lb1);
				v7lb.UserAdapter ufa2 = r2.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
				// Same wrapping as the title list, using the row's medal value under "userMedal".
				String mjson = "{\"userMedal\":" + medal + "}";
				zf.json mjsh = zf.json(mjson);
				JSONArray mjsarr = mjsh.dxlb(mjsh.json, "userMedal");
				int mcount = mjsh.cd(mjsarr);
				加载勋章列表(mjsh, mcount, mjsarr, r2, ufa2);
				
				wb wtv = st.wb(xmst, R.id.wb8);
				wtv.zfys(holder.lbcfsj(-8));
				
				// colorBlock (kp2) is the follow button area and guan is its label; both are final
				// so the reply handler can restyle them.
				final wb guan = st.wb(xmst, R.id.wb1);
				colorBlock.sj.dj(new View.OnClickListener(){

					@Override
					public void  onClick(View p1){
						gj.xc(new Thread(){

								@Override
								public  void  run(){
									// The request reads the zhuye email and token at the time of
									// the tap, not when the row was bound.
									String im = xt.sbxx().id();
									String[] sj={"email="+zhuye.email,"token="+zhuye.token,"follow="+String.valueOf(addmail),"imei="+im};
									final String json = wl.hq(main.url +"bbs.php?act=user&mod=addUserFollow",sj,"utf-8",null, true);
									gj.jmxc(new Runnable(){

											@Override
											public void  run(){
												try{
													String result = data.jiemi(json);
													zf.json jh = zf.json(result);
													JSONObject js = jh.json;
													Object status = jh.hq(js ,"code");
													Object message = jh.hq(js ,"msg");
													// On a false code only the message is shown;
													// otherwise the exact message "关注成功" selects the
													// followed style, and any other message resets to
													// the unfollowed style.
													if (zf.dy(status,false)) {
														gj.ts(message);
													} else {
														gj.ts(message);
														if (zf.dy(message,"关注成功")) {
															colorBlock.kpbjys("#d5d5d5");
															guan.zf("已关注");
															guan.zfys("#999999");
														} else {
															colorBlock.kpbjys("#f4f4f4");
															guan.zf("立即关注");
															guan.zfys("#000000");
														}
													}
												}catch(Throwable e){
													gj.sc(e);
												}
											}
										});
								}
							});
					}

				});
			}
		});
						
		//下拉刷新和上拉加载
		refreshLayout = (SmartRefreshLayout) lei.findViewById(R.id.v1);

		// The refresh listener registered just below is what runs 刷新 for the first page.
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public   void  onRefresh(RefreshLayout p1) {
					// Stops any load-more indicator still running, so a pull-down during a pending
					// load-more does not leave it spinning.
					refreshLayout.finishLoadmore();
					刷新();
				}
			});

		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public   void  onLoadmore(RefreshLayout p1) {
					加载();
				}
			});             	
	}
	
	/**
	 * Instance field initializers run during construction, so lei is already set when onCreate
	 * passes it to Glide and findViewById.
	 */
	public final user_follow lei=this;

	public final user_follow 类=this;

	public void 刷新() {
		// Reset before the request is built, so a pull-down always asks for page 1 whatever page
		// 加载 had reached.
		page = 1;
		gj.xc(new Thread(){
				@Override
				public  void  run(){
					String[] sj={"email="+zhuye.email,"token="+zhuye.token,"viewed="+toemail,"page="+page,"type=1"};
					// Made final so the Runnable passed to gj.jmxc can read the reply.
					final String json = wl.hq(main.url+"bbs.php?act=user&mod=getUserFriend",sj,"utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public  void  run(){
								// Called before the try block, so it runs even if the reply cannot
								// be parsed.
								spq1.sc();
								try{
									String result = data.jiemi(json);
									zf.json jh = zf.json(result);
									JSONObject js = jh.json;
									Object status = jh.hq(js ,"code");
									if (!zf.dy(status,false)) {
										JSONArray item = jh.dxlb(js, "rows");
										int count = jh.cd(item);
										// Visits indexes from the last down to 0, e.g. with 3 rows
										// it reads 2, 1, 0.
										while (count>0) {
											count--;
											JSONObject valueJSON=jh.dx(item,count);
											Object email = jh.hq(valueJSON, "email");
											Object name = jh.hq(valueJSON, "name");
											Object img = jh.hq(valueJSON, "img");
											Object lv = jh.hq(valueJSON, "lv");
											Object liwu = jh.hq(valueJSON, "vip");
											Object medal = jh.hq(valueJSON, "medal");
											Object callname = jh.hq(valueJSON, "callname");
											Object gender = jh.hq(valueJSON, "gender");
											Object color = jh.hq(valueJSON, "nick_color");
											// Keys in r pair position by position with values in
											// h: color with -8, gender with -7, lv with R.id.wb23,
											// email with -1, name with R.id.wb8, and so on.
											int[] r ={-8,-7,R.id.wb23,-1,R.id.wb8,-5,-6,-4,-2,-3};
											Object[] h = {color,gender,lv,email,name,medal,callname,img,liwu,"1"};  
											spq1.j(r,h);
										}
										spq1.sx();
										// finishRefresh is called on all three paths (success,
										// error code, exception), so the indicator always stops.
										refreshLayout.finishRefresh();
									}
									else{
										Object msg = jh.hq(js, "msg");
										gj.ts(msg);
										refreshLayout.finishRefresh();	
									}
								}catch(Throwable e){
									gj.sc(e);
									refreshLayout.finishRefresh();	
								}
							}
						});
				}
			});	
	}
	
	public void 加载() {
		// Incremented before the request is built, so the request carries the new page number.
		page++;
		gj.xc(new Thread(){
				@Override
				public  void  run(){
					String[] sj={"email="+zhuye.email,"token="+zhuye.token,"viewed="+toemail,"page="+page,"type=1"};
					final String json = wl.hq(main.url+"bbs.php?act=user&mod=getUserFriend",sj,"utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public  void  run(){
								try{
									String result = data.jiemi(json);
									zf.json jh = zf.json(result);
									JSONObject js = jh.json;
									Object status = jh.hq(js ,"code");
									// Unlike 刷新, the failure test here compares the code with the
									// string "false".
									if (zf.dy(status,"false")) {
										Object msg = jh.hq(js ,"msg");
										gj.ts(msg);
										// Rolls back the increment so the next pull-up asks for
										// the same page again.
										page--;
										refreshLayout.finishLoadmore();
									}
									else{
										JSONArray item = jh.dxlb(js, "rows");
										int count = jh.cd(item);
										if(count>0){
											while(count>0){
												count--;
												JSONObject valueJSON=jh.dx(item,count);
												Object email = jh.hq(valueJSON, "email");
												Object name = jh.hq(valueJSON, "name");
												Object img = jh.hq(valueJSON, "img");
												Object lv = jh.hq(valueJSON, "lv");
												Object liwu = jh.hq(valueJSON, "vip");
												Object medal = jh.hq(valueJSON, "medal");
												Object callname = jh.hq(valueJSON, "callname");
												Object gender = jh.hq(valueJSON, "gender");
												Object color = jh.hq(valueJSON, "nick_color");
												int[] r ={-8,-7,R.id.wb23,-1,R.id.wb8,-5,-6,-4,-2,-3};
												Object[] h = {color,gender,lv,email,name,medal,callname,img,liwu,"1"};  
												spq1.j(r,h);
											}
											spq1.sx();
										}else{
											// An empty page keeps the incremented number, e.g.
											// after an empty page 2 the next pull-up asks for page
											// 3.
											gj.ts("没有更多了哦");
										}
										refreshLayout.finishLoadmore();
									}
								}catch(Throwable e){
									gj.sc(e);
									page--;
									// Same rollback as the error branch, and finishLoadmore stops
									// the indicator on this path too.
									refreshLayout.finishLoadmore();
								}
							}
						});
				}
			});	
	}
	
	/**
	 * Fills the nested title list from the "userCallName" array: each entry's text is paired with
	 * R.id.wb1, and its text and background colors with -1 and -2.
	 */
	public void 加载称号列表(zf.json jsh, int count, JSONArray jsarr, v7lb r1, v7lb.UserAdapter ufa) {
		ufa.sc();
		while (count>0) {
			count--;
			// Reads from the last index down to 0, as the outer list does.
			Object valueJSON=jsh.hq(jsarr,count);
			Object text = jsh.hq(valueJSON, "text");
			Object textColor = jsh.hq(valueJSON, "textColor");
			Object bgColor = jsh.hq(valueJSON, "bgColor");
			int[] r ={ R.id.wb1,-1,-2};
			Object[] h = {text,textColor,bgColor};  
			ufa.j(r,h);
		}
		ufa.sx();
		/*
		 以下两句代码实现横向滚动
		 * **/
		LinearLayoutManager linearLayoutManager = 
			new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		r1.st.setLayoutManager(linearLayoutManager);
	}
	
	/**
	 * Same pattern as 加载称号列表, for medals: the icon is paired with R.id.img, and width, height and
	 * padding with -1, -2 and -3.
	 */
	public void 加载勋章列表(zf.json mjsh, int mcount, JSONArray mjsarr, v7lb r2, v7lb.UserAdapter ufa2) {
		ufa2.sc();
		while (mcount>0) {
			mcount--;
			Object valueJSON=mjsh.hq(mjsarr,mcount);
			Object icon = mjsh.hq(valueJSON, "icon");
			Object width = mjsh.hq(valueJSON, "width");
			Object height = mjsh.hq(valueJSON, "height");
			Object padding = mjsh.hq(valueJSON, "padding");
			int[] r ={ R.id.img,-1,-2,-3};
			Object[] h = {icon,width,height,padding};  
			ufa2.j(r,h);
		}
		ufa2.sx();
		/*
		 以下两句代码实现横向滚动
		 * **/
		LinearLayoutManager linearLayoutManager = 
			new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		r2.st.setLayoutManager(linearLayoutManager);
	}
	
	//触发View点击事件
	private android.view.View.OnClickListener onBackClickListener = new android.view.View.OnClickListener() {
		@Override
		public void onClick(android.view.View v) {
			onBackClick(v);
		}
	};
	
	//返回按钮：关闭当前窗口
	private void onBackClick(android.view.View v){
		gj.gb();
	}
	
	private void _$_viewAutomaticSettingEvent() {
		// Passes this activity with a null content view; it is called in onCreate right after
		// setContentView, so R.id.tx1 exists in the layout by then.
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, android.view.View contentView) {
		// Attaches the back listener to tx1 before __layoutIsLoaded runs.
		ImageView tx1 = (ImageView)findViewById(activity, contentView, R.id.tx1);
		tx1.setOnClickListener(onBackClickListener);
		__layoutIsLoaded(activity, contentView);
	}
	
}
