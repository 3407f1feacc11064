/*
 * Shows the signed-in user's block list in a pull-to-refresh list and lets each row be unblocked.
 * 刷新 and 加载 each build a Thread that posts the email, token and page number to the userBlockList
 * endpoint and passes the reply through data.jiemi. The parsed rows then go into the shared list
 * adapter: 刷新 restarts at page 1, while 加载 advances page and steps back when the load fails.
 * __layoutIsLoaded sets up the adapter, whose per-row callback fills the row and builds nested
 * horizontal title and medal lists through 加载称号列表 and 加载勋章列表. Tapping a row's kp2 view posts to
 * userDelBlock and then calls 刷新.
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

public class my_block extends iActivity{
	/**
	 * 用户列表 is the list found at R.id.v7lb1, and 用户列表适配器数据 is its adapter; both are assigned in
	 * __layoutIsLoaded, and 刷新 and 加载 add their rows to this adapter.
	 */
	private v7lb 用户列表;
	private v7lb.UserAdapter 用户列表适配器数据;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_block);
		_$_viewAutomaticSettingEvent();
	}

	/**
	 * Assigned in __layoutIsLoaded; every list callback ends with finishRefresh or finishLoadmore
	 * on it, whether the result is success, a server error or an exception.
	 */
	public SmartRefreshLayout refreshLayout;
	/**
	 * Page number sent as "page=" with each list request; 刷新 resets it to 1, and 加载 increments it
	 * before sending.
	 */
	public int page=1;
	/**
	 * lei and 类 both refer to this activity; lei is the Context given to the nested
	 * LinearLayoutManagers.
	 */
	public final my_block lei = this;
	public final my_block 类 = this;

	public void 刷新(){
		// Resetting page before the request means a refresh always asks for page 1, and the next
		// 加载 asks for page 2.
		page=1;
		gj.xc(new Thread(){

				@Override
				public void run(){
					String [] mixStr = {"email="+zhuye.email,"token="+zhuye.token,"page="+page};
					// The three "name=value" strings from mixStr are sent with utf-8 to main.url
					// plus the userBlockList query; the raw reply in back is decoded by data.jiemi
					// before parsing.
					final String back=wl.hq(main.url+"bbs.php?act=user&mod=userBlockList",mixStr,"utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run(){
								// sc is called on the adapter before the reply is parsed, so it
								// runs in every outcome of a refresh.
								用户列表适配器数据.sc();
								try{
											String jsonText = data.jiemi(back);

											zf.json zd=zf.json(jsonText);
											final JSONObject jsonobject=zd.json;
										final Object code =zd.hq (jsonobject,"code");
												final boolean bl1  = zf.dy (code,false);
												// The row loop runs only when zf.dy(code, false) is
												// false; otherwise msg is passed to gj.ts.
												if ( !(bl1)) {
													final JSONArray rows =zd.dxlb(jsonobject,"rows");
													int jscd =  zd.cd (rows);
													int djs = 1;
													if (djs < jscd+1) {
														// Rows are read last to first: with jscd = 3, djs
														// goes 1, 2, 3, so i is 2, 1, 0 and the final array
														// element is added first.
														while (djs <( jscd+ 1)){
															{
															   // 倒序读取
															   int i = jscd-djs;
																final JSONObject dx =zd.dx(rows,i);
																final Object email = zd.hq (dx,"email");
																final Object name  = zd.hq (dx,"name");
																final Object img  = zd.hq (dx,"img");
																final Object lv  = zd.hq (dx,"lv");
																final Object vip  = zd.hq (dx,"vip");
																final Object medal  = zd.hq (dx,"medal");
																final Object callName  = zd.hq (dx,"callname");
																final Object gender  = zd.hq (dx,"gender");
																final Object nickCalor  = zd.hq (dx,"nick_color");
																// Keys line up by index with array2: R.id.wb23 takes
																// lv and R.id.wb8 takes name. getView reads the
																// negative keys back through lbcfsj: -1 email, -2
																// vip, -3 the constant "1", -4 img, -5 medal, -6
																// callname, -7 gender and -8 nick_color.
																int[] array={-8,-7,R.id.wb23,-1,R.id.wb8,-5,-6,-4,-2,-3};
																Object[]array2={nickCalor,gender,lv,email,name,medal,callName,img,vip,"1"};
																用户列表适配器数据.j(array,array2);
															}
															
															djs++;
														}
													}
													
													// sx is called once, after all rows have been added.
													用户列表适配器数据.sx();
													refreshLayout.finishRefresh();
												}else {
													final  Object msg =zd.hq (jsonobject,"msg");
													gj.ts(msg);
													refreshLayout.finishRefresh();
												}
								}catch (Throwable e){
									// Anything thrown while decoding or parsing goes to gj.sc, and
									// finishRefresh still runs so the layout leaves its refreshing
									// state.
									gj.sc(e);
									refreshLayout.finishRefresh();
								}
							}
						});
				}
			});
	}

	public void 加载(){
		// page is advanced before the request is built; for example, from 1 the request sends
		// page=2.
		page = page + 1;
		gj.xc(new Thread(){

				@Override
				public void run(){
					String [] mixStr = {"email="+zhuye.email,"token="+zhuye.token,"page="+page};
					final String back=wl.hq(main.url+"bbs.php?act=user&mod=userBlockList",mixStr,"utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run(){
								try{
											String jsonText = data.jiemi(back);

											zf.json zd=zf.json(jsonText);
											final JSONObject jsonobject=zd.json;
										final Object code =zd.hq (jsonobject,"code");
												// Here code is compared with the string "false". A
												// true result takes the error branch, which passes
												// msg to gj.ts and steps page back.
												final boolean bl1=zf.dy (code,"false");
												if (bl1) {
													final  Object msg =zd.hq (jsonobject,"msg");
													gj.ts(msg);
													// Undoing the increment makes the next pull-up ask
													// for the same page again: page 2, a request for
													// page 3 fails, and page returns to 2.
													page = page - 1;
													refreshLayout.finishLoadmore();
												}else {
													final JSONArray rows =zd.dxlb(jsonobject,"rows");
													int jscd =  zd.cd (rows);
													int djs = 1;
													// An empty rows array (jscd 0) skips both the loop
													// and sx and passes 没有更多了哦 to gj.ts; in that case
													// page keeps its advanced value.
													if (djs < jscd+1) {
														while (djs <( jscd+ 1)){
															{
																// 倒序读取
																final JSONObject dx =zd.dx(rows,jscd-djs);
																final Object email = zd.hq (dx,"email");
																final Object name  = zd.hq (dx,"name");
																final Object img  = zd.hq (dx,"img");
																final Object lv  = zd.hq (dx,"lv");
																final Object vip  = zd.hq (dx,"vip");
																final Object medal  = zd.hq (dx,"medal");
																final Object callName  = zd.hq (dx,"callname");
																final Object gender  = zd.hq (dx,"gender");
																final Object nickColor  = zd.hq (dx,"nick_color");
																int[] array={-8,-7,R.id.wb23,-1,R.id.wb8,-5,-6,-4,-2,-3};
																Object[]array2={nickColor,gender,lv,email,name,medal,callName,img,vip,"1"};
																用户列表适配器数据.j(array,array2);
															}
															
															djs++;
														}
														用户列表适配器数据.sx();
													}else {
														gj.ts("没有更多了哦");
													}
													
													refreshLayout.finishLoadmore();
												}
								}catch (Throwable e){
									gj.sc(e);
									// As in the error branch, page returns to the last page that
									// loaded before finishLoadmore runs.
									page = page - 1;
									refreshLayout.finishLoadmore();
								}
							}
						});
				}
			});
	}
	

	/**
	 * Counts jscd down to 1 and reads index jscd-1, so jscd = 2 reads index 1 and then 0. With
	 * jscd 0 the adapter still gets sc and sx but no rows. Each entry maps text to R.id.wb1 and
	 * textColor and bgColor to keys -1 and -2, and the list then gets a horizontal
	 * LinearLayoutManager.
	 */
	public void 加载称号列表(zf.json zd,int jscd,final JSONArray rows,v7lb rh,v7lb.UserAdapter adapter){
			adapter.sc();
			if(0<jscd){
				while(0<jscd){
					final Object dx =zd.hq(rows,jscd-1);
					final Object text  = zd.hq (dx,"text");
					final Object textColor  = zd.hq (dx,"textColor");
					final Object bgColor  = zd.hq (dx,"bgColor");
					int[] array={
						R.id.wb1,
						-1,
						-2,
					};
					adapter.j(array,new Object[]{
						text,textColor,bgColor,
					});
					jscd=jscd-1;
				}
			}
			adapter.sx();
			LinearLayoutManager layoutManager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
			rh.st.setLayoutManager(layoutManager);
			
	}
	/**
	 * Uses the same countdown as 加载称号列表, but for medals: icon goes to R.id.img, and width, height
	 * and padding go to keys -1, -2 and -3, before the list gets a horizontal LinearLayoutManager
	 * built with lei.
	 */
	public void 加载勋章列表(zf.json zd,int jscd,final JSONArray rows,v7lb rh,v7lb.UserAdapter adapter){
			adapter.sc();
			if(0<jscd){
				while(0<jscd){
					final Object dx =zd.hq(rows,jscd-1);
					final Object icon  = zd.hq (dx,"icon");
					final Object width  = zd.hq (dx,"width");
					final Object height  = zd.hq (dx,"height");
					final Object padding  = zd.hq (dx,"padding");
					int[] array={
						R.id.img,
						-1,
						-2,
						-3,
					};
					adapter.j(array,new Object[]{
						icon,width,height,padding,
					});
					jscd=jscd-1;
				}
			}
			adapter.sx();
			LinearLayoutManager layoutManager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
			rh.st.setLayoutManager(layoutManager);
			
	}
	@Override
	public void __layoutIsLoaded(final Activity activity,View viewMap){
		// viewMap is searched for the main list; the callback below runs for each row view and
		// fills it from the keys set by 刷新 and 加载.
		用户列表 = st.v7lb(viewMap,R.id.v7lb1);
		用户列表适配器数据 = 用户列表.v7lbspq(bbs_fans_list.class,R.layout.bbs_fans_list,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter adapter,int position,View convertView){
					sj.lb row = sj.lb(convertView);
					final View varxmst = row.lbxmst();
				
					// varimg receives key -3, which every row added by 刷新 and 加载 sets to "1". When
					// it equals "0", kp2 is gone, otherwise it is visible, and kp2 also receives
					// the unblock click set below.
					String varimg = String.valueOf((row.lbcfsj(-3)));
					String iframeSrc = String.valueOf((row.lbcfsj(-4)));
					// The img value (key -4) is passed through zf.th with main.默认图片域名 and
					// main.图片域名. Glide then loads the result into tx3 and shows error_image if the
					// load fails.
					String src = zf.th(iframeSrc,main.默认图片域名,main.图片域名);
					ImageView iv = (ImageView)convertView.findViewById(R.id.tx3);
					Glide.with(activity).load(src).error(R.mipmap.error_image).into(iv);
					kp cb = st.kp(varxmst,R.id.kp2);
					if(zf.dy(varimg,"0")){
						cb.kjd("gone");
					}else{
						cb.kjd("visible");
					}
					final Object varmedal = (row.lbcfsj(-5));
					final Object varcallName = (row.lbcfsj(-6));
					final Object varemail = (row.lbcfsj(-1));
					String uid = String.valueOf((row.lbcfsj(-2)));
					xxbj itemLayout = (xxbj)st.xxbj(varxmst,R.id.xxbj1);
					// Tapping the row layout passes user.class and one parameter named data,
					// holding the row's email, to gj.tz.
					itemLayout.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1){
								String [] 参数名列表={"data"};
								Object[]参数列表={varemail};
								gj.tz(user.class,参数名列表,参数列表);
							}
						});
					final Object vargender = (row.lbcfsj(-7));
					// Gender "0" passes main.蓝色 to kpbjys on kp8; any other value passes main.粉色.
					if(zf.dy(vargender,"0")){
						st.kp(varxmst,R.id.kp8).kpbjys(main.蓝色);
					}else{
						st.kp(varxmst,R.id.kp8).kpbjys(main.粉色);
					}
					// A new nested adapter is created on every getView call for this row view.
					v7lb titleList = st.v7lb(varxmst,R.id.v7lb2);
					v7lb.UserAdapter titleListAdapter = titleList.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);
					// callname is spliced in unquoted, so it must already be JSON array text; for
					// example, [{"text":"a"}] gives {"userCallName":[{"text":"a"}]}, whose
					// userCallName array becomes rows1.
					String jsonTitleList = "{\"userCallName\":"+varcallName+"}";
					zf.json zdTitleList=zf.json(jsonTitleList);
					final JSONObject jsonobject2=zdTitleList.json;
					final JSONArray rows1 =zdTitleList.dxlb(jsonobject2,"userCallName");
					int jscd =  zdTitleList.cd (rows1);
					加载称号列表(zdTitleList,jscd,rows1,titleList,titleListAdapter);



					// This lookup reuses the id v7lb1 but searches inside the row view varxmst,
					// and its JSON is built from the medal value in the same way as the title
					// list.
					v7lb medalList = st.v7lb(varxmst,R.id.v7lb1);
					v7lb.UserAdapter medalListAdapter = medalList.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);
					String jsonMedalList = "{\"userMedal\":"+varmedal+"}";
					zf.json zdMedalList=zf.json(jsonMedalList);
					final JSONObject jsonobject3=zdMedalList.json;
					final JSONArray rows2 =zdMedalList.dxlb(jsonobject3,"userMedal");
					int jscd2 =  zdMedalList.cd (rows2);
					加载勋章列表(zdMedalList,jscd2,rows2,medalList,medalListAdapter);

					wb nickLabel = st.wb(varxmst,R.id.wb8);
					final Object nickColor = (row.lbcfsj(-8));
					nickLabel.zfys(nickColor);
					wb actionLabel = st.wb(varxmst,R.id.wb1);
					actionLabel.zf("取消拉黑");
					cb.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1){
								gj.xc(new Thread(){

										@Override
										public void run(){
											xt.sbxx().id();
											
											// The unblock request names the row's email as viewed
											// and carries the same email and token as the list
											// requests.
											String [] mixStr = {"email="+zhuye.email,"token="+zhuye.token,"viewed="+varemail};
											final String back=wl.hq(main.url+"bbs.php?act=user&mod=userDelBlock",mixStr,"utf-8",null,true);
											gj.jmxc(new Runnable(){

													@Override
													public void run(){
														try{
																	String jsonText = data.jiemi(back);

																	zf.json zd=zf.json(jsonText);
																	final JSONObject jsonobject=zd.json;
																	final Object code =zd.hq (jsonobject,"code");
																	final  Object msg =zd.hq (jsonobject,"msg");
																		final boolean bl1  = zf.dy (code,false);
																		// Both branches pass msg to gj.ts; only when code
																		// does not compare equal to false is 刷新 called,
																		// reloading the list from page 1.
																		if ( bl1) {
																			gj.ts(msg);
																		}else {
																			gj.ts(msg);
																			刷新();
																		}
														}catch (Throwable e){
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

		// The layout is stored in refreshLayout here because every list callback finishes by
		// calling it.
		final SmartRefreshLayout RefreshLayout=(SmartRefreshLayout)viewMap.findViewById(R.id.v1);
		refreshLayout=RefreshLayout;
		RefreshLayout.autoRefresh();
		RefreshLayout.setOnRefreshListener(new OnRefreshListener(){
				// A pull-down first ends any pending load-more and then restarts the list from
				// page 1.
				@Override
				public void onRefresh(RefreshLayout refreshLayout){
					//加载刷新
						RefreshLayout.finishLoadmore();
						刷新();
				}
			});
			// A pull-up calls 加载, which requests the next page.
			RefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout refreshLayout){
					//加载更多
					加载();
				}
					});
						

	}

					//--------------自动绑定监听 Start----------------
	private void _$_viewAutomaticSettingEvent(){
		// onCreate reaches __layoutIsLoaded through this chain with a null viewMap.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity __act, View viewMap){
		__layoutIsLoaded(__act, viewMap);
	}

	//--------------自动绑定监听End----------------

}
