/*
 * Runs a support-chat screen. It loads the message history, polls for new messages, sends text and
 * image messages, and shows a row of canned answers. Each request goes to main.客服域名 + "user.php".
 * A type parameter selects get, getNew, send, getState or getReplyList, and the data parameter is
 * jsonData with per-call keys set, passed through base64.base64 and UrlEncoder.encode. Replies are
 * handled in a Runnable given to gj.jmxc, which pushes values into spq under negative keys and
 * view ids. The row renderer in onCreate reads those keys back to choose each bubble's layout.
 * Images go through Luban compression, a check against main.鉴黄api, an upload to main.图床链接, and a
 * preview dialog that sends the resulting URL.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Its fields hold the views found in onCreate, plus state shared between the click handlers and
 * the request callbacks.
 */
public class lxkf extends iActivity {
		
	public kp kp1;
	public bjk bjk1;
	public v7lb lb1;
	public v7lb.UserAdapter spq;
	public tx tx3;
	public wb wb4;
	public TextView wb3;
	
	public AlertDialog tc;
	public View v;
	/**
	 * Set by onMessageTextChanged when the input holds at least one character; onSendClick does
	 * nothing while it is false.
	 */
	public boolean dj=false;
	public String email;
	/**
	 * Template JSON built in onCreate from device and user values; each request method parses it
	 * and sets its own keys before encoding.
	 */
	public String jsonData;
	/**
	 * imgUrl is set after a successful image upload and read by onImagePreviewClick.
	 */
	public String imgUrl,正在刷新id;
	/**
	 * Guard for 刷新列表 and 更新列表: set true before the request and back to false in both the success
	 * and catch paths of the reply handler, so a call made while one is pending returns at once.
	 */
	public boolean 刷新状态=false;
	/**
	 * volatile so that writes from onDestroy and the exit buttons are visible to whichever thread
	 * runs the polling loop started in onCreate.
	 */
	public volatile int 循环状态=1;
	/**
	 * Holds String.valueOf of the reply's "zt" key, so a missing key becomes the text "null"; only
	 * the value "true" counts as connected. onSendClick and onHumanAgentClick also set it to
	 * "true" before sending "转人工", and the next poll overwrites it with the server's value.
	 */
	public String 连接状态=null;
	public base64 base64Codec;
	
