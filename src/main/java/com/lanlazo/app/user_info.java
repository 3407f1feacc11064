/*
 * Shows and edits the signed-in user's profile. On creation it fetches the profile from main.url's
 * bbs.php using zhuye.email and zhuye.token, then fills the wb rows, the avatar tx2 and
 * email_state. The profile fetch and each nickname, gender, email, verification and password
 * request follow one pattern: a Thread handed to gj.xc sends key=value pairs through wl.hq, and a
 * Runnable handed to gj.jmxc passes the reply through data.jiemi, reads code and msg, and updates
 * views or closes dialogs. The shared AlertDialog tc and its view v are built in __layoutIsLoaded,
 * so every use of tc depends on that having run. Avatar changes run from onActivityResult through
 * Luban compression, 上传鉴别, 上传图片到图床 and a final uploadUserImage request.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Most fields below are set once, in onCreate or __layoutIsLoaded, and then read from the
 * Runnables handed to gj.jmxc. Only email_state is written again later.
 */
public class user_info extends iActivity {
	
	/**
	 * Profile rows: wb7 shows the nickname, wb10 the email, wb12 the email state, wb15 the time
	 * value and wb24 the gender. All are set from the getUserDetails reply, and wb7, wb12 and wb24
	 * are set again after a successful edit.
	 */
	public wb wb7;
	public wb wb12;
	public wb wb10;
		public wb wb15;
		
		public wb wb24;
		/**
		 * Avatar holder. Its st ImageView is the Glide target for both the fetched avatar and a
		 * newly uploaded one.
		 */
		public tx tx2;
		
		
		/**
		 * Content view of the shared loading dialog, inflated from R.layout.loda in
		 * __layoutIsLoaded. 上传图片 writes the upload status into its wb1.
		 */
		public View v;
		/**
		 * Shared loading dialog, created once in __layoutIsLoaded, and outside taps do not cancel
		 * it. The request paths that show it also dismiss it in their reply handlers.
		 */
		public AlertDialog tc;
		
		/**
		 * Email verification text from the server. onVerifyClick sends a code only while this
		 * equals "未验证". onVerifyCodeClick sets it to "已验证" on success, which stops further sends.
		 */
		public String email_state;
		
		
		//oncreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);
        // Must run after setContentView, because it looks up views and wires the click listeners.
        // It must also run before anything uses tc or v, since it ends by calling
        // __layoutIsLoaded, which creates them.
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#ffffff", 1);
        
        // The rows are bound before the fetch starts, so the reply Runnable below finds them
        // assigned.
        wb7 = st.wb(R.id.wb7);
        
        wb10 = st.wb(R.id.wb10);
        wb12 = st.wb(R.id.wb12);
        wb15 = st.wb(R.id.wb15);
        wb24 = st.wb(R.id.wb24);
        tx2 = st.tx(R.id.tx2);//绑定头像
        
