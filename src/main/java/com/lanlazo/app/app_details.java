/*
 * Runs the details screen for one app. onCreate reads the "appid" extra, which also serves as the
 * comment thread id tid, binds views on the activity and on its three pager pages ym[0] to ym[2],
 * and starts 获取应用详情 and 加载评论列表. Each of those calls wl.hq inside a Thread handed to gj.xc and
 * handles the result in a Runnable handed to gj.jmxc. Tapping a comment copies its pid, tpid,
 * flags and text into instance fields and clicks the hidden tc_wb42, so the manage, report, tip,
 * reply and send handlers all read that one selection. sxtype tells a top-level comment ("0") from
 * a reply ("1"), and static fields are shared by every open instance.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.chenghui.downloadprogress.widget.DownloadView;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.sj.cxsj;
import i.runlibrary.app.sj.sjk;
import i.runlibrary.app.sj.zh;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.OnUserAdapterView;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;
import i.runlibrary.app.zf.json;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;
import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;
import xz.down;

/**
 * app_details - 应用详情页
 */
public class app_details extends iActivity {

    /**
     * Static, so every open details screen reads the same value. Opening a related app from the
     * ym[2] list starts another app_details, whose onCreate overwrites it. 获取应用详情, startDownload,
     * toggleFavorite and the 跳转链接 built in onCreate all send this value.
     */
    public static String appid;
    /**
     * Bound from the comments page in onCreate and set back to null by onDestroy once 打开数 reaches
     * zero.
     */
    public static xdbj comments_xd8;
    /**
     * bjk1's focus listener sets this to the focused EditText and sets it to null when focus
     * leaves. Both emoji grids insert into it, and onDestroy clears it only when it belongs to the
     * closing activity.
     */
    public static EditText editor_focus;
    /**
     * Filled from the detail response's "icon" field and loaded into ictp through Glide.
     */
    public static String icon;
    /**
     * List on page ym[2]; its adapter spq gets one row per entry of the detail response's "list"
     * array.
     */
    public static v7lb lb;
    public static BottomSheetDialog lstc;
    public static View lsv;
    /**
     * Full app name from the detail response. 获取应用详情 derives the version labels and the expected
     * apk path from it, and copyName passes it to gj.ts.
     */
    public static String name;
    /**
     * Raw "score_state" from the detail response. The same string is copied to lock, which the
     * reply option in showCommentManageMenu compares with "1".
     */
    public static String score_state;
    /**
     * Filled from "user_score_state" through sj.zh().zboolean, with false given as the second
     * argument.
     */
    public static boolean user_score_state;
	//定义页面上的组件
    public static wb wb16;
    /**
     * wb7 gets the score, wb16 the response's "time" field and wb9 the follow label, while xxbj6
     * and xxbj37 follow the response's "type". These static views, with wb16, lb and comments_xd8,
     * are set to null in onDestroy when the last instance closes.
     */
    public static wb wb7;
    public static wb wb9;
    public static xxbj xxbj37;
    public static xxbj xxbj6;
    /** Details pages open now: the static views above are let go when the last one closes. */
    private static int 打开数;
    /**
     * Both this and 缓存路径 are built in startDownload from the text stored in main.file +
     * "downurl.so" plus the app name. 缓存路径 adds a temp/ folder; down.dowmFile writes there, and
     * finding that file on a later attempt triggers the browser prompt.
     */
    public static String 下载路径;
    /**
     * Set to the detail response's "img" field; the same value is loaded into imtp.
     */
    public static String 图片链接;
    public static String 缓存路径;
    /**
     * Built once in onCreate from main.url, with the current email, token and appid as query
     * values. openLink and each fallback in startDownload pass it to wl.fw. Being static, it holds
     * the values of the most recently created instance.
     */
    public static String 跳转链接;
    /**
     * Expected apk location, set in 获取应用详情 from the downloads folder and the app name. Whether the
     * file exists decides between kp9 and xxbj39, and openFile hands the path to wj.dk.
     */
    public static String filename = "";
    /**
     * Feedback image slot, 1, 2 or 3, set by the slot's click just before the picker opens. The
     * 63931 branch of onActivityResult reads it to decide which image view and link field get the
     * upload; any other value fills no slot.
     */
    public static int num = 1;
    public static String img = "";
    /**
     * Size text from the detail response, written into both wb2 and wb20.
     */
    public static String dx = "";
	///////推荐位相关
    public String ad_data;
    public String ad_id;
    public String ad_time;
    public String ad_title;
    public String ad_type;
    public AlertDialog alertDialog;
    public bjk bjk1;
    public String block;
    /**
     * Progress control that runs the apk download started in startDownload and carries its
     * percentage as text.
     */
    public DownloadView button;
    /**
     * comments_content, comments_manage_del, comments_manage_top and comments_top hold the tapped
     * comment's text and flags. A top-level row tap fills them from its slots, and a reply row tap
     * fills the two top-related ones with "false" and "0". showCommentManageMenu reads all four.
     */
    public String comments_content;
    public String comments_manage_del;
    public String comments_manage_top;
    public kp comments_reward_list_kp;
    public v7lb comments_reward_list_lb;
    public v7lb.UserAdapter comments_reward_list_spq;
    public wb comments_reward_list_wb;
    public wb comments_reward_list_wb10;
    public xxbj comments_reward_list_xxbj;
    public String comments_top;
    /**
     * Root of the feedback sheet, replaced each time openFeedbackSheet runs. The 63931 branch of
     * onActivityResult and the submit handler look up the image slots and text fields inside it.
     */
    public View e;
    public tx emoji_image_view;
    public hdct hdct1;
    public tx ictp;
    public xxbj image_view;
    public tx imtp;
    public wb info_w14;
    public wb info_w4;
    public wb info_w8;
    public wb info_wb1;
    public jdt jdt6;
    public kp k2;
    public kp k3;
    public kp k8;
    public kp kp11;
    public kp kp2;
    public kp kp3;
    public kp kp4;
    public kp kp6;
    public kp kp9;
    public v7lb lb10;
    public v7lb lb12;
    public v7lb lb4;
    public v7lb lb6;
    public v7lb lb7;
    public v7lb lb8;
    public v7lb lb9;
    /**
     * Copy of score_state. When it equals "1", the manage sheet's reply option passes a message to
     * gj.ts instead of opening the input bar.
     */
    public String lock;
    /**
     * Selected comment id, sent as pid by the send, delete, top, block and report requests.
     * Top-level row taps set it from slot -5; reply row taps and onReplyClick set it to sunPid.
     */
    public String pid;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshLayout refreshLayout2;
    public sj.sjk sjk;
    public v7lb.UserAdapter spq;
    public v7lb.UserAdapter spq10;
    public v7lb.UserAdapter spq12;
    public v7lb.UserAdapter spq4;
    public v7lb.UserAdapter spq6;
    public v7lb.UserAdapter spq7;
    public v7lb.UserAdapter spq8;
    public v7lb.UserAdapter spq9;
    /**
     * pid of the comment whose reply panel xxbj21 is open. 子评论列表刷新, 子评论列表加载更多, onLikeClick and
     * onReplyClick all use it.
     */
    public String sunPid;
    /**
     * Dialog built by __layoutIsLoaded from the loda layout. The compressor's onStart shows it,
     * and each outcome of 上传图片到图床 and a compression error dismiss it.
     */
    public AlertDialog tc;
    public TextView tc_wb42;
    public String text;
    /**
     * Thread id for the bbs.php requests; onCreate sets it equal to appid.
     */
    public String tid;
    public String toemail;
    public xxbj tool_tab;
    /**
     * "0" for a top-level comment, otherwise the id of the tapped reply. The delete and send
     * requests always include it, and 举报 and other_report use it in place of pid when sxtype is
     * not "0".
     */
    public String tpid;
    public tx tx10;
    public tx tx12;
    public tx tx16;
    public tx tx18;
    public tx tx19;
    public tx tx20;
    public tx tx21;
    public tx tx22;
    public tx tx4;
    public tx tx5;
    public tx tx6;
    /**
     * URLs of uploaded comment images, in the order their uploads finished; tray row k+1 shows
     * entry k. Uploads stop adding at nine entries, and onCloseCommentClick and a successful send
     * clear the list.
     */
    public ArrayList updata;
    /**
     * Layout inflated by __layoutIsLoaded and shown inside tc. 上传图片 writes its status text into
     * this layout's wb1.
     */
    public View v;
    public xxbj view_emoji;
    public wb w1;
    public wb w18;
    public wb w2;
    public wb w4;
    public wb w5;
    public wb w9;
    public wb wb1;
    public wb wb11;
    public wb wb12;
    public wb wb13;
    public wb wb15;
    public wb wb18;
    public wb wb2;
    public wb wb20;
    public wb wb21;
    public wb wb23;
    public wb wb27;
    public wb wb28;
    public wb wb29;
    public wb wb3;
    public wb wb30;
    public wb wb31;
    public wb wb33;
    public wb wb34;
    public wb wb36;
    public wb wb4;
    public wb wb5;
    public wb wb50;
    public wb wb53;
    public wb wb6;
    public xdbj xd1;
    public xdbj xdbj11;
    public xdbj xdbj12;
    public xxbj xx39;
    public xxbj xx6;
    public xxbj xxbj10;
    public xxbj xxbj12;
    public xxbj xxbj21;
    public xxbj xxbj27;
    public xxbj xxbj33;
    public xxbj xxbj39;
    public xxbj xxbj43;
    public xxbj xxbj48;
    public xxbj xxbj50;
    /**
     * Root views of the three pager pages returned by hdct1.jm, in the order of the classes
     * passed: 0 info, 1 comments, 2 recommendations.
     */
    public View[] ym;
    public String 下载链接;
    public String 会员;
    /**
     * View on the comments page. Pull-to-refresh and onRestart call performClick on it before
     * reloading.
     */
    public wb 刷新评分按钮;
    /**
     * Slot -22 (review) of the last top-level comment tapped. "1" makes showCommentManageMenu hide
     * the set-top, cancel-top, reward and copy rows.
     */
    public String 评论评审状态;
    public String 状态 = "开始下载";
    /**
     * "0" means the selection is a top-level comment and "1" a reply. It picks pid or tpid for
     * reports, delComments or delSunComments for deletes, and which list reloads after a send or
     * delete. Reply row taps and onReplyClick set "1"; closing the reply panel with Back or
     * toggleCommentBar sets "0".
     */
    public String sxtype = "0";
    /**
     * Comment tab: 1 is set by commentTabLayout and 2 by rewardTabLayout. It is sent as the type
     * parameter, and 加载评论列表 colors the two tabs from it. A successful top-level send resets it to
     * 1.
     */
    public int type = 1;
    /**
     * Comment page counter: 加载评论列表 sets it to 1 and 加载 advances it. sunPage works the same way for
     * replies and is reset by 子评论列表刷新.
     */
    public int page = 1;
    public int sunPage = 1;
    /**
     * One renderer shared by all rows and panels. Each caller sets Richtext.loader_view and calls
     * 初始化富文本组件颜色 before Richtext.initView, and that order decides where the output goes.
     */
    public Richtext Richtext = new Richtext(_APPINFO);