	/**
	 * Both point at the activity, for use inside anonymous classes where this means the inner
	 * object; lei is passed to HttpRequest.build and View.inflate.
	 */
	public final lxkf lei=this;
	public final lxkf 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lxkf);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff",1);
		tx3=st.tx(R.id.tx3);//状态文字
		wb4=st.wb(R.id.wb4);//人工按钮
		kp1=st.kp(R.id.kp1);//发送按钮图标
		bjk1=st.bjk(R.id.bjk1);//文本输入框
		//添加适配器
		lb1=st.v7lb(R.id.v7lb1);
		// Row renderer: reads the values stored under -1 (type), -2 (img), -3 (测试) and -4 (Link),
		// then passes img and Link through zf.th twice with the domain pairs from main before
		// showing them.
		spq=lb1.v7lbspq(lxkf_list.class, R.layout.lxkf_list, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(final v7lb.UserAdapter adapter, final int ind, View v) {
					final sj.lb lb=sj.lb(v);
					final String type=String.valueOf(lb.lbcfsj(-1));
					final Object img=lb.lbcfsj(-2);
					final String 测试=String.valueOf(lb.lbcfsj(-3));
					final String Link=String.valueOf(lb.lbcfsj(-4));
					String img1=zf.th(img,main.美图默认域名,main.美图图片域名);
					String img2=zf.th(img1,main.默认图片域名,main.图片域名);
					String Link1=zf.th(Link,main.美图默认域名,main.美图图片域名);
					final String Link2=zf.th(Link1,main.默认图片域名,main.图片域名);
					final View vv=lb.lbxmst();
					final xdbj xdbj1=st.xdbj(vv,R.id.xdbj1);
					final xdbj xdbj2=st.xdbj(vv,R.id.xdbj2);
					final tx tx1=st.tx(vv,R.id.tx3);
					final tx tx2=st.tx(vv,R.id.tx4);
					final wb wb1=st.wb(vv,R.id.wb4);
					final wb wb2=st.wb(vv,R.id.wb2);
					final wb wb3=st.wb(vv,R.id.wb5);
					// Together with the condition below, a row asks the server for its state only
					// when it has a non-empty -4 id and nothing yet under R.id.wb5; once a fetched
					// state is stored there, later binds skip the request.
					final Object 状态=lb.lbcfsj(R.id.wb5);
					st.tx(vv,R.id.tx2).tx(zhuye.用户头像);
					final int ind1=lb.lbcfwz();
					String Link3=String.valueOf(lb.lbcfsj(-4));
					// The "null" check covers String.valueOf of a null value stored under -4.
					if(!zf.dy(Link3,null)&&
					!zf.dy(Link3,"")&&
					!zf.dy(Link3,"null")&&
					(zf.dy(状态,"")||zf.dy(状态,null))){
						
						// Sends jsonData with "id" set to the row's -4 value as type=getState.
						// When code is true, the returned state is written to R.id.wb5 and
						// R.id.wb6 at position ind1, and spq.sx is called.
						final zf.json 传入内容1=zf.json(jsonData);
						final Object jsonstr=传入内容1.sz(传入内容1.json,"id",Link3);
						gj.xc(new Thread(){
								public void run(){
									String str1=base64.base64(String.valueOf(jsonstr),false);
									String str=""; 
									// If encoding throws, str stays empty and the request is still
									// sent.
									try{ str=UrlEncoder.encode(str1); }catch(Throwable e){}
									final String back=wl.hq(main.客服域名+"user.php?data="+str+"&type=getState","utf-8");
									gj.jmxc(new Runnable(){
											@Override
											public void run() {
												// Any failure while reading the reply is swallowed,
												// and the row keeps its old values.
												try{
													zf.json res=zf.json(back);
													JSONObject json1=res.json;
													Object code=res.hq(json1,"code");
													if(zf.dy(code,true)){
														Object state=res.hq(json1,"state");
														spq.sz(ind1,R.id.wb5,state);
														spq.sz(ind1,R.id.wb6,state);
														
														spq.sx();
														
													}
												}catch(Throwable e){}
											}
										});
								}
							});
					}
					// Nested list for the canned-answer items; it is filled and shown only when
					// type is "2".
					final v7lb v71=st.v7lb(vv,R.id.v7lb1);
					final v7lb.UserAdapter UserAdapter1=v71.v7lbspq(autoReply_list.class, R.layout.autoReply_list, new v7lb.OnUserAdapterView(){
							@Override
							public void getView(v7lb.UserAdapter adapter, int ind, View v) {
								final sj.lb lb2=sj.lb(v);
								View vv=lb2.lbxmst();
								final wb wb=st.wb(vv,R.id.wb1);
								// Tapping an item appends two rows. The first is a type 0 row
								// holding the title with 测试 0, and the second is a type 1 row
								// holding the text with 测试 9 and the item's image under -4. The
								// list then scrolls to the bottom.
								wb.sj.dj(new View.OnClickListener(){

										@Override
										public void onClick(View view) {
											final Object 标题=lb2.lbcfsj(-1);
											final Object 内容=lb2.lbcfsj(-2);
											final Object 图片=lb2.lbcfsj(-3);
											
											// By the renderer below, -3 value 0 shows wb1 and wb2
											// only, while 9 shows tx1 filled from the -4 value
											// along with wb2.
											spq.j(new int[]{-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb5,R.id.wb6,-4},new Object[]{
													0,标题,0,"刚刚","小助手▪刚刚",标题,标题,"","",""});
											spq.j(new int[]{-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb5,R.id.wb6,-4},new Object[]{
													1,内容,9,"刚刚","小助手▪刚刚",内容,内容,"","",图片});
											lb1.xzwz("bottom");
											spq.sx();
										}
									});
							}	
						});
					// The row's R.id.wb5 view is hidden on every bind; its stored value only
					// drives the state lookup above.
					wb3.kjd("gone");
					// 测试 picks which views show. "0" shows wb1 and wb2. "9" shows tx1 with Link2
					// and wb2. Any other value, such as "1" from image sends, shows tx1 and tx2
					// both with img2 and hides wb1 and wb2.
					if (zf.dy(测试,"0")){
						tx1.kjd("gone");
						tx2.kjd("gone");
						wb2.kjd("visible");
						wb1.kjd("visible");
					} else if(zf.dy(测试,"9")){
						tx1.kjd("visible");
						tx2.kjd("gone");
						tx1.tx(Link2);
						wb2.kjd("visible");
						wb1.kjd("gone");
						
					}else {
						tx1.kjd("visible");
						tx2.kjd("visible");
						tx1.tx(img2);
						tx2.tx(img2);
						wb2.kjd("gone");
						wb1.kjd("gone");
					}
					// type picks the side. "1" shows xdbj1, "0" shows xdbj2, and "2" shows xdbj1
					// plus the nested list. Any other value leaves the visibility set by the
					// earlier branches.
					if (zf.dy(type,"1")){
						xdbj2.kjd("gone");
						xdbj1.kjd("visible");
						v71.kjd("gone");
						
					}else if(zf.dy(type,"0")){
						xdbj1.kjd("gone");
						xdbj2.kjd("visible");
						v71.kjd("gone");
						
					}else if(zf.dy(type,"2")){
						xdbj2.kjd("gone");
						xdbj1.kjd("visible");
						wb2.kjd("visible");
						tx1.kjd("gone");
						v71.kjd("visible");
						// For type 2, the -2 value is the whole getReplyList reply stored by 自动回复,
						// and it is parsed again on each bind. Its "list" array is walked from the
						// last index down, so a list of 3 adds items 2, 1 and 0, each under wb1 as
						// "• " + title.
						zf.json res=zf.json(img2);
						JSONArray array=res.dxlb(res.json,"list");
						int y=res.cd(array);
						while (y>0){
							y--;
							JSONObject jsonObject=res.dx(array,y);
							Object 标题=res.hq(jsonObject,"title");
							Object 内容=res.hq(jsonObject,"text");
							Object 图片=res.hq(jsonObject,"img");
							UserAdapter1.j(new int[]{R.id.wb1,-1,-2,-3},new Object[]{"• "+标题,标题,内容,图片});
						}
						UserAdapter1.sx();
					}
						
				}
			});
		// email is set into the "email" key of every request built from jsonData.
		email=zhuye.email;
		xt.sbxx deviceInfo=xt.sbxx();
		String imei=deviceInfo.id();
		// "phone" joins the device's pp and xh values, "android" takes bb, and "imei" takes
		// deviceInfo.id(). "img" and "name" are replaced just below with zhuye's avatar and
		// nickname.
		jsonData="{\"img\":\"\",\"name\":\"Demo\",\"email\":\"user@mail.example\",\"phone\":\"" + deviceInfo.pp + deviceInfo.xh + "\",\"android\":\"" + deviceInfo.bb + "\",\"imei\":\"" + imei + "\",\"title\":\"标题\", \"content\":\"测试\", \"msgType\":0, \"id\": \"0\",\"viptime\": \""+zhuye.viptime+"\"}";
		final zf.json 传入内容=zf.json(jsonData);
		JSONObject json1=传入内容.json;
		// Both sz calls work on the same json1, and jsonData keeps the string form of the second
		// result.
		jsonData=String.valueOf(传入内容.sz(json1,"img",zhuye.用户头像));
		jsonData=String.valueOf(传入内容.sz(json1,"name",zhuye.用户昵称));
		
		base64Codec=new base64(_APPINFO);
		// This local wb4 shadows the field. wb3 gets the R.id.wb3 view that a successful upload
		// clicks to open the send preview.
		wb wb4=st.wb(R.id.wb3);
		wb3= wb4.st;
		tc.show();
		刷新列表();
		// Polls with 更新列表 until 循环状态 is set to 0 by either "不等了" button or onDestroy. The flag is read only at
		// the top of each pass, so a pass already started still runs 更新列表.
		gj.xc(new Thread(){
				public void run(){
					while(循环状态>0){
						gj.zt(3000);
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									更新列表();
								}
							});
					}
				}
			});
	}
	/**
	 * Cache directory on external storage, used as Luban's target dir. wj.xrwb is called with the
	 * ".nomedia" path before mkdirs. The result of mkdirs is ignored, so the path is returned
	 * whether it was created now or already existed.
	 */
	private String getPath() {
		String path =  Environment.getExternalStorageDirectory() + "/waruan/cache/";
		wj.xrwb(path + ".nomedia","");
		File file = new File(path);
		if (file.mkdirs()) {
		}
		return path;
    }
	/**
	 * Hides the keyboard for the focused view; with no focused view it does nothing.
	 */
	public void 隐藏输入法(){
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * Sends one message with "email", "content", "msgType" and "viptime" set, as type=send. Every
	 * outcome dismisses tc. Only code true appends the row, clears the input and scrolls down.
	 */
	public void 消息发送(final String data1,final String type){
		final zf.json 传入内容=zf.json(jsonData);
		JSONObject json1=传入内容.json;
		传入内容.sz(json1,"email",email);
		传入内容.sz(json1,"content",data1);
		传入内容.sz(json1,"msgType",type);
		final Object jsonstr=传入内容.sz(json1,"viptime",zhuye.viptime);
		final String data=base64.base64(String.valueOf(jsonstr),false);
		gj.xc(new Thread(){
				public void run(){
					String str="";
					try{ str=UrlEncoder.encode(data); }catch(Throwable e){}
					final String back=wl.hq(main.客服域名+"user.php?data="+str+"&type=send","utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public void run() {
								try{
									zf.json res=zf.json(back);
									JSONObject json1=res.json;
									Object code=res.hq(json1,"code");
									Object msg=res.hq(json1,"msg");
									Object _id=res.hq(json1,"id");
									if(zf.dy(code,true)){
										
										
										// The server's "id" goes under -4, and wb5 and wb6 get the
										// unread markers. Because wb5 is non-empty, the renderer
										// does not request this row's state.
										spq.j(new int[]{-4,-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb5,R.id.wb6},new Object[]{
												_id,0,data1,type,"刚刚","小助手▪刚刚",data1,data1,"▪未读","未读▪"});
										// Callers set 连接状态 to "true" before sending "转人工", so this
										// notice row follows that message when zf.cz(data1,"转人工")
										// holds.
										if(zf.dy(连接状态,"true")&&zf.cz(data1,"转人工")){
											spq.j(new int[]{-4,-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb5,R.id.wb6},new Object[]{
													null,1,"您已接入人工介入请留言您的问题，我们会在晚上统一回复处理!",type,"刚刚","小助手▪刚刚","您已接入人工介入请留言您的问题，我们会在晚上统一回复处理!","您已接入人工介入请留言您的问题，我们会在晚上统一回复处理!","",""});
										}
										spq.sx();
										
										gj.ts(msg);
										tc.dismiss();
										bjk1.zf("");
										lb1.xzwz("bottom");
									}else{
										gj.ts(msg);
										tc.dismiss();
									}
								}catch(Throwable e){
									gj.ts("发送失败");
									tc.dismiss();
								}}});}});			}
	/**
	 * Requests type=getReplyList. When "list" has at least one item, it appends a type 2 row whose
	 * -2 value is the raw reply string, which the renderer re-parses into the nested list. It runs
	 * after each successful 刷新列表, so each such refresh appends another of these rows.
	 */
	public void 自动回复(){
		gj.xc(new Thread(){
				public void run(){
					String str1=base64.base64(jsonData,false);
					String data="";
					try{ data=UrlEncoder.encode(str1); }catch(Throwable e){}
					final String back=wl.hq(main.客服域名+"user.php?data="+data+"&type=getReplyList","utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public void run() {
								try{
					zf.json res=zf.json(back);
					JSONArray array=res.dxlb(res.json,"list");
					int y=res.cd(array);
					if(y>0){
						spq.j(new int[]{-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb5,R.id.wb6},new Object[]{
								2,back,0,"刚刚","小助手▪刚刚","为了更快解决您的问题，您可点击下方常见问题，若以下常见问题无法帮助到您，可以回复“转人工”后进行留言，我们会在晚上统一进行回复（消息记录保留3天）！\n",back,"",""});
						lb1.xzwz("bottom");
						spq.sx();
					}
								}catch(Throwable e){}
							}
						});
				}
			});
	}
	/**
	 * Full load as type=get. spq.sc is called first, and the header colour and the wb4 text follow
	 * "zt". The rows from "list" are added, then the guard is cleared before 自动回复 runs.
	 */
	public void 刷新列表(){
		if(刷新状态){return;}
		刷新状态=true;
		final zf.json 传入内容=zf.json(jsonData);
		JSONObject json1=传入内容.json;
		final Object jsonstr=传入内容.sz(json1,"email",email);
		gj.xc(new Thread(){
				public void run(){
					String str1=base64.base64(String.valueOf(jsonstr),false);
					String data="";
					try{ data=UrlEncoder.encode(str1); }catch(Throwable e){}
					final String back=wl.hq(main.客服域名+"user.php?data="+data+"&type=get","utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public void run() {
								try{
									// Called before the reply is parsed, so it runs even when
									// parsing fails later.
									spq.sc();
									zf.json res=zf.json(back);
									JSONObject json1=res.json;
									连接状态=String.valueOf(res.hq(json1,"zt"));
									if(zf.dy(连接状态,"true")){
										tx3.zs("#FF5187F4");
										wb4.zfys("#FF5187F4");
										wb4.zf("已接入人工客服");
										
									}else{
										tx3.zs("#999999");
										wb4.zfys("#999999");
										wb4.zf("转人工");
										
									}
									JSONArray array=res.dxlb(json1,"list");
									int y=res.cd(array);
									// The walk goes from the last index down: an array of 3 is
									// added as items 2, 1, 0.
									while(y>0){
										y--;
										JSONObject json2=res.dx(array,y);
										Object _id=res.hq(json2,"_id");
										Object name=res.hq(json2,"auth");
										Object content=res.hq(json2,"content");
										Object msgType=res.hq(json2,"type");
										Object time=res.hq(json2,"time");
										Object state=res.hq(json2,"state");
										spq.j(new int[]{-4,-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb5,R.id.wb6},new Object[]{
												_id,name,content,msgType,time,"小助手▪"+time,content,content,state,state});
									}
									spq.sx();
									刷新状态=false;
									自动回复();
									tc.dismiss();
								}catch(Throwable e){
									刷新状态=false;
									tc.dismiss();}
							}});}});}
	/**
	 * Polling counterpart of 刷新列表 with type=getNew. It does not call spq.sc or 自动回复, and it calls
	 * spq.sx only when the reply listed items. Each polling pass calls it and skips while a
	 * refresh is pending.
	 */
	public void 更新列表(){
		if(刷新状态){return;}
		刷新状态=true;
		final zf.json 传入内容=zf.json(jsonData);
		JSONObject json1=传入内容.json;
		final Object jsonstr=传入内容.sz(json1,"email",email);
		gj.xc(new Thread(){
				public void run(){
					String str1=base64.base64(String.valueOf(jsonstr),false);
					String data="";
					try{ data=UrlEncoder.encode(str1); }catch(Throwable e){}
					final String back=wl.hq(main.客服域名+"user.php?data="+data+"&type=getNew","utf-8");
					gj.jmxc(new Runnable(){
							@Override
							public void run() {
								try{
									zf.json res=zf.json(back);
									JSONObject json1=res.json;
									连接状态=String.valueOf(res.hq(json1,"zt"));
									if(zf.dy(连接状态,"true")){
										tx3.zs("#FF5187F4");
										wb4.zfys("#FF5187F4");
										wb4.zf("已接入人工客服");
										
									}else{
										tx3.zs("#999999");
										wb4.zfys("#999999");
										wb4.zf("转人工");
										
									}
									JSONArray array=res.dxlb(json1,"list");
									int y=res.cd(array);
									int old=y;
									while(y>0){
										y--;
										JSONObject json2=res.dx(array,y);
										Object _id=res.hq(json2,"_id");
										Object name=res.hq(json2,"auth");
										Object content=res.hq(json2,"content");
										Object msgType=res.hq(json2,"type");
										Object time=res.hq(json2,"time");
										Object state=res.hq(json2,"state");
										spq.j(new int[]{-4,-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb5,R.id.wb6},new Object[]{
												_id,name,content,msgType,time,"小助手▪"+time,content,content,state,state});
										
									}
									// old keeps the item count, because y is 0 once the loop ends.
									if(old>0){
									spq.sx();
									}
									刷新状态=false;
									tc.dismiss();
								}catch(Throwable e){
									刷新状态=false;
									tc.dismiss();}
							}});}});}
	/**
	 * Posts the file as the "image" parameter to main.鉴黄api. TIME_OUT_DURATION is a static field,
	 * so 6000 stays set for later BaseOkHttp requests.
	 */
	public void 上传鉴别(final File imageFile) {
		 final String file=imageFile.toString();
        BaseOkHttp.TIME_OUT_DURATION = 6000;
        HttpRequest.build(lei, main.鉴黄api)
            .addHeaders("Charset", "UTF-8")
            .addHeaders("Connection", "keep-alive")
            .addHeaders("User-Agent",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36")
            .addParameter("image",wj.wj(file))
            .setUploadProgressListener(new UploadProgressListener() {
                @Override
                public void onUpload(float progress, long total, long max, boolean done) {
					
                }
            })
            .setResponseListener(new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    // Runs on both success and failure; the response and error are passed on
                    // unchanged for data.鉴黄 to judge.
                    上传图片到图床(wj.wj(file),response,error);
                }
            })
            .doPost();
    }
	/**
	 * Puts the progress text into wb1 of the loading view v, which tc shows, then starts the
	 * check-and-upload chain.
	 */
	public void 上传图片(final File file) {
		wb wb1=st.wb(v,R.id.wb1);
		file.getName();
		wb1.zf("正在上传~");
		上传鉴别(file);
		
	}
	/**
	 * The form fields carry permission, strategy and album ids, and the headers are joined by "||"
	 * with a Bearer token from main.图床token. The upload runs only after data.鉴黄 accepts the check
	 * response. Each path ends with tc dismissed.
	 */
	public void 上传图片到图床(final File file, final String response, final Exception error) {
		final String path=file.toString();
		gj.xc(new Thread(){
				public void run(){
					
					String[] name=new String[]{
						"permission=0",
						"strategy_id="+main.储存策略ID,
						"album_id="+main.相册ID,
					};
					String[] data=new String[]{
						path,
					};
					String heard="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=application/json||Authorization=Bearer "+main.图床token;
					data 图片鉴别=new data(_APPINFO);
					// A false result shows a refusal toast and returns without uploading.
					if(!图片鉴别.鉴黄(response,error)){
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									gj.ts("上传失败，图片涉嫌违规，禁止上传");
									tc.dismiss();
									
								}
							});
					}else{
					String url=main.图床链接+"api/v1/upload/";
					
					final String back=wl.scwj(url,name,data,"utf-8",heard);
					gj.jmxc(new Runnable(){
							@Override
							public void run() {
								try{
									zf.json res=zf.json(back);
									JSONObject json1=res.json;
									Object status=res.hq(json1,"status");
									Object message=res.hq(json1,"message");
									// The link is read from data, then links, then url. An empty
									// or null url shows the server message instead of opening the
									// preview.
									if(zf.dy(status,true)){
										Object data1=res.hq(json1,"data");
										zf.json res2=zf.json(data1);
										JSONObject json2=res2.json;
										Object links=res2.hq(json2,"links");
										zf.json res3=zf.json(links);
										JSONObject json3=res3.json;
										Object url=res3.hq(json3,"url");
										if(zf.dy(url,"")||zf.dy(url,null)){
											gj.ts(message);
											tc.dismiss();
										}else{
											tc.dismiss();
											imgUrl=String.valueOf(url);
											// wb3 is the R.id.wb3 view, so this click opens the
											// send preview in onImagePreviewClick with imgUrl.
											wb3.performClick();
										}
									}else{
										gj.ts(message);
										tc.dismiss();
									}
								}catch(Throwable e){
									gj.sc(e);
									gj.ts("上传失败");
									tc.dismiss();
								}
			}});
	}}});
	}
    /**
     * Builds the loading dialog tc once from R.layout.loda with a transparent ColorDrawable
     * background. Touches outside it do not cancel it. It is dismissed at once so it starts
     * hidden.
     */
    @Override
    public void __layoutIsLoaded(Activity _$self,View _$view) {
		v = View.inflate(lei, R.layout.loda, null);
		tc = st.tc(null, v);
		ColorDrawable dw = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(dw);
		tc.setCanceledOnTouchOutside(false);
		tc.dismiss();
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
			case 63931://文件上传的标识
					// When data.checkVpn() returns true, the picked file is refused with a toast.
					if(data.checkVpn()){
						gj.ts("上传失败,网络环境异常!");
					}else{
					String str=sj.hquri(intent);
					// A null path from sj.hquri means no file is handled.
					if(!zf.dy(str,null)){
						ArrayList<File> selList = new ArrayList<>();
						selList.add(new File(str));
						// Luban leaves files of 100 KB or less uncompressed, and the filter keeps
						// GIFs out of compression. Its output goes to getPath().
						Luban.with(lxkf.this)
							.load(selList)                                   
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
								// Names the output with the MD5 of the source path in base 32 plus
								// ".jpg". BigInteger(1, …) keeps the value positive, so there is
								// no minus sign, but leading zeros are dropped and the length can
								// vary. If MD5 is unavailable it returns "".
								@Override
								public String rename(String filePath) {
									try {
										MessageDigest md = MessageDigest.getInstance("MD5");
										md.update(filePath.getBytes());
										return new BigInteger(1, md.digest()).toString(32)+".jpg";
									} catch (NoSuchAlgorithmException e) {
										e.printStackTrace();
									}
									return "";
								}
							})
							.setCompressListener(new OnCompressListener() { 
								@Override
								public void onStart() {
									// onStart shows tc, onSuccess passes the compressed file to
									// 上传图片, and onError dismisses tc.
									tc.show();
								}
								@Override
								public void onSuccess(File file) {
									gj.sc(file);
									上传图片(file);
								}
								@Override
								public void onError(Throwable d) {
									gj.sc("erroe");
									tc.dismiss();
								}
							}).launch();}}break;}}	
	/**
	 * Clearing the flag ends the polling loop's next check.
	 */
	@Override
	public void onDestroy() {
		循环状态=0;
		super.onDestroy();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	/**
	 * Back shows a confirm dialog. "等一会儿" does nothing, while "不等了" stops polling and calls
	 * gj.gb(). The method returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			st.tc(null,"提示","当前可能暂无客服在线，您可以回复“转人工”后进行留言，客服晚上会统一进行回复！\n（消息记录保留5天自动清理）","等一会儿","不等了", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface d, int btn) {
				}
			},new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface d, int btn) {
					循环状态=0;
					gj.gb();
				}
			});
		}
		return false;
	}
	/**
	 * Listener fields wired up in _$_viewAutomaticSettingEvent; each one forwards to the private
	 * handler of the same role below.
	 */
	private View.OnClickListener sendClickListener = new View.OnClickListener() {
		@Override
		public void onClick( View view) {
			onSendClick(view);
		}
	};
	private View.OnLongClickListener pickImageLongClickListener = new View.OnLongClickListener() {
		public boolean onLongClick( View view) {
			return onPickImageLongClick(view);
		}
	};
	private View.OnClickListener pickImageClickListener = new View.OnClickListener() {
		public void onClick( View view) {
			onPickImageClick(view);
		}
	};
	private View.OnFocusChangeListener messageFocusChangeListener = new View.OnFocusChangeListener() {
		public void onFocusChange( View view,  boolean hasFocus) {
			onMessageFocusChange(view,hasFocus);
		}
	};
	private TextWatcher messageTextWatcher = new TextWatcher() {
		public void onTextChanged(final CharSequence text,final int start,final int before,final int count) {
			onMessageTextChanged(text,start,before,count);
		}
		public void beforeTextChanged(final CharSequence text,final int start,final int count,final int after) {
			beforeMessageTextChanged(text,start,count,after);
		}
		public void afterTextChanged(final Editable editable) {
			afterMessageTextChanged(editable);
		}
	};
	private View.OnClickListener imagePreviewClickListener = new View.OnClickListener() {
		@Override
		public void onClick( View view) {
			onImagePreviewClick(view);
		}
	};
	private View.OnClickListener humanAgentClickListener = new View.OnClickListener() {
		@Override
		public void onClick( View view) {
			onHumanAgentClick(view);
		}
	};
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick( View view) {
			onBackClick(view);
		}
	};
	/**
	 * Shows the same two-button exit dialog as the back key.
	 */
	private void onBackClick( View view) {
		st.tc(null,"提示","当前可能暂无客服在线，您可以回复“转人工”后进行留言，客服晚上会统一进行回复！\n（消息记录保留3天自动清理）","等一会儿","不等了", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		},new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				循环状态=0;
				gj.gb();
			}
		});
	}
	
	/**
	 * When already connected, it only shows a notice. Otherwise it marks the state "true" first,
	 * so the success path of 消息发送 appends the notice row after the "转人工" message.
	 */
	private void onHumanAgentClick(View view) {
		if(zf.dy(连接状态,"true")){
		st.tc(null,"温馨提示","您已接入人工客服,请留言您的问题,我们会在晚上统一回复处理!","知道啦",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					gj.ts("感谢理解!");
				}
			});}else{
			连接状态="true";
			消息发送("转人工","0");
		}
	}
	
	/**
	 * Opens the send_tc dialog showing imgUrl. Its wb3 closes the dialog and its wb2 sends the
	 * URL.
	 */
	private void onImagePreviewClick(View view) {
		final View google_send_tc=View.inflate(lei,R.layout.send_tc,null);
		final AlertDialog google_send_tc_dialog=st.tc(null, google_send_tc);
		ColorDrawable dw=new ColorDrawable();
		google_send_tc_dialog.getWindow().setBackgroundDrawable(dw);
		google_send_tc_dialog.setCanceledOnTouchOutside(false);
		tx tx1=st.tx(google_send_tc,R.id.tx1);
		String img1=zf.th(imgUrl,main.美图默认域名,main.美图图片域名);
		tx1.tx(zf.th(img1,main.默认图片域名,main.图片域名));
		wb wb1=st.wb(google_send_tc,R.id.wb3);
		wb wb2=st.wb(google_send_tc,R.id.wb2);
		wb1.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View clicked) {
					google_send_tc_dialog.dismiss();
				}
			});
		wb2.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View clicked) {
					final String data1=imgUrl;
					if(!zf.dy(连接状态,"true")){
						// When not connected, nothing is sent: a local image row with -3 "1" is
						// added, which falls to the renderer's else branch, followed by a notice
						// row.
						spq.j(new int[]{-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4},new Object[]{
								0,data1,"1","刚刚","小助手▪刚刚",data1,data1});
						spq.j(new int[]{-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4},new Object[]{
								1,"未连接或已断开人工客服,如需转人工请发送\"转人工\"","0","刚刚","小助手▪刚刚","未连接或已断开人工客服,如需转人工请发送\"转人工\"","未连接或已断开人工客服,如需转人工请发送\"转人工\""});
						spq.sx();
						google_send_tc_dialog.dismiss();
						bjk1.zf("");
						lb1.xzwz("bottom");
					}else{
					final zf.json 传入内容=zf.json(jsonData);
					JSONObject json1=传入内容.json;
					传入内容.sz(json1,"email",email);
					传入内容.sz(json1,"content",data1);
					// Connected sends use msgType "1" and leave "viptime" as jsonData holds it.
					final Object jsonstr=传入内容.sz(json1,"msgType","1");
					final String data=base64.base64(String.valueOf(jsonstr),false);
					gj.xc(new Thread(){
							public void run(){
								String str="";
								try{ str=UrlEncoder.encode(data); }catch(Throwable e){}
								final String back=wl.hq(main.客服域名+"user.php?data="+str+"&type=send","utf-8");
								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											try{
												zf.json res=zf.json(back);
												JSONObject json1=res.json;
												Object code=res.hq(json1,"code");
												Object msg=res.hq(json1,"msg");
												Object _id=res.hq(json1,"id");
												if(zf.dy(code,true)){
													spq.j(new int[]{-4,-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4},new Object[]{
															_id,0,data1,"1","刚刚","小助手▪刚刚",data1,data1});
													spq.sx();
													
													gj.ts(msg);
													google_send_tc_dialog.dismiss();
													lb1.xzwz("bottom");
												}else{
													gj.ts(msg);
													google_send_tc_dialog.dismiss();
												}
											}catch(Throwable e){
												gj.ts("发送失败");
												google_send_tc_dialog.dismiss();
											}}});}});}}});}
	
	/**
	 * Any character counts, so input of a single space sets dj to true and can be sent, because it
	 * is not equal to "".
	 */
	private void onMessageTextChanged( CharSequence text,  int start,  int before,  int count) {
		if(text.toString().length()>0){
			kp1.kpbjys("#FF5187F4");
			dj=true;
		}else{
			dj=false;
			kp1.kpbjys("#ff80b7ff");
		}
	}
	
	private void beforeMessageTextChanged( CharSequence text,  int start,  int count,  int after) {
	}
	
	private void afterMessageTextChanged( Editable editable) {
	}
	
	/**
	 * Every focus change, whether gained or lost, asks for a full refresh; the 刷新状态 guard drops it
	 * while one is pending.
	 */
	private void onMessageFocusChange( View view,  boolean hasFocus) {
		刷新列表();
	}
	
	private void onPickImageClick( View view) {
		隐藏输入法();
		xt.gn().xcxz("image/*");
	}
	
	private boolean onPickImageLongClick( View view) {
		return false;
	}
	
	/**
	 * Shows tc before any check, so every branch below must dismiss it. When not connected, text
	 * containing "转人工" marks the state "true" and is sent. Other text only gets local rows marked
	 * read plus a notice. When connected, all text is sent.
	 */
	private void onSendClick( View view) {
		if(dj){
			隐藏输入法();
			tc.show();
			String data1=bjk1.zf();
			if(zf.dy(data1,"")){
				gj.ts("消息不能为空！");
				tc.dismiss();
			}else{
				if(!zf.dy(连接状态,"true")){
					if(zf.cz(data1,"转人工")){
						连接状态="true";
						消息发送(data1,"0");
					}else{
						spq.j(new int[]{-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb5,R.id.wb6},new Object[]{
								0,data1,"0","刚刚","小助手▪刚刚",data1,data1,"▪已读","已读▪"});
						spq.j(new int[]{-1,-2,-3,R.id.wb3,R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb5,R.id.wb6},new Object[]{
								1,"未连接或已断开人工客服,如需转人工请发送\"转人工\"","0","刚刚","小助手▪刚刚","未连接或已断开人工客服,如需转人工请发送\"转人工\"","未连接或已断开人工客服,如需转人工请发送\"转人工\"","","已读▪"});
						spq.sx();
						tc.dismiss();
						bjk1.zf("");
						lb1.xzwz("bottom");
					}
				}else{
					消息发送(data1,"0");
				}
			}
		}
	}
	
	/**
	 * Runs the wiring against the activity with a null view; it must run before any use of tc.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lxkf.this,null);
    }
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _$self,View _$view) {
		((ImageView)findViewById(_$self,_$view,R.id.tx1)).setOnClickListener(backClickListener);
		((LinearLayout)findViewById(_$self,_$view,R.id.xxbj4)).setOnClickListener(humanAgentClickListener);
		((TextView)findViewById(_$self,_$view,R.id.wb3)).setOnClickListener(imagePreviewClickListener);
		((EditText)findViewById(_$self,_$view,R.id.bjk1)).addTextChangedListener(messageTextWatcher);
		((EditText)findViewById(_$self,_$view,R.id.bjk1)).setOnFocusChangeListener(messageFocusChangeListener);
		((ImageView)findViewById(_$self,_$view,R.id.tx2)).setOnClickListener(pickImageClickListener);
		((ImageView)findViewById(_$self,_$view,R.id.tx2)).setOnLongClickListener(pickImageLongClickListener);
		((LinearLayout)findViewById(_$self,_$view,R.id.xxbj3)).setOnClickListener(sendClickListener);
		// Last step of the wiring, so tc exists once this method returns.
		__layoutIsLoaded(_$self,_$view);
    }
	
}
