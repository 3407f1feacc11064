/*
 * Shows a paged, pull-to-refresh list of users fetched from the bbs.php getUserFriend endpoint,
 * and lets each row send a follow request. After the layout is set, __layoutIsLoaded binds the row
 * adapter and the SmartRefreshLayout listeners; a refresh runs 刷新 from page 1 and a load-more runs
 * 加载 with the next page. Both build the request inside a Thread passed to gj.xc, decode the reply
 * with data.jiemi and handle it in a Runnable passed to gj.jmxc, where rows reach userAdapter as
 * parallel key and value arrays. getView later reads those values back by the same keys to draw
 * each row, its nested title and medal lists, and its follow button.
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
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.OnUserAdapterView;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class user_my_follow extends iActivity {
	
	public SmartRefreshLayout refreshLayout;
	private v7lb listHelper;
	private UserAdapter userAdapter;
	/**
	 * Both lei and 类 hold this activity; lei is the Context given to the nested lists'
	 * LinearLayoutManager.
	 */
	public final user_my_follow lei=this;
	public final user_my_follow 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_my_follow);
		_$_viewAutomaticSettingEvent();
		
	}

	/**
	 * 1-based page index shared by 刷新 and 加载; the request threads read it when they build their
	 * parameters, so it must be set before the thread is handed to gj.xc.
	 */
	public int page = 1;

	public void 刷新() {
		// Resets paging so the reply is requested for the first page.
		page = 1;
		gj.xc(new Thread() {
				public void run() {
					String[] ui = new String[]{"email="+zhuye.email,"token="+zhuye.token,"viewed="+zhuye.email,"page="+page,"type=1"};
					String uss = wl.hq(main.url+"bbs.php?act=user&mod=getUserFriend", ui, "utf-8");
					gj.jmxc(new Runnable() {
							public void run() {
								try {
									// userAdapter.sc is called before the reply is checked, so it
									// happens even when the server then returns an error code.
									userAdapter.sc();

									String js=data.jiemi(uss);
									i.runlibrary.app.zf.json json=zf.json(js);
									JSONObject oject=json.json;
									Object caster=json.hq(oject, "code");
									if (zf.dy(caster, false)) {
										Object object=json.hq(oject, "msg");
										gj.ts(object);
										refreshLayout.finishRefresh();
									} else {
										JSONArray jsonArray = json.dxlb(oject, "rows");
										int js3rd= json.cd(jsonArray);
										// Walks the rows from the last index down: with 3 rows,
										// js3rd becomes 2, 1, then 0, so rows reach userAdapter.j
										// in reverse of their order in rows.
										while (js3rd > 0) {
											js3rd--;
											JSONObject jsonobject= json.dx(jsonArray, js3rd);
												Object email      = json.hq(jsonobject, "email");
												Object name       = json.hq(jsonobject, "name");
												Object img        = json.hq(jsonobject,"img");
												Object lv         = json.hq(jsonobject,"lv");
												Object vip        = json.hq(jsonobject,"vip");
												Object medal      = json.hq(jsonobject,"medal");
												Object callname   = json.hq(jsonobject,"callname");
												Object gender     = json.hq(jsonobject,"gender");
												Object nick_color = json.hq(jsonobject,"nick_color");
												// C and B are parallel: each entry of C is the key
												// for the value at the same position in B, e.g. -7
												// with gender and R.id.wb8 with name; getView reads
												// the negative keys back through lbcfsj, and the
												// constant string 1 under -3 is what it reads as the
												// follow flag.
												int[]    C = {-8, -7, R.id.wb23, -1,R.id.wb8,-5,-6,-4,-2,-3};
												Object[] B = {nick_color,gender,lv,email,name,medal,callname,img,vip,"1"};
												userAdapter.j(C, B);
											
										}
										// sx runs once, after every row of the page has been
										// passed to j.
										userAdapter.sx();
										
										refreshLayout.finishRefresh();
									}
								} catch (Throwable err) {
									// Any failure while decoding or parsing still ends the refresh
									// so the indicator does not stay active.
									gj.sc(err);
									refreshLayout.finishRefresh();
								}
							}
						});
				}
			});
	}
	public void 加载() {
		// Advances before the thread starts so the request asks for the next page; from page 3 it
		// requests 4.
		page++;
		gj.xc(new Thread() {
				public void run() {

					String[] ui = new String[]{"email="+zhuye.email,"token="+zhuye.token,"viewed="+zhuye.email,"page="+page,"type=1"};
					String uss = wl.hq(main.url+"bbs.php?act=user&mod=getUserFriend", ui, "utf-8");
					gj.jmxc(new Runnable() {
							public void run() {
								try {
									String js=data.jiemi(uss);
									i.runlibrary.app.zf.json json=zf.json(js);
									JSONObject oject=json.json;
									Object caster=json.hq(oject, "code");
									if (zf.dy(caster,"false")) {
										Object object=json.hq(oject, "msg");
										gj.ts(object);
										// Rolls the page back on an error reply so the next
										// load-more asks for the same page again: 4 becomes 3.
										page--;
										refreshLayout.finishLoadmore();
									} else {
										JSONArray jsonArray = json.dxlb(oject, "rows");
										int js3rd= json.cd(jsonArray);
										// An empty rows array only shows the message and leaves
										// page as it is, so after page 4 comes back empty the next
										// load-more asks for 5.
										if (js3rd > 0) {
											while (js3rd > 0) {
												js3rd--;
												JSONObject jsonobject= json.dx(jsonArray, js3rd);
													Object email      = json.hq(jsonobject, "email");
													Object name       = json.hq(jsonobject, "name");
													Object img        = json.hq(jsonobject,"img");
													Object lv         = json.hq(jsonobject,"lv");
													Object vip        = json.hq(jsonobject,"vip");
													Object medal      = json.hq(jsonobject,"medal");
													Object callname   = json.hq(jsonobject,"callname");
													Object gender     = json.hq(jsonobject,"gender");
													Object nick_color = json.hq(jsonobject,"nick_color");
													int[]    C = {-8, -7, R.id.wb23, -1,R.id.wb8,-5,-6,-4,-2,-3};
													Object[] B = {nick_color,gender,lv,email,name,medal,callname,img,vip,"1"};
													userAdapter.j(C, B);
												
											}
											userAdapter.sx();
										} else {
											gj.ts("没有更多了哦");
										}
										refreshLayout.finishLoadmore();
									}
								} catch (Throwable err) {
									gj.sc(err);
									// Same rollback as for an error reply, so a failed page is
									// requested again next time.
									page--;
									refreshLayout.finishLoadmore();
								}
							}
						});
				}
			});
	}

	/**
	 * Fills one row's nested title list: each element's text, textColor and bgColor go under keys
	 * R.id.wb1, -1 and -2, from the last index down, then the list gets a horizontal layout. js3rd
	 * must be the array's length.
	 */
	public void 加载称号列表(final i.runlibrary.app.zf.json json,int js3rd,JSONArray jsonArray,final v7lb listHelper,final UserAdapter userAdapter) {
		userAdapter.sc();
		while (js3rd > 0) {
			js3rd--;
			Object jsonobject=json.hq(jsonArray, js3rd);
				Object text = json.hq(jsonobject,"text");
				Object textColor = json.hq(jsonobject,"textColor");
				Object bgColor = json.hq(jsonobject,"bgColor");
				int[] color={R.id.wb1,-1,-2};
				Object[] textss={text,textColor,bgColor};
				userAdapter.j(color,textss);
			
		}
		userAdapter.sx();
		LinearLayoutManager manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		listHelper.st.setLayoutManager(manager);
	}
	/**
	 * Same pattern for medals: icon, width, height and padding go under R.id.img, -1, -2 and -3.
	 */
	public void 加载勋章列表(final i.runlibrary.app.zf.json json,int js3rd,JSONArray jsonArray,final v7lb listHelper,final UserAdapter userAdapter) {
		userAdapter.sc();
		while (js3rd > 0) {
			js3rd--;
			Object jsonobject=json.hq(jsonArray, js3rd);
				Object icon = json.hq(jsonobject,"icon");
				Object width = json.hq(jsonobject,"width");
				Object height = json.hq(jsonobject,"height");
				Object padding = json.hq(jsonobject,"padding");
				int[] color={R.id.img,-1,-2,-3};
				Object[] textss={icon,width,height,padding};
				userAdapter.j(color,textss);
			
		}
		userAdapter.sx();
		LinearLayoutManager manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		listHelper.st.setLayoutManager(manager);
	}
	@Override
	public void __layoutIsLoaded(Activity context, View viewGroup) {
		listHelper=st.v7lb(viewGroup, R.id.v7lb1);
		// Rows use the bbs_fans_list layout; getView runs per row and reads the values stored by
		// 刷新 and 加载 through holder.lbcfsj, using the same keys as the C arrays.
		userAdapter=listHelper.v7lbspq(bbs_fans_list.class,R.layout.bbs_fans_list,new OnUserAdapterView(){
				@Override
				public void getView(UserAdapter adapter, int pos, View view) {
					lb holder=sj.lb(view);
					View inflate=holder.lbxmst();
					String follow=String.valueOf(holder.lbcfsj(-3));
					String imggss=String.valueOf(holder.lbcfsj(-4));
					// The img value (key -4) goes through zf.th with the two main image-domain
					// fields, and Glide loads the result, showing R.mipmap.error_image if loading
					// fails.
					String imp=zf.th(imggss, main.默认图片域名, main.图片域名);
					ImageView imageView=(ImageView)view.findViewById(R.id.tx3);
					Glide.with(context).load(imp).error(R.mipmap.error_image).into(imageView);

					Object gender=holder.lbcfsj(-7);
					// Gender 0 colours kp8 with main.蓝色; any other value, including a missing one,
					// gets main.粉色.
					if (zf.dy(gender, "0")) {
						st.kp(inflate, R.id.kp8).kpbjys(main.蓝色);
					} else {
						st.kp(inflate, R.id.kp8).kpbjys(main.粉色);
					}
					kp followbj=st.kp(inflate, R.id.kp2);
					// Rows from 刷新 and 加载 always store 1 under -3, so kp2 is made visible for
					// them.
					if (zf.dy(follow, "0")) {
						followbj.kjd("gone");
					} else {
						followbj.kjd("visible");
					}
					Object medal=holder.lbcfsj(-5);
					final Object callName=holder.lbcfsj(-6);
					final Object uid=holder.lbcfsj(-1);
					String lv=String.valueOf(holder.lbcfsj(-2));
					xxbj barLayout=(xxbj)st.xxbj(inflate, R.id.xxbj1);
					// Tapping the bar opens user.class with the row's -1 value (the email) under
					// the key data.
					barLayout.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1) {
								String ss[]={"data"};
								Object sss[]={uid};
								gj.tz(user.class, ss, sss);
							}
						});
					v7lb listHelper=st.v7lb(inflate, R.id.v7lb2);
					UserAdapter userAdapter=listHelper.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);
					// callname holds raw JSON array text; making it the value of userCallName lets
					// it be read as a field of an object, e.g. an array [x] becomes an object
					// whose userCallName is [x].
					String callNames="{\"userCallName\":"+callName+"}";
					i.runlibrary.app.zf.json json=zf.json(callNames);
					JSONArray jsonArray = json.dxlb(json.json, "userCallName");
					int js3rd= json.cd(jsonArray);
					加载称号列表(json,js3rd,jsonArray,listHelper,userAdapter);
					v7lb listHelper2=st.v7lb(inflate, R.id.v7lb1);
					UserAdapter userAdapter2=listHelper2.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);
					// Medals are wrapped the same way under userMedal before being split into the
					// second nested list.
					String medals="{\"userMedal\":"+medal+"}";
					i.runlibrary.app.zf.json json2=zf.json(medals);
					JSONArray jsonArray2 = json2.dxlb(json2.json, "userMedal");
					int js4thr= json2.cd(jsonArray2);
					加载勋章列表(json2,js4thr,jsonArray2,listHelper2,userAdapter2);
					// The -8 value (nick_color) is applied to the name text in wb8.
					st.wb(inflate, R.id.wb8).zfys(holder.lbcfsj(-8));
					final wb  tv=st.wb(inflate, R.id.wb1);
					// The follow button sends email, token, the row's -1 value as follow and the
					// id from xt.sbxx() as imei to addUserFollow.
					followbj.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View X) {
								gj.xc(new Thread(){
										@Override
										public void run() {
											String id=xt.sbxx().id();
											String[] ui=new String[]{"email="+zhuye.email,"token="+zhuye.token,"follow="+
																	 uid,"imei="+id};
											String uss=wl.hq(main.url+"bbs.php?act=user&mod=addUserFollow", ui, "utf-8", null, true);
											gj.jmxc(new Runnable() {
													public void run() {
														try {
															String js=data.jiemi(uss);

															i.runlibrary.app.zf.json json=zf.json(js);
															JSONObject oject=json.json;
															Object caster=json.hq(oject, "code");
															Object object=json.hq(oject,"msg");
															// Both branches show msg; only a non-error reply
															// whose msg equals 关注成功 exactly switches kp2 and wb1
															// to the followed colours and text, and any other
															// msg sets the unfollowed look.
															if (zf.dy(caster, false)) {
																gj.ts(object);
															} else {
																gj.ts(object);
																if(zf.dy(object,"关注成功")){
																	followbj.kpbjys("#d5d5d5");
																	tv.zf("已关注");
																	tv.zfys("#999999");
																}else{
																	followbj.kpbjys("#f4f4f4");
																	tv.zf("立即关注");
																	tv.zfys("#000000");
																}
															}
														} catch (Throwable err) {
															gj.sc(err);
														}
													}
												});
										}
									});
							}
						});
				}
			});
		refreshLayout=(SmartRefreshLayout) viewGroup.findViewById(R.id.v1);
		refreshLayout.autoRefresh();
		// A refresh first ends any load-more still running, then 刷新 restarts from page 1.
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){

				@Override
				public void onRefresh(RefreshLayout p1) {
					refreshLayout.finishLoadmore();
					刷新();
				}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){

				@Override
				public void onLoadmore(RefreshLayout p1) {
					加载();
				}
			});
	}

	// Sets up the loaded layout without a root view.
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// Hands the activity and view straight to __layoutIsLoaded, which wires the list and
		// refresh layout.
		__layoutIsLoaded(activity, view);
	}
	
}
