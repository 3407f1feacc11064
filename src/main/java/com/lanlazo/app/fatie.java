/*
 * Runs the screen for writing a new forum post or editing an existing one. onCreate binds the
 * views and two emoji grids, whose taps also update a usage count in a local emoji table. It loads
 * the category list and, when a tid extra is present, the saved post on worker threads. Picked
 * images go through compression, a content check and an image-host upload, then land in updata and
 * the picture grid. The publish listener sends title, rich content, category, images and the
 * optional link and price settings. Shared fields such as fid, updata, switchNum, fabu and the tc
 * dialog tie these paths together.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;

import i.app.iActivity;
import i.runlibrary.app.sj.cxsj;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.sj.sjk;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xlcd;
import i.runlibrary.app.v.xxbj;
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

/**
 * 发帖
 */
public class fatie extends iActivity {

	/**
	 * Returns the cache directory path, with its trailing slash, that Luban writes compressed
	 * images into. A ".nomedia" path inside it is written first, then the directory is created;
	 * mkdirs returning false because the directory already exists is ignored.
	 */
	private String getPath(){
		String openPath = Environment.getExternalStorageDirectory() + "/waruan/cache/";
		//在相册去除缓存
		String dizhi = openPath+".nomedia";
		wj.xrwb(dizhi, "");
		File cacheDir=new File(openPath);
		cacheDir.mkdirs();
		return openPath;
	}
	public static Context mContext;
	public xlcd xlcd;
	public xdbj xdbj3;
	public tx tx2;
	public wb wb2;
	public kp kp1;
	/**
	 * lb1 lists the categories and lb2 shows the picture grid.
	 */
	public v7lb lb2,lb1;
	public xxbj xxbj8;
	/**
	 * spq1 feeds the category list, spq2 the picture grid and spq4 the recently used emoji grid.
	 */
	public UserAdapter spq1,spq4,spq2;
	public bjk bjk1,bjk2,bjk3,bjk4;
	/**
	 * switchNum is 1 while the link and price section is on. fabu is 1 only when title and content
	 * text each reach five characters, and it gates publishing.
	 */
	public int switchNum=0,fabu=0;
	/**
	 * Id of the chosen category. It stays empty until a category row is tapped or an edit draft
	 * supplies one, and publishing and image picking both refuse an empty value.
	 */
	public String fid="";

	public Richtext2 Richtext=new Richtext2(_APPINFO);
	/**
	 * selected mirrors fid so the category adapter can highlight the matching row. type becomes
	 * "edit" when a tid is found and is sent to the server with tid.
	 */
	public String selected,tid,type="add";
	/**
	 * Album and storage-strategy ids sent with every image-host upload. They default to main's
	 * values and are swapped when the category is changed.
	 */
	public String 相册ID;
	public String 储存策略ID;
	/**
	 * Local emoji database that holds the per-emoji usage count read by 最近使用表情包.
	 */
	public sjk sjk;
	
	/**
	 * Creates a fresh colour map on each call, fills it, and only then calls Richtext.init().
	 */
	public void 初始化富文本组件颜色() {
		Richtext.Richtext_color= new HashMap<String, String>();
		Richtext.Richtext_color.put("color_title", "#9D6A4D"); // 标题
		Richtext.Richtext_color.put("color", "#545454"); // 正文
		Richtext.Richtext_color.put("bg", "#F4F4F4"); // 正文背景
		Richtext.Richtext_color.put("bg_code", "#F7F8FA"); // 代码背景
		Richtext.Richtext_color.put("color_code", "#4E4F4F"); // 代码字体
		Richtext.Richtext_color.put("bg_block", "#EFF0F4"); // 引用背景
		Richtext.Richtext_color.put("bgs_block", "#DEDFE4"); // 引用边框
		Richtext.Richtext_color.put("color_block", "#999999"); // 引用字体
		Richtext.Richtext_color.put("color_name", "#ff000000"); // 用户名
		Richtext.Richtext_color.put("color_sign", "#999999"); // 隐藏内容
		Richtext.Richtext_color.put("color_url", "#999999"); // 链接
		Richtext.init();
	}
	
	public AlertDialog tc;
	public View v ;
	
	// 隐藏键盘
	public void 隐藏输入法() {
		// Hides the soft keyboard attached to the window of the view that currently has focus.
		// HIDE_NOT_ALWAYS leaves it open if the user opened it explicitly.
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fatie);
		// Attaches the click and text listeners and, through __layoutIsLoaded, creates the tc
		// dialog. The later network callbacks dismiss tc, so this must run before them.
		_$_viewAutomaticSettingEvent();
		 xt.pm().ztl("#ffffff",1);
		 相册ID=main.相册ID;
		 储存策略ID=main.储存策略ID;
		 sjk=sj.sjk(main.emoji_db);
		 
		 // updata must exist before the picture grid's remove handler and the upload callbacks
		 // touch it.
		 updata=new ArrayList();