        //加载数据
        gj.xc(new Thread(){
        	public void run() {
        		// Sent as imei with this request and with most other requests in this class;
        		// uploadUserImage is the exception.
        		String mianBiao = xt.sbxx().id();
        		
		        String userEmail = zhuye.email;
		        String userToken = zhuye.token;
		        
        		// Each pair is a plain "key=value" string. viewed is set to the user's own email
        		// as well as email.
        		String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken, "viewed"+ "=" + userEmail,"imei"+"="+mianBiao};
		        String url = main.url + "bbs.php?act=user&mod=getUserDetails";
		        // Blocking call made inside the Thread body. The reply is held in a final local so
		        // the Runnable below can capture it.
		        final String back = wl.hq(url, keysss, "utf-8", null, true);
        		
        		gj.jmxc(new Runnable(){
        				public void run() {
		        			try {
		        				// Replies from main.url pass through data.jiemi before JSON
		        				// parsing. The image host's reply in 上传图片到图床 is parsed directly.
		        				String jiemi = data.jiemi(back);
			        	   		i.runlibrary.app.zf.json json = zf.json(jiemi);
			   					Object code = json.hq(json.json,"code");
			   					Object msg = json.hq(json.json,"msg");
			    					
			   					//验证
			   					if (zf.dy(code,false)){
			        				gj.ts(msg);
			        				
			        			}else{
			        				Object imgs = json.hq(json.json,"img");
			        				Object name = json.hq(json.json,"name");
			        				
			        				// Stored as text through String.valueOf, so a null result
			        				// becomes the text "null" rather than null.
			        				email_state = String.valueOf(json.hq(json.json,"email_state"));
			        				
			        				Object time = json.hq(json.json,"time");
			        				Object gender = json.hq(json.json,"gender");
			        				{//显示
										
										wb24.zf(gender);
										// Shows the locally held zhuye.email, not a value from the
										// reply.
										wb10.zf(zhuye.email);
										
										wb12.zf(email_state);
										// Red for the unverified state, grey otherwise.
										// onVerifyCodeClick later applies the same grey.
										if (zf.dy(email_state,"未验证")){
											wb12.zfys("#ffff4d4d");//显示红
										}else{
											wb12.zfys("#999999");
										}
										
										wb15.zf(time);
										// The avatar goes into tx2's st ImageView. If loading
										// fails, Glide shows R.mipmap.error_image instead.
										ImageView view = ((tx) tx2).st;
										Glide.with(lei).load(imgs).error(R.mipmap.error_image).into(view);
										// The name "软件库用户" is treated as not set and shown as
										// "未填写". Any other value is shown as it is.
										if (zf.dy(name,"软件库用户")){
											
											wb7.zf("未填写");
											
										}else{
											wb7.zf(name);
										}
										
									}
									
									// Dismissed only on the success branch. A failure code or an
									// exception leaves tc untouched here.
									tc.dismiss();
			        			}
		        			}catch (Throwable e){
		        				// Parse or view errors are only passed to gj.sc; the user sees no
		        				// message.
		        				gj.sc(e);
		        			}
        				}
        		});
        	}
        });
    }
	
	/**
	 * Cache folder for compressed avatars under external storage. A file named .nomedia there
	 * keeps Android's media scanner from indexing it. The same path is returned whether mkdirs
	 * creates the folder or finds it already present, in which case mkdirs returns false.
	 */
	private String getPath() {
		String path = Environment.getExternalStorageDirectory() + "/waruan/cache/";
		File file = new File(path);
		wj.xrwb(path + ".nomedia", "");
		if (file.mkdirs()) {
			return path;
		}
		return path;
	}
	/**
	 * First upload step. It posts the compressed file as the image parameter to main.鉴黄api, then
	 * hands the raw response and any error to 上传图片到图床, which decides whether to continue.
	 */
	public void 上传鉴别(final File fp){
		final String src = fp.toString();
		final String urls= main.鉴黄api;
			// TIME_OUT_DURATION is a static BaseOkHttp setting, so this value also applies to
			// requests built later through BaseOkHttp elsewhere in the process.
			BaseOkHttp.TIME_OUT_DURATION = 6000;
			HttpRequest.build(lei, urls).addHeaders("Charset", "UTF-8").addHeaders("Connection", "keep-alive").addHeaders("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36")
				.addParameter("image", wj.wj(src))
				.setUploadProgressListener(new UploadProgressListener() {
							// Upload progress is not shown; this listener is empty.
							@Override
							public void onUpload(float progress, long totalLength, long uploadedLength, boolean done) {
								
							}
						})
				.setResponseListener(new ResponseListener() {
							@Override
							public void onResponse(String response, Exception error) {
								// Called whether or not error is set. Both values go on to the
								// check in 上传图片到图床, and the file is rebuilt from the same path
								// through wj.wj.
								上传图片到图床(wj.wj(src),response,error);
							}
						})
				.doPost();
				
	}
	/**
	 * Reached from the compression callback with the compressed file. It writes a status into the
	 * loading dialog and then starts the check upload.
	 */
	public void 上传图片(File fp){
			
 				// Looks up wb1 inside v, the loading dialog's view, not inside the activity
 				// layout.
 				wb tt = st.wb(v,R.id.wb1);
				{
					fp.getName();
					tt.zf("正在上传~");
					
				}
				上传鉴别(fp);
			
	}
	
	/**
	 * Second upload step, run in a Thread handed to gj.xc. If new data(_APPINFO).鉴黄 rejects the
	 * check response, the user is told and tc is dismissed. Otherwise the file goes to
	 * api/v1/upload/ under main.图床链接, data.links.url from the reply becomes the avatar, and a
	 * third request stores that link on main.url's server.
	 */
	public void 上传图片到图床( File fp, final String response, final Exception error){
			
				final String path = fp.toString();
				
				gj.xc(new java.lang.Thread(){
					public void run() {
						 // Form fields sent with the file: permission=0, the storage strategy id
						 // and the avatar album id.
						 final String[] keysss = new String[]{"permission"+ "=" + "0","strategy_id"+ "=" + main.储存策略ID,"album_id"+ "=" + main.头像相册ID};//传参
						final String[] fileNames = new String[]{path};
						
						
						final String url = main.图床链接+"api/v1/upload/";
						// All headers are packed into one string, with each name=value pair
						// separated by "||". Authorization carries main.图床token as a Bearer token.
						final String headers = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=application/json||Authorization=Bearer "+main.图床token;
						// A rejected image never reaches the image host; only the message is
						// shown.
						if (!new data(_APPINFO).鉴黄(response,error)){
							gj.jmxc(new java.lang.Runnable(){
								public void run() {
									gj.ts("上传失败，图片涉嫌违规，禁止上传");
									tc.dismiss();
								}
							});
								
						}else{
							// Uploads the file named in fileNames. The reply is plain JSON and is
							// not passed through data.jiemi.
							final String back = wl.scwj(url,keysss,fileNames,"utf-8",headers);
					    gj.jmxc(new java.lang.Runnable(){
					    		public void run() {
					    			try{
					    				i.runlibrary.app.zf.json json = zf.json(back);
						    			Object msg = json.hq(json.json,"status");
						    			Object msgs = json.hq(json.json,"message");
					
											// When status equals true by zf.dy, the host accepted
											// the file. Otherwise its message is shown and tc
											// closes.
											if (zf.dy(msg,true)){
					
											//上传成功
												
												i.runlibrary.app.zf.json code = zf.json(json.hq(json.json,"data"));
												// The link sits at data.links.url, so data is parsed
												// as its own JSON object before links is read from
												// it.
												i.runlibrary.app.zf.json links = zf.json(code.hq(code.json,"links"));
												final Object url = links.hq(links.json,"url");
												
												// An empty or null url counts as a failure even when
												// status is true; message is shown instead.
												if (zf.dy(url,"") || zf.dy(url,null)){
													gj.ts(msgs);
													
													tc.dismiss();
												}else{
													{
														
								    					// The avatar changes on screen before the server
								    					// confirms the save below, so a failed save still
								    					// leaves the new image shown.
								    					ImageView view = ((tx) tx2).st;
														Glide.with(lei).load(url).error(R.mipmap.error_image).into(view);
														
														
														
													}
													
												gj.xc(new java.lang.Thread(){
													public void run() {
														final String userEmail = zhuye.email;
										        final String userToken = zhuye.token;
		       
   
		       
										        // Here url still refers to the uploaded image link
										        // from the outer scope. The local url declared on
										        // the next line shadows it only from that point on,
										        // so image= carries the link.
										        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"image"+ "=" + url};//传参
										        String url = main.url + "bbs.php?act=user&mod=uploadUserImage";
										        // Uses the three-argument wl.hq, unlike the
										        // five-argument form used by the other requests in
										        // this class.
										        final String back = wl.hq(url, keysss, "utf-8");
		       
		       
		       gj.jmxc(new java.lang.Runnable(){
		       		public void run() {
		       				try{
														
															String jiemi = data.jiemi(back);
														
															i.runlibrary.app.zf.json json = zf.json(jiemi);
														
														
														
														Object code = json.hq(json.json,"code");
														
														
														// Both branches close tc; only the message differs.
														if (zf.dy(code,false)){
															gj.ts("保存数据失败");
																tc.dismiss();
														
														}else{//成功
															gj.ts("保存数据成功");
														
															tc.dismiss();
														}
														}catch (Throwable e){
														// A decode or parse failure shows "上传失败" and closes
														// tc.
														gj.sc(e);
														
														gj.ts("上传失败");
														tc.dismiss();
														}
														
													}
		       						});
														
													}
												});
													
												}
												
					    				}else{
										
											// The host rejected the upload, so its message is
											// shown and tc closes.
											gj.ts(msgs);
											
											tc.dismiss();
										}
					    				
					    				
					    			}catch (Throwable e){
					    				// An exception while reading the host reply shows "上传失败"
					    				// and closes tc.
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
     * Called at the end of _$_viewAutomaticSettingEvent to build the shared loading dialog from
     * R.layout.loda. The default ColorDrawable is transparent and replaces the window background.
     * Outside taps do not cancel the dialog, so it stays until code dismisses it.
     */
    @Override
    public void __layoutIsLoaded(final Activity act,View view) {
    	
			v = View.inflate(lei, R.layout.loda, null);
			tc = st.tc(null,v);
			ColorDrawable cd = new ColorDrawable();
			tc.getWindow().setBackgroundDrawable(cd);
			tc.setCanceledOnTouchOutside(false);
			
    }
    //onactivityresult
   	@Override
   	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
       super.onActivityResult(requestCode, resultCode, intent);
	   
	   try{
			// While data.checkVpn() reports true, a message is shown and the picked image is
			// ignored.
			if (data.checkVpn()){
    			gj.ts("上传失败,网络环境异常!");    	
			}else{
   //拿到选中图片的地址
        if (requestCode == 63931){
        	// Resolves the returned Uri to a file path. A null path ends handling without any
        	// message.
        	final String src = wj.hqml(sj.hquri(intent));
        
        	if (!zf.dy(src,null)){
        	        			
            	final ArrayList<File> files = new ArrayList<File>();
					{
						final File file = new File(src);
						files.add(file);
					}
					
						//缓存文件
							Luban.with(this)
          							.load(files)
          							.ignoreBy(100)
          							.setTargetDir(getPath())
          							.setFocusAlpha(false)
          							.filter(new CompressionPredicate() {
                      @Override
                      public boolean apply(String path) {
                          // Returns false for empty paths and for names ending in .gif in any
                          // case, so "a.GIF" is excluded just like "a.gif".
                          return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                      }
                  })
                  .setRenameListener(new OnRenameListener() {
                      @Override
                      public String rename(String filePath) {
                          try {
                              // The output name is the MD5 of the source path written in base 32,
                              // plus ".jpg". A given path therefore maps to the same cache file
                              // each time. The 128-bit digest gives at most 26 base-32 digits, or
                              // fewer when leading digits are zero.
                              MessageDigest md = MessageDigest.getInstance("MD5");
                              md.update(filePath.getBytes());
                              // BigInteger(1, ...) reads the digest as a positive number, so no
                              // minus sign appears in the name.
                              return new BigInteger(1, md.digest()).toString(32) + ".jpg";
                          } catch (NoSuchAlgorithmException e) {
                              e.printStackTrace();
                          }
                          return "";
                      }
                  })
                  .setCompressListener(new OnCompressListener() {
						@Override
						public void onStart() {
							// tc appears when compression starts. It is later closed by the upload
							// chain or by onError.
							tc.show();
						}
						@Override
						public void onSuccess(File file) {
							gj.sc(file);
							// Hands the compressed file to the upload chain.
							上传图片(file);
						}
						
						@Override
						public void onError(Throwable e) {
							// A compression failure closes tc without showing the user a message.
							gj.sc("erroe");
							tc.dismiss();
						}
					}).launch();
        		}
      	}
      }
    }catch (Throwable e){}
    }
		//点击方法
				//返回点击
    private void onBackClick(View v) {
       gj.gb();
    }
    //替换头像点击
     private void onPickImage(View v) {
      // Click handler for the xdbj2 row.
      xt.gn().xcxz("image/*");
     }
     
    //昵称点击
    private void onNickClick(View v) {
      //对话框控件
	  View dialogView = View.inflate(lei, R.layout.user_edit_tc, null);
	  // Each click builds a fresh dialog from R.layout.user_edit_tc. qd confirms, qx cancels, bt
	  // receives the heading text set at the end, and bjk1 holds the new nickname.
	  AlertDialog alertDialog = st.tc(null,dialogView);
	  ColorDrawable cd = new ColorDrawable();
	  alertDialog .getWindow().setBackgroundDrawable(cd);
	  alertDialog .setCanceledOnTouchOutside(false);
	  wb qd = st.wb(dialogView,R.id.wb1);
	  wb qx = st.wb(dialogView,R.id.wb2);
	  wb bt = st.wb(dialogView,R.id.wb3);
	  final i.runlibrary.app.v.bjk str = st.bjk(dialogView,R.id.bjk1);
	  
	  qd.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			
      			
      			final String nr = str.zf();
      			
      			gj.sc(nr.length());
      			// Accepts 2 to 10 characters inclusive, so "ab" passes while "a" or an
      			// 11-character name is rejected. length() counts UTF-16 units, so some emoji count
      			// as two.
      			if (nr.length() < 2 || nr.length() > 10){
      				gj.ts("请检查输入字符长度");
      			}else{
      					gj.xc(new Thread(){
									public void run() {
									final String mianBiao = xt.sbxx().id();
				       final String userEmail = zhuye.email;
				        final String userToken = zhuye.token;
		       
   
		       
				        // type=editNick selects the nickname change on the shared editUser
				        // endpoint, and data carries the new name.
				        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"type"+ "=" + "editNick","data"+ "=" + nr,"imei"+"="+mianBiao};
				        String url = main.url + "bbs.php?act=user&mod=editUser";
				        final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
		       gj.jmxc(new java.lang.Runnable(){
		       		public void run() {
		       				try{
														
															String jiemi = data.jiemi(back);
														
															i.runlibrary.app.zf.json json = zf.json(jiemi);
														
									   					Object code = json.hq(json.json,"code");
									   					Object msg = json.hq(json.json,"msg");
								        		
									   					// The dialog closes on either code; only on success
									   					// does wb7 show the new name.
									   					if (zf.dy(code,false)){
									        				gj.ts(msg);
									        				alertDialog.dismiss();
									        			}else{
									        				gj.ts(msg);
									        				wb7.zf(nr);
									        				alertDialog.dismiss();
									        			}
														
														}catch (Throwable e){
															// An exception leaves the dialog open and is only
															// passed to gj.sc.
															gj.sc(e);
														}
														
													}
		       						});
														
									}
									});
      			}
      		}
      	});
	  // Cancel only closes the dialog; nothing is sent.
	  qx.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			alertDialog.dismiss();
      		}
      	});
	  bt.zf("昵称修改");
	 
    }
    //性别点击
    private void onGenderClick(View v) {
      //对话框控件
	  View dialogView = View.inflate(lei, R.layout.user_edit_gender, null);
	  // Each option sends a fixed value to userEditGender. No loading dialog is shown, and the
	  // dialog closes once a reply is decoded.
	  AlertDialog alertDialog = st.tc(null,dialogView);
	  ColorDrawable cd = new ColorDrawable();
	  alertDialog .getWindow().setBackgroundDrawable(cd);
	  alertDialog .setCanceledOnTouchOutside(false);
	 
	  xxbj manBt = st.xxbj(dialogView,R.id.xxbj2);
	  xxbj womanBt = st.xxbj(dialogView,R.id.xxbj3);
	  
	  manBt.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			gj.xc(new Thread(){
								public void run() {
									final String mianBiao = xt.sbxx().id();
				       final String userEmail = zhuye.email;
				        final String userToken = zhuye.token;
		       // Fixed value for this button. After success, wb24 shows this same text.
		       final String nr = "男";
   
		       
				        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"gender"+ "=" + nr,"imei"+"="+mianBiao};
				        String url = main.url + "bbs.php?act=user&mod=userEditGender";
				        final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
				       gj.jmxc(new java.lang.Runnable(){
				       		public void run() {
				       				try{
										
													String jiemi = data.jiemi(back);
													
													i.runlibrary.app.zf.json json = zf.json(jiemi);
												
											   					Object code = json.hq(json.json,"code");
											   					Object msg = json.hq(json.json,"msg");
								        		
											   					if (zf.dy(code,false)){
											        				gj.ts(msg);
											        				alertDialog.dismiss();
											        			}else{
											        				gj.ts(msg);
											        				wb24.zf(nr);
											        				alertDialog.dismiss();
											        			}
														
														}catch (Throwable e){
											// An exception is only passed to gj.sc, and the dialog
											// stays open.
											gj.sc(e);
															}
														
														}
				       						});
														
											}
								});
      		}
      	});
	 
	  womanBt.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			gj.xc(new Thread(){
								public void run() {
									final String mianBiao = xt.sbxx().id();
				       final String userEmail = zhuye.email;
				        final String userToken = zhuye.token;
		       final String nr = "女";
   
		       
				        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"gender"+ "=" + nr,"imei"+"="+mianBiao};
				        String url = main.url + "bbs.php?act=user&mod=userEditGender";
				        final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
				       gj.jmxc(new java.lang.Runnable(){
				       		public void run() {
				       				try{
										
													String jiemi = data.jiemi(back);
													
													i.runlibrary.app.zf.json json = zf.json(jiemi);
												
											   					Object code = json.hq(json.json,"code");
											   					Object msg = json.hq(json.json,"msg");
								        		
											   					if (zf.dy(code,false)){
											        				gj.ts(msg);
											        				alertDialog.dismiss();
											        			}else{
											        				gj.ts(msg);
											        				wb24.zf(nr);
											        				alertDialog.dismiss();
											        			}
														}catch (Throwable e){
											gj.sc(e);
															}
														
														}
				       						});
														
											}
								});
      		}
      	});
	 
	 
	 
    }
    //邮箱点击
    private void onEmailClick(View v) {
    	
    	
    	//对话框控件
	  View dialogView = View.inflate(lei, R.layout.user_edit_tc, null);
	  // Reuses user_edit_tc with extra inputs. By their hints, bjk1 takes a code, bjk2 the new QQ
	  // address and bjk3 the code received at the new address. wb5 and wb6 request those two
	  // codes.
	  AlertDialog alertDialog = st.tc(null,dialogView);
	  ColorDrawable cd = new ColorDrawable();
	  alertDialog .getWindow().setBackgroundDrawable(cd);
	  alertDialog .setCanceledOnTouchOutside(false);
	  
	  wb qd = st.wb(dialogView,R.id.wb1);
	  wb qx = st.wb(dialogView,R.id.wb2);
	  wb bt = st.wb(dialogView,R.id.wb3);
	  st.wb(dialogView,R.id.wb4).zf("修改成功后请使用新邮箱重新登录！");
	  final i.runlibrary.app.v.bjk str = st.bjk(dialogView,R.id.bjk1);
	  final i.runlibrary.app.v.bjk email = st.bjk(dialogView,R.id.bjk2);
	  final i.runlibrary.app.v.bjk str2 = st.bjk(dialogView,R.id.bjk3);
	   kp qszt = st.kp(dialogView,R.id.kp3);
	   st.kp(dialogView,R.id.kp4).kjd("visible");
	  	wb fsyzm = st.wb(dialogView,R.id.wb5);
	  	wb fsyzm2 = st.wb(dialogView,R.id.wb6);
	  	fsyzm.kjd("visible");
		fsyzm2.kjd("visible");
   
	  	str.tszf("请输入验证码");
	  	email.tszf("请完整输入新的QQ邮箱(QQ号加上@qq.com)");
	  	str2.tszf("请输入新邮箱收到的验证码");
	  	qszt.kjd("visible");
	 
	  qd.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			final String nr = str.zf();
      			final String nr2 = str2.zf();
      			// Both codes must be exactly 5 characters. The first check that fails stops the
      			// click with the same message.
      			if (nr.length() != 5){
      				
      					gj.ts("请检查输入字符长度");
      				
      			}else if (nr2.length() != 5){
      				
      					gj.ts("请检查输入字符长度");
      				
      			}else{
							final String pass = email.zf();
								// The new address must pass zf.cz with "@qq.com" before anything
								// is sent, and tc is shown only after that.
								if (zf.cz(pass,"@qq.com")){
										tc.show();
				  		
							gj.xc(new Thread(){
									public void run() {
									final String mianBiao = xt.sbxx().id();
				       final String userEmail = zhuye.email;
				        final String userToken = zhuye.token;
		       
   
		       
				        // code and newCode carry the two codes, and newEmail carries the new
				        // address.
				        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"code"+ "=" + nr,"newEmail"+ "=" +pass,"newCode"+ "=" +nr2,"imei"+"="+mianBiao};
				        String url = main.url + "bbs.php?act=user&mod=editUserEmail";
				        final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
				       gj.jmxc(new java.lang.Runnable(){
				       		public void run() {
				       				try{
														
															String jiemi = data.jiemi(back);
														
															i.runlibrary.app.zf.json json = zf.json(jiemi);
														
									   					Object code = json.hq(json.json,"code");
									   					Object msg = json.hq(json.json,"msg");
								        		
									   					// On failure only tc closes, so the edit dialog
									   					// stays open for another try.
									   					if (zf.dy(code,false)){
									        				gj.ts(msg);
									        				
									        				tc.dismiss();
									        			}else{
									        				
									        				// Success ends the session: both dialogs close,
									        				// zhuye's email and token are cleared, the result of
									        				// zf.qc on the new address is written to
									        				// main.file+"qq.so", and logon opens. A failure
									        				// while writing is swallowed, so logon still opens.
									        				tc.dismiss();
									        				gj.ts(msg);
									        				alertDialog.dismiss();
									        				
									        				gj.gb();
									zhuye.email = "";
									zhuye.token = "";
									        				try{
									String 加密后文本 = zf.qc(pass,null,"@qq.com");
    
									wj.xrwb(main.file+"qq.so",加密后文本);
									}catch(Throwable e){}
									        				gj.tz(logon.class);
									        				gj.gb();
									        				
									        			}
														
														}catch (Throwable e){
											gj.sc(e);
											tc.dismiss();
														}
														
													}
				       						});
														
											}
								});
								
							}else{
									gj.ts("输入完整带@qq.com的邮箱");
									}
							
							}
							
      		}
      	});
	  qx.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			alertDialog.dismiss();
      		}
      	});
	  bt.zf("邮箱修改");
	  fsyzm.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			
      			final String 验证码 = fsyzm.zf();
      			// The button's own text serves as its state. A click sends only while it reads
      			// "获取验证码"; during the countdown it shows other text, so clicks do nothing.
      			if (zf.dy(验证码,"获取验证码")){
      				tc.show();
      				gj.xc(new Thread(){
									public void run() {
									final String mianBiao = xt.sbxx().id();
				       final String userEmail = zhuye.email;
				        final String userToken = zhuye.token;
		       
   
		       
				        // Same sendCode form as in onVerifyClick and onSendCodeClick. The wb6
				        // request adds type=changeEmail and toemail.
				        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"imei"+"="+mianBiao};
				        String url = main.url + "bbs.php?act=user&mod=sendCode";
				        final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
				       gj.jmxc(new java.lang.Runnable(){
				       		public void run() {
				       				try{
														
															String jiemi = data.jiemi(back);
														
															i.runlibrary.app.zf.json json = zf.json(jiemi);
														
									   					Object code = json.hq(json.json,"code");
									   					Object msg = json.hq(json.json,"msg");
								        		
									   					if (zf.dy(code,false)){
									        				gj.ts(msg);
									        				
									        				tc.dismiss();
									        			}else{
									        				
									        				tc.dismiss();
									        				// This notice's button listener is empty, unlike the
									        				// one in onVerifyClick, which opens the next step.
									        				st.tc(null,"提示","验证码已发送！如果未收到验证码，请检查邮箱垃圾桶！","知道了!",new DialogInterface.OnClickListener(){
													@Override
													public void onClick(DialogInterface p1, int p2) {
														
													}
												}).setCanceledOnTouchOutside(false);	
														//180秒倒计时后才能再次获取
														gj.xc(new Thread(){
													public void run() {
														// Countdown: i runs from 180 down to 0 with a
														// gj.zt(1000) call before each step. The button
														// reads "请180秒后再试" after the first call, counts down
														// to "请1秒后再试", and returns to "获取验证码" after the
														// 181st call.
														for (int i = 180;i>=0;i--){
															gj.zt(1000);
													
															if (i == 0){
																gj.jmxc(new Runnable(){
																		public void run() {
																			fsyzm.zf("获取验证码");
																		}
																});
													
																break;
																		}else{
																			// Copied into a final local so the Runnable captures
																			// the current value, since i keeps changing.
																			final int ii =  i;
																			gj.jmxc(new Runnable(){
																					public void run() {
																						fsyzm.zf("请"+ii+"秒后再试");
																					}
																			});
																		}
																			}
																		}
																	});
									        				
									        				
									        				
														
									        			}
														
														}catch (Throwable e){
											tc.dismiss();
											gj.ts("发送失败，请重试");
											gj.sc(e);
											
														}
														
													}
				       						});
														
											}
								});
      			}
      		}
      	});
	  fsyzm2.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			
      			final String 验证码 = fsyzm2.zf();
      			if (zf.dy(验证码,"获取验证码")){
      				final String toemail = email.zf();
      				// The new address must pass the same zf.cz check before a code is requested.
      				if (zf.cz(toemail,"@qq.com")){
      				tc.show();
      				gj.xc(new Thread(){
									public void run() {
									final String mianBiao = xt.sbxx().id();
				       		final String userEmail = zhuye.email;
				        	final String userToken = zhuye.token;
		       
		       
				        	// Adds type=changeEmail and toemail to the sendCode form.
				        	String[] keysss = new String[]{"email"+ "=" + userEmail,"token"+ "=" + userToken,"imei"+"="+mianBiao,"type="+"changeEmail","toemail="+toemail};
				        	String url = main.url + "bbs.php?act=user&mod=sendCode";
				        	final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
				       gj.jmxc(new java.lang.Runnable(){
				       		public void run() {
				       				try{
														
															String jiemi = data.jiemi(back);
														
															i.runlibrary.app.zf.json json = zf.json(jiemi);
														
									   					Object code = json.hq(json.json,"code");
									   					Object msg = json.hq(json.json,"msg");
								        		
									   					if (zf.dy(code,false)){
									        				gj.ts(msg);
									        				
									        				tc.dismiss();
									        			}else{
									        				
									        				tc.dismiss();
									        				st.tc(null,"提示","验证码已发送到新邮箱！如果未收到验证码，请检查邮箱垃圾桶！","知道了!",new DialogInterface.OnClickListener(){
													@Override
													public void onClick(DialogInterface p1, int p2) {
														
													}
												}).setCanceledOnTouchOutside(false);	
														gj.xc(new Thread(){
													public void run() {
														// The same 180-step countdown as wb5, run separately
														// for wb6, so both buttons can count down at once.
														for (int i = 180;i>=0;i--){
															gj.zt(1000);
													
															if (i == 0){
																gj.jmxc(new Runnable(){
																		public void run() {
																			fsyzm2.zf("获取验证码");
																		}
																});
													
																break;
																		}else{
																			final int ii =  i;
																			gj.jmxc(new Runnable(){
																					public void run() {
																						fsyzm2.zf("请"+ii+"秒后再试");
																					}
																			});
																		}
																			}
																		}
																	});
									        				
									        				
									        				
														
									        			}
														
														}catch (Throwable e){
											tc.dismiss();
											gj.ts("发送失败，请重试");
											gj.sc(e);
											
														}
														
													}
				       						});
														
											}
								});
      				}else{
      					gj.ts("输入完整带@qq.com的邮箱");
      				}
      			}
      		}
      	});
      }
    //验证点击
    private void onVerifyClick(View v) {
    	// Acts only while email_state equals "未验证"; otherwise the click does nothing.
    	if (zf.dy(email_state,"未验证")){
    	tc.show();
    	gj.xc(new Thread(){
									public void run() {
									final String mianBiao = xt.sbxx().id();
				       final String userEmail = zhuye.email;
				        final String userToken = zhuye.token;
		       
   
		       
				        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"imei"+"="+mianBiao};
				        String url = main.url + "bbs.php?act=user&mod=sendCode";
				        final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
				       gj.jmxc(new java.lang.Runnable(){
				       		public void run() {
				       				try{
														
															String jiemi = data.jiemi(back);
														
															i.runlibrary.app.zf.json json = zf.json(jiemi);
														
									   					Object code = json.hq(json.json,"code");
									   					Object msg = json.hq(json.json,"msg");
								        		
									   					if (zf.dy(code,false)){
									        				gj.ts(msg);
									        				
									        				tc.dismiss();
									        			}else{
									        				
									        				tc.dismiss();
									        				// Pressing this notice's button clicks wb17, which
									        				// is wired to onVerifyCodeClick for entering the
									        				// code.
									        				st.tc(null,"提示","验证码已发送！如果未收到验证码，请检查邮箱垃圾桶！","知道了!",new DialogInterface.OnClickListener(){
													@Override
													public void onClick(DialogInterface p1, int p2) {
														((wb) st.wb(R.id.wb17)).st.performClick();
													}
												}).setCanceledOnTouchOutside(false);	
														
									        				
									        				
									        				
														
									        			}
														
														}catch (Throwable e){
											tc.dismiss();
											gj.ts("发送失败，请重试");
											gj.sc(e);
											
														}
														
													}
				       						});
														
											}
								});
    	}
    }
    //输入验证码完成邮箱验证
    private void onVerifyCodeClick(View v) {
    	//对话框控件
	  View dialogView = View.inflate(lei, R.layout.user_edit_tc, null);
	  // Single-input dialog: wb4 gets kjd("gone"), and only bjk1 takes the code.
	  AlertDialog alertDialog = st.tc(null,dialogView);
	  ColorDrawable cd = new ColorDrawable();
	  alertDialog .getWindow().setBackgroundDrawable(cd);
	  alertDialog .setCanceledOnTouchOutside(false);
	  
	  wb qd = st.wb(dialogView,R.id.wb1);
	  wb qx = st.wb(dialogView,R.id.wb2);
	  wb bt = st.wb(dialogView,R.id.wb3);
	  st.wb(dialogView,R.id.wb4).kjd("gone");
	  final i.runlibrary.app.v.bjk str = st.bjk(dialogView,R.id.bjk1);
	  
	  qd.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			final String nr = str.zf();
      			// The code must be exactly 5 characters, as in the email and password dialogs.
      			if (nr.length() != 5){
      				
      					gj.ts("请检查输入字符长度");
      				
      			}else{
							gj.xc(new Thread(){
									public void run() {
									final String mianBiao = xt.sbxx().id();
				       final String userEmail = zhuye.email;
				        final String userToken = zhuye.token;
		       
   
		       
				        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"code"+ "=" + nr,"imei"+"="+mianBiao};
				        String url = main.url + "bbs.php?act=user&mod=verifyCode";
				        final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
				       gj.jmxc(new java.lang.Runnable(){
				       		public void run() {
				       				try{
														
															String jiemi = data.jiemi(back);
														
															i.runlibrary.app.zf.json json = zf.json(jiemi);
														
									   					Object code = json.hq(json.json,"code");
									   					Object msg = json.hq(json.json,"msg");
								        		
									   					if (zf.dy(code,false)){
									        				gj.ts(msg);
									        				alertDialog.dismiss();
									        			}else{
									        				gj.ts(msg);
									        				// Success updates both the view and email_state, so
									        				// a later onVerifyClick sends no further code.
									        				wb12.zf("已验证");
									        				email_state = "已验证";
									        			wb12.zfys("#999999");
									        				alertDialog.dismiss();
									        			}
														
														}catch (Throwable e){
											gj.sc(e);
														}
														
													}
				       						});
														
											}
								});
								
						}
							
      		}
      	});
	  qx.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			alertDialog.dismiss();
      		}
      	});
	  bt.zf("邮箱验证");
	 
    }
    //发送验证码后打开密码修改
    private void onSendCodeClick(View v) {
    	// Sends a code to the current address without checking email_state. Its notice button then
    	// clicks wb21, which is wired to onPasswordClick.
    	tc.show();
    		gj.xc(new Thread(){
									public void run() {
									final String mianBiao = xt.sbxx().id();
				       final String userEmail = zhuye.email;
				        final String userToken = zhuye.token;
		       
   
		       
				        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"imei"+"="+mianBiao};
				        String url = main.url + "bbs.php?act=user&mod=sendCode";
				        final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
				       gj.jmxc(new java.lang.Runnable(){
				       		public void run() {
				       				try{
														
															String jiemi = data.jiemi(back);
														
															i.runlibrary.app.zf.json json = zf.json(jiemi);
														
									   					Object code = json.hq(json.json,"code");
									   					Object msg = json.hq(json.json,"msg");
								        		
									   					if (zf.dy(code,false)){
									        				gj.ts(msg);
									        				
									        				tc.dismiss();
									        			}else{
									        				
									        				tc.dismiss();
									        				st.tc(null,"提示","验证码已发送！如果未收到验证码，请检查邮箱垃圾桶！","知道了!",new DialogInterface.OnClickListener(){
													@Override
													public void onClick(DialogInterface p1, int p2) {
														((wb) st.wb(R.id.wb21)).st.performClick();
													}
												}).setCanceledOnTouchOutside(false);	
														
									        				
									        				
									        				
														
									        			}
														
														}catch (Throwable e){
											tc.dismiss();
											gj.ts("发送失败，请重试");
											gj.sc(e);
											
											
														}
														
													}
				       						});
														
											}
								});
    }
    //编辑密码点击
    private void onPasswordClick(View v) {
   		//对话框控件
	  View dialogView = View.inflate(lei, R.layout.user_edit_tc, null);
	  // bjk1, held here as fsyzm, takes the code and bjk2 the new password. Only the code length
	  // is checked, so the password is sent as typed, even when empty.
	  AlertDialog alertDialog = st.tc(null,dialogView);
	  ColorDrawable cd = new ColorDrawable();
	  alertDialog .getWindow().setBackgroundDrawable(cd);
	  alertDialog .setCanceledOnTouchOutside(false);
	  
	  wb qd = st.wb(dialogView,R.id.wb1);
	  wb qx = st.wb(dialogView,R.id.wb2);
	  wb bt = st.wb(dialogView,R.id.wb3);
	  st.wb(dialogView,R.id.wb4).zf("修改成功后请牢记新密码！");
	  final i.runlibrary.app.v.bjk fsyzm = st.bjk(dialogView,R.id.bjk1);
	  final i.runlibrary.app.v.bjk str = st.bjk(dialogView,R.id.bjk2);
	  kp qszt = st.kp(dialogView,R.id.kp3);
	  fsyzm.tszf("请输入验证码");
	  str.tszf("请输入新密码");
	  qszt.kjd("visible");
	 
	  qd.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			final String yzm = fsyzm.zf();
      			
      			if (yzm.length() != 5){
      				
      					gj.ts("请检查输入字符长度");
      				
      			}else{
      				final String nr = str.zf();
							gj.xc(new Thread(){
									public void run() {
									final String mianBiao = xt.sbxx().id();
				       final String userEmail = zhuye.email;
				        final String userToken = zhuye.token;
		       
   
		       
				        // pass carries the new password in the form.
				        String[] keysss = new String[]{"email"+ "=" + userEmail, "token"+ "=" + userToken,"code"+ "=" + yzm,"pass"+ "=" + nr,"imei"+"="+mianBiao};
				        String url = main.url + "bbs.php?act=user&mod=userEditPass";
				        final String back = wl.hq(url, keysss, "utf-8", null, true);
		       
		       
				       gj.jmxc(new java.lang.Runnable(){
				       		public void run() {
				       				try{
														
															String jiemi = data.jiemi(back);
														
															i.runlibrary.app.zf.json json = zf.json(jiemi);
														
									   					Object code = json.hq(json.json,"code");
									   					Object msg = json.hq(json.json,"msg");
								        		
									   					// On failure the dialog stays open for another try.
									   					// On success the session is cleared and logon opens,
									   					// as after an email change, but no file is written.
									   					if (zf.dy(code,false)){
									        				gj.ts(msg);
									        				
									        			}else{
									        				gj.ts(msg);
									        				
									        				alertDialog.dismiss();
									        				gj.gb();
									zhuye.email = "";
									zhuye.token = "";
									        				gj.tz(logon.class);
									        				gj.gb();
									        			}
														
														}catch (Throwable e){
											gj.sc(e);
														}
														
													}
				       						});
														
											}
								});
								
							}
							
      		}
      	});
	  qx.sj.dj(new View.OnClickListener(){

      		@Override
      		public void onClick(View v) {
      			alertDialog.dismiss();
      		}
      	});
	  bt.zf("密码修改");
    }

	// 额外的绑定View方法
	private void _$_viewAutomaticSettingEvent() {
			// Passes this activity and no root view for the lookups.
			_$_viewAutomaticSettingEvent(this,null);

	}

	// 额外的绑定View方法
	@Override
	public void _$_viewAutomaticSettingEvent(Activity __act,View view) {
			((ImageView) findViewById(__act,view,R.id.tx1)).setOnClickListener(backClickListener);
			((RelativeLayout) findViewById(__act,view,R.id.xdbj2)).setOnClickListener(pickImageListener);
			((RelativeLayout) findViewById(__act,view,R.id.xdbj3)).setOnClickListener(nickClickListener);
			((RelativeLayout) findViewById(__act,view,R.id.xdbj8)).setOnClickListener(genderClickListener);
			((RelativeLayout) findViewById(__act,view,R.id.xdbj4)).setOnClickListener(emailClickListener);
			((RelativeLayout) findViewById(__act,view,R.id.xdbj5)).setOnClickListener(verifyClickListener);
			((TextView) findViewById(__act,view,R.id.wb17)).setOnClickListener(verifyCodeClickListener);
			((RelativeLayout) findViewById(__act,view,R.id.xdbj7)).setOnClickListener(sendCodeClickListener);
			((TextView) findViewById(__act,view,R.id.wb21)).setOnClickListener(passwordClickListener);
			// Runs after all listeners are set. This call creates tc and v, so it must stay in
			// this method.
			__layoutIsLoaded(__act,view);

	}

	// 额外的变量名
	public final user_info lei = this;
	/**
	 * lei and 类 both hold this. lei is the context passed to Glide, View.inflate and
	 * HttpRequest.build.
	 */
	public final user_info 类 = this;

	// 声明的OnClickListener变量
	private View.OnClickListener backClickListener = new View.OnClickListener(){public void onClick(View p1){onBackClick(p1);}};
	/**
	 * Each listener forwards to its handler. They are fields so _$_viewAutomaticSettingEvent can
	 * attach them, and field initializers run at construction, so they exist before onCreate.
	 */
	private View.OnClickListener pickImageListener = new View.OnClickListener(){public void onClick(View p1){onPickImage(p1);}};
	private View.OnClickListener nickClickListener = new View.OnClickListener(){public void onClick(View p1){onNickClick(p1);}};
	private View.OnClickListener genderClickListener = new View.OnClickListener(){public void onClick(View p1){onGenderClick(p1);}};
	private View.OnClickListener emailClickListener = new View.OnClickListener(){public void onClick(View p1){onEmailClick(p1);}};
	private View.OnClickListener verifyClickListener = new View.OnClickListener(){public void onClick(View p1){onVerifyClick(p1);}};
	/**
	 * Also reached from onVerifyClick through performClick on wb17.
	 */
	private View.OnClickListener verifyCodeClickListener = new View.OnClickListener(){public void onClick(View p1){onVerifyCodeClick(p1);}};
	private View.OnClickListener sendCodeClickListener = new View.OnClickListener(){public void onClick(View p1){onSendCodeClick(p1);}};
	/**
	 * Also reached from onSendCodeClick through performClick on wb21.
	 */
	private View.OnClickListener passwordClickListener = new View.OnClickListener(){public void onClick(View p1){onPasswordClick(p1);}};
}
