/*
 * Lets a user write a review for the item whose id arrives as "tid": rich text with emojis, a
 * one-to-five star score, an availability choice from a dropdown, and between one and nine
 * screenshots. Picked photos are compressed with Luban, each result is posted to main.鉴黄api, and
 * that response decides in 上传图片到图床 whether the file goes on to the image host; returned URLs
 * collect in updata and in the spq2 grid. Publishing packs score, availability and editor text
 * into one fvs-style string and posts it with the URLs to bbs.php's addReview action. The loading
 * dialog tc and its view v are shared by upload and publish, and bindEvents creates them during
 * onCreate.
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
import i.runlibrary.app.v.v7lb.OnUserAdapterView;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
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

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

public class assess extends iActivity{
	public String text;
	/**
	 * 1 once the extracted editor text is longer than five characters, else 0; onPublishClick goes
	 * no further unless it is 1.
	 */
	public int fabu=0;
	public i.runlibrary.app.sj.sjk sjk;
	public bjk bjk1;
	public kp kp1;
	public wb wb2;
	public static xxbj tool_tab;
	public xlcd xl1;
	public tx tx4;
	public tx tx5;
	public tx tx6;
	public tx tx7;
	public tx tx8;
	/**
	 * URLs of uploaded screenshots, kept in the same order as the rows after the leading add tile
	 * in spq2, so list index i matches adapter position i+1.
	 */
	public ArrayList updata;
	public static xxbj view_emoji;
	public v7lb lb2;
	public v7lb.UserAdapter spq2;
	public ImageView image;
	public String tid;
	public v7lb.UserAdapter spq4;
	public v7lb lb4;
	public AlertDialog tc;
	public View v;
	public static tx emoji_image_view;
	/**
	 * Album id sent with every image-host upload; copied from main in onCreate.
	 */
	public String 相册ID;
	public static Context mContext;
	public Richtext2 Richtext=new Richtext2(_APPINFO);
	/**
	 * The editor that last gained focus, set by the focus listener on bjk1 and set to null when it
	 * loses focus; emoji clicks insert into whatever it holds.
	 */
	public static EditText editor_focus;
	/**
	 * "0.0分" means no star has been picked yet; the star handlers replace it with "1.0分" to
	 * "5.0分", and publish rejects the initial value.
	 */
	public String 评分="0.0分";
	public xxbj xxbj8;
	public String selected;
	/**
	 * lei and 类 both keep the activity reachable from anonymous listeners, where this would mean
	 * the listener object.
	 */
	public final assess lei=this;
	public final assess 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	// setContentView must come before bindEvents, because the listener wiring looks up views in
	// the inflated layout.
	setContentView(R.layout.assess);
	bindEvents();
	// Everything below runs inside one try; any Throwable goes to gj.sc, and the setup steps after
	// it are then skipped.
	try{xt.pm().ztl("#ffffff",1);
st.wb(R.id.wb3).zf(sj.hqtz("title"));
tid=sj.hqtz("tid");
相册ID=main.相册ID;
sjk=sj.sjk(main.emoji_db);
tx4=st.tx(R.id.tx4);
tx5=st.tx(R.id.tx5);
tx6=st.tx(R.id.tx6);
tx7=st.tx(R.id.tx7);
tx8=st.tx(R.id.tx8);
updata=new ArrayList();
bjk1=st.bjk(R.id.bjk1);
kp1=st.kp(R.id.kp1);
wb2=st.wb(R.id.wb2);
xxbj8=st.xxbj(R.id.xxbj8);
lb4=st.v7lb(R.id.v7lb4);
xl1=st.xlcd(R.id.xlcd1);
String[] 可用=new String[]{"请选择","可用","不可用"};
// Index 0, "请选择", is a placeholder; onPublishClick blocks publishing while it is still the
// selected item.
xl1.csh(可用);
// Recent-emoji grid; each row carries the emoji name in wb1 and its drawable resource id, as
// decimal text, in wb2.
spq4=lb4.v7lbspq(item_emoji.class, R.layout.item_emoji, new v7lb.OnUserAdapterView() {
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3) {
					i.runlibrary.app.sj.lb lb=sj.lb(p3);
					View xmst=lb.lbxmst();
					wb id=st.wb(xmst, R.id.wb2);
					tx image=st.tx(xmst, R.id.tx1);
					image.st.setImageResource(Integer.parseInt(id.zf()));
					xxbj xxbj=st.xxbj(xmst, R.id.item_emoji_v);
					xxbj.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1){
								try{
									wb emoji_name=st.wb(p1,R.id.wb1);
									String emoji=zf.qc(emoji_name.zf(),"[","]");
									wb 表情ID=st.wb(p1, R.id.wb2);
									Resources res = p1.getContext().getResources();
									EditText 当前输入框=editor_focus;
									Bitmap b = BitmapFactory.decodeResource(res, Integer.parseInt(表情ID.zf()));
									// Inserts the emoji into the focused editor at its current
									// selection start, then records the use below.
									new EmojiDate().rt(p1.getContext(), emoji, b, 当前输入框, 当前输入框.getText().toString(), 当前输入框.getSelectionStart());
									// Column 0 of an emoji row is read as its _id and column 3 as
									// its use count, so a repeat click raises num, e.g. 4 becomes
									// 5; a first use inserts the name, the resource id and num 1.
									i.runlibrary.app.sj.cxsj cxsj=sjk.cxsj("select * from emoji where `name`='"+emoji_name.zf()+"'");
									if(cxsj.xyh()){
										String id=cxsj.sj(0);
										int num=sj.zh().zint(Integer.parseInt(cxsj.sj(Integer.valueOf(3))))+1;
										sjk.gxsj("emoji","num="+num,"_id="+id);
									}else{
										String 储存表情="'"+emoji_name.zf()+"', '"+表情ID.zf()+"', '1'";
										sjk.cjsj("emoji","name,value,num",储存表情);
									}}catch(final Throwable e){
									gj.sc(e);
								}}});
					}});
