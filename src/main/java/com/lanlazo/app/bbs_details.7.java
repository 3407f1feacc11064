package com.lanlazo.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.View;
import com.qt.box.tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import org.json.JSONObject;

/**
 * Post detail screen. Network actions run on a worker thread started by gj.xc, and results are
 * applied to views only inside the gj.jmxc callbacks.
 */
public class bbs_details extends iActivity{

	public static String tid ; //帖子id

	public v7lb.UserAdapter commentAdapter;
	public wb titleText;    // 标题
	public wb dateText; // 关注按钮文字
	public wb replyContentText;    // 评论点赞数

	public String shareStr;//分享文本
	public String price; // 售价
	public String likeNum; // 点赞数
	public String collect; // 收藏数
	public String assess;
	public AlertDialog tc;
	public wb ratingTextA; //评论按钮里面的文字
	public tx likeIcon; // 疑似点赞icon（用来切换点赞颜色）
	public wb likeCountText; // 点赞数
	public tx collectIcon; // 疑似收藏icon（用来切换收藏颜色）
	public wb collectCountText; // 收藏数
	public wb shareCountText; // 分享数
	public  String lock; // 文章是否被锁定
	public  String toemail ; //楼主的邮箱
	public String pid ;
	public String tpid ;

	public Richtext Richtext = new Richtext(_APPINFO);
	public SmartRefreshLayout refreshLayout;
	public wb authorNameText;

	public kp commentHeader; //关注按钮卡片
	public xxbj commentBlockD; //评论列表的布局
	public tx subLikeIcon;

	/**
	 * Set to "1" when the reply panel opens for a comment under the post. The reply-to-post path
	 * leaves it unchanged.
	 */
	public String sxtype = "0";
	public String sunPid;
	public xdbj commentPanel;
	/**
	 * Comment filter tab, 0 to 3. The four tab handlers set it before reloading the list.
	 */
	public int type = 0;
	
	public final bbs_details lei = this;
	

