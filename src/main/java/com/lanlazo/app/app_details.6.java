package com.lanlazo.app;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import org.json.JSONObject;

// This file holds part of the app details activity, covering its comment management
// sheets, report menu, ad dialog, favourite toggle and tab page handling. Members it
// uses that are declared in other parts of the class:
//   public void 举报(int report)
//   public void 加载评论列表()
//   public String loadText(String s)
//   public void 子评论列表刷新()
public class app_details extends iActivity {

	public static String appid;
	public static String name;
	public static wb wb7;
	public static wb wb9;
	public static String 跳转链接;
	/**
	 * Starts as "" until another part of the class assigns it; openFile passes it on as is.
	 */
	public static String filename = "";
	public String ad_data;
	public String ad_id;
	public String ad_time;
	public String ad_title;
	public String ad_type;
	public bjk bjk1;
	public String block;
	public String comments_content;
	public String comments_manage_del;
	public String comments_manage_top;
	public String comments_top;
	public View e;
	public hdct hdct1;
	public kp kp2;
	public kp kp3;
	public kp kp4;
	public String lock;
	public String pid;
	public SmartRefreshLayout refreshLayout;
	public v7lb.UserAdapter spq4;
	public AlertDialog tc;
	public String tid;
	public String tpid;
	public tx tx5;
	public wb wb1;
	public wb wb13;
	public wb wb23;
	public wb wb3;
	public wb wb4;
	public wb wb5;
	public wb wb6;
	public xdbj xdbj11;
	public xdbj xdbj12;
	public xxbj xxbj21;
	public String 会员;
	public String 评论评审状态;
	/**
	 * "0" sends delete and report actions to the top-level comment (delComments, pid); any other
	 * value sends them to the sub-comment (delSunComments, tpid) and refreshes the sub-list after
	 * a delete.
	 */
	public String sxtype = "0";
	/**
	 * Anonymous listeners use lei to reach the activity instead of their own this.
	 */
	public final app_details lei = this;