// Needs sjk and spq4, both assigned above.
最近使用表情包();
初始化富文本组件颜色();
Richtext.str=new String();
tool_tab=st.xxbj(R.id.xxbj6);
Richtext.loader=st.xxbj(R.id.xxbj7);
Richtext.roll_loader=st.gd(R.id.gd1);
Richtext.editor_index=0;
// The tool bar starts with kjd(8) and is switched with kjd(0) when the editor gains focus.
tool_tab.kjd(8);
view_emoji=st.xxbj(R.id.emoji_view);
emoji_image_view=st.tx(R.id.tx3);
// Gaining focus records the editor and sets Richtext.editor_state to 1; losing it clears
// editor_focus, sets the state to 0 and calls kjd(8) on both view_emoji and tool_tab.
bjk1.sj.hdjd(new View.OnFocusChangeListener(){

					@Override
					public void onFocusChange(View p1,boolean p2){
						if(p2){
							editor_focus=(EditText) p1;
							tool_tab.kjd(0);
							emoji_image_view.tx(R.mipmap.edit_emojis);
							emoji_image_view.zs("#757575");
							Richtext.editor_state=1;
						}else{
							editor_focus=null;
							emoji_image_view.tx(R.mipmap.edit_emoji);
							emoji_image_view.zs("#E0E0E0");
							Richtext.editor_state=0;
							view_emoji.kjd(8);
							tool_tab.kjd(8);
						}
					}});
	Richtext.setUpLayoutTransitions();
	v7lb recyclerView=st.v7lb(R.id.v7lb3);
	// Full emoji panel, with the same click behaviour as the recent grid, filled from
	// EmojiDate.emojiList.
	v7lb.UserAdapter imAdp=recyclerView.v7lbspq(item_emoji.class, R.layout.item_emoji, new v7lb.OnUserAdapterView() {
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3) {
					i.runlibrary.app.sj.lb lb=sj.lb(p3);
					View xmst=lb.lbxmst();
					wb id=st.wb(xmst, R.id.wb2);
					tx image=st.tx(xmst, R.id.tx1);
					image.st.setImageResource(Integer.parseInt(id.zf()));
					xxbj xxbj=st.xxbj(xmst, R.id.item_emoji_v);
					xxbj.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1){
								try{
									wb emoji_name=st.wb(p1,R.id.wb1);
									String emoji=zf.qc(emoji_name.zf(),"[","]");
									wb 表情ID=st.wb(p1, R.id.wb2);
									Resources res = p1.getContext().getResources();
									EditText 当前输入框=editor_focus;
									Bitmap b = BitmapFactory.decodeResource(res, Integer.parseInt(表情ID.zf()));
									new EmojiDate().rt(p1.getContext(), emoji, b, 当前输入框, 当前输入框.getText().toString(), 当前输入框.getSelectionStart());
									i.runlibrary.app.sj.cxsj cxsj=sjk.cxsj("select * from emoji where `name`='"+emoji_name.zf()+"'");
									if(cxsj.xyh()){
										String id=cxsj.sj(0);
										int num=sj.zh().zint(Integer.parseInt(cxsj.sj(Integer.valueOf(3))))+1;
										sjk.gxsj("emoji","num="+num,"_id="+id);
									}else{
										String 储存表情="'"+emoji_name.zf()+"', '"+表情ID.zf()+"', '1'";
										sjk.cjsj("emoji","name,value,num",储存表情);
									}}catch(final Throwable e){
									gj.sc(e);
								}}});
					}});
					Map<String, String> emojiMap = EmojiDate.emojiList;
					for(Map.Entry<String, String> emojis : emojiMap.entrySet()) {
			String emojiLink=emojis.getKey();
			String nameLink=emojis.getValue();
			// The map value is a mipmap name resolved to an id at run time; the id is stored as
			// text and parsed back with Integer.parseInt in getView.
			int rId=getResources().getIdentifier(nameLink, "mipmap", getPackageName());
			imAdp.j(new int[]{R.id.wb1,R.id.wb2},new String[]{emojiLink,sj.zh(rId).zstring()});
			imAdp.sx();
			// Six columns per row; this layout manager setup repeats on each pass of the loop.
			GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
			((RecyclerView)findViewById(R.id.v7lb3)).setLayoutManager(layoutManager);
		}
 
