package com.lanlazo.app;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

public class bbs_details extends iActivity
{
	/**
	 * Inner listeners use lei to reach the activity, because inside them this is the listener
	 * object.
	 */
	public final bbs_details lei = this;
	/**
	 * Static, so it holds whichever editor gained focus last and is null once that editor loses
	 * focus. Both emoji panels insert into this editor.
	 */
	public static EditText editor_focus;
	public static tx emoji_image_view;
	public static xxbj image_view,view_emoji,tool_tab;
	/**
	 * Static and read at click time by the reward handlers, so they always use the tid that was
	 * set last.
	 */
	public static String tid;
	public bjk bjk1;

	// 删除按钮权限判断
	public String comments_manage_del;
	// 置顶按钮权限判断
	public String comments_manage_top;
	// 评论内容
	public String comments_content;
	// 是否置顶评论
	public String comments_top;

	public kp comments_reward_list_kp;
	public v7lb comments_reward_list_lb;
	public v7lb.UserAdapter comments_reward_list_spq;
	public wb comments_reward_list_wb;
	public wb comments_reward_list_wb10;
	public xxbj comments_reward_list_xxbj;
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
	public String pid;
	public qtgd qtgd1;
	public qtgd qtgd2;

	// 刷新组件
	public SmartRefreshLayout refreshLayout;
	public SmartRefreshLayout refreshLayout2;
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
	public String sunPid;
	public TextView tc_wb42;
	public wb tidwb;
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
	public ArrayList updata;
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
	public String 评论评审状态;
	/**
	 * One Richtext instance renders every rich-text block on this screen. Each caller must point
	 * loader_view at its own container before calling initView.
	 */
	public Richtext Richtext = new Richtext(_APPINFO);
	public String sxtype="0";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_details);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff",1);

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
		spq12 = lb12.v7lbspq(item_emoji.class,R.layout.item_emoji, new v7lb.OnUserAdapterView()
			{
				@Override
				public void getView(v7lb.UserAdapter uA, int position, View view)
				{

					View v = lei.sj.lb(view).lbxmst();

					wb wb2 = lei.st.wb(v, R.id.wb2);

					tx tx1 = lei.st.tx(v, R.id.tx1);
					// wb2 must hold a drawable id as decimal text. A non-numeric value throws
					// NumberFormatException here, before the image is set.
					tx1.st.setImageResource(Integer.parseInt(wb2.zf()));

					xxbj item_emoji_v = lei.st.xxbj(v, R.id.item_emoji_v);

					item_emoji_v.sj.dj(new View.OnClickListener(){

						@Override
						public void onClick(final View v)
						{
							try
							{
								wb wb1 = lei.st.wb(v, R.id.wb1);

								String name = lei.zf.qc(wb1.zf(), "[", "]");

								wb emojiValue = lei.st.wb(v, R.id.wb2);

								Resources resources=v.getContext().getResources();
								// editor_focus is null whenever no editor has focus. In that case
								// the insert below throws, and the catch ends the tap before the
								// database is touched.
								EditText et=editor_focus;
								Bitmap communal_bitmap = BitmapFactory.decodeResource(resources, Integer.parseInt(emojiValue.zf()));
								new EmojiDate().rt(v.getContext(), name, communal_bitmap, et, et.getText().toString(), et.getSelectionStart());


								// 查询数据库中是否有这个表情
								sj.cxsj cx = lei.sjk.cxsj("select * from emoji where `name`='" +wb1.zf() + "'");

								// 处理数据
								if (cx.xyh())
								{
									// 如果存在则更新表情使用数量
									String id = cx.sj(0);

									// Column 0 is taken as the row id and column 3 as the use
									// count. Each tap raises the count by one.
									int num = lei.sj.zh().zint(Integer.parseInt(cx.sj(Integer.valueOf(3)))) + 1;

									// Unlike the full panel, this handler has no insert branch, so
									// a name that isn't in the table adds no row.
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
		// The toolbar starts with kjd(8), and the focus listener switches it with kjd(0) when an
		// editor gains focus.
		tool_tab.kjd(8);
		view_emoji = st.xxbj(R.id.emoji_view);
		emoji_image_view = st.tx(R.id.tx9);
		bjk1 = st.bjk(R.id.bjk1);
		// Gaining focus shows the toolbar and sets editor_state to 1. Losing focus clears
		// editor_focus and sets editor_state back to 0.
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
						editor_focus = null;
						emoji_image_view.tx(R.mipmap.edit_emoji);
						emoji_image_view.zs("#E0E0E0");
						Richtext.editor_state = 0;
					}
				}


			});
		Richtext.setUpLayoutTransitions();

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

										// Same counting rule as the recent-emoji panel: column 0
										// is the id, and column 3 is the count plus one.
										int num = lei.sj.zh().zint(Integer.parseInt(cx.sj(Integer.valueOf(3)))) + 1;


										lei.sjk.gxsj("emoji", "num=" + num, "_id=" + id);
									}
									else
									{
										// 不存在则新增一条记录
										String values = "'" + wb1.zf() + "', '" + emojiValue.zf() + "', '1'";
										// A first use stores the name, the drawable id text and a
										// count of 1.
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
			String name = entry.getKey();
			String idd = entry.getValue();

			// getIdentifier returns 0 when no mipmap has this name, and that 0 is then stored as
			// the drawable id text.
			int resIdimg = getResources().getIdentifier(idd, "mipmap", getPackageName());

			// 内容填充
			spq.j(new int[]{R.id.wb1, R.id.wb2},new String[]{name, sj.zh(Integer.valueOf(resIdimg)).zstring()});
			spq.sx();

			//设置网格布局管理器
			RecyclerView v7lb5 = (RecyclerView) findViewById(R.id.v7lb5);
			// The emoji grid has six columns.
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
		模拟父控件点击(lb3,xxbj42);

		// 打赏列表
		lb11 = st.v7lb(R.id.v7lb11);
		spq11 = lb11.v7lbspq(bbs_reward_list.class,R.layout.bbs_reward_list);

		// 评论下面的子评论
		lb6 = st.v7lb(R.id.v7lb6);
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

					if (lei.zf.dy(gender, "0"))
					{
						lei.st.kp(view2, R.id.kp8).kpbjys(main.蓝色);
					}
					else
					{
						lei.st.kp(view2, R.id.kp8).kpbjys(main.粉色);
					}
					wb wb1 = lei.st.wb(view2, R.id.wb1);

					// is_author is compared with Boolean true here. The top-level row instead
					// compares landlord with the string "true", because it went through
					// String.valueOf.
					if (lei.zf.dy(is_author, true))
					{
						wb1.kjd("visible");
					}
					else
					{
						wb1.kjd("gone");
					}
					tx tx3 = lei.st.tx(view2, R.id.tx3);
					tx3.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View view)
							{
								String[] str = new String[]{"data"};
								Object[] values = new Object[]{email};
								// Opening a profile needs both zhuye.email and zhuye.token to be
								// neither null nor empty. Otherwise the user is sent to logon.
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

					xxbj1.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View view)
							{
								// This is the same hand-off as for top-level comments. pid gets
								// the parent comment (sunPid), tpid gets this sub-comment's id,
								// sxtype becomes "1", and the top option is forced to "false". All
								// of this happens before the shared tc_wb42 click runs.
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

					final LinearLayout parentLayout4 = xxbj1.st;
					// 二层 评论内容框 组件的 点击事件
					xxbj xxbj8 = lei.st.xxbj(view2, R.id.xxbj8);
					xxbj8.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View view)
							{
								// Tapping the content forwards to the row container, so both taps
								// lead to the same hand-off.
								parentLayout4.performClick();
							}
						});
					//------------图片--------------------------
					// 评论图片
					Object image = adapterHelper.lbcfsj(-13);
					v7lb v7lb3 = lei.st.v7lb(view2, R.id.v7lb3);
					lei.模拟父控件点击(v7lb3,xxbj1);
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

					kp kp2 = lei.st.kp(view2, R.id.kp2);

//------------回复内容--------------------------
					if (lei.zf.dy(reply_content, "")||lei.zf.dy(reply_content, null)||lei.zf.dy(reply_content, "null")){
						// The reply block collapses when reply_content is empty, null or the
						// literal text "null".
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
		spq7 = lb7.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);

		// 回复文本下面的称号
		lb8 = st.v7lb(R.id.v7lb8);
		spq8 = lb8.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);
