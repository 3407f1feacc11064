package com.lanlazo.app;

import android.content.Intent;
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
import com.chenghui.downloadprogress.widget.DownloadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.zf;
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
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

public class app_details extends iActivity
{
	public static String appid;
	public static xdbj comments_xd8;
	public static EditText editor_focus;
	public static v7lb lb;
	public static wb wb16;
	public static wb wb7;
	public static wb wb9;
	public static xxbj xxbj37;
	public static xxbj xxbj6;
	public static String 跳转链接;
	public static String dx = "";
	public bjk bjk1;
	public DownloadView button;
	public String comments_content;
	public String comments_manage_del;
	public String comments_manage_top;
	public kp comments_reward_list_kp;
	public v7lb comments_reward_list_lb;
	public UserAdapter comments_reward_list_spq;
	public wb comments_reward_list_wb;
	public wb comments_reward_list_wb10;
	public xxbj comments_reward_list_xxbj;
	public String comments_top;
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
	public String pid;
	public SmartRefreshLayout refreshLayout;
	public SmartRefreshLayout refreshLayout2;
	public sj.sjk sjk;
	public UserAdapter spq;
	public UserAdapter spq10;
	public UserAdapter spq12;
	public UserAdapter spq4;
	public UserAdapter spq6;
	public UserAdapter spq7;
	public UserAdapter spq8;
	public UserAdapter spq9;
	public String sunPid;
	public TextView tc_wb42;
	public String tid;
	public String toemail;
	public xxbj tool_tab;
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
	public ArrayList updata;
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
	public View[] ym;
	public wb 刷新评分按钮;
	public String 评论评审状态;
	public String sxtype = "0";
	public int type = 1;
	public Richtext Richtext = new Richtext(_APPINFO);
	/**
	 * lei stands for the activity inside listeners, where this is the listener.
	 */
	public final app_details lei = this;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_details);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);
		try
		{
			// appid is static, so another app_details opened from the recommend list replaces it
			// for every instance. tid is copied here for the reward screens.
			appid = sj.hqtz("appid");
			tid = appid;
			hdct1 = st.hdct(R.id.hdct1);
			// The class and layout arrays pair by index. ym[0] is info, ym[1] comments and ym[2]
			// recommend, and later lookups depend on that order.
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
			// wb18 and w18 share R.id.wb18. w18 is read with ym[1] passed in, so keep the two
			// apart when editing.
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
			tc_wb42 = ((wb) st.wb(R.id.tc_wb42)).st;
			xdbj11 = st.xdbj(R.id.xdbj11);
			tx16 = st.tx(R.id.tx16);
			xxbj43 = st.xxbj(R.id.xxbj43);

			sjk = sj.sjk(main.emoji_db); 
			lb7 = st.v7lb(R.id.v7lb7);
			spq7 = lb7.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
			lb8 = st.v7lb(R.id.v7lb8);
			spq8 = lb8.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
			
			lb12 = st.v7lb(R.id.v7lb12);
			// Recent emoji list. Unlike the full grid at v7lb5, a click here only raises num on an
			// existing row and never inserts one.
			spq12 = lb12.v7lbspq(item_emoji.class, R.layout.item_emoji, new OnUserAdapterView() {

					@Override
					public void getView(UserAdapter spq, final int wz, View xmst)
					{
						sj.lb xd = sj.lb(xmst);
						View fkj = xd.lbxmst();
						wb tcwb = st.wb(fkj, R.id.wb2);
						tx txkg = (tx)st.tx(fkj, R.id.tx1);
						// wb2 holds a drawable id as decimal text. There is no try around this
						// getView, so text that is not an integer throws out of binding.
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
										// editor_focus is null while no input has focus (see the
										// focus listener). The calls on et then throw, and the
										// catch below receives that.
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
											// With select *, column 0 is read as _id and column 3
											// as the use count, matching the insert order name,
											// value, num after _id. Keep these indexes in step
											// with the emoji table. A stored count of 4 is written
											// back as num=5.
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
			最近使用表情包();
			//富文本类
			初始化富文本组件颜色();
			Richtext.str=new String();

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
			bjk1.sj.hdjd(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus)
					{
						if (hasFocus)
						{
							// This input becomes the target that emoji clicks insert into.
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
							// Cleared on blur, so emoji clicks have no target until an input gains
							// focus again.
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
											// Same column rule as the recent list: index 0 is _id
											// and index 3 is the count, so a stored 4 becomes
											// num=5.
											int num = sj.zh().zint(Integer.parseInt(cr.sj(Integer.valueOf(3)))) + 1;
											String value = "num="+num;
											String where = "_id="+id;
											sjk.gxsj("emoji",value,where);
										}
										else
										{
											// First use of an emoji inserts it with num '1'.
											// Quotes are doubled in both values for the same
											// reason as the lookup.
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
			for (Map.Entry<String, String> PhotoCollection : EmojiDate.emojiList.entrySet())
			{
				String key = PhotoCollection.getKey();
				String value = PhotoCollection.getValue();
				// getIdentifier returns 0 when no mipmap has that name, so "0" is stored in wb2
				// for such an entry.
				int drawableId = getResources().getIdentifier(value, "mipmap", getPackageName());
				userAdapter.j(new int[]{R.id.wb1,R.id.wb2}, new String[]{key,sj.zh(drawableId).zstring()});
				userAdapter.sx();
				//进行每行6列表情的显示
				RecyclerView rlb = (RecyclerView) findViewById(R.id.v7lb5);
				// Six columns per row: 20 emojis fill 3 full rows and 2 on the fourth.
				rlb.setLayoutManager(new GridLayoutManager(this, 6)); 
			}

			//图片上传代码
			updata = new ArrayList();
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
									// Only the tile whose -1 value is 0, the add tile set up
									// below, opens the picker. Other tiles pass through the checks
									// and do nothing.
									Object nc = listItem.lbcfsj(-1);
									// Users below level 2 are stopped first, then a full list of 9
									// images. The level text must parse as an integer, or parseInt
									// throws.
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
										// Request code 1 marks this picker's result.
										startActivityForResult(intent, 1);
									}
								}
							}); 
						tx nc = st.tx(p2, R.id.tx2);
						
						final int v = listItem.lbcfwz();
						// The add tile at position 0 hides its delete button. Every other tile
						// shows one.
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
									// Position 0 is the add tile, so the image at position v is
									// updata[v - 1]. Deleting the tile at v=2 removes updata[1].
									int wz = v - 1;
									updata.remove(wz);
									spq9.sc(v);
									spq9.sx();
								}
							});
					}

				});
			// The add tile is the first row: the icon on tx1, 0 under -1 and "null" under -2.
			int[] d = new int[]{R.id.tx1, -1, -2};
			Object[] id = new Object[]{R.mipmap.icon_img_upload, 0, "null"};
			spq9.j(d, id);
			spq9.sx();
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
			
			// spq4 is assigned further down; these handlers only run after onCreate has finished.
			commentTabLayout.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View p1)
					{
						// type 1 is comments and type 2 is rewards. spq4 is emptied before the
						// reload so rows of the other tab don't stay.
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
			// Values are appended as they are, with no URL encoding. This must follow the read of
			// appid.
			跳转链接 =  main.url+"?email="+zhuye.email+"&token="+zhuye.token+"&appid="+appid;
			wb13 = st.wb(ym[0],R.id.wb13);
			wb15 = st.wb(ym[0],R.id.wb15);
			tx6 = st.tx(ym[0],R.id.tx6);

			lb = st.v7lb(ym[2], R.id.v7lb1);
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
									// The new screen reads appid at its own onCreate. data is
									// passed along with it.
									gj.tz(app_details.class,key,value);
									gj.gb();
								}
							});
					}

				});
			kp9 = st.kp(R.id.kp9);
			xxbj39 = st.xxbj(R.id.xxbj39);
			获取应用详情();
			lb4 = st.v7lb(ym[1],R.id.v7lb4);
			spq4 = lb4.v7lbspq(bbs_comments_list.class, R.layout.bbs_comments_list, new OnUserAdapterView() {
					@Override
					public void getView(UserAdapter spq, int wz, final View xmst)
					{
						try
						{
							final sj.lb listItem = sj.lb(xmst);
							listItem.lbcfsj(-1);
							String.valueOf(listItem.lbcfsj(-2));
							final String rwl = String.valueOf(listItem.lbcfsj(-17));
							final String rwls = String.valueOf(listItem.lbcfsj(-18));
							final View xm = listItem.lbxmst();
							final xxbj xxbj9 = st.xxbj(xm,R.id.xxbj9);
							// String.valueOf turns a missing value into "null", so "null" is
							// tested alongside null, "" and "0". Any of these hides the reward
							// row.
							if (zf.dy(rwl , "0") || zf.dy(rwl, "null") || zf.dy(rwl, "") || zf.dy(rwl, null))
							{
								xxbj9.kjd("gone");
							}
							else
							{
								xxbj9.kjd("visible");
							}
							tx avatarView = st.tx(xm,R.id.tx5);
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
							// "0" gives the blue badge; any other value, including "null", gives
							// pink.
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
							itemLayout.sj.dj(new View.OnClickListener() {
									@Override
									public void onClick(View v1)
									{
										
										if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
										{
											try
											{

												// A row without a pid does nothing on click.
												// String.valueOf makes a missing pid "null".
												pid = String.valueOf(listItem.lbcfsj(-5));
												if (zf.dy(pid, "null") || zf.dy(pid, null))
												{
													return;
												}
												else
												{
													// tpid "0" marks a top-level comment. A sub-comment
													// click sets it to that child's id instead.
													tpid = "0";
													comments_manage_del = String.valueOf(listItem.lbcfsj(-14));
													comments_manage_top = String.valueOf(listItem.lbcfsj(-15));
													comments_content = String.valueOf(listItem.lbcfsj(-7));
													comments_top = String.valueOf(listItem.lbcfsj(-8));
													评论评审状态 = String.valueOf(listItem.lbcfsj(-22));

													// These fields are assigned before
													// tc_wb42.performClick(), so the click sees this
													// row's values. Set any new field before the click
													// too.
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
							replyLayout.sj.dj(new View.OnClickListener() {

									@Override
									public void onClick(View p1)
									{

										if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
										{
											// Reply reuses the item's click handler, so both paths
											// fill the same fields.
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
							// sunList is a JSON array text wrapped so it can be read by key.
							// [{"pid":1}] becomes {"list":[{"pid":1}]}.
							sunList = "{\"list\":" + sunList + "}";
							zf.json json = zf.json(String.valueOf(sunList));
							JSONArray objectAlbum = json.dxlb(json.json, "list");
							// Counts down, so rows are added from the last array entry to the
							// first: with 3 entries the order is 2, 1, 0.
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
								// Tags -1 to -6 carry pid, email, name, toemail, toname and
								// content, in that order.
								userAdapter3.j(new int[]{-1, -2, -3, -4, -5, -6},new Object[]{pid ,email, name, toemail, toname, content});
							}
							userAdapter3.sx();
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
							// Same -22 field as 评论评审状态. "1" shows the rating layout, "0" shows
							// rich text, and any other value changes neither.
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
							// Colours are reset before each initView, here and in the other lists.
							// Keep that order.
							初始化富文本组件颜色();
							if (zf.dy(yyct, "1"))
							{
								bbs_details_v.bj("#ffffff");//设置色彩或者背景图。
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
								// Richtext.loader_view is one shared field. It is set right before
								// each initView call, so keep each assignment next to its
								// initView.
								Richtext.loader_view = sfyy;
								Richtext.initView(String.valueOf(pcontent), 15, lei);
							}
						
							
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
												toemail = String.valueOf(pemail);
												// Listeners are set again on every open so tx10 and
												// xdbj12 lead to this comment's author, not the last
												// one opened.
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
												if (zf.dy(pemail, zhuye.email))
												{
													kp11.kjd("gone");
												}
												// The detail list and sub-comment list are emptied
												// first, so rows from the previously opened comment
												// don't remain.
												spq10.sc();//清除适配器列表
												spq10.sx();
												Object Jsonpc =  listItem.lbcfsj(-16);
												加载评论图片(String.valueOf(Jsonpc), lb10, spq10);
												// sunPid must be stored before 子评论列表刷新() and before
												// any sub-comment click, which copies it into pid.
												sunPid = String.valueOf(listItem.lbcfsj(-5));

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
						xxbj1.sj.dj(new View.OnClickListener() {
								@Override
								public void onClick(View p1)
								{
									// A reply to a sub-comment keeps the parent's sunPid as pid
									// and uses the child's id as tpid. Sub-comments are never
									// pinnable, so top stays "false" and "0".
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
						// pcontent of "", null or "null" takes the "0dp" branch. Anything else
						// takes -2.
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
									Object obpid = listItem.lbcfsj(-1);
									评论点赞(wb5, zan, String.valueOf(obpid));
								}
				
							});
					}
				});
			// Nested scrolling is off, so these lists scroll with their parent instead of on their
			// own.
			lb4.st.setNestedScrollingEnabled( false);
			st.qtgd(R.id.qtgd2).st.setNestedScrollingEnabled( false);
			lb6.st.setHasFixedSize( true);
			lb6.st.setNestedScrollingEnabled( false);
			refreshLayout = (SmartRefreshLayout) ym[1].findViewById(R.id.v1);
			// The first load comes only after spq4 and spq6 and their bindings exist.
			加载评论列表();
			refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新监听

					@Override
					public void onRefresh(RefreshLayout p1)
					{
						// Any load-more still running is ended before the list is emptied and
						// refilled.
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
			refreshLayout2.setOnRefreshListener(new OnRefreshListener() {//刷新监听

					@Override
					public void onRefresh(RefreshLayout p1)
					{
						// Same order as the main list: end load-more, then refresh the
						// sub-comments.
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

}