	/**
	 * 购买文章
	 */
	private void onBuyArticleClick(View v) {
		// The prompt closes only through the cancel button or after the purchase response, because
		// touches outside the dialog are disabled.
		View view1 = View.inflate(lei, R.layout.buy_article_tc, null);
		AlertDialog dialog = st.tc(null, view1);
		// A ColorDrawable with no color set is fully transparent, so only the inflated layout's
		// own background shows.
		ColorDrawable dw = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(dw);
		dialog.setCanceledOnTouchOutside(false);
		// 取消
		xxbj xxbj6 = st.xxbj(view1, R.id.xxbj6);
		// 确定
		xxbj xxbj7 = st.xxbj(view1, R.id.xxbj7);
		// 提示文本框
		wb wb = st.wb(view1, R.id.wb3);
		//设置内容
		wb.zf("确定花费" + price + "颗软豆解锁该附件?");
		// 点击叉
		xxbj6.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View p1) {
				dialog.dismiss();
			}
		});
		// 点击确定
		xxbj7.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View p1) {
				gj.xc(new Thread(){
						@Override
						public void run() {
							xt.sbxx().id();
							String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid};
							String s = wl.hq(main.url + "bbs.php?act=post&mod=buyArticleHide", p, "utf-8", null, true);
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										try {
											String jm = data.jiemi(s); //程序包里的方法
											zf.json json = zf.json(jm);
											JSONObject o = json.json;
											Object code = json.hq(o, "code");
											Object msg = json.hq(o, "msg");
											// A false code only shows the server message. Only
											// success also refreshes the page. The dialog is
											// dismissed on every branch, including a failed
											// decrypt or parse.
											if (zf.dy(code, false)) {
												gj.ts(msg);
												dialog.dismiss();
											} else {
												gj.ts(msg);
												dialog.dismiss();
												refreshLayout.autoRefresh();
											}
										} catch (Throwable e) {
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
	 * 打赏
	 */
	private void onArticleRewardClick(View v) {
		String[] keys = new String[]{"tid"};
		String[] values = new String[]{tid};
		gj.tz(article_reward.class, keys, values);
	}

//转发为tx2图像的点击
	private void onTx2Click(View v) {
		((tx) st.tx(R.id.tx2)).st.performClick();
	}

	/**
	 * 分页点击
	 */
	private void onCommentTabAllClick(View v) {
		type = 0;
		commentBlockD.kjd("visible");
		// Clearing the adapter before reloading keeps rows from the previous tab out of the new
		// list.
		commentAdapter.sc();
		加载评论列表();
	}
	private void onCommentTabOneClick(View v) {
		type = 1;
		commentBlockD.kjd("visible");
		commentAdapter.sc();
		加载评论列表();
	}
	private void onCommentTabTwoClick(View v) {
		type = 2;
		commentBlockD.kjd("visible");
		commentAdapter.sc();
		加载评论列表();
	}
	private void onCommentTabThreeClick(View v) {
		type = 3;
		commentBlockD.kjd("visible");
		commentAdapter.sc();
		加载评论列表();
	}

	/**
	 * 评论布局
	 */
	private void onReplyToPostClick(View v) {
		// Treated as logged out when either the email or the token is empty or null.
		if (zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)) {
			gj.ts("请登录后再进行操作");
			return;
		}
		if (zf.dy(lock, "0")) {
			// Resetting both ids keeps a reply target left by onReplyToSubClick from carrying over
			// into a reply to the post.
			this.pid = "0";
			this.tpid = "0";
			commentPanel.kjd("visible");
		} else {
			gj.ts("文章已被锁定!");
		}

	}
	/**
	 * 点赞
	 */
	private void onLikeClick(View v) {
		if (zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)) {
			gj.ts("请登录后再进行操作");
			return;
		}
		// Parsed before the request, so a non-numeric likeNum throws here and no request is sent.
		// The count is a snapshot taken at click time, and the response adds or subtracts 1 from
		// it, e.g. 12 becomes 13 or 11.
		final int currentCount = sj.zh().zint(Integer.parseInt(likeNum));
		gj.xc(new Thread() {
				@Override
				public void run() {
					xt.sbxx().id();
					// The same clickLike endpoint serves three targets: type=1 likes the post,
					// type=0 collects it, and type=2 likes the comment given in pid.
					String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "pid=", "type=1"};
					final String s = wl.hq(main.url + "bbs.php?act=post&mod=clickLike", p, "utf-8", null, true);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String jm = data.jiemi(s); //程序包里的方法
									zf.json json = zf.json(jm);
									JSONObject o = json.json;
									Object code = json.hq(o, "code");
									Object msg = json.hq(o, "msg");
									if (zf.dy(code, false)) {
										gj.ts(msg);
									} else {
										// The direction comes from the message text. Any message
										// containing "成功" is treated as now liked, and anything
										// else as now unliked.
										if (zf.cz(msg, "成功")) {
											// 点赞成功，缓存的点赞数加1
											likeNum = String.valueOf(currentCount + 1);
											likeCountText.zf(currentCount + 1);
											likeIcon.tx(R.mipmap.icon_bbs_like);
											likeIcon.zs("#ffff5c5c");

										} else {
											// 取消点赞成功，缓存的点赞数减1
											likeNum = String.valueOf(currentCount - 1);
											likeCountText.zf(currentCount - 1);
											likeIcon.tx(R.mipmap.icon_bbs_unlike);
											likeIcon.zs("#FFB2B2B2");

										}
									}
								} catch (Throwable e) {
									gj.sc(e);
								}
							}
						});
				}
			});
	}
	//收藏
	private void onCollectClick(View v) {
		if (zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)) {
			gj.ts("请登录后再进行操作");
			return;
		}

		// Same snapshot rule as likes: the collect count is parsed before the request and moved by
		// one from that value.
		final int currentCount = sj.zh().zint(Integer.parseInt(collect));
		gj.xc(new Thread() {
				@Override
				public void run() {
					xt.sbxx().id();
					String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "pid=", "type=0"};
					final String s = wl.hq(main.url + "bbs.php?act=post&mod=clickLike", p, "utf-8", null, true);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String jm = data.jiemi(s); //程序包里的方法
									zf.json json = zf.json(jm);
									JSONObject o = json.json;
									Object code = json.hq(o, "code");
									Object msg = json.hq(o, "msg");
									if (zf.dy(code, false)) {
										gj.ts(msg);
									} else {
										if (zf.cz(msg, "成功")) {
											// 收藏成功，缓存的收藏数加1
											collect = String.valueOf(currentCount + 1);
											collectCountText.zf(currentCount + 1);
											collectIcon.tx(R.mipmap.icon_bbs_collect);
											collectIcon.zs("#ffff5c5c");
										} else {
											// 取消收藏成功，缓存的收藏数减1
											collect = String.valueOf(currentCount - 1);
											collectCountText.zf(currentCount - 1);
											collectIcon.tx(R.mipmap.icon_bbs_uncollect);
											collectIcon.zs("#FFB2B2B2");
										}
									}
								} catch (Throwable e) {
									gj.sc(e);
								}
							}
						});
				}
			});
	}
	//分享
	private void onShareClick(View v) {

		// The waiting dialog opens before the request and is dismissed on every outcome, including
		// a decrypt or parse failure.
		tc.show();
		gj.xc(new Thread() {
				@Override
				public void run() {
					xt.sbxx().id();
					String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid};
					final String s = wl.hq(main.url + "bbs.php?act=post&mod=clickShare", p, "utf-8", null, true);
					gj.sc(s);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String jm = data.jiemi(s); //程序包里的方法
									zf.json json = zf.json(jm);
									JSONObject o = json.json;
									Object code = json.hq(o, "code");
									Object msg = json.hq(o, "msg");
									if (zf.dy(code, "false")) {
										gj.ts(msg);
										tc.dismiss();
									} else {
										// The share text is built locally from the invite code.
										// The server only supplies the new share count in "num".
										shareStr = main.邀请文本 +  zhuye.invite + "\n下载地址：" + main.邀请地址;
										new tool().调用QQ分享文本(shareStr);
										Object num = json.hq(o, "num");
										shareCountText.zf(num);
										tc.dismiss();
									}
								} catch (Throwable e) {
									gj.sc(e);
									tc.dismiss();
									gj.ts("服务端返回错误");
								}
							}
						});
				}
			});

	}

	/**
	 * 标签 跳转到评分列表的方法
	 */
	private void onAssessClick(View v) {
		// 跳转到评分列表
		String[] keys = new String[]{"title", "tid"};
		String[] value = new String[]{titleText.zf(), tid};
		gj.tz(assess.class, keys, value);

	}

	/**
	 * 关注 取消关注
	 */
	private void onFollowClick(View v) {
		// No login check here. The stored email and token are sent as they are.
		gj.xc(new Thread() {
				@Override
				public void run() {
					String imei = xt.sbxx().id();
					String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "follow=" + toemail, "imei=" + imei};
					final String s = wl.hq(main.url + "bbs.php?act=user&mod=addUserFollow", p, "utf-8", null, true);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String jm = data.jiemi(s); //程序包里的方法
									zf.json json = zf.json(jm);
									JSONObject o = json.json;
									Object code = json.hq(o, "code");
									Object msg = json.hq(o, "msg");
									if (zf.dy(code, false)) {
										gj.ts(msg);
									} else {//状态改变
										gj.ts(msg);

										// Only the exact message "关注成功" counts as followed. Any
										// other successful message switches the card back to the
										// unfollowed look.
										if (zf.dy(msg, "关注成功")) {
											commentHeader.kpbjys("#fafafa");
											dateText.zf("已关注");
											dateText.zfys("#ff000000");
										} else {
											commentHeader.kpbjys("#ff808080");
											dateText.zf("关注ta");
											dateText.zfys("#ffffff");
										}
									}
								} catch (Throwable e) {
									gj.sc(e);
								}
							}
						});
				}
			});
	}
	//点赞
	private void onSubLikeClick(View v) {
		if (zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)) {
			gj.ts("请登录后再进行操作");
			return;
		}
		// The starting count is read from the label text itself rather than from a cached field,
		// and only that label is updated afterwards.
		String s = replyContentText.zf();

		final int currentCount = sj.zh().zint(Integer.parseInt(s));
		gj.xc(new Thread() {
				@Override
				public void run() {
					xt.sbxx().id();
					String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "pid=" + sunPid, "type=2"};
					final String s = wl.hq(main.url + "bbs.php?act=post&mod=clickLike", p, "utf-8", null, true);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String jm = data.jiemi(s); //程序包里的方法
									zf.json json = zf.json(jm);
									JSONObject o = json.json;
									Object code = json.hq(o, "code");
									Object msg = json.hq(o, "msg");
									if (zf.dy(code, false)) {
										gj.ts(msg);
									} else {
										// 点赞成功，缓存的点赞数加1
										if (zf.cz(msg, "成功")) {
											replyContentText.zf(currentCount + 1);
											subLikeIcon.tx(R.mipmap.icon_bbs_like);
											subLikeIcon.zs("#ffff5c5c");

										} else {
											replyContentText.zf(currentCount - 1);
											subLikeIcon.tx(R.mipmap.icon_bbs_unlike);
											subLikeIcon.zs("#FFB2B2B2");
										}

									}
								} catch (Throwable e) {
									gj.sc(e);
								}
							}
						});
				}
			});
	}
	/**
	 * 点击评论按钮
	 */
	private void onReplyToSubClick(View v) {
		// Targets the comment held in sunPid, while tpid stays "0".
		pid = sunPid;
		this.tpid = "0";
		this.sxtype = "1";
		commentPanel.kjd("visible");
	}


	/**
	 * 富文本编辑框文本改变
	 */
	private void onRichTextChanged(CharSequence s, int start, int before, int count) {
		try {
			// The colour switches to blue at 2 or more characters of loaded text. Any exception
			// leaves the current colour unchanged.
			if (loadText(Richtext.getString()).length() >= 2) {
				ratingTextA.zfys("#FF5187F4");

			} else {
				ratingTextA.zfys("#999999");
			}
		} catch (Throwable e) {
		}
	}


	private void beforeRichTextChanged(CharSequence s, int start, int count, int after) {
	}

	private void afterRichTextChanged(Editable s) {
	}
}