//--------------------------------------------
		tid = sj.hqtz("tid");
		tidwb.zf(tid);

		// 评论列表
		lb4 = st.v7lb(R.id.v7lb4);
		spq4 = lb4.v7lbspq(bbs_comments_list.class,R.layout.bbs_comments_list, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter  uA, final int position, View view)
				{
					try
					{
						final sj.lb adapterHelper = lei.sj.lb(view);
						adapterHelper.lbcfsj(-1);
						String.valueOf(adapterHelper.lbcfsj(-2));
						final String reward_count = String.valueOf(adapterHelper.lbcfsj(-17));
						final String rewards = String.valueOf(adapterHelper.lbcfsj(-18));


						//-----------------------------评论者信息---------------------------------------------------------------------------------------------------------
						final View view2 = adapterHelper.lbxmst();

						final xxbj 打赏栏 = lei.st.xxbj(view2, R.id.xxbj9);
						// A missing count becomes "null" through String.valueOf. So the reward bar
						// hides for "0", "null", "" and null alike.
						if (lei.zf.dy(reward_count, "0")||lei.zf.dy(reward_count, "null")||lei.zf.dy(reward_count, "")||lei.zf.dy(reward_count, null)){
							打赏栏.kjd("gone");
						}else{
							打赏栏.kjd("visible");
						}

						//------赠送作者打赏-----------------------------------------
						tx card_tx = lei.st.tx(view2, R.id.tx5);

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

						final v7lb.UserAdapter spq3 = 打赏人头像列表.v7lbspq(bbs_reward_list.class,R.layout.bbs_reward_list, new v7lb.OnUserAdapterView(){

								@Override
								public void getView(v7lb.UserAdapter uA, int position, View view)
								{
									// The pid comes from the enclosing comment row. Every avatar
									// in this list therefore opens the reward page for that same
									// comment.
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

						xxbj1.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View view)
								{
									try
									{
										// A missing pid arrives as the text "null" after
										// String.valueOf. That case returns before any other field
										// is written, and tc_wb42 is not clicked.
										lei.pid = String.valueOf(adapterHelper.lbcfsj(-5));
										if (lei.zf.dy(lei.pid,"null")||lei.zf.dy(lei.pid,null)){
											return;
										}

										// tpid is "0" for a top-level comment. The sub-comment tap
										// stores the sub-comment's own id here instead.
										lei.tpid="0";
										lei.comments_manage_del = String.valueOf(adapterHelper.lbcfsj(-14));
										lei.comments_manage_top = String.valueOf(adapterHelper.lbcfsj(-15));
										lei.comments_content = String.valueOf(adapterHelper.lbcfsj(-7));
										lei.comments_top = String.valueOf(adapterHelper.lbcfsj(-8));
										lei.评论评审状态 = String.valueOf(adapterHelper.lbcfsj(-22));

										// This row's reward views are kept in fields, so code
										// outside this binder can reach the row that was tapped
										// last.
										lei.comments_reward_list_lb = 打赏人头像列表;
										lei.comments_reward_list_spq = spq3;
										lei.comments_reward_list_xxbj = 打赏栏;
										lei.comments_reward_list_kp = kp3;
										lei.comments_reward_list_wb = wb6;
										lei.comments_reward_list_wb10 = wb10;

										// Every field above is assigned before performClick.
										// performClick runs the tc_wb42 handler synchronously, so
										// that handler reads this comment's values.
										lei.tc_wb42.performClick();
									}
									catch (Throwable e)
									{
									}
								}
							});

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

						// The raw sub-list is wrapped in an object so it can be read by key. For
						// example, [{"pid":"7"}] becomes {"list":[{"pid":"7"}]}.
						String listJson = "{\"list\":" + sub_list + "}";
						zf.json parser = lei.zf.json(listJson);
						JSONArray array = parser.dxlb(parser.json, "list");
						// Worked example: with three sub-comments cd starts at 3, and the loop
						// reads indices 2, 1 and 0, then stops.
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

						// The top mark hides when is_top is "0", and kp3 follows the same "0" rule
						// further down.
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
						lei.初始化富文本组件颜色();
						// A review of "1" shows the rating layout and hides the top mark, and "0"
						// shows the rich text. Any other value leaves both blocks as they were
						// before.
						if (lei.zf.dy(review, "1"))
						{
							// 评审内容显示评分
							bbs_details_v.bj("#fafafa");
							lei.Richtext.loader_view = list_xxbj18;
							list_xxbj13.kjd("visible");
							list_tx11.kjd("visible");
							list_xxbj7.kjd("gone");
							list_kp2.kjd("gone");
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
									// The popup is made visible before its 300 ms animation
									// starts.
									gj.Animationx animationx = lei.gj.dh().jbtm(0.5, 1);
									animationx.cxsc(300);
									lei.xxbj21.dh(animationx);
									try
									{
										// These listeners are attached each time the popup opens,
										// so they always point at the comment opened last.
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
										// kp11 is hidden when the comment's author email equals
										// the signed-in zhuye.email.
										if (lei.zf.dy(pemail, zhuye.email))
										{
											lei.kp11.kjd("gone");
										}
										// spq10 goes through sc() and sx() before this comment's
										// images are loaded into it.
										lei.spq10.sc();
										lei.spq10.sx();
										Object images = adapterHelper.lbcfsj(-16);
										lei.加载评论图片(String.valueOf(images), lei.lb10, lei.spq10);
										// sunPid is set before the sub-comment refresh. The
										// sub-comment tap handler later copies it into pid.
										lei.sunPid = String.valueOf(adapterHelper.lbcfsj(-5));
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

								int lv=lei.sj.zh().zint(Integer.parseInt(lei.zf.qctwkg(lei.zf.qc(zhuye.lv,"Lv.",null))));
								// Users below level 2 get a prompt, and the picker is never opened
								// for them.
								if (lv<2){
									// 提示信息
									lei.gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
									return;
								}
								// Nine selected images is the cap. Any tap beyond that only shows
								// the prompt.
								if(lei.updata.size()>=9){
									lei.gj.ts("最多选择9张图片哦");
									return;
								}
								// Only a row whose slot -1 holds 0 opens the picker. The upload
								// tile seeded below is given 0 in that slot.
								if (lei.zf.dy(is_bk,0)){
									// 允许
									ImgOptions options = new ImgOptions(1, false);
									// Request code 1 tags this pick so the result callback can
									// tell it apart from other requests.
									lei.startActivityForResult(SelectedPhotoActivity.makeIntent(lei,options), 1);
								}
							}
						});

					tx tx2 = lei.st.tx(view, R.id.tx2);

					final int wz=adapterHelper.lbcfwz();

					// Position 0 is the upload tile and never gets a delete mark. Every later
					// position does.
					if(wz==0){
						tx2.kjd("gone");
					}else{
						tx2.kjd("visible");
					}

					tx2.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View view)
							{
								// The upload tile sits at position 0, so the image at position wz
								// is updata entry wz-1. For example, deleting at position 3
								// removes updata[2] and then adapter row 3.
								lei.updata.remove(wz-1);
								lei.spq9.sc((Integer)wz);

								lei.spq9.sx();
							}
						});

				}

			});
		// This seeds the upload tile. Slot -1 is 0, which the click handler tests before opening
		// the picker, and slot -2 is the text "null".
		spq9.j(new int[]{R.id.tx1,-1,-2}, new Object[]{R.mipmap.icon_img_upload, 0, "null"});
		spq9.sx();
		// The upload strip scrolls horizontally.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);
		lb9.st.setLayoutManager(linearLayoutManager);
		//--------------------------------------------------------------------------------------
		// 二层回复弹出框中的配图
		lb10 = st.v7lb(R.id.v7lb10);
		spq10 = lb10.v7lbspq(bbs_pic_item.class,R.layout.bbs_pic_item);
		//--------------------------------------------------------------------------------------
		qtgd1 = st.qtgd(R.id.qtgd1);
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.v1);
		刷新();
		加载评论列表();
		加载打赏列表();

		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout ref)
				{
					// Any running load-more is ended first. Then spq4.sc() runs, followed by the
					// same three loads as in onCreate, in the same order.
					refreshLayout.finishLoadmore();
					spq4.sc();
					刷新();
					加载评论列表();
					加载打赏列表();
				}
			});

		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout ref)
				{
					加载();
				}
			});

		// Nested scrolling is off for the inner views so scroll gestures go to the surrounding
		// containers. setHasFixedSize tells each RecyclerView that item changes don't alter its
		// own size.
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
		refreshLayout2.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout ref)
				{
					// Any running load-more on the sub-comment list is ended before it refreshes.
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

}
