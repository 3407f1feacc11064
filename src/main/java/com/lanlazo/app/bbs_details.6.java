package com.lanlazo.app;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf$json;

public class bbs_details extends iActivity {
	/**
	 * Static, so every bbs_details instance shares one tid. The worker threads read it when the
	 * request is built, not when the menu was opened.
	 */
	public static String tid;
	public String block;
	public String content;
	public String controller;
	public kp kp2;
	public String lock;
	public String manage_all_top;
	public String manage_del;
	public String manage_edit;
	public String manage_lock;
	public String manage_top;
	public String pid;
	public String toemail;
	public String top_2;
	public String tpid;
	public wb wb21;
	public wb wb23;
	public xdbj xdbj11;
	public xdbj xdbj12;
	public String sxtype = "0";
	public final bbs_details lei = this;


	private void onManageClick(android.view.View view) {
		final BottomSheetDialog tcDialog = new BottomSheetDialog(lei);
		android.view.LayoutInflater inflater = tcDialog.getLayoutInflater();
		final android.view.View dialogView = inflater.inflate(R.layout.manage_tc, null);
		tcDialog.setContentView(dialogView);
		tcDialog.show();
		// Runs after show(). The sheet container comes from the design library's bottom sheet
		// layout and is made transparent so the inflated layout's own background shows.
		tcDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

		xdbj tc_xdbj1 = st.xdbj(dialogView, R.id.xdbj1);
		xdbj tc_xdbj2 = st.xdbj(dialogView, R.id.xdbj2);
		xdbj tc_xdbj3 = st.xdbj(dialogView, R.id.xdbj3);
		xdbj tc_xdbj4 = st.xdbj(dialogView, R.id.xdbj4);
		xdbj tc_xdbj5 = st.xdbj(dialogView, R.id.xdbj5);
		xdbj tc_xdbj6 = st.xdbj(dialogView, R.id.xdbj6);
		xdbj tc_xdbj7 = st.xdbj(dialogView, R.id.xdbj7);
		xdbj tc_xdbj8 = st.xdbj(dialogView, R.id.xdbj8);
		xdbj tc_xdbj9 = st.xdbj(dialogView, R.id.xdbj9);
		xdbj tc_xdbj10 = st.xdbj(dialogView, R.id.xdbj10);
		xdbj tc_xdbj11 = st.xdbj(dialogView, R.id.xdbj11);

		// This local and wb23 below hide the fields of the same name; the fields are never
		// assigned here.
		wb wb21 = st.wb(dialogView, R.id.wb21);

		xdbj tc_xdbj12 = st.xdbj(dialogView, R.id.xdbj12);

		wb wb23 = st.wb(dialogView, R.id.wb23);
		// When the post is already blocked, the block item reads 取消屏蔽 instead.
		if(zf.dy(block,"true")){
			wb23.zf("取消屏蔽");
		}

		//判断管理员锁文章权限
		if(zf.dy(manage_lock,"true")){
			tc_xdbj11.kjd("visible");
		}
		//封帖
		if(zf.dy(lock,"0")){
			wb21.zf("锁定");
		}else{
			wb21.zf("取消锁定");
		}

		tc_xdbj8.kjd(0);
		tc_xdbj9.kjd(0);
		tc_xdbj10.kjd(0);

		tc_xdbj8.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					tcDialog.dismiss();
					
					if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)){
						gj.ts("请登录后再进行操作");
					}else{
						// performClick runs the tc_wb44 listener synchronously, so pid and sxtype
						// are already "0" when it runs.
						pid="0";
						sxtype="0";
						{
							((wb) st.wb(R.id.tc_wb44)).st.performClick();
						}
					}
					
				}});

		tc_xdbj11.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					gj.xc(new Thread(){
							@Override
							public void run() {
								xt.sbxx().id();

								String type="";
								// The request type is read from lock at click time. "0" means
								// unlocked, matching the label chosen when the menu opened.
								if(zf.dy(bbs_details.this.lock,"0")){
									type="setLock";
								}else {
									type="cancelLock";
								}
								String[] bbs_guanl = new String[]{
									"email="+zhuye.email,
									"token="+zhuye.token,
									"tid="+bbs_details.tid,
									"type="+type};
								final String back = wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", bbs_guanl, "utf-8", null, true);

								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											// 这个任务在UI线程中运行。
											try {
												final String jmstr= data.jiemi(back);
												final zf$json json=zf.json(jmstr);
												Object code = json.hq(json.json,"code");
												Object msg = json.hq(json.json,"msg");

												// A false code means failure: only the message is
												// shown and the dialog closed. 刷新() runs only on
												// success.
												if(zf.dy(code,false)){
													gj.ts(msg);
													tcDialog.dismiss();
												}else{
													gj.ts(msg);
													刷新();
													tcDialog.dismiss();
												}

												
											} catch (final Throwable e) {
												gj.sc(e);
												tcDialog.dismiss();
												
											}

											
										}

									});

						}});

				}});

		tc_xdbj10.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					tcDialog.dismiss();
					if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)){
						gj.ts("请登录后再进行操作");
					}else{
						pid="0";
						{
							((wb) st.wb(R.id.tc_wb43)).st.performClick();
						}
					}
					
				}});

		tc_xdbj9.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					tcDialog.dismiss();
					if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)){
						gj.ts("请登录后再进行操作");
					}else{
						// Only "1" blocks commenting, while the lock label treats anything but "0"
						// as locked. A value such as "2" shows 取消锁定 here yet still allows a
						// comment.
						if(zf.dy(lock,"1")){
							gj.ts("文章已锁定,无法评论");
						}else{
							pid="0";
							tpid="0";
							// This is the activity's xdbj11 field, not the dialog's tc_xdbj11.
							xdbj11.kjd("visible");
						}

					}
					

				}});
		// Each item is hidden only when its flag equals "false"; any other value leaves it as the
		// layout set it.
		if(zf.dy(manage_all_top,"false")){
			tc_xdbj7.kjd("gone");//全站置顶
		}
		if(zf.dy(manage_top,"false")){
			tc_xdbj5.kjd("gone");//置顶帖子
		}
		if(zf.dy(manage_del,"false")){
			tc_xdbj4.kjd("gone");//删除帖子
		}
		if(zf.dy(manage_edit,"false")){
			tc_xdbj3.kjd("gone");//修改帖子
		}
		// Integer.parseInt throws on a null or non-numeric top_2, so top_2 must hold an integer
		// string before this menu opens. A value above 0 hides both set-top items whatever the
		// permission flags say; otherwise only the cancel-top item is hidden.
		if(sj.zh().zint(Integer.parseInt(top_2))>0){
			tc_xdbj5.kjd("gone");

			tc_xdbj7.kjd("gone");
		}else{
			tc_xdbj1.kjd("gone");
		}

		tc_xdbj6.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					tcDialog.dismiss();

				}});
		tc_xdbj2.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// The copied text is loadText(content), not the raw content field.
					String fz = loadText(content);
					xt.jqbxr(fz);
					gj.ts("复制成功");
					tcDialog.dismiss();

					}});
		tc_xdbj7.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					gj.xc(new Thread(){
							@Override
							public void run() {
								xt.sbxx().id();

								String[] bbs_guanl = new String[]{
									"email="+zhuye.email,
									"token="+zhuye.token,
									"tid="+bbs_details.tid,
									"type=setAllTop"};

								final String back = wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", bbs_guanl, "utf-8", null, true);

								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											// 这个任务在UI线程中运行。
											try {
												final String jmstr= data.jiemi(back);
												final zf$json json=zf.json(jmstr);
												Object code = json.hq(json.json,"code");
												Object msg = json.hq(json.json,"msg");

												if(zf.dy(code,false)){
													gj.ts(msg);
													tcDialog.dismiss();
												}else{
													gj.ts(msg);
													刷新();
													tcDialog.dismiss();
												}
											} catch (final Throwable e) {
												gj.sc(e);
												tcDialog.dismiss();
											}
											

										}


									});

							}});

				}});


		tc_xdbj5.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					gj.xc(new Thread(){
							@Override
							public void run() {
								xt.sbxx().id();

								String[] bbs_guanl = new String[]{
									"email="+zhuye.email,
									"token="+zhuye.token,
									"tid="+bbs_details.tid,
									"type=setClassTop"};
								final String back = wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", bbs_guanl, "utf-8", null, true);

								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											// 这个任务在UI线程中运行。
											try {
												final String jmstr= data.jiemi(back);
												final zf$json json=zf.json(jmstr);
												Object code = json.hq(json.json,"code");
												Object msg = json.hq(json.json,"msg");

												if(zf.dy(code,false)){
													gj.ts(msg);
													tcDialog.dismiss();
												}else{
													gj.ts(msg);
													刷新();
													tcDialog.dismiss();
												}

											} catch (final Throwable e) {
												gj.sc(e);
												tcDialog.dismiss();
											}

											
										}

									});
						
						}});

				}});

		tc_xdbj4.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// When controller is "true", deletion goes through the tc_wb45 click instead
					// of a direct request.
					if(zf.dy(controller,"true")){
						tcDialog.dismiss();
						{
							((wb) st.wb(R.id.tc_wb45)).st.performClick();
						}
						
					}else{
						gj.xc(new Thread(){
								@Override
								public void run() {
									xt.sbxx().id();

									String[] bbs_guanl = new String[]{
										"email="+zhuye.email,
										"token="+zhuye.token,
										"tid="+bbs_details.tid,
										"type=delArticle"};
									final String back = wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", bbs_guanl, "utf-8", null, true);

									gj.jmxc(new Runnable(){
											@Override
											public void run() {
												// 这个任务在UI线程中运行。
												try {
													final String jmstr= data.jiemi(back);
													final zf$json json=zf.json(jmstr);
													Object code = json.hq(json.json,"code");
													Object msg = json.hq(json.json,"msg");

													if(zf.dy(code,false)){
														gj.ts(msg);
														tcDialog.dismiss();
													}else{
														// A successful delete skips 刷新() and calls gj.gb()
														// instead.
														gj.ts(msg);
														tcDialog.dismiss(); 
														gj.gb();
													}
												} catch (final Throwable e) {
													gj.sc(e);
													tcDialog.dismiss();
												}

												

											}

										});

								}});
					}

				}});
		tc_xdbj3.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					String keyValues[] = new String[]{
						"tid"
					};
					String values[] = new String[]{
						tid
					};
					// fatie receives the post id under the key "tid".
					gj.tz(fatie.class, keyValues, values);
					tcDialog.dismiss();

				}});
		tc_xdbj1.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					gj.xc(new Thread(){
							@Override
							public void run() {
								xt.sbxx().id();

								String[] bbs_guanl = new String[]{
									"email="+zhuye.email,
									"token="+zhuye.token,
									"tid="+bbs_details.tid,
									"type=cancelTop"};
								final String back = wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", bbs_guanl, "utf-8", null, true);

								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											// 这个任务在UI线程中运行。
											try {
												final String jmstr= data.jiemi(back);
												final zf$json json=zf.json(jmstr);
											
												Object code = json.hq(json.json,"code");
												Object msg = json.hq(json.json,"msg");
												

												if(zf.dy(code,false)){
													gj.ts(msg);
													tcDialog.dismiss();
												}else{
													gj.ts(msg);
													刷新();
													tcDialog.dismiss();
												}
											} catch (final Throwable e) {
												gj.sc(e);
												tcDialog.dismiss();
											}

											

										}

									});

							}});

				}});

		tc_xdbj12.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)){
						// When not logged in, the dialog closes before the prompt; no request is
						// sent.
						tcDialog.dismiss();
						gj.ts("请登录后再进行操作");
					}else{
						gj.xc(new Thread(){
								@Override
								public void run() {
									xt.sbxx().id();

									String[] blockparams = new String[]{
										"email="+zhuye.email,
										"token="+zhuye.token,
										"tid="+bbs_details.tid,
										"type=0",
										"pid="+bbs_details.this.pid,

									};
									final String back = wl.hq(main.url + "bbs.php?act=user&mod=userBlock", blockparams, "utf-8", null, true);
									gj.jmxc(new Runnable(){
											@Override
											public void run() {
												// 这个任务在UI线程中运行。

												try {
													final String jmstr= data.jiemi(back);
													final zf$json json=zf.json(jmstr);

													Object code = json.hq(json.json,"code");
													Object msg = json.hq(json.json,"msg");
													if(zf.dy(code,false)){
														gj.ts(msg);
														tcDialog.dismiss();
													}else{
														// block is set before gj.gb() so that the 取消屏蔽 label
														// check at the top of this method sees it if the
														// menu is built again.
														block="true";
														gj.ts(msg);
														tcDialog.dismiss();
														gj.gb();
													}}
												catch (final Throwable e) {
													gj.sc(e);
													tcDialog.dismiss();
												}
												

											}

										});

								}});
					}

				}});

		
	}

	
	/**
	 * Without both email and token, the login screen opens instead. Otherwise user is opened with
	 * toemail under the key "data".
	 */
	private void onUserClick(android.view.View view) {
	    if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)){
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
	    }else{
	        String key[] = new String[]{
	            "data"
	        };
	        String value[] = new String[]{
	            toemail
	        };

	        gj.tz(user.class, key, value);

	    }

	}


	private void onFollowClick(android.view.View view) {
		// The follow button is hidden before the request. It comes back only when the code is not
		// false and msg is not 关注成功, so a false code or an exception leaves it hidden.
		kp2.kjd("gone");

		gj.xc(new Thread(){
				@Override
				public void run() {
					// Unlike the other requests, which discard id(), this one sends it as imei.
					String imei=xt.sbxx().id();
					String[] bbs_guanzhu = new String[]{
						"email="+zhuye.email,
						"token="+zhuye.token,
						"follow="+bbs_details.this.toemail,
						"imei="+imei, };
					final String back = wl.hq(main.url + "bbs.php?act=user&mod=addUserFollow", bbs_guanzhu, "utf-8", null, true);
					gj.jmxc(new Runnable(){
							@Override
							public void run() {
								// 这个任务在UI线程中运行。
								try {
									final String jmstr= data.jiemi(back);
									final zf$json json=zf.json(jmstr);
						
									Object code = json.hq(json.json,"code");
									Object msg = json.hq(json.json,"msg");

									if(zf.dy(code,false)){
										gj.ts(msg);								
									}else{
										if(zf.dy(msg,"关注成功")){
											kp2.kjd("gone");

											gj.ts(msg);
										}else{
											kp2.kjd("visible");
											gj.ts(msg);											
										}
									}
							
								} catch (final Throwable e) {
									gj.sc(e);
								}

								
							}

						});
				}});

	}
	
}