		 tx2=st.tx(R.id.tx2);
		 bjk1=st.bjk(R.id.bjk1);
		 bjk2=st.bjk(R.id.bjk2);
		 bjk3=st.bjk(R.id.bjk3);
		 bjk4=st.bjk(R.id.bjk4);

		 kp1=st.kp(R.id.kp1);
		 wb2=st.wb(R.id.wb2);
		 xdbj3=st.xdbj(R.id.xdbj3);
         xxbj8=st.xxbj(R.id.xxbj8);
		 lb4=st.v7lb(R.id.v7lb4);
		 
		// Recent-emoji grid. Each row keeps the emoji name in wb1 and its mipmap resource id, as a
		// decimal string, in wb2.
		spq4=lb4.v7lbspq(item_emoji.class, R.layout.item_emoji, new v7lb.OnUserAdapterView(){
			@Override
			public void getView(v7lb.UserAdapter p1, int p2, View p3) {
				lb l=sj.lb(p3);

				View view=l.lbxmst();
				
				wb wb2=st.wb(view,R.id.wb2);

				tx tx1=st.tx(view,R.id.tx1);
				tx1.st.setImageResource(Integer.parseInt(wb2.zf()));

				xxbj xxbj1=st.xxbj(view,R.id.item_emoji_v);

				xxbj1.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1) {
							try{
								wb wb=st.wb(p1,R.id.wb1);

								String str=zf.qc(wb.zf(),"[","]");
								wb wb2=st.wb(p1,R.id.wb2);
								Resources res = p1.getContext().getResources(); 
								// get editText focus
								EditText focusEditText=editor_focus;
								Bitmap bmp = BitmapFactory.decodeResource(res, Integer.parseInt(wb2.zf()));
								// Inserts the emoji at the cursor of editor_focus. The emoji panel
								// is hidden whenever the content editor loses focus, so taps
								// normally arrive while editor_focus is set.
								new EmojiDate().rt(p1.getContext(), str, bmp, focusEditText, focusEditText.getText().toString(),focusEditText.getSelectionStart());
								
								// Usage counting: an existing row gets column 3 plus one written
								// back under its _id from column 0; a new name is inserted with
								// num 1.
								cxsj cx=sjk.cxsj("select * from emoji where `name`='"+wb.zf()+"'");
								if(cx.xyh()){
								 String id=cx.sj(0);
								 int num=sj.zh().zint(Integer.parseInt(cx.sj(Integer.valueOf(3))))+1;
								 sjk.gxsj("emoji","num="+num,"_id="+id);

							    }else{
								 sjk.cjsj("emoji","name,value,num","'"+wb.zf()+"', '"+wb2.zf()+"', '1'");
								}
							}catch(Throwable e){gj.sc(e);}
						}
					});
			}
		});
		 
		 xlcd=st.xlcd(R.id.xlcd1);

		// Price labels. Indexes 0 to 3 correspond to the values "2", "5", "8" and "10" used when
		// publishing and when restoring a draft.
		String[] str={"2颗","5颗（会员）","8颗（会员）","10颗（会员）"};
		xlcd.csh(str);
				
		 初始化富文本组件颜色();
			Richtext.str=new String();
			tool_tab = st.xxbj(R.id.xxbj6);
			Richtext.loader = st.xxbj(R.id.xxbj7);
			Richtext.roll_loader = st.gd(R.id.gd1);
			Richtext.editor_index = 0;
			// The rich-text toolbar starts hidden and appears only while the content editor has
			// focus.
			tool_tab.kjd(android.view.View.GONE);
			view_emoji = st.xxbj(R.id.emoji_view);
			emoji_image_view = st.tx(R.id.tx3);

			 // Focus on the content editor sets editor_focus and editor_state 1, which the emoji
			 // button checks. Losing focus clears both and hides the toolbar and the emoji panel.
			 bjk2.sj.hdjd(new View.OnFocusChangeListener(){

					@Override
					public void onFocusChange(View p1, boolean p2) {
						if(p2){
							editor_focus = ((EditText)p1);
							// 显示工具条
							tool_tab.kjd(android.view.View.VISIBLE);
							emoji_image_view.tx(R.mipmap.edit_emojis);
							emoji_image_view.zs("#757575");
							Richtext.editor_state = 1;

						}else{
							editor_focus = null;
							// 隐藏工具条
							emoji_image_view.tx(R.mipmap.edit_emoji);
							emoji_image_view.zs("#E0E0E0");
							Richtext.editor_state = 0;
							view_emoji.kjd(android.view.View.GONE);
							tool_tab.kjd(android.view.View.GONE);
						}
					}
				});
			Richtext.setUpLayoutTransitions();
		 // Full emoji grid. Its rows and click handling work exactly like the recent-emoji grid
		 // above.
		 v7lb.UserAdapter emoji=st.v7lb(R.id.v7lb3).
		 v7lbspq(item_emoji.class, R.layout.item_emoji, new v7lb.OnUserAdapterView(){
			@Override
			public void getView(v7lb.UserAdapter p1, int p2, View p3) {
				lb l=sj.lb(p3);

				View view=l.lbxmst();
				wb wb2=st.wb(view,R.id.wb2);

				tx tx1=st.tx(view,R.id.tx1);
				tx1.st.setImageResource(Integer.parseInt(wb2.zf()));

				xxbj xxbj1=st.xxbj(view,R.id.item_emoji_v);

				xxbj1.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1) {
							try{
								wb wb=st.wb(p1,R.id.wb1);

								String str=zf.qc(wb.zf(),"[","]");
								wb wb2=st.wb(p1,R.id.wb2);
								Resources res = p1.getContext().getResources(); 
								// get editText focus
								EditText focusEditText=editor_focus;

								Bitmap bmp = BitmapFactory.decodeResource(res, Integer.parseInt(wb2.zf()));

								new EmojiDate().rt(p1.getContext(), str, bmp, focusEditText, focusEditText.getText().toString(),focusEditText.getSelectionStart());

								cxsj cx=sjk.cxsj("select * from emoji where `name`='"+wb.zf()+"'");
								if(cx.xyh()){
								 String id=cx.sj(0);
								 int num=sj.zh().zint(Integer.parseInt(cx.sj(Integer.valueOf(3))))+1;
								 sjk.gxsj("emoji","num="+num,"_id="+id);

							    }else{
								 sjk.cjsj("emoji","name,value,num","'"+wb.zf()+"', '"+wb2.zf()+"', '1'");
								}
							}catch(Throwable e){gj.sc(e);}
						}
					});
			}

		});
		 最近使用表情包();
		// Resolves each mipmap name in EmojiDate.emojiList to a resource id and adds a row. Each
		// pass refreshes the adapter and sets a six-column grid.
		for (Map.Entry<String, String> entry : EmojiDate.emojiList.entrySet()) {
			String key=entry.getKey();
			String value=entry.getValue();
			int resID = getResources().getIdentifier(value, "mipmap", getPackageName());
			
			emoji.j(new int[]{R.id.wb1,R.id.wb2},new String[]{key,sj.zh(resID).zstring()});
			emoji.sx();
			((RecyclerView)this.findViewById(R.id.v7lb3)).setLayoutManager(new GridLayoutManager(this,6));
		}

		lb1=st.v7lb(R.id.v7lb1);
		spq1=lb1.v7lbspq(fatie_item.class, R.layout.fatie_item, new v7lb.OnUserAdapterView(){
			@Override
			public void getView(v7lb.UserAdapter p1, int p2, View p3) {
				// Each category row stores the category id under key -1 and its name under wb1.
				final lb lb=sj.lb(p3);
				final Object kd=lb.lbcfsj(-1);
				
				tx avatar=st.tx(p3,R.id.tx1);
				xxbj xxbj=st.xxbj(p3,R.id.xxbj1);
				wb wb=st.wb(p3,R.id.wb1);
				
				
				// Only the row whose stored id equals selected shows its icon; every other row
				// hides it.
				if(zf.dy(kd,selected)){
					avatar.kjd("visible");	
					xxbj.bj(R.drawable.fatie_item_unselected);
					wb.wbjzb("10dp");
				}else{
					avatar.kjd("gone");
					xxbj.bj(R.drawable.fatie_item_selected);
					wb.wbjzb("15dp");
				}
				
				xxbj.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1) {
                                // Tapping a row makes it the category. One specific category name
                                // switches the upload album and strategy to the 美图 ids, and any
                                // other name restores the defaults. Refreshing then redraws the
                                // highlight.
                                fid = String.valueOf(lb.lbcfsj(-1));
                                Object mc = lb.lbcfsj(R.id.wb1);
                                if (zf.dy(mc, "美图专区")) {
                                    相册ID = main.美图相册ID;
                                    储存策略ID = main.美图储存策略ID;
                                } else {
                                    相册ID = main.相册ID;
                                    储存策略ID = main.储存策略ID;
                                }
                                selected = fid;
                            spq1.sx();
						}
					});
			}
		});
		lb2=st.v7lb(R.id.v7lb2);
		spq2=lb2.v7lbspq(fatie_pic_item.class, R.layout.fatie_pic_item, new v7lb.OnUserAdapterView(){
			@Override
			public void getView(v7lb.UserAdapter p1, int p2, View p3) {
			
				// Picture grid rows: key -1 is 0 for the add tile and 1 for an uploaded image, and
				// key -2 holds the raw URL.
				final lb itemHolder=sj.lb(p3);

				xxbj itemBg=st.xxbj(p3,R.id.xxbj1);
				itemBg.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1) {
							final Object kd=itemHolder.lbcfsj(-1);
							
							// Only the add tile opens the picker. The user level is taken from
							// zhuye.lv after "Lv.", so "Lv.3" gives 3, and must be at least 2.
							// There must be fewer than nine images and a category must be chosen,
							// since the upload album depends on it.
							if(zf.dy(kd,0)){
								
								int uilv=sj.zh().zint(Integer.parseInt(zf.qctwkg(zf.qc(zhuye.lv,"Lv.",null))));
								if(uilv<2){
									gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
									return;
								}
								if(updata.size()>=9){
									gj.ts("最多上传9张图片!");
									return;
								}
								if(zf.dy(fid,"") || zf.dy(fid,null) || zf.dy(fid,"null")){
									gj.ts("请先选择分类");
									return;
								}
								xt.gn();
								
								ImgOptions imgOptions=new ImgOptions(1, false);
								startActivityForResult(SelectedPhotoActivity.makeIntent(fatie.this,imgOptions), 1);
							}
						}

					});

				tx remove=st.tx(p3,R.id.tx2);
				// kd is this row's index, and the add tile sits at index 0. Image row k maps to
				// updata[k-1], so removing row 2 removes updata[1].
				final int kd=itemHolder.lbcfwz();
				if(kd==0){
					remove.kjd("gone");
				}else{
					remove.kjd("visible");
				}
				remove.sj.dj(new View.OnClickListener(){

						@Override
						public void onClick(View p1) {
							gj.sc(kd);
							updata.remove(kd-1);

							spq2.sc(kd);
							spq2.sx();
						}
					});

			}

		});
		
		// Seeds the grid with the add tile, which holds the upload icon, flag 0 and the string
		// "null" as URL. GridLayoutManager orientation 1 means three vertical columns.
		spq2.j(new int[]{R.id.tx1,-1,-2},new Object[]{R.mipmap.icon_img_upload,0,"null"});
		spq2.sx();
		GridLayoutManager manager = new GridLayoutManager(lei,3,1,false);
		lb2.st.setLayoutManager(manager);
		// The link field and its companion view stay hidden until the switch is turned on.
		bjk3.kjd("gone");
		xdbj3.kjd("gone");
		// 读取分类列表
		gj.xc(new Thread(){
				@Override
				public void run() {
					// Requests the category list with the user's email and token. The reply is
					// passed through data.jiemi before being parsed as JSON.
					String[] params={"email="+zhuye.email,"token="+zhuye.token};
					final String back=wl.hq(main.url+"bbs.php?act=post&mod=getForumData",params,"utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public void run() {
								try{
									String result=data.jiemi(back);
									json json1=zf.json(result);
									JSONObject obj1=json1.json;
									Object code=json1.hq(obj1,"code");
									if(!zf.dy(code,"false")){
										JSONArray rows=json1.dxlb(obj1,"rows");
										int cd=json1.cd(rows);
										// Walks rows from last to first, so the list shows them
										// reversed: rows A, B, C appear as C, B, A. Orientation 0
										// makes the list scroll horizontally.
										while(cd>0){
											cd--;
											JSONObject row=json1.dx(rows,cd);
											Object id=json1.hq(row,"id");
											Object name=json1.hq(row,"name");
											gj.sc(name);
											spq1.j(new int[]{R.id.wb1,-1},new Object[]{name,id});
										}
										spq1.sx();
										LinearLayoutManager layoutManager=new LinearLayoutManager(lei,0,false);
										lb1.st.setLayoutManager(layoutManager);
										tc.dismiss();
										return;
									}
									// Reached only when code equals "false"; the server message is
									// shown instead of a list.
									Object msg=json1.hq(obj1,"msg");
									gj.ts(msg);
									tc.dismiss();
								}catch(Throwable e){
									gj.sc(e);
								}
							}
						});
				}
			});
		// A non-empty tid means edit mode. type becomes "edit" and the saved post is fetched to
		// prefill the form.
		tid=sj.hqtz("tid");
		if(!zf.dy(tid,"") && !zf.dy(tid,null)){
			type="edit";

			//读取编辑草稿
			gj.xc(new Thread(){
					@Override
					public void run() {
						String[] params={"email="+zhuye.email,"token="+zhuye.token,"tid="+tid};
						final String back=wl.hq(main.url+"bbs.php?act=post&mod=editArticleDetails",params,"utf-8");
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									try{
										String json=data.jiemi(back);
										json json1=zf.json(json);
										JSONObject obj1=json1.json;
										Object code=json1.hq(obj1,"code");
										if(zf.dy(code,"false")){
											Object msg=json1.hq(obj1,"msg");
											gj.ts(msg);
											tc.dismiss();
										}else{
											Object title=json1.hq(obj1,"title");
											fid=String.valueOf(json1.hq(obj1,"fid"));
											Object content=json1.hq(obj1,"content");
											Object imgNum=json1.hq(obj1,"imageNum");
											Object img=json1.hq(obj1,"image");
											Object switchFlag=json1.hq(obj1,"switchNum");
											Object love=json1.hq(obj1,"price");
											Object link=json1.hq(obj1,"link");
											// Restoring fid and selected and refreshing the
											// adapter highlights the saved category.
											selected=fid;
											spq1.sx();
											
											bjk1.zf(title);
											// Only the text pieces that loadText extracts from the
											// saved content go into the editor.
											bjk2.zf(loadText(String.valueOf(content)));
											
											gj.sc(img);
											bjk3.zf(link);
                                        	// A switchFlag of "1" turns the link section back on,
                                        	// and any other value leaves it off.
                                        	if(zf.dy(switchFlag,"1")){
                                        		tx2.tx(R.mipmap.icon_switch_on);
                                        		switchNum=1;
                                        		bjk3.kjd("visible");
                                        		xdbj3.kjd("visible");
                                        		
                                        	}else{
                                        		tx2.tx(R.mipmap.icon_switch_off);
                                        		switchNum=0;
                                        		bjk3.kjd("gone");
                                        		xdbj3.kjd("gone");
                                        	}
											// Maps the saved price back to a dropdown index; a
											// value other than 2, 5, 8 or 10 leaves the selection
											// unchanged.
											if(zf.dy(love,"2")){
												xlcd.xzwz(0);
											}
											else if(zf.dy(love,"5")){
												xlcd.xzwz(1);
											}
											else if(zf.dy(love,"8")){
												xlcd.xzwz(2);
											}
											else if(zf.dy(love,"10")){
												xlcd.xzwz(3);
											}
                                        	st.wb(R.id.wb1).zf("编辑帖子");
                                        	st.wb(R.id.wb2).zf("保存");
                                        	// An empty, null or "0" image count adds nothing.
                                        	// Otherwise each piece of img between "," separators
                                        	// is trimmed by zf.qctwkg and added to updata and the
                                        	// grid as an image row.
                                        	if(zf.dy(imgNum,"") || zf.dy(imgNum,null) || zf.dy(imgNum,"0")){

											}else{
												String[] imgs=zf.fg(img,",");
												for(String im:imgs){
													im=zf.qctwkg(im);
													updata.add(im);
													spq2.j(new int[]{R.id.tx1,-1,-2},new Object[]{im,1,im});
												} spq2.sx();
                                        		}
                                        	tc.dismiss();
										}
									}catch(Throwable e){
										gj.sc(e);
										gj.ts("发生错误了～");
										tc.dismiss();
									}
								}
							});
					}
				});
		}
	}
	public String text;
	/**
	 * Rebuilds the shared text field on every call. For each chunk after a "<#fvs" marker that
	 * contains ":text# ", it appends what zf.qc yields for the ":text# value=" and " /#text#>"
	 * markers. The five-character checks count only these pieces.
	 */
	public String loadText(String coder){
        text="";
        for(String fvs:zf.fg(coder,"<#fvs")){
            // 判断文字
			if(zf.cz(fvs,":text# ")){
				String str=zf.qc(fvs,":text# value=" ," /#text#>");
				text+=str;
			}
		}

		return text;
	}
	
	public void 上传鉴别(File file1){
	  	// Writes a static timeout on BaseOkHttp, so it also applies to later requests made through
	  	// that library.
	  	BaseOkHttp.TIME_OUT_DURATION = 6000;
		HttpRequest.build(lei, main.鉴黄api)
			.addHeaders("Charset","UTF-8")
			.addHeaders("Connection","keep-alive")
			.addHeaders("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36")
			.addParameter("image",file1)
			.setUploadProgressListener(new UploadProgressListener() {
				        @Override
				        public void onUpload(float fraction /* 总任务进度百分比 */,
						long itemTransferredInBytes /* 此子任务已传输字节 */,
						long itemTotalToTransferInBytes /* 此子任务总字节 */,
						boolean done /* 总任务是否已完成 */
					) {
				}
			})
			.setResponseListener(new ResponseListener() {
					@Override
					public void onResponse(String response, Exception error) {
						// Both the response and any error go on to 上传图片到图床, which decides from
						// them whether the image may be uploaded.
						上传图片到图床(file1,response,error);
					}
				})
			.doPost();
	}
	public void 上传图片(final File file1) {
		
		// Updates the label inside the loading dialog's layout v before the check upload starts.
		wb wb=st.wb(v,R.id.wb1);

		wb.zf("正在上传审核~");
		
		final String fileName=file1.getName();
		上传鉴别(file1);
    }
	public void 上传图片到图床(File file,String response,Exception e){
		
		wb wb=st.wb(v,R.id.wb1);
		wb.zf("正在上传图片~");
		final String fileName=file.toString();
		
		gj.sc("开始上传文件:"+fileName);
		
		// Checks the nine-image limit again, because each compressed file from one pick reaches
		// this point on its own.
		if(updata.size()>=9){
			gj.ts("最多上传9张图片!");
			tc.dismiss();
			return;
		}
		
		// Stops when data.鉴黄 rejects the check result for this response and error.
		if(!new data(_APPINFO).鉴黄(response, e)){
			gj.ts("上传失败，图片涉嫌违规，禁止上传");
			tc.dismiss();
			return ;
		}
		
		gj.xc(new Thread(){
		public void run(){

								gj.zt(200);

								// The upload uses the album and strategy ids set by the last
								// category choice.
								String[] params={ 
									"permission="+0,
									"strategy_id="+储存策略ID,
									"album_id="+相册ID};

								String[] file={fileName};

								String header="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=application/json||Authorization=Bearer "+main.图床token;

								String url = main.图床链接+"api/v1/upload/";
								// post提交数据
								String back = wl.scwj(url, params, file, "utf-8",header);

								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											try{
												json json1 = zf.json(back);
												JSONObject obj1 = json1.json;
												Object status =  json1.hq(obj1, "status");
												Object message =  json1.hq(obj1, "message");

												status = String.valueOf(status);
												//返回JSON结果后 判断是否上传成功
												if(zf.dy(status,"true")){
													obj1 = json1.dx(obj1, "data");
													obj1 = json1.dx(obj1, "links");
													Object url = json1.hq(obj1, "url");
													if(!(zf.dy(url,"") || zf.dy(url,null) || zf.dy(url,"null"))){
														updata.add(url);
														String str = zf.th(url, main.默认图片域名, main.图片域名);
														spq2.j(new int[]{R.id.tx1,-1,-2},new Object[]{str,1,url});
														gj.sc("上传成功,链接:"+str);
														spq2.sx();
														gj.ts(message);
														tc.dismiss();
													}else{
														gj.ts(message);
														tc.dismiss();
													}
												}else{
													gj.ts(message);
													tc.dismiss();
												}
											}catch(Throwable e){gj.sc(e);gj.ts("上传失败");tc.dismiss();}
										}

									});
					}
				});
	}

	/**
	 * Aliases for this, used as the Context inside anonymous classes.
	 */
	public final fatie lei = this;
	public final fatie 类 = this;

	@Override
	public void __layoutIsLoaded(Activity p1, View p2) {
		
		// Builds tc from the loading layout. Upload and publish steps rewrite the wb1 label inside
		// v, and touching outside does not close the dialog.
		v=View.inflate(lei, R.layout.loda, null);
		tc=st.tc(null,v);
		
		ColorDrawable dw = new ColorDrawable();
        tc.getWindow().setBackgroundDrawable(dw);
        tc.setCanceledOnTouchOutside(false);
	}
	
	private View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gj.gb();
		}
	};
	
	private View.OnClickListener publishListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// fabu is maintained by the title and content watchers, so publishing is refused until
			// both have five characters.
			if(fabu!=1){
				gj.ts("请检查标题/或文章内容长度!");
			}else{
				tc.show();
				wb wb=st.wb(v,R.id.wb1);

				wb.zf("正在发布~");

				String title=bjk1.zf();
				String content=Richtext.getString();

				content = URLSpaceAdder.addSpacesAroundURLs(content);

				String link="";
				String love="0";
				// Link and price are sent only with the switch on; price index 2 sends "8".
				// Otherwise link is empty and price is "0".
				if(switchNum==1){
					link=bjk3.zf();
					String[] str={"2","5","8","10"};

					love=str[xlcd.dqzsxmxh()];
					gj.sc(love);
				}
				if(zf.dy(fid,"") || zf.dy(fid,null)){
					gj.ts("还没有选择分类！");
					tc.dismiss();
					return;
				}
				// Title length is measured on the raw text, but content length here is measured on
				// Richtext.getString() rather than on loadText's output.
				if(title.length() < 5){
					gj.ts("请完善标题，5-32个字符");
					tc.dismiss();
					return;
				}
				if(content.length() < 5){
					gj.ts("请完善内容，5个字符以上！");
					tc.dismiss();
					return;
				}
				if(updata.size()>9){
					gj.ts("最多上传9张图片");
					tc.dismiss();
					return;
				}
			
				final String imei=xt.sbxx().id();
				// ArrayList.toString() gives "[a, b]", and img is derived from it with the bracket
				// markers. In add mode tid is concatenated as "tid=null" if no value was found.
				String img=zf.qc(updata.toString(),"[","]");
				String[] params={
						"email="+zhuye.email,
						"token="+zhuye.token,
						"fid="+fid,
						"title="+title,
						"content="+content,
						"link="+link,
						"switchNum="+switchNum,
						"ruandou="+love,
						"imageData="+img,
						"imei="+imei,
						"type="+type,
						"tid="+tid};
					final String[] params0=params;
					gj.xc(new Thread(){
							@Override
							public void run() {
								final String back=wl.hq(main.url+"bbs.php?act=post&mod=addArticle",params0,"utf-8");
									gj.jmxc(new Runnable(){
									@Override
									public void run() {
										try{

										String json_0=data.jiemi(back);
                                        json json1=zf.json(json_0);
										JSONObject obj1=json1.json;
										Object code=json1.hq(obj1,"code");
										Object msg=json1.hq(obj1,"msg");
										// On failure, a message containing a particular text opens
										// a dialog leading to user_info, and any other failure
										// message is simply shown. On success the message is shown
										// and gj.gb() is called.
										if(zf.dy(code,false)){
											tc.dismiss();
                                            if(zf.cz(msg,"未完善资料")){
                                                st.tc(null,"提示","您还没有完善资料哦。填写昵称,验证邮箱后才能发帖!","前往验证",new DialogInterface.OnClickListener(){
                                                        @Override
                                                        public void onClick(DialogInterface p1, int p2) {
                                                            gj.tz(user_info.class);
                                                        }
                                                    });
                                            } else { gj.ts(msg); }
										}else{
											tc.dismiss();
											gj.ts(msg);
											gj.gb();
										}
										}catch(Throwable e){gj.sc(e);
										gj.ts("发生错误了～");tc.dismiss();}
									}

								});
							}
						});
			}
		}
	};

	private void onTitleTextChanged(CharSequence p1, int p2, int p3, int p4) {
		String title=p1.toString();
		// Recomputes fabu from the new title and the text pieces of the content. A title of
		// "abcd", four characters, sets fabu to 0 and greys the publish button.
		String content=loadText(Richtext.getString());
		gj.sc(content.length());
		if(title.length() >= 5 && content.length()>=5){
			kp1.kpbjys("#FF5187F4");
			wb2.zfys("#ffffffff");
			fabu=1;
		}else{
			kp1.kpbjys("#eeeeee");
			wb2.zfys("#ff8b8b8b");
			fabu=0;
		}
	}

	private void beforeTitleTextChanged(CharSequence p1, int p2, int p3, int p4) {
		
	}

	private void afterTitleTextChanged(Editable p1) {
		
	}
	
	private void onContentTextChanged(CharSequence p1, int p2, int p3, int p4) {
		// Same rule as for the title, reading the title from bjk1 this time.
		String content=loadText(Richtext.getString());
		String title=bjk1.zf();
		if(content.length() >= 5 && title.length()>=5){
			kp1.kpbjys("#FF5187F4");
			wb2.zfys("#ffffffff");
			fabu=1;
		}else{
			kp1.kpbjys("#eeeeee");
			wb2.zfys("#ff8b8b8b");
			fabu=0;
		}
	}

	private void beforeContentTextChanged(CharSequence p1, int p2, int p3, int p4) {
		
	}

	private void afterContentTextChanged(Editable p1) {
		
	}
	
	private View.OnClickListener switchListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Toggles switchNum between 0 and 1 and shows or hides the link views to match.
			if(switchNum==0){
				tx2.tx(R.mipmap.icon_switch_on);
				bjk3.kjd("visible");
				xdbj3.kjd("visible");
				switchNum=1;
			}else{
				tx2.tx(R.mipmap.icon_switch_off);
				switchNum=0;
				bjk3.kjd("gone");
				xdbj3.kjd("gone");
			}
		}
	};
	
	private View.OnClickListener emojiButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Does nothing unless the content editor has focus (editor_state 1). Opening the panel
			// hides the keyboard and reloads the recent emojis, so new counts show up.
			if (Richtext.editor_state == 1) {
				if (view_emoji.kjd() == android.view.View.GONE) {
					// 编辑表情
					
					view_emoji.kjd(android.view.View.VISIBLE);
					emoji_image_view.tx(R.mipmap.edit_emojis);
					emoji_image_view.zs("#9D6A4D");
					隐藏输入法();
					最近使用表情包();
				} else {
					view_emoji.kjd(android.view.View.GONE);
					emoji_image_view.tx(R.mipmap.edit_emoji);
					emoji_image_view.zs("#747474");
				}
			}
		}
	};


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		//返回的图数组
	if(zf.dy(intent,null)){gj.sc("取消选择");return;}
	if(data.checkVpn()){gj.ts("上传失败,网络环境异常!");return;}
        // Repeats the level check from the add tile before any upload starts.
        int uilv=sj.zh().zint(Integer.parseInt(zf.qctwkg(zf.qc(zhuye.lv,"Lv.",null))));
            if(uilv<2){
                gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
                return;
            }
		ArrayList<String> list = intent.getStringArrayListExtra("extra_data");
			//压缩图片
			ArrayList<File> files = new ArrayList<>();
			for (String path : list) {
				files.add(new File(path));
			}

			//组件
			Luban.with(this)
				//加载
				.load(files)
				//忽略
				.ignoreBy(100)
				//保存地址
				.setTargetDir(getPath())
				.setFocusAlpha(false)
				//设置过滤器
				.filter(new CompressionPredicate() {
					@Override
					public boolean apply(String path) {
						// Empty paths and GIFs fail the predicate, so Luban does not compress
						// them.
						return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
					}
				})
				.setRenameListener(new OnRenameListener() {
					@Override
					public String rename(String path) {
						// Names each output file with the MD5 of its source path in base 32 plus
						// ".jpg". The same source path therefore always gets the same name in the
						// cache directory.
						String repath = "";
						try {
							MessageDigest digest = MessageDigest.getInstance("MD5");
							digest.update(path.getBytes());
							repath = new BigInteger(1, digest.digest()).toString(32)+".jpg";
						}
						catch (NoSuchAlgorithmException e) {
							e.printStackTrace();
						}
						return repath;
					}
				})
				.setCompressListener(new OnCompressListener() {
					@Override
					public void onStart() {
						tc.show();
					}
					@Override
					public void onSuccess(File file) {
						// Each file that succeeds starts its own check-and-upload chain.
						上传图片(file);
					}

					@Override
					public void onError(Throwable e) {
						gj.ts("图片压缩失败,换一张图片吧!");
						tc.dismiss();
					}
				})//启动
				.launch();
	}

	/**
	 * Raw URLs of the uploaded images, in the same order as the grid rows after the add tile.
	 */
	public ArrayList updata;
	public ImageView image;
	public void 最近使用表情包() {
		// Clears the recent grid, then refills it with the twelve emojis having the highest num.
		// Column 1 holds the name, which EmojiDate.getVelua maps to a mipmap name.
		spq4.sc();
		cxsj cx = sjk.cxsj("select * from `emoji` order by num desc limit 12");
		int i = cx.cxhs();
		if (i != 0) {
			while (cx.xyh()) {
				String emoji_name=  cx.sj(1);
				String velua= new EmojiDate().getVelua(emoji_name);
				int resID = getResources().getIdentifier(velua, "mipmap", getPackageName());
				int[] ints = new int[]{R.id.wb1,R.id.wb2};
				String[] strings = new String[]{emoji_name,sj.zh(resID).zstring()};
				spq4.j(ints, strings);
				spq4.sx();
				
			} RecyclerView.LayoutManager manager = new GridLayoutManager(lei, 6);
			lb4.st.setLayoutManager(manager);
			// The recent-emoji section is shown only when the table returned at least one row.
			xxbj8.kjd("visible");
		} else {
			
			// 隐藏选择框
			xxbj8.kjd("gone");
		}
	}
	private void _$_viewAutomaticSettingEvent() {
		// Delegates with the activity itself and a null decor view.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View decorView) {

		((ImageView)this.findViewById(activity, decorView, R.id.tx1)).setOnClickListener(backListener);
		((LinearLayout)this.findViewById(activity, decorView, R.id.xxbj2)).setOnClickListener(publishListener);
		((EditText)this.findViewById(activity, decorView, R.id.bjk1)).addTextChangedListener(titleWatcher);
		((EditText)this.findViewById(activity, decorView, R.id.bjk2)).addTextChangedListener(contentWatcher);
		((ImageView)this.findViewById(activity, decorView, R.id.tx2)).setOnClickListener(switchListener);
		((ImageView)this.findViewById(activity, decorView, R.id.tx3)).setOnClickListener(emojiButtonListener);

		// Called last so that tc is built once every listener is attached.
		__layoutIsLoaded(activity, decorView);
	}
	/**
	 * Forwards content editor changes so fabu is recomputed on every edit.
	 */
	private TextWatcher contentWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
				onContentTextChanged(p1, p2, p3, p4);
			}

			@Override
			public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
				beforeContentTextChanged(p1, p2, p3, p4);
			}

			@Override
			public void afterTextChanged(Editable p1) {
				afterContentTextChanged(p1);
			}
		};
	/**
	 * Forwards title edits to onTitleTextChanged.
	 */
	private TextWatcher titleWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
				onTitleTextChanged(p1, p2, p3, p4);
			}

			@Override
			public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
				beforeTitleTextChanged(p1, p2, p3, p4);
			}

			@Override
			public void afterTextChanged(Editable p1) {
				afterTitleTextChanged(p1);
			}
		};


	/* 下面是自定义表情需要用到的变量 */

	public static EditText editor_focus;
	/**
	 * Static fields shared with the emoji and focus handlers. editor_focus is null whenever the
	 * content editor is unfocused.
	 */
	public static tx emoji_image_view;

	/**
	 * Toolbar that is shown only while the content editor has focus.
	 */
	public static xxbj tool_tab;
	public static xxbj view_emoji;

 public v7lb lb4;      // 最近使用的表情列表
}
