/*
 * Shows one forum thread: the article header and body, the comment list with nested replies, the
 * reward lists and an inline comment editor. Each request is a POST to main.url + "bbs.php", runs
 * on a new Thread started by gj.xc, and passes its reply through data.jiemi inside a gj.jmxc
 * Runnable, which updates the views and the cached fields. Comment clicks store their target in
 * pid, tpid, sxtype and the comments_* fields, then fire the hidden tc_wb42 to tc_wb46 views with
 * performClick, so the sheets and dialogs read that shared state instead of taking arguments. One
 * Richtext instance renders every rich-text block, so each caller sets loader_view and the color
 * map just before initView. Picked images are compressed with Luban, screened, sent to an image
 * host and kept as URLs in updata until a comment is posted.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.CardView;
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
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.qt.box.tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.sj.cxsj;
import i.runlibrary.app.sj.sjk;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import i.runlibrary.app.zf.json;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;
import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

public class bbs_details extends iActivity {
    /**
     * Static so the emoji handlers built in onCreate can reach it. The bjk1 focus listener stores
     * the focused EditText here and sets it to null when focus leaves, and the emoji taps insert
     * into whatever it holds at that moment.
     */
    public static EditText editor_focus;
    public static tx emoji_image_view;
    public static xxbj image_view;
    public static Context mContext;
    /**
     * Static, and the request threads read it as bbs_details.tid. Opening another bbs_details
     * overwrites it, which is why onRestart takes this page's value back from tidwb.
     */
    public static String tid;
    public static xxbj tool_tab;
    public static xxbj view_emoji;
    public String assess;
    public bjk bjk1;
    /**
     * Only ever set to "true", after a successful block request in onManageClick. Both bottom
     * sheets then label their wb23 "取消屏蔽".
     */
    public String block;
    /**
     * Collect count as text, taken from 刷新's reply. onCollectClick parses it when tapped and
     * stores the new count after a successful reply.
     */
    public String collect;
    public String comments;
	// 评论内容
    public String comments_content;
	// 删除按钮权限判断
    public String comments_manage_del;
	// 置顶按钮权限判断
    public String comments_manage_top;
    /**
     * The six comments_reward_list_* fields hold views inside the first-level comment row that was
     * tapped last. That row's click handler stores them so 刷新评论打赏列表 can update that row after
     * onRewardCommentClick succeeds.
     */
    public kp comments_reward_list_kp;
    public v7lb comments_reward_list_lb;
    public v7lb.UserAdapter comments_reward_list_spq;
    public wb comments_reward_list_wb;
    public wb comments_reward_list_wb10;
    public xxbj comments_reward_list_xxbj;
	// 是否置顶评论
    public String comments_top;
    /**
     * Raw rich-text markup of the article from 刷新. The copy item in onManageClick flattens it with
     * loadText before copying.
     */
    public String content;
    /**
     * When "true", the delete item in onManageClick goes through onDeleteArticleClick, which asks
     * for a reason, instead of posting delArticle at once.
     */
    public String controller;
    public String image;
    /**
     * Passed as n to 加载文章图片列表, where "", null or "0" means the article has no images.
     */
    public String imageNum;
    public kp kp11;
    public kp kp13;
    public kp kp2;
    public kp kp4;
    public kp kp5;
    public kp kp6;
    public kp kp7;
    public v7lb lb1;
    public v7lb lb10;
    public v7lb lb11;
    public v7lb lb12;
    public v7lb lb2;
    public v7lb lb3;
    public v7lb lb4;
    public v7lb lb6;
    public v7lb lb7;
    public v7lb lb8;
    public v7lb lb9;
    /**
     * Article like count as text. onLikeClick takes its snapshot from here and writes the new
     * count back after a successful reply.
     */
    public String likeNum;
    /**
     * "0" marks an open article. onReplyToPostClick and the reply items of both sheets test it
     * before showing the editor, and the lock item in onManageClick uses it to pick setLock or
     * cancelLock.
     */
    public String lock;
    /**
     * The manage_* flags come from 刷新's reply. Each "false" removes the matching item from
     * onManageClick's sheet, and manage_top "true" also offers the custom amount field in both
     * reward dialogs.
     */
    public String manage_all_top;
    public String manage_del;
    public String manage_edit;
    public String manage_lock;
    public String manage_top;
    /**
     * Target of the next comment, reward, report, pin, delete or block request. "0" stands for the
     * article itself; a first-level comment click stores that comment's pid; in the second-level
     * panel it holds the parent id, sunPid.
     */
    public String pid;
    /**
     * Price text from 刷新, shown in onBuyArticleClick's confirmation prompt.
     */
    public String price;
    public qtgd qtgd1;
    public qtgd qtgd2;
	// 刷新组件
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshLayout refreshLayout2;
    public String share;
    public String shareStr;
    /**
     * Handle on the emoji database opened from main.emoji_db. Both emoji grids and 最近使用表情包 read
     * and update the emoji table through it.
     */
    public sj.sjk sjk;
    public v7lb.UserAdapter spq1;
    public v7lb.UserAdapter spq10;
    public v7lb.UserAdapter spq11;
    public v7lb.UserAdapter spq12;
    public v7lb.UserAdapter spq2;
    public v7lb.UserAdapter spq3;
    public v7lb.UserAdapter spq4;
    public v7lb.UserAdapter spq6;
    public v7lb.UserAdapter spq7;
    public v7lb.UserAdapter spq8;
    public v7lb.UserAdapter spq9;
    /**
     * pid of the comment whose replies fill the second-level panel. 子评论列表刷新, 子评论列表加载更多,
     * onSubLikeClick and onReplyToSubClick all send it.
     */
    public String sunPid;
    /**
     * Loading dialog built in __layoutIsLoaded. The share flow and the image compression and
     * upload steps show it, and each of their outcomes dismisses it again.
     */
    public AlertDialog tc;
    /**
     * The view that opens onCommentMoreClick. Comment and reply row handlers click it after they
     * have stored the tapped item's state.
     */
    public TextView tc_wb42;
    public String text;
    /**
     * Is given tid in onCreate and read back in onRestart, so the page keeps its own thread id
     * even after the static tid has changed.
     */
    public wb tidwb;
    /**
     * Email of the article author from 刷新. onUserClick, onAuthorFollowClick and onFollowClick send
     * it.
     */
    public String toemail;
    /**
     * Pin value of the article from 刷新. onManageClick parses it with Integer.parseInt, so it must
     * hold digits before that sheet opens.
     */
    public String top_2;
    /**
     * Id of the second-level reply being acted on; "0" when the action targets a first-level
     * comment or the article.
     */
    public String tpid;
    public tx tx10;
    public tx tx11;
    public tx tx12;
    public tx tx16;
    public tx tx18;
    public tx tx19;
    public tx tx20;
    public tx tx21;
    public tx tx22;
    public tx tx3;
    public tx tx6;
    public tx tx7;
    /**
     * URLs of images already uploaded for the comment being written, nine at most. Position p > 0
     * of spq9 matches index p - 1 here, because position 0 of the strip is the upload tile.
     */
    public ArrayList updata;
    /**
     * View of the loading dialog tc. 上传图片 writes the upload notice into its wb1.
     */
    public View v;
    public wb wb1;
    public wb wb11;
    public wb wb12;
    public wb wb13;
    public wb wb15;
    public wb wb16;
    public wb wb17;
    public wb wb18;
    public wb wb19;
    public wb wb20;
    public wb wb21;
    public wb wb22;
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
    public wb wb38;
    public wb wb40;
    public wb wb41;
    public wb wb45;
    public wb wb5;
    public wb wb50;
    public wb wb53;
    public wb wb6;
    public wb wb7;
    public wb wb8;
    public wb wb9;
    public xdbj xdbj11;
    public xdbj xdbj12;
    public xdbj xdbj19;
    public xxbj xxbj17;
    public xxbj xxbj21;
    public xxbj xxbj27;
    public xxbj xxbj33;
    public xxbj xxbj35;
    public xxbj xxbj37;
    public xxbj xxbj39;
    public xxbj xxbj40;
    public xxbj xxbj43;
    public xxbj xxbj48;
    public xxbj xxbj50;
    /**
     * Review flag of the last first-level comment tapped. "1" hides the pin, reward and copy items
     * in onCommentMoreClick.
     */
    public String 评论评审状态;
    /**
     * Shared renderer for every rich-text block on this page. initView draws into whatever
     * loader_view holds at call time, so callers always set loader_view right before.
     */
    public Richtext Richtext = new Richtext(_APPINFO);
    /**
     * Reward amount shared by both reward dialogs. Each dialog resets it to 5 when it opens, the
     * amount buttons set 1, 2 or 5, and any focus change on the custom field sets 0.
     */
    public int dou = 5;
    /**
     * "0" when pid names the article or a first-level comment, "1" when the target is a
     * second-level reply. It decides pid or tpid in reports, delComments or delSunComments when
     * deleting, and which list reloads after a send or a delete.
     */
    public String sxtype = "0";
    /**
     * Comment filter tab, 0 to 3. It is sent with every comment list request and picks the
     * highlighted tab in 加载评论列表; a successful top-level comment sets it to 1.
     */
    public int type = 0;
    /**
     * Comment page number. 刷新 and 加载评论列表 reset it to 1, and 加载 advances it before each load-more
     * request.
     */
    public int page = 1;
    /**
     * Reply page number for the second-level panel. 子评论列表刷新 resets it to 1, and 子评论列表加载更多 advances
     * it.
     */
    public int sunPage = 1;

    // Listeners that forward view events to the handler methods of this activity
    private View.OnClickListener twentyEighthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Bound to tc_wb46. The "送软豆" item of onCommentMoreClick clicks that view, so this is
            // how a comment reward starts.
            bbs_details.this.onRewardCommentClick(view);
        }
    };
    /**
     * Bound to tc_wb45, which the delete item of onManageClick clicks when controller is "true".
     */
    private View.OnClickListener twentySeventhViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onDeleteArticleClick(view);
        }
    };
    /**
     * Bound to tc_wb44, clicked by the report items of both onManageClick and onCommentMoreClick
     * after they set pid and sxtype.
     */
    private View.OnClickListener twentySixthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onReportMenuClick(view);
        }
    };
    /**
     * Bound to tc_wb43, which onManageClick's reward item clicks after setting pid to "0", so the
     * reward goes to the article.
     */
    private View.OnClickListener twentyFifthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onRewardArticleClick(view);
        }
    };
    /**
     * Bound to tc_wb42, which comment and reply rows click to open the comment sheet.
     */
    private View.OnClickListener twentyFourthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onCommentMoreClick(view);
        }
    };
    private View.OnClickListener twentyThirdViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onCloseEditorClick(view);
        }
    };
    private View.OnClickListener twentySecondViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onImageToggleClick(view);
        }
    };
    private View.OnClickListener twentyFirstViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onEmojiToggleClick(view);
        }
    };
    private View.OnClickListener twentiethViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onSendCommentClick(view);
        }
    };
    /**
     * Attached to bjk1, the comment editor, so every edit reaches onRichTextChanged.
     */
    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence sequence, int i1, int i2, int i3) {
            bbs_details.this.onRichTextChanged(sequence, i1, i2, i3);
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int i1, int i2, int i3) {
            bbs_details.this.beforeRichTextChanged(sequence, i1, i2, i3);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            bbs_details.this.afterRichTextChanged(editable);
        }
    };
    private View.OnClickListener nineteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onReplyToSubClick(view);
        }
    };
    private View.OnClickListener eighteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onSubLikeClick(view);
        }
    };
    private View.OnClickListener seventeenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onFollowClick(view);
        }
    };
    private View.OnClickListener sixteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onAssessClick(view);
        }
    };
    private View.OnClickListener fifteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onShareClick(view);
        }
    };
    private View.OnClickListener fourteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onCollectClick(view);
        }
    };
    private View.OnClickListener thirteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onLikeClick(view);
        }
    };
    private View.OnClickListener twelfthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onReplyToPostClick(view);
        }
    };
    private View.OnClickListener eleventhViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onCommentTabThreeClick(view);
        }
    };
    private View.OnClickListener tenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onCommentTabTwoClick(view);
        }
    };
    private View.OnClickListener ninthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onCommentTabOneClick(view);
        }
    };
    private View.OnClickListener eighthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onCommentTabAllClick(view);
        }
    };
    private View.OnClickListener seventhViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTx2Click(view);
        }
    };
    private View.OnClickListener sixthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onArticleRewardClick(view);
        }
    };
    private View.OnClickListener fifthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onBuyArticleClick(view);
        }
    };
    private View.OnClickListener fourthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onAuthorFollowClick(view);
        }
    };
    private View.OnClickListener thirdViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onUserClick(view);
        }
    };
    private View.OnClickListener secondViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onManageClick(view);
        }
    };
    private View.OnClickListener firstViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onBackClick(view);
        }
    };
    /**
     * Two names for this, used by the anonymous classes below in place of bbs_details.this.
     */
    public final bbs_details lei = this;
    public final bbs_details 类 = this;

	/**
	 * Sets up the whole page. _$_viewAutomaticSettingEvent runs first because it ends in
	 * __layoutIsLoaded, which builds the tc dialog that later handlers show. After that come the
	 * view handles, the two emoji grids, the row adapters for comments and replies and the upload
	 * strip; tid is read before the three initial loads, 刷新, 加载评论列表 and 加载打赏列表, start.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_details);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff",1);

		// Must exist before the strip's click handler or 上传图片到图床 read its size.
		updata=new ArrayList();

		xxbj17 = st.xxbj(R.id.xxbj17);
		xxbj21 = st.xxbj(R.id.xxbj21);
		xxbj35 = st.xxbj(R.id.xxbj35);
		xxbj37 = st.xxbj(R.id.xxbj37);
		xxbj39 = st.xxbj(R.id.xxbj39);
		xxbj40 = st.xxbj(R.id.xxbj40);
		image_view = st.xxbj(R.id.image_view);

		xdbj11 = st.xdbj(R.id.xdbj11);
//-----wb-----------------------------------------------------------------------------------------
		wb12 = st.wb(R.id.wb12);
		wb13 = st.wb(R.id.wb13);
		wb19 = st.wb(R.id.wb19);
		wb20 = st.wb(R.id.wb20);
		wb21 = st.wb(R.id.wb21);
		wb22 = st.wb(R.id.wb22);
		wb45 = st.wb(R.id.wb45);
//-----
		kp4 = st.kp(R.id.kp4);
		kp5 = st.kp(R.id.kp5);
		kp6 = st.kp(R.id.kp6);
		kp7 = st.kp(R.id.kp7);
		kp13 = st.kp(R.id.kp13);
//-----
		tidwb = st.wb(R.id.tid);
		// Keeps the TextView inside the wb wrapper, because the row handlers call performClick on
		// it directly.
		tc_wb42 = ((wb) st.wb(R.id.tc_wb42)).st;
		wb28 = st.wb(R.id.wb28);
		wb27 = st.wb(R.id.wb27);
		wb29 = st.wb(R.id.wb29);
		wb30 = st.wb(R.id.wb30);
		wb31 = st.wb(R.id.wb31);
		wb33 = st.wb(R.id.wb33);
		wb34 = st.wb(R.id.wb34);
		wb36 = st.wb(R.id.wb36);
		wb38 = st.wb(R.id.wb38);
		wb40 = st.wb(R.id.wb40);
		wb41 = st.wb(R.id.wb41);
		wb9 = st.wb(R.id.wb9);
//-----tx------------------------------------------------------------------------------------------
		tx16 = st.tx(R.id.tx16);
		kp11 = st.kp(R.id.kp11);
		tx12 = st.tx(R.id.tx12);
		tx10 = st.tx(R.id.tx10);
		tx11 = st.tx(R.id.tx11);
//-----	layout
		xdbj12 = st.xdbj(R.id.xdbj12);
		xdbj19 = st.xdbj(R.id.xdbj19);
//-------
		xxbj33 = st.xxbj(R.id.xxbj33);
		xxbj48 = st.xxbj(R.id.xxbj48);
		xxbj50 = st.xxbj(R.id.xxbj50);
		xxbj27 = st.xxbj(R.id.xxbj27);
//-------
		tx18 = st.tx(R.id.tx18);
		tx19 = st.tx(R.id.tx19);
		tx20 = st.tx(R.id.tx20);
		tx21 = st.tx(R.id.tx21);
		tx22 = st.tx(R.id.tx22);
		wb53 = st.wb(R.id.wb53);
		wb50 = st.wb(R.id.wb50);
//-------
		xxbj43 = st.xxbj(R.id.xxbj43);

//--表情框-------------------------------------------------------------------------------------------------
		// 初始化数据库句柄
		sjk = sj.sjk(main.emoji_db);

		// 绑定数据源
		lb12 = st.v7lb(R.id.v7lb12);
		// Recent-emoji grid. Each item carries the emoji name in wb1 and its mipmap resource id,
		// written as text, in wb2; binding parses wb2 back to set the image.
		spq12 = lb12.v7lbspq(item_emoji.class,R.layout.item_emoji, new v7lb.OnUserAdapterView()
			{
				@Override
				public void getView(v7lb.UserAdapter uA, int position, View view)
				{

					View v = lei.sj.lb(view).lbxmst();

					wb wb2 = lei.st.wb(v, R.id.wb2);

					tx tx1 = lei.st.tx(v, R.id.tx1);
					// Integer.parseInt needs wb2 to hold digits; 最近使用表情包 always stores the id from
					// getIdentifier, which is 0 when no mipmap has that name.
					tx1.st.setImageResource(Integer.parseInt(wb2.zf()));

					xxbj item_emoji_v = lei.st.xxbj(v, R.id.item_emoji_v);

					// The tap reads wb1 and wb2 from the tapped view itself, not from the bound
					// position, so the values always belong to the item that was touched.
					item_emoji_v.sj.dj(new View.OnClickListener(){

						@Override
						public void onClick(final View v)
						{
							try
							{
								wb wb1 = lei.st.wb(v, R.id.wb1);

								// name is the label handed to EmojiDate.rt. The raw wb1 text,
								// brackets included, is what the emoji table stores and queries.
								String name = lei.zf.qc(wb1.zf(), "[", "]");

								wb emojiValue = lei.st.wb(v, R.id.wb2);

								Resources resources=v.getContext().getResources();
								// editor_focus is null whenever no editor has focus; et.getText()
								// then throws, the catch below logs it, and nothing is inserted or
								// counted.
								EditText et=editor_focus;
								Bitmap communal_bitmap = BitmapFactory.decodeResource(resources, Integer.parseInt(emojiValue.zf()));
								// The selection start is passed on, so the emoji goes in at the
								// cursor position.
								new EmojiDate().rt(v.getContext(), name, communal_bitmap, et, et.getText().toString(), et.getSelectionStart());


								// 查询数据库中是否有这个表情
								sj.cxsj cx = lei.sjk.cxsj("select * from emoji where `name`='" +wb1.zf() + "'");

								// 处理数据
								if (cx.xyh())
								{
									// 如果存在则更新表情使用数量
									String id = cx.sj(0);

									// Column 3 of the row is read as the use count and column 0 as
									// the _id for the update. The recent grid only shows emojis
									// already in the table, so this handler has no insert branch.
									int num = lei.sj.zh().zint(Integer.parseInt(cx.sj(Integer.valueOf(3)))) + 1;

									// Raising num moves the emoji up in the num desc ordering that
									// 最近使用表情包 uses the next time it runs.
									lei.sjk.gxsj("emoji", "num=" + num, "_id=" + id);
								}

							}
							catch (Throwable e)
							{lei.gj.sc(e);}
						}
					});
				}
			});

		// 调用查询最近使用的表情包函数
		最近使用表情包();

		初始化富文本组件颜色();
		Richtext.str = new String();
		tool_tab = st.xxbj(R.id.xxbj20);
		Richtext.loader=st.xxbj(R.id.loader_v);
		Richtext.roll_loader=st.gd(R.id.gd1);
		Richtext.editor_index = 0;
		// 8 is the value of View.GONE; the bjk1 focus listener passes 0, View.VISIBLE, when the
		// editor gains focus.
		tool_tab.kjd(8);
		view_emoji = st.xxbj(R.id.emoji_view);
		emoji_image_view = st.tx(R.id.tx9);
		bjk1 = st.bjk(R.id.bjk1);
		// Focus drives both editor_focus and Richtext.editor_state. onEmojiToggleClick only acts
		// while editor_state is 1, so the emoji panel can only open while bjk1 has focus.
		bjk1.sj.hdjd(new View.OnFocusChangeListener(){
				//监听焦点
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (hasFocus)
					{
						// 如果有焦点，则更新当前的编辑框
						editor_focus = (EditText)v;
						// 显示工具栏
						tool_tab.kjd(0);
						emoji_image_view.tx(R.mipmap.edit_emojis);
						emoji_image_view.zs("#757575");
						Richtext.editor_state = 1;

					}
					else
					{
						// Clearing the field on focus loss is what sends an emoji tap without a
						// focused editor into the catch of the emoji handlers.
						editor_focus = null;
						emoji_image_view.tx(R.mipmap.edit_emoji);
						emoji_image_view.zs("#E0E0E0");
						Richtext.editor_state = 0;
					}
				}


			});
		Richtext.setUpLayoutTransitions();

		// Full emoji grid. Unlike the recent grid, a tap here also inserts a new row with num 1
		// when the emoji is not in the table yet, so it can appear in the recent grid afterwards.
		v7lb.UserAdapter spq = st.v7lb(R.id.v7lb5).v7lbspq(item_emoji.class,R.layout.item_emoji, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter uA, int position, View view)
				{
					View v = lei.sj.lb(view).lbxmst();
					// 点击表情上去是把表情加在编辑框中
					wb wb2 = lei.st.wb(v, R.id.wb2);

					tx tx1 = lei.st.tx(v, R.id.tx1);
					tx1.st.setImageResource(Integer.parseInt(wb2.zf()));

					xxbj item_emoji_v = lei.st.xxbj(v, R.id.item_emoji_v);

					// 数据库操作
					item_emoji_v.sj.dj(new View.OnClickListener()
						{
							@Override
							public void onClick(View view)
							{
								try
								{
									// 获取点击的表情id
									wb wb1 = lei.st.wb(view,R.id.wb1);
									String name = lei.zf.qc(wb1.zf(), "[", "]");

									wb emojiValue = lei.st.wb(view, R.id.wb2);

									Resources resources=view.getContext().getResources();
									EditText et=editor_focus;
									Bitmap communal_bitmap = BitmapFactory.decodeResource(resources, Integer.parseInt(emojiValue.zf()));
									new EmojiDate().rt(view.getContext(), name, communal_bitmap, et, et.getText().toString(), et.getSelectionStart());

									lei.gj.sc(wb1.zf());
									lei.gj.sc(emojiValue.zf());

									// 查询数据库中是否有这个表情
									sj.cxsj cx = lei.sjk.cxsj("select * from emoji where `name`='" + wb1.zf()+ "'");

									// 处理数据
									if (cx.xyh())
									{
										// 如果存在则更新表情使用数量
										String id = cx.sj(0);

										int num = lei.sj.zh().zint(Integer.parseInt(cx.sj(Integer.valueOf(3)))) + 1;


										lei.sjk.gxsj("emoji", "num=" + num, "_id=" + id);
									}
									else
									{
										// 不存在则新增一条记录
										String values = "'" + wb1.zf() + "', '" + emojiValue.zf() + "', '1'";
										// The three quoted values follow the name,value,num order
										// of the column list passed with them.
										lei.sjk.cjsj("emoji", "name,value,num", values);
									}
								}
								catch (Throwable e)
								{lei.gj.sc(e);}
							}
						});
				}

			});

		// 循环加载表情
		for (Map.Entry<String, String> entry : EmojiDate.emojiList.entrySet()) {
			// One grid item per entry of EmojiDate.emojiList: the key is the emoji name and the
			// value a mipmap resource name.
			String name = entry.getKey();
			String idd = entry.getValue();

			// getIdentifier returns 0 when no mipmap has that name. The id travels as text in wb2
			// and is parsed back both on bind and on tap.
			int resIdimg = getResources().getIdentifier(idd, "mipmap", getPackageName());

			// 内容填充
			spq.j(new int[]{R.id.wb1, R.id.wb2},new String[]{name, sj.zh(Integer.valueOf(resIdimg)).zstring()});
			spq.sx();

			//设置网格布局管理器
			RecyclerView v7lb5 = (RecyclerView) findViewById(R.id.v7lb5);
			// Six columns, the same count the recent grid uses.
			v7lb5.setLayoutManager(new GridLayoutManager(this, 6));
		}
//-----wb-----------------------------------------------------------------------------------------
		wb1 = st.wb(R.id.wb1);
		wb3 = st.wb(R.id.wb3);
		wb5 = st.wb(R.id.wb5);
		wb6 = st.wb(R.id.wb6);
		wb7 = st.wb(R.id.wb7);
		wb8 = st.wb(R.id.wb8);
		wb11 = st.wb(R.id.wb11);
		wb15 = st.wb(R.id.wb15);
		wb16 = st.wb(R.id.wb16);
		wb17 = st.wb(R.id.wb17);
		wb18 = st.wb(R.id.wb18);
		wb23 = st.wb(R.id.wb23);
//-----
		kp2 = st.kp(R.id.kp2);
//-----
		tx3 = st.tx(R.id.tx3);
		tx6 = st.tx(R.id.tx6);
		tx7 = st.tx(R.id.tx7);

//----列表--------------------------------
		// 勋章
		lb1 = st.v7lb(R.id.v7lb1);
		spq1 = lb1.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);
		// 称号
		lb2 = st.v7lb(R.id.v7lb2);
		spq2 = lb2.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);

		// 文章配图
		lb3 = st.v7lb(R.id.v7lb3);
		spq3 = lb3.v7lbspq(bbs_pic_item.class,R.layout.bbs_pic_item);
		// 模拟 文章框 组件的点击事件
		xxbj xxbj42 = st.xxbj(R.id.xxbj42);
		// xxbj42's click goes to onTx2Click, which clicks tx2, and tx2 opens onManageClick.
		// 模拟父控件点击 makes taps on the article image grid follow the same path.
		模拟父控件点击(lb3,xxbj42);

		// 打赏列表
		lb11 = st.v7lb(R.id.v7lb11);
		spq11 = lb11.v7lbspq(bbs_reward_list.class,R.layout.bbs_reward_list);

		// 评论下面的子评论
		lb6 = st.v7lb(R.id.v7lb6);
		// Second-level replies in the panel. The negative slots are the ones 子评论列表刷新 and 子评论列表加载更多
		// write: -1 id, -2 email, -4 content, -5 quoted content, -6 like state, -7 author flag, -8
		// medals, -9 titles, -11 recipient name, -12 delete permission, -13 images, -14 gender,
		// -15 avatar, -16 nickname color.
		spq6 = lb6.v7lbspq(bbs_sunComments_list.class,R.layout.bbs_sunComments_list, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter uA, int position, View view)
				{
					//获取组件
					final sj.lb adapterHelper = lei.sj.lb(view);
					final Object id = adapterHelper.lbcfsj(-1);
					final Object email = adapterHelper.lbcfsj(-2);
					adapterHelper.lbcfsj(-3);
					final Object content = adapterHelper.lbcfsj(-4);
					final Object reply_content = adapterHelper.lbcfsj(-5);
					final Object is_like = adapterHelper.lbcfsj(-6);
					final Object is_author = adapterHelper.lbcfsj(-7);
					final Object sub_medal = adapterHelper.lbcfsj(-8);
					final Object sub_nick = adapterHelper.lbcfsj(-9);
					String.valueOf(adapterHelper.lbcfsj(-10));
					final Object to_name = adapterHelper.lbcfsj(-11);
					final String gender = String.valueOf(adapterHelper.lbcfsj(-14));
					final String icon = String.valueOf(adapterHelper.lbcfsj(-15));

					View view2 = adapterHelper.lbxmst();

					// Gender "0" takes main.蓝色; every other value, including the "null" that
					// String.valueOf gives for a missing one, takes main.粉色.
					if (lei.zf.dy(gender, "0"))
					{
						lei.st.kp(view2, R.id.kp8).kpbjys(main.蓝色);
					}
					else
					{
						lei.st.kp(view2, R.id.kp8).kpbjys(main.粉色);
					}
					wb wb1 = lei.st.wb(view2, R.id.wb1);

					if (lei.zf.dy(is_author, true))
					{
						wb1.kjd("visible");
					}
					else
					{
						wb1.kjd("gone");
					}
					tx tx3 = lei.st.tx(view2, R.id.tx3);
					// An avatar tap opens user with this reply's email as "data" when zhuye.email
					// and zhuye.token pass all four checks; otherwise it opens logon and shows the
					// login prompt.
					tx3.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View view)
							{
								String[] str = new String[]{"data"};
								Object[] values = new Object[]{email};
								if (!lei.zf.dy(zhuye.email, "") && !lei.zf.dy(zhuye.token, "") && !lei.zf.dy(zhuye.email, null) && !lei.zf.dy(zhuye.token, null))
								{
									lei.gj.tz(user.class, str, values);
								}
								else
								{

									lei.gj.tz(logon.class);
									lei.gj.ts("请登录后再进行操作");
								}
							}
						});

					// 头像
					// 拼接头像的Url
					String url2 = lei.zf.th(icon, main.默认图片域名, main.图片域名);
					// 加载头像
					lei.设置图片(tx3,url2);

					xxbj xxbj1 = lei.st.xxbj(view2, R.id.xxbj1);

					// Tapping a reply makes it the target of the comment sheet: pid stays the
					// parent, sunPid, tpid becomes this reply's id, and sxtype "1" routes reports
					// to tpid and deletes to delSunComments. comments_manage_top "false" hides
					// both pin items, so comments_top "0" is never parsed.
					xxbj1.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View view)
							{
								lei.pid = lei.sunPid;
								lei.tpid = String.valueOf(id);
								lei.sxtype  = "1";
								lei.comments_manage_del = String.valueOf(adapterHelper.lbcfsj(-12));
								lei.comments_manage_top = "false";
								lei.comments_content = String.valueOf(adapterHelper.lbcfsj(-4));
								lei.comments_top = "0";
								lei.tc_wb42.performClick();
							}
						});

					// The content box below forwards its taps to this row container, so both start
					// the same sheet flow.
					final LinearLayout parentLayout4 = xxbj1.st;
					// 二层 评论内容框 组件的 点击事件
					xxbj xxbj8 = lei.st.xxbj(view2, R.id.xxbj8);
					xxbj8.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View view)
							{
								parentLayout4.performClick();
							}
						});
					//------------图片--------------------------
					// 评论图片
					Object image = adapterHelper.lbcfsj(-13);
					v7lb v7lb3 = lei.st.v7lb(view2, R.id.v7lb3);
					// Taps on this reply's image grid also reach xxbj1's handler through 模拟父控件点击.
					lei.模拟父控件点击(v7lb3,xxbj1);
					// A new adapter is made on each bind; 加载评论图片 never clears the adapter it is
					// given.
					v7lb.UserAdapter spq1 = v7lb3.v7lbspq(bbs_pic_item.class,R.layout.bbs_pic_item);
					lei.加载评论图片(String.valueOf(image),v7lb3,spq1);

					// 评论内容
					// 样式
					lei.Richtext.loader_view = lei.st.xxbj(view2, R.id.xxbj7);
					lei.初始化富文本组件颜色();
					lei.Richtext.initView(String.valueOf(content),15,lei);

					// 判断是否点赞
					final tx tx2 = lei.st.tx(view2, R.id.tx2);
					if (lei.zf.dy(is_like, true))
					{
						tx2.tx(R.mipmap.icon_bbs_like);
						tx2.zs("#ffff5c5c");
					}
					else
					{
						tx2.tx(R.mipmap.icon_bbs_unlike);
						tx2.zs("#FFB2B2B2");
					}
					//------------评论勋章配置（多值合一）--------------------------
					// 称号
					v7lb lbList2 = lei.st.v7lb(view2, R.id.v7lb2);

					// Titles and medals also get fresh adapters per bind, and both loaders clear
					// the adapter they are given before adding.
					v7lb.UserAdapter spq = lbList2.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);
					lei.加载称号列表(String.valueOf(sub_nick),lbList2,spq);

					// 勋章
					v7lb lbList1 = lei.st.v7lb(view2, R.id.v7lb1);

					v7lb.UserAdapter medal = lbList1.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);
					lei.加载勋章列表(String.valueOf(sub_medal),lbList1,medal);

					// 昵称颜色
					lei.st.wb(view2, R.id.wb8).zfys(adapterHelper.lbcfsj(-16));

					wb wb6 = lei.st.wb(view2, R.id.wb6);
					wb6.zf("回复 " + to_name + ":");

					// kp2 holds the quoted text. Its g call gets "0dp" when slot -5 is "", null or
					// "null", and -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT, otherwise.
					kp kp2 = lei.st.kp(view2, R.id.kp2);

//------------回复内容--------------------------
					if (lei.zf.dy(reply_content, "")||lei.zf.dy(reply_content, null)||lei.zf.dy(reply_content, "null")){
						kp2.g("0dp");
					}else{
						kp2.g(-2);
					}

					lei.Richtext.loader_view = lei.st.xxbj(view2, R.id.xxbj6);
					lei.初始化富文本组件颜色();
					lei.Richtext.initView(String.valueOf(reply_content),14,lei);
					//------------小赞--------------------------
					// 点赞
					final wb wb5 = lei.st.wb(view2, R.id.wb5);
					// The like tap reads the reply id from slot -1 when tapped and lets 评论点赞
					// update the count in wb5 and the icon tx2.
					tx2.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View view)
							{
								Object id = adapterHelper.lbcfsj(-1);
								lei.评论点赞(wb5,tx2,String.valueOf(id));
							}

						});
				}

			});
		// 回复文本下面的勋章
		lb7 = st.v7lb(R.id.v7lb7);
		// lb7 and lb8 belong to the header of the second-level panel; the panel opener in the
		// comment rows refills them from the tapped comment.
		spq7 = lb7.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);

		// 回复文本下面的称号
		lb8 = st.v7lb(R.id.v7lb8);
		spq8 = lb8.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);
//--------------------------------------------
		tid = sj.hqtz("tid");
		tidwb.zf(tid);

		// 评论列表
		lb4 = st.v7lb(R.id.v7lb4);
		// First-level comments. The negative slots are the ones 加载详情评论列表 writes: -1 id, -3 titles,
		// -4 medals, -5 pid, -6 email, -7 content, -8 pin value, -9 inline replies JSON, -10
		// landlord flag, -11 reply count, -12 like state, -13 and -20 avatar, -14 and -15 delete
		// and pin permissions, -16 images, -17 reward total, -18 reward list, -19 gender, -21
		// nickname color, -22 review flag.
		spq4 = lb4.v7lbspq(bbs_comments_list.class,R.layout.bbs_comments_list, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter  uA, final int position, View view)
				{
					try
					{
						final sj.lb adapterHelper = lei.sj.lb(view);
						adapterHelper.lbcfsj(-1);
						String.valueOf(adapterHelper.lbcfsj(-2));
						// reward_count is the "reward" field from slot -17, and rewards the
						// "rewardList" JSON from slot -18.
						final String reward_count = String.valueOf(adapterHelper.lbcfsj(-17));
						final String rewards = String.valueOf(adapterHelper.lbcfsj(-18));


						//-----------------------------评论者信息---------------------------------------------------------------------------------------------------------
						final View view2 = adapterHelper.lbxmst();

						// The reward strip xxbj9 shows only when the reward total is none of "0",
						// "null", "" and null. String.valueOf turns a missing value into the text
						// "null", which is why that literal is tested too.
						final xxbj 打赏栏 = lei.st.xxbj(view2, R.id.xxbj9);
						if (lei.zf.dy(reward_count, "0")||lei.zf.dy(reward_count, "null")||lei.zf.dy(reward_count, "")||lei.zf.dy(reward_count, null)){
							打赏栏.kjd("gone");
						}else{
							打赏栏.kjd("visible");
						}

						//------赠送作者打赏-----------------------------------------
						tx card_tx = lei.st.tx(view2, R.id.tx5);

						// The gift icon opens article_reward for this comment, passing tid and the
						// comment's pid from slot -5.
						card_tx.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View view)
								{
									String id = String.valueOf(adapterHelper.lbcfsj(-5));
									String[] str = new String[]{"tid","pid"};
									String[] values = new String[]{tid,id};
									lei.gj.tz(article_reward.class,str,values);
								}
							});
						//------------打赏人头像--------------------------
						final v7lb 打赏人头像列表 = lei.st.v7lb(view2, R.id.v7lb5);

						// Reward avatars of this comment. Tapping any avatar opens the same
						// article_reward screen with the comment's pid.
						final v7lb.UserAdapter spq3 = 打赏人头像列表.v7lbspq(bbs_reward_list.class,R.layout.bbs_reward_list, new v7lb.OnUserAdapterView(){

								@Override
								public void getView(v7lb.UserAdapter uA, int position, View view)
								{
									final String 评论pid = String.valueOf(adapterHelper.lbcfsj(-5));

									lei.sj.lb(view);

									tx tx1 = lei.st.tx(view, R.id.tx3);
									tx1.sj.dj(new View.OnClickListener(){

											@Override
											public void onClick(View v)
											{
												String[] keys={"tid","pid"};
												String[] values={tid,评论pid};
												lei.gj.tz(article_reward.class,keys,values);
											}

										});

								}

							});
						// Filled from the rewardList JSON. The list view and its adapter are also
						// kept by the row click below, so 刷新评论打赏列表 can refill this exact strip
						// later.
						lei.加载评论打赏列表(rewards,打赏人头像列表,spq3);
						//------------------------------------------------------------------------------------------------
						// 性别颜色
						final String gender = String.valueOf(adapterHelper.lbcfsj(-19));
						if (lei.zf.dy(gender, "0"))
						{
							lei.st.kp(view2, R.id.kp8).kpbjys(main.蓝色);
						}
						else{
							lei.st.kp(view2, R.id.kp8).kpbjys(main.粉色);
						}

						// 称号
						v7lb v7lb2 = lei.st.v7lb(view2, R.id.v7lb2);

						v7lb.UserAdapter spq = v7lb2.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);
						final Object callname = adapterHelper.lbcfsj(-3);

						lei.加载称号列表(String.valueOf(callname),v7lb2,spq);

						// 勋章列表
						v7lb lbList = lei.st.v7lb(view2, R.id.v7lb1);

						v7lb.UserAdapter spq1 = lbList.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);
						final Object medal = adapterHelper.lbcfsj(-4);


						lei.加载勋章列表(String.valueOf(medal),lbList,spq1);
//-----------------------------回复框------------------------------------------------------------------------------------------------------
						lei.st.xdbj(view2, R.id.xdbj3);
						xxbj xxbj1 = lei.st.xxbj(view2, R.id.xxbj1);

						final wb wb6 = lei.st.wb(view2, R.id.wb6);
						final wb wb10 = lei.st.wb(view2, R.id.wb10);
						final kp kp3 = lei.st.kp(view2, R.id.kp3);

						// Makes this comment the target of onCommentMoreClick. A pid of "null"
						// means slot -5 was empty, and then nothing happens. tpid "0" marks a
						// first-level target; the permissions, content, pin value and review flag
						// decide which sheet items show, and the reward views are kept for
						// 刷新评论打赏列表.
						xxbj1.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View view)
								{
									try
									{
										lei.pid = String.valueOf(adapterHelper.lbcfsj(-5));
										if (lei.zf.dy(lei.pid,"null")||lei.zf.dy(lei.pid,null)){
											return;
										}

										lei.tpid="0";
										lei.comments_manage_del = String.valueOf(adapterHelper.lbcfsj(-14));
										lei.comments_manage_top = String.valueOf(adapterHelper.lbcfsj(-15));
										lei.comments_content = String.valueOf(adapterHelper.lbcfsj(-7));
										lei.comments_top = String.valueOf(adapterHelper.lbcfsj(-8));
										lei.评论评审状态 = String.valueOf(adapterHelper.lbcfsj(-22));

										lei.comments_reward_list_lb = 打赏人头像列表;
										lei.comments_reward_list_spq = spq3;
										lei.comments_reward_list_xxbj = 打赏栏;
										lei.comments_reward_list_kp = kp3;
										lei.comments_reward_list_wb = wb6;
										lei.comments_reward_list_wb10 = wb10;

										lei.tc_wb42.performClick();
									}
									catch (Throwable e)
									{
										lei.gj.sc(e);
									}
								}
							});

						// The content box forwards its taps to this container, so tapping the text
						// opens the same sheet.
						final LinearLayout parentLayout4 = xxbj1.st;
						// 二层 评论内容框 组件的 点击事件
						xxbj xxbj8 = lei.st.xxbj(view2, R.id.xxbj8);
						xxbj8.sj.dj(new View.OnClickListener(){

						        @Override
							        public void onClick(View view)
							        {
								        parentLayout4.performClick();
							        }
						        });

						//------------评论图片--------------------------
						Object image = adapterHelper.lbcfsj(-16);
						v7lb v7lb4 = lei.st.v7lb(view2, R.id.v7lb4);
						v7lb.UserAdapter spq2 = v7lb4.v7lbspq(bbs_pic_item.class,R.layout.bbs_pic_item);
						lei.模拟父控件点击(v7lb4,xxbj1);
						lei.加载评论图片(String.valueOf(image),v7lb4,spq2);

						final Object pemail = adapterHelper.lbcfsj(-6);
						final Object pcontent = adapterHelper.lbcfsj(-7);
						Object is_top = adapterHelper.lbcfsj(-8);
						Object sub_list = adapterHelper.lbcfsj(-9);
						final String landlord = String.valueOf(adapterHelper.lbcfsj(-10));
						Object kp3_state = adapterHelper.lbcfsj(-11);
						String is_like = String.valueOf(adapterHelper.lbcfsj(-12));
						String icon = String.valueOf(adapterHelper.lbcfsj(-20));
						wb list_wb8 = lei.st.wb(view, R.id.wb8);
						xxbj list_xxbj6 = lei.st.xxbj(view2, R.id.xxbj6);
						kp list_kp3 = lei.st.kp(view2, R.id.kp3);
						wb list_wb1 = lei.st.wb(view, R.id.wb1);
						kp list_kp2 = lei.st.kp(view, R.id.kp2);
						final tx list_tx2 = lei.st.tx(view2, R.id.tx2);
						tx list_tx3 = lei.st.tx(view2, R.id.tx3);

						// 头像
						String url = lei.zf.th(icon, main.默认图片域名, main.图片域名);
						lei.设置图片(list_tx3,url);

						// 子评论列表
						v7lb.UserAdapter sunAdapter = lei.st.v7lb(view, R.id.v7lb3).v7lbspq(bbs_comments_sun_list.class,R.layout.bbs_comments_sun_list);

						// 判断是否点赞
						if (lei.zf.dy(is_like, "true"))
						{
							list_tx2.tx(R.mipmap.icon_bbs_like);
							list_tx2.zs("#ffff5c5c");
						}
						else
						{
							list_tx2.tx(R.mipmap.icon_bbs_unlike);
							list_tx2.zs("#FFB2B2B2");
						}

						// The inline replies come as a bare JSON array; wrapping it under "list"
						// lets parser.dxlb fetch it by key. Their slots are -1 pid, -2 email, -3
						// name, -4 toemail, -5 toname, -6 content.
						String listJson = "{\"list\":" + sub_list + "}";
						zf.json parser = lei.zf.json(listJson);
						JSONArray array = parser.dxlb(parser.json, "list");
						int cd = parser.cd(array);
						// 从最后一条开始倒序填充子评论
						while (cd > 0)
						{
							cd--;
							JSONObject object = parser.dx(array, cd);
							Object sun_pid = parser.hq(object, "pid");
							Object sun_email = parser.hq(object, "email");
							Object sun_name = parser.hq(object, "name");
							Object to_email = parser.hq(object, "toemail");
							Object to_name = parser.hq(object, "toname");
							Object sun_content = parser.hq(object, "content");
							sunAdapter.j(new int[]{-1, -2, -3, -4, -5, -6}, new Object[]{sun_pid, sun_email, sun_name, to_email, to_name, sun_content});
						}
						sunAdapter.sx();

						// A pin value of "0" sends "gone" to list_kp2; any other value, a missing
						// one included, sends "visible".
						if (lei.zf.dy(is_top, "0"))
						{
							list_kp2.kjd("gone");
						}
						else
						{
							list_kp2.kjd("visible");
						}
						// 楼主标签
						if (lei.zf.dy(landlord, "true"))
						{
							list_wb1.kjd("visible");
						}
						else
						{
							list_wb1.kjd("gone");
						}
						// kp3_state is the reply count from slot -11; kp3 is hidden when it is
						// "0". 刷新评论打赏列表 later shows this same kp3 after a reward.
						if (lei.zf.dy(kp3_state, "0"))
						{
							list_kp3.kjd("gone");
						}
						else
						{
							list_kp3.kjd("visible");
						}

						final Object nick_color = adapterHelper.lbcfsj(-21);
						list_wb8.zfys(nick_color);
						lei.st.kp(view, R.id.kp1).sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View view)
								{
									if (!lei.zf.dy(zhuye.email, "") && !lei.zf.dy(zhuye.token, "") && !lei.zf.dy(zhuye.email, null) && !lei.zf.dy(zhuye.token, null))
									{
										String[] str = new String[]{"data"};
										Object[] values = new Object[]{pemail};
										lei.gj.tz(user.class, str, values);
									}
									else
									{
										lei.gj.tz(logon.class);
										lei.gj.ts("请登录后再进行操作");
									}
								}
							});

						//------------评论内容--------------------------
						final String review = String.valueOf(adapterHelper.lbcfsj(-22));
						xxbj list_xxbj7 = lei.st.xxbj(view2, R.id.xxbj7);
						xxbj list_xxbj13 = lei.st.xxbj(view2, R.id.xxbj13);
						xxbj list_xxbj18 = lei.st.xxbj(view2, R.id.xxbj18);
						tx list_tx11 = lei.st.tx(view2, R.id.tx11);
						tx list_tx6 = lei.st.tx(view2, R.id.tx6);
						tx list_tx7 = lei.st.tx(view2, R.id.tx7);
						tx list_tx8 = lei.st.tx(view2, R.id.tx8);
						tx list_tx9 = lei.st.tx(view2, R.id.tx9);
						tx list_tx10 = lei.st.tx(view2, R.id.tx10);
						wb list_wb12 = lei.st.wb(view2, R.id.wb12);
						wb list_wb16 = lei.st.wb(view2, R.id.wb16);
						xxbj bbs_details_v = lei.st.xxbj(view2, R.id.bbs_details_v);
						// Colors are reset once before either branch renders.
						lei.初始化富文本组件颜色();
						// A review comment, "1", is a rating: 设置评分 splits the content into score,
						// source and body and renders the body into xxbj18 on a light grey
						// background. "0" renders the content as it is into xxbj7. Any other value
						// runs neither branch and leaves the visibility from an earlier bind.
						if (lei.zf.dy(review, "1"))
						{
							// 评审内容显示评分
							bbs_details_v.bj("#fafafa");
							lei.Richtext.loader_view = list_xxbj18;
							list_xxbj13.kjd("visible");
							list_tx11.kjd("visible");
							list_xxbj7.kjd("gone");
							list_kp2.kjd("gone");
							// 设置评分 renders through Richtext, which is why loader_view was set to
							// xxbj18 just before this call.
							lei.设置评分(String.valueOf(pcontent), list_wb12, list_wb16, list_tx6, list_tx7, list_tx8, list_tx9, list_tx10);
						}
						else if (lei.zf.dy(review, "0"))
						{
							bbs_details_v.bj("#ffffff");
							list_xxbj13.kjd("gone");
							list_tx11.kjd("gone");
							list_xxbj7.kjd("visible");
							lei.Richtext.loader_view = list_xxbj7;
							lei.Richtext.initView(String.valueOf(pcontent), 15, lei);
						}

						// 打开二层回复弹出框
						list_xxbj6.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View view)
								{
									lei.xxbj21.kjd("visible");
									gj.Animationx animationx = lei.gj.dh().jbtm(0.5, 1);
									animationx.cxsc(300);
									lei.xxbj21.dh(animationx);
									try
									{
										// These two listeners are set again each time the panel
										// opens, so they always use the email of the comment
										// opened last.
										lei.tx10.sj.dj(new View.OnClickListener(){
												@Override
												public void onClick(View view)
												{
													if (!lei.zf.dy(zhuye.email, "") && !lei.zf.dy(zhuye.token, "") && !lei.zf.dy(zhuye.email, null) && !lei.zf.dy(zhuye.token, null))
													{
														String[] str = new String[]{"data"};
														Object[] values = new Object[]{pemail};
														lei.gj.tz(user.class, str, values);
													}
													else
													{
														lei.gj.tz(logon.class);
														lei.gj.ts("请登录后再进行操作");
													}
												}
											});
										lei.xdbj12.sj.dj(new View.OnClickListener(){
												@Override
												public void onClick(View view)
												{
													if (!lei.zf.dy(zhuye.email, "") && !lei.zf.dy(zhuye.token, "") && !lei.zf.dy(zhuye.email, null) && !lei.zf.dy(zhuye.token, null))
													{
														String[] str = new String[]{"data"};
														Object[] values = new Object[]{pemail};
														lei.gj.tz(user.class, str, values);
													}
													else
													{
														lei.gj.tz(logon.class);
														lei.gj.ts("请登录后再进行操作");
													}
												}
											});
										if (lei.zf.dy(landlord, "true"))
										{
											lei.wb34.kjd("visible");
										}
										else
										{
											lei.wb34.kjd("gone");
										}
										if (lei.zf.dy(gender, "0"))
										{
											lei.st.kp(R.id.kp12).kpbjys(main.蓝色);
										}
										else
										{
											lei.st.kp(R.id.kp12).kpbjys(main.粉色);
										}
										lei.初始化富文本组件颜色();
										if (lei.zf.dy(review, "1"))
										{
											lei.Richtext.loader_view = lei.xxbj50;
											lei.xxbj48.kjd("visible");
											lei.xxbj27.kjd("gone");
											lei.设置评分(String.valueOf(pcontent), lei.wb50, lei.wb53, lei.tx18, lei.tx19, lei.tx20, lei.tx21, lei.tx22);
										}
										else if (lei.zf.dy(review, "0"))
										{
											lei.xxbj48.kjd("gone");
											lei.xxbj27.kjd("visible");
											lei.Richtext.loader_view = lei.xxbj27;
											lei.Richtext.initView(String.valueOf(pcontent), 15, lei);
										}
										// Level, nickname and time are copied from the row's own
										// views wb23, wb8 and wb3, which 加载详情评论列表 filled, rather
										// than read from slots.
										String text23 = lei.st.wb(view2, R.id.wb23).zf();
										lei.wb28.zf(text23);
										String nick = lei.st.wb(view2, R.id.wb8).zf();
										lei.wb27.zf(nick);
										lei.wb27.zfys(nick_color);
										lei.wb36.zf("回复" + nick);
										Object avatar = adapterHelper.lbcfsj(-13);
										lei.设置图片(lei.tx10, String.valueOf(avatar));
										lei.加载称号列表(String.valueOf(callname), lei.lb8, lei.spq8);
										lei.加载勋章列表(String.valueOf(medal), lei.lb7, lei.spq7);
										String text3 = lei.st.wb(view2, R.id.wb3).zf();
										lei.wb29.zf(text3);
										// The follow button kp11 is hidden when zf.dy(pemail,
										// zhuye.email) holds, that is, for the viewer's own
										// comment.
										if (lei.zf.dy(pemail, zhuye.email))
										{
											lei.kp11.kjd("gone");
										}
										else
										{
											lei.kp11.kjd("visible");
										}
										// spq10 is shared by every panel opening, and 加载评论图片
										// leaves the adapter untouched when the comment has no
										// images, so sc() and sx() run here first.
										lei.spq10.sc();
										lei.spq10.sx();
										Object images = adapterHelper.lbcfsj(-16);
										lei.加载评论图片(String.valueOf(images), lei.lb10, lei.spq10);
										// sunPid has to be set before 子评论列表刷新, which sends it as
										// pid.
										lei.sunPid = String.valueOf(adapterHelper.lbcfsj(-5));
										// The reply list is emptied and lb6 swapped for xxbj33
										// until 子评论列表刷新's reply swaps them back.
										lei.spq6.sc();
										lei.lb6.kjd("gone");
										lei.xxbj33.kjd("visible");
										lei.子评论列表刷新();
									}
									catch (Throwable e)
									{
										lei.gj.sc(e);
									}
								}
							});

						//------------小赞--------------------------
						final wb list_wb5 = lei.st.wb(view2, R.id.wb5);
						list_tx2.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View view)
								{
									Object id = adapterHelper.lbcfsj(-5);
									lei.评论点赞(list_wb5,list_tx2,String.valueOf(id));
								}
							});
					}
					catch (Throwable e)
					{
						lei.gj.sc(e);
					}
				}

			});
		//--------------------------------------------------------------------------------------
		// 评论图片上传
		lb9 = st.v7lb(R.id.v7lb9);

		// Upload strip. Position 0 is the upload tile added below with slot -1 set to 0; 上传图片到图床
		// adds uploaded images with -1 set to 1, so only the tile opens the picker.
		spq9 = lb9.v7lbspq(comments_pic_item.class,R.layout.comments_pic_item, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter uA, int position, View view)
				{
					final sj.lb adapterHelper = lei.sj.lb(view);

					xxbj xxbj1 = lei.st.xxbj(view, R.id.xxbj1);
					xxbj1.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View view)
							{
								Object is_bk = adapterHelper.lbcfsj(-1);

								// zhuye.lv is passed through zf.qc with "Lv." and then zf.qctwkg,
								// and the result must parse as an int. Below level 2 only the
								// notice shows.
								int lv=lei.sj.zh().zint(Integer.parseInt(lei.zf.qctwkg(lei.zf.qc(zhuye.lv,"Lv.",null))));
								if (lv<2){
									// 提示信息
									lei.gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
									return;
								}
								// Nine images is the cap, the same one 上传图片到图床 checks before it
								// adds an item.
								if(lei.updata.size()>=9){
									lei.gj.ts("最多选择9张图片哦");
									return;
								}
								if (lei.zf.dy(is_bk,0)){
									// 允许
									ImgOptions options = new ImgOptions(1, false);
									// Request code 1. onActivityResult doesn't look at the request
									// code and treats every returned Intent the same way.
									lei.startActivityForResult(SelectedPhotoActivity.makeIntent(lei,options), 1);
								}
							}
						});

					tx tx2 = lei.st.tx(view, R.id.tx2);

					// wz is the adapter position taken when this item was bound.
					final int wz=adapterHelper.lbcfwz();

					// The upload tile at position 0 has no remove icon.
					if(wz==0){
						tx2.kjd("gone");
					}else{
						tx2.kjd("visible");
					}

					tx2.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View view)
							{
								// Position wz maps to updata index wz - 1 because of the tile at
								// 0: removing the item at position 3 drops updata.get(2), the
								// third uploaded URL.
								lei.updata.remove(wz-1);
								lei.spq9.sc((Integer)wz);

								lei.spq9.sx();
							}
						});

				}

			});
		// The strip starts with only the upload tile; its slot -2 holds the text "null".
		spq9.j(new int[]{R.id.tx1,-1,-2}, new Object[]{R.mipmap.icon_img_upload, 0, "null"});
		spq9.sx();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);
		lb9.st.setLayoutManager(linearLayoutManager);
		//--------------------------------------------------------------------------------------
		// 二层回复弹出框中的配图
		lb10 = st.v7lb(R.id.v7lb10);
		spq10 = lb10.v7lbspq(bbs_pic_item.class,R.layout.bbs_pic_item);
		//--------------------------------------------------------------------------------------
		qtgd1 = st.qtgd(R.id.qtgd1);
		// The three loads each update their own views, so their replies can be applied in any
		// order.
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.v1);
		刷新();
		加载评论列表();
		加载打赏列表();

		// Pull-to-refresh reloads header, comments and rewards. spq4 is cleared first because
		// 加载评论列表 never clears it.
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout ref)
				{
					refreshLayout.finishLoadmore();
					spq4.sc();
					刷新();
					加载评论列表();
					加载打赏列表();
				}
			});

		// Load-more only pages the comment list; 加载 advances page before its request.
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout ref)
				{
					加载();
				}
			});

		// Nested scrolling is turned off on the two qtgd containers and on the lists inside them,
		// so the lists don't run their own nested-scroll handling inside those containers.
		qtgd1.st.setNestedScrollingEnabled(false);
		RecyclerView articleImageList = lb3.st;
		articleImageList.setHasFixedSize(true);
		articleImageList.setNestedScrollingEnabled(false);

		RecyclerView commentList = lb4.st;
		commentList.setHasFixedSize(true);
		commentList.setNestedScrollingEnabled(false);

		qtgd2 =st.qtgd(R.id.qtgd2);
		qtgd2.st.setNestedScrollingEnabled(false);
		RecyclerView lbList6 = lb6.st;
		lbList6.setHasFixedSize(true);
		lbList6.setNestedScrollingEnabled(false);

		// 二级列表刷新控件
		refreshLayout2 = (SmartRefreshLayout) findViewById(R.id.v2);
		// Second pull-to-refresh, for the reply panel: refresh reloads page 1 of sunPid's replies
		// and load-more asks for the next page.
		refreshLayout2.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout ref)
				{
					refreshLayout2.finishLoadmore();
					子评论列表刷新();
				}
			});
		refreshLayout2.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout ref)
				{
					子评论列表加载更多();
				}
			});
	}

	// Joins the values of all text elements found in the rich-text markup
	public String loadText(String str) {
		// The result also stays in the text field, which the next call overwrites;
		// onRichTextChanged calls this on every edit of the editor.
		text = "";
		// Each piece after "<#fvs" that contains ":text# " adds what zf.qc gives for the markers
		// ":text# value=" and " /#text#>". Pieces of any other element kind add nothing, so markup
		// holding no text elements yields "".
		for (String t : zf.fg(str, "<#fvs")) {
			if (zf.cz(t, ":text# ")) {
				String value = zf.qc(t, ":text# value=", " /#text#>");
				text = text + value;
			}
		}
		return text;
	}

	/**
	 * Gives the shared Richtext a new color map and runs init again. Every render site calls this
	 * after choosing loader_view and before initView. The map is attached before it is filled,
	 * which works because the same HashMap object is filled before init runs.
	 */
	public void 初始化富文本组件颜色() {
		HashMap<String, String> map = new HashMap<>();
		Richtext.Richtext_color = map;
		map.put("color_title", "#9D6A4D");
		map.put("color", "#545454");
		map.put("bg", "#F4F4F4");
		map.put("bg_code", "#F7F8FA");
		map.put("color_code", "#4E4F4F");
		map.put("bg_block", "#EFF0F4");
		map.put("bgs_block", "#DEDFE4");
		map.put("color_block", "#999999");
		map.put("color_name", "#ff000000");
		map.put("color_sign", "#999999");
		map.put("color_url", "#999999");
		Richtext.init();
	}

	/**
	 * Splits a rating comment: the plain text from loadText holds the score between two "[评分]"
	 * markers and the source between two "[资源]" markers, and the text after the closing source
	 * marker becomes the body. The body is wrapped again as one text element, in the same markup
	 * loadText reads, and rendered into the current loader_view, which the caller must set first.
	 */
	public void 设置评分(String str, wb scoreText, wb sourceText, tx star1, tx star2, tx star3, tx star4, tx star5) {
		String all = loadText(str);
		String score = zf.qc(all, "[评分]", "[评分]");
		String source = zf.qc(all, "[资源]", "[资源]");
		String body = "<#fvs:text# value=" + zf.qctwkg(zf.qc(all, "[资源]" + source + "[资源]", null)) + " /#text#>";
		scoreText.zf(score);
		sourceText.zf(source);
		// Only the literals "5.0分" down to "2.0分" have their own branches, each lighting one star
		// fewer; any score that none of the four checks accept lands in the last branch with star1
		// lit alone.
		if (zf.dy(score, "5.0分")) {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_star);
			star3.tx(R.mipmap.app_star);
			star4.tx(R.mipmap.app_star);
			star5.tx(R.mipmap.app_star);
		} else if (zf.dy(score, "4.0分")) {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_star);
			star3.tx(R.mipmap.app_star);
			star4.tx(R.mipmap.app_star);
			star5.tx(R.mipmap.app_un_star);
		} else if (zf.dy(score, "3.0分")) {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_star);
			star3.tx(R.mipmap.app_star);
			star4.tx(R.mipmap.app_un_star);
			star5.tx(R.mipmap.app_un_star);
		} else if (zf.dy(score, "2.0分")) {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_star);
			star3.tx(R.mipmap.app_un_star);
			star4.tx(R.mipmap.app_un_star);
			star5.tx(R.mipmap.app_un_star);
		} else {
			star1.tx(R.mipmap.app_star);
			star2.tx(R.mipmap.app_un_star);
			star3.tx(R.mipmap.app_un_star);
			star4.tx(R.mipmap.app_un_star);
			star5.tx(R.mipmap.app_un_star);
		}
		Richtext.initView(body, 15, lei);
	}

	/**
	 * Hides the keyboard for the window that holds focus; "input_method" is the value of
	 * Context.INPUT_METHOD_SERVICE and 2 is InputMethodManager.HIDE_NOT_ALWAYS. getCurrentFocus()
	 * returns null when no view has focus, and the call then throws.
	 */
	public void 隐藏输入法() {
		((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
	}

	/**
	 * Fills the article image grid. spq3 is cleared before the early return, so an article whose
	 * count is "", null or "0" ends with an empty grid. s is split on ","; each piece goes through
	 * zf.qctwkg and carries the constant 1, the count n and the whole list s in slots -1 to -3.
	 */
	public void 加载文章图片列表(String n, String s) {
		spq3.sc();
		if (zf.dy(n, "") || zf.dy(n, null) || zf.dy(n, "0"))
			return;
		String[] artimg = zf.fg(s, ",");
		for (String t:artimg) {
			t = zf.qctwkg(t);
			int[] keys = {R.id.img, -1, -2, -3};
			Object[] vals = {t, 1, n, s};
			spq3.j(keys, vals);
		}
		spq3.sx();
		// Three columns, the same grid 加载评论图片 uses for comment images.
		GridLayoutManager manager = new GridLayoutManager(lei, 3, GridLayoutManager.VERTICAL, false);
		lb3.st.setLayoutManager(manager);
	}

	/**
	 * Adds one comment row per element of l, visiting indexes from n - 1 down to 0, then refreshes
	 * spq4 and sends "gone" to xxbj39. keys and vals are paired by position, so they must always
	 * be edited together; the slot numbers are the ones spq4's row binding reads back. An
	 * exception in any element is logged and skips sx() and xxbj39 for the whole batch.
	 */
	public void 加载详情评论列表(final zf.json json, int n, JSONArray l) {
		try {
			while (n>0) {
				n--;
				JSONObject t = json.dx(l, n);
				Object spid = json.hq(t, "id");
				Object value = json.hq(t, "name");
				Object image = json.hq(t, "tx");
				Object vip = json.hq(t, "vip");
				Object nick = json.hq(t, "callname");
				Object medal = json.hq(t, "medal");
				Object handle = json.hq(t, "lv");
				Object pid =  json.hq(t, "pid");
				Object email = json.hq(t, "email");
				Object content = json.hq(t, "content");
				Object like_num =   json.hq(t, "likeNum");
				Object comment_num =   json.hq(t, "comments");
				Object top =   json.hq(t, "top");
				Object reward_time =   json.hq(t, "time");
				Object list = json.hq(t, "list");
				Object landlord = json.hq(t, "landlord");
				Object state = json.hq(t, "like_state");
				Object manage_top = json.hq(t, "manage_top");
				Object manage_del = json.hq(t, "manage_del");
				Object imgNum = json.hq(t, "image");
				Object rewardliststr = json.hq(t, "reward");
				Object reward = json.hq(t, "rewardList");
				Object gender = json.hq(t, "gender");
				Object c = json.hq(t, "nick_color");

				Object f = json.hq(t, "review");
				// The label "查看更多回复(n)" goes into wb6; 刷新评论打赏列表 later reads n back from it and
				// writes n + 1.
				Object del = "查看更多回复(" + comment_num + ")";

				// Some values go to two places: rewardliststr to wb10 and slot -17, the avatar to
				// -13 and -20, and the reply count to wb4 and -11.
				int[] keys = {-22, -21, -19, R.id.wb10, -18, -17, -16, -14, -15, -13, R.id.wb8, -1, -20, -2, -3, -4, R.id.wb23, -5, -6, -7, R.id.wb5, R.id.wb4, -11, -8, R.id.wb3, -9, -10, R.id.wb6, -12};
				Object[] vals = {f, c, gender, rewardliststr, reward, rewardliststr, imgNum, manage_del, manage_top, image, value, spid, image, vip, nick, medal, handle, pid, email, content, like_num, comment_num, comment_num, top, reward_time, list, landlord, del, state};
				spq4.j(keys, vals);
			}
			spq4.sx();
			xxbj39.kjd("gone");
		} catch(Throwable e) {
			gj.sc(e);
		}
	}

	/**
	 * Rebuilds a title list from the text of a JSON array. The array is wrapped under
	 * "userCallName" so zf.json can read it and dxlb can fetch it by key; a missing value arrives
	 * as "null" and becomes {"userCallName":null}. Elements are visited from last to first, each
	 * giving wb1 its text and slots -1 and -2 its text and background colors, shown in one
	 * horizontal row.
	 */
	public void 加载称号列表(String str, v7lb v7listview, final UserAdapter adapter) {
		adapter.sc();
		str = "{\"userCallName\":" + str + "}";
		final zf.json json = zf.json(str);
		JSONArray laberArryList = json.dxlb(json.json, "userCallName");
		int laber_length = json.cd(laberArryList);
		while (laber_length > 0) {
			laber_length--;
			Object t = json.hq(laberArryList, laber_length);
			Object text = json.hq(t, "text");
			Object textColor = json.hq(t, "textColor");
			Object color = json.hq(t, "bgColor");
			int[] keys = {R.id.wb1, -1, -2};
			Object[] vals = {text, textColor, color};
			adapter.j(keys, vals);
		}
		adapter.sx();
		LinearLayoutManager lbList2manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		v7listview.st.setLayoutManager(lbList2manager);
	}

	/**
	 * Same pattern as 加载称号列表 for medals: the array is wrapped under "userMedal", and each element
	 * gives the icon for img and its width, height and padding in slots -1 to -3.
	 */
	public void 加载勋章列表(String str, v7lb v7listview, final UserAdapter adapter) {
		adapter.sc();
		str = "{\"userMedal\":" + str + "}";
		final zf.json json = zf.json(str);
		JSONArray laberArryList = json.dxlb(json.json, "userMedal");
		int laber_length = json.cd(laberArryList);
		while (laber_length > 0) {
			laber_length--;
			Object t = json.hq(laberArryList, laber_length);
			Object icon = json.hq(t, "icon");
			Object width = json.hq(t, "width");
			Object height = json.hq(t, "height");
			Object padding = json.hq(t, "padding");
			int[] keys = {R.id.img, -1, -2, -3};
			Object[] vals = {icon, width, height, padding};
			adapter.j(keys, vals);
		}
		adapter.sx();
		LinearLayoutManager lbList2manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		v7listview.st.setLayoutManager(lbList2manager);
	}

	/**
	 * Same pattern for a comment's reward avatars, wrapped under "rewardList". Each element shows
	 * its amount with a "+" in front, so num 5 shows "+5", and its image URL runs through the 美图
	 * domain pair and then the default pair before going into slot -1.
	 */
	public void 加载评论打赏列表(String str, v7lb v7listview, final UserAdapter adapter) {
		adapter.sc();
		str = "{\"rewardList\":" + str + "}";
		final zf.json json = zf.json(str);
		JSONArray laberArryList = json.dxlb(json.json, "rewardList");
		int laber_length = json.cd(laberArryList);
		while (laber_length > 0) {
			laber_length--;
			Object t = json.hq(laberArryList, laber_length);
			json.hq(t, "email");
			Object text = json.hq(t, "num");
			Object img = json.hq(t, "img");
			img = zf.th(img, main.美图默认域名, main.美图图片域名);
			img = zf.th(img, main.默认图片域名, main.图片域名);
			text = "+" + text;
			int[] keys = {R.id.wb1, -1};
			Object[] vals = {text, img};
			adapter.j(keys, vals);
		}
		adapter.sx();
		LinearLayoutManager lbList2manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		v7listview.st.setLayoutManager(lbList2manager);
	}

	/**
	 * Loads the article header and body. page is reset to 1 and sent with type. A false code only
	 * shows msg; otherwise the reply fills the header views and caches the fields later handlers
	 * read: content, likeNum, collect, share, price, toemail, lock, controller, assess, top_2 and
	 * the manage_* flags.
	 */
	public void 刷新() {
		page = 1;
		refreshLayout.finishLoadmore();
		Thread mThread = new Thread() {
			@Override
			public void run() {
				final String[] post = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "type=" + type, "page=" + page};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getArticleDetails", post, "utf-8", null, true);
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							try {
								// finishRefresh runs before any parsing so the pull indicator
								// stops even if the code below throws; the catch calls it again.
								refreshLayout.finishRefresh();
								String jiemitext = data.jiemi(back);
								zf.json json = zf.json(jiemitext);
								JSONObject jo = json.json;
								Object code =  json.hq(jo, "code");
								if (zf.dy(code, false)) {
									Object msg =   json.hq(jo, "msg");
									gj.ts(msg);
									refreshLayout.finishRefresh();
								} else {
									Object title =   json.hq(jo, "title");
									comments = String.valueOf(json.hq(jo, "comments"));
									Object views =   json.hq(jo, "views");
									String className = String.valueOf(json.hq(jo, "className"));
									Object userImage =   json.hq(jo, "userImage");
									Object userName =   json.hq(jo, "userName");
									content = String.valueOf(json.hq(jo, "content"));
									imageNum = String.valueOf(json.hq(jo, "imageNum"));
									image = String.valueOf(json.hq(jo, "image"));
									likeNum = String.valueOf(json.hq(jo, "likeNum"));
									collect = String.valueOf(json.hq(jo, "collect"));
									share = String.valueOf(json.hq(jo, "share"));
									Object switchBuy = json.hq(jo, "buy_state");
									Object switchLink = json.hq(jo, "link");
									String switchTop = String.valueOf(json.hq(jo, "switchNum"));
									String genderName = String.valueOf(json.hq(jo, "gender"));
									
									if (zf.dy(genderName, "0"))
									{
										st.kp(R.id.kp8).kpbjys(main.蓝色);
									} else {
										st.kp(R.id.kp8).kpbjys(main.粉色);
									}
									
									// xxbj35 is the view that opens onBuyArticleClick. It shows
									// when switchNum isn't "0"; the buy_state test below can hide
									// it again.
									if (zf.dy(switchTop, "0"))
									xxbj35.kjd("gone");
									else
									xxbj35.kjd("visible");
									// When buy_state passes the false test xxbj37 is hidden;
									// otherwise xxbj35 is hidden and xxbj37 shows the link from
									// "link" in wb41.
									if (zf.dy(switchBuy, false))
									xxbj37.kjd("gone");
									else {
									xxbj35.kjd("gone");
									xxbj37.kjd("visible");
									wb41.zf(switchLink);
									Lanjie.interceptHyperLink(wb41.st, lei);
									Lanjie.removeHyperLinkUnderline(wb41.st);
									}
									// price is cached for the prompt in onBuyArticleClick; wb38
									// and wb40 show the price and the buyer count.
									price = String.valueOf(json.hq(jo, "price"));
									wb38.zf("支付" + price + "颗");
									Object buy = json.hq(jo, "buy");
									wb40.zf("已有" + buy + "位用户支付");
									json.hq(jo, "reward");
									json.hq(jo, "classModer");
									Object handle = json.hq(jo, "userLv");
									toemail = String.valueOf(json.hq(jo, "email"));
									String favoritesState = String.valueOf(json.hq(jo, "fav_state"));
									String likeState = String.valueOf(json.hq(jo, "like_state"));
									String followState = String.valueOf(json.hq(jo, "follow_state"));
									String selfState = String.valueOf(json.hq(jo, "user"));
									String.valueOf(json.hq(jo, "vip_state"));
									manage_top = String.valueOf(json.hq(jo, "manage_top"));
									manage_del = String.valueOf(json.hq(jo, "manage_del"));
									manage_lock = String.valueOf(json.hq(jo, "manage_lock"));
									manage_edit = String.valueOf(json.hq(jo, "manage_edit"));
									manage_all_top = String.valueOf(json.hq(jo, "manage_all_top"));
									top_2 = String.valueOf(json.hq(jo, "top"));
									Object time = json.hq(jo, "time");
									controller = String.valueOf(json.hq(jo, "controller"));
									lock = String.valueOf(json.hq(jo, "lock"));
									assess = String.valueOf(json.hq(jo, "assess"));
									
									// An open article, lock "0", shows "写回复……" as the editor hint;
									// any other value shows "已锁定……".
									if (zf.dy(lock, "0"))
									wb13.zf("写回复……");
									else
									wb13.zf("已锁定……");
									if (zf.dy(assess, "true"))
									kp13.kjd("visible");
									
									wb45.zf(time);
									wb1.zf(title);
									wb3.zf(comments);
									wb5.zf(views);
									wb6.zf(className);
									Object AvatarUrl = zf.th(userImage, main.默认图片域名, main.图片域名);
									设置图片(tx3, String.valueOf(AvatarUrl));
									wb8.zf(userName);
									Object v7c = json.hq(jo, "nick_color");
									wb8.zfys(v7c);
									wb23.zf(handle);
									// kp2, the view onAuthorFollowClick hides when tapped, goes
									// away when the viewer already follows the author or is the
									// author (user "true"). Neither check sets it visible again.
									if (zf.dy(followState, "true"))
									kp2.kjd("gone");
									if (zf.dy(selfState, "true"))
									kp2.kjd("gone");

									// The article body goes into xxbj6, so loader_view is set and
									// the colors reset before initView.
									Richtext.loader_view = st.xxbj(R.id.xxbj6);
									初始化富文本组件颜色();
									Richtext.initView(content, 15, lei);
									//加载底部数据
									wb11.zf("共 " + comments + "条 回复");
									wb15.zf(comments);
									wb16.zf(likeNum);
									wb17.zf(collect);
									wb18.zf(share);
									if (zf.dy(likeState, "true")) {
										tx6.tx(R.mipmap.icon_bbs_like);
										tx6.zs("#ffff5c5c");
									}
									if (zf.dy(favoritesState, "true")) {
										tx7.tx(R.mipmap.icon_bbs_collect);
										tx7.zs("#ffff5c5c");
									}

									//加载图片列表
									if (zf.cz(className, "美图"))
									image = zf.th(image, main.美图默认域名, main.美图图片域名);
									else
									image = zf.th(image, main.默认图片域名, main.图片域名);
									// The image domain pair was chosen by whether className
									// contains "美图"; the rewritten list then fills the article
									// grid.
									加载文章图片列表(imageNum, image);
									Object medal = json.hq(jo, "userMedal");
									加载勋章列表(String.valueOf(medal), lb1, spq1);
									Object nick = json.hq(jo, "userCallName");
									加载称号列表(String.valueOf(nick), lb2, spq2);
									xxbj40.kjd("gone");
								}
							} catch (Throwable e) {
								gj.sc(e); 
								refreshLayout.finishRefresh();
							}
						}
					});
			}
		};
		gj.xc(mThread);
	}

	/**
	 * Adds the next page of comments. page is advanced on the calling thread before the request
	 * thread reads it, so after the first load of page 1 the first load-more asks for page 2. An
	 * empty page shows "没有更多了哦"; otherwise 加载详情评论列表 adds the rows to what spq4 already holds.
	 */
	public void 加载()
	{
		refreshLayout.finishRefresh();
		page++;
		
		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"type=" + type,
					"page=" + page
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getCommentsList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);
							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
								refreshLayout.finishLoadmore();
							}
							else
							{
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);
								if (count <= 0) {
									gj.ts("没有更多了哦");
								}else{
									加载详情评论列表(json, count, rows);
								}
								refreshLayout.finishLoadmore();
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
							refreshLayout.finishLoadmore();
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	/**
	 * Loads page 1 of the comment list for the current type. It doesn't clear spq4; every caller
	 * after the first load in onCreate clears it with sc() beforehand.
	 */
	public void 加载评论列表()
	{
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadmore();
		
		// Type 0 to 3 highlights kp4, kp5, kp6 or kp7 with a white background and black label
		// (wb19 to wb22); the other three get a transparent background and grey labels. Any other
		// type leaves the tab styling as it was.
		if (type == 0)
		{
			kp4.kpbjys("#ffffffff");
			
			kp5.kpbjys("#00000000");
			
			kp6.kpbjys("#00000000");
			
			kp7.kpbjys("#00000000");
			
			wb19.zfys("#000000");
			
			wb20.zfys("#999999");
			
			wb21.zfys("#999999");
			
			wb22.zfys("#999999");
		}
		else if (type == 1)
		{
			kp5.kpbjys("#ffffffff");
			
			kp4.kpbjys("#00000000");
			
			kp6.kpbjys("#00000000");
			
			kp7.kpbjys("#00000000");
			
			wb20.zfys("#000000");
			
			wb19.zfys("#999999");
			
			wb21.zfys("#999999");
			
			wb22.zfys("#999999");
		}
		else if (type == 2)
		{
			kp6.kpbjys("#ffffffff");
			
			kp5.kpbjys("#00000000");
			
			kp4.kpbjys("#00000000");
			
			kp7.kpbjys("#00000000");
			
			wb21.zfys("#000000");
			
			wb20.zfys("#999999");
			
			wb19.zfys("#999999");
			
			wb22.zfys("#999999");
		}
		else if (type == 3)
		{
			kp7.kpbjys("#ffffffff");
			
			kp5.kpbjys("#00000000");
			
			kp6.kpbjys("#00000000");
			
			kp4.kpbjys("#00000000");
			
			wb22.zfys("#000000");
			
			wb20.zfys("#999999");
			
			wb21.zfys("#999999");
			
			wb19.zfys("#999999");
		}

		// page is reset before the thread starts, so this request always asks for page 1.
		page = 1;
		
		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"type=" + type,
					"page=" + page
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getCommentsList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);

							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
							}
							else
							{
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);

								// Unlike 加载, a reply with zero rows goes straight to 加载详情评论列表,
								// which adds nothing but still refreshes and hides xxbj39.
								加载详情评论列表(json, count, rows);
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	/**
	 * Reloads the second-level panel for sunPid from page 1. It clears spq6 and resets sunPage,
	 * and on success updates the follow button, like icon and counters of the parent comment
	 * before adding the replies from last to first. It then finishes refreshLayout2 and shows lb6
	 * in place of xxbj33.
	 */
	public void 子评论列表刷新()
	{
		spq6.sc();
		sunPage = 1;

		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"pid=" + sunPid,
					"page=" + "1"
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getSunCommentsList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);
							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
								refreshLayout2.finishRefresh();
							}
							else
							{
								Object follow_state = json.hq(jsonObject, "follow_state");
								Object likeNum = json.hq(jsonObject, "likeNum");
								Object comments = json.hq(jsonObject, "comments");
								Object total = json.hq(jsonObject, "total");
								Object like_state = json.hq(jsonObject, "like_state");
								// Followed: light "#fafafa" background, label "已关注" in black;
								// otherwise a grey background and "关注ta" in white. onFollowClick
								// applies the same two styles from its own reply.
								if (zf.dy(follow_state, true))
								{
									kp11.kpbjys("#fafafa");
									
									wb9.zf("已关注");
									
									wb9.zfys("#000000");
								}
								else
								{
									kp11.kpbjys("#ff808080");
									
									wb9.zf("关注ta");
									
									wb9.zfys("#ffffff");
								}
								wb31.zf(likeNum);
								wb30.zf(comments);
								wb33.zf(total);
								// The unliked icon needs like_state to pass the false test; every
								// other value, a missing one included, shows the liked icon.
								if (zf.dy(like_state, false))
								{
									tx12.tx(R.mipmap.icon_bbs_unlike);
									
									tx12.zs("#FFB2B2B2");
								}
								else
								{
									tx12.tx(R.mipmap.icon_bbs_like);
									
									tx12.zs("#ffff5c5c");
								}
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);
								if (count > 0)
								{
									while (count > 0)
									{
										count--;
										JSONObject datas = json.dx(rows, count);

										Object id = json.hq(datas, "id");
										Object email = json.hq(datas, "email");
										Object toemail = json.hq(datas, "toemail");
										Object content = json.hq(datas, "content");
										Object likeNum1 = json.hq(datas, "likeNum");
										Object tpcontent = json.hq(datas, "tpcontent");
										Object time = json.hq(datas, "time");
										Object name = json.hq(datas, "name");
										Object userimg = json.hq(datas, "userimg");
										Object toname = json.hq(datas, "toname");
										Object like_state1 = json.hq(datas, "like_state");
										Object landlord = json.hq(datas, "landlord");
										Object lv = json.hq(datas, "lv");
										Object medal = json.hq(datas, "medal");
										Object callname = json.hq(datas, "callname");
										Object vip = json.hq(datas, "vip");
										Object manage_del = json.hq(datas, "manage_del");
										Object image = json.hq(datas, "image");
										Object gender = json.hq(datas, "gender");
										Object nick_color = json.hq(datas, "nick_color");

										// ids and values are paired by position, and the slots
										// match what spq6's binding reads.
										int[] ids={
											-16,
											-14,
											-13,
											-12,
											-1,
											-2,
											-3,
											-4,
											R.id.wb5,
											-5,
											R.id.wb3,
											R.id.wb8,
											-15,
											-6,
											-7,
											R.id.wb23,
											-8,
											-9,
											-10,
											-11
										};
										Object[] values={
											nick_color,
											gender,
											image,
											manage_del,
											id,
											email,
											toemail,
											content,
											likeNum1,
											tpcontent,
											time,
											name,
											userimg,
											like_state1,
											landlord,
											lv,
											medal,
											callname,
											vip,
											toname
										};
										
										spq6.j(ids, values);
									}
									spq6.sx();
								}
								else
								{
									
									xxbj33.kjd("visible");
									
								}
								refreshLayout2.finishRefresh();
								
								xxbj33.kjd("gone");
								
								
								lb6.kjd("visible");
								
								
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
							refreshLayout2.finishRefresh();
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	/**
	 * Adds the next page of replies for sunPid. It repeats 子评论列表刷新's header updates from the same
	 * reply, and an empty page shows "没有更多了哦" instead of touching the list.
	 */
	public void 子评论列表加载更多()
	{
		// sunPage is advanced before the request, so the first load-more asks for page 2. The
		// refresh path sends page 1 as a literal and resets sunPage to 1.
		sunPage++;
		
		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"pid=" + sunPid,
					"page=" + sunPage
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getSunCommentsList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);
							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
								refreshLayout2.finishLoadmore();
							}
							else
							{
								Object follow_state = json.hq(jsonObject, "follow_state");
								Object likeNum = json.hq(jsonObject, "likeNum");
								Object comments = json.hq(jsonObject, "comments");
								Object total = json.hq(jsonObject, "total");
								Object like_state = json.hq(jsonObject, "like_state");
								if (zf.dy(follow_state, true))
								{
									kp11.kpbjys("#fafafa");
									
									wb9.zf("已关注");
									
									wb9.zfys("#000000");
								}
								else
								{
									kp11.kpbjys("#ff808080");
									
									wb9.zf("关注ta");
									
									wb9.zfys("#ffffff");
								}
								wb31.zf(likeNum);
								wb30.zf(comments);
								wb33.zf(total);
								if (zf.dy(like_state, false))
								{
									tx12.tx(R.mipmap.icon_bbs_unlike);
									
									tx12.zs("#FFB2B2B2");
								}
								else
								{
									tx12.tx(R.mipmap.icon_bbs_like);
									
									tx12.zs("#ffff5c5c");
								}
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);
								if (count > 0)
								{
									while (count > 0)
									{
										count--;
										JSONObject datas = json.dx(rows, count);

										Object id = json.hq(datas, "id");
										Object email = json.hq(datas, "email");
										Object toemail = json.hq(datas, "toemail");
										Object content = json.hq(datas, "content");
										Object likeNum1 = json.hq(datas, "likeNum");
										Object tpcontent = json.hq(datas, "tpcontent");
										Object time = json.hq(datas, "time");
										Object name = json.hq(datas, "name");
										Object userimg = json.hq(datas, "userimg");
										Object toname = json.hq(datas, "toname");
										Object like_state1 = json.hq(datas, "like_state");
										Object landlord = json.hq(datas, "landlord");
										Object lv = json.hq(datas, "lv");
										Object medal = json.hq(datas, "medal");
										Object callname = json.hq(datas, "callname");
										Object vip = json.hq(datas, "vip");
										Object manage_del = json.hq(datas, "manage_del");
										Object image = json.hq(datas, "image");
										Object gender = json.hq(datas, "gender");
										Object nick_color = json.hq(datas, "nick_color");

										int[] ids={
											-16,
											-14,
											-13,
											-12,
											-1,
											-2,
											-3,
											-4,
											R.id.wb5,
											-5,
											R.id.wb3,
											R.id.wb8,
											-15,
											-6,
											-7,
											R.id.wb23,
											-8,
											-9,
											-10,
											-11
										};
										Object[] values={
											nick_color,
											gender,
											image,
											manage_del,
											id,
											email,
											toemail,
											content,
											likeNum1,
											tpcontent,
											time,
											name,
											userimg,
											like_state1,
											landlord,
											lv,
											medal,
											callname,
											vip,
											toname
										};

										spq6.j(ids, values);
									}
									spq6.sx();
								}
								else
								{
									gj.ts("没有更多了哦");
									
								}
								refreshLayout2.finishLoadmore();

								xxbj33.kjd("gone");

								lb6.kjd("visible");


							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
							refreshLayout2.finishLoadmore();
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	/**
	 * Sends a report with the given type. The target is pid when sxtype is "0" and tpid otherwise,
	 * both read when the thread runs; content is sent empty. The server's msg is shown whether the
	 * code passes or not. Types 0 to 4 come from onReportMenuClick's items; type 5 goes through
	 * other_report instead.
	 */
	public void 举报(final int type)
	{
		Thread t = new Thread(){
			@Override
			public void run(){
				String user;
				if (zf.dy(sxtype, "0"))
				{
					user = pid;
				}
				else
				{
					user = tpid;
				}
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"type=" + type,
					"pid=" + user,
					"content="
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=report", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);
							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							Object msg = json.hq(jsonObject, "msg");
							if (zf.dy(code, false))
							{
								gj.ts(msg);
							}
							else
							{
								gj.ts(msg);
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
						}
					}
				});
			}
		};
		gj.xc(t);
	}

	/**
	 * Loads the article's rewards into lb11. The first item is a fixed tile with the reward icon
	 * and "+total"; each reward then adds its image URL and amount, last to first. With no rows
	 * xdbj19 is sent "gone"; with rows it is sent "visible" after the items are added.
	 */
	public void 加载打赏列表()
	{
		spq11.sc();

		Thread t = new Thread(){
			@Override
			public void run(){
				String[] dt = new String[]{
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + bbs_details.tid,
					"page=" + "1",
				};
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getRewardList", dt, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run()
					{
						try
						{
							String decodedData = data.jiemi(back);

							zf.json json = zf.json(decodedData);
							JSONObject jsonObject = json.json;
							Object code = json.hq(jsonObject, "code");
							if (zf.dy(code, false))
							{
								Object msg = json.hq(jsonObject, "msg");
								gj.ts(msg);
							}
							else
							{
								Object total = json.hq(jsonObject, "total");
								JSONArray rows = json.dxlb(jsonObject, "rows");
								int count = json.cd(rows);
								if (count > 0)
								{
									// Slot -1 holds a mipmap id for this tile and an image URL
									// string for every other item.
									int[] ids={
										-1,
										R.id.wb1
									};
									Object[] values={
										R.mipmap.icon_bbs_reward,
										("+" + total)
									};
									spq11.j(ids, values);

									while (count > 0)
									{
										count--;
										JSONObject datas = json.dx(rows, count);

										json.hq(datas, "name");
										Object img = json.hq(datas, "img");
										
										// The image URL goes through the 美图 domain pair first and
										// then the default pair, the same as 加载评论打赏列表 does.
										String imgUrl = zf.th(img, main.美图默认域名, main.美图图片域名);
										imgUrl = zf.th(imgUrl, main.默认图片域名, main.图片域名);
										
										json.hq(datas, "email");
										json.hq(datas, "content");
										Object num = json.hq(datas, "num");

										int[] ids2={
											-1,
											R.id.wb1
										};
										Object[] values2={
											imgUrl,
											num
										};
										spq11.j(ids2, values2);
									}
									spq11.sx();
									
									LinearLayoutManager manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
									lb11.st.setLayoutManager(manager);
									xdbj19.kjd("visible");
								}
								else
								{
									xdbj19.kjd("gone");
								}
							}
						}
						catch (Throwable e)
						{
							gj.sc(e);
						}
					}
				});
			}
		};
		gj.xc(t);
	}

    /**
     * Builds the loading dialog tc from the loda layout after the event bindings. A ColorDrawable
     * built with no arguments has color 0, so the window background is transparent; outside
     * touches don't cancel it, and dismiss() leaves it hidden until a flow calls show().
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View layoutView) {
        //初始化加载弹窗
        v = View.inflate(lei, R.layout.loda, null);
        tc = st.tc(null, v);
        ColorDrawable localColorDrawable = new ColorDrawable();
        this.tc.getWindow().setBackgroundDrawable(localColorDrawable);
        this.tc.setCanceledOnTouchOutside(false);
        this.tc.dismiss();
    }

    /**
     * tid is static and another bbs_details may have replaced it while this one was stopped; tidwb
     * still holds the value given in onCreate.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        tid = tidwb.zf();
    }

    /**
     * Refreshes the reward avatars of the comment whose row was tapped last, using the
     * comments_reward_list_* views stored by that row's click, so it can only run after such a
     * click. On success it shows the reward strip and kp3, raises the number in that row's
     * "查看更多回复(n)" label by one, for example 4 to 5, and writes the reward total into wb10.
     */
    public void 刷新评论打赏列表() {
        gj.xc(new Thread() {
            @Override
            public void run() {
                String[] parms = new String[]{
                        "email=" + zhuye.email,
                        "token=" + zhuye.token,
                        "tid=" + tid,
                        "pid=" + pid,
                        "page=" + 1,
                };
                final String httpget = wl.hq(main.url + "bbs.php?act=post&mod=getRewardList", parms, "utf-8", null, true);
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String jiemi = data.jiemi(httpget);
                            json json1 = zf.json(jiemi);
                            JSONObject object = json1.json;
                            Object code = json1.hq(object, "code");
                            if (zf.dy(code, false)) {
                                //请求失败的话
                                Object msg = json1.hq(object, "msg");
                                gj.ts(msg);
                            } else {
                                Object total = json1.hq(object, "total");
                                Object rows = json1.hq(object, "rows");
                                加载评论打赏列表(String.valueOf(rows), comments_reward_list_lb, comments_reward_list_spq);
                                comments_reward_list_xxbj.kjd("visible");
                                comments_reward_list_kp.kjd("visible");
                                // Integer.parseInt throws when zf.qc gives no number between the
                                // label's markers; the catch then logs it, after the strip was
                                // already refilled and shown.
                                String substring = zf.qc(comments_reward_list_wb.zf(), "查看更多回复(", ")");
                                int i = Integer.parseInt(substring);
                                i = sj.zh().zint(i);
                                comments_reward_list_wb.zf("查看更多回复(" + (i + 1) + ")");
                                comments_reward_list_wb10.zf(total);
                            }
                        } catch (Throwable e) {
                            gj.sc(e);
                        }
                    }
                });
            }
        });
    }

    //创建压缩图片的缓存文件夹
    private String getPath() {
        // Cache folder for Luban's output on external storage. The .nomedia file follows the
        // Android convention that tells media scanners to skip the folder.
        String path = Environment.getExternalStorageDirectory() + "/waruan/cache/";
        wj.xrwb(path + ".nomedia", "");
        File file = new File(path);
        // mkdirs() returns false both on failure and when the folder already exists, so its result
        // is ignored and the path is returned either way.
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * First upload step: posts the compressed file as "image" to main.鉴黄api and hands the raw
     * reply, or the error, to 上传图片到图床. TIME_OUT_DURATION is a static field of BaseOkHttp, so the
     * value set here holds for every later BaseOkHttp request in the process.
     */
    public void 上传鉴别(final File path) {
        final String str = path.toString();
        BaseOkHttp.TIME_OUT_DURATION = 6000;
        HttpRequest.build(lei, main.鉴黄api).addHeaders("Charset", "UTF-8").addHeaders("Connection", "keep-alive").addHeaders("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36").addParameter("image", wj.wj(str)).setUploadProgressListener(new UploadProgressListener() {
            // Upload progress is not shown; the loading dialog opened by the compress listener is
            // the only sign of work.
            @Override
            public void onUpload(float progress, long total, long uploadId, boolean isCompleted) {

            }
        }).setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Both the reply and the error are passed on; data.鉴黄 in 上传图片到图床 decides from them
                // whether the image may be uploaded.
                上传图片到图床(wj.wj(str), response, error);
            }
        }).doPost();


    }

    /**
     * Called from Luban's onSuccess for each compressed file. It writes "正在上传~" into the loading
     * dialog's wb1 and starts the screening upload.
     */
    public void 上传图片(File path) {
        wb t = st.wb(v, R.id.wb1);
        path.getName();
        t.zf("正在上传~");
        //图片鉴黄
        上传鉴别(path);
    }

    /**
     * Second upload step, run on a new thread. When data.鉴黄 rejects the screening result the
     * refusal is shown and nothing is uploaded; otherwise the file goes to main.图床链接 +
     * "api/v1/upload/" with a bearer token header. Each outcome dismisses tc.
     */
    public void 上传图片到图床(final File path, final String response, final Exception error) {
        //初始化
        final String str = path.toString();
        gj.xc(new Thread() {
            @Override
            public void run() {
                gj.zt(200);
                String[] parms = new String[]{
                        "permission=0",
                        "strategy_id=" + main.储存策略ID,
                        "album_id=" + main.相册ID,
                };
                String[] mPaths = new String[]{str};
                // All headers travel as one string: pairs separated by "||", each written as
                // name=value.
                String Headers = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=application/json||Authorization=Bearer " + main.图床token;
                boolean forss = new data(_APPINFO).鉴黄(response, error);
                if (!forss) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            gj.ts("上传失败，图片涉嫌违规，禁止上传");
                            tc.dismiss();
                        }
                    });
                } else {
                    // This reply is parsed as plain JSON without data.jiemi, unlike the replies
                    // from main.url.
                    final String httpget = wl.scwj(main.图床链接 + "api/v1/upload/", parms, mPaths, "utf-8", Headers);
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                json json1 = zf.json(httpget);
                                JSONObject object = json1.json;
                                Object status = json1.hq(object, "status");
                                Object message = json1.hq(object, "message");
                                // The URL sits two levels down, at data.links.url; an empty or
                                // missing url shows the host's message and adds nothing.
                                if (zf.dy(status, true)) {
                                    Object data = json1.hq(object, "data");
                                    json json2 = zf.json(data);
                                    object = json2.json;
                                    Object links = json2.hq(object, "links");
                                    json2 = zf.json(links);
                                    object = json2.json;
                                    Object url = json2.hq(object, "url");
                                    if (zf.dy(url, "") || zf.dy(url, null)) {
                                        gj.ts(message);
                                        tc.dismiss();
                                        return;
                                    }
                                    // The same nine-image cap the strip's click handler checks; a
                                    // tenth upload shows "最多上传9张图片!" and is not added.
                                    if (updata.size() < 9) {
                                        updata.add(url);
                                        String definurl = zf.th(url, main.默认图片域名, main.图片域名);
                                        int[] ids = new int[]{R.id.tx1, -1, -2};
                                        // Slot -1 set to 1 keeps this item from acting as the
                                        // upload tile. The raw url goes into updata and slot -2,
                                        // and the domain-rewritten URL is what tx1 displays.
                                        Object[] Values = new Object[]{definurl, 1, url};
                                        spq9.j(ids, Values);
                                        gj.sc("上传成功");
                                        spq9.sx();
                                        gj.ts(message);
                                    } else {
                                        gj.ts("最多上传9张图片!");
                                    }
                                    tc.dismiss();
                                } else {
                                    //上传失败了的
                                    gj.ts(message);
                                    tc.dismiss();
                                }
                            } catch (Throwable e) {
                                gj.sc(e);
                                gj.ts("上传失败");
                                tc.dismiss();
                            }
                        }
                    });
                }
            }
        });


    }

    /**
     * Fills the recent grid from the emoji table: at most 12 rows, most-used first by num. The
     * name in column 1 is mapped through EmojiDate.getVelua to a mipmap name and then to a
     * resource id. spq12 is cleared first because this runs again each time the emoji panel opens;
     * with no rows xxbj43 is sent "gone".
     */
    public void 最近使用表情包() {
        spq12.sc();
        cxsj c = sjk.cxsj("select * from `emoji` order by num desc limit 12");
        if (c.cxhs() != 0) {
            while (c.xyh()) {
                String qc = c.sj(1);
                new EmojiDate();
                String velua = EmojiDate.getVelua(qc);
                int mipmapRes = getResources().getIdentifier(velua, "mipmap", getPackageName());
                int[] ViewId = new int[]{R.id.wb1, R.id.wb2};
                String[] values = new String[]{qc, sj.zh(mipmapRes).zstring()};
                spq12.j(ViewId, values);
                spq12.sx();
            }
            GridLayoutManager gridlayoutManage3 = new GridLayoutManager(lei, 6);
            lb12.st.setLayoutManager(gridlayoutManage3);
        } else {
            xxbj43.kjd("gone");
        }
    }

    /**
     * Toggles the like of a first-level comment or a reply by its id. The session is checked
     * before anything else, and the count shown in list_wb5 is taken when tapped, so the reply
     * only moves that snapshot by one.
     */
    public void 评论点赞(final wb list_wb5, final tx list_tx2, final String 评论id) {
        if (zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)) {
            gj.ts("请登录后再进行操作");
        } else {
            String qc = list_wb5.zf();
            // The text in list_wb5 must parse as an int; after the reply 7 shows as 8 after a like
            // and 6 after an unlike.
            final int Num = Integer.parseInt(qc);
            final int num = sj.zh().zint(Num);
            gj.xc(new Thread() {
                @Override
                public void run() {
                    xt.sbxx().id();
                    // Like type 3 targets a comment by its pid. The article uses type 1, the
                    // panel's parent comment type 2, and collecting type 0, all on clickLike.
                    String[] parms = new String[]{
                            "email=" + zhuye.email,
                            "token=" + zhuye.token,
                            "tid=" + tid,
                            "pid=" + 评论id,
                            "type=" + "3",
                    };
                    final String httpget = wl.hq(main.url + "bbs.php?act=post&mod=clickLike", parms, "utf-8", null, true);
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String jiemi = data.jiemi(httpget);
                                json json1 = zf.json(jiemi);
                                JSONObject object = json1.json;
                                Object code = json1.hq(object, "code");
                                Object msg = json1.hq(object, "msg");
                                // A successful reply toggles: when zf.cz(msg, "成功") holds it is
                                // taken as a new like, anything else as a removed like.
                                if (zf.dy(code, false)) {
                                    //点赞失败
                                    gj.ts(msg);
                                } else {
                                    //点赞成功
                                    if (zf.cz(msg, "成功")) {
                                        //点赞
                                        list_wb5.zf(num + 1);
                                        list_tx2.tx(R.mipmap.icon_bbs_like);
                                        list_tx2.zs("#ffff5c5c");
                                    } else {
                                        //取消点赞
                                        list_wb5.zf(num - 1);
                                        list_tx2.tx(R.mipmap.icon_bbs_unlike);
                                        list_tx2.zs("#FFB2B2B2");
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
    }

    /**
     * Adds one item per comma-separated piece of pictures, each with its URL, the constant 1, the
     * piece count and the whole string; "a.jpg,b.jpg" gives two items with count 2. "", null and
     * "null" add nothing and skip sx() and the layout manager. The adapter is never cleared here,
     * so callers pass a fresh one or clear it first.
     */
    public void 加载评论图片(String pictures, v7lb pic_list, v7lb.UserAdapter adapter) {
        if (zf.dy(pictures, "") || zf.dy(pictures, null) || zf.dy(pictures, "null")) {
            //没图片
        } else {
            String[] pic_list1 = zf.fg(pictures, ",");
            int leng = pic_list1.length;
            for (String imgurl : pic_list1) {
                String img = zf.qctwkg(imgurl);
                int[] ViewId = new int[]{R.id.img, -1, -2, -3};
                Object[] Values = new Object[]{img, 1, leng, pictures};
                adapter.j(ViewId, Values);
            }
            adapter.sx();
            GridLayoutManager gridlayoutManage3 = new GridLayoutManager(lei, 3, GridLayoutManager.VERTICAL, false);
            pic_list.st.setLayoutManager(gridlayoutManage3);
        }
    }

    /**
     * Loads imgurl with Glide into the ImageView inside img, with error_image shown when loading
     * fails. Glide.with(lei) ties the request to this activity's lifecycle.
     */
    public void 设置图片(tx img, String imgurl) {
        Glide.with(lei).load(imgurl).error(R.mipmap.error_image).into(img.st);
    }

    /**
     * Makes every finger lift on a RecyclerView also click replyPanel, so taps on an image grid
     * run the enclosing row's click handler. The listener returns false, so the RecyclerView still
     * gets the event; the method itself always returns false.
     */
    public boolean 模拟父控件点击(v7lb emojiList, final xxbj replyPanel) {
        emojiList.st.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    replyPanel.st.performClick();
                }
                return false;
            }
        });
        return false;
    }

    /**
     * Back key handling; keyCode 4 is KeyEvent.KEYCODE_BACK. When the reply panel xxbj21 is at 0,
     * View.VISIBLE, it gets View.GONE and sxtype returns to "0" so later actions target
     * first-level comments again; otherwise gj.gb() runs. Every key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            if (xxbj21.kjd() == 0) {
                //面板显示中则先隐藏
                xxbj21.kjd(View.GONE);
                bjk1.tszf("你皮任你皮，我比你更皮");
                sxtype = "0";
            } else {
                gj.gb();
            }
        }
        return false;
    }

    /**
     * Handles the picker result. A null Intent, such as a cancelled pick, is only logged.
     * data.checkVpn() returning true refuses the upload, and the level-2 rule of the strip is
     * checked again. The paths under "extra_data" become Files and go to Luban, which writes into
     * getPath() and reports each finished file to 上传图片.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        if (zf.dy(data1, null)) {
            gj.sc("取消选择");
        } else {
            boolean vpn = data.checkVpn();
            if (vpn) {
                gj.ts("上传失败,网络环境异常!");
            } else {
                int Lv = sj.zh().zint(Integer.parseInt(zf.qctwkg(zf.qc(zhuye.lv, "Lv.", null))));
                if (Lv >= 2) {
                    ArrayList<String> things = data1.getStringArrayListExtra("extra_data");
                    ArrayList<File> 图片list = new ArrayList<>();
                    for (String str : things) {
                        图片list.add(new File(str));
                    }

                    //进行压缩
                    Luban.with(this).load(图片list).ignoreBy(100).setTargetDir(getPath()).setFocusAlpha(false).filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setRenameListener(new OnRenameListener() {

                        @Override
                        public String rename(String filePath) {
                            // Output names are the MD5 of the source path written in base 32 plus
                            // ".jpg". BigInteger(1, ...) keeps the value non-negative, and 128
                            // bits give at most 26 base-32 digits since leading zeros are dropped.
                            // The same source path always maps to the same cache file. Every Java
                            // platform must support MD5, so the "" fallback is reached only if
                            // that provider is absent.
                            String newfilePath = "";
                            try {
                                MessageDigest md = MessageDigest.getInstance("MD5");
                                md.update(filePath.getBytes());
                                newfilePath = new BigInteger(1, md.digest()).toString(32);
                                newfilePath += ".jpg";
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                            return newfilePath;
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // The loading dialog opens when compression starts; the upload steps
                            // and onError dismiss it.
                            tc.show();
                        }

                        @Override
                        public void onSuccess(File file) {
                            gj.sc(file);
                            上传图片(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            gj.sc("erroe");
                            gj.ts("图片压缩失败,换一张图片吧!");
                            tc.dismiss();
                        }

                    }).launch();
                } else {
                    gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
                }


            }
        }
    }

    /**
     * tx1's handler; the same steps the back key takes in onKeyDown.
     */
    private void onBackClick(final View it) {
        if (xxbj21.kjd() == 0) {
            //面板显示中则先隐藏
            xxbj21.kjd(View.GONE);
            sxtype = "0";
            bjk1.tszf("你皮任你皮，我比你更皮");
        } else {
            gj.gb();
        }
    }

	/**
	 * Bottom sheet of article actions built from manage_tc. Report, reply and reward are always
	 * offered; lock, pin, site-wide pin, delete and edit depend on the manage_* flags from 刷新, and
	 * the pin state in top_2 chooses between the set-pin items and cancel. Each request's success
	 * reloads with 刷新, except delete and block, which call gj.gb().
	 */
	private void onManageClick(android.view.View view) {
		final BottomSheetDialog tcDialog = new BottomSheetDialog(lei);
		android.view.LayoutInflater inflater = tcDialog.getLayoutInflater();
		final android.view.View dialogView = inflater.inflate(R.layout.manage_tc, null);
		tcDialog.setContentView(dialogView);
		tcDialog.show();
		// design_bottom_sheet is the support library's id for the sheet container; clearing its
		// background lets the inflated layout's own background show.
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

		wb wb21 = st.wb(dialogView, R.id.wb21);

		xdbj tc_xdbj12 = st.xdbj(dialogView, R.id.xdbj12);

		wb wb23 = st.wb(dialogView, R.id.wb23);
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

		// The report, reply and reward items are always offered; 0 is View.VISIBLE.
		tc_xdbj8.kjd(0);
		tc_xdbj9.kjd(0);
		tc_xdbj10.kjd(0);

		// Reports the article: pid "0" and sxtype "0" make 举报 send pid=0, and tc_wb44 then opens
		// onReportMenuClick.
		tc_xdbj8.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					tcDialog.dismiss();
					
					if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)){
						gj.ts("请登录后再进行操作");
					}else{
						pid="0";
						sxtype="0";
						{
							((wb) st.wb(R.id.tc_wb44)).st.performClick();
						}
					}
					
				}});

		// Lock toggle: lock "0" sends setLock and anything else cancelLock, read when the thread
		// runs. On success 刷新 reloads lock, so the next sheet shows the other label.
		tc_xdbj11.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					gj.xc(new Thread(){
							@Override
							public void run() {
								xt.sbxx().id();

								String type="";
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
												final zf.json json=zf.json(jmstr);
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

		// Rewards the article: pid "0" is what onRewardArticleClick, reached through tc_wb43,
		// sends.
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

		// Shows the activity's editor container xdbj11, not the sheet's tc_xdbj11, with pid and
		// tpid "0" so the comment goes to the article. A locked article shows "文章已锁定,无法评论"
		// instead.
		tc_xdbj9.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					tcDialog.dismiss();
					if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)){
						gj.ts("请登录后再进行操作");
					}else{
						if(zf.dy(lock,"1")){
							gj.ts("文章已锁定,无法评论");
						}else{
							pid="0";
							tpid="0";
							xdbj11.kjd("visible");
						}

					}
					

				}});
		// Each permission flag that is "false" removes its item; a missing flag arrives as "null"
		// and keeps the item.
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
		// A pin value above 0 means pinned: only cancel, xdbj1, stays, for example with "1". "0"
		// keeps the two set-pin items and hides xdbj1. Integer.parseInt throws on a null or
		// non-numeric top_2, so 刷新 must have succeeded before this sheet opens.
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
		// Copies the plain text of the article, content flattened by loadText, without the markup.
		tc_xdbj2.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					String fz = loadText(content);
					xt.jqbxr(fz);
					gj.ts("复制成功");
					tcDialog.dismiss();

					}});
		// Site-wide pin; after success 刷新 reloads top_2, so the sheet then offers cancel.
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
												final zf.json json=zf.json(jmstr);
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


		// Pin within the article's class, handled the same way as the site-wide pin.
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
												final zf.json json=zf.json(jmstr);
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

		// With controller "true" the reason dialog onDeleteArticleClick takes over through
		// tc_wb45; otherwise delArticle is posted at once, and success calls gj.gb() just as
		// onDeleteArticleClick does.
		tc_xdbj4.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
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
													final zf.json json=zf.json(jmstr);
													Object code = json.hq(json.json,"code");
													Object msg = json.hq(json.json,"msg");

													if(zf.dy(code,false)){
														gj.ts(msg);
														tcDialog.dismiss();
													}else{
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
		// Opens fatie with this tid to edit the article.
		tc_xdbj3.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					String keyValues[] = new String[]{
						"tid"
					};
					String values[] = new String[]{
						tid
					};
					gj.tz(fatie.class, keyValues, values);
					tcDialog.dismiss();

				}});
		// Removes the pin; the reply to 刷新 then brings the set-pin items back.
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
												final zf.json json=zf.json(jmstr);
											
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

		// Block request with type=0 and the current pid; success records block as "true" and calls
		// gj.gb(). The comment sheet's block item sends type=1 instead.
		tc_xdbj12.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					if(zf.dy(zhuye.email,"") || zf.dy(zhuye.token,"") || zf.dy(zhuye.email,null) || zf.dy(zhuye.token,null)){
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
													final zf.json json=zf.json(jmstr);

													Object code = json.hq(json.json,"code");
													Object msg = json.hq(json.json,"msg");
													if(zf.dy(code,false)){
														gj.ts(msg);
														tcDialog.dismiss();
													}else{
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
	 * Opens the author's page with toemail as "data", or logon with the login prompt when the
	 * session checks fail.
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

	/**
	 * kp2 is hidden as soon as it is tapped, before the request starts. addUserFollow toggles the
	 * follow: only the msg "关注成功" keeps kp2 hidden, any other successful msg shows it again, and a
	 * false code leaves it hidden.
	 */
	private void onAuthorFollowClick(android.view.View view) {
		kp2.kjd("gone");

		gj.xc(new Thread(){
				@Override
				public void run() {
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
									final zf.json json=zf.json(jmstr);
						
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

	/**
	 * 购买文章
	 */
	private void onBuyArticleClick(View v) {
		// Confirmation dialog for buying the hidden attachment at price. Confirm posts
		// buyArticleHide; on success autoRefresh runs the refresh listener set up in onCreate, so
		// 刷新 fetches the unlocked state.
		View view1 = View.inflate(lei, R.layout.buy_article_tc, null);
		AlertDialog dialog = st.tc(null, view1);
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
		// Opens article_reward for the article with only tid; per-comment rewards pass pid as
		// well.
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
		// Each tab sets type, shows xxbj39, clears spq4 and reloads; 加载评论列表 then highlights the
		// tab that matches type.
		type = 0;
		xxbj39.kjd("visible");
		spq4.sc();
		加载评论列表();
	}

	private void onCommentTabOneClick(View v) {
		type = 1;
		xxbj39.kjd("visible");
		spq4.sc();
		加载评论列表();
	}

	private void onCommentTabTwoClick(View v) {
		type = 2;
		xxbj39.kjd("visible");
		spq4.sc();
		加载评论列表();
	}

	private void onCommentTabThreeClick(View v) {
		type = 3;
		xxbj39.kjd("visible");
		spq4.sc();
		加载评论列表();
	}

	/**
	 * 评论布局
	 */
	private void onReplyToPostClick(View v) {
		// Checks the session, then the lock: only lock "0" opens the editor, with pid and tpid "0"
		// so the new comment goes to the article.
		if (zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)) {
			gj.ts("请登录后再进行操作");
			return;
		}
		if (zf.dy(lock, "0")) {
			this.pid = "0";
			this.tpid = "0";
			xdbj11.kjd("visible");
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
		// Parsed before the request, so a non-numeric likeNum is logged and no request is sent.
		// The count is a snapshot taken at click time, and the response adds or subtracts 1 from
		// it, e.g. 12 becomes 13 or 11.
		final int currentCount;
		try {
			currentCount = sj.zh().zint(Integer.parseInt(likeNum));
		} catch (NumberFormatException e) {
			gj.sc(e);
			return;
		}
		gj.xc(new Thread() {
				@Override
				public void run() {
					xt.sbxx().id();
					// type=1 with an empty pid targets the article itself.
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
										if (zf.cz(msg, "成功")) {
											// 点赞成功，缓存的点赞数加1
											likeNum = String.valueOf(currentCount + 1);
											wb16.zf(currentCount + 1);
											tx6.tx(R.mipmap.icon_bbs_like);
											tx6.zs("#ffff5c5c");

										} else {
											// 取消点赞成功，缓存的点赞数减1
											likeNum = String.valueOf(currentCount - 1);
											wb16.zf(currentCount - 1);
											tx6.tx(R.mipmap.icon_bbs_unlike);
											tx6.zs("#FFB2B2B2");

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

		// Same flow as onLikeClick, applied to collecting: the count is read from collect when
		// tapped, a non-numeric value is logged and nothing is sent, and the reply moves it by
		// one, so 3 becomes 4 or 2.
		final int currentCount;
		try {
			currentCount = sj.zh().zint(Integer.parseInt(collect));
		} catch (NumberFormatException e) {
			gj.sc(e);
			return;
		}
		gj.xc(new Thread() {
				@Override
				public void run() {
					xt.sbxx().id();
					// type=0 on clickLike is the collect toggle for the article.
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
											wb17.zf(currentCount + 1);
											tx7.tx(R.mipmap.icon_bbs_collect);
											tx7.zs("#ffff5c5c");
										} else {
											// 取消收藏成功，缓存的收藏数减1
											collect = String.valueOf(currentCount - 1);
											wb17.zf(currentCount - 1);
											tx7.tx(R.mipmap.icon_bbs_uncollect);
											tx7.zs("#FFB2B2B2");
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

		// The loading dialog covers the request and every outcome dismisses it. On success
		// shareStr is built from main.邀请文本, zhuye.invite and main.邀请地址 and handed to tool's share
		// call, and wb18 gets the new share count.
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
										shareStr = main.邀请文本 +  zhuye.invite + "\n下载地址：" + main.邀请地址;
										new tool().调用QQ分享文本(shareStr);
										Object num = json.hq(o, "num");
										wb18.zf(num);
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
		// Opens the rating list with the article title shown in wb1 and tid.
		String[] value = new String[]{wb1.zf(), tid};
		gj.tz(assess.class, keys, value);

	}

	/**
	 * 关注 取消关注
	 */
	private void onFollowClick(View v) {
		// Follow toggle for the panel's kp11 and wb9. It sends toemail, the article author's email
		// stored by 刷新. When zf.dy(msg, "关注成功") holds the followed style is applied, otherwise the
		// unfollowed style.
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

										if (zf.dy(msg, "关注成功")) {
											kp11.kpbjys("#fafafa");
											wb9.zf("已关注");
											wb9.zfys("#ff000000");
										} else {
											kp11.kpbjys("#ff808080");
											wb9.zf("关注ta");
											wb9.zfys("#ffffff");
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
		// Likes the panel's parent comment, sunPid, with type 2. The count comes from wb31, which
		// 子评论列表刷新 filled, and must parse as an int when tapped; the reply moves it by one.
		if (zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)) {
			gj.ts("请登录后再进行操作");
			return;
		}
		String s = wb31.zf();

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
											wb31.zf(currentCount + 1);
											tx12.tx(R.mipmap.icon_bbs_like);
											tx12.zs("#ffff5c5c");

										} else {
											wb31.zf(currentCount - 1);
											tx12.tx(R.mipmap.icon_bbs_unlike);
											tx12.zs("#FFB2B2B2");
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
		// Reply inside the second-level panel: pid is the parent comment and tpid "0", and sxtype
		// "1" makes a successful send reload only the replies.
		pid = sunPid;
		this.tpid = "0";
		this.sxtype = "1";
		xdbj11.kjd("visible");
	}

	/**
	 * 富文本编辑框文本改变
	 */
	private void onRichTextChanged(CharSequence s, int start, int before, int count) {
		// Turns the send button wb12 blue once the plain text reaches 2 characters, the minimum
		// onSendCommentClick accepts, and grey below that. Errors while reading the editor are
		// dropped silently.
		try {
			if (loadText(Richtext.getString()).length() >= 2) {
				wb12.zfys("#FF5187F4");

			} else {
				wb12.zfys("#999999");
			}
		} catch (Throwable e) {
		}
	}

	private void beforeRichTextChanged(CharSequence s, int start, int count, int after) {
	}

	private void afterRichTextChanged(Editable s) {
	}

    /**
     * Checks and posts the editor's comment. URLSpaceAdder pads URLs with spaces first, and the
     * length rules apply to the plain text from loadText: at least 2 and at most 140 characters.
     * The plain text is also compared with String.equals against zhuye.最近发布评论, so only an exact
     * repeat of a recent comment is refused.
     */
    private void onSendCommentClick(View p1) {
        final String content = URLSpaceAdder.addSpacesAroundURLs(Richtext.getString());
        String nr = loadText(content);
        int length = nr.length();
        gj.sc(length);
        if (length >= 2)
        {
            // The image count is checked before the length limit.
            if (updata.size() > 9)
            {
                gj.ts("最多只能发布9张图片哦");

            }
            else
            {
                if (length <= 140)
                {
                    ArrayList 最近发布评论$ = zhuye.最近发布评论;
                    boolean 重复评论 = false;
                    Iterator 多次评论 = 最近发布评论$.iterator();
                    while (多次评论.hasNext()) {
                        if (((String)多次评论.next()).equals(nr))
                        {
                            重复评论 = true;
                            break;
                        }
                    }
                    if (重复评论)
                    {
                        gj.ts("请勿重复评论，多次灌水会被拉小黑屋,回复别的内容看看吧!~");

                    }
                    else
                    {

                        // The editor closes before the request starts, so a failed post doesn't
                        // reopen it; the text and images stay until a success clears them.
                        隐藏输入法();
                        xdbj11.kjd("gone");
                        tool_tab.kjd(8);
                        view_emoji.kjd(8);
                        image_view.kjd(8);
                        gj.xc(new Thread(){

                                @Override
                                public void run()
                                {
                                    String imei = xt.sbxx().id();
                                    // updata.toString() has the form "[u1, u2]"; zf.qc gets the
                                    // bracket markers, and its result is sent as imageData.
                                    String imageData = zf.qc(updata.toString(), "[", "]");
                                    // pid and tpid pick the target: "0" and "0" for the article, a
                                    // comment's pid with tpid "0" for a reply to it, and a reply's
                                    // id in tpid for a second-level target.
                                    String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "pid=" + pid, "tpid=" + tpid, "content=" + content, "imageData=" + imageData, "imei=" + imei};
                                    String back = wl.hq(main.url + "bbs.php?act=post&mod=addComments", post$, "utf-8");
                                    gj.jmxc(new Runnable(){

                                            @Override
                                            public void run()
                                            {
                                                try
                                                {
                                                    String jm = data.jiemi(back);
                                                    zf.json json = zf.json(jm);
                                                    JSONObject j = json.json;
                                                    Object code = json.hq(j, "code");
                                                    Object msg = json.hq(j, "msg");
                                                    if (zf.dy(code, false))
                                                    {
                                                        // A server message mentioning "未完善资料" gets a dialog
                                                        // leading to user_info instead of a plain toast.
                                                        if (zf.cz(msg, "未完善资料"))
                                                        {
                                                            st.tc(null,"提示", "您还没有完善资料哦。填写昵称,验证邮箱后才能评论!", "前往验证", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface p1, int p2)
                                                                    {
                                                                        gj.tz(user_info.class);
                                                                    }
                                                                });

                                                        }
                                                        else
                                                        {
                                                            gj.ts(msg);
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // Keeps the history at five: when full, the oldest
                                                        // entry is removed before the new one is added, so
                                                        // after six sends only the last five remain.
                                                        if (zhuye.最近发布评论.size() == 5)
                                                        {
                                                            zhuye.最近发布评论.remove(0);
                                                        }
                                                        zhuye.最近发布评论.add(nr);
                                                        gj.ts(msg);
                                                        bjk1.zf("");
                                                        spq9.sc();
                                                        spq9.j(new int[]{R.id.tx1, -1, -2}, new Object[]{R.mipmap.icon_img_upload, 0, "null"});
                                                        spq9.sx();
                                                        updata.clear();

                                                        // With sxtype "0" the tab switches to 1 and
                                                        // autoRefresh runs the listener that clears spq4 and
                                                        // reloads everything with type 1; with "1" only the
                                                        // replies reload.
                                                        if (zf.dy(sxtype, "0"))
                                                        {
                                                            type = 1;
                                                            refreshLayout.autoRefresh();
                                                        }
                                                        else
                                                        {
                                                            子评论列表刷新();
                                                        }
                                                    }

                                                }
                                                catch (Throwable e)
                                                {
                                                    gj.sc(e);
                                                }
                                            }
                                        });
                                }
                            });

                    }
                }
                else
                {
                    gj.ts("最多只能输入140个字符哦!");

                }
            }
        }
        else
        {
            gj.ts("内容太短了哦");

        }

    }

	/**
	 * Does nothing unless the editor has focus, which sets editor_state to 1. Opening the emoji
	 * panel closes the image panel, hides the keyboard and reloads the recent emojis so this
	 * session's counts show; closing resets both toolbar icons.
	 */
	private void onEmojiToggleClick(View p1) {
        if (Richtext.editor_state == 1)
        {
            if (view_emoji.kjd() == 8)
            {
                view_emoji.kjd(0);
                emoji_image_view.tx(R.mipmap.edit_emojis);
                emoji_image_view.zs("#9D6A4D");
                隐藏输入法();
                image_view.kjd(8);
                tx16.tx(R.mipmap.ic_kutu_white_24dp);
                tx16.zs("#747474");
                最近使用表情包();
            }
            else
            {
                view_emoji.kjd(8);
                emoji_image_view.tx(R.mipmap.edit_emoji);
                emoji_image_view.zs("#747474");
                image_view.kjd(8);
                tx16.tx(R.mipmap.ic_kutu_white_24dp);
                tx16.zs("#747474");
            }
        }

    }

	/**
	 * Toggles the image panel whether or not the editor has focus; opening it closes the emoji
	 * panel and hides the keyboard. 0 and 8 are View.VISIBLE and View.GONE.
	 */
	private void onImageToggleClick(View p1) {
        if (image_view.kjd() == 8)
        {
            image_view.kjd(0);
            view_emoji.kjd(8);
            tx16.tx(R.mipmap.ic_image_grey600_24dp);
            tx16.zs("#9D6A4D");
            emoji_image_view.tx(R.mipmap.edit_emoji);
            emoji_image_view.zs("#747474");
            隐藏输入法();
        }
        else
        {
            image_view.kjd(8);
            view_emoji.kjd(8);
            tx16.tx(R.mipmap.ic_kutu_white_24dp);
            tx16.zs("#747474");
            emoji_image_view.tx(R.mipmap.edit_emoji);
            emoji_image_view.zs("#747474");
        }

    }

	/**
	 * Discards the draft: hides the editor and both panels, clears the text and resets the strip
	 * to the single upload tile with updata emptied, the same reset a successful send does.
	 */
	private void onCloseEditorClick(View p1) {
        xdbj11.kjd("gone");
        tool_tab.kjd(8);
        view_emoji.kjd(8);
        bjk1.zf("");
        image_view.kjd(8);
        tx16.tx(R.mipmap.ic_kutu_white_24dp);
        tx16.zs("#747474");
        spq9.sc();
        spq9.j(new int[]{R.id.tx1, -1, -2}, new Object[]{R.mipmap.icon_img_upload, 0, "null"});
        spq9.sx();
        updata.clear();
        隐藏输入法();

    }

	/**
	 * Bottom sheet for the comment or reply stored by the last row tap, reusing manage_tc with
	 * relabeled items. It reads comments_manage_top, comments_top, comments_manage_del and 评论评审状态
	 * to choose the items, and its requests use pid, tpid and sxtype as the row left them. Pin,
	 * delete and block successes reload the comment list or the replies.
	 */
	private void onCommentMoreClick(View v) {
    final BottomSheetDialog bottomSheet = new BottomSheetDialog(lei);
    View sheetView = bottomSheet.getLayoutInflater().inflate(R.layout.manage_tc, null);
    bottomSheet.setContentView(sheetView);
    bottomSheet.show();
    ((View)bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
    xdbj xdbj1 = st.xdbj(sheetView, R.id.xdbj1);
    xdbj xdbj2 = st.xdbj(sheetView, R.id.xdbj2);
    xdbj xdbj3 = st.xdbj(sheetView, R.id.xdbj3);
    xdbj xdbj4 = st.xdbj(sheetView, R.id.xdbj4);
    xdbj xdbj5 = st.xdbj(sheetView, R.id.xdbj5);
    xdbj xdbj6 = st.xdbj(sheetView, R.id.xdbj6);
    xdbj xdbj7 = st.xdbj(sheetView, R.id.xdbj7);
    xdbj xdbj8 = st.xdbj(sheetView, R.id.xdbj8);
    // Report stays visible; it clicks tc_wb44, so onReportMenuClick reports the target chosen by
    // pid, tpid and sxtype.
    xdbj8.kjd(0);
    xdbj8.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                bottomSheet.dismiss();
                if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
                {
                    ((wb)st.wb(R.id.tc_wb44)).st.performClick();

                }
                else
                {
                    gj.ts("请登录后再进行操作");

                }
            }
        });
    xdbj xdbj9 = st.xdbj(sheetView, R.id.xdbj9);
    xdbj9.kjd("visible");
    wb wb17 = st.wb(sheetView, R.id.wb17);
    wb17.zf("送软豆");
    xdbj9.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                bottomSheet.dismiss();
                if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
                {
                    ((wb)st.wb(R.id.tc_wb46)).st.performClick();

                }
                else
                {
                    gj.ts("请登录后再进行操作");

                }
            }
        });
    xdbj xdbj12 = st.xdbj(sheetView, R.id.xdbj12);
    wb wb23 = st.wb(sheetView, R.id.wb23);
    // block is the article-level flag, so this label follows the article block state, not the
    // comment's.
    if (zf.dy(block, "true"))
    {
        wb23.zf("取消屏蔽");
    }
    wb wb13 = st.wb(sheetView, R.id.wb13);
    wb wb9 = st.wb(sheetView, R.id.wb9);
    wb wb3 = st.wb(sheetView, R.id.wb3);
    wb wb7 = st.wb(sheetView, R.id.wb7);
    wb13.zf("回复评论");
    wb9.zf("置顶");
    wb3.zf("复制评论");
    wb7.zf("删除评论");
    // Opens the editor without changing pid or tpid, so the reply goes to the comment or reply the
    // row tap stored.
    xdbj7.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
                {
                    if (zf.dy(lock, "1"))
                    {
                        gj.ts("文章已被锁定,无法评论");
                    }
                    else
                    {
                        xdbj11.kjd("visible");
                        bjk1.hqjd(true);
                        bottomSheet.dismiss();
                    }

                }
                else
                {
                    bottomSheet.dismiss();
                    gj.ts("请登录后再进行操作");
                }

            }
        });
    // Without pin permission both set and cancel are hidden. Otherwise comments_top must parse as
    // an int: above 0, for example "1", leaves only cancel; "0" leaves only set.
    if (zf.dy(comments_manage_top, "false"))
    {
        xdbj5.kjd("gone");
        xdbj1.kjd("gone");
    }
    else
    {
        if (sj.zh().zint(Integer.parseInt(comments_top)) > 0)
        {
            xdbj5.kjd("gone");
        }
        else
        {
            xdbj1.kjd("gone");
        }
    }
    xdbj6.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                bottomSheet.dismiss();
            }
        });
    if (zf.dy(comments_manage_del, "false"))
    {
        xdbj4.kjd("gone");
    }
    // Review comments, flag "1", lose pin, reward and copy, whatever the steps above chose.
    if (zf.dy(评论评审状态, "1"))
    {
        xdbj5.kjd("gone");
        xdbj9.kjd("gone");
        xdbj2.kjd("gone");
        xdbj1.kjd("gone");
    }
    // Copies the plain text of the stored comment, comments_content flattened by loadText.
    xdbj2.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                String content = loadText(comments_content);
                xt.jqbxr(content);
                gj.ts("复制成功");
                bottomSheet.dismiss();
            }
        });
    // Pins the comment in pid; success shows xxbj39, clears spq4 and reloads the list.
    xdbj5.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                gj.xc(new Thread(){

                        @Override
                        public void run()
                        {
                            xt.sbxx().id();
                            String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "pid=" + pid, "type=setTop"};
                            String back = wl.hq(main.url + "bbs.php?act=post&mod=manageComments", post$, "utf-8", null, true);
                            gj.jmxc(new Runnable(){

                                    @Override
                                    public void run()
                                    {
                                        try
                                        {
                                            String jm = data.jiemi(back);
                                            zf.json json = zf.json(jm);
                                            JSONObject j = json.json;
                                            Object code = json.hq(j, "code");
                                            Object msg = json.hq(j, "msg");
                                            if (zf.dy(code, false))
                                            {
                                                gj.ts(msg);
                                                bottomSheet.dismiss();

                                            }
                                            else
                                            {
                                                gj.ts(msg);
                                                xxbj39.kjd("visible");
                                                spq4.sc();
                                                加载评论列表();
                                                bottomSheet.dismiss();
                                            }

                                        }
                                        catch (Throwable e)
                                        {
                                            gj.sc(e);
                                            bottomSheet.dismiss();
                                        }
                                    }
                                });

                        }
                    });

            }
        });
    // delComments for first-level targets and delSunComments when sxtype isn't "0", with tpid sent
    // as well. Success reloads the whole page or only the replies to match.
    xdbj4.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                gj.xc(new Thread() {

                        @Override
                        public void run()
                        {
                            xt.sbxx().id();
                            String ardu = "delComments";
                            if (!zf.dy(sxtype, "0"))
                            {
                                ardu = "delSunComments";
                            }

                            String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "pid=" + pid, "tpid=" + tpid, "type=" + ardu};
                            String back = wl.hq(main.url + "bbs.php?act=post&mod=manageComments", post$, "utf-8", null, true);
                            gj.jmxc(new Runnable() {

                                    @Override
                                    public void run()
                                    {
                                        try
                                        {
                                            String jm = data.jiemi(back);
                                            zf.json json = zf.json(jm);
                                            JSONObject j = json.json;
                                            Object code = json.hq(j, "code");
                                            Object msg = json.hq(j, "msg");
                                            if (zf.dy(code, false))
                                            {
                                                gj.ts(msg);
                                                bottomSheet.dismiss();

                                            }
                                            else
                                            {
                                                gj.ts(msg);
                                                bottomSheet.dismiss();
                                                if (zf.dy(sxtype, "0"))
                                                {
                                                    refreshLayout.autoRefresh();
                                                }
                                                else
                                                {
                                                    子评论列表刷新();
                                                }
                                            }

                                        }
                                        catch (Throwable e)
                                        {
                                            gj.sc(e);
                                            bottomSheet.dismiss();
                                        }
                                    }
                                });
                        }
                    });

            }
        });
    // xdbj3 is always hidden in this sheet.
    xdbj3.kjd("gone");
    // Unpins the comment in pid; success clears spq4 and reloads the list.
    xdbj1.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                gj.xc(new Thread(){

                        @Override
                        public void run()
                        {
                            xt.sbxx().id();
                            String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "pid=" + pid, "type=cancelTop"};
                            String back = wl.hq(main.url + "bbs.php?act=post&mod=manageComments", post$, "utf-8", null, true);
                            gj.jmxc(new Runnable(){

                                    @Override
                                    public void run()
                                    {
                                        try
                                        {
                                            String jm = data.jiemi(back);
                                            zf.json json = zf.json(jm);
                                            JSONObject j = json.json;
                                            Object code = json.hq(j, "code");
                                            Object msg = json.hq(j, "msg");
                                            if (zf.dy(code, false))
                                            {
                                                gj.ts(msg);
                                                bottomSheet.dismiss();

                                            }
                                            else
                                            {
                                                gj.ts(msg);
                                                spq4.sc();
                                                加载评论列表();
                                                bottomSheet.dismiss();
                                            }

                                        }
                                        catch (Throwable e)
                                        {
                                            gj.sc(e);
                                            bottomSheet.dismiss();
                                        }
                                    }
                                });
                        }
                    });
            }
        });
    // Blocks with type=1 and the current pid after the session checks; success clears spq4 and
    // reloads the list.
    xdbj12.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
                {
                    gj.xc(new Thread(){

                            @Override
                            public void run()
                            {
                                xt.sbxx().id();
                                String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "type=1", "pid=" + pid};
                                String back = wl.hq(main.url + "bbs.php?act=user&mod=userBlock", post$, "utf-8", null, true);
                                gj.jmxc(new Runnable(){

                                        @Override
                                        public void run()
                                        {
                                            try
                                            {
                                                String jm = data.jiemi(back);
                                                zf.json json = zf.json(jm);
                                                JSONObject j = json.json;
                                                Object code = json.hq(j, "code");
                                                Object msg = json.hq(j, "msg");
                                                if (zf.dy(code, false))
                                                {
                                                    gj.ts(msg);
                                                    bottomSheet.dismiss();

                                                }
                                                else
                                                {
                                                    gj.ts(msg);

                                                    bottomSheet.dismiss();
                                                    spq4.sc();
                                                    加载评论列表();
                                                }

                                            }
                                            catch (Throwable e)
                                            {
                                                gj.sc(e);
                                                bottomSheet.dismiss();

                                            }

                                        }
                                    });
                            }
                        });

                }
                else
                {
                    bottomSheet.dismiss();
                    gj.ts("请登录后再进行操作");

                }

            }
        });
}

    /**
     * Reward dialog for the target in pid, which is "0" when it is reached from onManageClick. The
     * amount starts at 5 and the buttons choose 1, 2 or 5; with manage_top "true" a custom amount
     * field is also offered. A message of 5 to 30 characters is required, and success runs
     * autoRefresh.
     */
    private void onRewardArticleClick(View view) {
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
        // The custom amount row exists only for users with manage_top "true"; the field is also
        // asked for focus here.
        if(zf.dy(manage_top,"true")) {
            topButton.kjd("visible");
            douInput.hqjd(true);
        }else{
            topButton.kjd("gone");
        }
        // dou is shared with onRewardCommentClick, so each dialog resets it on opening.
        dou = 5;//默认金额
        submitButton.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                final String content = contentInput.zf();
                // The message must be 5 to 30 characters inclusive; 4 characters shows
                // "请输入5至30个字符" and keeps the dialog open. The input is cleared before the request
                // starts.
                if (content.length() >= 5 && content.length() <= 30) {
                    contentInput.zf("");
                    // A custom amount is read only when topButton is at 0, View.VISIBLE, and dou
                    // is 0, meaning the custom field changed focus last; typing "12" there sends
                    // reward=12.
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
                                                zf.json json = zf.json(backCode);
                                                JSONObject jsonObject = json.json;
                                                Object code = json.hq(jsonObject, "code");
                                                Object msg = json.hq(jsonObject, "msg");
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
        // OnFocusChangeListener fires on both gaining and losing focus, and either way selects the
        // custom amount with dou 0.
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
     * Reuses manage_tc as a report menu: the six labels are rewritten, and each item sends 举报 with
     * a type code: xdbj7 0, xdbj5 1, xdbj1 2, xdbj2 3, xdbj3 4. xdbj4 opens other_report with type
     * 5 and the same pid or tpid choice that 举报 makes.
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
                    String articleId = "";
                    if(zf.dy(sxtype, "0")){
                        articleId = pid;
                    }else{
                        articleId = tpid;
                    }
					String[] str = new String[]{"tid","type","pid"};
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
     * Reuses the reward dialog layout to ask for a reason, with the amount choices xxbj2 and wb2
     * hidden. A reason of 5 to 30 characters is posted with delArticle as "reson", and success
     * calls gj.gb().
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
													zf.json json = zf.json(backCode);
													JSONObject jsonObject = json.json;
													Object code = json.hq(jsonObject, "code");
													Object msg = json.hq(jsonObject, "msg");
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
     * Same dialog and amount rules as onRewardArticleClick, but posts rewardComments for the
     * comment in pid. On success 刷新 reloads the header and 刷新评论打赏列表 updates that comment's reward
     * strip, using the views stored by its row tap.
     */
    void onRewardCommentClick(View view) {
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
        dou = 5;//默认金额
        submitButton.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    final String content = contentInput.zf();
                    if (content.length() >= 5 && content.length() <= 30) {
                        contentInput.zf("");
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
                                                    zf.json json = zf.json(backCode);
                                                    JSONObject jsonObject = json.json;
                                                    Object code = json.hq(jsonObject, "code");
                                                    Object msg = json.hq(jsonObject, "msg");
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
        _$_viewAutomaticSettingEvent(this, null);
    }

	// ----------以上是MVC布局的V层控件处理方法----------

	// 绑定布局控件的单击和文本变化事件, 然后通知布局已加载
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _activity, final View _view) {

		// ImageView的控件单击事件:
		((ImageView)findViewById(_activity, _view, R.id.tx1)).setOnClickListener(firstViewClickListener);
		((ImageView)findViewById(_activity, _view, R.id.tx2)).setOnClickListener(secondViewClickListener);
		RelativeLayout xdbj1 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj1);
		((ImageView)findViewById(_activity, _view, R.id.tx3)).setOnClickListener(thirdViewClickListener);
		CardView kp1 = (CardView)findViewById(_activity, _view, R.id.kp1);

		// LinearLayout的控件单击事件:
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj2)).setOnClickListener(fourthViewClickListener);
		RelativeLayout xdbj3 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj3);
		LinearLayout xxbj6 = (LinearLayout)findViewById(_activity, _view, R.id.xxbj6);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj35)).setOnClickListener(fifthViewClickListener);
		LinearLayout xxbj38 = (LinearLayout)findViewById(_activity, _view, R.id.xxbj38);
		RelativeLayout xdbj17 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj17);
		RecyclerView v7lb11 = (RecyclerView)findViewById(_activity, _view, R.id.v7lb11);
		((ImageView)findViewById(_activity, _view, R.id.tx17)).setOnClickListener(sixthViewClickListener);
		LinearLayout xxbj41 = (LinearLayout)findViewById(_activity, _view, R.id.xxbj41);
		RelativeLayout xdbj19 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj19);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj42)).setOnClickListener(seventhViewClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj12)).setOnClickListener(eighthViewClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj13)).setOnClickListener(ninthViewClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj14)).setOnClickListener(tenthViewClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj15)).setOnClickListener(eleventhViewClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj8)).setOnClickListener(twelfthViewClickListener);
		ImageView tx6 = (ImageView)findViewById(_activity, _view, R.id.tx6);

		// relativelayout的控件单击事件:
		((RelativeLayout)findViewById(_activity, _view, R.id.xdbj8)).setOnClickListener(thirteenthViewClickListener);
		((RelativeLayout)findViewById(_activity, _view, R.id.xdbj9)).setOnClickListener(fourteenthViewClickListener);
		((RelativeLayout)findViewById(_activity, _view, R.id.xdbj10)).setOnClickListener(fifteenthViewClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj45)).setOnClickListener(sixteenthViewClickListener);
		ImageView tx10 = (ImageView)findViewById(_activity, _view, R.id.tx10);
		CardView kp10 = (CardView)findViewById(_activity, _view, R.id.kp10);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj22)).setOnClickListener(seventeenthViewClickListener);
		RelativeLayout xdbj12 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj12);
		((ImageView)findViewById(_activity, _view, R.id.tx12)).setOnClickListener(eighteenthViewClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj32)).setOnClickListener(nineteenthViewClickListener);

		// EditText的控件文本变化事件:
		((EditText)findViewById(_activity, _view, R.id.bjk1)).addTextChangedListener(inputTextWatcher);

		// TextView的控件单击事件:
		((TextView)findViewById(_activity, _view, R.id.wb12)).setOnClickListener(twentiethViewClickListener);

		// ImageView的控件单击事件:
		((ImageView)findViewById(_activity, _view, R.id.tx9)).setOnClickListener(twentyFirstViewClickListener);
		((ImageView)findViewById(_activity, _view, R.id.tx16)).setOnClickListener(twentySecondViewClickListener);
		LinearLayout xxbj17 = (LinearLayout)findViewById(_activity, _view, R.id.xxbj17);
		((RelativeLayout)findViewById(_activity, _view, R.id.xdbj11)).setOnClickListener(twentyThirdViewClickListener);
		TextView tc_wb34 = (TextView)findViewById(_activity, _view, R.id.tc_wb34);

		// TextView的控件单击事件:
		((TextView)findViewById(_activity, _view, R.id.tc_wb42)).setOnClickListener(twentyFourthViewClickListener);
		((TextView)findViewById(_activity, _view, R.id.tc_wb43)).setOnClickListener(twentyFifthViewClickListener);
		((TextView)findViewById(_activity, _view, R.id.tc_wb44)).setOnClickListener(twentySixthViewClickListener);
		((TextView)findViewById(_activity, _view, R.id.tc_wb45)).setOnClickListener(twentySeventhViewClickListener);
		((TextView)findViewById(_activity, _view, R.id.tc_wb46)).setOnClickListener(twentyEighthViewClickListener);

		// Runs last, after every listener is attached, and builds tc; onCreate calls this before
		// anything can show that dialog.
		__layoutIsLoaded(_activity, _view);
	}
}
