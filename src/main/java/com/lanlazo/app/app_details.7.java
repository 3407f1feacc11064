package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb$UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf$json;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Forum post detail screen: one comment editor serves both top-level comments and replies to the
 * comment shown in sunPid.
 */
public class app_details extends iActivity{
	public static wb wb9;
	public bjk bjk1;
	public View e;
	public tx emoji_image_view;
	public xxbj image_view;
	public kp kp11;
	public String pid;
	public SmartRefreshLayout refreshLayout;
	public v7lb$UserAdapter spq9;
	public String sunPid;
	public AlertDialog tc;
	public String tid;
	public String toemail;
	public xxbj tool_tab;
	public String tpid;
	public tx tx12;
	public tx tx16;
	public ArrayList updata;
	public xxbj view_emoji;
	public wb wb12;
	public wb wb31;
	public xdbj xdbj11;
	public String sxtype = "0";
	public int type = 1;
	public Richtext Richtext = new Richtext(_APPINFO);

private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);};
@Override
public void _$_viewAutomaticSettingEvent(Activity t, View view){

	((TextView) findViewById(t, view, R.id.反馈弹窗)).setOnClickListener(feedbackDialogClickListener);
	((TextView) findViewById(t, view, R.id.下载弹窗)).setOnClickListener(downloadDialogClickListener);
	((TextView) findViewById(t, view, R.id.tc_wb42)).setOnClickListener(tcWb42ClickListener);
	((TextView) findViewById(t, view, R.id.tc_wb44)).setOnClickListener(tcWb44ClickListener);
	((TextView) findViewById(t, view, R.id.广告弹窗)).setOnClickListener(adDialogClickListener);
	((LinearLayout) findViewById(t, view, R.id.xxbj1)).setOnClickListener(xxbj1ClickListener);
	ImageView v1 = (ImageView) findViewById(t, view, R.id.tx1);
	ImageView v2 = (ImageView) findViewById(t, view, R.id.tx5);
	((LinearLayout) findViewById(t, view, R.id.xxbj11)).setOnClickListener(xxbj11ClickListener);
	((LinearLayout) findViewById(t, view, R.id.xxbj15)).setOnClickListener(xxbj15ClickListener);
	((TextView) findViewById(t, view, R.id.wb1)).setOnClickListener(wb1ClickListener);
	LinearLayout v5 = (LinearLayout) findViewById(t, view, R.id.xxbj6);
	((LinearLayout) findViewById(t, view, R.id.xxbj38)).setOnClickListener(xxbj38ClickListener);
	((LinearLayout) findViewById(t, view, R.id.xxbj40)).setOnClickListener(xxbj40ClickListener);
	((RelativeLayout) findViewById(t, view, R.id.xdbj10)).setOnClickListener(xdbj10ClickListener);
	((RelativeLayout) findViewById(t, view, R.id.xdbj3)).setOnClickListener(xdbj3ClickListener);
	((RelativeLayout) findViewById(t, view, R.id.xdbj8)).setOnClickListener(xdbj8ClickListener);
	((RelativeLayout) findViewById(t, view, R.id.xdbj9)).setOnClickListener(xdbj9ClickListener);
	((ViewPager) findViewById(t, view, R.id.hdct1)).setOnPageChangeListener(hdct1PageChangeListener);
	((LinearLayout) findViewById(t, view, R.id.xxbj22)).setOnClickListener(followClickListener);
	((ImageView) findViewById(t, view, R.id.tx12)).setOnClickListener(likeClickListener);
	((LinearLayout) findViewById(t, view, R.id.xxbj32)).setOnClickListener(replyClickListener);
	((EditText) findViewById(t, view, R.id.bjk1)).addTextChangedListener(commentTextWatcher);
	((TextView) findViewById(t, view, R.id.wb12)).setOnClickListener(sendCommentClickListener);
	((ImageView) findViewById(t, view, R.id.tx9)).setOnClickListener(emojiPanelClickListener);
	((ImageView) findViewById(t, view, R.id.tx16)).setOnClickListener(imagePanelClickListener);
	((RelativeLayout) findViewById(t, view, R.id.xdbj11)).setOnClickListener(closeCommentClickListener);
	// Runs only after every listener above is attached, so code reached from here sees a fully
	// wired layout.
	__layoutIsLoaded(t, view);
}

	private View.OnClickListener closeCommentClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onCloseCommentClick(_arg0);
		}
    };

	/**
	 * Returns the editor to its empty state. Any exception goes to gj.sc instead of leaving the
	 * screen half reset.
	 */
	private void onCloseCommentClick(View view){

		try {

			隐藏输入法();
			bjk1.zf("");
			xdbj11.kjd("gone");
			tool_tab.kjd(8);
			view_emoji.kjd(8);
			image_view.kjd(8);
			tx16.tx(R.mipmap.ic_kutu_white_24dp);
			tx16.zs("#747474");
			spq9.sc();
			// The cleared image list gets back its single upload-icon entry, so the grid still
			// offers a way to add images.
			spq9.j(new int[]{R.id.tx1, -1, -2}, new Object[]{R.mipmap.icon_img_upload, 0, "null"});
			spq9.sx();
			// Keeps the pending image list in step with the grid that was just cleared.
			updata.clear();
		} catch (Throwable e) {
			gj.sc(e);
		}
	};
	private View.OnClickListener imagePanelClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onImagePanelClick(_arg0);
		}
    };

	private void onImagePanelClick(View view){
		// 8 and 0 are the Android values for View.GONE and View.VISIBLE. Opening either panel
		// always closes the other one.
		if(image_view.kjd()==8){
			image_view.kjd(0);
			view_emoji.kjd(8);
			tx16.tx(R.mipmap.ic_image_grey600_24dp);
			tx16.zs("#9D6A4D");
			emoji_image_view.tx(R.mipmap.edit_emoji);
			emoji_image_view.zs("#747474");
			隐藏输入法();
		}else{
			image_view.kjd(8);
			view_emoji.kjd(8);
			tx16.tx(R.mipmap.ic_kutu_white_24dp);
			tx16.zs("#747474");
			emoji_image_view.tx(R.mipmap.edit_emoji);
			emoji_image_view.zs("#747474");
			
		}
	}

	private View.OnClickListener emojiPanelClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onEmojiPanelClick(_arg0);
		}
    };

	private void onEmojiPanelClick(View view){
		// Unless editor_state is 1, a tap on the emoji button does nothing.
		if (Richtext.editor_state == 1) {
			if(view_emoji.kjd()==8){
				view_emoji.kjd(0);
				emoji_image_view.tx(R.mipmap.edit_emojis);
				emoji_image_view.zs("#9D6A4D");
				隐藏输入法();
				image_view.kjd(8);
				tx16.tx(R.mipmap.ic_kutu_white_24dp);
				tx16.zs("#747474");
				最近使用表情包();
			}else{
				view_emoji.kjd(8);
				emoji_image_view.tx(R.mipmap.edit_emoji);
				emoji_image_view.zs("#747474");

				image_view.kjd(8);
				tx16.tx(R.mipmap.ic_kutu_white_24dp);
				tx16.zs("#747474");

			}

		}
	};
	private View.OnClickListener sendCommentClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onSendCommentClick(_arg0);
		}
    };

	private void onSendCommentClick(View view){
		// The text with spaces added around URLs is what gets sent. The length rules below apply
		// to loadText of it.
		final String	content = URLSpaceAdder.addSpacesAroundURLs(Richtext.getString()) ;


		final String nr = loadText(content);
		final int length = nr.length();
		gj.sc(length);
		// This is the same 2-character minimum that greys out the send button in
		// onCommentTextChanged.
		if (length < 2) {
			gj.ts("内容太短了哦");
			return;
		}

		// Rejects only when more than 9 images are queued, so exactly 9 is accepted.
		if (updata.size() > 9) {
			gj.ts("最多只能发布9张图片哦");
			return;
		}
		if (length > 140) {
			gj.ts("最多只能输入140个字符哦!");
			return;
		}


		//对比重复内容
		for (String x : zhuye.最近发布评论) {
			// Compares against the last few comments sent successfully. An identical text is
			// refused before any request is made.
			if (x.equals(nr)) {
				gj.ts("请勿重复评论，多次灌水会被拉小黑屋,回复别的内容看看吧!~");
				return;
			}

		}




		// The editor is hidden only after every check passes, so a rejected comment stays open for
		// editing.
		隐藏输入法();
		xdbj11.kjd("gone");
		tool_tab.kjd(8);
		view_emoji.kjd(8);
		image_view.kjd(8);
		gj.xc(new Thread() {

				@Override
				public void run() {

					String imei = xt.sbxx().id();
					// ArrayList.toString gives a form like "[a, b]", and those bracket characters
					// are what is passed to zf.qc.
					String imageData = zf.qc(updata.toString(), "[", "]");
					// pid and tpid are whatever the last reply tap set. A top-level comment uses
					// the values they already hold.
					String[] da = {"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "pid=" + pid, "tpid=" + tpid, "content=" + content, "imageData=" + imageData, "imei=" + imei, "type=1"};
					String back = wl.hq(main.url + "bbs.php?act=post&mod=addComments", da, "utf-8");
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String text = data.jiemi(back);
									zf$json json = zf.json(text);
									JSONObject obj = json.json;
									Object code = json.hq(obj, "code");
									Object msg = json.hq(obj, "msg");

									// The branch where code compares with false shows msg as the
									// error. A msg containing "未完善资料" offers a jump to user_info
									// instead.
									if (zf.dy(code, false)) {
										if(zf.cz(msg,"未完善资料")){
											st.tc(null,"提示", "您还没有完善资料哦。填写昵称,验证邮箱后才能评论!","前往验证",new DialogInterface.OnClickListener(){
													@Override
													public void onClick(DialogInterface dialog,int which){
														gj.tz(user_info.class);
													}
												}
											);

										}else{
											gj.ts(msg);
										}
									} else {
										// Caps the duplicate-check history at 5. With 5 entries,
										// the oldest is dropped before the new one is added.
										if (zhuye.最近发布评论.size() == 5) {
											zhuye.最近发布评论.remove(0);
										}
										zhuye.最近发布评论.add(nr);
										gj.ts(msg);
										bjk1.zf("");
										spq9. sc();
											spq9.j(new int[]{R.id.tx1,-1,-2},new Object[]{R.mipmap.icon_img_upload,0,"null"});
										spq9.sx();
										updata.clear();
										// When sxtype is "0", the whole list reloads from type 1.
										// After a reply (sxtype "1"), only the sub-comment list
										// refreshes.
										if(zf.dy(sxtype, "0")){
											type=1;
											refreshLayout.autoRefresh(); 
										}else{
										子评论列表刷新();

										}
									}
								} catch(Throwable e) {
									gj.sc(e);
								}
							}
						});

				}
			});

	};
	private View.OnClickListener xxbj11ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onXxbj11Click(_arg0);
		}
    };

	private View.OnClickListener xxbj1ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onXxbj1Click(_arg0);
		}
    };

	private View.OnClickListener tcWb44ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onTcWb44Click(_arg0);
		}
    };

	private View.OnClickListener adDialogClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onAdDialogClick(_arg0);
		}
    };

	private View.OnClickListener wb1ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onWb1Click(_arg0);
		}
    };

	private View.OnClickListener xxbj38ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onXxbj38Click(_arg0);
		}
    };

	private View.OnClickListener xxbj40ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onXxbj40Click(_arg0);
		}
    };

	private View.OnClickListener xxbj15ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onXxbj15Click(_arg0);
		}
    };

	private View.OnClickListener xdbj10ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onXdbj10Click(_arg0);
		}
    };

	private View.OnClickListener xdbj3ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onXdbj3Click(_arg0);
		}
    };

	private View.OnClickListener xdbj8ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onXdbj8Click(_arg0);
		}
    };

	private View.OnClickListener xdbj9ClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onXdbj9Click(_arg0);
		}
    };

	private View.OnClickListener followClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onFollowClick(_arg0);
		}
    };

	private void onFollowClick(View view){
	
		gj.xc(new Thread() {
				@Override
				public void run() {

					String imei = xt.sbxx().id();
					// The server decides whether this request follows or unfollows toemail. The
					// client only reflects the reply text.
					String[] da = {"email=" + zhuye.email, "token=" + zhuye.token, "follow=" + toemail, "imei=" + imei};
					String back = wl.hq(main.url + "bbs.php?act=user&mod=addUserFollow", da, "utf-8", null, true);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String text = data.jiemi(back);
									zf$json json = zf.json(text);
									JSONObject obj = json.json;
									Object code = json.hq(obj, "code");
									Object msg = json.hq(obj, "msg");

									if (zf.dy(code, false)) {

										gj.ts(msg);
										
									} else {
										gj.ts(msg);
										
										// Only the exact text "关注成功" shows the followed style. Any
										// other success message is drawn as not followed.
										if(zf.dy(msg, "关注成功")){

											kp11.kpbjys("#fafafa");
											wb9.zf("已关注");
											wb9.zfys("#ff000000");
										}else{
											kp11.kpbjys("#ff808080");
											wb9.zf("关注ta");
											wb9.zfys("#ffffff");

										}
									}
								} catch(Throwable e) {
									gj.sc(e);
								}
							}
						});

				}
			});
	
	};
	private View.OnClickListener likeClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onLikeClick(_arg0);
		}
    };

	private void onLikeClick(View view){
		final String nr = wb31.zf();
		// The count is read from the label before the request. Both outcomes adjust this snapshot,
		// e.g. 7 becomes 8 or 6.
		final int likeCount = sj.zh().zint(Integer.parseInt(nr));
		
		gj.xc(new Thread() {
				@Override
				public void run() {
				
					xt.sbxx().id();
					String[] da = {"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "pid=" + sunPid, "type=5","typesof=1"};
					String back = wl.hq(main.url + "bbs.php?act=post&mod=clickLike", da, "utf-8", null, true);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String text = data.jiemi(back);
									zf$json json = zf.json(text);
									JSONObject obj = json.json;
									Object code = json.hq(obj, "code");
									Object msg = json.hq(obj, "msg");

									if (zf.dy(code, false)) {

										gj.ts(msg);

									} else {
										// A success msg containing "成功" is taken as liked. Any
										// other success msg is taken as an unlike.
										if (zf.cz(msg, "成功")) {
											wb31.zf(likeCount + 1);
											tx12.tx(R.mipmap.icon_bbs_like);
											tx12.zs("#ffff5c5c");
										} else {
											wb31.zf(likeCount - 1);
											tx12.tx(R.mipmap.icon_bbs_unlike);
											tx12.zs("#FFB2B2B2");
										}
									}
									
								} catch(Throwable e) {
									gj.sc(e);
								}
							}
						});

				}
			});
	};
	private View.OnClickListener replyClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View _arg0) {
			onReplyClick(_arg0);
		}
    };

	/**
	 * Points the next comment at the comment in sunPid. sxtype "1" makes a successful send refresh
	 * only the sub-comments.
	 */
	private void onReplyClick(View view){
		pid = sunPid;
		tpid = "0";
		sxtype = "1";
		xdbj11.kjd("visible");
	};

	/**
	 * Colours the send button to match the send rule: below 2 characters it is grey. Errors are
	 * ignored so typing is never interrupted.
	 */
	private void onCommentTextChanged(CharSequence arg0, int arg1, int arg2, int arg3){
		try {
			String nr = loadText(Richtext.getString());
			int length = nr.length();
			if (length < 2) {
				wb12.zfys("#999999");
			} else {
				wb12.zfys("#FF5187F4");
			}
		} catch(Throwable e) {

		}
	}
	
	private void beforeCommentTextChanged(CharSequence arg0, int arg1, int arg2, int arg3){
	}
	
	private void afterCommentTextChanged(Editable arg0){
	}
	
}
