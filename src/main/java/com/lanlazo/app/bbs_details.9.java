package com.lanlazo.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf$json;
import org.json.JSONObject;

/**
 * Screen that opens dialogs to reward the article or a comment, delete the article, and report it.
 */
public class bbs_details extends iActivity {

    /**
     * Static, so the worker threads read it as bbs_details.tid and every instance shares one
     * value.
     */
    public static String tid;
    public bjk bjk1;
    public String content;
    public String manage_top;
    public String pid;
    public SmartRefreshLayout refreshLayout;
    public AlertDialog tc;
    public String tpid;
    public wb wb1;
    public wb wb13;
    public wb wb3;
    public wb wb5;
    public wb wb7;
    public wb wb9;
    public int dou = 5;
    public String sxtype = "0";
	/**
	 * This activity, used as the Context when the dialogs are built.
	 */
	public final bbs_details lei = this;

    /**
     * Reward dialog for the article, sent to bbs.php with mod=rewardArticle along with the
     * account, tid, pid, amount, message and device id.
     */
    private void onRewardArticleClick(View view) {
        final View contentView = View.inflate(lei, R.layout.send_dou_tc, null);
        final AlertDialog dialog = st.tc(null, contentView);
        ColorDrawable cd = new ColorDrawable();
        // A no-arg ColorDrawable is transparent, so the dialog window draws no default frame
        // around the send_dou_tc layout.
        dialog.getWindow().setBackgroundDrawable(cd);
        // Taps outside cannot close the dialog; it closes through the cancel button or once the
        // server reply is handled.
        dialog.setCanceledOnTouchOutside(false);
        //选择金额
        final xxbj dou1Button = st.xxbj(contentView, R.id.xxbj3);
        final xxbj dou2Button = st.xxbj(contentView, R.id.xxbj8);
        final xxbj dou5Button = st.xxbj(contentView, R.id.xxbj9);
        final xxbj topButton = st.xxbj(contentView, R.id.xxbj10);
        //按钮
        xxbj cancelButton = st.xxbj(contentView, R.id.xxbj6);
        xxbj submitButton = st.xxbj(contentView, R.id.xxbj7);
        final bjk contentInput = st.bjk(contentView, R.id.bjk1);
        final bjk douInput = st.bjk(contentView, R.id.bjk2);
        // The custom amount row is shown only when manage_top is "true"; otherwise only the 1, 2
        // and 5 presets can be picked.
        if(zf.dy(manage_top,"true")) {
            topButton.kjd("visible");
            douInput.hqjd(true);
        }else{
            topButton.kjd("gone");
        }
        dou = 5;//默认金额
        submitButton.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                // The text is read into a final local before the field is cleared, so the request
                // thread sends what was typed rather than the emptied field.
                final String content = contentInput.zf();
                // Length counts UTF-16 chars: a 4-char message shows the 5 to 30 prompt and keeps
                // the dialog open, while 5 or 30 chars are accepted.
                if (content.length() >= 5 && content.length() <= 30) {
                    contentInput.zf("");
                    // The typed amount replaces dou only while dou is still 0 from the custom
                    // field's focus and the field is neither empty nor null; otherwise the chosen
                    // preset is sent.
                    if(topButton.kjd() == 0 && dou == 0){
                        if(dou==0&&!zf.dy(douInput.zf(),"")&&!zf.dy(douInput.zf(),null)){
                            dou = sj.zh().zint(Integer.parseInt(douInput.zf()));
                        }
                    }
					gj.sc(dou);
                    gj.xc(new Thread() {
                            @Override
                            public void run() {
                                String imei = xt.sbxx().id();
                                String[] params = {
									"email=" + zhuye.email,
									"token=" + zhuye.token,
									"tid=" + bbs_details.tid,
									"reward=" + dou,
									"content=" + content,
									"imei=" + imei,
									"pid="+bbs_details.this.pid
								};
                                final String back = wl.hq(main.url + "bbs.php?act=post&mod=rewardArticle", params, "utf-8", null, true);
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                String backCode = data.jiemi(back);
                                                zf$json json = zf.json(backCode);
                                                JSONObject jsonObject = json.json;
                                                Object code = json.hq(jsonObject, "code");
                                                Object msg = json.hq(jsonObject, "msg");
                                                // Both branches close the dialog, but only the other
                                                // branch refreshes the page. A msg matching 未完善资料
                                                // instead offers a jump to user_info to complete the
                                                // profile.
                                                if (zf.dy(code, false)) {
                                                    dialog.dismiss();
                                                    if(zf.cz(msg,"未完善资料")){
                                                        st.tc(null, "提示", "您还没有完善资料哦。填写昵称,验证邮箱后才能打赏!", "前往验证", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface p1, int p2) {
                                                                    gj.tz(user_info.class);
                                                                }

                                                            });
                                                    }else{
                                                        gj.ts(msg);
                                                    }
                                                } else {
                                                    dialog.dismiss();
                                                    gj.ts(msg);
                                                    refreshLayout.autoRefresh();
                                                }
                                            } catch (Throwable throwable) {
                                                gj.sc(throwable);
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                            }
                        });
                } else {
                    gj.ts("请输入5至30个字符");
                }
            }


        });
        // Each preset marks itself with send_dou_b and the other three with send_dou_a, so exactly
        // one amount looks selected.
        dou1Button.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
					dou1Button.bj(R.drawable.send_dou_b);
					dou2Button.bj(R.drawable.send_dou_a);
					dou5Button.bj(R.drawable.send_dou_a);
                    topButton.bj(R.drawable.send_dou_a);

                    dou = 1;
                }
            });
        dou2Button.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
					dou1Button.bj(R.drawable.send_dou_a);
					dou2Button.bj(R.drawable.send_dou_b);
					dou5Button.bj(R.drawable.send_dou_a);
                    topButton.bj(R.drawable.send_dou_a);
                    dou = 2;
                }
            });
        dou5Button.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
					dou1Button.bj(R.drawable.send_dou_a);
					dou2Button.bj(R.drawable.send_dou_a);
					dou5Button.bj(R.drawable.send_dou_b);
                    topButton.bj(R.drawable.send_dou_a);
                    dou = 5;
                }
            });
        // Focus on the custom amount field marks topButton as chosen and sets dou to 0; 0 is the
        // signal that the typed amount should be used on submit.
        douInput.sj.hdjd(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View p1, boolean p2) {
					dou1Button.bj(R.drawable.send_dou_a);
					dou2Button.bj(R.drawable.send_dou_a);
					dou5Button.bj(R.drawable.send_dou_a);
                    topButton.bj(R.drawable.send_dou_b);
                    dou = 0;
                }
            });
        cancelButton.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    dialog.dismiss();
                }
            });
    }

    /**
     * Bottom sheet of report reasons; every choice also dismisses the sheet.
     */
    private void onReportMenuClick(View view) {
		final BottomSheetDialog sheet = new BottomSheetDialog(lei);
		final View contentView = sheet.getLayoutInflater().inflate(R.layout.manage_tc, null);
		sheet.setContentView(contentView);
		sheet.show();
		//透明背景
		sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

		xdbj qxbj = st.xdbj(contentView, R.id.xdbj6);
		xdbj xuanran = st.xdbj(contentView, R.id.xdbj3);
		xdbj pian = st.xdbj(contentView, R.id.xdbj7);
		xdbj yin = st.xdbj(contentView, R.id.xdbj5);
		xdbj widian = st.xdbj(contentView, R.id.xdbj1);
		xdbj qita = st.xdbj(contentView, R.id.xdbj2);
		xdbj qitabaogao = st.xdbj(contentView, R.id.xdbj4);

		wb liz = st.wb(contentView, R.id.wb13);
		wb haop = st.wb(contentView, R.id.wb9);
		wb pss = st.wb(contentView, R.id.wb1);
		wb rsgj = st.wb(contentView, R.id.wb3);
		wb wg = st.wb(contentView, R.id.wb5);
		wb qt = st.wb(contentView, R.id.wb7);

		liz.zf("政治敏感");
		haop.zf("垃圾广告");
		pss.zf("色情消息");
		rsgj.zf("人身攻击");
		wg.zf("无关内容");
		qt.zf("其他");
		qxbj.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					sheet.dismiss();
				}
			});
		// Report codes by button: pian 0, yin 1, widian 2, qita 3, xuanran 4, and qitabaogao opens
		// a separate screen with 5.
		widian.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					举报(2);
					sheet.dismiss();
				}
			});
		qita.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					举报(3);
					sheet.dismiss();
				}
			});
		xuanran.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					举报(4);
					sheet.dismiss();
				}
			});
		qitabaogao.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
                    // The id reported as "pid" depends on sxtype: "0" takes pid, any other value
                    // takes tpid.
                    String articleId = "";
                    if(zf.dy(sxtype, "0")){
                        articleId = pid;
                    }else{
                        articleId = tpid;
                    }
					String[] str = new String[]{"tid","type","pid"};
					// Type 5 does not go through 举报; it opens other_report with tid, the type and
					// the chosen id as extras.
					Object[] obj = new Object[]{tid,5,articleId};
					//跳转界面
					gj.tz(other_report.class, str, obj);
					sheet.dismiss();
				}
			});
		yin.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					举报(1);
					sheet.dismiss();
				}
			});
		pian.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					举报(0);
					sheet.dismiss();
				}
			});
    }

    /**
     * The delete dialog reuses the reward layout, with the amount row (xxbj2 and wb2) hidden. The
     * reason text follows the same 5 to 30 character rule.
     */
    private void onDeleteArticleClick(View view) {
		final View contentView = View.inflate(lei, R.layout.send_dou_tc, null);
		final AlertDialog dialog = st.tc(null, contentView);
		ColorDrawable cd = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(cd);
		dialog.setCanceledOnTouchOutside(false);
		//隐藏金额选择
		final xxbj xzm = st.xxbj(contentView, R.id.xxbj2);
        wb ksm = st.wb(contentView,R.id.wb2);
		xzm.kjd("gone");
        ksm.kjd("gone");
		//按钮
		xxbj cancelButton = st.xxbj(contentView, R.id.xxbj6);
		xxbj submitButton = st.xxbj(contentView, R.id.xxbj7);
		final bjk contentInput = st.bjk(contentView, R.id.bjk1);

		submitButton.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					final String content = contentInput.zf();
					if (content.length() >= 5 && content.length() <= 30) {
						contentInput.zf("");
						gj.xc(new Thread() {
								@Override
								public void run() {
									xt.sbxx().id();
									String[] params = {
										"email=" + zhuye.email,
										"token=" + zhuye.token,
										"tid=" + bbs_details.tid,
										"type=delArticle",
										"reson=" + content,
										};
									final String back = wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", params, "utf-8", null, true);
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												try {
													String backCode = data.jiemi(back);
													zf$json json = zf.json(backCode);
													JSONObject jsonObject = json.json;
													Object code = json.hq(jsonObject, "code");
													Object msg = json.hq(jsonObject, "msg");
													// Only the other branch calls gj.gb() after closing
													// the dialog; this branch shows msg and stays on the
													// page.
													if (zf.dy(code, false)) {
														gj.ts(msg);
														dialog.dismiss();
													} else {
														gj.ts(msg);
														dialog.dismiss();
														gj.gb();
													}
												} catch (Throwable e) {
                                                    gj.sc(e);
                                                    dialog.dismiss();
                                                }
											}
										});
								}
							});
					} else {
						gj.ts("请输入5至30个字符");
					}
				}
			});
		cancelButton.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					dialog.dismiss();
				}
			});
    }

    /**
     * Same flow as the article reward, but posts to mod=rewardComments.
     */
    private void onRewardCommentClick(View view) {
        final View contentView = View.inflate(lei, R.layout.send_dou_tc, null);
        final AlertDialog dialog = st.tc(null, contentView);
        ColorDrawable cd = new ColorDrawable();
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.setCanceledOnTouchOutside(false);
        //选择金额
        final xxbj dou1Button = st.xxbj(contentView, R.id.xxbj3);
        final xxbj dou2Button = st.xxbj(contentView, R.id.xxbj8);
        final xxbj dou5Button = st.xxbj(contentView, R.id.xxbj9);
        final xxbj topButton = st.xxbj(contentView, R.id.xxbj10);
        //按钮
        xxbj cancelButton = st.xxbj(contentView, R.id.xxbj6);
        xxbj submitButton = st.xxbj(contentView, R.id.xxbj7);
        final bjk contentInput = st.bjk(contentView, R.id.bjk1);
        final bjk douInput = st.bjk(contentView, R.id.bjk2);
        if(zf.dy(manage_top,"true")) {
            topButton.kjd("visible");
            douInput.hqjd(true);
        }else{
            topButton.kjd("gone");
        }
        // dou is a field shared by both reward dialogs and their listeners, so each opening resets
        // it to the 5 preset before any button is pressed.
        dou = 5;//默认金额
        submitButton.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    final String content = contentInput.zf();
                    if (content.length() >= 5 && content.length() <= 30) {
                        contentInput.zf("");
                        // The typed amount replaces dou only while dou is still 0 from the custom
                        // field's focus and the field is neither empty nor null; otherwise the
                        // chosen preset is sent.
                        if(topButton.kjd() == 0 && dou == 0){
                            if(dou==0&&!zf.dy(douInput.zf(),"")&&!zf.dy(douInput.zf(),null)){
                                dou = sj.zh().zint(Integer.parseInt(douInput.zf()));
                            }
                        }
                        gj.sc(dou);
                        gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    String imei = xt.sbxx().id();
                                    String[] params = {
                                        "email=" + zhuye.email,
                                        "token=" + zhuye.token,
                                        "tid=" + bbs_details.tid,
                                        "reward=" + dou,
                                        "content=" + content,
                                        "imei=" + imei,
                                        "pid="+bbs_details.this.pid
                                    };
                                    final String back = wl.hq(main.url + "bbs.php?act=post&mod=rewardComments", params, "utf-8", null, true);
                                    gj.jmxc(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    String backCode = data.jiemi(back);
                                                    zf$json json = zf.json(backCode);
                                                    JSONObject jsonObject = json.json;
                                                    Object code = json.hq(jsonObject, "code");
                                                    Object msg = json.hq(jsonObject, "msg");
                                                    // Both branches close the dialog, but only the other
                                                    // branch refreshes. A msg matching 未完善资料 instead
                                                    // offers a jump to user_info to complete the
                                                    // profile.
                                                    if (zf.dy(code, false)) {
                                                        dialog.dismiss();
                                                        if(zf.cz(msg,"未完善资料")){
                                                            st.tc(null, "提示", "您还没有完善资料哦。填写昵称,验证邮箱后才能打赏!", "前往验证", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface p1, int p2) {
                                                                        gj.tz(user_info.class);
                                                                    }

                                                                });
                                                        }else{
                                                            gj.ts(msg);
                                                        }
                                                    } else {
                                                        dialog.dismiss();
                                                        gj.ts(msg);
                                                        // A comment reward refreshes through 刷新() and the
                                                        // comment reward list, not through refreshLayout as
                                                        // an article reward does.
                                                        刷新();
                                                        刷新评论打赏列表();
                                                    }
                                                } catch (Throwable throwable) {
                                                    gj.sc(throwable);
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                }
                            });
                    } else {
                        gj.ts("请输入5至30个字符");
                    }
                }


            });
        dou1Button.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    dou1Button.bj(R.drawable.send_dou_b);
                    dou2Button.bj(R.drawable.send_dou_a);
                    dou5Button.bj(R.drawable.send_dou_a);
                    topButton.bj(R.drawable.send_dou_a);

                    dou = 1;
                }
            });
        dou2Button.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    dou1Button.bj(R.drawable.send_dou_a);
                    dou2Button.bj(R.drawable.send_dou_b);
                    dou5Button.bj(R.drawable.send_dou_a);
                    topButton.bj(R.drawable.send_dou_a);
                    dou = 2;
                }
            });
        dou5Button.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    dou1Button.bj(R.drawable.send_dou_a);
                    dou2Button.bj(R.drawable.send_dou_a);
                    dou5Button.bj(R.drawable.send_dou_b);
                    topButton.bj(R.drawable.send_dou_a);
                    dou = 5;
                }
            });
        douInput.sj.hdjd(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View p1, boolean p2) {
                    dou1Button.bj(R.drawable.send_dou_a);
                    dou2Button.bj(R.drawable.send_dou_a);
                    dou5Button.bj(R.drawable.send_dou_a);
                    topButton.bj(R.drawable.send_dou_b);
                    dou = 0;
                }
            });
        cancelButton.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    dialog.dismiss();
                }
            });
    }

    // 绑定本界面的视图事件
    private void _$_viewAutomaticSettingEvent() {
        // Binds this screen's view events by passing this activity and null to the two-argument
        // overload.
        _$_viewAutomaticSettingEvent(this, null);
    }
}