    /**
     * Each listener below only forwards to a private handler, and _$_viewAutomaticSettingEvent
     * attaches them to views by id. This one sits on tc_wb46, which the manage sheet's tip row
     * clicks.
     */
    private View.OnClickListener clickListener23 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            rewardComment(_view);
        }
    };

    private View.OnClickListener clickListener22 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            onCloseCommentClick(_view);
        }
    };

    private View.OnClickListener clickListener21 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            onImagePanelClick(_view);
        }
    };

    private View.OnClickListener clickListener20 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            onEmojiPanelClick(_view);
        }
    };

    private View.OnClickListener clickListener19 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            onSendCommentClick(_view);
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onCommentTextChanged(s, start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeCommentTextChanged(s, start, count, after);
        }

        @Override
        public void afterTextChanged(Editable _param1) {
            afterCommentTextChanged(_param1);
        }
    };

    private View.OnClickListener clickListener18 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            onReplyClick(_view);
        }
    };

    private View.OnClickListener clickListener17 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            onLikeClick(_view);
        }
    };

    private View.OnClickListener clickListener16 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            onFollowClick(_view);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {//PageChangeListener
        public void onPageSelected(int position) {
            handlePageSelected(position);
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            handlePageScrolled(position, positionOffset, positionOffsetPixels);
        }

        public void onPageScrollStateChanged(int state) {
            handlePageScrollStateChanged(state);
        }
    };

    private View.OnClickListener clickListener15 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            selectTabTwo(_view);
        }
    };

    private View.OnClickListener clickListener14 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            selectTabOne(_view);
        }
    };

    private View.OnClickListener clickListener13 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            selectTabZero(_view);
        }
    };

    private View.OnClickListener clickListener12 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            download(_view);
        }
    };

    private View.OnClickListener clickListener11 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            openFile(_view);
        }
    };

    private View.OnClickListener clickListener10 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            openLink(_view);
        }
    };

    private View.OnClickListener clickListener9 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            copyName(_view);
        }
    };

    private View.OnClickListener clickListener8 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            openSearch(_view);
        }
    };

    private View.OnClickListener clickListener7 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            toggleFavorite(_view);
        }
    };

    private View.OnClickListener clickListener6 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            toggleCommentBar(_view);
        }
    };

    private View.OnClickListener clickListener5 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            openAdDialog(_view);
        }
    };

    /**
     * Attached to tc_wb44; the manage sheet's report row clicks that view to open the report menu.
     */
    private View.OnClickListener clickListener4 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            showReportMenu(_view);
        }
    };

    /**
     * Attached to tc_wb42. Comment rows store their selection and then click that view from code,
     * so the manage sheet opens with that comment's data.
     */
    private View.OnClickListener clickListener3 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            showCommentManageMenu(_view);
        }
    };

    /**
     * Attached to 下载弹窗. download() clicks that view once its membership and login rule is met.
     */
    private View.OnClickListener clickListener2 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            startDownload(_view);
        }
    };

    private View.OnClickListener clickListener1 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            openFeedbackSheet(_view);
        }
    };

    /**
     * Both names refer to this activity. They are used where an outer reference is needed, such as
     * for Glide, layout managers and Richtext.initView.
     */
    public final app_details lei = this;
    public final app_details 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		打开数++;
		setContentView(R.layout.app_details);
		// Attaches the click, page and text listeners, then calls __layoutIsLoaded, which builds
		// tc. Both happen before the view lookups below.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);
		// Setup runs in one try block. A throw at any step skips every later lookup, adapter and
		// listener, and the Throwable goes to gj.sc.
		try
		{
			appid = sj.hqtz("appid");
			// The app id doubles as the comment thread id, so every bbs.php request from this
			// screen sends it as tid.
			tid = appid;
			hdct1 = st.hdct(R.id.hdct1);
			// Lookups below that pass ym[0], ym[1] or ym[2] as the first argument take that page's
			// root. The same R.id can appear on several pages, as with R.id.wb5 (wb5 and w5) and
			// R.id.wb4 (wb4 and info_w4).
			ym = hdct1.jm(new Class[]{app_details_info.class,app_details_comments.class,app_details_recommend.class},new int[]{R.layout.app_details_info,R.layout.app_details_comments,R.layout.app_details_recommend});
			//应用详情
			wb12 = st.wb(R.id.wb12);
			wb6 = st.wb(R.id.wb6);
			wb1 = st.wb(R.id.wb1);
			wb2 = st.wb(R.id.wb2);
			wb3 = st.wb(R.id.wb3);
			wb5 = st.wb(R.id.wb5);
			wb9 = st.wb(R.id.wb9);
			wb34 = st.wb(R.id.wb34);
			xdbj12 = st.xdbj(R.id.xdbj12);
			//评论内容
			comments_xd8 = st.xdbj(ym[1],R.id.xdbj8);
			wb11 = st.wb(R.id.wb11);
			wb4 = st.wb(R.id.wb4);
			wb30 = st.wb(R.id.wb30);
			wb31 = st.wb(R.id.wb31);
			wb33 = st.wb(R.id.wb33);
			wb50 = st.wb(R.id.wb50);
			wb53 = st.wb(R.id.wb53);
			wb28 = st.wb(R.id.wb28);
			wb27 = st.wb(R.id.wb27);
			wb36 = st.wb(R.id.wb36);
			wb29 = st.wb(R.id.wb29);
			wb18 = st.wb(R.id.wb18);
			wb20 = st.wb(R.id.wb20);
			wb23 = st.wb(R.id.wb23);
			wb21 = st.wb(R.id.wb21);
			刷新评分按钮 = st.wb(ym[1],R.id.刷新评分);
			kp2 = st.kp(R.id.kp2);
			kp3 = st.kp(R.id.kp3);
			kp4 = st.kp(R.id.kp4);
			kp11 = st.kp(R.id.kp11);
			xxbj10 = st.xxbj(R.id.xxbj10);
			xxbj21 = st.xxbj(R.id.xxbj21);
			xxbj50 = st.xxbj(R.id.xxbj50);
			xxbj48 = st.xxbj(R.id.xxbj48);
			xxbj27 = st.xxbj(R.id.xxbj27);
			xxbj33 = st.xxbj(R.id.xxbj33);
			xxbj12 = st.xxbj(R.id.xxbj12);
			w18 = st.wb(ym[1],R.id.wb18);
			w5 = st.wb(ym[0],R.id.wb5);
			info_w4 = st.wb(ym[0],R.id.wb4);
			info_wb1 = st.wb(ym[0],R.id.wb1);
			k8 = st.kp(ym[1],R.id.kp8);
			xd1 = st.xdbj(ym[1],R.id.xdbj1);
			tx4 = st.tx(R.id.tx4);
			tx12 = st.tx(R.id.tx12);
			tx10 = st.tx(R.id.tx10);
			tx18 = st.tx(R.id.tx18);
			tx19 = st.tx(R.id.tx19);
			tx20 = st.tx(R.id.tx20);
			tx21 = st.tx(R.id.tx21);
			tx22 = st.tx(R.id.tx22);
			tx5 = st.tx(R.id.tx5);
			ictp = st.tx(R.id.tx2);
			imtp = st.tx(ym[0],R.id.tx3);
			// Kept as the plain TextView so rows can call performClick on it.
			tc_wb42 = ((wb) st.wb(R.id.tc_wb42)).st;
			xdbj11 = st.xdbj(R.id.xdbj11);
			tx16 = st.tx(R.id.tx16);
			xxbj43 = st.xxbj(R.id.xxbj43);

			// Local emoji table. The grid click handlers read column 0 as the row id and column 3
			// as the use count and insert name, value and num; 最近使用表情包 reads column 1 as the name.
			sjk = sj.sjk(main.emoji_db); 
			lb7 = st.v7lb(R.id.v7lb7);
			spq7 = lb7.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
			lb8 = st.v7lb(R.id.v7lb8);
			spq8 = lb8.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
			
			lb12 = st.v7lb(R.id.v7lb12);
			// Grid of recently used emojis. Its click handler mirrors the full grid but only
			// updates an existing row, since every entry shown here was read from the table.
			spq12 = lb12.v7lbspq(item_emoji.class, R.layout.item_emoji, new OnUserAdapterView() {

					@Override
					public void getView(UserAdapter spq, final int wz, View xmst)
					{
						sj.lb xd = sj.lb(xmst);
						View fkj = xd.lbxmst();
						wb tcwb = st.wb(fkj, R.id.wb2);
						tx txkg = (tx)st.tx(fkj, R.id.tx1);
						// Slot wb2 holds a drawable resource id as decimal text, so parseInt turns
						// it back into the image to set.
						txkg.st.setImageResource(Integer.parseInt(tcwb.zf()));
						xxbj emojiItem = st.xxbj(fkj, R.id.item_emoji_v);
						emojiItem.sj.dj(new View.OnClickListener() {
								@Override
								public void onClick(View v)
								{
									try
									{
										wb wb1 = st.wb(v, R.id.wb1);
										String emt = zf.qc(wb1.zf(), "[", "]");
										wb wb2 = st.wb(v, R.id.wb2);
										// editor_focus is null when no input has focus. et.getText
										// then throws, the catch hands the Throwable to gj.sc, and
										// neither the insert nor the count update runs.
										EditText et = editor_focus;
										Resources res = v.getContext().getResources();
										Bitmap emojis = BitmapFactory.decodeResource(res, Integer.parseInt(wb2.zf()));
										EmojiDate emojiDate = new EmojiDate();
										emojiDate.rt(v.getContext(), emt, emojis, et, et.getText().toString(), et.getSelectionStart());
										//存储数据库操作
										sj.cxsj cr = sjk.cxsj("select * from emoji where `name`='"+wb1.zf().replace("'", "''")+"'");
										if (cr.xyh())
										{
											String id = cr.sj(0);
											// The new count is the stored count plus one; a row
											// with num 4 is written back as num=5.
											int num = sj.zh().zint(Integer.parseInt(cr.sj(Integer.valueOf(3)))) + 1;
											String value = "num="+num;
											String where = "_id="+id;
											sjk.gxsj("emoji",value,where);
										}
									}
									catch (Throwable e)
									{gj.sc(e);}
								}
							});
					}      
				});
			// Fills the recent grid before any input is opened. onEmojiPanelClick calls it again
			// each time the emoji panel opens.
			最近使用表情包();
			//富文本类
			初始化富文本组件颜色();
			Richtext.str=new String();

			// The toolbar starts with kjd(8), 8 being View.GONE's value. The focus listener below
			// passes 0, View.VISIBLE's value, when an input gains focus.
			tool_tab = st.xxbj(R.id.xxbj20);
			Richtext.loader = st.xxbj(R.id.loader_v);
			Richtext.roll_loader = st.gd(R.id.gd1);
			Richtext.editor_index = 0;
			tool_tab.kjd(8);
			image_view = st.xxbj(R.id.image_view);
			view_emoji = st.xxbj(R.id.emoji_view);
			emoji_image_view =st.tx(R.id.tx9);
		
			//input操作代码
			bjk1 = st.bjk(R.id.bjk1);
			// Focus drives the emoji flow. Gaining focus records the EditText for emoji insertion
			// and sets Richtext.editor_state to 1, which onEmojiPanelClick requires; losing focus
			// clears both.
			bjk1.sj.hdjd(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus)
					{
						if (hasFocus)
						{
							editor_focus = (EditText) v;
							//输入框获得焦点，编辑工具栏展示
							tool_tab.kjd(0);
							//编辑工具栏输入表情按钮切换对应输入框状态
							emoji_image_view.tx(R.mipmap.edit_emojis);
							//重新设置色彩
							emoji_image_view.zs("#757575");
							//编辑输入框获得焦点状态
							Richtext.editor_state = 1;
						}
						else
						{
							editor_focus = null;
							emoji_image_view.tx(R.mipmap.edit_emoji);
							//重新设置色彩
							emoji_image_view.zs("#E0E0E0");
							//编辑输入框失去焦点状态
							Richtext.editor_state = 0;
						}

					}
				});
			Richtext.setUpLayoutTransitions(); 
			//初始化自定义表情数据放置到item_emoji.xml
			UserAdapter userAdapter = st.v7lb(R.id.v7lb5).v7lbspq(item_emoji.class, R.layout.item_emoji, new OnUserAdapterView() {

					@Override
					public void getView(UserAdapter spq, final int k, View xmst)
					{
						sj.lb xd = sj.lb(xmst);
						View item_emoji_v = xd.lbxmst();
						wb tcwb = st.wb(item_emoji_v, R.id.wb2);
						tx txkg = (tx)st.tx(item_emoji_v, R.id.tx1);
						txkg.st.setImageResource(Integer.parseInt(tcwb.zf()));
						xxbj emojiItem = st.xxbj(item_emoji_v, R.id.item_emoji_v);
						emojiItem.sj.dj(new View.OnClickListener() {
								@Override
								public void onClick(View v)
								{
									try
									{
										wb wb1 = st.wb(v, R.id.wb1);
										String emt = zf.qc(wb1.zf(), "[", "]");
										wb wb2 = st.wb(v, R.id.wb2);
										EditText et = editor_focus;
										Resources res = v.getContext().getResources();
										Bitmap emojis = BitmapFactory.decodeResource(res, Integer.parseInt(wb2.zf()));
										EmojiDate emojiDate = new EmojiDate();
										emojiDate.rt(v.getContext(), emt, emojis, et, et.getText().toString(), et.getSelectionStart());
										//存储数据库操作
										sj.cxsj cr = sjk.cxsj("select * from emoji where `name`='"+wb1.zf().replace("'", "''")+"'");
										if (cr.xyh())
										{
											String id = cr.sj(0);
											int num = sj.zh().zint(Integer.parseInt(cr.sj(Integer.valueOf(3)))) + 1;
											String value = "num="+num;
											String where = "_id="+id;
											sjk.gxsj("emoji",value,where);
										}
										else
										{
											// First use of an emoji adds a new row with count '1'.
											// Later taps take the update branch and add one each
											// time.
											String value = "'"+wb1.zf().replace("'", "''")+"', '"+wb2.zf().replace("'", "''")+"', '1'";
											sjk.cjsj("emoji","name,value,num",value);
										}
									}
									catch (Throwable e)
									{gj.sc(e);}
								}
							});
					}
				});
			// Every map entry becomes one cell of the full grid: the key goes to wb1, and the
			// mipmap named by the value is resolved with getIdentifier and stored as text in wb2,
			// which getView parses back. The six-column grid is set on each pass, so 30 entries
			// give five rows.
			for (Map.Entry<String, String> PhotoCollection : EmojiDate.emojiList.entrySet())
			{
				String key = PhotoCollection.getKey();
				String value = PhotoCollection.getValue();
				int drawableId = getResources().getIdentifier(value, "mipmap", getPackageName());
				userAdapter.j(new int[]{R.id.wb1,R.id.wb2}, new String[]{key,sj.zh(drawableId).zstring()});
				userAdapter.sx();
				//进行每行6列表情的显示
				RecyclerView rlb = (RecyclerView) findViewById(R.id.v7lb5);
				rlb.setLayoutManager(new GridLayoutManager(this, 6)); 
			}

			//图片上传代码
			updata = new ArrayList();
			// Image upload tray: row 0 is the add tile seeded below, and each uploaded image
			// appends a row after it.
			lb9 = st.v7lb(R.id.v7lb9);
			spq9 = lb9.v7lbspq(comments_pic_item.class, R.layout.comments_pic_item, new OnUserAdapterView() {
					@Override
					public void getView(UserAdapter spq,final int k, final View p2)
					{
						final sj.lb listItem = sj.lb(p2);
						xxbj xxbj1 = st.xxbj(p2, R.id.xxbj1);
						xxbj1.sj.dj(new View.OnClickListener() {
								@Override
								public void onClick(View p1)
								{
									// The add tile checks level first, then the nine-image cap,
									// then its own slot -1. A level below 2 or a full list only
									// produces a message. Only a row whose slot -1 equals 0 opens
									// the picker, with request code 1.
									Object nc = listItem.lbcfsj(-1);
									// parseInt reads what remains of zhuye.lv after zf.qc with
									// "Lv." and zf.qctwkg. Text that is not a number makes
									// parseInt throw inside this click.
									if (sj.zh().zint(Integer.parseInt(zf.qctwkg(zf.qc(zhuye.lv, "Lv.", null)))) < 2)
									{
										gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
									}
									else if (updata.size() >= 9)
									{
										gj.ts("最多选择9张图片哦");
									}
									else if (zf.dy(nc, 0))
									{
										//添加相册
										ImgOptions  imgOptions = new ImgOptions(1, false);
										Intent intent = SelectedPhotoActivity.makeIntent(app_details.this, imgOptions);
										startActivityForResult(intent, 1);
									}
								}
							}); 
						tx nc = st.tx(p2, R.id.tx2);
						
						// Row position decides the delete icon. Position 0 is the add tile, so its
						// icon is hidden. Image rows start at 1, so deleting position v removes
						// updata entry v-1; position 3 removes index 2.
						final int v = listItem.lbcfwz();
						if (v == 0)
						{
							nc.kjd("gone");
						}else
						{
							nc.kjd("visible");
						}
						nc.sj.dj(new View.OnClickListener() {

								@Override
								public void onClick(View p1)
								{
									int wz = v - 1;
									updata.remove(wz);
									spq9.sc(v);
									spq9.sx();
								}
							});
					}

				});
			// Seed row for the add tile: the upload icon, slot -1 set to 0 to mark it, and slot -2
			// set to "null". Uploaded rows carry 1 in slot -1 instead.
			int[] d = new int[]{R.id.tx1, -1, -2};
			Object[] id = new Object[]{R.mipmap.icon_img_upload, 0, "null"};
			spq9.j(d, id);
			spq9.sx();
			// The tray scrolls horizontally.
			LinearLayoutManager lm=new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);
			lb9.st.setLayoutManager(lm);

			lb10 = st.v7lb(R.id.v7lb10);
			spq10 = lb10.v7lbspq(bbs_pic_item.class, R.layout.bbs_pic_item);

			k2 = st.kp(ym[1],R.id.kp2);
			k3 = st.kp(ym[1],R.id.kp3);
			w2 = st.wb(ym[1],R.id.wb2);
			w4 = st.wb(ym[1],R.id.wb4);
			w1 = st.wb(ym[1],R.id.wb1);
			xx6 = st.xxbj(ym[1],R.id.xxbj6);
			xx39 = st.xxbj(ym[1],R.id.xxbj39);
			jdt6 = st.jdt(ym[1],R.id.jdt6);
			xxbj commentTabLayout = st.xxbj(ym[1],R.id.xxbj4);
			xxbj rewardTabLayout = st.xxbj(ym[1],R.id.xxbj5);
			
			// Tab switch: type picks which list is requested. The loading views are shown and the
			// old rows cleared before 加载评论列表 fetches page 1 again.
			commentTabLayout.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View p1)
					{
						type = 1;
						xx39.kjd("visible");
						jdt6.kjd("visible");
						xx6.kjd("gone");
						spq4.sc();
						加载评论列表();
					}
				});
			rewardTabLayout.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View p1)
					{
						type = 2;
						xx39.kjd("visible");
						jdt6.kjd("visible");
						xx6.kjd("gone");
						spq4.sc();
						加载评论列表();
					}
				}); 

			button = (DownloadView) st.st(R.id.v1);

			info_w8 = st.wb(R.id.wb39);
			info_w14 = st.wb(ym[0],R.id.wb14);
			xxbj6 = st.xxbj(R.id.xxbj6);
			xxbj37 = st.xxbj(R.id.xxbj37);
			kp6 = st.kp(ym[0],R.id.kp6);
			w9 = st.wb(ym[0],R.id.wb9);
			wb7 = st.wb(R.id.wb7);
			wb16 = st.wb(R.id.wb16);
			跳转链接 =  main.url+"?email="+zhuye.email+"&token="+zhuye.token+"&appid="+appid;
			wb13 = st.wb(ym[0],R.id.wb13);
			wb15 = st.wb(ym[0],R.id.wb15);
			tx6 = st.tx(ym[0],R.id.tx6);

			lb = st.v7lb(ym[2], R.id.v7lb1);
			// Related-app rows open another app_details. The tap reads the row's ID and 大小浏览
			// fields, which 获取应用详情 filled from "appid" and "size", and passes them as the appid
			// and data extras before calling gj.gb().
			spq = lb.v7lbspq(app_list.class, R.layout.app_list, new OnUserAdapterView() {
					@Override
					public void getView(UserAdapter spq, int wz, View xmst)
					{
						sj.lb xd = sj.lb(xmst);
						View fkj = xd.lbxmst();
						xxbj appItem = st.xxbj(fkj, R.id.xxbj1);
						appItem.sj.dj(new View.OnClickListener() {
								@Override
								public void onClick(View p1)
								{
									View v = st.xxbj(p1).fkj();
									wb Id = st.wb(v, R.id.ID);
									String id = Id.zf();
									wb DATA = st.wb(v, R.id.大小浏览);
									String data = DATA.zf();
									String[] key = new String[]{"appid","data"};
									String[] value = new String[]{id,data};
									gj.tz(app_details.class,key,value);
									gj.gb();
								}
							});
					}

				});
			kp9 = st.kp(R.id.kp9);
			xxbj39 = st.xxbj(R.id.xxbj39);
			// Detail loading starts before the comment adapter exists. That is fine, because only
			// 加载评论列表 touches spq4.
			获取应用详情();
			lb4 = st.v7lb(ym[1],R.id.v7lb4);
			// Binds one top-level comment row from the slots stored by 加载详情评论列表. Each bind makes
			// new adapters for the row's nested reward, title, medal, image and reply lists and
			// fills them from the row's JSON strings.
			spq4 = lb4.v7lbspq(bbs_comments_list.class, R.layout.bbs_comments_list, new OnUserAdapterView() {
					@Override
					public void getView(UserAdapter spq, int wz, final View xmst)
					{
						try
						{
							final sj.lb listItem = sj.lb(xmst);
							listItem.lbcfsj(-1);
							String.valueOf(listItem.lbcfsj(-2));
							// rwl is slot -17 (the reward amount) and rwls is slot -18 (the JSON
							// reward list). The reward strip xxbj9 is hidden when the amount is
							// "0", "null", empty or null.
							final String rwl = String.valueOf(listItem.lbcfsj(-17));
							final String rwls = String.valueOf(listItem.lbcfsj(-18));
							final View xm = listItem.lbxmst();
							final xxbj xxbj9 = st.xxbj(xm,R.id.xxbj9);
							if (zf.dy(rwl , "0") || zf.dy(rwl, "null") || zf.dy(rwl, "") || zf.dy(rwl, null))
							{
								xxbj9.kjd("gone");
							}
							else
							{
								xxbj9.kjd("visible");
							}
							tx avatarView = st.tx(xm,R.id.tx5);
							// The avatar tap passes the screen's tid and this comment's pid to
							// gj.tz with article_reward.
							avatarView.sj.dj(new View.OnClickListener(){

									@Override
									public void onClick(View p1)
									{
										//打赏按钮
										String pid = String.valueOf(listItem.lbcfsj(-5));
										String[] key = new String[]{"tid","pid"}; 
										String[] value = new String[]{tid, pid};
										gj.tz(article_reward.class, key, value);
									}
								});
							final v7lb lbtx = st.v7lb(xm,R.id.v7lb5);
							final UserAdapter userAdapter = lbtx.v7lbspq(bbs_reward_list.class, R.layout.bbs_reward_list, new OnUserAdapterView() {
									@Override
									public void getView(UserAdapter spq, int p2, View p3)
									{
										final String pid = String.valueOf(listItem.lbcfsj(-5));
										sj.lb(p3);
										
										tx avatarView = st.tx(p3,R.id.tx3);
										avatarView.sj.dj(new View.OnClickListener(){

												@Override
												public void onClick(View p1)
												{
													//打赏按钮
													String[] key = new String[]{"tid","pid"}; 
													String[] value = new String[]{tid, pid};
													gj.tz(article_reward.class, key, value);
												}
											});

									}
								});	
							加载评论打赏列表(rwls,lbtx,userAdapter);
							final String xb = String.valueOf(listItem.lbcfsj(-19));
							// Slot -19 is gender: "0" colors kp8 with main.蓝色, and any other value
							// with main.粉色.
							if (zf.dy(xb, "0"))
							{
								kp c = st.kp(xm,R.id.kp8);
								c.kpbjys(main.蓝色);
							}
							else
							{
								kp c = st.kp(xm,R.id.kp8);
								c.kpbjys(main.粉色);
							}
							v7lb nick_list = st.v7lb(xm,R.id.v7lb2);
							final UserAdapter userAdapter1 = nick_list.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
							final Object callname =  listItem.lbcfsj(-3);
							加载称号列表(String.valueOf(callname), nick_list, userAdapter1);
							v7lb medal_list = st.v7lb(xm,R.id.v7lb1);

							final UserAdapter userAdapter2 = medal_list.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
							final Object medal =  listItem.lbcfsj(-4);
							加载勋章列表(String.valueOf(medal), medal_list, userAdapter2);

							//打赏操作
							st.xdbj(xm,R.id.xdbj3);
							xxbj itemLayout = st.xxbj(xm,R.id.xxbj1);
							
							final wb wb6 = st.wb(xm,R.id.wb6);
							final wb wb10 = st.wb(xm,R.id.wb10);
							final kp kp3 = st.kp(xm,R.id.kp3);
							// Row tap: after the login check it stores this comment as the
							// selection, with tpid "0", and clicks tc_wb42 to open the manage
							// sheet. A pid of "null" ends the tap early. sxtype is left as it was.
							itemLayout.sj.dj(new View.OnClickListener() {
									@Override
									public void onClick(View v1)
									{
										
										// Login check repeated in several handlers: both
										// zhuye.email and zhuye.token must be neither empty nor
										// null, otherwise gj.tz(logon.class) is called.
										if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
										{
											try
											{

												pid = String.valueOf(listItem.lbcfsj(-5));
												if (zf.dy(pid, "null") || zf.dy(pid, null))
												{
													return;
												}
												else
												{
													tpid = "0";
													comments_manage_del = String.valueOf(listItem.lbcfsj(-14));
													comments_manage_top = String.valueOf(listItem.lbcfsj(-15));
													comments_content = String.valueOf(listItem.lbcfsj(-7));
													comments_top = String.valueOf(listItem.lbcfsj(-8));
													评论评审状态 = String.valueOf(listItem.lbcfsj(-22));

													comments_reward_list_lb = lbtx;
													comments_reward_list_spq = userAdapter;
													comments_reward_list_xxbj = xxbj9;
													comments_reward_list_kp = kp3;
													comments_reward_list_wb = wb6;
													comments_reward_list_wb10 = wb10;
													tc_wb42.performClick();
												}
											}
											catch (Throwable e)
											{}
										}
										else
										{
											gj.tz(logon.class);
											gj.ts("请登录后再进行操作");
										}

									}
								}); 
							final LinearLayout fkj = itemLayout.st;
							xxbj replyLayout = st.xxbj(xm,R.id.xxbj8);
							// The reply area forwards to the row's own click, so it opens the same
							// manage sheet, but only after its own login check.
							replyLayout.sj.dj(new View.OnClickListener() {

									@Override
									public void onClick(View p1)
									{

										if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
										{
											fkj.performClick();
										}
										else
										{
											gj.tz(logon.class);
											gj.ts("请登录后再进行操作");
										}
									}
								});
							//图片操作代码
							Object pc =  listItem.lbcfsj(-16);
							v7lb bjkbc = st.v7lb(xm,R.id.v7lb4);
							UserAdapter userAdapterbjkbc = bjkbc.v7lbspq(bbs_pic_item.class, R.layout.bbs_pic_item);
							// Lets a tap on the image grid reach the row, so touching a picture
							// still opens the manage sheet.
							模拟父控件点击(bjkbc, itemLayout);
							加载评论图片(String.valueOf(pc), bjkbc, userAdapterbjkbc);
							final Object pemail =  listItem.lbcfsj(-6);
							final Object pcontent =  listItem.lbcfsj(-7);
							Object top =  listItem.lbcfsj(-8);
							Object sunList =  listItem.lbcfsj(-9);
							final String chuanwu =  String.valueOf(listItem.lbcfsj(-10));
							Object zssun =  listItem.lbcfsj(-11);
							String sfdz =  String.valueOf(listItem.lbcfsj(-12));
							String headURL =  String.valueOf(listItem.lbcfsj(-20));

							final wb wb8 = st.wb(xmst,R.id.wb8);
							xxbj xxbj7 = st.xxbj(xm,R.id.xxbj6);
							kp kp3zs = st.kp(xm,R.id.kp3);
							final wb landlordText = st.wb(xmst,R.id.wb1);
							kp kp2 = st.kp(xmst,R.id.kp2);
							final tx tx2 = st.tx(xm,R.id.tx2);
							final tx tx3 = st.tx(xm,R.id.tx3);
							// headURL (slot -20) goes through zf.th with main.默认图片域名 and main.图片域名
							// before it is loaded.
							String headpo = zf.th(headURL, main.默认图片域名, main.图片域名);
							设置图片(tx3, headpo);
							
							v7lb altym = st.v7lb(xmst,R.id.v7lb3);
							final UserAdapter userAdapter3 = altym.v7lbspq(bbs_comments_sun_list.class,R.layout.bbs_comments_sun_list);
							if (zf.dy(sfdz, "true"))
							{
								tx2.tx(R.mipmap.icon_bbs_like);
								tx2.zs("#ffff5c5c");
							}
							else
							{
								tx2.tx(R.mipmap.icon_bbs_unlike);
								tx2.zs("#FFB2B2B2");
							}
							// Slot -9 holds the reply preview as a bare JSON array. Wrapping it as
							// the value of "list" lets it be read as an object field: [{..},{..}]
							// becomes {"list":[{..},{..}]}.
							sunList = "{\"list\":" + sunList + "}";
							zf.json json = zf.json(String.valueOf(sunList));
							JSONArray objectAlbum = json.dxlb(json.json, "list");
							// Entries are added from the last index to the first, so with three
							// replies the adapter gets indexes 2, 1, then 0.
							for (int AlbumCounter = json.cd(objectAlbum); AlbumCounter > 0; AlbumCounter --)
							{
								int counter = AlbumCounter - 1;
								JSONObject alsp = json.dx(objectAlbum, counter);
								Object pid = json.hq(alsp, "pid");
								Object email = json.hq(alsp, "email");
								Object name = json.hq(alsp, "name");
								Object toemail = json.hq(alsp, "toemail");
								Object toname = json.hq(alsp, "toname");
								Object content = json.hq(alsp, "content");
								userAdapter3.j(new int[]{-1, -2, -3, -4, -5, -6},new Object[]{pid ,email, name, toemail, toname, content});
							}
							userAdapter3.sx();
							// A top value of "0" (slot -8) hides the pinned badge kp2. Landlord
							// "true" shows the landlord label. A reply count of "0" (slot -11)
							// hides kp3zs.
							if (zf.dy(top, "0"))
							{
								kp2.kjd("gone");
							}
							else
							{
								kp2.kjd("visible");
							}
							if (zf.dy(chuanwu,"true"))
							{
								landlordText.kjd("visible");
							}
							else
							{
								landlordText.kjd("gone");
							}
							if (zf.dy(zssun, "0"))
							{
								kp3zs.kjd("gone");
							}
							else
							{
								kp3zs.kjd("visible");
							}
							final Object yonghuming =  listItem.lbcfsj(-21);
							wb8.zfys(yonghuming);
							kp kp1 = st.kp(xmst,R.id.kp1);
							kp1.sj.dj(new View.OnClickListener() {
									@Override
									public void onClick(View p1)
									{
										if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
										{
											//用户主页
											String[] key = new String[]{"data"}; 
											Object[] value = new Object[]{pemail};
											gj.tz(user.class, key, value);
										}
										else
										{
											gj.tz(logon.class);
											gj.ts("请登录后再进行操作");
										}
									}
								});
							// Slot -22 (review) picks the body. "1" fills the score layout through
							// 设置评分, "0" renders the text with Richtext, and any other value
							// changes neither.
							final String yyct = String.valueOf(listItem.lbcfsj(-22));
							final xxbj sfyy = st.xxbj(xm,R.id.xxbj7);
							final xxbj btshyy = st.xxbj(xm,R.id.xxbj13);
							final xxbj yyzs = st.xxbj(xm,R.id.xxbj18);
							final tx yczjtx = st.tx(xm,R.id.tx11);
							final tx wjshq1 = st.tx(xm,R.id.tx6);
							final tx wjshq2 = st.tx(xm,R.id.tx7);
							final tx wjshq3 = st.tx(xm,R.id.tx8);
							final tx wjshq4 = st.tx(xm,R.id.tx9);
							final tx wjshq5 = st.tx(xm,R.id.tx10);
							final wb wjshpf1 = st.wb(xm,R.id.wb12);
							final wb wjshpf2 = st.wb(xm,R.id.wb16);
							final xxbj bbs_details_v = st.xxbj(xm,R.id.bbs_details_v);
							初始化富文本组件颜色();
							if (zf.dy(yyct, "1"))
							{
								bbs_details_v.bj("#ffffff");//设置色彩或者背景图。
								// loader_view is assigned before 设置评分 because that method ends
								// with Richtext.initView.
								Richtext.loader_view = yyzs;
								btshyy.kjd("visible");
								yczjtx.kjd("gone");
								sfyy.kjd("gone");
								kp2.kjd("gone");
								设置评分(String.valueOf(pcontent), wjshpf1, wjshpf2, wjshq1, wjshq2, wjshq3, wjshq4, wjshq5);
							}
							else if(zf.dy(yyct, "0"))
							{ 
								bbs_details_v.bj("#ffffff");//设置色彩或者背景图。
								btshyy.kjd("gone");
								yczjtx.kjd("gone");
								sfyy.kjd("visible");
								Richtext.loader_view = sfyy;
								Richtext.initView(String.valueOf(pcontent), 15, lei);
							}
						
							
							// Opens the reply panel xxbj21 for this comment. It copies the author,
							// header, title and medal lists, images and body into the panel,
							// records toemail and sunPid, and loads page 1 of the replies. The
							// panel reuses fixed views, so every open rewrites them.
							xxbj7.sj.dj(new View.OnClickListener() {

									@Override
									public void onClick(View p1)
									{
										if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
										{
											xxbj21.kjd("visible");

											gj.Animationx animation = gj.dh().jbtm(0.5,1);
											animation.cxsc(300);
											xxbj21.dh(animation);//执行本次定义动画
											try
											{
												// toemail is the user onFollowClick follows.
												toemail = String.valueOf(pemail);
												tx10.sj.dj(new View.OnClickListener() {

														@Override
														public void onClick(View p1)
														{
															String[] key = new String[]{"data"}; 
															Object[] value = new Object[]{pemail};
															gj.tz(user.class, key, value);
														}
													});
												xdbj12.sj.dj(new View.OnClickListener() {

														@Override
														public void onClick(View p1)
														{
															String[] key = new String[]{"data"}; 
															Object[] value = new Object[]{pemail};
															gj.tz(user.class, key, value);
														}
													});
												if (zf.dy(chuanwu, "true"))
												{
													wb34.kjd("visible");
												}
												else
												{
													wb34.kjd("gone");
												}
												if (zf.dy(xb, "0"))
												{
													kp icon_xb = st.kp(R.id.kp12);
													icon_xb.kpbjys(main.蓝色);
												}
												else
												{
													kp icon_xb = st.kp(R.id.kp12);
													icon_xb.kpbjys(main.粉色);
												}
												初始化富文本组件颜色();
												// Same review switch as the row body, drawn into the
												// panel's xxbj50 or xxbj27.
												if (zf.dy(yyct, "1"))
												{
													Richtext.loader_view = xxbj50;
													xxbj48.kjd("visible");
													xxbj27.kjd("gone");
													设置评分(String.valueOf(pcontent), wb50, wb53, tx18, tx19, tx20, tx21, tx22);
												}
												else if(zf.dy(yyct, "0"))
												{ 
													xxbj48.kjd("gone");
													xxbj27.kjd("visible");
													Richtext.loader_view = xxbj27;
													Richtext.initView(String.valueOf(pcontent), 15, lei);
												}
												// wb23 in the row holds the lv value written by
												// 加载详情评论列表, so wb28 gets that text.
												String huifu = st.wb(xm,R.id.wb23).zf();//获取回复主内容
												wb28.zf(huifu);
												String name = st.wb(xm,R.id.wb8).zf();//获取名字
												wb27.zf(name);
												wb27.zfys(yonghuming);
												wb36.zf("回复"+name);
												Object Head = listItem.lbcfsj(-13);
												设置图片(tx10, String.valueOf(Head));
												加载称号列表(String.valueOf(callname), lb8, spq8);
												加载勋章列表(String.valueOf(medal), lb7, spq7);
												String sk = st.wb(xm,R.id.wb3).zf();
												wb29.zf(sk);
												// When the comment's author is the logged-in user,
												// the follow button kp11 is hidden.
												if (zf.dy(pemail, zhuye.email))
												{
													kp11.kjd("gone");
												}
												// The panel's image list is shared, so it is cleared
												// before this comment's images are added.
												spq10.sc();//清除适配器列表
												spq10.sx();
												Object Jsonpc =  listItem.lbcfsj(-16);
												加载评论图片(String.valueOf(Jsonpc), lb10, spq10);
												// sunPid must be set before 子评论列表刷新, which sends it
												// as pid.
												sunPid = String.valueOf(listItem.lbcfsj(-5));

												// Old replies are cleared and the list hidden until
												// the refresh's success branch shows it again.
												spq6.sc();
												lb6.kjd("gone");
												xxbj33.kjd("visible");

												子评论列表刷新();
											}
											catch (Throwable e)
											{gj.sc(e);}
										}
										else
										{
											gj.tz(logon.class);
											gj.ts("请登录后再进行操作");
										}
									}
								});
							final wb wb5 = st.wb(xm,R.id.wb5);
							// Likes use this comment's pid (slot -5) and update the count held in
							// wb5.
							tx2.sj.dj(new View.OnClickListener() {

									@Override
									public void onClick(View p1)
									{
										if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
										{
											//调用点赞方法
											Object obpid = listItem.lbcfsj(-5);
											评论点赞(wb5, tx2, String.valueOf(obpid));

										}
										else
										{
											gj.tz(logon.class);
											gj.ts("请登录后再进行操作");
										}
									}
								});
						}
						catch (Throwable far)
						{gj.sc(far);}
					}
				});
			lb6 = st.v7lb(R.id.v7lb6);
			// Binds one reply row from the slots set by 子评论列表刷新: -1 id, -2 email, -4 content, -5
			// quoted text, -6 like state, -7 landlord, -8 medal, -9 callname, -11 toname, -12
			// manage_del, -13 image, -14 gender, -15 avatar, -16 nick color.
			spq6 = lb6.v7lbspq(bbs_sunComments_list.class, R.layout.bbs_sunComments_list, new OnUserAdapterView() {
					@Override
					public void getView(UserAdapter spq, int wz, View xmst)
					{
						final sj.lb listItem = sj.lb(xmst);
						final Object id = listItem.lbcfsj(-1);
						final Object email = listItem.lbcfsj(-2);
						listItem.lbcfsj(-3);
						Object content = listItem.lbcfsj(-4);
						Object pcontent = listItem.lbcfsj(-5);
						Object sfdz = listItem.lbcfsj(-6); 
						Object fmsfyt = listItem.lbcfsj(-7); 
						Object zh = listItem.lbcfsj(-8); 
						Object chwb = listItem.lbcfsj(-9);
						String.valueOf(listItem.lbcfsj(-10)); 
						Object huifuname = listItem.lbcfsj(-11);
						String sfnan = String.valueOf(listItem.lbcfsj(-14)); 
						String headURL = String.valueOf(listItem.lbcfsj(-15)); 
						View xm = listItem.lbxmst();
						if (zf.dy(sfnan, "0"))
						{
							kp c = st.kp(xm,R.id.kp8);
							c.kpbjys(main.蓝色);
						}
						else
						{
							kp c = st.kp(xm,R.id.kp8);
							c.kpbjys(main.粉色);
						}
						wb wb1 = st.wb(xm,R.id.wb1);
						// Unlike the top-level row, landlord and like state here are compared with
						// boolean true rather than the text "true".
						if (zf.dy(fmsfyt, true))
						{
							wb1.kjd("visible");
						}
						else
						{
							wb1.kjd("gone");
						}
						tx tx3 = st.tx(xm,R.id.tx3); 
						tx3.sj.dj(new View.OnClickListener() {

								@Override
								public void onClick(View p1)
								{
									String[] key = new String[]{"data"}; 
									Object[] value = new Object[]{email};
									gj.tz(user.class, key, value);
								}
							}); 
						String headpo = zf.th(headURL, main.默认图片域名, main.图片域名);
						设置图片(tx3, headpo);
						xxbj xxbj1 = st.xxbj(xm,R.id.xxbj1);
						// Reply tap: pid stays the open comment (sunPid), tpid becomes this
						// reply's id, and sxtype becomes "1". comments_manage_top "false" hides
						// both top options in the manage sheet.
						xxbj1.sj.dj(new View.OnClickListener() {
								@Override
								public void onClick(View p1)
								{
									pid = sunPid;
									tpid = String.valueOf(id);
									sxtype = "1";
									comments_manage_del = String.valueOf(listItem.lbcfsj(-12));
									comments_manage_top = "false";
									comments_content = String.valueOf(listItem.lbcfsj(-4)); 
									comments_top = "0";
									tc_wb42.performClick();
								}
							});
						final LinearLayout fkj = xxbj1.st;
						xxbj replyLayout = st.xxbj(xm,R.id.xxbj8);
						replyLayout.sj.dj(new View.OnClickListener() {

								@Override
								public void onClick(View p1)
								{
									fkj.performClick();
								}
							});
						//图片操作代码
						Object Jsonpc =  listItem.lbcfsj(-13);
						v7lb bjkbc = st.v7lb(xm,R.id.v7lb3);
						模拟父控件点击(bjkbc, xxbj1);
						UserAdapter userAdapter = bjkbc.v7lbspq(bbs_pic_item.class, R.layout.bbs_pic_item);
						加载评论图片(String.valueOf(Jsonpc), bjkbc, userAdapter);
						xxbj wbjs_v = st.xxbj(xm,R.id.xxbj7);
						// loader_view is reassigned right before each initView: first the reply
						// body goes into xxbj7, then the quoted text into xxbj6.
						Richtext.loader_view = wbjs_v;
						初始化富文本组件颜色();
						Richtext.initView(String.valueOf(content), 15, lei);
						final tx zan = st.tx(xm,R.id.tx2);
						if (zf.dy(sfdz, true))
						{
							zan.tx(R.mipmap.icon_bbs_like);
							zan.zs("#ffff5c5c");
						}
						else
						{
							zan.tx(R.mipmap.icon_bbs_unlike);
							zan.zs("#FFB2B2B2");
						}

						v7lb nick_list = st.v7lb(xm,R.id.v7lb2);
						final UserAdapter userAdapter1 = nick_list.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
						Object callname =  chwb;
						加载称号列表(String.valueOf(callname), nick_list, userAdapter1);
						v7lb medal_list = st.v7lb(xm,R.id.v7lb1);

						final UserAdapter userAdapter2 = medal_list.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
						Object medal =  zh;
						加载勋章列表(String.valueOf(medal), medal_list, userAdapter2);
						wb wb8 = st.wb(xm,R.id.wb8); 
						wb8.zfys(listItem.lbcfsj(-16));//调用昵称色彩
						wb wb6 = st.wb(xm,R.id.wb6);
						wb6.zf("回复 "+huifuname+":");
						kp kp2 = st.kp(xm,R.id.kp2);
						// With no quoted text (empty, null or "null"), kp2.g gets "0dp". Otherwise
						// it gets -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT.
						if (zf.dy(pcontent, "") || zf.dy(pcontent, null) || zf.dy(pcontent, "null"))
						{
							kp2.g("0dp");
						}
						else
						{
							kp2.g(-2);
						}
						xxbj xxbj6 = st.xxbj(xm,R.id.xxbj6);
						Richtext.loader_view = xxbj6;
						初始化富文本组件颜色();
						Richtext.initView(String.valueOf(pcontent), 14, lei);
						final wb wb5 = st.wb(xm,R.id.wb5);
						zan.sj.dj(new View.OnClickListener() {

								@Override
								public void onClick(View p1)
								{
									// Replies are liked by their own id from slot -1.
									Object obpid = listItem.lbcfsj(-1);
									评论点赞(wb5, zan, String.valueOf(obpid));
								}
				
							});
					}
				});
			// Nested scrolling is turned off on both comment lists and on the qtgd2 container.
			lb4.st.setNestedScrollingEnabled( false);
			st.qtgd(R.id.qtgd2).st.setNestedScrollingEnabled( false);
			lb6.st.setHasFixedSize( true);
			lb6.st.setNestedScrollingEnabled( false);
			// refreshLayout has to exist before 加载评论列表 runs, because that method starts by
			// finishing its refresh and load-more states.
			refreshLayout = (SmartRefreshLayout) ym[1].findViewById(R.id.v1);
			加载评论列表();
			// Pull-to-refresh ends any load-more, clears the rows, clicks the score refresh view,
			// reloads the details, and reloads comments from page 1.
			refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新监听

					@Override
					public void onRefresh(RefreshLayout p1)
					{
						refreshLayout.finishLoadmore();
						spq4.sc();
						刷新评分按钮.st.performClick();
						获取应用详情();
						加载评论列表();
					}
				});
			
			refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {//加载更多监听

					@Override
					public void onLoadmore(RefreshLayout p1)
					{
						加载();
					}
				});

			//评论二级刷新。
			refreshLayout2 = (SmartRefreshLayout) findViewById(R.id.v2);
			// Second refresh control for the reply panel: a pull reloads page 1, and load-more
			// asks for the next sunPage.
			refreshLayout2.setOnRefreshListener(new OnRefreshListener() {//刷新监听

					@Override
					public void onRefresh(RefreshLayout p1)
					{
						refreshLayout2.finishLoadmore();
						子评论列表刷新();
					}
				});
			
			refreshLayout2.setOnLoadmoreListener(new OnLoadmoreListener() {//加载更多监听

					@Override
					public void onLoadmore(RefreshLayout p1)
					{
						子评论列表加载更多();
					}
				});
		}
		catch (Throwable e)
		{gj.sc(e);}

		// 5 秒后若加载板块仍可见则提示超时
		gj.xc(new Thread() {
			@Override
			public void run()
			{
				gj.zt( 5000);
				gj.jmxc( new Runnable(){		
						@Override
						public void run()
						{
							if (xxbj10.kjd() == 0)
							{
								gj.ts("加载超时");
								xxbj10.kjd("gone");
							}
						}
					});
			}
		});
	}

	/**
	 * Rebuilds the recent grid from the twelve rows with the highest num. With twenty emojis used,
	 * the twelve most used appear, most used first. With no rows, xxbj43 is hidden.
	 */
	public void 最近使用表情包(){
		//先清空适配器
		this.spq12.sc();
		//查询最近表情
		sj.cxsj jk = this.sjk.cxsj("select * from `"+ "emoji" +"` order by num desc limit 12");
		if(jk.cxhs() != 0){
		this.xxbj43.kjd("visible");
		while(jk.xyh()){
			// Inside the loop, the local String EmojiDate and the local zf shadow the class names.
			// Column 1 (the stored name) is turned into a mipmap name by getVelua on a new
			// EmojiDate instance.
			String EmojiDate = jk.sj(1);
			EmojiDate zf = new EmojiDate();
			String 名称 = zf.getVelua(EmojiDate);
			int mipmap = this.getResources().getIdentifier(名称,"mipmap", this.getPackageName());
			int[] id = {
				R.id.wb1,R.id.wb2,
			};
			String[] string = {
				EmojiDate,this.sj.zh(mipmap).zstring(),
			};
			this.spq12.j(id, string);
			this.spq12.sx();
		}
		GridLayoutManager gm = new GridLayoutManager(lei,6); 
		this.lb12.st.setLayoutManager(gm);
		}else{
			//如果从来没有用过表情的话,就直接隐藏
			this.xxbj43.kjd("gone");
		}
	}

	public void 隐藏输入法(){
		 // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        // Uses the window token of the focused view; flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        // getCurrentFocus() returns null when nothing has focus, and the call then throws.
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
	}

	//举报
	public void 举报(int i){
		// Sends one report for the current selection. i is the category, 0 to 4 from
		// showReportMenu, and the id is pid for a top-level comment or tpid for a reply, chosen by
		// sxtype. The decoded msg goes to gj.ts whatever the code.
		gj.xc(new Thread(){
			public void run(){
				String id = null;
				boolean dy = zf.dy(sxtype, "0");
					if(dy){
						id = pid;
					}else{
						id = tpid;
					}
				final String[] s = {
						"email=" + zhuye.email,
						"token=" + zhuye.token,
						"tid=" + tid,
						"type=" + i,
						"pid=" + id,
						"content=",
						"typesof=1",
					};
				String url = wl.hq(main.url + "bbs.php?act=post&mod=report", s , "utf-8", null, true);
				gj.jmxc(new Runnable(){
					public void run(){
						try{
							String string = data.jiemi(url);
							zf.json json = zf.json(string);
							JSONObject json1 = json.json;
							Object code = json.hq(json1, "code");
							Object msg = json.hq(json1, "msg");
							boolean dy = zf.dy(code, false);
							if(dy){
								gj.ts(msg);
							}else{
								gj.ts(msg);
							}
						}catch(Throwable ex){
							gj.sc(ex);
						}
					}
				});
			}
		});
	}

	/**
	 * Fetches app_tali.php for appid and fills the info page, the related list, the ad slot and
	 * the score views. A code other than "true" calls gj.tz(logon.class) for "登录密钥错误", and both
	 * failure branches call gj.gb().
	 */
	public void 获取应用详情() {
		gj.xc(new Thread(){
			public void run(){
				String email = zhuye.email;
				String token = zhuye.token;
				String url = main.url +"app_tali.php";
				final String[] s = {
					"email=" + email,
					"token=" + token,
					"appid=" + appid,
				};
				// Uses the longer wl.hq form, with extra header text and two 20000 values.
				final String string = wl.hq(url, s , "utf-8", null, true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public void run(){
						// A response that arrives after the activity started finishing is dropped.
						if (app_details.this.isFinishing()) return;
						if(zf.dy(string,"") || zf.dy(string,null)){
							gj.ts("服务器返回错误");
						}else{
								// The bbs.php calls go through data.jiemi, but this response is
								// passed to base64.base64 with true before JSON parsing.
								String string1 = base64.base64(string,true);
								zf.json json = zf.json(string1);
								JSONObject json1 = json.json;
								Object msg = json.hq(json1, "msg");
								Object code = json.hq(json1, "code");
								boolean dy = zf.dy(code, "true");
								if(dy){
									JSONArray array = json.dxlb(json1, "list");
									int cd = json.cd(array);
						//先清空适配器
						spq.sc();
						// Rows go in from the last array entry to the first. The local names don't
						// match the keys: wb2 gets "status", slot -1 gets "time", 时间 gets "date",
						// and ID gets "appid", which the related-app tap sends as the next appid.
						while(cd > 0){
							--cd;
							JSONObject json2 = json.dx(array, cd);
							// name,content,size,wes,img,mem,date,appid,status,time
							Object 标题 = json.hq(json2, "name");
							Object 内容 = json.hq(json2, "content");
							Object 大小 = json.hq(json2, "size");
							Object 描述 = json.hq(json2, "wes");
							Object 图片 = json.hq(json2, "img");
							Object 会员 = json.hq(json2, "mem");
							Object 是否收藏 = json.hq(json2, "date");
							Object 时间 = json.hq(json2, "appid");
							Object 编号 = json.hq(json2, "status");
							Object 评分 = json.hq(json2, "time");
				int[] id = {
					R.id.wb2,-1,R.id.标题,R.id.内容,R.id.大小浏览,R.id.图片,R.id.会员,R.id.时间,R.id.ID,
				};
				Object[] string = {
				编号,评分,标题,内容,大小,图片,会员,是否收藏,时间,
				};
				spq.j(id, string);
									}
									
							spq.sx();
									
									wb16.zf(json.hq(json1, "time"));
									
									// type "1" hides the ad, score and several info blocks and
									// calls wb1.zdhs(2). Any other value shows them and calls
									// zdhs(1). k8 and w18 are only touched by the "1" branch.
									Object type3 = json.hq(json1, "type");
									boolean dy3 = zf.dy(type3, "1");
									if(dy3){
										k8.kjd("gone");
										kp6.kjd("gone");
										xxbj6.kjd("gone");
										xxbj37.kjd("gone");
										info_w4.kjd("gone");
										w9.kjd("invisible");
										wb7.kjd("gone");
										xxbj12.kjd("gone");
										w18.kjd("gone");
										wb1.zdhs(2);
										info_wb1.kjd("gone");
									}else{
										kp6.kjd("visible");
										xxbj6.kjd("visible");
										xxbj37.kjd("visible");
										info_w4.kjd("visible");
										w9.kjd("visible");
										wb7.kjd("visible");
										xxbj12.kjd("visible");
										wb1.zdhs(1);
										info_wb1.kjd("visible");
									}
									
									// Version text: string4 is zf.qc of the name with " v" and "
									// ", passed through zf.qctwkg. wb21 gets "v" plus string4, or
									// "-" when it is null. type2 comes from what zf.qc returns
									// after "v"+string4, and goes to wb23, or "-" when it is null.
									app_details.name = String.valueOf(json.hq(json1, "name"));
									String string2 = zf.qc(app_details.name," v", " ");
									String string4 = zf.qctwkg(string2);
									//版本----------------------------------版本
									String type4 = zf.qc(app_details.name,"v"+string4,null);
									String type2 = zf.qctwkg(type4);
									boolean dy1 = zf.dy(string4, null);
									if(!dy1){
										wb21.zf("v"+string4);
									}else{
										wb21.zf("-");
									}
									
									boolean dy4 = zf.dy(type2, null);
									if(!dy4){
										wb23.zf(type2);
									}else{
										wb23.zf("-");
									}
									
									Object qq = json.hq(json1, "qq");
									
									//处理推荐位广告
									Object ad = json.hq(json1, "ad");
									zf.json json3 = zf.json(ad);
									JSONObject json4 = json3.json;
									ad_id = String.valueOf(json3.hq(json4, "_id"));
									boolean dy2 = zf.dy(ad_id, "null");
									boolean dy7 = zf.dy(ad_id, null);
									if(dy2 || dy7){
										//null隐藏整个广告位
										kp6.kjd("gone");
									}

									ad_title = String.valueOf(json3.hq(json4,"title"));
									Object image = json3.hq(json4,"image");
									Object intro = json3.hq(json4,"intro");
									ad_type = String.valueOf(json3.hq(json4,"type"));
									tx6.tx(image);
									wb13.zf(ad_title);
									wb15.zf(intro);
								
								ad_data = String.valueOf(json3.hq(json4,"data"));
									ad_time = String.valueOf(json3.hq(json4,"time"));
									// Hiding xxbj10 here is what keeps the five-second check in
									// onCreate quiet.
									xxbj10.kjd("gone");
															
									try{
										//判断安装包是否已下载
										String text = wj.dqwb(main.file + "downurl.so");
										String string5 = zf.th(text, "内部存储/", "");
										String 匹配内部存储 = wj.hqml(string5);
										filename = 匹配内部存储 + app_details.name +".apk";
										boolean dy5 = wj.cz(filename);
										if(dy5){
											kp9.kjd("visible");
											xxbj39.kjd("gone");
										}else{
											kp9.kjd("gone");
											xxbj39.kjd("visible");
										}
									}catch(Throwable ex){
										gj.sc("判断文件是否存在异常:"+ex);
									}
									//处理详情页
									wb1.zf(app_details.name);
									app_details.dx = String.valueOf(json.hq(json1, "size"));
									
									Object score = json.hq(json1, "score");
									wb7.zf(score);
									
									Object comments = json.hq(json1, "comments");
									wb18.zf(comments + "条评价");
									w1.zf("共 "+ comments + "条 回复");
									
									wb2.zf(dx);
									wb20.zf(dx);
									Object wes = json.hq(json1, "wes");
									wb3.zf(wes);
									Object content = json.hq(json1, "content");
										w5.zf(content);
									// "page" is a category number from 1 to 6; other values leave
									// wb11 unchanged. Category 3 also sets info_w8 to "复制下载地址",
									// which startDownload checks in order to copy the link instead
									// of downloading.
									Object page = json.hq(json1, "page");
									String string3 = String.valueOf(page);
									//分类
									boolean dy6 = zf.dy(string3, "1");
									if(dy6){
										wb11.zf("#VIP专属");
									}else{
									boolean dy9 = zf.dy(string3, "2");
									if(dy9){
										wb11.zf("#实用软件");
									}else{
									boolean dy10 = zf.dy(string3, "3");
									if(dy10){
										wb11.zf("#电脑软件");
										info_w8.zf("复制下载地址");
									}else{
									boolean dy11 = zf.dy(string3, "4");
									if(dy11){
										wb11.zf("#影视音乐");
									}else{
									boolean dy12 = zf.dy(string3, "5");
									if(dy12){
										wb11.zf("#漫画小说");
									}else{
									boolean dy13 = zf.dy(string3, "6");
									if(dy13){
										wb11.zf("#其他软件");
									}
									}}}}}
									
									sj.zh zh = sj.zh();
									score_state = String.valueOf(json.hq(json1, "score_state"));
									lock = score_state;
									user_score_state = zh.zboolean(json.hq(json1, "user_score_state"), false);
									
									icon = String.valueOf(json.hq(json1,"icon"));
									//详情里面的图片
									Object img = json.hq(json1,"img");
									图片链接 = String.valueOf(img);
									
									Glide.with(app_details.this).load(icon).into(ictp.st);
									Glide.with(app_details.this).load(img).into(imtp.st);
									//获取是否是会员
									会员 = String.valueOf(json.hq(json1,"mem"));
									boolean dy14 = zf.dy(会员, "true");
									// download() reads 会员 too: for "true" it requires a login
									// before the download view is clicked.
									if(!dy14){
										//非会员直接隐藏
										tx4.kjd(View.GONE);
									}
									
									//收藏
									 Object colle = json.hq(json1,"colle");
									// "colle" equal to "true" tints tx5 red, and anything else
									// tints it black. toggleFavorite sets the same two colors
									// after each toggle.
									boolean dy15 = zf.dy(colle,"true");
									if(dy15){
										/*我是设置颜色*/
										tx5.st.setColorFilter(Color.parseColor("#FFF33B3D"));
									}else{
										tx5.st.setColorFilter(Color.parseColor("#000000"));
									}
								}else{
									if(zf.dy(msg,"登录密钥错误")){
										gj.ts("登录密钥错误请重新登录");
										gj.tz(logon.class);
										gj.gb();
									}else{
										gj.ts(msg);
										gj.gb();
									}
								}
						}
					}
				});
			}
		});
	}

	public void 加载(){
		//处理下拉成功或者失败隐藏动画
		refreshLayout.finishRefresh();
		// page starts at 1, so the first call asks for page 2. page advances before the request
		// and is not reset here. A failed page steps it back, so the same page is asked for again.
		++page;
		// 本页 remembers the page this call asked for. The step-back only happens while page still
		// holds that value, so a reset by 加载评论列表 in between is not undone. Example: page 2 fails
		// while page is still 2, so page returns to 1.
		final int 本页 = page;
		gj.xc(new Thread(){
			public void run(){
				// The array reads the page field when the thread builds it, not 本页.
				final String[] s = {
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + tid,
					"type=" + type,
					"page=" + page,
					"typesof=1",
				};
				final String string = wl.hq(main.url + "bbs.php?act=post&mod=getCommentsList", s , "utf-8", null, true);
				    gj.jmxc(new Runnable(){
						public void run(){
							try{
								String string1 = data.jiemi(string);
								zf.json json = zf.json(string1);
								JSONObject json1 = json.json;
								Object code = json.hq(json1, "code");
								boolean dy = zf.dy(code, false);
								if(dy){
									Object msg = json.hq(json1,"msg");
									gj.ts(msg);
									if (page == 本页) page--;
									//加载失败重新隐藏动画弹出
									refreshLayout.finishLoadmore();
								}else{
										JSONArray array = json.dxlb(json1, "rows");
										int cd =json.cd(array);
										// An empty page only produces a message and keeps page
										// advanced, so the next load-more asks for the page after
										// it.
										if(cd <=0){
											gj.ts("没有更多了哦");
										}else{
											// New rows are appended after the existing ones;
											// 加载详情评论列表 calls sx and hides xx39.
											加载详情评论列表(json,cd,array);
										}
										//加载完毕隐藏动画弹出
										refreshLayout.finishLoadmore();
								}
							}catch(Throwable ex){
								gj.sc(ex);
								if (page == 本页) page--;
								//加载失败重新隐藏动画弹出
								refreshLayout.finishLoadmore();
							}
						}
					});
			}
		});
	}

	/**
	 * Toggles a like on comment 评论id and adjusts the count in textView. The count is read before
	 * the request, so parseInt throws at once if the text is not a number.
	 */
	public void 评论点赞 (wb textView,tx imageView,String 评论id){
		final wb textView1 = textView;
		final tx img = imageView;
		String string = textView1.zf();
		int 当前评论点赞次数 = sj.zh().zint(Integer.parseInt(string));
		final int Num = 当前评论点赞次数;
        gj.xc(new Thread(){
			public void run(){
				xt.sbxx().id();
				final String[] s = {
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" +tid,
					"pid=" + 评论id,
					"type=5",
					"typesof=1"
				};
				final String string = wl.hq(main.url + "bbs.php?act=post&mod=clickLike", s , "utf-8", null, true);
				gj.jmxc(new Runnable(){
					public void run(){
						try{
							String string1 = data.jiemi(string);
							zf.json json = zf.json(string1);
							JSONObject json1 = json.json;
							Object code = json.hq(json1,"code");
							Object msg = json.hq(json1,"msg");
							boolean dy = zf.dy(code, false);
							if(dy){
								gj.ts(msg);
							}else{
								// The server toggles the like. A message containing "成功" counts as
								// a new like, and any other success message counts as a removal.
								// With 7 shown, the result is 8 with the red icon or 6 with the
								// grey one.
								boolean dy1 = zf.cz(msg, "成功");
								if(dy1){
									int 当前评论点赞次数 = Num;
									当前评论点赞次数 = 当前评论点赞次数 + 1;
									textView1.zf(当前评论点赞次数);
									
									/*我是设置颜色*/
									img.tx(R.mipmap.icon_bbs_like);
									img.zs("#ffff5c5c");
								}else{
									int 当前评论点赞次数 = Num;
									当前评论点赞次数 = 当前评论点赞次数 - 1;
									textView1.zf(当前评论点赞次数);
									
									/*我是设置颜色*/
									img.tx(R.mipmap.icon_bbs_unlike);
									img.zs("#FFB2B2B2");
								}
							}
						}catch(Throwable ex){
							gj.sc(ex);
						}
					}
				});
			}
		});
	}

	/**
	 * Fills a review body. loadText joins its text pieces; 评分 and 资源 are zf.qc results with [评分]
	 * and [资源] as start and end markers. What follows the second [资源] is rendered by Richtext into
	 * the caller's loader_view.
	 */
	public void 设置评分(String str,wb wb1,wb wb2,tx img1,tx img2,tx img3,tx img4,tx img5){
		String string = loadText(str);
		String 评分 = zf.qc(string,"[评分]","[评分]");
		String 资源 = zf.qc(string,"[资源]","[资源]");
		String 风险 = zf.qc(string,"[资源]"+资源+"[资源]",null);
		// The remainder is rebuilt in the <#fvs:text# value=... /#text#> form that loadText reads.
		String 赋文本 ="<#fvs:text# value="+zf.qctwkg(风险)+" /#text#>";
		wb1.zf(评分);
		wb2.zf(资源);
		//根据评分设置星星
		boolean dy = zf.dy(评分, "5.0分");
		if(dy){
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_star);
		img3.tx(R.mipmap.app_star);
		img4.tx(R.mipmap.app_star);
		img5.tx(R.mipmap.app_star);
		}else{
		boolean dy1 = zf.dy(评分, "4.0分");
		if(dy1){
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_star);
		img3.tx(R.mipmap.app_star);
		img4.tx(R.mipmap.app_star);
		img5.tx(R.mipmap.app_un_star);
		}else{
		boolean dy2 = zf.dy(评分, "3.0分");
		if(dy2){
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_star);
		img3.tx(R.mipmap.app_star);
		img4.tx(R.mipmap.app_un_star);
		img5.tx(R.mipmap.app_un_star);
		}else{
		boolean dy3 = zf.dy(评分, "2.0分");
		if(dy3){
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_star);
		img3.tx(R.mipmap.app_un_star);
		img4.tx(R.mipmap.app_un_star);
		img5.tx(R.mipmap.app_un_star);
		}else{
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_un_star);
		img3.tx(R.mipmap.app_un_star);
		img4.tx(R.mipmap.app_un_star);
		img5.tx(R.mipmap.app_un_star);
		}}}}
		Richtext.initView(赋文本, 15, lei);
	}

	/**
	 * Builds a fresh color map on every call, then calls richtext.init(). Callers run it right
	 * before Richtext.initView, so each render starts from these colors.
	 */
	public void 初始化富文本组件颜色(){
		Richtext richtext = Richtext;
		//高亮颜色集合
		richtext.Richtext_color = new HashMap<String, String>();
		// 代码颜色标题
		richtext.Richtext_color.put("color_title", "#9D6A4D");
		// thml标签字体颜色
		richtext.Richtext_color.put("color", "#545454");
		// thml标签背景颜色
		richtext.Richtext_color.put("bg", "#F4F4F4");
		// 背景,代码标签
		richtext.Richtext_color.put("bg_code", "#F7F8FA");
		// 字体,代码标签
		richtext.Richtext_color.put("color_code", "#4E4F4F");
		// 引用模块背景颜色
		richtext.Richtext_color.put("bg_block", "#EFF0F4");
		// 引用模块背景颜色
		richtext.Richtext_color.put("bgs_block", "#DEDFE4");
		// 引用模块字体颜色
		richtext.Richtext_color.put("color_block", "#999999");
		// 链接用户名前缀颜色
		richtext.Richtext_color.put("color_name", "#ff000000");
		// 链接用户前缀符号颜色
		richtext.Richtext_color.put("color_sign", "#999999");
		// 链接用户链接颜色
		richtext.Richtext_color.put("color_url", "#999999");
		richtext.init();
	}	

	//设置图片
	public void 设置图片(tx image,String url){
		// Loads url into the image, with error_image used when loading fails.
		Glide.with(lei).load(url).error(R.mipmap.error_image).into(image.st);
	}

	/*评论图片适配器*/
	public void 加载评论图片(String url,v7lb v7lb1,v7lb.UserAdapter adp){
		if(zf.dy(url,"") || zf.dy(url,null) || zf.dy(url,"null")){

		}else{
			String[] string = zf.fg(url, ",");
			int length = string.length;
			for(String var : string){
				String string4 = zf.qctwkg(var);
				int[] id = {
					R.id.img,-1,-2,-3,
				};
				Object[] string1 = {
					string4,1,length,url
				};//图片链接 1 图片数量 原图集合链接
				adp.j(id, string1);
			}
			adp.sx();
			// Three columns, so seven images take three rows.
			GridLayoutManager gm = new GridLayoutManager(lei,3,GridLayoutManager.VERTICAL,false);
			v7lb1.st.setLayoutManager(gm);
		}
	}

	/*列表松手时模拟点击父控件*/
	public boolean 模拟父控件点击(v7lb v7lb1,xxbj barLayout){
		final v7lb Map = v7lb1;
		final xxbj linearLayout1 = barLayout;
		Map.st.setOnTouchListener(new View.OnTouchListener(){
				public boolean onTouch(View view, MotionEvent motionEvent){
					int action = motionEvent.getAction();
					if(action ==MotionEvent.ACTION_UP){
						final xxbj L = linearLayout1;
						L.st.performClick();
					}
					return false;
				}
		});
		return false;
	}

    /**
     * Appends rows from the last index down to 0 and calls sx once at the end; 加载评论列表 clears
     * first. Slots: -1 id, -2 vip, -3 callname, -4 medal, -5 pid, -6 email, -7 content, -8 top, -9
     * reply preview, -10 landlord, -11 reply count, -12 like state, -13 and -20 avatar, -14
     * manage_del, -15 manage_top, -16 images, -17 reward, -18 reward list, -19 gender, -21 nick
     * color, -22 review.
     */
    public void 加载详情评论列表(zf.json json, int index, JSONArray rows){
        try {
            while(index>0){
                index--;
                JSONObject row=json.dx(rows,index);
                Object id=json.hq(row,"id");
                Object name=json.hq(row,"name");
                Object tx=json.hq(row,"tx");
                Object vip=json.hq(row,"vip");
                Object callname=json.hq(row,"callname");
                Object medal=json.hq(row,"medal");
                Object lv=json.hq(row,"lv");
                Object pid=json.hq(row,"pid");
                Object email=json.hq(row,"email");
                Object content=json.hq(row,"content");
                Object likeNum=json.hq(row,"likeNum");
                Object comments=json.hq(row,"comments");
                Object top=json.hq(row,"top");
                Object time=json.hq(row,"time");
                Object list=json.hq(row,"list");
                Object landlord=json.hq(row,"landlord");
                Object like_state=json.hq(row,"like_state");
                Object manage_top=json.hq(row,"manage_top");
                Object manage_del=json.hq(row,"manage_del");
                Object image=json.hq(row,"image");
                Object reward=json.hq(row,"reward");
                Object rewardList=json.hq(row,"rewardList");
                Object gender=json.hq(row,"gender");
                Object nick_color=json.hq(row,"nick_color");
                Object review=json.hq(row,"review");
                // View ids get the text: wb8 name, wb23 lv, wb10 reward, wb5 like count, wb4 reply
                // count, wb3 time, and wb6 "查看更多回复(n)" built from the same count, so a count of 3
                // gives 查看更多回复(3).
                spq4.j(new int[]{-22,-21,-19,R.id.wb10,-18,-17,-16,-14,-15,-13,R.id.wb8,-1,-20,-2,-3,-4,R.id.wb23,-5,-6,-7,R.id.wb5,R.id.wb4,-11,-8,R.id.wb3,-9,-10,R.id.wb6,-12},new Object[]{review,nick_color,gender,reward,rewardList,reward,image,manage_del,manage_top,tx,name,id,tx,vip,callname,medal,lv,pid,email,content,likeNum,comments,comments,top,time,list,landlord,"查看更多回复("+comments+")",like_state});
            }
            spq4.sx();
            xx39.kjd("gone");
        }catch(Throwable e){
            gj.sc(e);
        }
    }

    /**
     * Reloads comments from page 1 for the current type. It ends both refresh animations, colors
     * the tab for type 1 or 2, and clears spq4 before requesting. No rows shows xx6 and hides jdt6
     * and xd1; an error code only passes msg to gj.ts.
     */
    public void 加载评论列表(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if(type==1){
            k2.kpbjys("#ffffffff");
            k3.kpbjys("#00000000");
            w2.zfys("#000000");
            w4.zfys("#999999");
        }else if(type==2){
            k3.kpbjys("#ffffffff");
            k2.kpbjys("#00000000");
            w4.zfys("#000000");
            w2.zfys("#999999");
        }
        // page is reset before the thread starts, so the next 加载 asks for page 2.
        page=1;
        spq4.sc();
        gj.xc(new Thread(){
            public void run(){
                String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"type="+type,"page="+page,"typesof=1"};
                final String back = wl.hq(main.url+"bbs.php?act=post&mod=getCommentsList", params,"utf-8", null,true);
                gj.jmxc(new Runnable(){
                    public void run(){
                        try {
                            String csdata = data.jiemi(back);
                            zf.json json=zf.json(csdata);
                            JSONObject object=json.json;
                            Object code=json.hq(object, "code");
                            if(zf.dy(code, false)){
                                Object msg=json.hq(object, "msg");
                                gj.ts(msg);
                            }else{
                                JSONArray rows=json.dxlb(object, "rows");
                                int lens=json.cd(rows);
                                if(lens<=0){
                                    jdt6.kjd("gone");
                                    xx6.kjd("visible");
                                    xd1.kjd("gone");
                                }else{
                                    xd1.kjd("visible");
                                    加载详情评论列表(json, lens, rows);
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

    //拼接内容中所有 text 片段的文字
    public String loadText(String content){
        // The field text is reused as the accumulator and reset here. content is split on "<#fvs";
        // each piece where zf.cz finds ":text# " adds what zf.qc returns for ":text# value=" and "
        // /#text#>". Content with no such piece gives "".
        text="";
        String[] vs = zf.fg(content,"<#fvs");
        for (String value : vs) {
            if(zf.cz(value,":text# ")){
                String _text = zf.qc(value,":text# value=", " /#text#>");
                text=text+_text;
            }
        }
        return text;
    }

    /**
     * Clears the adapter, then adds one row per entry of the JSON array string data, last entry
     * first: wb1 gets "+" and the amount, and slot -1 the image. The array is wrapped as
     * {"rewardList":data} so it can be read as an object field. The list scrolls horizontally.
     */
    public void 加载评论打赏列表(String data, v7lb h, v7lb.UserAdapter a){
        a.sc();
        v7lb st = h;
        v7lb.UserAdapter adapter = a;
        zf.json json = zf.json("{\"rewardList\":"+data+"}");
        JSONArray array2 = json.dxlb(json.json, "rewardList");
        int index=json.cd(array2);
        while (index>0) {
           index--;
           Object object2 = json.hq(array2,index);
           Object email=json.hq(object2,"email");
           Object num=json.hq(object2,"num");
           Object img=json.hq(object2,"img");
           adapter.j(new int[]{R.id.wb1,-1},new Object[]{"+"+num,img});
        }
        adapter.sx();
        LinearLayoutManager manager = new LinearLayoutManager(lei);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        st.st.setLayoutManager(manager);
    }

    /**
     * Same pattern for titles: each entry puts text in wb1, with textColor and bgColor in slots -1
     * and -2.
     */
    public void 加载称号列表(String data, v7lb h, v7lb.UserAdapter a){
        a.sc();
        v7lb st = h;
        v7lb.UserAdapter adapter = a;
        zf.json json = zf.json("{\"userCallName\":"+data+"}");
        JSONArray array2 = json.dxlb(json.json, "userCallName");
        int index=json.cd(array2);
        while (index>0) {
           index--;
           Object object2 = json.hq(array2,index);
           Object text=json.hq(object2,"text");
           Object textColor=json.hq(object2,"textColor");
           Object bgColor=json.hq(object2,"bgColor");
           adapter.j(new int[]{R.id.wb1,-1,-2},new Object[]{text,textColor,bgColor});
        }
        adapter.sx();
        LinearLayoutManager manager = new LinearLayoutManager(lei);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        st.st.setLayoutManager(manager);
    }

    /**
     * Same pattern for medals: icon goes in img, and width, height and padding in slots -1 to -3.
     */
    public void 加载勋章列表(String data, v7lb h, v7lb.UserAdapter a){
        a.sc();
        v7lb st = h;
        v7lb.UserAdapter adapter = a;
        zf.json json = zf.json("{\"userMedal\":"+data+"}");
        JSONArray array2 = json.dxlb(json.json, "userMedal");
        int index=json.cd(array2);
        while (index>0) {
           index--;
           Object object2 = json.hq(array2,index);
           Object icon=json.hq(object2,"icon");
           Object width=json.hq(object2,"width");
           Object height=json.hq(object2,"height");
           Object padding=json.hq(object2,"padding");
           adapter.j(new int[]{R.id.img,-1,-2,-3},new Object[]{icon,width,height,padding});
        }
        adapter.sx();
        LinearLayoutManager manager = new LinearLayoutManager(lei);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        st.st.setLayoutManager(manager);
    }

    /**
     * Returns the compression target folder under external storage. It writes a .nomedia file
     * through wj.xrwb first and ignores the result of mkdirs, so the path is returned whether or
     * not the folder was just made.
     */
    private String getPath(){
        String path = Environment.getExternalStorageDirectory()+"/waruan/cache/";
        wj.xrwb(path+".nomedia", "");
        File file = new File(path);
        if(file.mkdirs()){

        }
        return path;
    }

    //图片上传鉴别
    public void 上传鉴别(final File file){
        // First step of a comment image upload: posts the compressed file to main.鉴黄api and hands
        // the response and any error to 上传图片到图床, where data.鉴黄 decides whether the upload goes on.
        final String file_source=file.toString();
        // TIME_OUT_DURATION is a static BaseOkHttp field, so the 6000 set here also applies to
        // later requests made through that library.
        BaseOkHttp.TIME_OUT_DURATION=6000;
        HttpRequest.build(lei, main.鉴黄api)
            .addHeaders("Charset", "UTF-8")
            .addHeaders("Connection", "keep-alive")
            .addHeaders("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36")
            .addParameter("image", wj.wj(file_source))
            .setUploadProgressListener(new UploadProgressListener() {
                @Override
                public void onUpload(float progress, long current, long total, boolean done) {

                }
            })
            .setResponseListener(new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    上传图片到图床(wj.wj(file_source),response,error);
                }
            })
            .doPost();
    }

    //上传图片
    public void 上传图片(File p1){
        // v is the layout inside tc, so the status text appears in that dialog while screening and
        // upload run.
        final wb uptext=st.wb(v, R.id.wb1);
        String name = p1.getName();
        uptext.zf("正在上传~");
        上传鉴别(p1);
    }

    /**
     * Runs after screening. When data.鉴黄(s, e) returns false, it passes the refusal to gj.ts and
     * dismisses tc without uploading. Otherwise it uploads path to main.图床链接 + "api/v1/upload/"
     * with the strategy, album and a Bearer header, then reads data.links.url from the reply.
     */
    public void 上传图片到图床(final File file,final String s,final Exception e){
        final String path=file.toString();
        gj.xc(new Thread(){
                public void run(){
                    gj.zt(200);
                    String[] param={"permission=0","strategy_id="+main.储存策略ID,"album_id="+main.相册ID};
                    String[] d={path};
                    String h="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=application/json||Authorization=Bearer "+main.图床token;
                    data 数据=new data(_APPINFO);
                    //鉴别未通过时禁止上传
                    if (!数据.鉴黄(s,e)) {
                        gj.jmxc(new Runnable(){
                                public void run(){
                                    gj.ts("上传失败，图片涉嫌违规，禁止上传");
									tc.dismiss();
                                }
                            });
                        return;
                    }
                    String url2=main.图床链接+"api/v1/upload/";
                    final String back = wl.scwj(url2, param, d, "utf-8",h ); 
                    gj.jmxc(new Runnable(){
                            public void run(){
                                try{
                                    zf.json json = zf.json(back);
                                    JSONObject rows = json.json;
                                    Object status=json.hq(rows,"status");
                                    Object message=json.hq(rows,"message");
                                    if (zf.dy(status,true)) {
                                        Object data=json.hq(rows, "data");
                                        zf.json json2=zf.json(data);
                                        Object links=json2.hq(json2.json, "links");
                                        zf.json json3 = zf.json(links);
                                        Object url=json3.hq(json3.json, "url");
                                        if (!zf.dy(url,"") && !zf.dy(url,null)) {
                                            // At nine entries the URL is not kept. Otherwise it is
                                            // added to updata and put in the tray with slot -1 set
                                            // to 1, marking an image row, and the raw URL in slot
                                            // -2.
                                            if (updata.size() >= 9) {
                                                gj.ts("最多上传9张图片!");
                                            } else {
                                                updata.add(url);
                                                String displayUrl= zf.th(url, main.默认图片域名,main.图片域名);
                                                spq9.j(new int[]{R.id.tx1,-1,-2},new Object[]{displayUrl,1,url});
                                                gj.sc("上传成功");
                                                spq9.sx();
                                                gj.ts(message);
                                            }
											// tc is dismissed on every path of this Runnable,
											// success or not.
											tc.dismiss();
                                        }else{
                                            gj.ts(message);
											tc.dismiss();
                                        }
                                    } else {
                                        gj.ts(message);
										tc.dismiss();
                                    }
                                }catch(Throwable e){
                                    gj.sc(e);
                                    gj.ts("上传失败");
									tc.dismiss();
                                }
                            }
                        });
                }
            });
    }

    //子评论的列表加载
    public void 子评论列表刷新(){
        // Reloads the reply panel from page 1 for sunPid. Besides the rows, it refreshes the
        // follow button, the comment's like count, reply count, total and like icon. Rows use the
        // slot layout read by the spq6 binder and are added last entry first. After a success,
        // xxbj33 ends hidden and lb6 shown, whatever the row count.
        spq6.sc();
        sunPage = 1;
        gj.xc(new Thread(){
            public void run(){
                String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"pid="+sunPid,"page="+1,"type="+1};
                final String back = wl.hq(main.url+"bbs.php?act=post&mod=getSunCommentsList", params,"utf-8", null,true);
                gj.jmxc(new Runnable(){
                    public void run(){
                        try {
                            String csdata = data.jiemi(back);
                            zf.json json=zf.json(csdata);
                            JSONObject object=json.json;
                            Object code=json.hq(object, "code");
                            if(zf.dy(code, false)){
                                Object msg=json.hq(object, "msg");
                                gj.ts(msg);
                                refreshLayout2.finishRefresh();
                            }else{
                                Object follow_state=json.hq(object, "follow_state");
                                Object likeNum=json.hq(object, "likeNum");
                                Object comments=json.hq(object, "comments");
                                Object total=json.hq(object, "total");
                                Object like_state=json.hq(object, "like_state");
                                if (zf.dy(follow_state,true)) {
                                    kp11.kpbjys("#fafafa");
                                    wb9.zf("已关注");
                                    wb9.zfys("#000000");
                                } else {
                                    kp11.kpbjys("#ff808080");
                                    wb9.zf("关注ta");
                                    wb9.zfys("#ffffff");
                                }
                                wb31.zf(likeNum);
                                wb30.zf(comments);
                                wb33.zf(total);
                                // like_state false gets the grey unlike icon; any other value gets
                                // the red like icon.
                                if(zf.dy(like_state,false)){
                                     tx12.tx(R.mipmap.icon_bbs_unlike);
                                     tx12.zs("#FFB2B2B2");
                                }else{
                                    tx12.tx(R.mipmap.icon_bbs_like);
                                    tx12.zs("#ffff5c5c");
                                }
                                JSONArray rows=json.dxlb(object, "rows");
                                int lens=json.cd(rows);
                                if(lens>0){
                                    while(lens>0){
                                        lens--;
                                        JSONObject row=json.dx(rows,lens);
                                        Object id=json.hq(row,"id");
                                        Object email=json.hq(row,"email");
                                        Object toemail=json.hq(row,"toemail");
                                        Object content=json.hq(row,"content");
                                        Object likeNum2=json.hq(row,"likeNum");
                                        Object tpcontent=json.hq(row,"tpcontent");
                                        Object time=json.hq(row,"time");
                                        Object name=json.hq(row,"name");
                                        Object userimg=json.hq(row,"userimg");
                                        Object toname=json.hq(row,"toname");
                                        Object like_state2=json.hq(row,"like_state");
                                        Object landlord=json.hq(row,"landlord");
                                        Object lv=json.hq(row,"lv");
                                        Object medal=json.hq(row,"medal");
                                        Object callname=json.hq(row,"callname");
                                        Object vip=json.hq(row,"vip");
                                        Object manage_del=json.hq(row,"manage_del");
                                        Object image=json.hq(row,"image");
                                        Object gender=json.hq(row,"gender");
                                        Object nick_color=json.hq(row,"nick_color");
                                        spq6.j(new int[]{-16,-14,-13,-12,-1,-2,-3,-4,R.id.wb5,-5,R.id.wb3,R.id.wb8,-15,-6,-7,R.id.wb23,-8,-9,-10,-11},new Object[]{nick_color,gender,image,manage_del,id,email,toemail,content,likeNum2,tpcontent,time,name,userimg,like_state2,landlord,lv,medal,callname,vip,toname});
                                    }
                                    spq6.sx();
                                }else{
                                    xxbj33.kjd("visible");
                                }
                                refreshLayout2.finishRefresh();
                                xxbj33.kjd("gone");
                                lb6.kjd("visible");
                            }
                        }catch(Throwable e){
                            gj.sc(e);
                            refreshLayout2.finishRefresh();
                        }
                    }
                });
            }
        });
    }

    public void 子评论列表加载更多(){
        // sunPage advances before the request and is set back on an error response or
        // exception, so the next call asks for the same page again.
        sunPage++;
        // Same guard as 加载: sunPage is stepped back only while it still equals 本页, so a reset by
        // 子评论列表刷新 in between stays.
        final int 本页 = sunPage;
        gj.xc(new Thread(){
            public void run(){
                String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"pid="+sunPid,"page="+sunPage,"type="+1};
                final String back = wl.hq(main.url+"bbs.php?act=post&mod=getSunCommentsList", params,"utf-8", null,true);
                gj.jmxc(new Runnable(){
                        public void run(){
                            try {
                                String csdata = data.jiemi(back);
                                zf.json json=zf.json(csdata);
                                JSONObject object=json.json;
                                Object code=json.hq(object, "code");
                                if(zf.dy(code, false)){
                                    Object msg=json.hq(object, "msg");
                                    gj.ts(msg);
                                    if (sunPage == 本页) sunPage--;
                                    refreshLayout2.finishLoadmore();
                                }else{
                                    Object follow_state=json.hq(object, "follow_state");
                                    Object likeNum=json.hq(object, "likeNum");
                                    Object comments=json.hq(object, "comments");
                                    Object total=json.hq(object, "total");
                                    Object like_state=json.hq(object, "like_state");
                                    if (zf.dy(follow_state,true)) {
                                        kp11.kpbjys("#fafafa");
                                        wb9.zf("已关注");
                                        wb9.zfys("#000000");
                                    } else {
                                        kp11.kpbjys("#ff808080");
                                        wb9.zf("关注ta");
                                        wb9.zfys("#ffffff");
                                    }
                                    wb31.zf(likeNum);
                                    wb30.zf(comments);
                                    wb33.zf(total);
                                    if(zf.dy(like_state,false)){
                                        tx12.tx(R.mipmap.icon_bbs_unlike);
                                        tx12.zs("#FFB2B2B2");
                                    }else{
                                        tx12.tx(R.mipmap.icon_bbs_like);
                                        tx12.zs("#ffff5c5c");
                                    }
                                    JSONArray rows=json.dxlb(object, "rows");
                                    int lens=json.cd(rows);
                                    if(lens>0){
                                        while(lens>0){
                                            lens--;
                                            JSONObject row=json.dx(rows,lens);
                                            Object id=json.hq(row,"id");
                                            Object email=json.hq(row,"email");
                                            Object toemail=json.hq(row,"toemail");
                                            Object content=json.hq(row,"content");
                                            Object likeNum2=json.hq(row,"likeNum");
                                            Object tpcontent=json.hq(row,"tpcontent");
                                            Object time=json.hq(row,"time");
                                            Object name=json.hq(row,"name");
                                            Object userimg=json.hq(row,"userimg");
                                            Object toname=json.hq(row,"toname");
                                            Object like_state2=json.hq(row,"like_state");
                                            Object landlord=json.hq(row,"landlord");
                                            Object lv=json.hq(row,"lv");
                                            Object medal=json.hq(row,"medal");
                                            Object callname=json.hq(row,"callname");
                                            Object vip=json.hq(row,"vip");
                                            Object manage_del=json.hq(row,"manage_del");
                                            Object image=json.hq(row,"image");
                                            Object gender=json.hq(row,"gender");
                                            Object nick_color=json.hq(row,"nick_color");
                                            spq6.j(new int[]{-16,-14,-13,-12,-1,-2,-3,-4,R.id.wb5,-5,R.id.wb3,R.id.wb8,-15,-6,-7,R.id.wb23,-8,-9,-10,-11},new Object[]{nick_color,gender,image,manage_del,id,email,toemail,content,likeNum2,tpcontent,time,name,userimg,like_state2,landlord,lv,medal,callname,vip,toname});
                                        }
                                        spq6.sx();
                                    }else{
                                        // An empty page keeps sunPage advanced.
                                        gj.ts("没有更多了哦");
                                    }
                                    refreshLayout2.finishLoadmore();
                                    xxbj33.kjd("gone");
                                    lb6.kjd("visible");
                                }
                            }catch(Throwable e){
                                gj.sc(e);
                                if (sunPage == 本页) sunPage--;
                                refreshLayout2.finishLoadmore();
                            }
                        }
                    });
            }
        });
    }

    /**
     * Three cases. Request code 63931 uploads one image for the feedback sheet. A null intent for
     * any other code is only logged. Any other result, such as request code 1 from the tray's add
     * tile, goes through the level check, compression and the comment image upload.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 选择的图片上传后附加到反馈
        if (requestCode == 63931) {
            final String path = sj.hquri(intent);
            gj.sc(path);
            if (zf.dy(path, "") || zf.dy(path, null)) {

            } else {
                final String 图片地址 = path;
                final tx tx1 = ((tx) st.tx(e, Integer.valueOf(R.id.tx1)));
                final tx tx2 = ((tx) st.tx(e, Integer.valueOf(R.id.tx2)));
                final tx tx3 = ((tx) st.tx(e, Integer.valueOf(R.id.tx3)));
                final TextView wb8 = ((wb) st.wb(e, Integer.valueOf(R.id.wb8))).st;
                final TextView wb9 = ((wb) st.wb(e, Integer.valueOf(R.id.wb9))).st;
                final TextView wb10 = ((wb) st.wb(e, Integer.valueOf(R.id.wb10))).st;
                gj.xc(new Thread() {
                    public void run() {
                        final String link = main.tpurl + "feedup.php";  //接口地址
                        final String[] value = {
                                "filename=1.png"
                        };
                        final String[] name = {图片地址};
                        // Multipart upload to main.tpurl + "feedup.php" with a fixed
                        // filename=1.png.
                        final String response = wl.scwj(link, value, name, "utf-8");
                        gj.sc(response);
                        gj.jmxc(new Runnable() {
                            public void run() {
                                if (zf.dy(response, "") || zf.dy(response, null)) {
                                    gj.ts("网络链接失败");
                                } else {
                                    zf.json json = zf.json(response);
                                    JSONObject data = json.json;
                                    // code must be numeric text, or parseInt throws. Code 1 puts
                                    // the picked file in the slot chosen by num and appends the
                                    // returned link plus "|" to that slot's field, so two uploads
                                    // into slot 1 leave "link1|link2|" in wb8.
                                    int code = Integer.parseInt(String.valueOf(json.hq(data, "code")));
                                    if (code == 1) {
                                        Object url = json.hq(data, "link");
                                        if (num == 1) {
                                            gj.ts("上传成功");
                                            tx1.tx(图片地址);
                                            wb8.append((CharSequence) url);
                                            wb8.append("|");
                                        } else if (num == 2) {
                                            gj.ts("上传成功");
                                            tx2.tx(图片地址);
                                            wb9.append((CharSequence) url);
                                            wb9.append("|");
                                        } else if (num == 3) {
                                            gj.ts("上传成功");
                                            tx3.tx(图片地址);
                                            wb10.append((CharSequence) url);
                                            wb10.append("|");
                                        }
                                    } else {
                                        gj.ts("上传失败，请重试");
                                    }
                                }

                            }
                        });
                    }

                });
            }
        } else if (zf.dy(intent, null)) {
            gj.sc("取消选择");
        } else {
            // A true data.checkVpn() stops the picker flow before anything is compressed.
            if (data.checkVpn()) {
                gj.ts("上传失败,网络环境异常!");
                return;
            }
            if ((sj.zh().zint(Integer.parseInt(zf.qctwkg(zf.qc(zhuye.lv, "Lv.", null))))) >= 2) {
            } else {
                gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
                return;
            }
            // Paths come back in the "extra_data" string list; each becomes a File for the
            // compressor.
            ArrayList<String> imagePaths = intent.getStringArrayListExtra("extra_data");
            final ArrayList<File> fileList = new ArrayList<File>();

            for (String paths : imagePaths) {  //遍历图片
                File file = new File(paths);
                fileList.add(file);
            }
            // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter keeps empty
            // paths and .gif files out of compression. onSuccess runs once per output file, so
            // each image is screened and uploaded on its own.
            Luban.with(this)
                    .load(fileList)
                    .ignoreBy(100)
                    .setTargetDir(getPath())
                    .setFocusAlpha(false)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Output names are the MD5 of the source path, written in base 32,
                            // plus ".jpg", so the same source path maps to the same name in the
                            // cache folder. If MD5 is unavailable, the name stays "".
                            String bms = "";
                            try {
                                MessageDigest md5 = MessageDigest.getInstance("MD5");
                                md5.update(filePath.getBytes());
                                bms = new BigInteger(1, md5.digest()).toString(32);
                                bms += ".jpg";
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                            return bms;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // tc is shown when compression starts; 上传图片到图床 and onError dismiss it.
                            tc.show();
                        }

                        @Override
                        public void onSuccess(File file) {
                            上传图片(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            gj.sc("erroe");
                            gj.ts("图片压缩失败,换一张图片吧!");
                            tc.dismiss();
                        }
                    }).launch();
        }
    }

    /**
     * Builds the shared dialog tc from the loda layout. It gets a ColorDrawable with its default
     * transparent color as the window background and no cancel on outside touch, and is dismissed
     * at once so it starts hidden.
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View layout) {
        v = View.inflate(lei, R.layout.loda, null);
        tc = st.tc(null, v);
        ColorDrawable cd = new ColorDrawable();
        tc.getWindow()
                .setBackgroundDrawable(cd);
        tc.setCanceledOnTouchOutside(false);
        tc.dismiss();
    }

    /**
     * Back closes the reply panel when its kjd() reports 0, View.VISIBLE's value; it also restores
     * the input hint and sets sxtype to "0". Otherwise Back calls gj.gb(). The method returns
     * false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            gj.sc(xxbj21.kjd());
            if (xxbj21.kjd() == 0) {
                xxbj21.kjd(Integer.valueOf(View.GONE));
                bjk1.tszf("你皮任你皮，我比你更皮");
                sxtype = "0";
                return false;
            } else {
                gj.gb();
                return false;
            }
        }
        return false;
    }

    /**
     * Clears editor_focus only when that field holds a view of this activity, since another open
     * instance may own it. When 打开数 drops to zero, the static views are set to null; appid, name
     * and the other static strings are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (editor_focus != null && editor_focus.getContext() == this) {
            editor_focus = null;
        }
        if (--打开数 == 0) {
            comments_xd8 = null;
            lb = null;
            wb16 = null;
            wb7 = null;
            wb9 = null;
            xxbj37 = null;
            xxbj6 = null;
        }
    }

    /**
     * On returning to this screen, the score view is clicked and the details and comment list are
     * fetched again, comments from page 1.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        刷新评分按钮.st.performClick();
        获取应用详情();
        加载评论列表();
    }

    /**
     * Opens the feedback bottom sheet and stores its root in e. The app name comes from wb1 and
     * the email from zhuye.email. Each of the three image slots sets num before calling xcxz, and
     * the upload result lands in the 63931 branch of onActivityResult.
     */
    private void openFeedbackSheet(View v) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(lei);
        e = sheetDialog.getLayoutInflater().inflate(R.layout.feedback, null);
        sheetDialog.setContentView(e);
        sheetDialog.show();
        View bottomSheet = sheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        (((an) st.an(e, Integer.valueOf(R.id.an1))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                xt.gn().xcxz("image/*");
            }
        });
        final wb feedbackAppName = (wb) st.wb(e, Integer.valueOf(R.id.wb3));
        final wb emailView = (wb) st.wb(e, Integer.valueOf(R.id.wb5));
        feedbackAppName.zf(st.wb(Integer.valueOf(R.id.wb1)).zf());
        emailView.zf(zhuye.email);

        final xt.gn mImageSelector = xt.gn();
        (((tx) st.tx(e, Integer.valueOf(R.id.tx1))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                mImageSelector.xcxz("image/*");
                num = 1;
            }
        });
        (((tx) st.tx(e, Integer.valueOf(R.id.tx2))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                mImageSelector.xcxz("image/*");
                num = 2;
            }
        });
        (((tx) st.tx(e, Integer.valueOf(R.id.tx3))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                mImageSelector.xcxz("image/*");
                num = 3;
            }
        });
        (((xxbj) st.xxbj(e, Integer.valueOf(R.id.xxbj13))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                final bjk feedbackContent = (bjk) st.bjk(app_details.this.e, Integer.valueOf(R.id.bjk1));
                final String neirong = feedbackContent.zf();
                final wb imageLinkView1 = (wb) st.wb(app_details.this.e, Integer.valueOf(R.id.wb8));
                final wb imageLinkView2 = (wb) st.wb(app_details.this.e, Integer.valueOf(R.id.wb9));
                final wb feedbackAppName = (wb) st.wb(app_details.this.e, Integer.valueOf(R.id.wb3));
                final wb imageLinkView3 = (wb) st.wb(app_details.this.e, Integer.valueOf(R.id.wb10));
                final String tx1 = imageLinkView1.zf();
                final String tx2 = imageLinkView2.zf();
                final String tx3 = imageLinkView3.zf();
                final String appName = feedbackAppName.zf();
                final String 图片 = tx1 + tx2 + tx3;
                // The content needs more than four characters by zf.cd, and the three slot fields
                // joined together must not be empty or null. For example, only slot 2 filled gives
                // "link|".
                if (zf.cd(neirong) > 4) {
                    if (zf.dy(图片, "") || zf.dy(图片, null)) {
                        gj.ts("请至少上传一张图片");
                    } else {
                        gj.xc(new Thread() {
                            public void run() {
                                final String link = main.url + "feedback.php";  //接口地址
                                final String[] value = {
                                        "email=" + zhuye.email
                                        , "token=" + zhuye.token
                                        , "content=" + neirong
                                        , "app_name=" + appName
                                        , "img=" + 图片
                                };
                                final String response = wl.hq(link, value, "utf-8");
                                st.wb(app_details.this.e, Integer.valueOf(R.id.wb7));
                                gj.jmxc(new Runnable() {
                                    public void run() {
                                        if (zf.dy(response, "") || zf.dy(response, null)) {
                                            gj.ts("网络错误，请重试");
                                        } else {
                                            zf.json json = zf.json(response);
                                            JSONObject data = json.json;
                                            Object code = json.hq(data, "code");
                                            Object msg = json.hq(data, "msg");
                                            // Only code "true" clears the text and closes the
                                            // sheet; otherwise msg goes to gj.ts and the sheet
                                            // stays open.
                                            if (zf.dy(code, "true")) {
                                                gj.ts(msg);
                                                feedbackContent.zf("");
                                                sheetDialog.dismiss();
                                            } else {
                                                gj.ts(msg);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                } else {
                    gj.ts("最少输入5个字符");
                }
            }
        });
    }

    /**
     * Fetches a download link for appid from down.php only when storage permission is granted and
     * main.file + "down.so" exists and reads "true". In every other case it passes 跳转链接 to wl.fw
     * instead.
     */
    private void startDownload(View v) {
        try {
            View loadingView = View.inflate(lei, R.layout.loda, null);
            final AlertDialog loadingDialog = st.tc(null, loadingView);
            ColorDrawable cd = new ColorDrawable();
            loadingDialog.getWindow()
                    .setBackgroundDrawable(cd);
            loadingDialog.setCanceledOnTouchOutside(false);
            if (xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")) {
                final String appName = st.wb(Integer.valueOf(R.id.wb1)).zf();
                String tmpurl = main.file + "downurl.so";
                tmpurl = wj.dqwb(main.file + "downurl.so");
                // Both paths use the folder text read from main.file + "downurl.so", with "内部存储/"
                // replaced through zf.th; 缓存路径 adds a temp/ folder.
                缓存路径 = wj.hqml(zf.th(tmpurl + "temp/" + appName + ".apk", "内部存储/", ""));
                下载路径 = wj.hqml(zf.th(tmpurl + appName + ".apk", "内部存储/", ""));
                if (wj.cz(main.file + "down.so")) {
                    String dwon = wj.dqwb(main.file + "down.so");
                    if (zf.dy(dwon, "true")) {
                        gj.xc(new Thread() {
                            public void run() {
                                final String email = zhuye.email;
                                final String token = zhuye.token;
                                final String link = main.url + "down.php";  //接口地址
                                final String[] value = {
                                        "email=" + email
                                        , "token=" + token
                                        , "appid=" + appid
                                };
                                final String headerValue = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN";
                                final String response = wl.hq(
                                        link, value, "utf-8", null
                                        , true
                                        , headerValue
                                        , 20000
                                        , 20000
                                        , null);
                                gj.jmxc(new Runnable() {
                                    public void run() {
                                        try {
                                            loadingDialog.dismiss();
                                            final zf.json json = zf.json(response);
                                            final JSONObject data = json.json;
                                            gj.sc(data);
                                            Object code = json.hq(data, "code");
                                            if (zf.dy(code, "true")) {
                                                Object link = json.hq(data, "link");
                                                final String 下载链接 = String.valueOf(link);
                                                String buy = info_w8.zf();
                                                // info_w8 reads "复制下载地址" only for category 3 apps,
                                                // set in 获取应用详情. In that case the link is handed to
                                                // xt.jqbxr instead of being downloaded.
                                                if (zf.cz(buy, "复制下载地址")) {
                                                    xt.jqbxr(下载链接);
                                                    gj.ts("已复制下载地址,10分钟内有效");
                                                } else {
                                                    // An existing file at 缓存路径 is treated as an
                                                    // unfinished earlier download. The dialog offers the
                                                    // browser, and choosing it also deletes that file.
                                                    if (wj.cz(缓存路径)) {
                                                        st.tc(null, "温馨提示", "检测到上次下载出现错误，是否跳转浏览器下载？", "跳转浏览器", "取消", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                wl.fw(跳转链接);
                                                                wj.sc(缓存路径);
                                                            }
                                                        }, new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                            }
                                                        });
                                                    } else {
                                                        // info_w8 is emptied before the download starts, so
                                                        // later taps never match the copy branch.
                                                        info_w8.zf("");
                                                        final TextView downloadDoneText = ((wb) info_w14).st;
                                                        button.start(new DownloadView.OnCompleteListener() {
                                                            @Override
                                                            public void startComplete() {
                                                                down down = new down();
                                                                // 接口回调
                                                                down.setondown(new down.ondown() {
                                                                    @Override
                                                                    public void downing(int size, int downloadedSize) {
                                                                        try {
                                                                            // The percentage uses double division: 3,000,000 of
                                                                            // 12,000,000 bytes gives 25, where integer division
                                                                            // would give 0.
                                                                            button.setProgress((int) ((double) downloadedSize / size * 100));
                                                                            button.setText(((int) ((double) downloadedSize / size * 100)) + "%");
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }

                                                                    @Override
                                                                    public void downok(String path) {
                                                                        // When the file is complete, info_w14's view is
                                                                        // clicked.
                                                                        downloadDoneText.performClick();
                                                                    }
                                                                });
                                                                down.dowmFile(下载链接, 缓存路径);
                                                            }
                                                        });
                                                    }
                                                }
                                            } else if (zf.dy(code, "error")) {
                                                // Code "error" puts msg in a non-cancelable dialog
                                                // with a browser option.
                                                Object msg = json.hq(data, "msg");
                                                final AlertDialog loadingDialog = st.tc(null, "获取下载链接失败", msg, "跳转浏览器", "取消", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        wl.fw(跳转链接);
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                });
                                                loadingDialog.setCancelable(false);
                                                loadingDialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
                                            } else {
                                                gj.jmxc(new Runnable() {
                                                    public void run() {
                                                        Object msg = json.hq(data, "msg");
                                                        gj.ts(msg);
                                                    }
                                                });

                                            }
                                        } catch (final Throwable e) {
                                            // Any exception while handling the reply dismisses the
                                            // dialog and offers the browser.
                                            loadingDialog.dismiss();
                                            st.tc(null, "获取下载链接失败", "获取APP下载链接失败,是否跳转浏览器进行下载?", "跳转浏览器", "取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    wl.fw(跳转链接);
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        loadingDialog.dismiss();
                        wl.fw(跳转链接);
                    }
                } else {
                    loadingDialog.dismiss();
                    wl.fw(跳转链接);
                }
            } else {
                loadingDialog.dismiss();
                wl.fw(跳转链接);
            }
        } catch (Throwable e) {
            gj.sc(e);
        }
    }
// This file holds part of the app details activity, covering its comment management
// sheets, report menu, ad dialog, favourite toggle and tab page handling. Members it
// uses that are declared in other parts of the class:
//   public void 举报(int report)
//   public void 加载评论列表()
//   public String loadText(String s)
//   public void 子评论列表刷新()

	/**
	 * 送软豆 on this app's comment: bbs_details' comment tip dialog, on this screen, sends the app's
	 * id as tid with the comment's pid; after a tip this screen's comments are loaded again.
	 */
	private void rewardComment(View v){
		bbs_details tip = new bbs_details(){
			@Override
			public void 刷新(){
				app_details.this.加载评论列表();
			}

			@Override
			public void 刷新评论打赏列表(){
			}
		};
		// __attach(lei) runs before the fields are set. bbs_details.tid is written through the
		// class, so it is a static field shared by every bbs_details instance. The 刷新评论打赏列表
		// override is empty, so after a tip only 刷新 has an effect.
		tip.__attach(lei);
		bbs_details.tid = tid;
		tip.pid = pid;
		tip.manage_top = comments_manage_top;
		tip.onRewardCommentClick(v);
	}

	/**
	 * Manage sheet for the current selection. The report row (xdbj8) is always shown and xdbj3
	 * always hidden. The reward, top, delete and copy rows depend on the selection's flags below,
	 * and the reply row xdbj7 opens the input bar unless lock is "1".
	 */
	private void showCommentManageMenu(final View v){
		final BottomSheetDialog dialog = new BottomSheetDialog(lei);
		View dv = dialog.getLayoutInflater().inflate(R.layout.manage_tc, null);
		dialog.setContentView(dv);
		dialog.show();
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
		// 0 is View.VISIBLE's value.
		xdbj8.kjd(Integer.valueOf(0));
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
		xdbj9.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					dialog.dismiss();
					((wb) st.wb(Integer.valueOf(R.id.tc_wb46))).st.performClick();
				}
			});
		xdbj xdbj10 = st.xdbj(dv,Integer.valueOf(R.id.xdbj12));
		wb wb1 = st.wb(dv,Integer.valueOf(R.id.wb23));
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
					if(zf.dy(lock, "1")){
						gj.ts("文章已被锁定,无法评论");
					}else{
					xdbj11.kjd("visible");
					bjk1.hqjd(true);
					dialog.dismiss();
					}
				}
			});
		// Top options: manage_top "false" hides both. Otherwise a top count above 0 hides set-top
		// (xdbj5) and keeps cancel-top (xdbj1), and a count of 0 hides cancel-top; for example,
		// comments_top "2" leaves only cancel-top.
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
		// manage_del "false" hides the delete row.
		if(zf.dy(comments_manage_del,"false")){
			xdbj4.kjd("gone");
		}
		if(zf.dy(评论评审状态, "1")){
			xdbj5.kjd("gone");
			xdbj9.kjd("gone");
			xdbj2.kjd("gone");
			xdbj1.kjd("gone");
		}
		xdbj2.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1){
					// Copies the joined text pieces of the comment, not the raw markup.
					String cgwb = loadText(comments_content);
					xt.jqbxr(cgwb);
					gj.ts("复制成功");
					dialog.dismiss();

				}

		});
		// setTop and cancelTop clear and reload the whole comment list on success. Delete
		// refreshes the top-level list through autoRefresh or the reply list, depending on sxtype.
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
								String[] vals = new String[]{"email=" + email, "token=" + token, "tid=" + tid, "pid=" + pid, "type=setTop"};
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
		xdbj4.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					gj.xc(new Thread(){
							@Override  
							public void run(){  
								xt.sbxx().id();  
								String email = zhuye.email; 
								String token = zhuye.token;
								// sxtype "0" deletes the comment pid; anything else deletes the
								// reply tpid under it with delSunComments.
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
		// Block request: sends pid with type=1 to userBlock and reloads the comment list on
		// success.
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
	 * Reuses the manage_tc layout as a report menu, with local names shifted from the ids. Rows
	 * send category 0 for R.id.xdbj7, 1 for xdbj5, 2 for xdbj1, 3 for xdbj2 and 4 for xdbj3
	 * through 举报. R.id.xdbj4 passes type 5 and the id chosen by sxtype to other_report, and
	 * R.id.xdbj6 only dismisses the sheet.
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

	/**
	 * Checks the ad with ad.php for ad_id before opening it. Code "true" passes ad_data as lj to
	 * Browserr when ad_type is "0", or otherwise passes the title, content, time and type "广告" to
	 * wrie_details. Any other code sends msg to gj.ts, and a parse failure sends a server error
	 * message.
	 */
	private void openAdDialog(final View v){

		View view = View.inflate(lei, R.layout.loda, null);

		final AlertDialog dialog = st.tc(null, view);
		ColorDrawable cd = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(cd);
		dialog.setCanceledOnTouchOutside(false);
		gj.xc(new Thread(){
				@Override
				public void run(){
					String url = main.url + "ad.php";
					String[] val = {"id=" + ad_id}; 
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
										if(zf.dy(ad_type, "0")){
											String[] name = {"lj"};
											String[] vals = {ad_data};
											gj.tz(Browserr.class,name,vals);	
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

	/**
	 * Same as Back: closes the visible reply panel and resets sxtype to "0" and the hint, or calls
	 * gj.gb() when the panel is not showing.
	 */
	private void toggleCommentBar(final View v){
	   if(xxbj21.kjd() == 0){
			xxbj21.kjd(Integer.valueOf(8));
			sxtype = "0";
			bjk1.tszf("你皮任你皮，我比你更皮");
		}else{
			gj.gb();
		}
	}

	/**
	 * app_colle.php toggles the favorite, and its reply is parsed directly, without data.jiemi.
	 * Only the exact messages "收藏成功" and "取消收藏成功" change tx5's tint, using the same colors as
	 * 获取应用详情.
	 */
	private void toggleFavorite(final View v){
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

	/**
	 * Member-only apps (会员 "true") need a login first. Every other app, and a member-only one once
	 * logged in, goes on by clicking the 下载弹窗 view, whose listener runs startDownload.
	 */
	private void download(final View v){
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

	/**
	 * Tab buttons switch hdct1's page, and the page listener then recolors the tabs in
	 * handlePageSelected.
	 */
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
	 * Page 0, 1 or 2 gets the blue #FF5187F4 text and bar, and the other two get black text on
	 * white. Any other position changes nothing.
	 */
	private void handlePageSelected(int p1){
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

	private void handlePageScrolled(int p1, float p2, int p3){

		//do nothing
	}

	private void handlePageScrollStateChanged(int p1){

		// do nothing
	}

private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);};

/**
 * Binds each listener field to its view by id through findViewById(t, view, id), then calls
 * __layoutIsLoaded so tc exists once wiring ends.
 */
@Override
public void _$_viewAutomaticSettingEvent(Activity t, View view){

	((TextView) findViewById(t, view, R.id.反馈弹窗)).setOnClickListener(clickListener1);
	((TextView) findViewById(t, view, R.id.下载弹窗)).setOnClickListener(clickListener2);
	((TextView) findViewById(t, view, R.id.tc_wb42)).setOnClickListener(clickListener3);
	((TextView) findViewById(t, view, R.id.tc_wb44)).setOnClickListener(clickListener4);
	((TextView) findViewById(t, view, R.id.tc_wb46)).setOnClickListener(clickListener23);
	((TextView) findViewById(t, view, R.id.广告弹窗)).setOnClickListener(clickListener5);
	((LinearLayout) findViewById(t, view, R.id.xxbj1)).setOnClickListener(clickListener6);
	ImageView v1 = (ImageView) findViewById(t, view, R.id.tx1);
	ImageView v2 = (ImageView) findViewById(t, view, R.id.tx5);
	((LinearLayout) findViewById(t, view, R.id.xxbj11)).setOnClickListener(clickListener7);
	((LinearLayout) findViewById(t, view, R.id.xxbj15)).setOnClickListener(clickListener8);
	((TextView) findViewById(t, view, R.id.wb1)).setOnClickListener(clickListener9);
	LinearLayout v5 = (LinearLayout) findViewById(t, view, R.id.xxbj6);
	((LinearLayout) findViewById(t, view, R.id.xxbj38)).setOnClickListener(clickListener10);
	((LinearLayout) findViewById(t, view, R.id.xxbj40)).setOnClickListener(clickListener11);
	((RelativeLayout) findViewById(t, view, R.id.xdbj10)).setOnClickListener(clickListener12);
	((RelativeLayout) findViewById(t, view, R.id.xdbj3)).setOnClickListener(clickListener13);
	((RelativeLayout) findViewById(t, view, R.id.xdbj8)).setOnClickListener(clickListener14);
	((RelativeLayout) findViewById(t, view, R.id.xdbj9)).setOnClickListener(clickListener15);
	((ViewPager) findViewById(t, view, R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
	((LinearLayout) findViewById(t, view, R.id.xxbj22)).setOnClickListener(clickListener16);
	((ImageView) findViewById(t, view, R.id.tx12)).setOnClickListener(clickListener17);
	((LinearLayout) findViewById(t, view, R.id.xxbj32)).setOnClickListener(clickListener18);
	((EditText) findViewById(t, view, R.id.bjk1)).addTextChangedListener(textWatcher);
	((TextView) findViewById(t, view, R.id.wb12)).setOnClickListener(clickListener19);
	((ImageView) findViewById(t, view, R.id.tx9)).setOnClickListener(clickListener20);
	((ImageView) findViewById(t, view, R.id.tx16)).setOnClickListener(clickListener21);
	((RelativeLayout) findViewById(t, view, R.id.xdbj11)).setOnClickListener(clickListener22);
	__layoutIsLoaded(t, view);
}

	/**
	 * Closes the comment input: hides the keyboard, clears the text, hides the input bar and both
	 * panels, and resets the tray to the single add tile with updata empty. The steps run in order
	 * inside one try, so a throw from 隐藏输入法 skips the rest.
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
			spq9.j(new int[]{R.id.tx1, -1, -2}, new Object[]{R.mipmap.icon_img_upload, 0, "null"});
			spq9.sx();
			updata.clear();
		} catch (Throwable e) {
			gj.sc(e);
		}
	};

	/**
	 * Toggles the image panel when kjd() returns 8, View.GONE's value. Opening it hides the emoji
	 * panel and the keyboard and tints the buttons; closing it resets both icons.
	 */
	private void onImagePanelClick(View view){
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

	/**
	 * Works only while an input has focus (editor_state 1). Opening the emoji panel hides the
	 * image panel and the keyboard and reloads the recent grid; a second tap closes it.
	 */
	private void onEmojiPanelClick(View view){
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

	/**
	 * The checks run on the joined text. Fewer than 2 or more than 140 characters, more than nine
	 * images, or text equal to an entry of zhuye.最近发布评论 stops the send. The post carries the
	 * selection's pid and tpid, the content with spaces added around URLs, and the image URLs.
	 */
	private void onSendCommentClick(View view){
		final String	content = URLSpaceAdder.addSpacesAroundURLs(Richtext.getString()) ;


		final String nr = loadText(content);
		final int length = nr.length();
		gj.sc(length);
		if (length < 2) {
			gj.ts("内容太短了哦");
			return;
		}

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
			if (x.equals(nr)) {
				gj.ts("请勿重复评论，多次灌水会被拉小黑屋,回复别的内容看看吧!~");
				return;
			}

		}




		隐藏输入法();
		xdbj11.kjd("gone");
		tool_tab.kjd(8);
		view_emoji.kjd(8);
		image_view.kjd(8);
		gj.xc(new Thread() {

				@Override
				public void run() {

					String imei = xt.sbxx().id();
					// updata.toString() gives "[u1, u2]", which is passed to zf.qc with "[" and
					// "]" before sending.
					String imageData = zf.qc(updata.toString(), "[", "]");
					String[] da = {"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "pid=" + pid, "tpid=" + tpid, "content=" + content, "imageData=" + imageData, "imei=" + imei, "type=1"};
					String back = wl.hq(main.url + "bbs.php?act=post&mod=addComments", da, "utf-8");
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String text = data.jiemi(back);
									zf.json json = zf.json(text);
									JSONObject obj = json.json;
									Object code = json.hq(obj, "code");
									Object msg = json.hq(obj, "msg");

									if (zf.dy(code, false)) {
										// A message containing "未完善资料" opens a dialog whose button
										// calls gj.tz(user_info.class); other errors send msg to
										// gj.ts.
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
										// Recent posts are capped at five: at five entries the
										// oldest is removed first, so [a,b,c,d,e] plus f becomes
										// [b,c,d,e,f].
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
										// A top-level send switches to tab 1 and triggers the pull
										// refresh; a reply reloads the reply panel.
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

	/**
	 * Follows toemail, the author of the comment whose panel is open. On success, the exact
	 * message "关注成功" sets the followed style, and any other success message sets the unfollowed
	 * one.
	 */
	private void onFollowClick(View view){
	
		gj.xc(new Thread() {
				@Override
				public void run() {

					String imei = xt.sbxx().id();
					String[] da = {"email=" + zhuye.email, "token=" + zhuye.token, "follow=" + toemail, "imei=" + imei};
					String back = wl.hq(main.url + "bbs.php?act=user&mod=addUserFollow", da, "utf-8", null, true);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String text = data.jiemi(back);
									zf.json json = zf.json(text);
									JSONObject obj = json.json;
									Object code = json.hq(obj, "code");
									Object msg = json.hq(obj, "msg");

									if (zf.dy(code, false)) {

										gj.ts(msg);
										
									} else {
										gj.ts(msg);
										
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

	/**
	 * Likes the comment open in the panel (sunPid). The count in wb31 is read before the request
	 * and moves by one either way, as in 评论点赞.
	 */
	private void onLikeClick(View view){
		final String nr = wb31.zf();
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
									zf.json json = zf.json(text);
									JSONObject obj = json.json;
									Object code = json.hq(obj, "code");
									Object msg = json.hq(obj, "msg");

									if (zf.dy(code, false)) {

										gj.ts(msg);

									} else {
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

	/**
	 * Targets the open comment itself: pid is sunPid, tpid "0" and sxtype "1", and then the input
	 * bar is shown.
	 */
	private void onReplyClick(View view){
		pid = sunPid;
		tpid = "0";
		sxtype = "1";
		xdbj11.kjd("visible");
	};

	/**
	 * Colors the send view grey below two characters of joined text and blue from two on, the same
	 * minimum onSendCommentClick checks. Exceptions are ignored.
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