lb2=st.v7lb(R.id.v7lb2);
// Screenshot grid: position 0 is the add tile, later positions are uploaded images.
spq2=lb2.v7lbspq(fatie_pic_item.class, R.layout.fatie_pic_item,new v7lb.OnUserAdapterView(){
		@Override
		public void getView(v7lb.UserAdapter adapter,int index,View view){
			final i.runlibrary.app.sj.lb holder=sj.lb(view);
			
			xxbj xxbj=st.xxbj(view, R.id.xxbj1);
			xxbj.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
				Object tag=holder.lbcfsj(-1);
					// only the leading "add picture" item (tag 0) opens the picker
					if(zf.dy(tag,0)){
						// The same nine-image limit is checked again in 上传图片到图床 before a returned
						// URL is kept.
						if(updata.size()>=9){
							gj.ts("最多上传9张图片!");
						}else{
							xt.gn();
							final ImgOptions mOptions = new ImgOptions(1, false);
			Intent mIntent = SelectedPhotoActivity.makeIntent(lei, mOptions);
			// Request code 1; onActivityResult does not check it.
			startActivityForResult(mIntent,1);
						}}}
			});
			final tx im=st.tx(view, R.id.tx2);
			// The position is captured when the row is bound and used by the delete click:
			// deleting position 3 removes updata index 2 and adapter row 3.
			final int 位置=holder.lbcfwz();
			// The add tile gets no delete icon.
			if(位置==0){
				im.kjd("gone");
			}else{
				im.kjd("visible");
			}
			im.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					gj.sc(位置);
					updata.remove(位置-1);
					spq2.sc(位置);
					spq2.sx();
				}
			});
		}
	});
	// Seeds the add tile: upload icon in tx1, tag 0 in column -1 and "null" in column -2; uploaded
	// rows later use tag 1 and the URL.
	spq2.j(new int[]{R.id.tx1,-1,-2},new Object[]{R.mipmap.icon_img_upload,0,"null"});
	spq2.sx();
	int span = 3;
	int orientation=1;
	boolean reverseLayout=false;
	// Three columns, orientation 1 (RecyclerView.VERTICAL), not reversed.
	GridLayoutManager layoutManager=new GridLayoutManager(lei, span,orientation,reverseLayout);
	lb2.st.setLayoutManager(layoutManager);

	}catch(final Throwable e){
	gj.sc(e);
	}}
	 /**
	  * Rebuilds the recent-emoji grid from the 12 rows with the highest num; column 1 holds the
	  * name, which EmojiDate.getVelua maps to a mipmap name. With no rows, xxbj8 is set to "gone".
	  */
	 public void 最近使用表情包(){
		 // Clears spq4 first so rows are not duplicated when this runs again.
		 spq4.sc();
		i.runlibrary.app.sj.cxsj cxsj=sjk.cxsj("select * from `emoji` order by num desc limit 12");
		if(cxsj.cxhs()!=0){
			while(cxsj.xyh()){
				String name=cxsj.sj(1);
				String 表情名称=new EmojiDate().getVelua(name);
				int rId=getResources().getIdentifier(表情名称, "mipmap", getPackageName());
				spq4.j(new int[]{R.id.wb1,R.id.wb2},new String[]{name,sj.zh(rId).zstring()});
				spq4.sx();
			}
			GridLayoutManager layoutManager = new GridLayoutManager(lei, 6);
			lb4.st.setLayoutManager(layoutManager);
			st.xxbj(R.id.xxbj8).kjd("visible");
		}else{
			st.xxbj(R.id.xxbj8).kjd("gone");
		}
	}
	/**
	 * Cache folder for compressed images under external storage; the path is returned whether or
	 * not mkdirs created it, and mkdirs returns false when the folder already exists.
	 */
	private String getPath() {
		String path = Environment.getExternalStorageDirectory() + "/sampleapp/cache/";
		// A .nomedia file keeps Android's media scanner out of this folder.
		wj.xrwb(path+".nomedia","");
		File file = new File(path);
		if (file.mkdirs()) {
		}
		return path;
	}
	/**
	 * Fills the colour keys Richtext uses, then calls Richtext.init; onCreate calls this before
	 * assigning Richtext's loader and editor fields.
	 */
	public void 初始化富文本组件颜色(){
		Richtext.Richtext_color = new HashMap<String,String>();
		Richtext.Richtext_color.put("color_title","#9D6A4D");
		Richtext.Richtext_color.put("color", "#545454");
		Richtext.Richtext_color.put("bg","#F4F4F4");
		Richtext.Richtext_color.put("bg_code", "#F7F8FA");
		Richtext.Richtext_color.put("color_code", "#4E4F4F");
		Richtext.Richtext_color.put("bg_block", "#EFF0F4");
		Richtext.Richtext_color.put("bgs_block", "#DEDFE4");
		Richtext.Richtext_color.put("color_block", "#999999");
		Richtext.Richtext_color.put("color_name", "#ff000000");
		Richtext.Richtext_color.put("color_sign", "#999999");
		Richtext.Richtext_color.put("color_url", "#999999");
		Richtext.init();
	}
	/**
	 * Uses the current focus's window token, so a focused view must exist; onEmojiToggleClick
	 * calls it only while editor_state is 1.
	 */
	public void 隐藏输入法(){
		InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(lei.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * Collects plain text from an fvs string: splits on "<#fvs", keeps parts containing ":text# ",
	 * and appends what zf.qc returns for the markers ":text# value=" and " /#text#>". The result
	 * is also left in the text field.
	 */
	public String loadText(String fvs){
		// Reset first so text does not pile up across calls.
		text="";
		for(String xml:zf.fg(fvs,"<#fvs")){
			if(zf.cz(xml,":text# ")){
				String textValue=zf.qc(xml,":text# value="," /#text#>");
				text=new StringBuilder(String.valueOf( text)).append(textValue).toString();
			}
		}
		return text;
	}
	/**
	 * First stage of an upload: posts the file as "image" to main.鉴黄api and hands the raw response
	 * and any exception to 上传图片到图床.
	 */
	public void 上传鉴别(File imgFile){
		String path=imgFile.toString();

		// TIME_OUT_DURATION is a static field of BaseOkHttp, so this value also holds for other
		// requests made through it.
		BaseOkHttp.TIME_OUT_DURATION = 6000;
		HttpRequest.build(lei, main.鉴黄api)
			.addHeaders("Charset", "UTF-8")
			.addHeaders("Connection", "keep-alive")
			.addHeaders("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36")
			.addParameter("image", wj.wj(path))
			.setUploadProgressListener(new UploadProgressListener(){
				@Override
				public void onUpload(float p1, long p2, long p3, boolean p4){
					
				}
				}).setResponseListener(new ResponseListener(){
    					@Override
    					public void onResponse(String p1,Exception p2){
    						上传图片到图床(wj.wj(path),p1,p2);
				}}).doPost();
	}
	/**
	 * Sets the label inside the dialog view v and starts the check; on this path tc was already
	 * shown by the compressor's onStart.
	 */
	public void 上传图片(final File img){
		wb text=st.wb(v,R.id.wb1);
		String  name=img.getName();
		text.zf("正在上传~");
		上传鉴别(img);
	}
	/**
	 * Runs on a background thread: data.鉴黄 judges the check response, and only if it passes is the
	 * file sent with permission 0, the storage strategy id, the album id and a bearer token
	 * header. The reply is handled back through gj.jmxc, and each branch of that handling
	 * dismisses tc.
	 */
	public void 上传图片到图床(final File img,final String data,final Exception E){
	final String path=img.toString();
	gj.xc(new Thread(){
			public void run(){
	String[] par = { "permission=0","strategy_id="+main.储存策略ID,"album_id="+相册ID };
	String[] files={path};
	String head="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)"+
										"||accept-language=zh-CN||accept=application/json"+
										"||Authorization=Bearer "+main.图床token;
										if(new data(_APPINFO).鉴黄(data,E)){
	String api = main.图床链接+ "api/v1/upload/";
    final String json=
			wl.scwj(api,par,files, "utf-8",head);
		gj.jmxc(new Runnable(){
								@Override
								public void run(){
									try{
										final i.runlibrary.app.zf.json json1=zf.json(json);
										JSONObject jsonObject=json1.json;
										Object status=json1.hq(jsonObject,"status");
										Object message=json1.hq(jsonObject,"message");
										// Success needs status equal to true and a non-empty
										// data.links.url; the URL then goes into both updata and
										// spq2 with tag 1.
										if(zf.dy(status,true)){
											Object datas=json1.hq(jsonObject,"data");
											i.runlibrary.app.zf.json js=zf.json(datas);
											Object obj=js.hq(js.json,"links");
											i.runlibrary.app.zf.json j1=zf.json(obj);
											Object 返回=j1.hq(j1.json,"url");
											if(zf.dy(返回,"")||zf.dy(返回,null)){
												gj.ts(message);
												tc.dismiss();
											}else{
												// When nine URLs are already held, the new one is
												// dropped with a message.
												if(updata.size()>=9){
													gj.ts("最多上传9张图片!");
												}else{
													updata.add(返回);
													spq2.j(new int[]{R.id.tx1,-1,-2},new Object[]{返回,1,返回});
													gj.sc("上传成功");
													spq2.sx();
													gj.ts(message);
												}
								tc.dismiss();
							}
						}else{
							gj.ts(message);
							tc.dismiss();
						}
					}catch(final Throwable e){
						gj.sc(e);
						gj.ts("上传失败");
						tc.dismiss();
				}}});
				}else{
						gj.jmxc(new Runnable(){
							@Override
							public void run(){
								gj.ts("上传失败，图片涉嫌违规，禁止上传");
								tc.dismiss();
							}});
			}}});
	}
	/**
	 * Handles any request code. A null intent counts as cancelled; otherwise, when data.checkVpn()
	 * is false, the paths in "extra_data" are compressed into getPath() and each result is
	 * uploaded.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (zf.dy(intent,null)) {
			gj.sc("取消选择");
		} else {
			if(!data.checkVpn()){
			ArrayList<String> result = intent.getStringArrayListExtra("extra_data");
			ArrayList<File> list=new ArrayList();
			for(String src:result){
			list.add(new File(src));
	}
		
	// Luban skips compressing files under 100 KB and writes its output to the cache folder from
	// getPath.
	Luban.with(this)
	.load(list)                                
	.ignoreBy(100)                  
	.setTargetDir(getPath())                         
	.setFocusAlpha(false)           
	.filter(new CompressionPredicate() {
	@Override               
	public boolean apply(String path) {               
	// Rejects empty paths and any path ending in ".gif", compared in lower case.
	return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));               
	}           
	})      
	.setRenameListener(new OnRenameListener() {               
	@Override               
	public String rename(String filePath) {                   
	try {                        
	// Output name is the MD5 of the source path in base 32 plus ".jpg"; BigInteger(1, ...) keeps
	// the value non-negative, so no minus sign appears. If MD5 is unavailable the name is empty.
	MessageDigest md = MessageDigest.getInstance("MD5");                 
	BigInteger bi = new BigInteger(1, md.digest((filePath).getBytes()));                     
	return bi.toString(32) + ".jpg";                 
	} catch (NoSuchAlgorithmException e) {                      
	e.printStackTrace();               
	}                
	return "";              
	}          
	})   
	.setCompressListener(new OnCompressListener() {          
	@Override               
	public void onStart() {                   
	// One dialog covers the whole batch; onSuccess passes each compressed file to 上传图片.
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
	}else{
	gj.ts("上传失败,网络环境异常!");
	}
	}
	}
	/**
	 * Builds the shared loading dialog from the loda layout with a ColorDrawable background, not
	 * cancelled by an outside touch, and starts it dismissed. It runs at the end of
	 * _$_viewAutomaticSettingEvent, so tc and v are ready before onCreate's setup.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		v=View.inflate(lei,R.layout.loda, null);
		tc=st.tc(null,v);
		ColorDrawable colorDrawable=new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(colorDrawable);
		tc.setCanceledOnTouchOutside(false);
		tc.dismiss();

	}
	
	private void onBackClick(View view){
	gj.gb();
	}
	/**
	 * Checks run in order and each failure shows a message and dismisses tc: fabu, text length
	 * after URLSpaceAdder (at least 5), a star score, a dropdown choice other than "请选择", and 1 to
	 * 9 uploaded URLs.
	 */
	private void onPublishClick(View view){
	if(fabu!=1){
			gj.ts("请完善内容，5个字符以上!");
		}else{
			tc.show();
			wb text=st.wb(v,R.id.wb1);
			text.zf("正在发布~");
			String 标签=loadText(Richtext.getString());
			标签=URLSpaceAdder.addSpacesAroundURLs(标签);
			if(标签.length()<5){
			gj.ts("请完善内容，5个字符以上！");
			tc.dismiss();
		}else if(zf.dy(评分,"0.0分")){
			gj.ts("请先打分");
			tc.dismiss();
		}else{
		Object 资源=xl1.dqxzxm();
		if(zf.dy(资源,"请选择")){
			gj.ts("请先选择资源是否可用");
			tc.dismiss();
		}else{
			// Example: score "4.0分", choice "可用" and text "nice app" give "<#fvs:text#
			// value=[评分]4.0分[评分][资源]可用[资源]nice app /#text#>".
			String 内容="<#fvs:text# value=[评分]"+评分+"[评分][资源]"+资源+"[资源]"+标签+" /#text#>";
		if(updata.size()<1){
			gj.ts("必须上传测试截图!");
			tc.dismiss();
		}else if(updata.size()>9){
			gj.ts("最多上传9张图片");
			tc.dismiss();
		}else{
			String imei=xt.sbxx().id();
			// ArrayList.toString wraps the URLs in brackets joined by ", "; that string and the
			// bracket markers are passed to zf.qc.
			String img=zf.qc(updata.toString(),"[","]");
			String[] names={"email="+zhuye.email,"token="+zhuye.token,"content="+内容,
							"imageData="+img,"imei="+imei,"tid="+tid};
			gj.xc(new Thread(){
						public void run(){
							// The request runs off the UI thread; the reply is decoded with
							// data.jiemi and parsed back on the UI thread through gj.jmxc.
							final String rs= wl.hq(main.url+"bbs.php?act=system&mod=addReview",
							names,"utf-8");
							gj.jmxc(new Runnable(){
						@Override
						public void run(){
							try{
								String decoded=data.jiemi(rs);
								final i.runlibrary.app.zf.json json=zf.json(decoded);
								JSONObject jsonObject=json.json;
								Object code=json.hq(jsonObject,"code");
								Object msg=json.hq(jsonObject,"msg");
								// A false code whose msg contains "未完善资料" opens a dialog leading
								// to user_info; any other result shows msg and calls gj.gb.
								if(zf.dy(code,false)){
									tc.dismiss();
									if(zf.cz(msg,"未完善资料")){
										st.tc(null,"提示","您还没有完善资料哦。填写昵称,验证邮箱后才能发帖!","前往验证",new DialogInterface.OnClickListener(){
													@Override
													public void onClick(DialogInterface p1,int p2){
														gj.tz(user_info.class);
										}});
									}else{
											gj.ts(msg);
											gj.gb();
								}
								}else{
									tc.dismiss();
									gj.ts(msg);
									gj.gb();
								}
							}catch(final Throwable e){
								gj.sc(e);
								gj.ts("发生错误了～");
								tc.dismiss();
									}}});
								}});
			}
		}
		}
		}

	}
	
	/**
	 * Each star handler sets the first n of tx4 to tx8 to app_star and the rest to app_un_star,
	 * then stores "n.0分"; for example star 3 lights tx4, tx5 and tx6.
	 */
	private void onStar1Click(View view){
	tx4.tx(R.mipmap.app_star);
	tx5.tx(R.mipmap.app_un_star);
		tx6.tx(R.mipmap.app_un_star);
		tx7.tx(R.mipmap.app_un_star);
		tx8.tx(R.mipmap.app_un_star);

		评分="1.0分";
	}
	private void onStar2Click(View view){
	tx4.tx(R.mipmap.app_star);
		tx5.tx(R.mipmap.app_star);
		tx6.tx(R.mipmap.app_un_star);
		tx7.tx(R.mipmap.app_un_star);
		tx8.tx(R.mipmap.app_un_star);

		评分="2.0分";
	}
	private void onStar3Click(View view){
	tx4.tx(R.mipmap.app_star);
		tx5.tx(R.mipmap.app_star);
		tx6.tx(R.mipmap.app_star);
		tx7.tx(R.mipmap.app_un_star);
		tx8.tx(R.mipmap.app_un_star);

		评分="3.0分";
	}
	private void onStar4Click(View view){
	tx4.tx(R.mipmap.app_star);
		tx5.tx(R.mipmap.app_star);
		tx6.tx(R.mipmap.app_star);
		tx7.tx(R.mipmap.app_star);
		tx8.tx(R.mipmap.app_un_star);

		评分="4.0分";	
	}
	private void onStar5Click(View view){
	tx4.tx(R.mipmap.app_star);
		tx5.tx(R.mipmap.app_star);
		tx6.tx(R.mipmap.app_star);
		tx7.tx(R.mipmap.app_star);
		tx8.tx(R.mipmap.app_star);

		评分="5.0分";
	}
	
	/**
	 * Acts only while the editor has focus; opening the panel hides the soft keyboard, closing it
	 * just restores the icon and colour.
	 */
	private void onEmojiToggleClick(View view){
	if(Richtext.editor_state==1){
							if(view_emoji.kjd()==8){
								view_emoji.kjd(0);
								emoji_image_view.tx(R.mipmap.edit_emojis);
								emoji_image_view.zs("#9D6A4D");
								隐藏输入法();
							}else{
								view_emoji.kjd(8);
								emoji_image_view.tx(R.mipmap.edit_emoji);
								emoji_image_view.zs("#747474");

							}

						}
	}
	/**
	 * Runs on every edit: more than five characters, e.g. six, switches kp1 and wb2 to the active
	 * colours and sets fabu to 1; five or fewer greys them out and resets fabu to 0.
	 */
	private void onEditorTextChanged(CharSequence s, int start, int before, int count){
	String 标签=loadText(Richtext.getString());
		if(标签.length()>5){
				kp1.kpbjys("#FF5187F4");
				wb2.zfys("#ffffffff");
				fabu=1;
		}else{
			kp1.kpbjys("#eeeeee");
			wb2.zfys("#ff8b8b8b");
			fabu=0;
		}
	}
	private void onBeforeEditorTextChanged(CharSequence s,int start, int count, int after){
	}
	private void onAfterEditorTextChanged(Editable s){}
	/**
	 * Forwards each callback to the matching on… method above; only the text-changed one does
	 * work.
	 */
	private TextWatcher editorTextWatcher=new TextWatcher(){
		public void onTextChanged(CharSequence s, int start, int before, int count){
			onEditorTextChanged(s, start, before, count);
		}
		public void beforeTextChanged(CharSequence s, int start, int count, int after){
			onBeforeEditorTextChanged(s, start, count, after);
		}
		public void afterTextChanged(Editable s){
			onAfterEditorTextChanged(s);
		}
	};
	private View.OnClickListener star5Listener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onStar5Click(v);
		}};
	private View.OnClickListener star4Listener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onStar4Click(v);
		}};
	private View.OnClickListener star3Listener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onStar3Click(v);
		}};
	private View.OnClickListener star2Listener = new View.OnClickListener(){

		@Override
		public void onClick(View v){
			onStar2Click(v);
		}};
	private View.OnClickListener star1Listener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onStar1Click(v);
		}};
	private View.OnClickListener publishListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onPublishClick(v);
		}};
	private View.OnClickListener backListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onBackClick(v);
		}};
	private View.OnClickListener emojiToggleListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onEmojiToggleClick(v);
		}};
	private void bindEvents(){
		_$_viewAutomaticSettingEvent(this, null);
	}	
	/**
	 * Wires back, publish, the five stars, the editor watcher and the emoji toggle to their
	 * listeners, then runs __layoutIsLoaded.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		((ImageView)findViewById(activity, view, R.id.tx1)).setOnClickListener(backListener);
		((LinearLayout)findViewById(activity, view, R.id.xxbj2)).setOnClickListener(publishListener);
		((ImageView)findViewById(activity, view, R.id.tx4)).setOnClickListener(star1Listener);
		((ImageView)findViewById(activity, view, R.id.tx5)).setOnClickListener(star2Listener);
		((ImageView)findViewById(activity, view, R.id.tx6)).setOnClickListener(star3Listener);
		((ImageView)findViewById(activity, view, R.id.tx7)).setOnClickListener(star4Listener);
		((ImageView)findViewById(activity, view, R.id.tx8)).setOnClickListener(star5Listener);
		((EditText)findViewById(activity, view, R.id.bjk1)).addTextChangedListener(editorTextWatcher);
		((ImageView)findViewById(activity, view, R.id.tx3)).setOnClickListener(emojiToggleListener);
		__layoutIsLoaded(activity, view);
	}
}