	private void showCommentManageMenu(final View v){
		final BottomSheetDialog dialog = new BottomSheetDialog(lei);
		View dv = dialog.getLayoutInflater().inflate(R.layout.manage_tc, null);
		dialog.setContentView(dv);
		dialog.show();
		// The sheet container is looked up after show(). Its background is cleared so the inflated
		// layout's own background shows.
		final View stv = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        stv.setBackgroundResource(android.R.color.transparent);
		
		xdbj xdbj1 = st.xdbj(dv,Integer.valueOf(R.id.xdbj1));
		xdbj xdbj2 = st.xdbj(dv,Integer.valueOf(R.id.xdbj2));
		xdbj xdbj3 = st.xdbj(dv,Integer.valueOf(R.id.xdbj3));
		xdbj xdbj4 = st.xdbj(dv,Integer.valueOf(R.id.xdbj4));
		xdbj xdbj5 = st.xdbj(dv,Integer.valueOf(R.id.xdbj5));
		xdbj xdbj6 = st.xdbj(dv,Integer.valueOf(R.id.xdbj6));
		xdbj xdbj7 = st.xdbj(dv,Integer.valueOf(R.id.xdbj7));
		xdbj xdbj8 = st.xdbj(dv,Integer.valueOf(R.id.xdbj8));
		xdbj8.kjd(Integer.valueOf(0));
		// The sheet is closed before it clicks tc_wb44 on the activity, so the action starts with
		// no sheet left over.
		xdbj8.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					dialog.dismiss();
					((wb) st.wb(Integer.valueOf(R.id.tc_wb44))).st.performClick();
				}  
			});
		xdbj xdbj9 = st.xdbj(dv,Integer.valueOf(R.id.xdbj9));
		xdbj9.kjd("visible");
		st.wb(dv,Integer.valueOf(R.id.wb17)).zf("送软豆");
		// This row is relabelled and made visible here, then hidden again below when 评论评审状态 is
		// "1".
		xdbj9.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					dialog.dismiss();
					((wb) st.wb(Integer.valueOf(R.id.tc_wb46))).st.performClick();
				}
			});
		xdbj xdbj10 = st.xdbj(dv,Integer.valueOf(R.id.xdbj12));
		wb wb1 = st.wb(dv,Integer.valueOf(R.id.wb23));
		// When block is "true", this row reads 取消屏蔽 instead of its layout text.
		if(zf.dy(block,"true")){
			wb1.zf("取消屏蔽");
		}
		wb wb2 = st.wb(dv,Integer.valueOf(R.id.wb13));
		wb wb3 = st.wb(dv,Integer.valueOf(R.id.wb9));
		wb wb4 = st.wb(dv,Integer.valueOf(R.id.wb3));
		wb wb5 = st.wb(dv,Integer.valueOf(R.id.wb7));
		wb2.zf("回复评论");
		wb3.zf("置顶");
		wb4.zf("复制评论");
		wb5.zf("删除评论");
		xdbj7.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					// A lock value of "1" blocks replying. Otherwise xdbj11 is shown and
					// bjk1.hqjd(true) is called before the sheet closes.
					if(zf.dy(lock, "1")){
						gj.ts("文章已被锁定,无法评论");
					}else{
					xdbj11.kjd("visible");
					bjk1.hqjd(true);
					dialog.dismiss();
					}
				}
			});
		// When comments_manage_top is not "false", comments_top goes through Integer.parseInt and
		// must be numeric; null or text throws NumberFormatException. A value above zero keeps
		// only the unpin row (xdbj1), otherwise only the pin row (xdbj5).
		if(zf.dy(comments_manage_top,"false")){
			xdbj5.kjd("gone");
			xdbj1.kjd("gone");
		}else if(sj.zh().zint(Integer.parseInt(comments_top)) > 0){
			xdbj5.kjd("gone");
		}else {
			xdbj1.kjd("gone");
		}
		xdbj6.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					dialog.dismiss();
				}
		});
		if(zf.dy(comments_manage_del,"false")){
			xdbj4.kjd("gone");
		}
		// This block runs after the pin checks above, so when 评论评审状态 is "1" it hides the pin,
		// send, copy and unpin rows whatever those checks chose.
		if(zf.dy(评论评审状态, "1")){
			xdbj5.kjd("gone");
			xdbj9.kjd("gone");
			xdbj2.kjd("gone");
			xdbj1.kjd("gone");
		}
		xdbj2.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1){
					String cgwb = loadText(comments_content);
					xt.jqbxr(cgwb);
					gj.ts("复制成功");
					dialog.dismiss();

				}

		});
		xdbj5.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					gj.xc(new Thread(){
							@Override
							public void run(){
								xt.sbxx().id();
								String email = zhuye.email;
								String token = zhuye.token;
								String url = main.url + "bbs.php?act=post&mod=manageComments";
								// Each form field is a "key=value" string. tid and pid are read
								// when the thread runs, not when the sheet was opened.
								String[] vals = new String[]{"email=" + email, "token=" + token, "tid=" + tid, "pid=" + pid, "type=setTop"};
								final String back = wl.hq(url, vals, "utf-8", null, true); 
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											try{
												// The reply goes through data.jiemi before JSON
												// parsing, unlike the ad reply, which is parsed as
												// received.
												String json = data.jiemi(back);
												zf.json sonJson = zf.json(json);
												JSONObject j = sonJson.json;
												Object a = sonJson.hq(j, "code");
												Object b = sonJson.hq(j, "msg");
												// Both branches show msg and close the sheet; only
												// the second clears spq4 and reloads the comment
												// list. A parse failure also closes the sheet, so it
												// never stays open after a reply.
												if(zf.dy(a, false)){
													gj.ts(b);
													dialog.dismiss(); 
												}else{ 
													gj.ts(b);
													spq4.sc();
													加载评论列表();
													dialog.dismiss();  
												}
											}catch(Throwable e){
												gj.sc(e);
												dialog.dismiss();

											}
										}
									});

							}

						});

				}

			});	
		xdbj4.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					gj.xc(new Thread(){
							@Override  
							public void run(){  
								xt.sbxx().id();  
								String email = zhuye.email; 
								String token = zhuye.token;
								// The same sxtype test decides which list is refreshed after a
								// successful delete, so both places must change together.
								String type = zf.dy(sxtype, "0") ? "delComments": "delSunComments";
								String urls = main.url + "bbs.php?act=post&mod=manageComments";
								String[] vals = {"email=" + email, "token=" + token, "tid=" + tid, "pid=" + pid, "tpid=" + tpid, "type=" + type, "typesof=1"};
								final String back = wl.hq(urls, vals, "utf-8", null, true);
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											try{
												String json = data.jiemi(back);
												zf.json sonJson = zf.json(json);
												JSONObject j = sonJson.json;
												Object a = sonJson.hq(j, "code");
												Object b = sonJson.hq(j, "msg");
												if(zf.dy(a, false)){
													gj.ts(b);
													dialog.dismiss();
												}else{
													gj.ts(b);
													dialog.dismiss();
													if(zf.dy(sxtype, "0")){
														refreshLayout.autoRefresh();
													}else{
														子评论列表刷新();
													}
												}
											}catch(Throwable e){
												gj.sc(e);
												dialog.dismiss();

											}
										}
									});

							}

					});
				}

		});
		// This row is always hidden in the manage menu.
		xdbj3.kjd("gone");
		xdbj1.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					gj.xc(new Thread(){
							@Override
							public void run(){
								xt.sbxx().id();
								String email = zhuye.email;
								String token = zhuye.token;
								String url = main.url + "bbs.php?act=post&mod=manageComments";
								String[] vals = new String[]{"email=" + email, "token=" + token, "tid=" + tid, "pid=" + pid, "type=cancelTop"};
								final String back = wl.hq(url, vals, "utf-8", null, true); 
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											try{
												String json = data.jiemi(back);
												zf.json sonJson = zf.json(json);
												JSONObject j = sonJson.json;
												Object a = sonJson.hq(j, "code");
												Object b = sonJson.hq(j, "msg");
												if(zf.dy(a, false)){
													gj.ts(b);
													dialog.dismiss();
												}else{
													gj.ts(b);
													spq4.sc();
													加载评论列表();
													dialog.dismiss();
												}
											}catch(Throwable e){
												gj.sc(e);
												dialog.dismiss();

											}
										}
									});

							}
					});
				}
		});
		xdbj10.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					gj.xc(new Thread(){
							@Override
							public void run(){
								xt.sbxx().id();
								String email = zhuye.email;
								String token = zhuye.token;
								String url = main.url + "bbs.php?act=user&mod=userBlock";
								// The block request always sends type=1, whichever label wb1
								// shows.
								String[] vals = new String[]{"email=" + email, "token=" + token, "tid=" + tid, "type=1", "pid=" + pid};
								final String back = wl.hq(url, vals, "utf-8", null, true); 
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											try{
												String json = data.jiemi(back);
												zf.json sonJson = zf.json(json);
												JSONObject j = sonJson.json;
												Object a = sonJson.hq(j, "code");
												Object b = sonJson.hq(j, "msg");
												if(zf.dy(a, false)){
													gj.ts(b);
													dialog.dismiss();
												}else{
													gj.ts(b);
													dialog.dismiss();
													加载评论列表();
												}
											}catch(Throwable e){
												gj.sc(e);
												dialog.dismiss();

											}
										}
									});

							}
					});
				}
		});	 	
	}
	/**
	 * This menu reuses the manage_tc layout with different rows. Five rows pass codes 0 to 4 to
	 * 举报, one opens other_report, and xdbj6 only closes the sheet.
	 */
	private void showReportMenu(final View v){
		final BottomSheetDialog dialog = new BottomSheetDialog(lei);
		View dv = dialog.getLayoutInflater().inflate(R.layout.manage_tc, null);
		dialog.setContentView(dv);
		dialog.show();
		final View stv = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        stv.setBackgroundResource(android.R.color.transparent); 

		xdbj xdbj1 = st.xdbj(dv,Integer.valueOf(R.id.xdbj7));
		xdbj xdbj2 = st.xdbj(dv,Integer.valueOf(R.id.xdbj5));
		xdbj xdbj3 = st.xdbj(dv,Integer.valueOf(R.id.xdbj1));
		xdbj xdbj4 = st.xdbj(dv,Integer.valueOf(R.id.xdbj2));
		xdbj xdbj5 = st.xdbj(dv,Integer.valueOf(R.id.xdbj3));
		xdbj xdbj6 = st.xdbj(dv,Integer.valueOf(R.id.xdbj4));
		xdbj xdbj7 = st.xdbj(dv,Integer.valueOf(R.id.xdbj6));
		wb wb1 = st.wb(dv,Integer.valueOf(R.id.wb13));
		wb wb2 = st.wb(dv,Integer.valueOf(R.id.wb9));
		wb wb3 = st.wb(dv,Integer.valueOf(R.id.wb1));
		wb wb4 = st.wb(dv,Integer.valueOf(R.id.wb3));
		wb wb5 = st.wb(dv,Integer.valueOf(R.id.wb5));
		wb wb6 = st.wb(dv,Integer.valueOf(R.id.wb7));
		wb1.zf("政治敏感");
		wb2.zf("垃圾广告");
		wb3.zf("色情消息");
		wb4.zf("人身攻击");
		wb5.zf("无关内容");
		wb6.zf("其他");
		xdbj7.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					dialog.dismiss();
				}
		});
		xdbj3.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					举报(2);
					dialog.dismiss();
				}
		});
		xdbj4.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					举报(3);
					dialog.dismiss();
				}
		});
		xdbj5.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1){
					举报(4);
					dialog.dismiss();
				}
			});
		xdbj6.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					// The free-form report is filed against pid for a top-level comment and
					// against tpid for a sub-comment, with type 5.
					String id = zf.dy(sxtype, "0") ? pid: tpid;
					String[] name = {"tid", "type", "pid", "typesof"};
					Object[] vals = {tid, 5, id, "1"};
					gj.tz(other_report.class, name, vals);
					dialog.dismiss();
				}
			});
		xdbj2.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					举报(1);
					dialog.dismiss();

				}

		});
		xdbj1.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					举报(0);
					dialog.dismiss();

				}

		});

	}

	private void openAdDialog(final View v){

		View view = View.inflate(lei, R.layout.loda, null);

		final AlertDialog dialog = st.tc(null, view);
		ColorDrawable cd = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(cd);
		// The loading dialog can't be closed by tapping outside. Every path below (either code, or
		// an exception) dismisses it, so a new path must dismiss it too.
		dialog.setCanceledOnTouchOutside(false);
		gj.xc(new Thread(){
				@Override
				public void run(){
					String url = main.url + "ad.php";
					String[] val = {"id=" + ad_id}; 
					// This call passes a fixed iPad User-Agent and a zh-CN accept-language header.
					String back = wl.hq(url, val, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN", 20000, 20000, null);
					final String wz = back;
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								try{
									zf.json sonJson = zf.json(wz);
									JSONObject json = sonJson.json;
									Object a = sonJson.hq(json, "code");
									Object b = sonJson.hq(json, "msg");
									if(zf.dy(a, "true")){
										dialog.dismiss();
										// An ad_type of "0" opens ad_data in Browser; any other
										// value shows ad_title, ad_data and ad_time in
										// wrie_details.
										if(zf.dy(ad_type, "0")){
											String[] name = {"lj"};
											String[] vals = {ad_data};
											gj.tz(Browser.class,name,vals);	
										}else{
											String[] name = {"title", "content", "time", "type"};
											String[] vals = {ad_title, ad_data, ad_time, "广告"};
											gj.tz(wrie_details.class, name, vals); 
										}
									}else{
										dialog.dismiss();

										gj.ts(b);
									}
								}catch(Throwable e){
									dialog.dismiss();
									gj.ts("服务器返回错误");
								}
							}
						});

				}

		});

	}
	
	private void toggleCommentBar(final View v){
	   if(xxbj21.kjd() == 0){
			xxbj21.kjd(Integer.valueOf(8));
			// Hiding the bar also resets sxtype to "0", so the next delete or report targets a
			// top-level comment again.
			sxtype = "0";
			bjk1.tszf("你皮任你皮，我比你更皮");
		}else{
			gj.gb();
		}
	}
	
	private void toggleFavorite(final View v){
		// Both email and token must be neither "" nor null; otherwise the user is sent to logon
		// and nothing is requested.
		if(!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null)){
			gj.xc(new Thread(){
					@Override
					public void run(){
						String email = zhuye.email;
						String token = zhuye.token;
						String url = main.url + "app_colle.php";
						String[] val = {"email=" + email, "token=" + token, "appid=" + appid};
						String wz = wl.hq(url, val, "utf-8");
						final String fh = wz;
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									zf.json sonJson = zf.json(fh);
									JSONObject json = sonJson.json;
									Object b = sonJson.hq(json, "msg");
									gj.ts(b);
									// The icon tint follows the msg text. Any message other than
									// these two leaves the tint unchanged.
									if(zf.dy(b, "收藏成功")){
										((tx) st.tx(Integer.valueOf(R.id.tx5))).st
                                        .setColorFilter(Color.parseColor("#FFF33B3D"));
									}else 
									if(zf.dy(b, "取消收藏成功")){
										((tx) st.tx(Integer.valueOf(R.id.tx5))).st
											.setColorFilter(Color.parseColor("#000000"));
									}
								}
							});
					}
				});
		}else{
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");

		}
	}
	
    private void openSearch(final View v){
		gj.tz(sousuo.class);
	}
	
	private void copyName(final View v){
		gj.ts(name);
	}
	
	private void openLink(final View v){
			wl.fw(跳转链接);
	}
	
	private void openFile(final View v){
		wj.dk(filename);
	}

	private void download(final View v){
		// Only when 会员 is "true" is a login needed before the download popup opens; otherwise the
		// popup opens directly.
		if(zf.dy(会员, "true")){
			if(zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)){
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作"); 
			}else{
				st.wb(Integer.valueOf(R.id.下载弹窗)).v.performClick();
			}}else{
			st.wb(Integer.valueOf(R.id.下载弹窗)).v.performClick();
		}
	} 

	private void selectTabZero(final View v){
		hdct1.zsjm(Integer.valueOf(0));
	}

	private void selectTabOne(final View v){
		hdct1.zsjm(Integer.valueOf(1));
	}

	private void selectTabTwo(final View v){
		hdct1.zsjm(Integer.valueOf(2));
	}

	
	/**
	 * Pages 0, 1 and 2 map to the pairs wb4/kp2, wb5/kp3 and wb6/kp4. The selected pair gets
	 * #FF5187F4 and the other two are reset. Any other index leaves all colours as they were. The
	 * indices match selectTabZero, selectTabOne and selectTabTwo.
	 */
	private void onPageSelected(int p1){
		if(p1 == 0){
			wb4.zfys("#FF5187F4");
			kp2.kpbjys("#FF5187F4");
			wb5.zfys("#000000");
			kp3.kpbjys("#ffffff");
			wb6.zfys("#000000");
			kp4.kpbjys("#ffffff");
		}else
		if(p1 == 1){
			wb4.zfys("#000000");
			kp2.kpbjys("#ffffff");
			wb5.zfys("#FF5187F4");
			kp3.kpbjys("#FF5187F4");
			wb6.zfys("#000000");
			kp4.kpbjys("#ffffff");
		}else if(p1 == 2){
			wb4.zfys("#000000");
			kp2.kpbjys("#ffffff");
			wb5.zfys("#000000");
			kp3.kpbjys("#ffffff");
			wb6.zfys("#FF5187F4");
			kp4.kpbjys("#FF5187F4");
	   }
		
	}

	private void onPageScrolled(int p1, float p2, int p3){

		//do nothing
	}

	private void onPageScrollStateChanged(int p1){

		// do nothing
	}

}
